/*
 * Drives list visibility from the view model's screenState LiveData. The secondary list shows only
 * for DATA, the primary list for any status except ERROR and NO_INTERNET, and the state object
 * goes to an included screen-state binding. Setting the view model, a LiveData change or
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings reads and clears
 * them under lock before updating the views. The included binding follows this binding's lifecycle
 * owner and pending state, and is rebound at the end of each pass.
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
import app.viewmodel.CategoryPortfolioViewModel;

public class RefreshListBindingImpl extends RefreshListBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // There are seven slots: 0 coordinator, 1 primary list, 2 secondary list, 3 included
    // screen-state binding, 4 app bar, 5 refresh layout and 6 contact button.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"view_screen_state"},
        new int[] {3}, new int[] {com.nexlesoft.portfolio.R.layout.view_screen_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.abAppbar, 4);
    sViewsWithIds.put(R.id.idRefresh, 5);
    sViewsWithIds.put(R.id.fabContact, 6);
  }

  // included screen state layout
  public final ViewScreenStateBinding mboundView01;

  public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field: the screenState LiveData, registered as field 0 in
    // executeBindings.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.coordinator.setTag(null);
    this.mboundView01 = (ViewScreenStateBinding) bindings[3];
    setContainedBinding(this.mboundView01);
    this.listPrimary.setTag(null);
    this.listSecondary.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidating the included binding as well makes the next pass refresh both layouts.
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
    // Id 3 sets the view model; any other id returns false.
    if (3 == variableId) {
      setViewModel((CategoryPortfolioViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CategoryPortfolioViewModel viewModel) {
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
    // The included layout gets the same owner, so both layouts observe under one lifecycle.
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
    // Only field id 0, a change of the LiveData value, marks 0x1 and returns true, so that a
    // rebind is scheduled.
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
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets changes that arrive during the pass set new bits for the next
      // one.
      mDirtyFlags = 0;
    }
    CategoryPortfolioViewModel viewModel = this.viewModel;
    boolean viewModelScreenStateValueStatusEqualsDATA = false;
    LiveData viewModelScreenState = null;
    boolean viewModelScreenStateValueStatusEqualsERROR = false;
    LoadState viewModelScreenStateValueStatus = null;
    ResourceState viewModelScreenStateValue = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.screenState
          viewModelScreenState = viewModel.screenState;
        }
        // Passing null unregisters any earlier LiveData, so swapping the view model moves the
        // observation with it.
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
        // read viewModel.screenState.value.status == LoadState.ERROR
        viewModelScreenStateValueStatusEqualsERROR = (viewModelScreenStateValueStatus) == (LoadState.ERROR);
        // Bits 0x8 and 0x10 live only in the local copy and record whether the status was ERROR.
        // Bit 0x10 gates the NO_INTERNET check below.
        if((dirtyFlags & 0x7L) != 0) {
          if(!viewModelScreenStateValueStatusEqualsERROR) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
    }

    // the primary list is shown unless the state is ERROR or NO_INTERNET
    boolean viewModelScreenStateValueStatusNotNoInternet = ((dirtyFlags & 0x10L) != 0) && (viewModelScreenStateValueStatus != LoadState.NO_INTERNET);
    boolean listPrimaryVisible = false;
    // Trace: DATA sets 0x10 and differs from NO_INTERNET, so the primary list is visible. ERROR
    // sets 0x8 and leaves it false. NO_INTERNET sets 0x10 but fails the check. A null status is
    // neither, so the primary list shows.
    if ((dirtyFlags & 0x7L) != 0 && !viewModelScreenStateValueStatusEqualsERROR) {
        listPrimaryVisible = viewModelScreenStateValueStatusNotNoInternet;
    }

    if ((dirtyFlags & 0x7L) != 0) {
        this.mboundView01.setState(viewModelScreenStateValue);
        BindingAdapters.setVisible(this.listPrimary, listPrimaryVisible);
        // With a null state, the DATA test is false, so the secondary list stays hidden until data
        // arrives.
        BindingAdapters.setVisible(this.listSecondary, viewModelScreenStateValueStatusEqualsDATA);
    }
    executeBindingsOn(mboundView01);
  }
  // dirty flags: 0x1 screen state changed, 0x2 view model set, 0x4 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
