package app.util;

import android.util.DisplayMetrics;

import com.seldafen.nexlesoft.app.MainApplication;

/**
 * Utilities for display
 *
 */
public class DisplayUtils {

    public static float density;
    public static boolean densityInitialized = false;

    /**
     * Convert dp to pixel.
     *
     * @param dp unit in dp
     * @return value in pixel
     */
    public static int dpToPx(int dp) {

        // Cached lazily
        if (!densityInitialized) {
            // Density is densityDpi / 160, e.g. 480 dpi gives 3.0, so 8 dp becomes 24 px; the cast
            // truncates fractions.
            density = MainApplication.instance.getApplicationContext()
                    .getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
            // Cached after first use, so a later density change is not picked up.
            densityInitialized = true;
        }

        return (int) (dp * density);
    }
}
