package app.state;

/**
 * Status of a screen's load; RetryStateBinding picks its default texts by it.
 */
public enum LoadState {
    /**
     * ResourceState's factories build only ERROR, LOADING and DATA.
     */
    ERROR, EMPTY, LOADING, DATA, NO_INTERNET, NO_INTERNET_EMPTY
}
