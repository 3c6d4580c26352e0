package app.viewmodel;

import d.n.o;

import app.base.BaseViewModel;
import app.state.LoadState;
import app.state2.ResourceState;

public class NetworkViewModel extends BaseViewModel {
    
    public o<ResourceState> connectionState;

    /**
     * Connected maps to loading and disconnected to success; observers depend on this mapping.
     */
    public void applyNetworkState(boolean connected) {
        if (connected) {
            connectionState.a(ResourceState.loading());
        } else {
            connectionState.a(ResourceState.success());
        }
    }

    /**
     * Used where no content exists yet, so being offline shows the empty no-internet state.
     */
    public void applyNetworkEmptyState(boolean connected) {
        if (!connected) {
            connectionState.a(new ResourceState(LoadState.NO_INTERNET_EMPTY, null, null));
        } else {
            connectionState.a(ResourceState.success());
        }
    }

    @Override
    public void init() {
        // connectionState is null until init runs, so the apply methods must not be called
        // earlier.
        connectionState = new o<>();
    }
}
