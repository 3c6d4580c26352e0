/*
 * Maps a result layout's four views into slots and passes the icon and the two texts to the base
 * class, keeping the ConstraintLayout root itself. There are no variables or expressions, so the
 * only dirty bit is 0x1 from invalidateAll, and executeBindings simply clears it.
 */
package app.portfolio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nexlesoft.portfolio.R;

public class ResultBindingImpl extends ResultBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root container; slots 1 to 3 are found by view id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivResultIcon, 1);
    sViewsWithIds.put(R.id.tvResult, 2);
    sViewsWithIds.put(R.id.tvNotice, 3);
  }

  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The result text is slot 2 and the notice text slot 3, the constructor's order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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

  /**
   * Returns false for any id, as no variable exists.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This always returns false, because no local field is registered.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flags: 0x1 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
