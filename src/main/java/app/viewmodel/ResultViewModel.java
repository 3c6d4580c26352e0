/*
 * Switches a screen between loading and success through screenState; init creates the LiveData and
 * must run before showLoading or showContent.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.state.ResourceState;

public class ResultViewModel extends BaseViewModel {

    public MutableLiveData<ResourceState> screenState;

    public void showLoading() {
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
