/*
 * Inflates real layouts under Robolectric and checks what their bindings show for each LoadState:
 * the screen-state view's progress, retry button and message, the main screen's two lists, and the
 * contact screen's frame and progress. It also checks how the generated mapper treats untagged
 * views, wrongly tagged views and unknown layouts. Visibility is reported as a string with V for
 * visible and - otherwise, one character per view in the order given.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nexlesoft.portfolio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DataBinderMapperImpl;
import app.portfolio.databinding.AppBarBindingImpl;
import app.portfolio.databinding.RefreshListBindingImpl;
import app.portfolio.databinding.RetryStateBinding;
import app.state.LoadState;
import app.state.ResourceState;
import app.viewmodel.CategoryPortfolioViewModel;
import app.viewmodel.NetworkViewModel;

@RunWith(RobolectricTestRunner.class)
public class BindingRulesTest {
    /**
     * The layouts are inflated in a context carrying the app's theme.
     */
    final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
    }

    static String shown(View... views) {
        StringBuilder shown = new StringBuilder();
        for (View view : views) {
            shown.append(view.getVisibility() == View.VISIBLE ? "V" : "-");
        }
        return shown.toString();
    }

    /** "progress retry: text" for a state. */
    static String show(RetryStateBinding binding, LoadState status, String message) {
        binding.setState(new ResourceState(status, message, null));
        binding.executePendingBindings();
        return shown(binding.progressBar, binding.retryButton) + ": " + binding.messageText.getText();
    }

    @Test
    public void screenStateShowsTextProgressAndRetryPerStatus() {
        RetryStateBinding binding = inflate(R.layout.view_screen_state);
        // For example, LOADING shows only the progress and no text, while ERROR without a message
        // falls back to the default error text.
        assertEquals("V-: ", show(binding, LoadState.LOADING, null));
        assertEquals("-V: An error occurred.", show(binding, LoadState.ERROR, null));
        assertEquals("-V: Server down", show(binding, LoadState.ERROR, "Server down"));
        assertEquals("--: Nothing to show.", show(binding, LoadState.EMPTY, null));
        assertEquals("-V: No internet connection.", show(binding, LoadState.NO_INTERNET, null));
        assertEquals("--: No internet connection.", show(binding, LoadState.NO_INTERNET_EMPTY, null));
        assertEquals("--: ", show(binding, LoadState.DATA, null));

        List<String> retried = new ArrayList<>();
        // ResourceState.error carries the retry action the button runs; the later ERROR state from
        // show has none, so the second click adds nothing.
        binding.setState(ResourceState.error(null, () -> retried.add("retry")));
        binding.executePendingBindings();
        binding.retryButton.performClick();
        assertEquals(List.of("retry"), retried);
        show(binding, LoadState.ERROR, null);
        binding.retryButton.performClick();
        assertEquals(1, retried.size());
    }

    @Test
    public void mainListsShowPerStatus() {
        RefreshListBindingImpl binding = inflate(R.layout.activity_main_new);
        CategoryPortfolioViewModel viewModel = new CategoryPortfolioViewModel();
        binding.setViewModel(viewModel);
        // Indexed by LoadState ordinal: DATA, ordinal 3, shows both lists, ERROR and NO_INTERNET
        // hide both, and EMPTY, LOADING and NO_INTERNET_EMPTY keep only the category list.
        String[] expected = {"--", "V-", "V-", "VV", "--", "V-"};
        for (LoadState status : LoadState.values()) {
            viewModel.screenState.setValue(new ResourceState(status, null, null));
            // Without a lifecycle owner the binding does not observe the LiveData, so
            // invalidateAll makes the next executePendingBindings read the new value.
            binding.invalidateAll();
            binding.executePendingBindings();
            assertEquals(status.name(), expected[status.ordinal()], shown(binding.listPrimary, binding.listSecondary));
        }
    }

    @Test
    public void contactFrameShowsOnlyOnData() {
        AppBarBindingImpl binding = inflate(R.layout.activity_contact);
        NetworkViewModel viewModel = new NetworkViewModel();
        binding.setViewModel(viewModel);
        // mboundView01 holds the included screen-state binding, whose progress bar is checked
        // alongside the frame.
        RetryStateBinding state = (RetryStateBinding) binding.mboundView01;
        // Only LOADING (progress) and DATA (frame) show anything; every other status hides both.
        String[] expected = {"--", "--", "-V", "V-", "--", "--"};
        for (LoadState status : LoadState.values()) {
            viewModel.connectionState.setValue(new ResourceState(status, null, null));
            binding.invalidateAll();
            binding.executePendingBindings();
            assertEquals(status.name(), expected[status.ordinal()], shown(binding.frame, state.progressBar));
        }
    }

    @Test
    public void mapperRefusesAWrongTagAndAnUntaggedViewAndSkipsOtherLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(context);
        // An untagged view is refused with a RuntimeException, and a tag not matching the layout's
        // expected one with an IllegalArgumentException naming the tag received.
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.row_category)).getMessage());
        view.setTag("layout/row_category_1");
        assertEquals("The tag for row_category is invalid. Received: layout/row_category_1",
                assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.row_category)).getMessage());
        // A layout this mapper has no binding for gets null rather than an exception, even with
        // the wrong tag still set.
        assertNull(mapper.getDataBinder(null, view, R.layout.abc_action_menu_layout));
    }
}
