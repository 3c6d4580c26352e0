/*
 * Binds the app bar screen to the view model's connectionState LiveData. The content frame is
 * visible only while the state's status is DATA, and the whole state object goes to an included
 * screen-state binding. Setting the view model, a LiveData change or invalidateAll each set a bit
 * in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under the
 * object's lock and pushes values to the views. The included binding shares this binding's
 * lifecycle owner and pending check, and is rebound at the end of every pass.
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
import app.viewmodel.NetworkViewModel;

public class AppBarBindingImpl extends AppBarBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // There are five view slots: 0 coordinator, 1 frame, 2 the included screen-state binding, 3
    // app bar and 4 toolbar. The include is declared under slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"view_screen_state"},
        new int[] {2}, new int[] {com.nexlesoft.portfolio.R.layout.view_screen_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.abAppbar, 3);
    sViewsWithIds.put(R.id.vToolbar, 4);
  }

  // included screen state layout
  public final ViewScreenStateBinding mboundView01;

  public AppBarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills a five-slot array indexed as in the static
    // tables, which the private constructor then casts by position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; field 0 is the connectionState LiveData
    // registered in executeBindings.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
    this.coordinator.setTag(null);
    this.frame.setTag(null);
    this.mboundView01 = (ViewScreenStateBinding) bindings[2];
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing drops earlier bits, but 0x4 alone still passes the 0x7 test,
      // so every expression is recomputed.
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
    // Pending work in the included layout also counts, so callers see both layouts as one unit.
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 3 is the view model variable; any other id returns false so the caller knows nothing was
    // set.
    if (3 == variableId) {
      setViewModel((NetworkViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(NetworkViewModel viewModel) {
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
        return onChangeViewModelLiveData(fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means the LiveData value itself changed. Only then is bit 0x1 set and true
   * returned, which tells the base class to schedule a rebind.
   */
  public final boolean onChangeViewModelLiveData(int fieldId) {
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
      // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NetworkViewModel viewModel = this.viewModel;
    ResourceState viewModelLiveDataGetValue = null;
    LoadState viewModelLiveDataGetValueStatus = null;
    LiveData viewModelLiveData = null;
    boolean viewModelLiveDataGetValueStatusEqualsDATA = false;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.connectionState
          viewModelLiveData = viewModel.connectionState;
        }
        // This is called even when the LiveData is null, so a cleared or replaced view model stops
        // being observed.
        updateLiveDataRegistration(0, viewModelLiveData);

        if (viewModelLiveData != null) {
          // read viewModel.connectionState.value
          viewModelLiveDataGetValue = (ResourceState) viewModelLiveData.getValue();
        }

        if (viewModelLiveDataGetValue != null) {
          // read viewModel.connectionState.value.status
          viewModelLiveDataGetValueStatus = viewModelLiveDataGetValue.status;
        }

        // read viewModel.connectionState.value.status == LoadState.DATA
        viewModelLiveDataGetValueStatusEqualsDATA = (viewModelLiveDataGetValueStatus) == (LoadState.DATA);
    }
    // Example: with no view model the state and status are both null, so the DATA comparison is
    // false, the frame is hidden and the included layout receives null.
    if ((dirtyFlags & 0x7L) != 0) {
        BindingAdapters.setVisible(this.frame, viewModelLiveDataGetValueStatusEqualsDATA);
        this.mboundView01.setState(viewModelLiveDataGetValue);
    }
    // The included binding runs its own pending work inside this pass.
    executeBindingsOn(mboundView01);
  }
  // dirty flags: 0x1 connection state changed, 0x2 view model set, 0x4 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
