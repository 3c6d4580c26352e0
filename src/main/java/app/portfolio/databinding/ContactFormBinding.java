/*
 * Base binding for a contact form: a scroll view root that holds six text inputs and a send
 * button. It declares a setViewModel hook for a ContactViewModel, which the implementing subclass
 * must provide.
 */
package app.portfolio.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.viewmodel.ContactViewModel;

public abstract class ContactFormBinding extends ViewDataBinding {
  public final MaterialButton sendButton;

  public final AppCompatEditText companyNameInput;

  public final AppCompatEditText contactNameInput;

  public final AppCompatEditText emailInput;

  public final AppCompatEditText messageInput;

  public final AppCompatEditText phoneInput;

  public final AppCompatEditText skypeInput;

  public final NestedScrollView scrollView;

  /**
   * Parameters arrive in the order the implementing subclass passes its slots. The
   * ConstraintLayout container is accepted but not kept; btnSend is stored as sendButton, and each
   * et-prefixed view is stored under an Input name.
   */
  public ContactFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSend, ConstraintLayout clContainer, AppCompatEditText etCompanyName,
      AppCompatEditText etContactName, AppCompatEditText etEmail, AppCompatEditText etMessage,
      AppCompatEditText etPhone, AppCompatEditText etSkype, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = btnSend;
    this.companyNameInput = etCompanyName;
    this.contactNameInput = etContactName;
    this.emailInput = etEmail;
    this.messageInput = etMessage;
    this.phoneInput = etPhone;
    this.skypeInput = etSkype;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(ContactViewModel viewModel);
}
