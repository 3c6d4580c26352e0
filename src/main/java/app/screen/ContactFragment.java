/*
 * Drives the contact form. initView hides the progress view, sets the toolbar, binds a new
 * ContactViewModel and wires the send button. Sending first lists any empty required fields in a
 * dialog, then checks the email format, and only then shows progress and calls submitContact. The
 * contactResult observer hides progress again and replaces the screen with ResultFragment, passing
 * the result code and message as arguments.
 */
package app.screen;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.seldafen.nexlesoft.ui.activity.ContactActivity;
import com.nexlesoft.portfolio.R;

import app.base.BaseFragment;
import app.portfolio.databinding.ContactFormBinding;
import app.viewmodel.ContactViewModel;

import java.util.ArrayList;

public class ContactFragment extends BaseFragment<ContactFormBinding> {

    public ContactViewModel contactViewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contact;
    }

    @Override
    public void initView() {
        if (getActivity() != null) {
            ((ContactActivity) getActivity()).getProgressView().applyNetworkState(false);
            ((ContactActivity) getActivity()).setToolbarButtonVisible(true);
            ((ContactActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.contact_text_title));
        }
        contactViewModel = new ContactViewModel();
        binding.setViewModel(contactViewModel);
        binding.sendButton.setOnClickListener(view -> {
            if (getActivity() != null) {
                // getEmptyFieldNames is evaluated again in the loop below; both calls read the
                // same field values within one click.
                if (getEmptyFieldNames().size() > 0) {
                    StringBuilder buffer = new StringBuilder();
                    buffer.append(getResources().getString(R.string.contact_please_type)).append(" ");
                    for (String name : getEmptyFieldNames()) {
                        // Each name is bolded and followed by ", ". With fields A and B empty, the
                        // text ends "<b>A</b>, <b>B</b>, ", and the substring below cuts the last
                        // two characters.
                        buffer.append("<b>").append(name).append("</b>").append(", ");
                    }
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                    // Html.fromHtml renders the <b> tags as bold in the dialog message.
                    Spanned content = Html.fromHtml(buffer.substring(0, buffer.length() - 2));
                    dialogBuilder.setMessage(content);
                    dialogBuilder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
                    dialogBuilder.show();
                } else {
                    String email = binding.emailInput.getText().toString();
                    // Emptiness was already checked above, so here this rejects text that does not
                    // match Patterns.EMAIL_ADDRESS.
                    if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                        dialogBuilder.setMessage("Invalid email.");
                        dialogBuilder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
                        dialogBuilder.show();
                    } else {
                        ((ContactActivity) getActivity()).getProgressView().applyNetworkState(true);
                        // Arguments go in the order company, contact name, email, Skype, message,
                        // phone, then two empty strings. Message comes before phone, so keep this
                        // order in step with the method's parameters.
                        contactViewModel.submitContact(
                                String.valueOf(binding.companyNameInput.getText()),
                                String.valueOf(binding.contactNameInput.getText()),
                                String.valueOf(binding.emailInput.getText()),
                                String.valueOf(binding.skypeInput.getText()),
                                String.valueOf(binding.messageInput.getText()),
                                String.valueOf(binding.phoneInput.getText()),
                                "",
                                ""
                            );
                    }
                }
            }
        });

        // Observing with the fragment as lifecycle owner delivers results only while it is active
        // and removes the observer when it is destroyed.
        contactViewModel.contactResult.observe(ContactFragment.this, result -> {
            if (getActivity() != null) {
                ((ContactActivity) getActivity()).getProgressView().applyNetworkState(false);
                ContactActivity activity = (ContactActivity) getActivity();
                int code = result.code;
                String message = result.message;
                Fragment fragment = new ResultFragment();
                Bundle bundle = new Bundle();
                // The "Message" and "Code" keys must match what ResultFragment reads; a code of 1
                // is treated there as success.
                bundle.putString("Message", message);
                bundle.putInt("Code", code);
                fragment.setArguments(bundle);
                activity.showFragment(fragment, "ResultFragment");
            }
        });
    }

    /**
     * Returns the labels of required fields left blank, in form order; an empty list means every
     * required field has text.
     */
    public final ArrayList<String> getEmptyFieldNames() {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(binding.companyNameInput.getText().toString())) {
            list.add(getResources().getString(R.string.contact_company_name));
        }
        if (TextUtils.isEmpty(binding.contactNameInput.getText().toString())) {
            list.add(getResources().getString(R.string.contact_contact_name));
        }
        if (TextUtils.isEmpty(binding.emailInput.getText().toString())) {
            list.add(getResources().getString(R.string.contact_email));
        }
        // Skype is optional and has no label here.
        if (TextUtils.isEmpty(binding.phoneInput.getText().toString())) {
            list.add(getResources().getString(R.string.contact_phone));
        }
        if (TextUtils.isEmpty(binding.messageInput.getText().toString())) {
            list.add(getResources().getString(R.string.contact_message));
        }
        return list;
    }

}
