package app.os.receiver;

import android.os.Bundle;
import android.os.Handler;

/**
 * Receives a result code and data sent through its ResultReceiverWrapper binder, on its handler's
 * thread when it has one.
 */
public class ResultReceiver {
    /**
     * With null, onReceiveResult runs at once on the thread that delivers the result.
     */
    public final Handler handler;

    public ResultReceiver(Handler handler) {
        this.handler = handler;
    }

    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    /**
     * Inner class, so it keeps this receiver reachable while it waits in the handler's queue.
     */
    public class ResultRunnable implements Runnable {
        public final int resultCode;
        public final Bundle resultData;

        public ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            onReceiveResult(resultCode, resultData);
        }
    }

    /**
     * The binder side of a receiver.
     */
    public static class ResultReceiverWrapper extends IResultReceiver.IResultReceiverStub {
        public final ResultReceiver receiver;

        public ResultReceiverWrapper(ResultReceiver receiver) {
            this.receiver = receiver;
        }
    }
}
