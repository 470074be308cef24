package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class FileEntry {
  public int flags;
  public String path;
  public long offset;
  public int length;

  public FileEntry(String path, int offset, int length, int flags) {
    this.path = path;
    this.offset = offset;
    this.length = length;
    this.flags = flags;
  }

  public static FileEntry parse(String filePath, int offset, byte[] data) {
    // Little-endian 32-bit length, followed by a byte whose lowest bit holds the flags
    int length = data[3] << 24 & 0xFF000000 | data[2] << 16 & 0x00FF0000
        | data[1] << 8 & 0x0000FF00 | data[0] & 0xFF;
    int flags = 0x01 & data[4];
    FileEntry entry = new FileEntry(filePath, offset, length, flags);
    Logger3.error(entry.toString());
    return entry;
  }

  public int getFlags() {
    return this.flags;
  }

  public int getLength() {
    return this.length;
  }

  public long getOffset() {
    return this.offset;
  }

  public InputStream openStream() {
    try {
      int one = 1;
      InputStream ras = null;
      try {
        ras = new FileInputStream(this.path);
        ras.skip(this.offset);
      } catch (FileNotFoundException e) {
        Locale locale = Locale.US;
        Object[] values = new Object[Integer.parseInt(StringDecoder.decode(1392769574, -831001046,
            -636533820, new byte[]{}, 1365819231, false)) > 1 ? 2 : 1];
        String entryPath = this.path;
        values[Integer.parseInt(StringDecoder.decode(new byte[]{-33}, 5345196, 491152693, -158439130,
            788303000, false)) > 1 ? 1 : 0] = entryPath;
        long entryOffset = this.offset;
        int longValueOf = ValueInvoker.LONG_VALUE_OF;
        Object[] offsetArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1647158355,
            518279911, false)) > 0 ? 1 : 0];
        offsetArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-33}, 5345196, 491152693, -158439130,
            788303000, false)) > 1 ? 1 : 0] = entryOffset;
        Long boxedOffset = (Long) ValueInvoker.invoke(null, longValueOf, offsetArgs);
        values[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1647158355, 518279911, false))
            > 0 ? 1 : 0] = boxedOffset;
        String format = StringDecoder.decode(new byte[]{}, -6446124, -809705460, false);
        int formatCall = Invoker.FORMAT;
        Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-44216114, -327619888,
            new byte[]{31}, -174284053, false)) <= 4 ? 3 : 4];
        formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-33}, 5345196, 491152693, -158439130,
            788303000, false)) > 1 ? 1 : 0] = locale;
        formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1647158355, 518279911, false))
            > 0 ? 1 : 0] = format;
        formatArgs[Integer.parseInt(StringDecoder.decode(1392769574, -831001046, -636533820,
            new byte[]{}, 1365819231, false)) > 1 ? 2 : one] = values;
        String message = (String) Invoker.invoke(null, formatCall, formatArgs);
        Logger3.warn(message);
      } catch (IOException e) {
        Logger3.warn((String) Invoker.invoke(e, Invoker.GET_MESSAGE,
            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-33}, 5345196, 491152693,
                -158439130, 788303000, false)) <= 1 ? 0 : one]));
      }

      return ras;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public InputStream openAsset(Context context) {
    try {
      int one = 1;
      InputStream is = null;
      try {
        is = context.getAssets().open(this.path);
        is.skip(this.offset);
      } catch (FileNotFoundException e) {
        Locale locale = Locale.US;
        Object[] values = new Object[Integer.parseInt(StringDecoder.decode(1392769574, -831001046,
            -636533820, new byte[]{}, 1365819231, false)) > 1 ? 2 : 1];
        String entryPath = this.path;
        values[Integer.parseInt(StringDecoder.decode(new byte[]{-33}, 5345196, 491152693, -158439130,
            788303000, false)) > 1 ? 1 : 0] = entryPath;
        long entryOffset = this.offset;
        int longValueOf = ValueInvoker.LONG_VALUE_OF;
        Object[] offsetArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1647158355,
            518279911, false)) > 0 ? 1 : 0];
        offsetArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-33}, 5345196, 491152693, -158439130,
            788303000, false)) > 1 ? 1 : 0] = entryOffset;
        Long boxedOffset = (Long) ValueInvoker.invoke(null, longValueOf, offsetArgs);
        values[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1647158355, 518279911, false))
            > 0 ? 1 : 0] = boxedOffset;
        String format = StringDecoder.decode(new byte[]{}, -6446124, -809705460, false);
        int formatCall = Invoker.FORMAT;
        Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-44216114, -327619888,
            new byte[]{31}, -174284053, false)) <= 4 ? 3 : 4];
        formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-33}, 5345196, 491152693, -158439130,
            788303000, false)) > 1 ? 1 : 0] = locale;
        formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1647158355, 518279911, false))
            > 0 ? 1 : 0] = format;
        formatArgs[Integer.parseInt(StringDecoder.decode(1392769574, -831001046, -636533820,
            new byte[]{}, 1365819231, false)) > 1 ? 2 : one] = values;
        String message = (String) Invoker.invoke(null, formatCall, formatArgs);
        Logger3.warn(message);
      } catch (IOException e) {
        Logger3.warn((String) Invoker.invoke(e, Invoker.GET_MESSAGE,
            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-33}, 5345196, 491152693,
                -158439130, 788303000, false)) <= 1 ? 0 : one]));
      }

      return is;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public String toString() {
    try {
      Object[] values = new Object[Integer.parseInt(StringDecoder.decode(-44216114, -327619888,
          new byte[]{31}, -174284053, false)) > 2 ? 3 : 2];
      long entryOffset = this.offset;
      int longValueOf = ValueInvoker.LONG_VALUE_OF;
      Object[] offsetArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1647158355,
          518279911, false)) > 0 ? 1 : 0];
      offsetArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-33}, 5345196, 491152693, -158439130,
          788303000, false)) > 1 ? 1 : 0] = entryOffset;
      Long boxedOffset = (Long) ValueInvoker.invoke(null, longValueOf, offsetArgs);
      values[Integer.parseInt(StringDecoder.decode(new byte[]{-33}, 5345196, 491152693, -158439130,
          788303000, false)) > 1 ? 1 : 0] = boxedOffset;
      int entryLength = this.length;
      int integerValueOf = Invoker.INTEGER_VALUE_OF;
      Object[] lengthArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1647158355,
          518279911, false)) > 0 ? 1 : 0];
      lengthArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-33}, 5345196, 491152693, -158439130,
          788303000, false)) > 1 ? 1 : 0] = entryLength;
      Integer boxedLength = (Integer) Invoker.invoke(null, integerValueOf, lengthArgs);
      values[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1647158355, 518279911, false))
          > 0 ? 1 : 0] = boxedLength;
      int entryFlags = this.flags;
      Object[] flagsArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1647158355,
          518279911, false)) > 0 ? 1 : 0];
      flagsArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-33}, 5345196, 491152693, -158439130,
          788303000, false)) > 1 ? 1 : 0] = entryFlags;
      Integer boxedFlags = (Integer) Invoker.invoke(null, integerValueOf, flagsArgs);
      values[Integer.parseInt(StringDecoder.decode(1392769574, -831001046, -636533820, new byte[]{},
          1365819231, false)) > 3 ? 3 : 2] = boxedFlags;
      String format = StringDecoder.decode(275702025, 2017198800, -974726599,
          new byte[]{}, -302448487, false);
      return (String) Invoker.invoke(null, Invoker.FORMAT, new Object[]{Locale.US, format, values});
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
