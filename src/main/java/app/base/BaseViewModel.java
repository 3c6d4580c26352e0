package app.base;

import androidx.lifecycle.ViewModel;

/**
 * View model whose LiveData are created by init as soon as it is constructed.
 */
public abstract class BaseViewModel extends ViewModel {

    public BaseViewModel() {
        // Runs before subclass field initializers; a field that has one overwrites what init set.
        init();
    }

    public abstract void init();
}
