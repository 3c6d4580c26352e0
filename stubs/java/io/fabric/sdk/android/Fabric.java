/*
 * Stand-in for the Fabric crash-reporting kit, which no registry serves: it starts nothing and
 * sends nothing, so that the application's onCreate can run.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static Fabric with(Context context, Object... kits) {
        // This makes a new instance on each call, while the real Fabric.with keeps a single one.
        return new Fabric();
    }
}
