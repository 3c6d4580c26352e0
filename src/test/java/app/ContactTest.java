/*
 * Drives the contact screen end to end under Robolectric against the stub API that @Before starts.
 * open() goes through the main screen's button and builds ContactActivity from the intent that
 * button starts. The helpers reach the form fragment, the included retry state and the result
 * fragment through their generated bindings. Each test fills and sends the form, then checks the
 * dialog, the progress state, the result screen and what the stub recorded, or cuts the network or
 * the stub to reach the failure paths. Sending and the result arrive asynchronously, so the
 * helpers wait until the fragment or drawable they read exists.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.gson.JsonObject;
import com.nexlesoft.portfolio.R;
import com.seldafen.nexlesoft.ui.activity.ContactActivity;
import com.seldafen.nexlesoft.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.portfolio.databinding.AppBarBindingImpl;
import app.portfolio.databinding.ContactFormBinding;
import app.portfolio.databinding.ResultBinding;
import app.portfolio.databinding.RetryStateBinding;
import app.screen.ContactFragment;
import app.screen.ResultFragment;
import stub.api.PortfolioApiStub;

/** Native graphics, so that the result icon's pixels can be read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactTest {

    @Before
    public void startApi() throws Exception {
        // Every test talks to the stub set up here; the failure test below swaps it and puts a new
        // one back on the same port.
        Api.stub();
    }

    /** Opens the contact screen the way the main screen's button does. */
    static ContactActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks the floating button and replays the intent it started, so the contact activity
        // gets whatever the main screen puts in that intent.
        main.binding.fabContact.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        // The form fragment is added after setup returns, so form() could still be null right
        // after building the activity.
        Api.waitFor(() -> form(activity) != null);
        return activity;
    }

    static ContactFormBinding form(ContactActivity activity) {
        // The fragment is looked up by the tag it was added under; its binding field holds the
        // form's views.
        return ((ContactFragment) activity.getSupportFragmentManager().findFragmentByTag("ContactFragment")).binding;
    }

    static void fill(ContactFormBinding form, String company, String name, String email, String skype, String phone,
            String message) {
        form.companyNameInput.setText(company);
        form.contactNameInput.setText(name);
        form.emailInput.setText(email);
        form.skypeInput.setText(skype);
        form.phoneInput.setText(phone);
        form.messageInput.setText(message);
    }

    static String dialogMessage() {
        // Reads the newest dialog and dismisses it, so the next call cannot pick up the same one
        // again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }

    static RetryStateBinding screenState(ContactActivity activity) {
        // The retry and progress state is an include inside the activity layout; the generated
        // implementation keeps it in mboundView01, which the base binding type does not expose.
        return (RetryStateBinding) ((AppBarBindingImpl) activity.binding).mboundView01;
    }

    static ResultBinding result(ContactActivity activity) throws Exception {
        // The result fragment replaces the form only after the stub answers, so this waits for its
        // tag before reading the binding.
        Api.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ResultFragment") != null);
        return ((ResultFragment) activity.getSupportFragmentManager().findFragmentByTag("ResultFragment")).binding;
    }

    /** The colour in the middle of the result icon: green for success, red for failure. */
    static int iconColor(ResultBinding result) throws Exception {
        Api.waitFor(() -> result.resultIcon.getDrawable() != null);
        Bitmap icon = ((BitmapDrawable) result.resultIcon.getDrawable()).getBitmap();
        // Samples the centre pixel of the icon's bitmap; under native graphics the bitmap holds
        // real pixels, so the value is the colour the app painted.
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    public void aGoodFormIsPostedWithProgressAndThanked() throws Exception {
        ContactActivity activity = open();
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("Contact us", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        int before = Api.stub.contacts.size();
        ContactFormBinding form = form(activity);
        fill(form, "Acme", "Jane Roe", "jane@acme.example", "jane.roe", "+1 555 0100", "We need an app.");
        form.sendButton.performClick();
        // Flushes pending bindings so the progress state set by the click is visible before the
        // answer comes back.
        activity.binding.executePendingBindings();
        assertEquals(View.VISIBLE, screenState(activity).progressBar.getVisibility());
        // While sending, the progress bar shows and the content frame is hidden; the frame shows
        // again once the result is in.
        assertEquals(View.GONE, activity.binding.frame.getVisibility());

        ResultBinding result = result(activity);
        assertEquals("Thank you!", result.noticeText.getText().toString());
        assertSame(activity.findViewById(R.id.tvNotice), result.noticeText);
        assertEquals("Your message was sent. We will get back to you soon.", result.resultText.getText().toString());
        assertEquals(0xFF2E7D32, iconColor(result));
        assertEquals(View.VISIBLE, activity.binding.frame.getVisibility());
        // The new contact sits at index before, the first entry past what was stored when the test
        // began.
        JsonObject posted = Api.stub.contacts.get(before);
        // Expects the stub to number contacts by their count, so with 3 stored beforehand the new
        // one has ContactID 4.
        assertEquals(before + 1, posted.get("ContactID").getAsInt());
        // The eight posted fields joined with bars; City and Country are sent empty, which gives
        // the two trailing bars.
        assertEquals("Acme|Jane Roe|jane@acme.example|jane.roe|We need an app.|+1 555 0100||", String.join("|",
                posted.get("CompanyName").getAsString(), posted.get("ContactName").getAsString(),
                posted.get("Email").getAsString(), posted.get("Skype").getAsString(),
                posted.get("Message").getAsString(), posted.get("Phone").getAsString(),
                posted.get("City").getAsString(), posted.get("Country").getAsString()));
    }

    @Test
    public void blankFieldsAreNamedInOneDialogInFormOrderABadEmailIsRefusedAndUpLeaves() throws Exception {
        ContactActivity activity = open();
        ContactFormBinding form = form(activity);
        int before = Api.stub.contacts.size();

        form.sendButton.performClick();
        // An empty form names every required field in one dialog, in form order; Skype is not
        // among them because it is optional.
        assertEquals("Please type Company name, Contact name, Email, Phone, Message", dialogMessage());

        // skype is optional; phone and message are checked under their own labels
        fill(form, "Acme", "Jane Roe", "jane@acme.example", "jane.roe", "", "");
        form.sendButton.performClick();
        assertEquals("Please type Phone, Message", dialogMessage());

        // An address with no dot after the at sign fails the email check even though every
        // required field is filled.
        fill(form, "Acme", "Jane Roe", "jane@acme", "", "+1 555 0100", "Hello");
        form.sendButton.performClick();
        assertEquals("Invalid email.", dialogMessage());
        // None of the three refused sends reached the stub.
        assertEquals(before, Api.stub.contacts.size());

        // The up arrow in the action bar finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedSendShowsTheFailureWithTheNetworkMessage() throws Exception {
        ContactActivity activity = open();
        // The port is kept so a new stub can come up at the same address and so the error text can
        // be matched against it.
        int port = Api.stub.port();
        Api.stub.stop();
        ResultBinding result;
        try {
            fill(form(activity), "Acme", "Jane Roe", "jane@acme.example", "", "+1 555 0100", "Hello");
            form(activity).sendButton.performClick();
            result = result(activity);
        } finally {
            // Restarted in finally so a stub is running again even if waiting for the result
            // throws.
            Api.stub = new PortfolioApiStub(port);
        }
        assertEquals("Sending failed", result.noticeText.getText().toString());
        // The failure text carries the network error, which names the port the app tried to reach.
        assertTrue(result.resultText.getText().toString().contains(String.valueOf(port)));
        assertEquals(0xFFC62828, iconColor(result));
        // On failure the action bar title becomes Back.
        assertEquals("Back", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void openedOfflineShowsNoInternetAndNoForm() throws Exception {
        // With no active network the activity shows the offline state and never adds the form
        // fragment.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();

        assertEquals("No internet connection.", screenState(activity).messageText.getText().toString());
        assertEquals(View.GONE, activity.binding.frame.getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ContactFragment"));
    }
}
