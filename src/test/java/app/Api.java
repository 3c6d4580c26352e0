package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.api.PortfolioApiStub;

/**
 * The stub API that tests run against, started before the app reads its address.
 */
public final class Api {
    public static PortfolioApiStub stub;

    public static PortfolioApiStub stub() throws IOException {
        // One stub for the whole test JVM, started on first use.
        if (stub == null) {
            stub = new PortfolioApiStub(0);
            // Has to happen before PortfolioRepository is initialized, because API_BASE reads this
            // property only once.
            System.setProperty("portfolio.api.base", stub.base());
        }
        return stub;
    }

    /** Runs the main looper until the condition holds (a view not there yet reads as false). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Sleeping lets background threads run; idling then delivers what they posted to the
            // main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException notYet) {
            return false;
        }
    }
}
