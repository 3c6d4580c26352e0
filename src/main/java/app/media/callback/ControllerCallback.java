/*
 * Turns media controller callbacks arriving over Binder into calls to postEvent, each tagged with
 * an integer event type. The constructor always creates a CallbackStub bound to this object, which
 * receives each callback and forwards its payload; from API 21 it also builds a CallbackBridge
 * around a CallbackHolder. Both holders keep the callback only through a WeakReference, so once
 * the callback is collected its incoming events are dropped. The base postEvent and the on...
 * hooks do nothing, so a subclass must override postEvent to see any event.
 */
package app.media.callback;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class ControllerCallback implements IBinder.DeathRecipient {
    public MediaControllerCallback callbackStub;

    /**
     * Nothing in this class calls these empty hooks; they do nothing unless a subclass overrides
     * them.
     */
    public void onSessionReady() {
    }

    public void onSessionDestroyed() {
    }

    public void onSessionEvent() {
    }

    public void onPlaybackStateChanged() {
    }

    public void onAudioInfoChanged() {
    }

    public void onShuffleModeChanged() {
    }

    public void onCaptioningEnabledChanged() {
    }

    public void onRepeatModeChanged() {
    }


    /**
     * callbackStub is assigned on every API level. From 21 on, a CallbackBridge is also built
     * around a weak holder, and this constructor keeps no reference to it.
     */
    public ControllerCallback() {
        if (Build.VERSION.SDK_INT >= 21) {
            new CallbackBridge<>(new CallbackHolder(this));
        }
        this.callbackStub = new CallbackStub(this);
    }

    /**
     * Receives every forwarded event: type 3 carries MediaMetadataCompat, 4 a VolumeInfoCompat or
     * null, 5 the queue list, 6 the queue title, 7 extras, and 8 null for a destroyed session or
     * dead binder; the empty base body discards them all.
     */
    public void postEvent(int dataType, Object data, Bundle extras) {
    }

    @Override 
    public void binderDied() {
        // Uses type 8, the same as onSessionDestroyed, so an override cannot tell a dead remote
        // process from a destroyed session.
        postEvent(8, null, null);
    }

    public static class CallbackHolder implements PlatformCallback {
        public final WeakReference<ControllerCallback> callbackRef;

        public CallbackHolder(ControllerCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
        }
    }

    public static class CallbackStub extends MediaControllerCallback.MediaControllerCallbackStub {
        public final WeakReference<ControllerCallback> callbackRef;

        public CallbackStub(ControllerCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override 
        public void onExtrasChanged(Bundle extras) {
            // get() returns null once the callback has been collected; the event is then ignored,
            // and the same check guards every method below.
            ControllerCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.postEvent(7, extras, null);
            }
        }

        @Override 
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            ControllerCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.postEvent(3, metadata, null);
            }
        }

        @Override 
        public void onVolumeInfoChanged(ParcelableVolumeInfo pvi) {
            ControllerCallback callback = this.callbackRef.get();
            if (callback != null) {
                VolumeInfoCompat volumeInfoCompat = null;
                // A null pvi still posts type 4, with null data; otherwise its five fields are
                // copied in this order into a VolumeInfoCompat.
                if (pvi != null) {
                    volumeInfoCompat = new VolumeInfoCompat(pvi.volumeType, pvi.audioStream, pvi.controlType, pvi.maxVolume, pvi.currentVolume);
                }
                callback.postEvent(4, volumeInfoCompat, null);
            }
        }

        @Override 
        public void onQueueTitleChanged(CharSequence title) {
            ControllerCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.postEvent(6, title, null);
            }
        }

        @Override 
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            ControllerCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.postEvent(5, queue, null);
            }
        }

        @Override 
        public void onSessionDestroyed() {
            ControllerCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.postEvent(8, null, null);
            }
        }

    }
}
