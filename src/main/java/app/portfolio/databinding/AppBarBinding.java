/*
 * Base binding for a screen with an app bar. It keeps the coordinator root, a content frame and
 * the toolbar, plus a NetworkViewModel field that the implementing subclass fills through
 * setViewModel.
 */
package app.portfolio.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.NetworkViewModel;

public abstract class AppBarBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinator;

  public final FrameLayout frame;

  public final Toolbar toolbar;

  public NetworkViewModel viewModel;

  /**
   * The AppBarLayout argument is accepted so every mapped view can be passed in slot order, but it
   * is not kept in a field.
   */
  public AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abAppbar, CoordinatorLayout coordinator, FrameLayout frame, Toolbar vToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.frame = frame;
    this.toolbar = vToolbar;
  }

  public abstract void setViewModel(NetworkViewModel viewModel);
}
