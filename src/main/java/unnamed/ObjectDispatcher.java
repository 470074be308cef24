package unnamed;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Routes file-flag and system-object calls by number. */
public final class ObjectDispatcher {
  public static final int FILE_EXISTS = 0;
  public static final int CREATE_FILE = 1;
  public static final int DELETE_FILE = 2;
  public static final int GET_ADAPTER = 3;
  public static final int FILES_DIR = 4;

  private ObjectDispatcher() {
  }

  public static Object dispatch(Object receiver, int code, Object[] args) {
    switch (code) {
      case FILE_EXISTS:
        return ((File) receiver).exists();
      case CREATE_FILE:
        try {
          return ((File) receiver).createNewFile();
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      case DELETE_FILE:
        return ((File) receiver).delete();
      case GET_ADAPTER:
        return ((BluetoothManager) receiver).getAdapter();
      case FILES_DIR:
        return ((Context) receiver).getFilesDir();
      default:
        throw new IllegalArgumentException("unknown call " + code);
    }
  }
}
