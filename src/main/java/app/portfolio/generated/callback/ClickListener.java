package app.portfolio.generated.callback;

import android.view.View;

/**
 * Hands a click to the binding that owns it, with the id of the view it was set on.
 */
public final class ClickListener implements View.OnClickListener {
    final Listener mListener;
    /**
     * Lets one listener serve several views, telling them apart by this id.
     */
    final int mSourceId;

    public ClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The clicked view is passed through unchanged.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
