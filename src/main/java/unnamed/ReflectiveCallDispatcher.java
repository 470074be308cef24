/*
 * Maps each routing constant to one Bluetooth, GATT, scan filter, Intent, file, collection or
 * formatting call and returns the result boxed as an Object. Many constants share a value with
 * another, so differently named constants reach the same case. The dispatch, invokeByCode and
 * invokeByArg entry points all end in the same invoke switch. A value with no case, and every call
 * with a void result, returns null. Casting errors and exceptions thrown by the platform call
 * reach the caller unchanged.
 */
package unnamed;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Display;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import java.io.File;
import java.io.InputStream;
import java.text.Format;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import org.json.JSONObject;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ReflectiveCallDispatcher {

    public static final int ADAPTER_IS_ENABLED = -1137755000;
    public static final int ADD_METHOD = -1137754999;
    public static final int BONDED_DEVICES = -1137754998;
    public static final int BUILD = -1137754997;
    public static final int CAN_READ_METHOD = -1137754996;
    public static final int CHARACTERISTIC_GET_DESCRIPTOR = -1137754995;
    public static final int clipItemAt = -1137754994;
    public static final int clipItemCount = -1137754993;
    public static final int clipItemUri = -1137754992;
    public static final int CONNECT_GATT = -1137754991;
    public static final int CONNECT_GATT_WITH_PHY = -1137754990;
    public static final int CONTAINS_METHOD = -1137754989;
    public static final int createChooser = -1137754988;
    public static final int GATT_CLOSE = -1137754987;
    public static final int GATT_CONNECT = -1137754986;
    public static final int GATT_GET_SERVICES = -1137754985;
    public static final int GATT_READ_CHARACTERISTIC = -1137754984;
    public static final int GATT_REQUEST_CONNECTION_PRIORITY = -1137754983;
    public static final int GATT_SET_CHARACTERISTIC_NOTIFICATION = -1137754982;
    public static final int GET_BLUETOOTH_CLASS = -1137754981;
    public static final int GET_BLUETOOTH_CLASS_METHOD = -1137754981;
    /**
     * GET_BONDED_DEVICES and GET_BONDED_DEVICES_METHOD share BONDED_DEVICES' value and reach the
     * same getBondedDevices case.
     */
    public static final int GET_BONDED_DEVICES = -1137754998;
    public static final int GET_BONDED_DEVICES_METHOD = -1137754998;
    public static final int GET_CHARACTERISTIC_VALUE = -1137754980;
    public static final int GET_CLASS_NAME_METHOD = -1137754979;
    public static final int GET_CONNECTED_DEVICES = -1137754978;
    /**
     * Shares CHARACTERISTIC_GET_DESCRIPTOR's value, so it looks up a descriptor on a
     * characteristic by the UUID in args[0].
     */
    public static final int GET_DESCRIPTOR = -1137754995;
    public static final int GET_DESCRIPTOR_CHARACTERISTIC = -1137754977;
    public static final int GET_DESCRIPTOR_UUID = -1137754976;
    public static final int GET_DESCRIPTOR_VALUE = -1137754975;
    public static final int GET_PARCELABLE_EXTRA_METHOD = -1137754974;
    public static final int GET_PERMISSIONS = -1137754973;
    public static final int GET_PROPERTIES = -1137754972;
    public static final int GET_RUNNING_SERVICES_METHOD = -1137754971;
    public static final int GET_UUIDS = -1137754970;
    /**
     * Shares GET_DESCRIPTOR_VALUE's value, so it reads a BluetoothGattDescriptor's value; the
     * receiver must be a descriptor, and a characteristic throws ClassCastException.
     */
    public static final int GET_VALUE = -1137754975;
    public static final int getBluetoothClassOp = -1137754981;
    public static final int getUuidsOp = -1137754970;
    public static final int IS_ENABLED = -1137755000;
    public static final int IS_ENABLED_METHOD = -1137755000;
    public static final int isCaptureEnabled = -1137754969;
    public static final int ITERATOR_METHOD = -1137754968;
    public static final int LIST_ADD = -1137754967;
    public static final int LIST_CONTAINS = -1137754966;
    public static final int LIST_FILES_METHOD = -1137754965;
    public static final int LIST_ITERATOR = -1137754964;
    public static final int LIST_REMOVE = -1137754963;
    public static final int LIST_SIZE = -1137754962;
    public static final int METHOD_CODE = -1137754961;
    public static final int OP_FORMAT = -1137754960;
    public static final int opBooleanValueOf = -1137754959;
    public static final int opCode013 = -1137754958;
    public static final int opCode024 = -1137754957;
    public static final int opCode037 = -1137754956;
    public static final int opCode040 = -1137754955;
    public static final int opCode059 = -1137754954;
    public static final int opCode073 = -1137754953;
    public static final int opCode075 = -1137754952;
    public static final int opCode106 = -1137754951;
    public static final int opCode187 = -1137754950;
    public static final int opCode193 = -1137754949;
    public static final int opCodeCreateChooser = -1137754988;
    public static final int opCodeGetContentResolver = -1137754948;
    /**
     * Shares opCode075's value and routes to Intent.setType.
     */
    public static final int opCodeTypedIntent = -1137754952;
    public static final int opCodeWrappedIntent = -1137754947;
    public static final int putIntentArrayExtra = -1137754946;
    /**
     * Shares opCodeWrappedIntent's value, so it routes to putExtra with a single Parcelable, which
     * a Uri is.
     */
    public static final int putUriExtra = -1137754947;
    /**
     * Shares GATT_READ_CHARACTERISTIC's value and reaches the same readCharacteristic case.
     */
    public static final int READ_CHARACTERISTIC = -1137754984;
    public static final int READ_METHOD = -1137754945;
    public static final int receiveValue = -1137754944;
    public static final int REMOVE_METHOD = -1137754943;
    public static final int removeUpdatesOp = -1137754942;
    /**
     * Shares GATT_CLOSE's value, so it closes the BluetoothGatt and returns null.
     */
    public static final int RESET = -1137754987;
    public static final int SERVICE_GET_UUID = -1137754941;
    /**
     * Shares GATT_SET_CHARACTERISTIC_NOTIFICATION's value and reaches the same case.
     */
    public static final int SET_CHARACTERISTIC_NOTIFICATION = -1137754982;
    public static final int SET_DEVICE_ADDRESS = -1137754940;
    public static final int SET_DEVICE_NAME = -1137754939;
    public static final int SET_MANUFACTURER_DATA = -1137754938;
    public static final int SET_SCAN_MODE = -1137754937;
    public static final int SET_SERVICE_DATA = -1137754936;
    public static final int SET_SERVICE_SOLICITATION_UUID = -1137754935;
    public static final int SET_SERVICE_UUID = -1137754934;
    public static final int SET_SERVICE_UUID_WITH_MASK = -1137754933;
    public static final int SIZE_METHOD = -1137754932;
    public static final int TIME_ADJUST = -1137754931;
    public static final int TIME_MILLIS = -1137754930;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        // Each case casts the receiver to the type its call needs, so a receiver of another type
        // throws ClassCastException. Static calls such as createChooser, isDigitsOnly,
        // currentTimeMillis and the valueOf cases ignore the receiver.
        switch (routingConstant) {
            case -1137755000:
                return ((BluetoothAdapter)receiver).isEnabled();
            case -1137754999:
                return ((Collection)receiver).add((Object)args[0]);
            case -1137754998:
                return ((BluetoothAdapter)receiver).getBondedDevices();
            case -1137754997:
                // ScanFilter.Builder setters return the builder itself, so a caller can chain
                // several SET_* calls through invoke and finish with BUILD.
                return ((ScanFilter.Builder)receiver).build();
            case -1137754996:
                return ((File)receiver).canRead();
            case -1137754995:
                return ((BluetoothGattCharacteristic)receiver).getDescriptor((UUID)args[0]);
            case -1137754994:
                // args[0] must be an Integer index below the count that clipItemCount returns.
                return ((ClipData)receiver).getItemAt((Integer)args[0]);
            case -1137754993:
                return ((ClipData)receiver).getItemCount();
            case -1137754992:
                return ((ClipData.Item)receiver).getUri();
            case -1137754991:
                // args[1] is unboxed to autoConnect and args[3] to the transport, so a null in
                // either throws NullPointerException.
                return ((BluetoothDevice)receiver).connectGatt((Context)args[0],(Boolean)args[1],(BluetoothGattCallback)args[2],(Integer)args[3]);
            case -1137754990:
                // Same connection with a fifth Integer, the PHY mask, passed after the transport.
                return ((BluetoothDevice)receiver).connectGatt((Context)args[0],(Boolean)args[1],(BluetoothGattCallback)args[2],(Integer)args[3],(Integer)args[4]);
            case -1137754989:
                return ((Collection)receiver).contains((Object)args[0]);
            case -1137754988:
                return Intent.createChooser((Intent)args[0],(CharSequence)args[1]);
            case -1137754987:
                ((BluetoothGatt)receiver).close();return null;
            case -1137754986:
                return ((BluetoothGatt)receiver).connect();
            case -1137754985:
                // Returns the services found by service discovery; before discovery completes the
                // list is empty.
                return ((BluetoothGatt)receiver).getServices();
            case -1137754984:
                // Returns whether the read was queued; the value itself arrives later through the
                // BluetoothGattCallback given to connectGatt.
                return ((BluetoothGatt)receiver).readCharacteristic((BluetoothGattCharacteristic)args[0]);
            case -1137754983:
                // args[0] is one of BluetoothGatt's CONNECTION_PRIORITY values, and the Boolean
                // says whether the request was accepted.
                return ((BluetoothGatt)receiver).requestConnectionPriority((Integer)args[0]);
            case -1137754982:
                // Turns local delivery of notifications for the characteristic on or off, with
                // args[1] unboxed to the flag; writing the remote descriptor is a separate call.
                return ((BluetoothGatt)receiver).setCharacteristicNotification((BluetoothGattCharacteristic)args[0],(Boolean)args[1]);
            case -1137754981:
                return ((BluetoothDevice)receiver).getBluetoothClass();
            case -1137754980:
                return ((BluetoothGattCharacteristic)receiver).getValue();
            case -1137754979:
                return ((ComponentName)receiver).getClassName();
            case -1137754978:
                // args[0] is the profile id passed to BluetoothManager.getConnectedDevices.
                return ((BluetoothManager)receiver).getConnectedDevices((Integer)args[0]);
            case -1137754977:
                return ((BluetoothGattDescriptor)receiver).getCharacteristic();
            case -1137754976:
                return ((BluetoothGattDescriptor)receiver).getUuid();
            case -1137754975:
                return ((BluetoothGattDescriptor)receiver).getValue();
            case -1137754974:
                // Returns null when the intent holds no extra under the key in args[0].
                return ((Intent)receiver).getParcelableExtra((String)args[0]);
            case -1137754973:
                return ((BluetoothGattCharacteristic)receiver).getPermissions();
            case -1137754972:
                return ((BluetoothGattCharacteristic)receiver).getProperties();
            case -1137754971:
                // args[0] is the maximum number of services to return.
                return ((ActivityManager)receiver).getRunningServices((Integer)args[0]);
            case -1137754970:
                return ((BluetoothDevice)receiver).getUuids();
            case -1137754969:
                return ((WebChromeClient.FileChooserParams)receiver).isCaptureEnabled();
            case -1137754968:
                return ((Iterable)receiver).iterator();
            case -1137754967:
                return ((List)receiver).add((Object)args[0]);
            case -1137754966:
                return ((List)receiver).contains((Object)args[0]);
            case -1137754965:
                // File.listFiles returns null, not an empty array, when the receiver is not a
                // directory or cannot be read.
                return ((File)receiver).listFiles();
            case -1137754964:
                return ((List)receiver).iterator();
            case -1137754963:
                // The (Object) cast selects remove(Object) over remove(int). With list [5, 7] and
                // args[0] = 0, nothing is removed and false comes back, while args[0] = 7 removes
                // 7 and returns true.
                return ((List)receiver).remove((Object)args[0]);
            case -1137754962:
                return ((List)receiver).size();
            case -1137754961:
                // JSONObject.getString throws JSONException when the key in args[0] is missing,
                // and that exception reaches the caller.
                return ((JSONObject)receiver).getString((String)args[0]);
            case -1137754960:
                return ((Format)receiver).format((Object)args[0]);
            case -1137754959:
                // args[0] must already be a Boolean, since the (boolean) cast unboxes it; the case
                // returns the matching Boolean.
                return Boolean.valueOf((boolean)args[0]);
            case -1137754958:
                // Static call: the receiver is ignored and args[0] is the text that is checked.
                return TextUtils.isDigitsOnly((CharSequence)args[0]);
            case -1137754957:
                return ((ComponentName)receiver).getPackageName();
            case -1137754956:
                return ((Intent)receiver).getData();
            case -1137754955:
                return ((Display)receiver).getName();
            case -1137754954:
                // args[0] must be a Double; an Integer or Float in it throws ClassCastException at
                // the (double) unboxing cast.
                return Double.valueOf((double)args[0]);
            case -1137754953:
                // Copies args[0] to the length in args[1], truncating or padding with nulls; a
                // three-element array copied to length 5 ends in two nulls.
                return Arrays.copyOf((Object[])args[0],(Integer)args[1]);
            case -1137754952:
                return ((Intent)receiver).setType((String)args[0]);
            case -1137754951:
                return ((Intent)receiver).getClipData();
            case -1137754950:
                return ((Intent)receiver).setDataAndType((Uri)args[0],(String)args[1]);
            case -1137754949:
                ((Parcel)receiver).writeParcelable((Parcelable)args[0],(Integer)args[1]);return null;
            case -1137754948:
                return ((Context)receiver).getContentResolver();
            case -1137754947:
                // The (Parcelable) cast picks the single-value putExtra overload; putExtra returns
                // the same Intent, so calls can chain.
                return ((Intent)receiver).putExtra((String)args[0],(Parcelable)args[1]);
            case -1137754946:
                // The (Parcelable[]) cast picks the array overload; args[1] may be an array of any
                // Parcelable subtype, such as Uri[], because arrays are covariant.
                return ((Intent)receiver).putExtra((String)args[0],(Parcelable[])args[1]);
            case -1137754945:
                // Reads up to args[2] bytes into args[0] starting at offset args[1]. The Integer
                // result is the count actually read, which may be less than asked, or -1 at end of
                // stream.
                return ((InputStream)receiver).read((byte[])args[0],(Integer)args[1],(Integer)args[2]);
            case -1137754944:
                ((ValueCallback)receiver).onReceiveValue((Object)args[0]);return null;
            case -1137754943:
                return ((Collection)receiver).remove((Object)args[0]);
            case -1137754942:
                ((LocationManager)receiver).removeUpdates((LocationListener)args[0]);return null;
            case -1137754941:
                return ((BluetoothGattService)receiver).getUuid();
            case -1137754940:
                return ((ScanFilter.Builder)receiver).setDeviceAddress((String)args[0]);
            case -1137754939:
                return ((ScanFilter.Builder)receiver).setDeviceName((String)args[0]);
            case -1137754938:
                // args[0] is the manufacturer id, args[1] the data to match and args[2] the mask
                // laid over that data.
                return ((ScanFilter.Builder)receiver).setManufacturerData((Integer)args[0],(byte[])args[1],(byte[])args[2]);
            case -1137754937:
                return ((ScanSettings.Builder)receiver).setScanMode((Integer)args[0]);
            case -1137754936:
                return ((ScanFilter.Builder)receiver).setServiceData((ParcelUuid)args[0],(byte[])args[1]);
            case -1137754935:
                return ((ScanFilter.Builder)receiver).setServiceSolicitationUuid((ParcelUuid)args[0]);
            case -1137754934:
                return ((ScanFilter.Builder)receiver).setServiceUuid((ParcelUuid)args[0]);
            case -1137754933:
                // The second ParcelUuid is the mask: bits set in it must match the service UUID,
                // while cleared bits are ignored.
                return ((ScanFilter.Builder)receiver).setServiceUuid((ParcelUuid)args[0],(ParcelUuid)args[1]);
            case -1137754932:
                return ((Collection)receiver).size();
            case -1137754931:
                // args[0] must be a boxed Long; an int passed through the varargs overload boxes
                // to Integer and throws ClassCastException here.
                return Long.valueOf((long)args[0]);
            case -1137754930:
                // Static call: the receiver and args are ignored.
                return System.currentTimeMillis();
        }
        // Reached by any constant without a case; this is the same null that void calls return, so
        // callers cannot tell the two apart.
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        // A null routingConstant throws NullPointerException at this unboxing; a call with a plain
        // int and an Object[] resolves to the int overload instead.
        return invoke(receiver, routingConstant.intValue(), args);
    }

    // Hands the call on to invoke(receiver, routingConstant, args).
    public static Object dispatch(Object receiver, int routingConstant, Object[] args) throws Throwable {
        return invoke(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object dispatch(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }

    // Hands the call on to invoke(receiver, routingConstant, args).
    public static Object invokeByCode(Object receiver, int routingConstant, Object[] args) throws Throwable {
        return invoke(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invokeByCode(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }

    // Hands the call on to invoke(receiver, routingConstant, args).
    public static Object invokeByArg(Object receiver, int routingConstant, Object[] args) throws Throwable {
        return invoke(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invokeByArg(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
