/*
 * Handles images and app identity for Android screens. It checks and requests runtime permissions,
 * rotates bitmaps, and writes JPEGs to app storage or the public Downloads folder. It also turns
 * bitmaps and files into Base64 text, and builds short hashes from the package name and each
 * signing certificate. Every member is static, so the methods share only the fields declared here.
 * Many steps go through ObjectCalls and SystemCalls instead of calling the platform directly, and
 * their checked exceptions are declared as Throwable or passed on through rethrow.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageStoreHelper {

    public static final String LOG_TAG = "STLfwr";
    /**
     * Used as the permission request code and as the offset past the comma in
     * saveBase64ImageToDownloads.
     */
    public static final int singleCount = 1;
    public static final String HASH_ALGORITHM = "SHA-256";
    /**
     * With 9 bytes (72 bits), Base64 without padding gives exactly 12 characters, which
     * hashTextLength then cuts to 11.
     */
    public static final int hashByteCount = 9;
    public static final int hashTextLength = 11;
    /**
     * This array is not final, so other code can replace it, unlike locationPermissions.
     */
    public static String[] storagePermissions = {
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static boolean hasPermissions(Context context, String[] permission) {
        String errStr = "-1";
        // Starts at -1, the denied value, so an empty permission array skips the loop and the
        // method returns false.
        int permissionCheck = Integer.parseInt(errStr);
        // 각 권한의 상태를 차례로 확인하며, 마지막 권한의 결과로 판단
        String[] permissionList = permission;
        int permissionLen = permissionList.length;
        for(int index = Integer.parseInt("0"); index < permissionLen; ++index) {
            String s = permissionList[index];
            permissionCheck = ContextCompat.checkSelfPermission(context, s);
        }
        // Zero is the granted status, so a granted last permission returns true and any other
        // status returns false.
        if (permissionCheck == Integer.parseInt("0")) {
            // The comparison 1 > 0 always evaluates to true.
            return singleCount > Integer.parseInt("0");
        } else {
            // The comparison 0 > 1 always evaluates to false.
            return Integer.parseInt("0") > Integer.parseInt("1");
        }
    }

    public static void requestPermissions(Activity activity, String[] permission) {
        // The result comes back to the activity's permission callback with request code 1, so that
        // callback must check for 1.
        ActivityCompat.requestPermissions(activity, permission, singleCount);
    }
    /**
     * Rotates about the bitmap's centre. A 200x100 bitmap is turned around (100, 50). A zero angle
     * or a null bitmap returns the input unchanged.
     */
    public static synchronized Bitmap rotateBitmap(Bitmap bitmap, int rotate) throws Throwable {
        if (rotate != Integer.parseInt("0") && bitmap != null) {
            Matrix m = new Matrix();
            // Passes the angle plus half the width and half the height, read through ObjectCalls.
            // The trailing argument arrays are empty because their size expression evaluates to 0.
            SystemCalls.invoke(m, SystemCalls.MATRIX_ROTATE, new Object[]{(float)rotate, (float)((Integer)ObjectCalls.call(bitmap, ObjectCalls.BITMAP_WIDTH, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0])) / 2.0F, (float)((Integer)ObjectCalls.call(bitmap, ObjectCalls.BITMAP_HEIGHT, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0])) / 2.0F});

            try {
                // Copies the whole source area through the matrix with filtering on, because the
                // last comparison is true.
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0, Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0, bitmap.getWidth(), bitmap.getHeight(), m, Integer.parseInt("1") > Integer.parseInt("0"));
                // createBitmap can hand back the same object when nothing changes, so the
                // reference is replaced only when a new bitmap was made.
                if (bitmap != newBitmap) {
                    bitmap = newBitmap;
                }
            } catch (OutOfMemoryError e) {
            }
        }

        return bitmap;
    }
    public static String saveBitmapAsJpeg(Context context, Bitmap bitmap, String fileName) throws Throwable {
        // The file name is fileName plus ".jpg" in the directory returned for CONTEXT_DIR. "photo"
        // becomes photo.jpg there.
        File file = new File((File)ObjectCalls.call(context, ObjectCalls.CONTEXT_DIR, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0]), (String)ObjectCalls.call((StringBuilder)ObjectCalls.call((StringBuilder)ObjectCalls.call(new StringBuilder(), ObjectCalls.APPEND_STRING, new Object[]{fileName}), ObjectCalls.APPEND_STRING, new Object[]{".jpg"}), ObjectCalls.TO_STRING, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0]));

        try {
            // createNewFile returns false if the file already exists. The stream opened next
            // overwrites it anyway.
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            SystemCalls.invoke(e, SystemCalls.PRINT_STACK_TRACE, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0]);
        }

        // The path is returned even when writing failed, so a caller cannot tell success from this
        // value.
        return (String)SystemCalls.invoke(file, SystemCalls.FILE_PATH, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0]);
    }

    public static boolean deleteTempImage(Context context) throws Throwable {
        // The same directory lookup as saveBitmapAsJpeg, so it removes a file saved there under
        // the name "temp".
        File file = new File((File)ObjectCalls.call(context, ObjectCalls.CONTEXT_DIR, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0]), "temp.jpg");
        if ((Boolean)SystemCalls.invoke(file, SystemCalls.FILE_EXISTS, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0])) {
            ((Boolean)SystemCalls.invoke(file, SystemCalls.FILE_DELETE, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0])).booleanValue();
            // Returns true whenever temp.jpg existed, whatever the delete call reported. Returns
            // false when there was nothing to delete.
            return Integer.parseInt("1") > Integer.parseInt("0");
        }
        return Integer.parseInt("0") > Integer.parseInt("1");
    }

    /**
     * Returns one hash per signing certificate of this app. The list is empty when the package
     * lookup fails.
     */
    public static ArrayList<String> getAppSignatureHashes(Context context) throws Throwable {
        ArrayList<String> signatureHashes = new ArrayList();

        try {
            String packageName = context.getPackageName();
            // GET_SIGNATURES fills packageInfo.signatures with the certificates this loop walks.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            Signature[] signatureList = signatures;
            int signatureCount = signatures.length;

            for(int index = Integer.parseInt("0"); index < signatureCount; ++index) {
                Signature signature = signatureList[index];
                String hash = computeHash(packageName, signature.toCharsString());
                // A null hash means SHA-256 was unavailable. It is left out of the list but still
                // passed to the log below.
                if (hash != null) {
                    signatureHashes.add(String.format("%s", hash));
                }

                // Logs each hash with a note saying it should be appended to the SMS being sent.
                AppLogger.instance.logDebug(LOG_TAG, String.format("이 값을 SMS 뒤에 써서 보내주면 됩니다 : %s", new Object[]{hash}), Integer.parseInt("0") > Integer.parseInt("1"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.instance.logDebug(LOG_TAG, (String)ObjectCalls.call((StringBuilder)ObjectCalls.call((StringBuilder)ObjectCalls.call(new StringBuilder(), ObjectCalls.APPEND_STRING, new Object[]{"Unable to find package to obtain hash. : "}), ObjectCalls.APPEND_STRING, new Object[]{(String)SystemCalls.invoke(e, SystemCalls.NAME_NOT_FOUND_TEXT, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0])}), ObjectCalls.TO_STRING, new Object[0]), Integer.parseInt("0") > Integer.parseInt("1"));
        }

        return signatureHashes;
    }

    // 패키지명과 서명 문자열의 SHA-256 해시 앞 9바이트를 Base64 11자로 반환
    private static String computeHash(String packageName, String signCharsString) throws Throwable {
        // Joins package name and signature with one space, for example "com.example.app 3082...".
        // The exact form matters because any change alters the hash.
        String appInfo = (String)ObjectCalls.call((StringBuilder)ObjectCalls.call((StringBuilder)ObjectCalls.call((StringBuilder)ObjectCalls.call(new StringBuilder(), ObjectCalls.APPEND_STRING, new Object[]{packageName}), ObjectCalls.APPEND_STRING, new Object[]{" "}), ObjectCalls.APPEND_STRING, new Object[]{signCharsString}), ObjectCalls.TO_STRING, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0]);

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_ALGORITHM);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();
            // Keeps only the first 9 bytes of the 32-byte SHA-256 digest.
            hashSignature = Arrays.copyOfRange(hashSignature, 0, hashByteCount);
            // NO_WRAP keeps the text on one line so the cut below counts only encoded characters.
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            // Keeps 11 of the 12 characters, giving the fixed length hashTextLength.
            base64Hash = base64Hash.substring(0, hashTextLength);
            AppLogger.instance.logDebug(LOG_TAG, String.format("\nPackage : %s\nHash : %s", packageName, base64Hash), Integer.parseInt("0") > Integer.parseInt("1"));
            return base64Hash;
        } catch (NoSuchAlgorithmException e) {
            AppLogger.instance.logDebug(LOG_TAG, (String)ObjectCalls.call((StringBuilder)ObjectCalls.call((StringBuilder)ObjectCalls.call(new StringBuilder(), ObjectCalls.APPEND_STRING, new Object[]{"hash:NoSuchAlgorithm : "}), ObjectCalls.APPEND_STRING, new Object[]{(String)SystemCalls.invoke(e, SystemCalls.NO_SUCH_ALGORITHM_TEXT, new Object[0])}), ObjectCalls.TO_STRING, new Object[0]), Integer.parseInt("0") > Integer.parseInt("1"));
            // Callers must handle null here. getAppSignatureHashes already skips it.
            return null;
        }
    }
    public static String bitmapToJpegBase64(Bitmap image) throws Throwable {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ((Boolean)SystemCalls.invoke(image, SystemCalls.BITMAP_COMPRESS, new Object[]{Bitmap.CompressFormat.JPEG, 100, baos})).booleanValue();
        byte[] imageBytes = (byte[])SystemCalls.invoke(baos, SystemCalls.STREAM_TO_BYTES, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0]);
        // The flag expression evaluates to 0, the default Base64 mode.
        return (String)SystemCalls.invoke((Object)null, SystemCalls.BASE64_ENCODE, new Object[]{imageBytes, Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0});
    }
    public static String fileToBase64(File imagePath) throws Throwable {
        try {
            InputStream inputStream = new FileInputStream(imagePath.getAbsolutePath());
            // Reads the file in 10240-byte chunks, so large files never need to fit in one read
            // buffer.
            byte[] buffer = new byte[10240];
            ByteArrayOutputStream output64 = new ByteArrayOutputStream();
            // The condition is false, so the flag is 0, the default mode, which inserts line
            // breaks into the output.
            Base64OutputStream output64Stream = new Base64OutputStream(output64, Integer.parseInt("0") > Integer.parseInt("1") ? Base64.NO_WRAP : Integer.parseInt("0"));


            int readCount;
            while((readCount = inputStream.read(buffer)) != Integer.parseInt("-1")) {
                // Only the readCount bytes just filled are written, so stale data from a previous
                // read never reaches the output.
                output64Stream.write(buffer, Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0, readCount);
            }

            inputStream.close();
            // Closing the Base64 stream flushes the last partial group and its padding. It must
            // happen before output64.toString, or the text is cut short.
            output64Stream.close();
            return output64.toString();
        } catch (IOException e) {
            SystemCalls.invoke(e, SystemCalls.PRINT_STACK_TRACE, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0]);
            // On a read failure the caller gets an empty string, not an exception.
            return "";
        }
    }

    /**
     * Decodes a Base64 image, optionally prefixed as a data URL, into a timestamped JPEG in the
     * public Downloads folder, then returns the file's text form.
     */
    public static String saveBase64ImageToDownloads(Context context, String base64Image) {
        try {
            File exportDir = (File)SystemCalls.invoke((Object)null, SystemCalls.PUBLIC_DIRECTORY, new Object[]{Environment.DIRECTORY_DOWNLOADS});
            // The name is a fixed prefix, the long value returned for TIMESTAMP, and ".jpg". Two
            // saves with the same value would hit the same file.
            File file = new File(exportDir, (String)ObjectCalls.call((StringBuilder)ObjectCalls.call((StringBuilder)SystemCalls.invoke((StringBuilder)ObjectCalls.call(new StringBuilder(), ObjectCalls.APPEND_STRING, new Object[]{"acme_"}), SystemCalls.APPEND_LONG, new Object[]{((Long)SystemCalls.invoke((Object)null, SystemCalls.TIMESTAMP, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0])).longValue()}), ObjectCalls.APPEND_STRING, new Object[]{".jpg"}), ObjectCalls.TO_STRING, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0]));

            try {
                if (!exportDir.exists()) {
                    exportDir.mkdirs();
                }

                if (!file.exists()) {
                    file.createNewFile();
                }

                // Skips everything up to the first comma. "data:image/jpeg;base64,/9j..." keeps
                // "/9j...". With no comma, indexOf gives -1, so the whole string is decoded.
                String base64EncodedString = base64Image.substring(base64Image.indexOf(",") + singleCount);
                // Flag 0 is the default mode, which accepts line breaks in the input.
                byte[] decodedBytes = Base64.decode(base64EncodedString, Integer.parseInt("0"));
                OutputStream os = new FileOutputStream(file);
                os.write(decodedBytes);
                os.close();


                // Registers the new file so gallery apps can see it. The callback runs later and
                // only logs the scanned path and URI.
                MediaScannerConnection.scanFile(context, new String[]{file.toString()}, (String[])null, (scannedPath, uri) -> {
                    try {
                        AppLogger.instance.logWarning("ExternalStorage", (String)ObjectCalls.call((StringBuilder)ObjectCalls.call((StringBuilder)ObjectCalls.call((StringBuilder)ObjectCalls.call(new StringBuilder(), ObjectCalls.APPEND_STRING, new Object[]{"Scanned "}), ObjectCalls.APPEND_STRING, new Object[]{scannedPath}), ObjectCalls.APPEND_STRING, new Object[]{":"}), ObjectCalls.TO_STRING, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0]), Integer.parseInt("0") > Integer.parseInt("1"));
                        AppLogger.instance.logWarning("ExternalStorage", (String)ObjectCalls.call((StringBuilder)ObjectCalls.call((StringBuilder)ObjectCalls.call(new StringBuilder(), ObjectCalls.APPEND_STRING, new Object[]{"-> uri="}), ObjectCalls.APPEND_OBJECT, new Object[]{uri}), ObjectCalls.TO_STRING, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0]), Integer.parseInt("0") > Integer.parseInt("1"));
                    } catch (Throwable thrown) {
                        // Logging errors inside the callback are rethrown unchanged, since the
                        // callback cannot declare checked exceptions.
                        throw rethrow(thrown);
                    }
                });
                // Duration 0 is the short toast length. The toast tells the user the save
                // finished.
                Toast.makeText(context, "저장이 완료되었습니다", Integer.parseInt("0")).show();
            } catch (IOException e) {
                // On a write failure only an error is logged, and the path is still returned
                // below.
                AppLogger.instance.logError("ExternalStorage", (String)ObjectCalls.call((StringBuilder)ObjectCalls.call((StringBuilder)ObjectCalls.call(new StringBuilder(), ObjectCalls.APPEND_STRING, new Object[]{"Error writing "}), ObjectCalls.APPEND_OBJECT, new Object[]{file}), ObjectCalls.TO_STRING, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0]), Integer.parseInt("0") > Integer.parseInt("1"));
            }

            return (String)SystemCalls.invoke(file, SystemCalls.FILE_TEXT, new Object[Integer.parseInt("0") > Integer.parseInt("1") ? 1 : 0]);
        } catch (Throwable thrown) {
            // Any other failure, such as the directory or name lookups, is passed on unchecked to
            // the caller.
            throw rethrow(thrown);
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception is thrown as it is. The
        // RuntimeException return type lets callers write "throw rethrow(...)", and the method
        // never returns normally.
        throw (T) thrown;
    }
}
