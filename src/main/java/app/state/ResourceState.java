/*
 * Describes a load as a status, an optional message and an optional retry callback. The factories
 * build DATA and LOADING with neither, and ERROR carrying the message and retry action.
 */
package app.state;

public class ResourceState {

    public LoadState status;
    public String message;
    public RetryAction retryAction;

    public ResourceState(LoadState status, String msg, RetryAction action) {
        this.status = status;
        this.message = msg;
        this.retryAction = action;
    }

    public interface RetryAction {
        void run();
    }

    public static ResourceState success() {
        return new ResourceState(LoadState.DATA, null, null);
    }

    public static ResourceState error(String msg, RetryAction action) {
        return new ResourceState(LoadState.ERROR, msg, action);
    }

    public static ResourceState loading() {
        return new ResourceState(LoadState.LOADING, null, null);
    }
}
