/*
 * Drives the media controller callback stub and the result receiver stub by sending raw binder
 * transactions in-process and checking what comes out. Each callback transaction is matched to the
 * event type, data and extras that ControllerCallback.postEvent receives, which are recorded in
 * events. The receiver tests check that a result goes through the receiver's handler when it has
 * one and straight to onReceiveResult when not, and how asInterface tells a local stub from a
 * foreign binder.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.media.callback.ControllerCallback;
import app.media.callback.VolumeInfoCompat;
import app.os.receiver.IResultReceiver;
import app.os.receiver.ResultReceiver;

@RunWith(RobolectricTestRunner.class)
public class BinderCallbackTest {
    /**
     * Interface tokens written first in every transaction, one for each stub.
     */
    static final String CALLBACK = "android.support.v4.media.session.IMediaControllerCallback";
    static final String RECEIVER = "android.support.v4.os.IResultReceiver";

    final List<Object[]> events = new ArrayList<>();
    /** Held here: the stub keeps only a weak reference to it. */
    final ControllerCallback callback = new ControllerCallback() {
        @Override
        public void postEvent(int dataType, Object data, Bundle extras) {
            events.add(new Object[] {dataType, data, extras});
        }
    };
    /**
     * The stub's binder, transacted on directly, so no service or process boundary is involved.
     */
    final IBinder callbackBinder = callback.callbackStub.asBinder();

    static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("key", value);
        return bundle;
    }

    /** Sends one transaction with the interface token and what write puts after it. */
    static boolean send(IBinder binder, String descriptor, int code, Consumer<Parcel> write) throws Exception {
        // Both parcels are recycled in finally, so they go back to the pool even when transact
        // throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        write.accept(data);
        try {
            // Returns whether the stub handled the code.
            return binder.transact(code, data, reply, 0);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Asserts exactly one event and removes it, so each step starts from an empty list.
     */
    Object[] onlyEvent() {
        assertEquals(1, events.size());
        return events.remove(0);
    }

    @Test
    public void sessionEventReachesTheCallbackWithItsCodeAndData() throws Exception {
        // Code 1 is read as a string, a presence flag of 1 and a bundle, which arrive as event
        // type 1 with the string as data and the bundle as extras.
        send(callbackBinder, CALLBACK, 1, p -> {
            p.writeString("seek");
            p.writeInt(1);
            bundle("to").writeToParcel(p, 0);
        });
        Object[] event = onlyEvent();
        assertEquals(1, event[0]);
        assertEquals("seek", event[1]);
        assertEquals("to", ((Bundle) event[2]).getString("key"));
    }

    @Test
    public void eachTransactionMapsToItsEvent() throws Exception {
        // Transaction codes and event types differ. Code 2 with no payload becomes event 8, code 3
        // becomes 2, code 4 becomes 3 and code 8 becomes 4, while codes 5, 6, 7, 9, 11, 12 and 13
        // keep their numbers.
        send(callbackBinder, CALLBACK, 2, p -> { });
        assertEquals(8, onlyEvent()[0]);

        send(callbackBinder, CALLBACK, 3, p -> {
            p.writeInt(1);
            new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 42, 1f).build().writeToParcel(p, 0);
        });
        Object[] event = onlyEvent();
        assertEquals(2, event[0]);
        assertEquals(42, ((PlaybackStateCompat) event[1]).getPosition());

        send(callbackBinder, CALLBACK, 4, p -> {
            p.writeInt(1);
            new MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Song").build().writeToParcel(p, 0);
        });
        event = onlyEvent();
        assertEquals(3, event[0]);
        assertEquals("Song", ((MediaMetadataCompat) event[1]).getString(MediaMetadataCompat.METADATA_KEY_TITLE));

        // The queue is a typed list with no presence flag in front.
        send(callbackBinder, CALLBACK, 5, p -> p.writeTypedList(List.of(
                new MediaSessionCompat.QueueItem(new MediaDescriptionCompat.Builder().setMediaId("a").build(), 7))));
        event = onlyEvent();
        assertEquals(5, event[0]);
        assertEquals(7, ((List<MediaSessionCompat.QueueItem>) event[1]).get(0).getQueueId());

        send(callbackBinder, CALLBACK, 6, p -> {
            p.writeInt(1);
            TextUtils.writeToParcel("Queue", p, 0);
        });
        event = onlyEvent();
        assertEquals(6, event[0]);
        assertEquals("Queue", event[1].toString());

        send(callbackBinder, CALLBACK, 7, p -> {
            p.writeInt(1);
            bundle("extra").writeToParcel(p, 0);
        });
        event = onlyEvent();
        assertEquals(7, event[0]);
        assertEquals("extra", ((Bundle) event[1]).getString("key"));

        send(callbackBinder, CALLBACK, 8, p -> {
            p.writeInt(1);
            // The parceled volume info is turned into a VolumeInfoCompat whose five fields keep
            // the order written: 1, 3, 2, 15, 9.
            new ParcelableVolumeInfo(1, 3, 2, 15, 9).writeToParcel(p, 0);
        });
        event = onlyEvent();
        assertEquals(4, event[0]);
        VolumeInfoCompat volume = (VolumeInfoCompat) event[1];
        assertEquals(List.of(1, 3, 2, 15, 9), List.of(volume.volumeType, volume.audioStream, volume.controlType,
                volume.maxVolume, volume.currentVolume));

        send(callbackBinder, CALLBACK, 9, p -> p.writeInt(2));
        event = onlyEvent();
        assertEquals(List.of(9, 2), List.of(event[0], event[1]));

        // Code 10 posts no event.
        send(callbackBinder, CALLBACK, 10, p -> p.writeInt(1));
        assertTrue(events.isEmpty());

        // This int is read as a flag, so 5 arrives as true, while code 12 keeps its int 1 as a
        // number.
        send(callbackBinder, CALLBACK, 11, p -> p.writeInt(5));
        event = onlyEvent();
        assertEquals(List.of(11, true), List.of(event[0], event[1]));

        send(callbackBinder, CALLBACK, 12, p -> p.writeInt(1));
        event = onlyEvent();
        assertEquals(List.of(12, 1), List.of(event[0], event[1]));

        // Code 13 needs no payload and posts null data.
        send(callbackBinder, CALLBACK, 13, p -> { });
        event = onlyEvent();
        assertEquals(13, event[0]);
        assertNull(event[1]);
    }

    @Test
    public void zeroPresenceFlagGivesNullAndTheInterfaceQueryAnswersTheDescriptor() throws Exception {
        // A presence flag of 0 means nothing follows, so the data is null.
        send(callbackBinder, CALLBACK, 7, p -> p.writeInt(0));
        Object[] event = onlyEvent();
        assertEquals(7, event[0]);
        assertNull(event[1]);

        send(callbackBinder, CALLBACK, 8, p -> p.writeInt(0));
        assertNull(onlyEvent()[1]);

        Parcel reply = Parcel.obtain();
        // The interface query answers with the descriptor in the reply; the read position is
        // rewound first because writing left it at the end.
        assertTrue(callbackBinder.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals(CALLBACK, reply.readString());
        // Code 99 is not one the stub handles, so transact returns false.
        assertFalse(send(callbackBinder, CALLBACK, 99, p -> { }));
    }

    @Test
    public void resultReachesTheReceiverThroughItsHandler() throws Exception {
        List<String> results = new ArrayList<>();
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                results.add(resultCode + " " + resultData.getString("key"));
            }
        };
        // Payload: result code 7, presence flag 1, then the bundle.
        send(new ResultReceiver.ResultReceiverWrapper(receiver), RECEIVER, 1, p -> {
            p.writeInt(7);
            p.writeInt(1);
            bundle("done").writeToParcel(p, 0);
        });
        // Nothing yet: with a handler, the result is posted to the main looper and runs only when
        // the looper is idled.
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("7 done"), results);
    }

    @Test
    public void receiverWithoutHandlerGetsTheResultDirectlyAndAsInterfaceTellsLocalFromForeign() throws Exception {
        List<Object> results = new ArrayList<>();
        ResultReceiver.ResultReceiverWrapper wrapper = new ResultReceiver.ResultReceiverWrapper(new ResultReceiver(null) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                results.add(resultCode);
                results.add(resultData);
            }
        });
        // Code 3 with a presence flag of 0, so the bundle is null.
        send(wrapper, RECEIVER, 1, p -> {
            p.writeInt(3);
            p.writeInt(0);
        });
        // With no handler, the result arrives during the transact call itself, so no looper step
        // is needed.
        assertEquals(List.of(3), results.subList(0, 1));
        assertNull(results.get(1));

        // A stub's own binder resolves to the stub itself, a plain Binder to a proxy wrapping it,
        // and null to null.
        assertSame(wrapper, IResultReceiver.IResultReceiverStub.asInterface(wrapper));
        Binder foreign = new Binder();
        IResultReceiver proxy = IResultReceiver.IResultReceiverStub.asInterface(foreign);
        assertTrue(proxy instanceof IResultReceiver.IResultReceiverStub.IResultReceiverProxy);
        assertSame(foreign, proxy.asBinder());
        assertNull(IResultReceiver.IResultReceiverStub.asInterface(null));
    }
}
