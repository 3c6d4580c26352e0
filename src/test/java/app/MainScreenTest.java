package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldafen.nexlesoft.app.MainApplication;
import com.seldafen.nexlesoft.ui.activity.MainActivity;
import com.nexlesoft.portfolio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void startApi() throws Exception {
        Api.stub();
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsCategoriesAndFirstCategoryPortfolios() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.instance);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = activity.binding.listPrimary;
        RecyclerView portfolios = activity.binding.listSecondary;
        Api.waitFor(() -> portfolios.getChildCount() == 2);

        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("Mobile", text(categories, 0, R.id.tvName));
        assertEquals("Web", text(categories, 1, R.id.tvName));
        assertEquals("Shop Mate", text(portfolios, 0, R.id.tvPortfolioName));
        assertEquals("Fit Track", text(portfolios, 1, R.id.tvPortfolioName));
    }
}
