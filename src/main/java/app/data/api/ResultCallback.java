package app.data.api;

/**
 * Outcome of an API call: the data with the server's message, or the error's message.
 */
public interface ResultCallback<T> {
    void onResult(T result, String message);

    /**
     * For a thrown error the message is the throwable's own message.
     */
    void onError(String message);
}
