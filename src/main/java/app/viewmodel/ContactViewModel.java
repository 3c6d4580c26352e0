/*
 * Submits a contact form through the repository and reports the outcome in contactResult as a
 * StatusMessage. The code is 1, with the repository's message, when a Contact comes back; it is 0
 * when the result is null or the request errors. init must run first because it creates the
 * LiveData.
 */
package app.viewmodel;

import com.seldafen.nexlesoft.data.model.Contact;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.data.api.PortfolioRepository;
import app.data.api.ResultCallback;
import app.portfolio.model.StatusMessage;

public class ContactViewModel extends BaseViewModel {

    public MutableLiveData<StatusMessage> contactResult;

    @Override
    public void init() {
        contactResult = new MutableLiveData<>();
    }

    public void submitContact(String companyName, String contactName, String email, String skype,
                              String message, String phone, String city, String country) {
        PortfolioRepository.getInstance().sendContactForm(
                companyName, contactName, email, skype, message,
                phone, city, country, new ResultCallback<Contact>() {
                    @Override
                    public void onResult(Contact result, String message) {
                        // A null Contact counts as failure even when a message is supplied.
                        if (result != null) {
                            contactResult.setValue(new StatusMessage(1, message));
                        } else {
                            contactResult.setValue(new StatusMessage(0, message));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        contactResult.setValue(new StatusMessage(0, message));
                    }
                });
    }
}
