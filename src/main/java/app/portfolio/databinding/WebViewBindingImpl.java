/*
 * Binds a web screen to the view model's screenState LiveData. The container at slot 1 is visible
 * only while the status is DATA, and the state object goes to an included screen-state binding.
 * Setting the view model, a LiveData change or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind; executeBindings reads and clears those bits under lock and then updates the
 * views. The included binding shares this binding's lifecycle owner and pending state, and is
 * rebound at the end of every pass.
 */
package app.portfolio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.nexlesoft.portfolio.R;

import app.common.view.BindingAdapters;
import app.state.ResourceState;
import app.state.LoadState;
import app.viewmodel.ResultViewModel;

public class WebViewBindingImpl extends WebViewBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // There are seven slots: 0 coordinator, 1 content container, 2 included screen-state binding,
    // 3 app bar, 4 toolbar, 5 WebView and 6 close button.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"view_screen_state"},
        new int[] {2}, new int[] {com.nexlesoft.portfolio.R.layout.view_screen_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.abAppbar, 3);
    sViewsWithIds.put(R.id.vToolbar, 4);
    sViewsWithIds.put(R.id.vWebView, 5);
    sViewsWithIds.put(R.id.fabClose, 6);
  }

  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  // included screen state layout
  public final ViewScreenStateBinding mboundView01;

  public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field: the screenState LiveData, registered as field 0 in
    // executeBindings.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.webkit.WebView) bindings[5]
        );
    this.coordinator.setTag(null);
    // The container is kept here because executeBindings toggles its visibility.
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView01 = (ViewScreenStateBinding) bindings[2];
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 drops earlier bits, but any bit inside the 0x7 mask recomputes every
      // expression, so no update is lost.
      mDirtyFlags = 0x4L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 3 sets the view model; other ids return false.
    if (3 == variableId) {
      setViewModel((ResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ResultViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelScreenState(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelScreenState(int fieldId) {
    // Only field id 0, the LiveData value itself, sets 0x1 and returns true, so the base class
    // schedules a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change during this pass sets bits for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResultViewModel viewModel = this.viewModel;
    LoadState viewModelScreenStateValueStatus = null;
    LiveData viewModelScreenState = null;
    ResourceState viewModelScreenStateValue = null;
    boolean viewModelScreenStateValueStatusEqualsDATA = false;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.screenState
          viewModelScreenState = viewModel.screenState;
        }
        // This is called with null too, so an old LiveData stops being observed when the view
        // model is cleared or replaced.
        updateLiveDataRegistration(0, viewModelScreenState);

        if (viewModelScreenState != null) {
          // read viewModel.screenState.value
          viewModelScreenStateValue = (ResourceState) viewModelScreenState.getValue();
        }

        if (viewModelScreenStateValue != null) {
          // read viewModel.screenState.value.status
          viewModelScreenStateValueStatus = viewModelScreenStateValue.status;
        }

        // read viewModel.screenState.value.status == LoadState.DATA
        viewModelScreenStateValueStatusEqualsDATA = (viewModelScreenStateValueStatus) == (LoadState.DATA);
    }
    // Example: a status of DATA shows the container. Any other status, or a missing view model or
    // value, hides it, while the included layout receives the state or null.
    if ((dirtyFlags & 0x7L) != 0) {
        this.mboundView01.setState(viewModelScreenStateValue);
        BindingAdapters.setVisible(this.mboundView1, viewModelScreenStateValueStatusEqualsDATA);
    }
    // The included binding runs its own pending work as part of this pass.
    executeBindingsOn(mboundView01);
  }
  // dirty flags: 0x1 screen state changed, 0x2 view model set, 0x4 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
