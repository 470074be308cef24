/*
 * Binds to the bundled DfuService, turns the returned binder into an IDfuService and registers one
 * callback object that forwards progress, count and mode updates to a FrameBase listener. The
 * static start method runs first: it rejects null arguments, checks that the service resolves
 * through the PackageManager and only then calls bindService, whose outcome arrives later in
 * onServiceConnected. The service field is the shared state: it is set on connect, cleared on
 * disconnect or unbind, and each wrapper method (startTransfer, getState, isServiceReady,
 * setPaused) returns a fallback value while it is null. close clears the listener before
 * unbinding, so no further events reach it and no automatic rebind follows a disconnect.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.realsil.sdk.dfu.DfuService;

import java.util.List;

public final class DfuServiceConnector {
    /**
     * Null until onServiceConnected obtains a non-null interface; set back to null by
     * onServiceDisconnected and by unbind. Wrappers copy it into a local once, so a concurrent
     * clear does not change which instance one call uses.
     */
    public IDfuService service;
    public Context context;
    /**
     * May become null at any time through close or finalize, which is why every forwarding path
     * checks it before use.
     */
    public FrameBase listener;
    public BluetoothAdapter bluetoothAdapter;

    /**
     * This same instance is passed to attachCallback and to both detachCallback calls, so
     * detaching refers to the object that was registered. Each handler drops the event when the
     * listener is null, so events that still arrive after close are ignored.
     */
    public final DfuCallback.Callback serviceCallback = new DfuCallback.Callback() {
        @Override
        public void onProgressChanged(TransferProgress progress) {
            if (DfuServiceConnector.this.listener != null) {
                DfuServiceConnector.this.listener.setToken(progress);
            }
        }

        @Override
        public void onCountChanged(int count) {
            if (DfuServiceConnector.this.listener != null) {
                DfuServiceConnector.this.listener.setCount(count);
            }
        }

        @Override
        public void onModeChanged(int mode) {
            if (DfuServiceConnector.this.listener != null) {
                DfuServiceConnector.this.listener.setMode(mode);
            }
        }
    };

    /**
     * Also used as the lock object in unbind.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the whole handler so any throwable, checked or not, leaves through sneakyThrow
            // unchanged instead of being wrapped.
            try {
                // Builds one log line of four pieces (a prefix, a value read from the
                // ComponentName, a separator and a second value read from it) by calling append
                // through ReflectiveInvoker, then converting to a String and logging it at error
                // level.
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(1714703091, 699045850, new byte[]{}, -159288829, 618450053, false);
                int append = ReflectiveInvoker.opCodeAppend;
                // The array length and the slot index are each chosen by comparing an integer
                // parsed from a decoded string, so the one-element, index-zero layout that append
                // needs depends on those parsed values.
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-823550306, new byte[]{-30}, 1102786556, 770021982, 1930686834, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(319370203, 1008902364, new byte[]{}, 1726971879, false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, append, prefixArgs);
                // Reads the first value from the ComponentName through ReflectiveCallDispatcher,
                // with an argument array sized by the same parsed comparison.
                String firstComponentValue = (String) ReflectiveCallDispatcher.invoke(name, ReflectiveCallDispatcher.opCode024, new Object[Integer.parseInt(StringDecoder.decode(319370203, 1008902364, new byte[]{}, 1726971879, false)) > 1 ? 1 : 0]);
                Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decode(-823550306, new byte[]{-30}, 1102786556, 770021982, 1930686834, false)) > 0 ? 1 : 0];
                firstArgs[Integer.parseInt(StringDecoder.decode(319370203, 1008902364, new byte[]{}, 1726971879, false)) > 1 ? 1 : 0] = firstComponentValue;
                StringBuilder withFirst = (StringBuilder) ReflectiveInvoker.invoke(withPrefix, append, firstArgs);
                String separator = StringDecoder.decode(new byte[]{}, -1731425840, -122331326, -285502937, 459802274, false);
                Object[] separatorArgs = new Object[Integer.parseInt(StringDecoder.decode(-823550306, new byte[]{-30}, 1102786556, 770021982, 1930686834, false)) > 0 ? 1 : 0];
                separatorArgs[Integer.parseInt(StringDecoder.decode(319370203, 1008902364, new byte[]{}, 1726971879, false)) > 1 ? 1 : 0] = separator;
                StringBuilder withSeparator = (StringBuilder) ReflectiveInvoker.invoke(withFirst, append, separatorArgs);
                // The second ComponentName value comes from a different dispatcher,
                // ReflectiveApiDispatcher, keyed by decodedIntKey158.
                String secondComponentValue = (String) ReflectiveApiDispatcher.invokeApi(name, ReflectiveApiDispatcher.decodedIntKey158, new Object[Integer.parseInt(StringDecoder.decode(319370203, 1008902364, new byte[]{}, 1726971879, false)) > 1 ? 1 : 0]);
                Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decode(-823550306, new byte[]{-30}, 1102786556, 770021982, 1930686834, false)) > 0 ? 1 : 0];
                secondArgs[Integer.parseInt(StringDecoder.decode(319370203, 1008902364, new byte[]{}, 1726971879, false)) > 1 ? 1 : 0] = secondComponentValue;
                Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withSeparator, append, secondArgs), ReflectiveInvoker.opCodeToString, new Object[0]));
                // Converts the raw binder into the IDfuService interface; the null check below
                // decides between registering the callback and binding again.
                DfuServiceConnector.this.service = IDfuService.DfuStub.asInterface(service);
                if (DfuServiceConnector.this.service != null) {
                    try {
                        // Registers serviceCallback under a decoded key string. On true the
                        // listener is told the connection succeeded and receives this connector;
                        // on false the connection is logged and torn down, and the listener is not
                        // told.
                        if (DfuServiceConnector.this.service.attachCallback(StringDecoder.decode(638619698, 2047431164, 11638562, new byte[]{}, false), DfuServiceConnector.this.serviceCallback)) {
                            if (DfuServiceConnector.this.listener != null) {
                                DfuServiceConnector.this.listener.apply(true, DfuServiceConnector.this);
                            }
                        } else {
                            Logger3.info(StringDecoder.decode(207591282, -345276641, new byte[]{}, -1386361401, -1992250576, false));
                            DfuServiceConnector.this.unbind();
                        }
                    } catch (RemoteException e) {
                        Logger3.verbose((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.opCodeGetMessage, new Object[0]));
                        DfuServiceConnector.this.unbind();
                    }
                } else {
                    // With no usable interface, the listener gets a false result, then bindService
                    // is called again, so a persistently null interface leads to repeated bind
                    // attempts.
                    if (DfuServiceConnector.this.listener != null) {
                        DfuServiceConnector.this.listener.apply(false, DfuServiceConnector.this);
                    }
                    Logger3.error(StringDecoder.decode(-1248684307, 1702970561, new byte[]{}, 1364765772, false));
                    DfuServiceConnector.this.bindService();
                }
            } catch (Throwable thrown) {
                // Rethrows the caught throwable as it is; the returned RuntimeException only lets
                // the compiler accept the throw statement.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                boolean DfuState = false;
                // The decoded message is logged before any cleanup happens.
                Logger3.info(StringDecoder.decode(269960025, -62228953, 365989790, new byte[]{}, -840529393, false));
                try {
                    // Detaches the callback only if the interface is still set; a RemoteException
                    // here is only logged, so cleanup carries on.
                    if (DfuServiceConnector.this.service != null) {
                        DfuServiceConnector.this.service.detachCallback(StringDecoder.decode(638619698, 2047431164, 11638562, new byte[]{}, false), DfuServiceConnector.this.serviceCallback);
                    }
                } catch (RemoteException e) {
                    Logger3.verbose((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.opCodeGetMessage, new Object[Integer.parseInt(StringDecoder.decode(319370203, 1008902364, new byte[]{}, 1726971879, false)) > 1 ? 1 : 0]));
                }
                // Cleared before the listener hears about it, so any wrapper called from inside
                // apply already sees the disconnected state.
                DfuServiceConnector.this.service = null;
                if (DfuServiceConnector.this.listener != null) {
                    // The flag passed to apply is the false default unless the parsed comparison
                    // turns it to true, and the connector argument is null. Rebinding happens only
                    // while a listener is set, so a connector closed through close is not rebound.
                    DfuServiceConnector.this.listener.apply(Integer.parseInt(StringDecoder.decode(319370203, 1008902364, new byte[]{}, 1726971879, false)) > 1 ? true : DfuState, null);
                    DfuServiceConnector.this.bindService();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // The cast to T is unchecked and erased at run time, so the original throwable, checked or
        // not, propagates without being wrapped or declared.
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Only stores state and takes the default Bluetooth adapter; no binding happens until
     * bindService.
     */
    public DfuServiceConnector(Context context, FrameBase listener) {
        this.context = context;
        this.listener = listener;
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Returns false when context or listener is null, or when the service does not resolve (after
     * a warning). Otherwise it returns the result of bindService. The connector itself is not
     * returned; the caller receives it later through listener.apply(true, connector).
     */
    public static boolean start(Context context, FrameBase listener) {
        boolean started = false;
        if (context == null || listener == null) {
            return started;
        }
        DfuServiceConnector connectorProxy = new DfuServiceConnector(context, listener);
        if (connectorProxy.hasDfuServiceDeclared(context)) {
            return connectorProxy.bindService();
        }
        Logger3.warn("please declare com.realsil.sdk.dfu.DfuService in your AndroidManifest.xml");
        return started;
    }

    /**
     * Returns the immediate result of Context.bindService, which only says whether binding was
     * started; success or failure of the connection arrives later through serviceConnection.
     */
    public boolean bindService() {
        try {
            boolean fallbackResult = true;
            try {
                Logger3.error(StringDecoder.decode(new byte[]{}, 730606920, -1440658006, -186474270, -220557556, false));
                // An explicit intent naming DfuService, with the IDfuService class name as its
                // action.
                Intent intent = new Intent(this.context, DfuService.class);
                intent.setAction(IDfuService.class.getName());
                // BIND_AUTO_CREATE or no flags is chosen by a parsed comparison.
                return this.context.bindService(intent, this.serviceConnection, Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? Context.BIND_AUTO_CREATE : 0);
            } catch (Exception e) {
                // On any exception the decoded message and the exception's message are appended
                // through ReflectiveInvoker and logged at verbose level.
                StringBuilder builder = new StringBuilder();
                String errorMsg = StringDecoder.decode(-475010760, 203840896, new byte[]{}, -392324307, false);
                int append = ReflectiveInvoker.opCodeAppend;
                Object[] msgArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                msgArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = errorMsg;
                StringBuilder withMsg = (StringBuilder) ReflectiveInvoker.invoke(builder, append, msgArgs);
                String exceptionMsg = (String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.opCodeGetMessage, new Object[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0]);
                Object[] exceptionArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                exceptionArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = exceptionMsg;
                Logger3.verbose((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withMsg, append, exceptionArgs), ReflectiveInvoker.opCodeToString, new Object[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0]));
                // The return value is false or fallbackResult (true), chosen by the parsed
                // comparison.
                return Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) <= 1 ? false : fallbackResult;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The listener is dropped first so that callbacks and onServiceDisconnected stop forwarding
     * and rebinding during teardown. The result of isServiceReady is discarded, and unbind then
     * detaches and releases the binding if a service is held.
     */
    public void close() {
        this.listener = null;
        isServiceReady();
        this.unbind();
    }

    /**
     * Forwards settings to startUpgrade under a decoded key and returns its boolean. With no
     * service it warns and returns the fallback, which is false unless the parsed comparison
     * yields true; a RemoteException returns the same fallback after logging.
     */
    public boolean startTransfer(CaptureSettings settings) {
        try {
            IDfuService dfuService = this.service;
            boolean started = false;
            if (dfuService == null) {
                Logger3.warn(StringDecoder.decode(new byte[]{}, 1040840637, -665425849, 1166546128, false));
                return Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? true : started;
            }
            try {
                return dfuService.startUpgrade(StringDecoder.decode(1115819425, -709093950, -422598309, new byte[]{}, 582478656, false), settings);
            } catch (RemoteException e) {
                StringBuilder builder = new StringBuilder();
                String localMsg = StringDecoder.decode(1986326464, new byte[]{}, -720090419, false);
                int append = ReflectiveInvoker.opCodeAppend;
                Object[] msgArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                msgArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = localMsg;
                StringBuilder withMsg = (StringBuilder) ReflectiveInvoker.invoke(builder, append, msgArgs);
                // A new Throwable captures the stack of this call site; its string form, obtained
                // through a static ReflectiveInvoker call with a null target, is what gets
                // appended to the log line.
                Throwable localThrow = new Throwable();
                int stackTrace = ReflectiveInvoker.opCodeThrowableToString;
                Object[] throwArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                throwArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = localThrow;
                String localStack = (String) ReflectiveInvoker.invoke(null, stackTrace, throwArgs);
                Object[] stackArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                stackArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = localStack;
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withMsg, append, stackArgs), ReflectiveInvoker.opCodeToString, new Object[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0]));
                return Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? true : started;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns whatever dfuService.getVersion() reports. With no service, or on a RemoteException,
     * it returns STATE_INTERNAL_ERROR (-1), or -2 when the parsed value is at most -2.
     */
    public int getState() {
        try {
            int one = 1;
            IDfuService dfuService = this.service;
            int STATE_INTERNAL_ERROR = -1;
            if (dfuService == null) {
                Logger3.warn(StringDecoder.decode(new byte[]{}, 1040840637, -665425849, 1166546128, false));
                return Integer.parseInt(StringDecoder.decode(314904409, -616982735, new byte[]{2, 25}, false)) <= -2 ? -2 : STATE_INTERNAL_ERROR;
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                return dfuService.getVersion();
            } catch (RemoteException e) {
                // Same logging pattern as startTransfer, at verbose level; the size of the last
                // argument array is chosen between 0 and one by the parsed comparison.
                StringBuilder builder = new StringBuilder();
                String localMsg = StringDecoder.decode(1986326464, new byte[]{}, -720090419, false);
                int append = ReflectiveInvoker.opCodeAppend;
                Object[] msgArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                msgArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = localMsg;
                StringBuilder withMsg = (StringBuilder) ReflectiveInvoker.invoke(builder, append, msgArgs);
                Throwable localThrow = new Throwable();
                int stackTrace = ReflectiveInvoker.opCodeThrowableToString;
                Object[] throwArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                throwArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = localThrow;
                String localStack = (String) ReflectiveInvoker.invoke(null, stackTrace, throwArgs);
                int appendStack = ReflectiveInvoker.opCodeAppend;
                Object[] stackArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                stackArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = localStack;
                Logger3.verbose((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withMsg, appendStack, stackArgs), ReflectiveInvoker.opCodeToString, new Object[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) <= 1 ? 0 : one]));
                return Integer.parseInt(StringDecoder.decode(314904409, -616982735, new byte[]{2, 25}, false)) <= -2 ? -2 : STATE_INTERNAL_ERROR;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns dfuService.isReady(). With no service it logs at info rather than warn level and
     * returns the boolean fallback, which is also what a RemoteException yields.
     */
    public boolean isServiceReady() {
        try {
            IDfuService dfuService = this.service;
            boolean ready = false;
            if (dfuService == null) {
                Logger3.info(StringDecoder.decode(new byte[]{}, 1040840637, -665425849, 1166546128, false));
                return Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? true : ready;
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                return dfuService.isReady();
            } catch (RemoteException e) {
                StringBuilder builder = new StringBuilder();
                String localMsg = StringDecoder.decode(1986326464, new byte[]{}, -720090419, false);
                int append = ReflectiveInvoker.opCodeAppend;
                Object[] msgArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                msgArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = localMsg;
                StringBuilder withMsg = (StringBuilder) ReflectiveInvoker.invoke(builder, append, msgArgs);
                Throwable localThrow = new Throwable();
                int stackTrace = ReflectiveInvoker.opCodeThrowableToString;
                Object[] throwArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                throwArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = localThrow;
                String localStack = (String) ReflectiveInvoker.invoke(null, stackTrace, throwArgs);
                int appendStack = ReflectiveInvoker.opCodeAppend;
                Object[] stackArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                stackArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = localStack;
                Logger3.verbose((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withMsg, appendStack, stackArgs), ReflectiveInvoker.opCodeToString, new Object[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0]));
                return Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? true : ready;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes enabled to the remote setEnabled and returns its result, with the same null and
     * RemoteException fallbacks as the other wrappers.
     */
    public boolean setPaused(boolean enabled) {
        try {
            IDfuService dfuService = this.service;
            boolean result = false;
            if (dfuService == null) {
                Logger3.warn(StringDecoder.decode(new byte[]{}, 1040840637, -665425849, 1166546128, false));
                return Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? true : result;
            }
            try {
                Logger3.info(StringDecoder.decode(1072442021, 2125874035, -1797599403, new byte[]{}, -66152547, false));
                // Reads this.service again rather than the local copy checked above.
                return this.service.setEnabled(enabled);
            } catch (RemoteException e) {
                StringBuilder builder = new StringBuilder();
                String setEnableError = StringDecoder.decode(1986326464, new byte[]{}, -720090419, false);
                int append = ReflectiveInvoker.opCodeAppend;
                Object[] msgArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                msgArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = setEnableError;
                StringBuilder withMsg = (StringBuilder) ReflectiveInvoker.invoke(builder, append, msgArgs);
                Throwable throwable = new Throwable();
                int stackTrace = ReflectiveInvoker.opCodeThrowableToString;
                Object[] throwArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                throwArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = throwable;
                String finalErrorString = (String) ReflectiveInvoker.invoke(null, stackTrace, throwArgs);
                Object[] stackArgs = new Object[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0];
                stackArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = finalErrorString;
                Logger3.verbose((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withMsg, append, stackArgs), ReflectiveInvoker.opCodeToString, new Object[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0]));
                return Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? true : result;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Checks whether DfuService can be resolved for this package.
    public final boolean hasDfuServiceDeclared(Context context) {
        // Obtains the PackageManager through ReflectiveInvoker, queries the services that match an
        // explicit intent for DfuService, and turns the returned List into an Integer through
        // ReflectiveInvoker with opCodeIntValue.
        try {
            PackageManager pack = (PackageManager) ReflectiveInvoker.invoke(context, ReflectiveInvoker.opCodeGetPackageManager, new Object[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0]);
            Intent intent = new Intent(context, DfuService.class);
            // The query flags are 65536 or 65535, chosen by comparing a parsed decoded value with
            // 65535.
            int i = Integer.parseInt(StringDecoder.decode(-1835073468, new byte[]{}, 1883114350, false)) > 65535 ? 65536 : 65535;
            int query = ReflectiveInvoker.opCodeQueryIntentServices;
            // The array holds two slots (intent, then flags) or one, depending on the parsed
            // value; the two index expressions below decide where each argument lands.
            Object[] queryArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -687806000, -1010311737, 748200887, false)) > 1 ? 2 : 1];
            queryArgs[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0] = intent;
            queryArgs[Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0 ? 1 : 0] = i;
            // If the Integer is greater than zero the result is one parsed comparison, otherwise
            // another; both booleans come from decoded values, not from constants.
            return ((Integer) ReflectiveInvoker.invoke((List) ReflectiveInvoker.invoke(pack, query, queryArgs), ReflectiveInvoker.opCodeIntValue, new Object[Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1 ? 1 : 0])).intValue() > 0
                    ? Integer.parseInt(StringDecoder.decode(-1560648083, new byte[]{-107}, -934948365, 1497229911, -1567768730, false)) > 0
                    : Integer.parseInt(StringDecoder.decode(1746812644, -1289827778, 944082490, new byte[]{}, -137372665, false)) > 1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Synchronizing on serviceConnection keeps concurrent unbind calls from detaching twice; once
     * service is null, later calls do nothing. If detachCallback throws, the exception is logged,
     * service stays set and unbindService is skipped, so a later call tries again.
     */
    public final void unbind() {
        synchronized (this.serviceConnection) {
            IDfuService dfuService = this.service;
            if (dfuService != null) {
                try {
                    // Detaches using the decoded key from startUpgrade, a different decode call
                    // from the one attachCallback used.
                    dfuService.detachCallback(StringDecoder.decode(1115819425, -709093950, -422598309, new byte[]{}, 582478656, false), this.serviceCallback);
                    this.service = null;
                    // Unbinding explicitly does not deliver onServiceDisconnected, so this path
                    // never triggers the automatic rebind.
                    this.context.unbindService(this.serviceConnection);
                } catch (Exception e) {
                    Logger3.warn(StringDecoder.decode(-787521535, 903619523, new byte[]{}, 1586816404, false) + e.toString());
                }
            }
        }
    }

    /**
     * Runs when the object is collected; clearing the listener first makes close skip any listener
     * notification or rebind.
     */
    @Override
    public void finalize() {
        this.listener = null;
        this.close();
    }

    /**
     * Same rethrow helper as the one in serviceConnection, used by the instance methods: the
     * original throwable leaves unchanged through an erased unchecked cast.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
