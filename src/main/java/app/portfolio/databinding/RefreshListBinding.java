/*
 * Base binding for a refreshable screen with two lists. It keeps the coordinator root, a contact
 * button, a SwipeRefreshLayout, and a primary and a secondary RecyclerView. The
 * CategoryPortfolioViewModel field is filled by the subclass's setViewModel.
 */
package app.portfolio.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.viewmodel.CategoryPortfolioViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinator;

  public final FloatingActionButton fabContact;

  public final SwipeRefreshLayout idRefresh;

  public final RecyclerView listPrimary;

  public final RecyclerView listSecondary;

  public CategoryPortfolioViewModel viewModel;

  /**
   * The app bar argument is accepted so every mapped view can be passed, but it is not stored.
   */
  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abAppbar, CoordinatorLayout coordinator, FloatingActionButton fabContact,
      SwipeRefreshLayout idRefresh, RecyclerView listPrimary, RecyclerView listSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.fabContact = fabContact;
    this.idRefresh = idRefresh;
    this.listPrimary = listPrimary;
    this.listSecondary = listSecondary;
  }

  public abstract void setViewModel(CategoryPortfolioViewModel viewModel);
}
