/*
 * Maps the contact form's views into nine slots and hands them to the base class; no values are
 * pushed into any view. The only dirty bit is 0x2, set by invalidateAll, and executeBindings just
 * clears it, so the inputs keep whatever is typed into them.
 */
package app.portfolio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nexlesoft.portfolio.R;

import app.viewmodel.ContactViewModel;

public class ContactFormBindingImpl extends ContactFormBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the scroll view root. Slots 1 to 8 are the container, the six inputs and the send
    // button, all found by view id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clContainer, 1);
    sViewsWithIds.put(R.id.etCompanyName, 2);
    sViewsWithIds.put(R.id.etContactName, 3);
    sViewsWithIds.put(R.id.etEmail, 4);
    sViewsWithIds.put(R.id.etPhone, 5);
    sViewsWithIds.put(R.id.etSkype, 6);
    sViewsWithIds.put(R.id.etMessage, 7);
    sViewsWithIds.put(R.id.btnSend, 8);
  }

  public ContactFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ContactFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button is passed first, from slot 8, and etMessage comes from slot 7 ahead of etPhone
    // (5) and etSkype (6). This matches the base constructor's parameter order, not slot order.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        );
    this.scrollView.setTag(null);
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
    // Id 3 is accepted as the view model and true is returned; other ids return false.
    if (3 == variableId) {
      setViewModel((ContactViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ContactViewModel viewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expression reads any variable, so clearing the flags is the whole pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flags: 0x2 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
