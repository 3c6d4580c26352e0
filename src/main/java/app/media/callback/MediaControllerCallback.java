/*
 * Declares the callbacks a media session sends to a controller, and a Binder stub that unpacks
 * them from Parcels. onTransact checks the interface token, reads the payload for each transaction
 * code and either calls one of the six interface methods, which ControllerCallback.CallbackStub
 * implements, or posts straight to the weakly held ControllerCallback for events the interface has
 * no method for. Nullable objects are sent as an int flag followed by the object, where 0 means
 * null.
 */
package app.media.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.List;

public interface MediaControllerCallback extends IInterface {
    void onExtrasChanged(Bundle bundle);

    void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat);

    void onQueueChanged(List<MediaSessionCompat.QueueItem> list);

    void onQueueTitleChanged(CharSequence charSequence);

    void onSessionDestroyed();

    void onVolumeInfoChanged(ParcelableVolumeInfo parcelableVolumeInfo);

    abstract class MediaControllerCallbackStub extends Binder implements MediaControllerCallback {
        /**
         * Token that callers must write first; enforceInterface rejects any transaction whose
         * token differs.
         */
        final static String DESCRIPTOR = "android.support.v4.media.session.IMediaControllerCallback";

        @Override
        public IBinder asBinder() {
            return this;
        }

        public MediaControllerCallbackStub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface with that string
            // finds it in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION takes the else branch at the end, which replies with
            // DESCRIPTOR so a caller can check what it is bound to.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // Transaction codes do not always equal event types; for example code 3 posts type
                // 2, and code 8 reaches onVolumeInfoChanged, which posts type 4.
                switch (code) {
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        String event = data.readString();
                        Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                        // The cast means onTransact works only when this stub is a
                        // ControllerCallback.CallbackStub; any other subclass would throw
                        // ClassCastException on codes 1, 3, 9, 11, 12 and 13.
                        ControllerCallback cb = ((ControllerCallback.CallbackStub) this).callbackRef.get();
                        if (cb != null) {
                            // Type 1 carries the event name as data and the Bundle as extras, the
                            // only event here that fills the third argument.
                            cb.postEvent(1, event, extras);
                        }
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        onSessionDestroyed();
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        PlaybackStateCompat state = data.readInt() != 0 ? PlaybackStateCompat.CREATOR.createFromParcel(data) : null;
                        ControllerCallback cb2 = ((ControllerCallback.CallbackStub) this).callbackRef.get();
                        if (cb2 != null) {
                            cb2.postEvent(2, state, null);
                        }
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        onMetadataChanged(data.readInt() != 0 ? MediaMetadataCompat.CREATOR.createFromParcel(data) : null);
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        // No flag int precedes the queue; createTypedArrayList reads a length and
                        // then the items.
                        onQueueChanged(data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR));
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        onQueueTitleChanged(data.readInt() != 0 ? TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data) : null);
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                        onExtrasChanged(bundle);
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        ParcelableVolumeInfo info = data.readInt() != 0 ? ParcelableVolumeInfo.CREATOR.createFromParcel(data) : null;
                        onVolumeInfoChanged(info);
                        return true;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        // Modes arrive as a raw int and are boxed into an Integer for postEvent;
                        // captioning at code 11 becomes a Boolean instead.
                        int repeatMode = data.readInt();
                        ControllerCallback cb3 = ((ControllerCallback.CallbackStub) this).callbackRef.get();
                        if (cb3 != null) {
                            cb3.postEvent(9, repeatMode, null);
                        }
                        return true;
                    case 10:
                        data.enforceInterface(DESCRIPTOR);
                        // the value is read but not forwarded
                        data.readInt();
                        return true;
                    case 11:
                        data.enforceInterface(DESCRIPTOR);
                        boolean captioningEnabled = data.readInt() != 0;
                        ControllerCallback cb5 = ((ControllerCallback.CallbackStub) this).callbackRef.get();
                        if (cb5 != null) {
                            cb5.postEvent(11, captioningEnabled, null);
                        }
                        return true;
                    case 12:
                        data.enforceInterface(DESCRIPTOR);
                        int shuffleMode = data.readInt();
                        ControllerCallback cb6 = ((ControllerCallback.CallbackStub) this).callbackRef.get();
                        if (cb6 != null) {
                            cb6.postEvent(12, shuffleMode, null);
                        }
                        return true;
                    case 13:
                        data.enforceInterface(DESCRIPTOR);
                        ControllerCallback cb7 = ((ControllerCallback.CallbackStub) this).callbackRef.get();
                        if (cb7 != null) {
                            // Code 13 carries no payload and posts type 13 with null data.
                            cb7.postEvent(13, null, null);
                        }
                        return true;
                    default:
                        // Unknown codes fall through to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
    }
}
