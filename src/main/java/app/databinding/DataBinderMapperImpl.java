/*
 * Picks the generated binding class for an inflated layout root and builds it. layoutIdMap turns
 * each of nine layout resource ids into an internal index from 1 to 9. The single-view
 * getDataBinder looks up that index, requires the root view to carry a tag, and builds the
 * matching binding only when the tag equals the expected "layout/<name>_0" string. An unknown
 * layout yields null, a known layout with no tag throws RuntimeException, and a wrong tag throws
 * IllegalArgumentException. The array overload never builds a binding, and collectDependencies
 * reports the base adapters mapper as this mapper's single dependency.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nexlesoft.portfolio.R;

import app.portfolio.databinding.AppBarBindingImpl;
import app.portfolio.databinding.CategoryItemBindingImpl;
import app.portfolio.databinding.ContactFormBindingImpl;
import app.portfolio.databinding.PortfolioDetailBinding;
import app.portfolio.databinding.PortfolioImageBinding;
import app.portfolio.databinding.RefreshListBindingImpl;
import app.portfolio.databinding.ResultBindingImpl;
import app.portfolio.databinding.RetryStateBinding;
import app.portfolio.databinding.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(9);
  
  static {
    layoutIdMap.put(R.layout.activity_contact, 1);
    layoutIdMap.put(R.layout.activity_main_new, 2);
    layoutIdMap.put(R.layout.activity_webview, 3);
    layoutIdMap.put(R.layout.fragment_contact, 4);
    layoutIdMap.put(R.layout.fragment_result, 5);
    layoutIdMap.put(R.layout.row_category, 6);
    layoutIdMap.put(R.layout.row_portfolio, 7);
    layoutIdMap.put(R.layout.row_portfolio_image, 8);
    layoutIdMap.put(R.layout.view_screen_state, 9);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that is not in the map gives 0, which skips the switch and returns
    // null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag, not the layout id alone, decides the case. A known layout whose root has no tag
      // fails here, before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one layout with one binding class, and the class names do not follow the
      // layout names. Adding a layout needs a map entry, a case and the exact tag string.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new AppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new RefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new ContactFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new ResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/row_category_0".equals(tag)) {
            return new CategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_category is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/row_portfolio_0".equals(tag)) {
            return new PortfolioDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_portfolio is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/row_portfolio_image_0".equals(tag)) {
            return new PortfolioImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_portfolio_image is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/view_screen_state_0".equals(tag)) {
            return new RetryStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_screen_state is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only for layouts missing from layoutIdMap, because every case either
    // returns a binding or throws.
    return null;
  }

  /**
   * No case builds a binding from several root views, so this overload returns null for every
   * input. A known layout whose first view has no tag still throws first.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not inspected.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
