/*
 * Covers the main screen and what it starts: the application's launch and key hash logging, the
 * category chips and portfolio rows that MainActivity loads from the stub API, category selection
 * and its cache, pull to refresh, retry after a failed or offline start, row expansion, the
 * download and demo buttons, and the list spacing. start() builds the activity and waits for the
 * first rows, and the row helpers read views through each RecyclerView's view holders. apiRequests
 * counts matching entries in the stub's request log, so a test can tell a fetch from a cache hit.
 * Tests that stop the stub put a new one on the same port before asserting.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.seldafen.nexlesoft.app.MainApplication;
import com.seldafen.nexlesoft.ui.activity.MainActivity;
import com.seldafen.nexlesoft.ui.activity.WebViewActivity;
import com.nexlesoft.portfolio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import app.portfolio.databinding.RefreshListBindingImpl;
import app.portfolio.databinding.RetryStateBinding;
import app.portfolio.databinding.WebViewBindingImpl;
import stub.api.PortfolioApiStub;
import timber.log.Timber;

/**
 * Fixes the screen at 360 by 900 dp so the rows and chips the tests read are laid out and have
 * view holders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class MainScreenTest {

    @Before
    public void startApi() throws Exception {
        Api.stub();
    }

    static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rows appear only after the categories and the first category's portfolios have come
        // back, so this waits for at least one.
        Api.waitFor(() -> activity.binding.listSecondary.getChildCount() > 0);
        return activity;
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // throws a NullPointerException for such a row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static RetryStateBinding screenState(MainActivity activity) {
        // The included retry state lives in the generated implementation's mboundView01, not on
        // the base binding type.
        return (RetryStateBinding) ((RefreshListBindingImpl) activity.binding).mboundView01;
    }

    static long apiRequests(String request) {
        // Copies the stub's log before streaming, so the count runs over a snapshot; entries are
        // method and path, such as GET /api/categories/1/portfolios, and only exact matches count.
        return new ArrayList<>(Api.stub.requests).stream().filter(request::equals).count();
    }

    /** Expands the first portfolio row and gives it. */
    static View expandFirst(MainActivity activity) throws Exception {
        RecyclerView rows = activity.binding.listSecondary;
        // The short part of the row is the click target; the detail section becomes visible only
        // after the adapter rebinds, hence the wait.
        row(rows, 0).findViewById(R.id.clPortfolioShort).performClick();
        Api.waitFor(() -> row(rows, 0).findViewById(R.id.clPortfolioDetail).getVisibility() == View.VISIBLE);
        return row(rows, 0);
    }

    @Test
    public void applicationStartsAndLogsKeyHashesThenLaunchesMainActivity() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The Robolectric application is the manifest's MainApplication, and it sets its static
        // instance when created.
        assertSame(app, MainApplication.instance);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // Three arbitrary bytes serve as the signing certificate of the installed package.
        byte[] certificate = {1, 2, 3};
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(certificate)};
        List<String> logged = new ArrayList<>();
        // A Timber tree that keeps only the message text, so the test sees exactly what
        // logKeyHashes logs.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        });
        try {
            app.logKeyHashes();
        } finally {
            // Uprooting in finally keeps this tree from collecting logs in later tests.
            Timber.uprootAll();
        }
        // The expected value is the Base64 of the certificate's SHA-1 digest; Base64.DEFAULT ends
        // the text with a newline, so the match holds only when the app encodes with the same
        // flags.
        String hash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(certificate), Base64.DEFAULT);
        // Exactly one message, for the one signature.
        assertEquals(List.of(hash), logged);
    }

    @Test
    public void browseShowsCategoriesWithTheFirstHighlightedAndItsPortfolios() throws Exception {
        MainActivity activity = start();
        RecyclerView chips = activity.binding.listPrimary;
        RecyclerView rows = activity.binding.listSecondary;
        // The first category has two portfolios in the stub's data, so both rows must be present
        // before reading them.
        Api.waitFor(() -> rows.getChildCount() == 2);

        assertEquals(3, chips.getAdapter().getItemCount());
        assertEquals("Mobile", text(row(chips, 0), R.id.tvName));
        assertEquals("Web", text(row(chips, 1), R.id.tvName));
        // The selected chip's card takes that category's own colour while the others stay white.
        assertEquals(Color.parseColor("#1E88E5"), cardColor(chips, 0));
        assertEquals(Color.WHITE, cardColor(chips, 1));
        assertEquals("Shop Mate", text(row(rows, 0), R.id.tvPortfolioName));
        assertEquals("Point of sale for small shops", text(row(rows, 0), R.id.tvShortDescription));
        assertEquals("Fit Track", text(row(rows, 1), R.id.tvPortfolioName));
    }

    static int cardColor(RecyclerView chips, int position) {
        return ((MaterialCardView) row(chips, position)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void selectingACategoryMovesTheHighlightAndComesBackFromTheCache() throws Exception {
        MainActivity activity = start();
        RecyclerView chips = activity.binding.listPrimary;
        RecyclerView rows = activity.binding.listSecondary;

        // Selecting the second chip swaps the rows to its one portfolio and moves the highlight to
        // it, in its own colour.
        row(chips, 1).performClick();
        Api.waitFor(() -> rows.getChildCount() == 1 && text(row(rows, 0), R.id.tvPortfolioName).equals("Booking Desk"));
        assertEquals(Color.parseColor("#43A047"), cardColor(chips, 1));
        assertEquals(Color.WHITE, cardColor(chips, 0));

        // Counted just before going back to the first chip.
        long requests = apiRequests("GET /api/categories/1/portfolios");
        row(chips, 0).performClick();
        Api.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Shop Mate", text(row(rows, 0), R.id.tvPortfolioName));
        // The count is unchanged, so the first category's rows came from the cache and not from
        // the stub.
        assertEquals(requests, apiRequests("GET /api/categories/1/portfolios"));
    }

    @Test
    public void pullingToRefreshRefetchesTheSelectedCategoryThenStops() throws Exception {
        MainActivity activity = start();
        SwipeRefreshLayout refresh = activity.binding.idRefresh;
        long requests = apiRequests("GET /api/categories/1/portfolios");

        // setRefreshing(true) does not call the listener, so the test takes the private mListener
        // by reflection and calls onRefresh itself, as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The activity turns refreshing off once the refetch finishes.
        Api.waitFor(() -> !refresh.isRefreshing());

        // A refresh fetches the selected category again even though it is cached.
        assertEquals(requests + 1, apiRequests("GET /api/categories/1/portfolios"));
        Api.waitFor(() -> activity.binding.listSecondary.getChildCount() == 2);
    }

    @Test
    public void retryBringsTheCategoriesBackOnceTheApiAnswers() throws Exception {
        int port = Api.stub.port();
        // With the stub stopped, the first load fails and the retry state shows instead of the
        // lists.
        Api.stub.stop();
        MainActivity activity;
        RetryStateBinding state;
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            state = screenState(activity);
            Api.waitFor(() -> state.retryButton.getVisibility() == View.VISIBLE);
        } finally {
            // The retry must reach a new stub on the same port; restored in finally so it is back
            // even if the wait fails.
            Api.stub = new PortfolioApiStub(port);
        }
        // The failure text carries the network error, which names the port the app tried to reach.
        assertTrue(state.messageText.getText().toString().contains(String.valueOf(port)));
        assertEquals(View.GONE, activity.binding.listPrimary.getVisibility());

        // Retry loads the categories and portfolios again and hides the retry button.
        state.retryButton.performClick();
        Api.waitFor(() -> activity.binding.listSecondary.getChildCount() == 2);
        assertEquals(3, activity.binding.listPrimary.getAdapter().getItemCount());
        assertEquals(View.GONE, state.retryButton.getVisibility());
    }

    @Test
    public void startedOfflineShowsNoInternetWithRetry() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // No active network, so the activity goes straight to the offline state.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RetryStateBinding state = screenState(activity);

        assertEquals("No internet connection.", state.messageText.getText().toString());
        assertEquals(View.VISIBLE, state.retryButton.getVisibility());
        // Both lists stay hidden behind the no-internet state.
        assertEquals(View.GONE, activity.binding.listPrimary.getVisibility());
        assertEquals(View.GONE, activity.binding.listSecondary.getVisibility());
    }

    @Test
    public void tappingARowExpandsItAloneAndSeeLessCollapsesIt() throws Exception {
        MainActivity activity = start();
        RecyclerView rows = activity.binding.listSecondary;
        View first = expandFirst(activity);
        assertEquals("Takes orders, prints receipts and keeps the stock of a small shop in step across its tablets.",
                text(first, R.id.tvPortfolioDescription));
        assertEquals("Android, Java, SQLite, Bluetooth printers", text(first, R.id.tvPortfolioTechnical));
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.rcvPortfolioImage)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, first.findViewById(R.id.btnDownload).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.btnDemo).getVisibility());

        // Expanding the second row collapses the first, so only one row is open at a time.
        row(rows, 1).findViewById(R.id.clPortfolioShort).performClick();
        Api.waitFor(() -> row(rows, 1).findViewById(R.id.clPortfolioDetail).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.clPortfolioDetail).getVisibility());
        // Fit Track has no demo
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.btnDemo).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.btnDownload).getVisibility());

        // See less collapses the row again.
        row(rows, 1).findViewById(R.id.btnSeeLess).performClick();
        Api.waitFor(() -> row(rows, 1).findViewById(R.id.clPortfolioDetail).getVisibility() == View.GONE);
    }

    @Test
    public void downloadOpensTheAndroidUrl() throws Exception {
        MainActivity activity = start();
        expandFirst(activity).findViewById(R.id.btnDownload).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The download button opens the portfolio's Android link in a view intent.
        assertEquals("https://play.example/shopmate", intent.getDataString());
    }

    @Test
    public void demoOpensTheWebViewTitledWithThePortfolioUntilClosed() throws Exception {
        MainActivity main = start();
        expandFirst(main).findViewById(R.id.btnDemo).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Built from the intent the demo button started, so the title and URL come from the tapped
        // portfolio.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.binding.webView;
        // mboundView1 is the page container and mboundView01 the included state; the base binding
        // type exposes neither.
        View page = ((WebViewBindingImpl) activity.binding).mboundView1;
        RetryStateBinding state = (RetryStateBinding) ((WebViewBindingImpl) activity.binding).mboundView01;

        assertEquals("Shop Mate", activity.getSupportActionBar().getTitle());
        assertEquals("https://demo.example/shopmate", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, state.progressBar.getVisibility());
        // Until the page finishes, the progress bar shows and the page is hidden.
        assertEquals(View.GONE, page.getVisibility());

        // Robolectric's WebView does not load pages, so the test calls the client's callbacks
        // itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://demo.example/shopmate");
        Api.waitFor(() -> page.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, state.progressBar.getVisibility());
        // A new page starting brings the progress bar back.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://demo.example/shopmate/more", null);
        Api.waitFor(() -> state.progressBar.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.fabClose).performClick();
        // The close button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decorationsSpaceTheChipsInsideAndTheRowsBelowTheFirstTop() throws Exception {
        MainActivity activity = start();
        RecyclerView chips = activity.binding.listPrimary;
        RecyclerView rows = activity.binding.listSecondary;
        // 4 dp and 8 dp converted to pixels and truncated; at density 2 they would be 8 and 16.
        int chip = (int) (4 * activity.getResources().getDisplayMetrics().density);
        int gap = (int) (8 * activity.getResources().getDisplayMetrics().density);

        // Chips: the first has no left gap, the last no right gap, and the middle one the chip gap
        // on every side.
        assertEquals(new Rect(0, chip, chip, chip), offsets(chips, 0));
        assertEquals(new Rect(chip, chip, chip, chip), offsets(chips, 1));
        assertEquals(new Rect(chip, chip, 0, chip), offsets(chips, 2));
        // Rows: only the first gets a top gap, and every row gets the gap below.
        assertEquals(new Rect(0, gap, 0, gap), offsets(rows, 0));
        assertEquals(new Rect(0, 0, 0, gap), offsets(rows, 1));
    }

    static Rect offsets(RecyclerView list, int position) {
        Rect rect = new Rect();
        // Asks the layout manager for the offsets that all item decorations give this child.
        list.getLayoutManager().calculateItemDecorationsForChild(row(list, position), rect);
        return rect;
    }
}
