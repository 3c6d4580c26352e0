package app.viewmodel;

import d.n.o;

import app.base.BaseViewModel;
import app.state2.ResourceState;

public class ResultViewModel extends BaseViewModel {

    public o<ResourceState> screenState;

    /**
     * Empty is shown through the loading state; the observer renders it that way.
     */
    public void showEmpty() {
        screenState.a(ResourceState.loading());
    }

    public void showContent() {
        screenState.a(ResourceState.success());
    }

    @Override
    public void init() {
        screenState = new o<>();
    }
}
