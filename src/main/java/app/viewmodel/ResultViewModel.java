package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.state.ResourceState;

public class ResultViewModel extends BaseViewModel {

    public MutableLiveData<ResourceState> screenState;

    /**
     * Empty is shown through the loading state; the observer renders it that way.
     */
    public void showEmpty() {
        screenState.setValue(ResourceState.loading());
    }

    public void showContent() {
        screenState.setValue(ResourceState.success());
    }

    @Override
    public void init() {
        screenState = new MutableLiveData<>();
    }
}
