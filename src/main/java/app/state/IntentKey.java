package app.state;

/**
 * Names of the extras an activity is started with.
 */
public enum IntentKey {
    /**
     * Extras are keyed by toString, the constant's name, so a rename changes the key.
     */
    KEY_URL, KEY_TITLE
}
