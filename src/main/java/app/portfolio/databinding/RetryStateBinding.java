/*
 * Shows a ResourceState as a loading spinner, a retry button and a message line. setState, or
 * setVariable with id 2, stores the state and marks it dirty. executeBindings then works out
 * loading, error and whether retry is offered from the status, picks the message and updates the
 * three views. A click on the retry button reaches _internalCallbackOnClick, which reads the state
 * at click time, so it always runs the retryAction of the current state rather than the state
 * bound when the listener was set.
 */
package app.portfolio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.nexlesoft.portfolio.R;

import app.common.view.BindingAdapters;
import app.portfolio.generated.callback.ClickListener;
import app.state.LoadState;
import app.state.ResourceState;

public class RetryStateBinding extends ViewScreenStateBinding implements ClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no ID map, mapBindings fills all four slots from the layout: the root in slot 0, the
     * progress bar in 1, the message in 2 and the retry button in 3.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    public final LinearLayout mboundView0;
    public final View.OnClickListener mCallback1;

    public RetryStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private RetryStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[2]
            );
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first binding pass, which attaches listeners, already
        // has it; it carries source id 1 to the click callback.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(ResourceState state) {
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 2 :
                setState((ResourceState) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceState state = this.state;
        LoadState stateStatus = null;
        boolean loading;
        boolean error;

        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    stateStatus = state.status;
                }
                loading = stateStatus == LoadState.LOADING;
                error = stateStatus == LoadState.ERROR;
            // Bit 0x8 marks an error and bit 0x4 any other status; the 0x4 bit is what lets
            // NO_INTERNET offer retry below.
            if((dirtyFlags & 0x3L) != 0) {
                if(error) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        else {
            error = false;
            loading = false;
        }
        // retry is offered on an error, or when there is no internet connection
        boolean showRetry = (dirtyFlags & 0x4L) != 0 && stateStatus == LoadState.NO_INTERNET;
        // Worked cases: ERROR sets 0x8 and turns showRetry on here; NO_INTERNET sets 0x4 and is
        // already true; LOADING, EMPTY and NO_INTERNET_EMPTY set 0x4 but fail the NO_INTERNET
        // test, so retry stays hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (error) {
                showRetry = true;
            }
        }
        else {
            showRetry = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.progressBar, loading);
            BindingAdapters.setVisible(this.retryButton, showRetry);
            TextView messageText = this.messageText;
            // A null state leaves the message view's text and visibility as they were, while any
            // non-null state makes it visible, even when the chosen message is empty.
            if (state != null) {
                messageText.setVisibility(View.VISIBLE);
                String message = state.message;
                if (message == null) {
                    // without an explicit message, fall back to a default text for the status
                    switch (state.status) {
                        case ERROR:
                            message = messageText.getContext().getString(R.string.error_occur);
                            break;
                        case EMPTY:
                            message = messageText.getContext().getString(R.string.empty_list);
                            break;
                        case NO_INTERNET:
                        case NO_INTERNET_EMPTY:
                            message = messageText.getContext().getString(R.string.no_internet_connection);
                            break;
                        default:
                            message = "";
                            break;
                    }
                }
                messageText.setText(message);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only bit 0x2, set by invalidateAll, attaches the listener, so it is installed on the
            // first pass and not again on each setState.
            this.retryButton.setOnClickListener(mCallback1);
        }
    }
    /**
     * Retry click: runs the shown state's retry action, when it has one.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A null state or a null retryAction makes the click do nothing.
        ResourceState state = this.state;
        if (state != null && state.retryAction != null) {
            state.retryAction.run();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
