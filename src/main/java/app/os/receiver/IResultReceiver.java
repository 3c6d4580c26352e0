/*
 * Receives a result code and an optional Bundle from another process and hands them to a
 * ResultReceiver. The stub registers under a fixed descriptor; asInterface returns that local stub
 * when one is registered in this process and otherwise wraps the binder in IResultReceiverProxy.
 * Code 1 is the only transaction with a payload.
 */
package app.os.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    abstract  class IResultReceiverStub extends Binder implements IResultReceiver {

        @Override
        public IBinder asBinder() {
            return this;
        }

        public IResultReceiverStub() {
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }


        public static IResultReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns the local object, skipping Parcel marshalling, only when it implements
            // IResultReceiver; a remote or foreign binder gets a proxy.
            IInterface iin = obj.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (iin == null || !(iin instanceof IResultReceiver)) {
                return new IResultReceiverProxy(obj);
            }
            return (IResultReceiver) iin;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle resultData;
            if (code == 1) {
                data.enforceInterface("android.support.v4.os.IResultReceiver");
                int resultCode = data.readInt();
                // A nonzero flag int means a Bundle follows; 0 gives null resultData.
                if (data.readInt() != 0) {
                    resultData = Bundle.CREATOR.createFromParcel(data);
                } else {
                    resultData = null;
                }
                // deliver on the receiver's handler when it has one, otherwise directly
                ResultReceiver resultReceiver = ((ResultReceiver.ResultReceiverWrapper) this).receiver;
                // The cast requires this stub to be a ResultReceiverWrapper. When a handler is
                // set, delivery is posted to it and this call returns before the result is
                // handled.
                Handler handler = resultReceiver.handler;
                if (handler != null) {
                    handler.post(resultReceiver.new ResultRunnable(resultCode, resultData));
                } else {
                    resultReceiver.onReceiveResult(resultCode, resultData);
                }
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
        }

        public static class IResultReceiverProxy implements IResultReceiver {
            /**
             * The proxy only reports its remote binder from asBinder.
             */
            public IBinder remote;

            public IResultReceiverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override 
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
