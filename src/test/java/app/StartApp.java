/*
 * Runs the app once against the stub API and reports what it shows: it prints the stub's base
 * address, starts MainActivity, waits for the portfolio rows and then a short pause, prints the
 * names in the two lists and saves a PNG of the whole window. The fixed xhdpi screen size keeps
 * the screenshot the same size from run to run.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldafen.nexlesoft.ui.activity.MainActivity;
import com.nexlesoft.portfolio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (mvn test -Dtest=StartApp): the stub API, then MainApplication and MainActivity under
 * Robolectric; once the portfolios show it prints what the screen lists and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Stub API: " + Api.stub().base());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Api.waitFor(() -> activity.binding.listSecondary.getChildCount() > 0);
        // let the images arrive
        long end = System.currentTimeMillis() + 1500;
        Api.waitFor(() -> System.currentTimeMillis() > end);

        System.out.println("Categories: " + shown(activity.binding.listPrimary, R.id.tvName));
        System.out.println("Portfolios: " + shown(activity.binding.listSecondary, R.id.tvPortfolioName));

        View screen = activity.getWindow().getDecorView();
        // Native graphics make draw fill the bitmap with real pixels, at the window's size for 360
        // by 640 dp at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The screenshot system property sets the path; without it the file goes to
        // target/screenshot.png.
        File file = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    private static String shown(RecyclerView list, int textId) {
        StringBuilder names = new StringBuilder();
        // Only attached children are listed, so items scrolled off screen are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(i > 0 ? ", " : "").append(((TextView) list.getChildAt(i).findViewById(textId)).getText());
        }
        return names.toString();
    }
}
