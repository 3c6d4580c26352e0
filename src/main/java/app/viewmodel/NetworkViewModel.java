/*
 * Publishes connection-related screen states through connectionState. applyNetworkState switches
 * between loading and success. applyNetworkEmptyState sets NO_INTERNET_EMPTY when offline, with no
 * message or retry action, and success when online. init must be called before either method,
 * since it creates the LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.state.LoadState;
import app.state.ResourceState;

public class NetworkViewModel extends BaseViewModel {
    
    public MutableLiveData<ResourceState> connectionState;

    /**
     * Loading shows the progress and hides the content; otherwise the content shows.
     */
    public void applyNetworkState(boolean loading) {
        if (loading) {
            connectionState.setValue(ResourceState.loading());
        } else {
            connectionState.setValue(ResourceState.success());
        }
    }

    public void applyNetworkEmptyState(boolean connected) {
        if (!connected) {
            connectionState.setValue(new ResourceState(LoadState.NO_INTERNET_EMPTY, null, null));
        } else {
            connectionState.setValue(ResourceState.success());
        }
    }

    @Override
    public void init() {
        connectionState = new MutableLiveData<>();
    }
}
