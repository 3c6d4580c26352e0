package app.media.callback;

import android.media.session.MediaController;

/**
 * The platform's media controller callback, bridged to a PlatformCallback.
 */
public class CallbackBridge<T extends PlatformCallback> extends MediaController.Callback {
    /**
     * Held strongly for as long as this bridge is referenced.
     */
    public final T callback;

    public CallbackBridge(T callback) {
        this.callback = callback;
    }
}
