/*
 * Defines a Binder IPC contract for a service with seven calls: reading info, version and
 * readiness, switching it on or off, starting an upgrade from a string and a CaptureSettings, and
 * attaching or detaching DfuCallback listeners. DfuStub is the receiving side: onTransact reads
 * arguments from the incoming Parcel by transaction code, calls the abstract method a subclass
 * supplies, and writes the result into the reply. DfuProxy is the calling side: each method
 * obtains two Parcels, writes an interface token and the arguments, calls transact on the held
 * IBinder, reads exception status and result, and recycles both Parcels. asInterface chooses
 * between a same-process implementation and a proxy, and ParcelHelper frames nullable Parcelables
 * with a leading int flag so both sides agree on the layout. Many Parcel and Binder operations go
 * through ReflectiveApiDispatcher and MethodInvoker with int keys instead of direct calls, and
 * many constants come from StringCodec decoders.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Parcelable;

/**
 * The seven abstract methods at the end are the operations both the stub and the proxy implement;
 * each declares RemoteException.
 */
public interface IDfuService extends IInterface {

    /**
     * Subclasses supply the seven operations; the stub only unpacks requests, calls them and packs
     * replies.
     */
    abstract class DfuStub extends Binder implements IDfuService {
        public DfuStub() {
            // Registers this object under a descriptor from StringCodec.decode1; onTransact
            // decodes with the same argument set, so the stub's registration and its own
            // descriptor handling use one string.
            this.attachInterface(this, StringCodec.decode1(-1484336830, 653069021, new byte[]{}, -1103582856, 183452836, false));
        }

        /**
         * A null binder gives null. Otherwise the binder is asked, through dispatcher key
         * decodedIntKey091, for a local interface under a fixed descriptor; a same-process
         * IDfuService is returned directly with no marshalling, and any other result gets wrapped
         * in a DfuProxy.
         */
        public static IDfuService asInterface(IBinder binder) throws Throwable {
            if (binder == null) {
                return null;
            }
            int decodedIntKey091 = ReflectiveApiDispatcher.decodedIntKey091;
            int argCount = Integer.parseInt("1");
            // argCount parses to 1, so the array has length 1 and the descriptor goes at index 0.
            Object[] args = new Object[((argCount > 0) ? 1 : 0)];
            args[Integer.parseInt("0")] = "com.realsil.sdk.dfu.IRealsilDfu";
            IInterface queryLocalInterface = (IInterface) ReflectiveApiDispatcher.invokeApi(binder, decodedIntKey091, args);
            // instanceof is false for null as well, so both a missing and a foreign local
            // interface fall through to the proxy.
            if (queryLocalInterface != null && (queryLocalInterface instanceof IDfuService)) {
                return (IDfuService) queryLocalInterface;
            }
            return new DfuProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                // Decoded again on every call; it is used both for the request check and as the
                // reply to the special code below.
                String descriptor = StringCodec.decode1(-1484336830, 653069021, new byte[]{}, -1103582856, 183452836, false);
                byte[] keyBytes = new byte[1];
                int noArgs = 0;
                keyBytes[0] = (byte) (-62);
                // Integer.parseInt throws NumberFormatException if the decoded text is not a
                // number; that exception leaves through rethrow$.
                int lowerValue = Integer.parseInt(StringCodec.decode2(keyBytes, 1944488736, 2006090799, false));
                // Codes inside the transaction range get the descriptor checked against the request
                if (code >= ((lowerValue > 0) ? 1 : 0)) {
                    // The upper bound is 16777215 when upperValue is at most 16777216, otherwise
                    // 16777216; codes above it skip the descriptor step.
                    int upperValue = Integer.parseInt(StringCodec.decode3(2091927952, new byte[]{}, -1843729483, false));
                    if (code <= ((upperValue <= 16777216) ? 16777215 : 16777216)) {
                        int decodedIntKey076 = ReflectiveApiDispatcher.decodedIntKey076;
                        // The array length is 0 or 1 and the descriptor index 0 or 1, both chosen
                        // from decoded numbers.
                        Object[] args = new Object[((Integer.parseInt(StringCodec.decode2(new byte[]{-62}, 1944488736, 2006090799, false)) > 0) ? 1 : 0)];
                        args[(Integer.parseInt(StringCodec.decode4(319546352, new byte[]{-92}, 1832775020, 2019804822, 1136841804, false)) > 1) ? 1 : 0] = descriptor;
                        // This call gets data and the descriptor and runs before any case reads an
                        // argument from data.
                        ReflectiveApiDispatcher.invokeApi(data, decodedIntKey076, args);
                    }
                }
                int interfaceValue = Integer.parseInt(StringCodec.decode5(-1994910599, 1936342590, 1663256146, new byte[]{}, 1855288339, false));
                // The compared code is 1598968901 or 1598968902 depending on interfaceValue; on a
                // match only the descriptor is written to reply and no abstract method is called.
                if (code == ((interfaceValue > 1598968901) ? 1598968902 : 1598968901)) {
                    MethodInvoker.invoke(reply, MethodInvoker.writeStringToken, new Object[]{descriptor});
                    return true;
                }
                // Codes 1 to 7 each map to one operation; the proxy must send the same number for
                // the same operation.
                switch (code) {
                    case 1:
                        // Reads a string, then an int presence flag with an optional
                        // CaptureSettings body, in that order; the proxy's startUpgrade writes
                        // them in the same order.
                        boolean startUpgrade = startUpgrade((String) MethodInvoker.invoke(data, MethodInvoker.readStringToken, new Object[0]), (CaptureSettings) ParcelHelper.readParcelable(data, CaptureSettings.CREATOR));
                        // Booleans cross the boundary as ints: true becomes 1, false becomes 0.
                        int upgradeResult = startUpgrade ? 1 : 0;
                        // Every case that replies makes this no-argument call on reply before
                        // writing its value, matching the proxy, which calls reply.readException()
                        // before reading the result.
                        ReflectiveApiDispatcher.invokeApi(reply, ReflectiveApiDispatcher.decodedIntKey059, new Object[0]);
                        MethodInvoker.invoke(reply, MethodInvoker.writeIntToken, new Object[]{Integer.valueOf(upgradeResult)});
                        return true;
                    case 2:
                        int intValue = ((Integer) MethodInvoker.invoke(data, MethodInvoker.readIntToken, new Object[0])).intValue();
                        // Any nonzero int counts as true, so 2 or -1 enable just as 1 does.
                        boolean enabled = setEnabled(intValue != 0);
                        int enabledResult = enabled ? 1 : 0;
                        ReflectiveApiDispatcher.invokeApi(reply, ReflectiveApiDispatcher.decodedIntKey059, new Object[0]);
                        MethodInvoker.invoke(reply, MethodInvoker.writeIntToken, new Object[]{Integer.valueOf(enabledResult)});
                        return true;
                    case 3:
                        boolean isReady = isReady();
                        int readyResult = isReady ? 1 : 0;
                        ReflectiveApiDispatcher.invokeApi(reply, ReflectiveApiDispatcher.decodedIntKey059, new Object[0]);
                        MethodInvoker.invoke(reply, MethodInvoker.writeIntToken, new Object[]{Integer.valueOf(readyResult)});
                        return true;
                    case 4:
                        // The version crosses unchanged as a raw int.
                        int version = getVersion();
                        ReflectiveApiDispatcher.invokeApi(reply, ReflectiveApiDispatcher.decodedIntKey059, new Object[0]);
                        MethodInvoker.invoke(reply, MethodInvoker.writeIntToken, new Object[]{Integer.valueOf(version)});
                        return true;
                    case 5:
                        TrackPoint info = getInfo();
                        ReflectiveApiDispatcher.invokeApi(reply, ReflectiveApiDispatcher.decodedIntKey059, new Object[0]);
                        // A null info is written as the single int 0; otherwise flag 1 is followed
                        // by the object written with flags 1.
                        ParcelHelper.writeParcelable(reply, info, 1);
                        return true;
                    case 6:
                        // The string is read first, then the binder, matching the proxy's
                        // writeString then writeStrongInterface.
                        String attachValue = (String) MethodInvoker.invoke(data, MethodInvoker.readStringToken, new Object[(Integer.parseInt(StringCodec.decode4(319546352, new byte[]{-92}, 1832775020, 2019804822, 1136841804, false)) > 1) ? 1 : 0]);
                        IBinder attachBinder = (IBinder) ReflectiveApiDispatcher.invokeApi(data, ReflectiveApiDispatcher.readStrongBinderKey, new Object[(Integer.parseInt(StringCodec.decode4(319546352, new byte[]{-92}, 1832775020, 2019804822, 1136841804, false)) > 1) ? 1 : 0]);
                        // The raw binder is turned into a DfuCallback by
                        // DfuCallback.Callback.asInterface before the subclass sees it.
                        boolean attached = attachCallback(attachValue, DfuCallback.Callback.asInterface(attachBinder));
                        int attachResult = attached ? 1 : 0;
                        ReflectiveApiDispatcher.invokeApi(reply, ReflectiveApiDispatcher.decodedIntKey059, new Object[0]);
                        MethodInvoker.invoke(reply, MethodInvoker.writeIntToken, new Object[]{Integer.valueOf(attachResult)});
                        return true;
                    case 7:
                        String detachValue = (String) MethodInvoker.invoke(data, MethodInvoker.readStringToken, new Object[(Integer.parseInt(StringCodec.decode4(319546352, new byte[]{-92}, 1832775020, 2019804822, 1136841804, false)) > 1) ? 1 : 0]);
                        IBinder detachBinder = (IBinder) ReflectiveApiDispatcher.invokeApi(data, ReflectiveApiDispatcher.readStrongBinderKey, new Object[(Integer.parseInt(StringCodec.decode4(319546352, new byte[]{-92}, 1832775020, 2019804822, 1136841804, false)) > 1) ? 1 : 0]);
                        detachCallback(detachValue, DfuCallback.Callback.asInterface(detachBinder));
                        // Detaching returns nothing, so unlike the other cases the reply gets only
                        // the dispatcher call, and the proxy reads only exception status.
                        int writeValue = Integer.parseInt(StringCodec.decode4(319546352, new byte[]{-92}, 1832775020, 2019804822, 1136841804, false));
                        ReflectiveApiDispatcher.invokeApi(reply, ReflectiveApiDispatcher.decodedIntKey059, new Object[(writeValue > 1) ? 1 : noArgs]);
                        return true;
                    default:
                        // Unknown codes go to Binder's default handling, which decides the boolean
                        // returned.
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable undeclared) {
                // rethrow$ never returns; its return type only lets it stand after throw so the
                // compiler accepts the branch as ending.
                throw rethrow$(undeclared);
            }
        }

        /**
         * T is inferred as RuntimeException at the call site and the cast is erased, so the
         * original Throwable is thrown as is, without wrapping, even if checked.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
            throw (T) e;
        }

        /**
         * Client-side implementation that turns each interface call into a transact on a remote
         * binder.
         */
        public static class DfuProxy implements IDfuService {
            /**
             * The remote object every transaction goes to; set once by the constructor.
             */
            public IBinder binder;

            public DfuProxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public int getVersion() {
                try {
                    int obtainParcel = MethodInvoker.obtainParcel;
                    int one = 1;
                    Parcel data = (Parcel) MethodInvoker.invoke(null, obtainParcel, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    Parcel reply = (Parcel) MethodInvoker.invoke(null, obtainParcel, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    try {
                        data.writeInterfaceToken(StringCodec.decode1(-918515094, 854324797, new byte[]{}, 79872777, 2099962592, false));
                        binder.transact(Integer.parseInt(StringCodec.decode5(-787551833, -298924950, 2002403891, new byte[]{}, -1810631847, false)) > 3 ? 4 : 3, data, reply,
                                Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1 ? 1 : 0);
                        // readException comes before readInt so a failure reported by the service
                        // is rethrown here instead of being read as a value.
                        reply.readException();
                        return reply.readInt();
                    } finally {
                        // The finally block recycles reply then data on both the normal and the
                        // exceptional path, after the return value has been read.
                        int recycle = MethodInvoker.recycleToken;
                        MethodInvoker.invoke(reply, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                        MethodInvoker.invoke(data, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) <= 1) ? 0 : one]);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public boolean isReady() {
                try {
                    int obtainParcel = MethodInvoker.obtainParcel;
                    int one = 1;
                    Parcel data = (Parcel) MethodInvoker.invoke(null, obtainParcel, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    Parcel reply = (Parcel) MethodInvoker.invoke(null, obtainParcel, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    int readInt;
                    try {
                        data.writeInterfaceToken(StringCodec.decode1(-918515094, 854324797, new byte[]{}, 79872777, 2099962592, false));
                        // The code is 2 or 3 here, chosen from a decoded number; the stub handles
                        // readiness at case 3.
                        binder.transact(Integer.parseInt(StringCodec.decode7(new byte[]{-1}, 1925403855, -1472607581, 1503777679, false)) > 2 ? 3 : 2, data, reply,
                                Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1 ? 1 : 0);
                        reply.readException();
                        readInt = reply.readInt();
                    } catch (Throwable e) {
                        int recycle = MethodInvoker.recycleToken;
                        MethodInvoker.invoke(reply, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                        MethodInvoker.invoke(data, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) <= 1) ? 0 : one]);
                        throw e;
                    }
                    // The reply int is mapped to a boolean in two steps: zero or nonzero picks a
                    // branch, and the branch's value comes from comparing a decoded number.
                    boolean z = readInt != 0
                            ? Integer.parseInt(StringCodec.decode8(-877631126, -307757666, new byte[]{96}, -1900992992, false)) > 0
                            : Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1;
                    int recycle = MethodInvoker.recycleToken;
                    MethodInvoker.invoke(reply, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    MethodInvoker.invoke(data, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) <= 1) ? 0 : one]);
                    return z;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            // Transaction 5 of the stub: the service's info, as a TrackPoint or null
            @Override
            public TrackPoint getInfo() {
                try {
                    // Unlike the other proxy methods, this one calls Parcel and transact directly,
                    // with fixed code 5 and flags 0.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(StringCodec.decode1(-918515094, 854324797, new byte[]{}, 79872777, 2099962592, false));
                        binder.transact(5, data, reply, 0);
                        reply.readException();
                        // A leading 0 in the reply gives null; otherwise TrackPoint.CREATOR builds
                        // the object from the rest of the reply.
                        return (TrackPoint) ParcelHelper.readParcelable(reply, TrackPoint.CREATOR);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }
            /**
             * The interface token is written in its own try so that a failure there recycles both
             * Parcels before the boolean is even encoded.
             */
            @Override
            public boolean setEnabled(boolean enabled) {
                try {
                    int obtainParcel = MethodInvoker.obtainParcel;
                    int one = 1;
                    Parcel data = (Parcel) MethodInvoker.invoke(null, obtainParcel, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    Parcel reply = (Parcel) MethodInvoker.invoke(null, obtainParcel, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    try {
                        data.writeInterfaceToken(StringCodec.decode1(-918515094, 854324797, new byte[]{}, 79872777, 2099962592, false));
                    } catch (Throwable e) {
                        int recycle = MethodInvoker.recycleToken;
                        MethodInvoker.invoke(reply, recycle, new Object[0]);
                        MethodInvoker.invoke(data, recycle, new Object[0]);
                        throw e;
                    }
                    // The one-byte array is reused as the key for whichever decoder the branch
                    // calls; 96 goes to decode8 and 53 to decode6, the same pairs used elsewhere
                    // in the proxy.
                    byte[] bArr = new byte[1];
                    int enabledValue;
                    // The boolean is encoded as an int by comparing decoded numbers rather than by
                    // writing 1 or 0 directly.
                    if (enabled) {
                        bArr[0] = 96;
                        if (Integer.parseInt(StringCodec.decode8(-877631126, -307757666, bArr, -1900992992, false)) <= 0) {
                            enabledValue = 0;
                        } else {
                            enabledValue = 1;
                        }
                    } else {
                        bArr[0] = 53;
                        if (Integer.parseInt(StringCodec.decode6(118319067, -1271302241, bArr, false)) <= 1) {
                            enabledValue = 0;
                        } else {
                            enabledValue = 1;
                        }
                    }
                    int readInt;
                    try {
                        data.writeInt(enabledValue);
                        // The code is 2 when the decoded number is at most 3, otherwise 3; the
                        // stub handles setEnabled at case 2.
                        binder.transact(Integer.parseInt(StringCodec.decode9(1447833092, 1555850835, -503921037, new byte[]{-127}, false)) <= 3 ? 2 : 3, data, reply,
                                Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1 ? 1 : 0);
                        reply.readException();
                        readInt = reply.readInt();
                    } catch (Throwable e) {
                        int recycle = MethodInvoker.recycleToken;
                        MethodInvoker.invoke(reply, recycle, new Object[0]);
                        MethodInvoker.invoke(data, recycle, new Object[0]);
                        throw e;
                    }
                    // Decodes the reply int the same way isReady does.
                    boolean z2 = readInt != 0
                            ? Integer.parseInt(StringCodec.decode8(-877631126, -307757666, new byte[]{96}, -1900992992, false)) > 0
                            : Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1;
                    int recycle = MethodInvoker.recycleToken;
                    MethodInvoker.invoke(reply, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    MethodInvoker.invoke(data, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) <= 1) ? 0 : one]);
                    return z2;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public boolean startUpgrade(String value, CaptureSettings captureSettings) {
                try {
                    int obtainParcel = MethodInvoker.obtainParcel;
                    int one = 1;
                    Parcel data = (Parcel) MethodInvoker.invoke(null, obtainParcel, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    Parcel reply = (Parcel) MethodInvoker.invoke(null, obtainParcel, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    int readInt;
                    try {
                        data.writeInterfaceToken(StringCodec.decode1(-918515094, 854324797, new byte[]{}, 79872777, 2099962592, false));
                        data.writeString(value);
                        // Passes flags 0 or 1, from a decoded number, to the settings' own write.
                        ParcelHelper.writeParcelable(data, captureSettings,
                                Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1 ? 1 : 0);
                        // The code is 0 or 1 from a decoded number; the stub's startUpgrade is
                        // case 1.
                        binder.transact(Integer.parseInt(StringCodec.decode8(-877631126, -307757666, new byte[]{96}, -1900992992, false)) > 0 ? 1 : 0, data, reply,
                                Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1 ? 1 : 0);
                        reply.readException();
                        readInt = reply.readInt();
                    } catch (Throwable e) {
                        int recycle = MethodInvoker.recycleToken;
                        // On failure reply and data are both recycled before rethrowing, so
                        // neither Parcel is left unrecycled.
                        MethodInvoker.invoke(reply, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) <= 1) ? 0 : one]);
                        MethodInvoker.invoke(data, recycle, new Object[0]);
                        throw e;
                    }
                    boolean z = readInt != 0
                            ? Integer.parseInt(StringCodec.decode8(-877631126, -307757666, new byte[]{96}, -1900992992, false)) > 0
                            : Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1;
                    int recycle = MethodInvoker.recycleToken;
                    MethodInvoker.invoke(reply, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    MethodInvoker.invoke(data, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) <= 1) ? 0 : one]);
                    return z;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public boolean attachCallback(String value, DfuCallback dfuCallback) {
                try {
                    int obtainParcel = MethodInvoker.obtainParcel;
                    int one = 1;
                    Parcel data = (Parcel) MethodInvoker.invoke(null, obtainParcel, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    Parcel reply = (Parcel) MethodInvoker.invoke(null, obtainParcel, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    int readInt;
                    try {
                        data.writeInterfaceToken(StringCodec.decode1(-918515094, 854324797, new byte[]{}, 79872777, 2099962592, false));
                        data.writeString(value);
                        data.writeStrongInterface(dfuCallback);
                        // Fixed code 6, matching the stub's attach case.
                        binder.transact(6, data, reply,
                                Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1 ? 1 : 0);
                        reply.readException();
                        readInt = reply.readInt();
                    } catch (Throwable e) {
                        int recycle = MethodInvoker.recycleToken;
                        MethodInvoker.invoke(reply, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                        MethodInvoker.invoke(data, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) <= 1) ? 0 : one]);
                        throw e;
                    }
                    boolean z = readInt != 0
                            ? Integer.parseInt(StringCodec.decode8(-877631126, -307757666, new byte[]{96}, -1900992992, false)) > 0
                            : Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1;
                    int recycle = MethodInvoker.recycleToken;
                    MethodInvoker.invoke(reply, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    MethodInvoker.invoke(data, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) <= 1) ? 0 : one]);
                    return z;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public void detachCallback(String value, DfuCallback dfuCallback) {
                try {
                    int obtainParcel = MethodInvoker.obtainParcel;
                    int one = 1;
                    Parcel data = (Parcel) MethodInvoker.invoke(null, obtainParcel, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    Parcel reply = (Parcel) MethodInvoker.invoke(null, obtainParcel, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                    try {
                        data.writeInterfaceToken(StringCodec.decode1(-918515094, 854324797, new byte[]{}, 79872777, 2099962592, false));
                        data.writeString(value);
                        data.writeStrongInterface(dfuCallback);
                        binder.transact(7, data, reply,
                                Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1 ? 1 : 0);
                        // Only exception status is read; a remote failure surfaces here and the
                        // finally block still recycles both Parcels.
                        reply.readException();
                    } finally {
                        int recycle = MethodInvoker.recycleToken;
                        MethodInvoker.invoke(reply, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) > 1) ? 1 : 0]);
                        MethodInvoker.invoke(data, recycle, new Object[(Integer.parseInt(StringCodec.decode6(118319067, -1271302241, new byte[]{53}, false)) <= 1) ? 0 : one]);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, so passing this proxy back over Binder sends
                // the original reference, not the proxy.
                return binder;
            }

            private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
                throw (T) e;
            }
        }

    }

    /**
     * May be null, since the reply carries a presence flag that can be 0.
     */
    TrackPoint getInfo() throws RemoteException;

    /**
     * Returned unchanged from the service's int.
     */
    int getVersion() throws RemoteException;

    /**
     * True when the service reports ready.
     */
    boolean isReady() throws RemoteException;

    /**
     * Sends the switch as an int and returns the service's boolean answer.
     */
    boolean setEnabled(boolean enabled) throws RemoteException;

    /**
     * The settings may be null; they are then sent as the single int 0.
     */
    boolean startUpgrade(String value, CaptureSettings captureSettings) throws RemoteException;

    /**
     * Registers a callback under the given string; the service's boolean result is returned.
     */
    boolean attachCallback(String value, DfuCallback dfuCallback) throws RemoteException;

    /**
     * Unregisters a callback; only a remote exception reports a failure.
     */
    void detachCallback(String value, DfuCallback dfuCallback) throws RemoteException;

    /**
     * Shared framing for nullable Parcelables used by both stub and proxy; each object is one int
     * flag followed by the object only when the flag is nonzero.
     */
    abstract class ParcelHelper {
        /**
         * Delegates to writeNullableParcelable with the same arguments.
         */
        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) throws Throwable {
            writeNullableParcelable(parcel, parcelable, flags);
        }

        /**
         * Delegates to readParcelableImpl; the result needs a cast by the caller.
         */
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) throws Throwable {
            return readParcelableImpl(parcel, creator);
        }

        // Writes a presence flag, followed by the parcelable itself when it is not null
        public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable, int flags) throws Throwable {
            if (parcelable != null) {
                // present and flagCount both parse to 1, so a one-element array carries the flag
                // 1.
                int present = Integer.parseInt("1");
                int flagCount = Integer.parseInt("1");
                Object[] flagArgs = new Object[((flagCount > 0) ? 1 : 0)];
                flagArgs[Integer.parseInt("0")] = present;
                MethodInvoker.invoke(parcel, MethodInvoker.writeIntToken, flagArgs);
                int decodedIntKey009 = ReflectiveApiDispatcher.decodedIntKey009;
                int writeCount = Integer.parseInt("2");
                // writeCount parses to 2, so the array has length 2 and holds the parcel and the
                // flags, passed to the parcelable through dispatcher key decodedIntKey009.
                Object[] writeArgs = new Object[((writeCount > 1) ? 2 : 1)];
                writeArgs[Integer.parseInt("0")] = parcel;
                writeArgs[Integer.parseInt("1")] = flags;
                ReflectiveApiDispatcher.invokeApi(parcelable, decodedIntKey009, writeArgs);
                return;
            }
            // A null parcelable writes only the int 0, so the reader stops after the flag and
            // returns null.
            int absent = Integer.parseInt("0");
            int absentCount = Integer.parseInt("1");
            Object[] absentArgs = new Object[((absentCount > 0) ? 1 : 0)];
            absentArgs[Integer.parseInt("0")] = absent;
            MethodInvoker.invoke(parcel, MethodInvoker.writeIntToken, absentArgs);
        }

        public static Object readParcelableImpl(Parcel parcel, Parcelable.Creator creator) throws Throwable {
            // readCount parses to 0, so the int is read with an empty argument array.
            int readIntToken = MethodInvoker.readIntToken;
            int readCount = Integer.parseInt("0");
            Object[] readArgs = new Object[((readCount > 1) ? 1 : 0)];
            // Example: a stream starting with 1 passes the parcel to the creator through key
            // decodedIntKey095; a stream starting with 0 returns null after consuming only that
            // int.
            if (((Integer) MethodInvoker.invoke(parcel, readIntToken, readArgs)).intValue() != 0) {
                int decodedIntKey095 = ReflectiveApiDispatcher.decodedIntKey095;
                int createCount = Integer.parseInt("1");
                Object[] createArgs = new Object[((createCount > 0) ? 1 : 0)];
                createArgs[Integer.parseInt("0")] = parcel;
                return ReflectiveApiDispatcher.invokeApi(creator, decodedIntKey095, createArgs);
            }
            return null;
        }
    }
}
