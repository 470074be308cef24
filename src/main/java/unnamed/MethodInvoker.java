/*
 * Maps each int routing constant to one platform or library call and runs it on the receiver, with
 * the elements of args as its parameters. It returns the call's result boxed, or null for a void
 * call and for any constant without a case. Many public constants share one value, so different
 * names select the same case. The casts in each case fix the argument types: an argument boxed as
 * another type throws ClassCastException, and a null where a primitive is unboxed throws
 * NullPointerException, both out to the caller.
 */
package unnamed;

import android.app.ActionBar;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.view.Menu;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.IntFunction;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker; call, dispatch, invokeByCode and invokeMethod hand on
// to it. Its routing constants use their own range, apart from ReflectiveInvoker and ReflectiveApiDispatcher.
public class MethodInvoker {

    /**
     * Constants are listed by name, not by value; each value from -1137758060 up to -1137757938
     * has exactly one case in invoke, whichever of its names a caller uses.
     */
    public static final int ABSOLUTE_PATH_METHOD = -1137758060;
    /**
     * Has the same value as HIDE_ACTION_BAR, so it routes to ActionBar.hide on the receiver.
     */
    public static final int ACTION_BAR_SETUP = -1137757996;
    public static final int appendMethod = -1137758059;
    public static final int ARRAY_LIST_SIZE = -1137758054;
    /**
     * ARRAYS_EQUALS, BYTE_ARRAY_EQUALS and BYTES_EQUAL share one value: Arrays.equals on the two
     * byte arrays in args, with the receiver unused.
     */
    public static final int ARRAYS_EQUALS = -1137758053;
    public static final int ATAN = -1137758052;
    public static final int BOOLEAN_VALUE_OF = -1137758047;
    public static final int boxIntMethod = -1137758046;
    public static final int BUFFER_GET_BYTES = -1137758042;
    public static final int BUFFER_POSITION = -1137758041;
    public static final int BUFFER_REMAINING = -1137758040;
    public static final int BYTE_ARRAY_EQUALS = -1137758053;
    public static final int BYTES_EQUAL = -1137758053;
    /**
     * CALENDAR_GET_INSTANCE, calendarGetInstance and METHOD_GET_INSTANCE_CALENDAR share one value.
     */
    public static final int CALENDAR_GET_INSTANCE = -1137758039;
    public static final int calendarGetInstance = -1137758039;
    public static final int CHANNEL_BOOLEAN_SETTER = -1137758038;
    public static final int CLEAR = -1137758036;
    public static final int COS = -1137758051;
    public static final int CREATE_BITMAP = -1137758035;
    public static final int CREATE_BITMAP_EMPTY = -1137758034;
    public static final int CREATE_BITMAP_MATRIX = -1137758033;
    public static final int CREATE_NOTIFICATION_CHANNEL = -1137758037;
    public static final int CREATE_SCALED_BITMAP = -1137758032;
    /**
     * currentTimeKey, currentTimeMillis, METHOD_CURRENT_TIME and TIMESTAMP_METHOD all route to
     * System.currentTimeMillis.
     */
    public static final int currentTimeKey = -1137757980;
    public static final int currentTimeMillis = -1137757980;
    public static final int dateFormat = -1137757977;
    /**
     * Same value as STRING_OPERATION: URLDecoder.decode of args[0] with the charset named in
     * args[1].
     */
    public static final int decodeKey = -1137757976;
    public static final int downloadEnqueue = -1137757974;
    public static final int DRAW_BITMAP = -1137758031;
    public static final int DRAW_COLOR = -1137758029;
    public static final int drawMethod = -1137758030;
    public static final int editTextSetText = -1137757969;
    public static final int EQUALS = -1137758028;
    public static final int EXCEPTION_MESSAGE = -1137758027;
    public static final int EXTERNAL_PUBLIC_DIR_METHOD = -1137758026;
    public static final int FILES_DIR_METHOD = -1137758025;
    /**
     * formatDecimalMethod is String.format with a Locale first, formatMessageMethod is
     * String.format without one, and formatPaddedMethod is String.valueOf of an int, so 7 gives
     * "7".
     */
    public static final int formatDecimalMethod = -1137757967;
    public static final int formatMessageMethod = -1137757968;
    public static final int formatPaddedMethod = -1137757966;
    public static final int FUNCTION_APPLY = -1137758024;
    public static final int GATT_DISCONNECT = -1137758023;
    public static final int GATT_GET_DEVICE = -1137758022;
    public static final int GET_CHARACTERISTIC = -1137758021;
    public static final int GET_CLASS_NAME = -1137758020;
    /**
     * Routes to getAdapter on a BluetoothManager receiver, the same case as the single constant in
     * ManagerInvoker's own range is not shared; the receiver must be a BluetoothManager.
     */
    public static final int GET_DEFAULT_ADAPTER_METHOD = -1137758019;
    public static final int GET_INT_EXTRA = -1137758017;
    public static final int GET_INT_EXTRA_METHOD = -1137758017;
    /**
     * Routes to Intent.getAction on the receiver.
     */
    public static final int GET_INTENT_STRING = -1137758018;
    public static final int GET_PACKAGE_INFO = -1137758010;
    public static final int GET_PATH_METHOD = -1137758009;
    public static final int GET_PROFILE_PROXY = -1137758005;
    public static final int GET_STRING_EXTRA = -1137758016;
    /**
     * Routes to BluetoothAdapter.getBluetoothLeScanner on the receiver.
     */
    public static final int GET_SYSTEM_SERVICE = -1137758004;
    public static final int GET_TYPE = -1137758003;
    public static final int GET_UUID = -1137758002;
    public static final int guessFileName = -1137758000;
    public static final int HEIGHT = -1137757997;
    public static final int HIDE_ACTION_BAR = -1137757996;
    public static final int hitTestExtra = -1137757995;
    public static final int hitTestType = -1137757994;
    public static final int HYPOT = -1137758048;
    public static final int INSERT = -1137758056;
    /**
     * INT_VALUE_OF, INTEGER_VALUE_OF, boxIntMethod and TO_INTEGER all route to Integer.valueOf.
     */
    public static final int INT_VALUE_OF = -1137758046;
    public static final int INTEGER_VALUE_OF = -1137758046;
    public static final int INTENT_SET_PACKAGE = -1137758012;
    public static final int intentBooleanExtra = -1137758015;
    public static final int intentPutExtra = -1137758014;
    public static final int IS_DIRECTORY_METHOD = -1137758007;
    public static final int IS_EMPTY_METHOD = -1137757993;
    public static final int IS_RECYCLED = -1137757992;
    public static final int isValidUrl = -1137757999;
    /**
     * ITERATOR and LIST_ITERATOR share one value and work on any Iterable receiver.
     */
    public static final int ITERATOR = -1137757991;
    public static final int ITERATOR_HAS_NEXT = -1137757990;
    public static final int ITERATOR_NEXT = -1137757989;
    public static final int JOB_CANCEL_METHOD = -1137757988;
    public static final int LIST_ADD = -1137757984;
    /**
     * Shares its value with CLEAR, which clears any Collection receiver.
     */
    public static final int LIST_CLEAR = -1137758036;
    public static final int LIST_ITERATOR = -1137757991;
    public static final int LIST_REMOVE = -1137757983;
    public static final int LIST_SIZE = -1137758054;
    public static final int LONG_BIT_COUNT = -1137757982;
    /**
     * LONG_VALUE_OF, longValueOf and METHOD_NEW_DATE route to Long.valueOf, so METHOD_NEW_DATE
     * yields a Long.
     */
    public static final int LONG_VALUE_OF = -1137758045;
    public static final int longValueOf = -1137758045;
    public static final int LOWEST_SET_BIT = -1137757981;
    public static final int menuAdd = -1137757964;
    public static final int METHOD_BUILD = -1137757986;
    public static final int METHOD_CANCEL = -1137757988;
    public static final int METHOD_CURRENT_TIME = -1137757980;
    public static final int METHOD_GET_INSTANCE_CALENDAR = -1137758039;
    public static final int METHOD_GET_LATITUDE = -1137757979;
    public static final int METHOD_GET_LONGITUDE = -1137757978;
    public static final int METHOD_NEW_DATE = -1137758045;
    public static final int METHOD_SCHEDULE = -1137757987;
    public static final int METHOD_SET_INTERVAL = -1137757985;
    public static final int MKDIRS_METHOD = -1137758006;
    public static final int NAME_METHOD = -1137758008;
    public static final int notificationCancelAll = -1137757963;
    public static final int NUMBER_INT_VALUE = -1137758044;
    public static final int OBJECT_TO_STRING = -1137758055;
    public static final int obtainParcel = -1137757962;
    public static final int OP_DISCONNECT = -1137758023;
    public static final int OP_GET_DEVICE = -1137758022;
    public static final int OP_GET_PENDING = -1137757955;
    public static final int OP_GET_PROPERTIES = -1137758001;
    public static final int OP_GET_UUID = -1137758002;
    /**
     * OP_PUT_EXTRA, opCodePutExtra, putExtraId and intentPutExtra all reach the putExtra case that
     * takes a String value.
     */
    public static final int OP_PUT_EXTRA = -1137758014;
    public static final int opCodeGetName = -1137758008;
    public static final int opCodeMakeText = -1137757941;
    public static final int opCodePutExtra = -1137758014;
    public static final int opCodeSetData = -1137758011;
    public static final int opCodeShow = -1137757940;
    public static final int opFindCharacteristic = -1137758021;
    public static final int opGetUuid = -1137758002;
    public static final int opLongValue = -1137758043;
    public static final int PARCEL_UUID_FROM_STRING = -1137757954;
    public static final int PARCEL_UUID_GET_UUID = -1137757953;
    public static final int PARCEL_WRITE_BYTE = -1137757958;
    public static final int PARCEL_WRITE_INT = -1137757957;
    public static final int PARCEL_WRITE_STRING = -1137757956;
    public static final int PENDING_INTENT_GET_ACTIVITY = -1137757955;
    public static final int providerEnabledId = -1137757952;
    public static final int PUT_BOOLEAN_EXTRA_METHOD = -1137758013;
    public static final int putExtraId = -1137758014;
    public static final int readIntToken = -1137757960;
    public static final int readStringToken = -1137757959;
    public static final int recycleToken = -1137757961;
    /**
     * Three names for the two-argument Context.registerReceiver case.
     */
    public static final int REGISTER_RECEIVER = -1137757951;
    public static final int REGISTER_RECEIVER_METHOD = -1137757951;
    public static final int registerReceiverOp = -1137757951;
    public static final int requestSetDestination = -1137757973;
    public static final int requestSetNetworkTypes = -1137757972;
    public static final int requestSetTitle = -1137757971;
    public static final int requestSetVisibility = -1137757970;
    public static final int SCAN_RESULT_GET_DEVICE = -1137757950;
    public static final int SCAN_RESULT_IS_CONNECTABLE = -1137757949;
    public static final int SET_PACKAGE = -1137758012;
    public static final int SET_ROTATE = -1137757948;
    public static final int SET_TEXT_VIEW_TEXT = -1137757947;
    public static final int setDebuggingEnabled = -1137757946;
    public static final int SIN = -1137758050;
    /**
     * START and START_THREAD both route to Thread.start.
     */
    public static final int START = -1137757945;
    public static final int START_SERVICE_METHOD = -1137757944;
    public static final int START_THREAD = -1137757945;
    public static final int STOP_SERVICE_METHOD = -1137757943;
    public static final int STRING_BUILDER_APPEND_BOOLEAN = -1137758057;
    public static final int STRING_BUILDER_APPEND_INT = -1137758058;
    public static final int STRING_BUILDER_APPEND_STRING = -1137758059;
    public static final int STRING_EXTRA = -1137758016;
    /**
     * This STRING_FORMAT differs in value from MethodDispatcher.STRING_FORMAT, so each must go to
     * its own class.
     */
    public static final int STRING_FORMAT = -1137757968;
    public static final int STRING_FORMAT_LOCALE = -1137757967;
    public static final int STRING_HASH_CODE = -1137757965;
    public static final int STRING_OPERATION = -1137757976;
    public static final int TAN = -1137758049;
    public static final int TIMESTAMP_METHOD = -1137757980;
    public static final int TO_CHARS_STRING = -1137757942;
    public static final int TO_INTEGER = -1137758046;
    public static final int toastMakeText = -1137757941;
    public static final int toastShow = -1137757940;
    public static final int toStringMethod = -1137758055;
    public static final int URL_ENCODE = -1137757975;
    public static final int urlMimeType = -1137757998;
    /**
     * Routes to receiver.equals, the same case as EQUALS, for any receiver type.
     */
    public static final int UUID_EQUALS = -1137758028;
    public static final int UUID_LSB = -1137757939;
    public static final int UUID_MSB = -1137757938;
    public static final int uuidGetter = -1137758002;
    /**
     * WRITE_INT, writeIntKey and writeIntToken share one value, as do WRITE_STRING and
     * writeStringToken.
     */
    public static final int WRITE_INT = -1137757957;
    public static final int WRITE_STRING = -1137757956;
    public static final int writeByteKey = -1137757958;
    public static final int writeIntKey = -1137757957;
    public static final int writeIntToken = -1137757957;
    public static final int writeStringToken = -1137757956;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        // A constant with no case falls through to the final return null, the same result a void
        // call gives, so a null result alone does not show whether a call ran.
        switch (routingConstant) {
            case -1137758060:
                return ((File)receiver).getAbsolutePath();
            case -1137758059:
                // append returns the same StringBuilder, so a caller can route further appends on
                // the result.
                return ((StringBuilder)receiver).append((String)args[0]);
            case -1137758058:
                // The (int) cast unboxes an Integer; a Long or Short in args[0] throws
                // ClassCastException.
                return ((StringBuilder)receiver).append((int)args[0]);
            case -1137758057:
                return ((StringBuilder)receiver).append((boolean)args[0]);
            case -1137758056:
                // The offset in args[0] must lie between 0 and the builder's length, else
                // StringIndexOutOfBoundsException.
                return ((StringBuilder)receiver).insert((Integer)args[0],(String)args[1]);
            case -1137758055:
                return receiver.toString();
            case -1137758054:
                // For a list of three elements this returns the boxed Integer 3.
                return ((List)receiver).size();
            case -1137758053:
                // Two null arrays compare equal; one null and one non-null array give false.
                return Arrays.equals((byte[])args[0],(byte[])args[1]);
            case -1137758052:
                // The trigonometric cases take radians and need a Double in args[0]; an Integer
                // there throws ClassCastException.
                return Math.atan((double)args[0]);
            case -1137758051:
                return Math.cos((double)args[0]);
            case -1137758050:
                return Math.sin((double)args[0]);
            case -1137758049:
                return Math.tan((double)args[0]);
            case -1137758048:
                // Math.hypot(3.0, 4.0) returns 5.0, without overflow in the squares.
                return Math.hypot((double)args[0],(double)args[1]);
            case -1137758047:
                return Boolean.valueOf((boolean)args[0]);
            case -1137758046:
                return Integer.valueOf((int)args[0]);
            case -1137758045:
                // Needs a Long: 5L gives 5L, while an Integer 5 throws ClassCastException.
                return Long.valueOf((long)args[0]);
            case -1137758044:
                // Works on any Number receiver; a Double 2.9 gives 2, cut toward zero.
                return ((Number)receiver).intValue();
            case -1137758043:
                return ((Number)receiver).longValue();
            case -1137758042:
                // Copies args[0].length bytes from the buffer's position and advances it; fewer
                // remaining bytes throw BufferUnderflowException.
                return ((ByteBuffer)receiver).get((byte[])args[0]);
            case -1137758041:
                return ((Buffer)receiver).position((Integer)args[0]);
            case -1137758040:
                // Limit minus position: with limit 10 and position 4 it returns 6.
                return ((Buffer)receiver).remaining();
            case -1137758039:
                // Each call gives a new Calendar set to the current time in the default time zone
                // and locale.
                return Calendar.getInstance();
            // Void calls such as setShowBadge return null.
            case -1137758038:
                ((NotificationChannel)receiver).setShowBadge((Boolean)args[0]);return null;
            case -1137758037:
                ((NotificationManager)receiver).createNotificationChannel((NotificationChannel)args[0]);return null;
            case -1137758036:
                ((Collection)receiver).clear();return null;
            case -1137758035:
                // Crops args[1..4] as x, y, width and height: a 100x100 source with 10, 10, 50, 50
                // gives a 50x50 bitmap; a region past the source edge throws
                // IllegalArgumentException.
                return Bitmap.createBitmap((Bitmap)args[0],(Integer)args[1],(Integer)args[2],(Integer)args[3],(Integer)args[4]);
            case -1137758034:
                // A width or height of zero or less throws IllegalArgumentException.
                return Bitmap.createBitmap((Integer)args[0],(Integer)args[1],(Bitmap.Config)args[2]);
            case -1137758033:
                // Applies the Matrix to the region; after postRotate(90f), a 40x20 region yields a
                // 20x40 bitmap; args[6] turns filtering on.
                return Bitmap.createBitmap((Bitmap)args[0],(Integer)args[1],(Integer)args[2],(Integer)args[3],(Integer)args[4],(Matrix)args[5],(Boolean)args[6]);
            case -1137758032:
                return Bitmap.createScaledBitmap((Bitmap)args[0],(Integer)args[1],(Integer)args[2],(Boolean)args[3]);
            // Draws at left and top from args[1] and args[2], which must be boxed as Float, not
            // Double.
            case -1137758031:
                ((Canvas)receiver).drawBitmap((Bitmap)args[0],(Float)args[1],(Float)args[2],(Paint)args[3]);return null;
            // Scales the source Rect of the bitmap, whole bitmap when null, into the destination
            // RectF.
            case -1137758030:
                ((Canvas)receiver).drawBitmap((Bitmap)args[0],(Rect)args[1],(RectF)args[2],(Paint)args[3]);return null;
            // Fills the canvas clip with alpha, red, green and blue, each 0 to 255.
            case -1137758029:
                ((Canvas)receiver).drawARGB((Integer)args[0],(Integer)args[1],(Integer)args[2],(Integer)args[3]);return null;
            // A null receiver throws NullPointerException here.
            case -1137758028:
                return receiver.equals((Object)args[0]);
            case -1137758027:
                // getMessage can return null, which then looks like the result of a void call.
                return ((Throwable)receiver).getMessage();
            case -1137758026:
                // Static call: the receiver is unused and args[0] names the directory type.
                return Environment.getExternalStoragePublicDirectory((String)args[0]);
            case -1137758025:
                return ((Context)receiver).getFilesDir();
            case -1137758024:
                // The receiver is an IntFunction and args[0] is unboxed to its int parameter.
                return ((IntFunction)receiver).apply((int)args[0]);
            case -1137758023:
                ((BluetoothGatt)receiver).disconnect();return null;
            case -1137758022:
                return ((BluetoothGatt)receiver).getDevice();
            case -1137758021:
                // Returns null when the service has no characteristic with that UUID.
                return ((BluetoothGattService)receiver).getCharacteristic((UUID)args[0]);
            case -1137758020:
                return ((Class)receiver).getName();
            case -1137758019:
                return ((BluetoothManager)receiver).getAdapter();
            case -1137758018:
                return ((Intent)receiver).getAction();
            case -1137758017:
                // Returns args[1] when the extra is absent: a missing key with default 0 gives 0.
                return ((Intent)receiver).getIntExtra((String)args[0],(Integer)args[1]);
            case -1137758016:
                return ((Intent)receiver).getStringExtra((String)args[0]);
            case -1137758015:
                return ((Intent)receiver).getBooleanExtra((String)args[0],(Boolean)args[1]);
            case -1137758014:
                // The String cast picks the String overload of putExtra; a boolean value must go
                // through -1137758013 instead. Returns the same Intent.
                return ((Intent)receiver).putExtra((String)args[0],(String)args[1]);
            case -1137758013:
                return ((Intent)receiver).putExtra((String)args[0],(boolean)args[1]);
            case -1137758012:
                return ((Intent)receiver).setPackage((String)args[0]);
            case -1137758011:
                return ((Intent)receiver).setData((Uri)args[0]);
            case -1137758010:
                // An uninstalled package throws NameNotFoundException, passed up through throws
                // Throwable.
                return ((PackageManager)receiver).getPackageInfo((String)args[0],(Integer)args[1]);
            case -1137758009:
                return ((File)receiver).getPath();
            case -1137758008:
                return ((File)receiver).getName();
            case -1137758007:
                return ((File)receiver).isDirectory();
            case -1137758006:
                // Returns false when the directory already exists or cannot be made.
                return ((File)receiver).mkdirs();
            case -1137758005:
                // Returns whether the request started; the proxy reaches the listener later, for
                // the profile id in args[2].
                return ((BluetoothAdapter)receiver).getProfileProxy((Context)args[0],(BluetoothProfile.ServiceListener)args[1],(Integer)args[2]);
            case -1137758004:
                // Returns null while Bluetooth is off.
                return ((BluetoothAdapter)receiver).getBluetoothLeScanner();
            case -1137758003:
                return ((ContentResolver)receiver).getType((Uri)args[0]);
            case -1137758002:
                return ((BluetoothGattCharacteristic)receiver).getUuid();
            case -1137758001:
                return ((BluetoothGattCharacteristic)receiver).getProperties();
            case -1137758000:
                // The arguments are the URL, the Content-Disposition header and the MIME type, in
                // that order.
                return URLUtil.guessFileName((String)args[0],(String)args[1],(String)args[2]);
            case -1137757999:
                return URLUtil.isValidUrl((String)args[0]);
            case -1137757998:
                // Guesses from the file extension only and returns null when it is not known.
                return URLConnection.guessContentTypeFromName((String)args[0]);
            case -1137757997:
                // bottom minus top: top 10 and bottom 40 give 30.
                return ((Rect)receiver).height();
            case -1137757996:
                ((ActionBar)receiver).hide();return null;
            case -1137757995:
                return ((WebView.HitTestResult)receiver).getExtra();
            case -1137757994:
                return ((WebView.HitTestResult)receiver).getType();
            case -1137757993:
                return ((Collection)receiver).isEmpty();
            case -1137757992:
                return ((Bitmap)receiver).isRecycled();
            case -1137757991:
                return ((Iterable)receiver).iterator();
            case -1137757990:
                return ((Iterator)receiver).hasNext();
            case -1137757989:
                return ((Iterator)receiver).next();
            case -1137757988:
                ((JobScheduler)receiver).cancel((Integer)args[0]);return null;
            case -1137757987:
                // Returns JobScheduler.RESULT_SUCCESS or RESULT_FAILURE as a boxed int.
                return ((JobScheduler)receiver).schedule((JobInfo)args[0]);
            case -1137757986:
                return ((JobInfo.Builder)receiver).build();
            case -1137757985:
                // The period is in milliseconds and must be boxed as a Long.
                return ((JobInfo.Builder)receiver).setPeriodic((Long)args[0]);
            case -1137757984:
                return ((List)receiver).add((Object)args[0]);
            case -1137757983:
                // The Object cast picks List.remove(Object), so an Integer argument removes the
                // first equal element, not the element at that index, and a boolean comes back.
                return ((List)receiver).remove((Object)args[0]);
            case -1137757982:
                // Counts one bits: 12L, binary 1100, gives 2.
                return Long.bitCount((long)args[0]);
            case -1137757981:
                // Index of the lowest set bit: 12L gives 2, and 0L gives 64.
                return Long.numberOfTrailingZeros((long)args[0]);
            case -1137757980:
                return System.currentTimeMillis();
            case -1137757979:
                return ((Location)receiver).getLatitude();
            case -1137757978:
                return ((Location)receiver).getLongitude();
            case -1137757977:
                // DateFormat.format(Object) takes a Date or a Number of milliseconds; any other
                // type throws IllegalArgumentException.
                return ((DateFormat)receiver).format((Object)args[0]);
            case -1137757976:
                // With charset "UTF-8", "a%20b+c" decodes to "a b c"; an unknown charset name
                // throws UnsupportedEncodingException.
                return URLDecoder.decode((String)args[0],(String)args[1]);
            case -1137757975:
                // With charset "UTF-8", "a b&c" encodes to "a+b%26c".
                return URLEncoder.encode((String)args[0],(String)args[1]);
            case -1137757974:
                // Returns the download id as a boxed long.
                return ((DownloadManager)receiver).enqueue((DownloadManager.Request)args[0]);
            case -1137757973:
                return ((DownloadManager.Request)receiver).setDestinationInExternalPublicDir((String)args[0],(String)args[1]);
            case -1137757972:
                return ((DownloadManager.Request)receiver).setAllowedNetworkTypes((Integer)args[0]);
            case -1137757971:
                return ((DownloadManager.Request)receiver).setTitle((CharSequence)args[0]);
            case -1137757970:
                return ((DownloadManager.Request)receiver).setNotificationVisibility((Integer)args[0]);
            case -1137757969:
                ((TextView)receiver).setText((CharSequence)args[0]);return null;
            case -1137757968:
                // The format arguments travel as one Object[] in args[1]: "%d-%s" with 3 and "x"
                // gives "3-x".
                return String.format((String)args[0], (Object[])args[1]);
            case -1137757967:
                return String.format((Locale)args[0], (String)args[1], (Object[])args[2]);
            case -1137757966:
                return String.valueOf((int)args[0]);
            case -1137757965:
                // "a" gives 97, the same value on every run.
                return ((String)receiver).hashCode();
            case -1137757964:
                // Arguments are group id, item id, order and title; returns the new MenuItem.
                return ((Menu)receiver).add((Integer)args[0],(Integer)args[1],(Integer)args[2],(CharSequence)args[3]);
            case -1137757963:
                ((NotificationManager)receiver).cancelAll();return null;
            case -1137757962:
                // A Parcel obtained here goes back to the pool through the recycle case,
                // -1137757961, once it is no longer used.
                return Parcel.obtain();
            case -1137757961:
                ((Parcel)receiver).recycle();return null;
            case -1137757960:
                // Reads at the parcel's data position and advances it by four bytes.
                return ((Parcel)receiver).readInt();
            case -1137757959:
                return ((Parcel)receiver).readString();
            // writeByte needs a Byte; an Integer in args[0] throws ClassCastException.
            case -1137757958:
                ((Parcel)receiver).writeByte((Byte)args[0]);return null;
            case -1137757957:
                ((Parcel)receiver).writeInt((Integer)args[0]);return null;
            case -1137757956:
                ((Parcel)receiver).writeString((String)args[0]);return null;
            case -1137757955:
                return PendingIntent.getActivity((Context)args[0],(Integer)args[1],(Intent)args[2],(Integer)args[3]);
            case -1137757954:
                // Malformed UUID text throws IllegalArgumentException.
                return ParcelUuid.fromString((String)args[0]);
            case -1137757953:
                return ((ParcelUuid)receiver).getUuid();
            case -1137757952:
                return ((LocationManager)receiver).isProviderEnabled((String)args[0]);
            case -1137757951:
                // Two-argument registerReceiver; returns the matching sticky Intent, or null if
                // there is none.
                return ((Context)receiver).registerReceiver((BroadcastReceiver)args[0],(IntentFilter)args[1]);
            case -1137757950:
                return ((ScanResult)receiver).getDevice();
            case -1137757949:
                return ((ScanResult)receiver).isConnectable();
            case -1137757948:
                // Rotates by args[0] degrees, boxed as Float; returns a boolean.
                return ((Matrix)receiver).postRotate((Float)args[0]);
            case -1137757947:
                ((RemoteViews)receiver).setTextViewText((Integer)args[0],(CharSequence)args[1]);return null;
            // Static call: the receiver is unused.
            case -1137757946:
                WebView.setWebContentsDebuggingEnabled((Boolean)args[0]);return null;
            // Starting the same Thread twice throws IllegalThreadStateException.
            case -1137757945:
                ((Thread)receiver).start();return null;
            case -1137757944:
                return ((Context)receiver).startService((Intent)args[0]);
            case -1137757943:
                return ((Context)receiver).stopService((Intent)args[0]);
            case -1137757942:
                // Returns the signature bytes as hex text.
                return ((Signature)receiver).toCharsString();
            case -1137757941:
                // Builds the Toast only; the -1137757940 case shows it.
                return Toast.makeText((Context)args[0],(CharSequence)args[1],(Integer)args[2]);
            case -1137757940:
                ((Toast)receiver).show();return null;
            case -1137757939:
                // The least and most significant halves together rebuild the UUID with new
                // UUID(msb, lsb).
                return ((UUID)receiver).getLeastSignificantBits();
            case -1137757938:
                return ((UUID)receiver).getMostSignificantBits();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        // A null routingConstant throws NullPointerException on unboxing; with no extra arguments
        // args is empty, so any case reading args[0] throws ArrayIndexOutOfBoundsException.
        return invoke(receiver, routingConstant.intValue(), args);
    }

    // Hands the call on to invoke(receiver, routingConstant, args).
    public static Object call(Object receiver, int routingConstant, Object[] args) throws Throwable {
        return invoke(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object call(Object receiver, Integer routingConstant, Object... args) throws Throwable {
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
        // Every entry point ends in the same switch, so a case added to invoke is reachable
        // through call, dispatch, invokeByCode and invokeMethod alike.
        return invoke(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invokeByCode(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }

    // Hands the call on to invoke(receiver, routingConstant, args).
    public static Object invokeMethod(Object receiver, int routingConstant, Object[] args) throws Throwable {
        return invoke(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invokeMethod(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
