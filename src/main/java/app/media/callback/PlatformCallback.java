package app.media.callback;

/**
 * A callback that the platform's media controller callback hands on to.
 */
public interface PlatformCallback {
}
