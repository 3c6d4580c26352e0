/*
 * Abstract base for screen-state bindings. It holds the progress bar, retry button and message
 * view passed in by a subclass, plus the ResourceState field that a subclass stores in setState
 * and reads when binding.
 */
package app.portfolio.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.state.ResourceState;

abstract public class ViewScreenStateBinding extends ViewDataBinding {
    public ResourceState state;
    public final ProgressBar progressBar;
    public final MaterialButton retryButton;
    public final TextView messageText;

    public ViewScreenStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , MaterialButton retryButton
        , TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.messageText = messageText;
    }
    /**
     * RetryStateBinding stores the state, flags it dirty and requests a rebind.
     */
    public abstract void setState(ResourceState state);
}
