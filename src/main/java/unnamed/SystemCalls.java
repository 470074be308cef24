package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class SystemCalls {

    public static final int APPEND_LONG = -1137754200;
    public static final int BASE64_ENCODE = -1137754199;
    public static final int BITMAP_COMPRESS = -1137754198;
    public static final int FILE_DELETE = -1137754197;
    public static final int FILE_EXISTS = -1137754196;
    public static final int FILE_PATH = -1137754195;
    public static final int FILE_TEXT = -1137754194;
    public static final int MATRIX_ROTATE = -1137754193;
    public static final int NAME_NOT_FOUND_TEXT = -1137754192;
    public static final int NO_SUCH_ALGORITHM_TEXT = -1137754192;
    public static final int PRINT_STACK_TRACE = -1137754191;
    public static final int PUBLIC_DIRECTORY = -1137754190;
    public static final int STREAM_TO_BYTES = -1137754189;
    public static final int TIMESTAMP = -1137754188;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137754200:
                return ((StringBuilder)receiver).append((long)args[0]);
            case -1137754199:
                return Base64.encodeToString((byte[])args[0],(Integer)args[1]);
            case -1137754198:
                return ((Bitmap)receiver).compress((Bitmap.CompressFormat)args[0],(Integer)args[1],(OutputStream)args[2]);
            case -1137754197:
                return ((File)receiver).delete();
            case -1137754196:
                return ((File)receiver).exists();
            case -1137754195:
                return ((File)receiver).getPath();
            case -1137754194:
                return receiver.toString();
            case -1137754193:
                return ((Matrix)receiver).postRotate((Float)args[0],(Float)args[1],(Float)args[2]);
            case -1137754192:
                return ((Throwable)receiver).getMessage();
            case -1137754191:
                ((Throwable)receiver).printStackTrace();return null;
            case -1137754190:
                return Environment.getExternalStoragePublicDirectory((String)args[0]);
            case -1137754189:
                return ((ByteArrayOutputStream)receiver).toByteArray();
            case -1137754188:
                return System.currentTimeMillis();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
