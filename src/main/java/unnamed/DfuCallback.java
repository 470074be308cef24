/*
 * Callback is the receiving side: onTransact unpacks each incoming parcel and calls the matching
 * abstract method. Proxy is the sending side: it packs the same fields into a parcel and passes it
 * through the remote binder. The transaction code and the write order in Proxy must match the read
 * order in onTransact, or values arrive shifted or the interface check fails.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// The DFU service's calls back to its client, in the AIDL shape of IDfuService: IDfuService.attachCallback sends
// it as a binder and the service side turns the binder back into a DfuCallback with Callback.asInterface.
public interface DfuCallback extends IInterface {
    void onProgressChanged(TransferProgress progress) throws RemoteException;

    void onCountChanged(int count) throws RemoteException;

    void onModeChanged(int mode) throws RemoteException;

    abstract class Callback extends Binder implements DfuCallback {
        /**
         * Both sides write or check this descriptor, so sender and receiver must resolve to the
         * same interface name.
         */
        static final String DESCRIPTOR = DfuCallback.class.getName();
        /**
         * Codes start at FIRST_CALL_TRANSACTION and rise by one per method. Renumbering only one
         * side routes calls to the wrong method.
         */
        static final int TRANSACTION_onProgressChanged = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onCountChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onModeChanged = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Callback() {
            // Registering this object under the descriptor is what lets queryLocalInterface find
            // it when the binder stays in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static DfuCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the same process the stub itself is returned and calls run directly, with no
            // parcels. Across processes a Proxy wraps the binder.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DfuCallback) {
                return (DfuCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION answers with the descriptor. Unknown codes fall to Binder's
            // default handling, which reports them as unhandled.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onProgressChanged:
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int of 0 means the progress was null. Any other value means a
                    // TransferProgress follows in the parcel, matching the flag that Proxy writes.
                    onProgressChanged(data.readInt() != 0 ? TransferProgress.CREATOR.createFromParcel(data) : null);
                    // Writing no exception lets the sender's readException return normally.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCountChanged:
                    data.enforceInterface(DESCRIPTOR);
                    onCountChanged(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onModeChanged:
                    data.enforceInterface(DESCRIPTOR);
                    onModeChanged(data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements DfuCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onProgressChanged(TransferProgress progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The presence flag comes before the object, so the receiver knows whether to
                    // read a TransferProgress at all.
                    if (progress != null) {
                        data.writeInt(1);
                        progress.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_onProgressChanged, data, reply, 0);
                    // readException rethrows on this side any exception the receiver wrote into
                    // the reply.
                    reply.readException();
                } finally {
                    // Both obtained parcels are recycled in finally, so they are returned to the
                    // pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCountChanged(int count) throws RemoteException {
                sendInt(TRANSACTION_onCountChanged, count);
            }

            @Override
            public void onModeChanged(int mode) throws RemoteException {
                sendInt(TRANSACTION_onModeChanged, mode);
            }

            /**
             * The count and mode calls share this layout: the interface token, then one int, under
             * the given transaction code.
             */
            private void sendInt(int code, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
