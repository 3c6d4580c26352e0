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
        if (stub == null) {
            stub = new PortfolioApiStub(0);
            System.setProperty("portfolio.api.base", stub.base());
        }
        return stub;
    }

    /** Runs the main looper until the condition holds, while the app's requests run. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
