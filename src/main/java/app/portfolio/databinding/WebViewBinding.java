/*
 * Base binding for a web content screen. It keeps the coordinator root, the toolbar and the
 * WebView, plus a ResultViewModel field that the subclass sets through setViewModel.
 */
package app.portfolio.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.viewmodel.ResultViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinator;

  public final Toolbar toolbar;

  public final WebView webView;

  public ResultViewModel viewModel;

  /**
   * The app bar and the close button are accepted in slot order but not kept in fields.
   */
  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CoordinatorLayout coordinator, FloatingActionButton fabClose,
      Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(ResultViewModel viewModel);
}
