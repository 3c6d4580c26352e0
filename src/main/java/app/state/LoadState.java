package app.state;

/**
 * Status of a screen's load; RetryStateBinding reads the ordinals for its default texts.
 */
public enum LoadState {
    ERROR, EMPTY, LOADING, DATA, NO_INTERNET, NO_INTERNET_EMPTY
}
