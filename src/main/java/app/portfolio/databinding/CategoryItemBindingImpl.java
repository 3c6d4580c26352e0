/*
 * Binds a Category to a card. Its name goes into the label, and its image path, appended to
 * PortfolioRepository.API_BASE, is loaded into the icon through Glide. setCategory stores the
 * object, marks bit 0x1 dirty and requests a rebind; executeBindings later clears the flags and
 * applies both values. Nothing inside the Category is observed, so a later change to the same
 * object shows only after setCategory or invalidateAll runs again.
 */
package app.portfolio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.seldafen.nexlesoft.data.model.Category;
import com.nexlesoft.portfolio.R;

import app.data.api.PortfolioRepository;
import app.util.DisplayUtils;

public class CategoryItemBindingImpl extends CategoryItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // With no includes and no id-only views, all three views are found through their binding tags
    // alone.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means this layout tracks no observable fields.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.cardActionContainer.setTag(null);
    this.ivCategoryIcon.setTag(null);
    this.tvCategoryName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 1 is the category variable; any other id returns false.
    if (1 == variableId) {
      setCategory((Category) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCategory(Category category) {
    this.category = category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This always returns false, because no local field is ever registered.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Category category = this.category;
    java.lang.String categoryImage = null;
    java.lang.String categoryName = null;

    // Both bit 0x1 (category set) and bit 0x2 (invalidate all) lead here. A null category leaves
    // the image and name null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (category != null) {
          // read category.CategoryImage
          categoryImage = category.CategoryImage;
          // read category.CategoryName
          categoryName = category.CategoryName;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ImageView imageView = this.ivCategoryIcon;
        // Both sides are 28 dp converted to pixels by DisplayUtils.dpToPx, so Glide is asked for a
        // square image of that size.
        int width = DisplayUtils.dpToPx(28);
        int height = DisplayUtils.dpToPx(28);
        // The stored image value is treated as a path relative to API_BASE and joined by plain
        // concatenation, with no separator added.
        java.lang.String imageUrl = PortfolioRepository.API_BASE + categoryImage;
        // load the category icon, scaled to a fixed size, with an error fallback drawable
        Glide.with(imageView.getContext()).load(imageUrl)
            .apply(new RequestOptions().override(width, height).error(R.drawable.default_error).fitCenter())
            .into(imageView);
        // TextViewBindingAdapter.setText changes the label only when the new text differs from
        // what is already shown.
        TextViewBindingAdapter.setText(this.tvCategoryName, categoryName);
    }
  }
  // dirty flags: 0x1 category set, 0x2 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
