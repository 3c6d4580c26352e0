package app.portfolio.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.viewmodel.ContactViewModel;

/**
 * Base binding for the contact form: a scroll view around a container holding the text fields and
 * the send button.
 */
public abstract class ContactFormBinding extends ViewDataBinding {
  public final MaterialButton btnSend;

  public final AppCompatEditText etCompanyName;

  public final AppCompatEditText etContactName;

  public final AppCompatEditText etEmail;

  public final AppCompatEditText etMessage;

  public final AppCompatEditText etPhone;

  public final AppCompatEditText etSkype;

  public final NestedScrollView scrollView;

  /**
   * The container argument is accepted but not stored.
   */
  public ContactFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSend, ConstraintLayout clContainer, AppCompatEditText etCompanyName,
      AppCompatEditText etContactName, AppCompatEditText etEmail, AppCompatEditText etMessage,
      AppCompatEditText etPhone, AppCompatEditText etSkype, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etCompanyName = etCompanyName;
    this.etContactName = etContactName;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etPhone = etPhone;
    this.etSkype = etSkype;
    this.scrollView = scrollView;
  }

  /**
   * The view model parameter is declared but the implementation does not keep it.
   */
  public abstract void setViewModel(ContactViewModel viewModel);
}
