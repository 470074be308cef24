/*
 * Parses a byte array into a table of three-byte entries, each holding an unsigned 16-bit index
 * and a kind byte, and offers lookups and a text form over that table. The static parse method
 * builds the PageEntry list and pairs it with the entry count. hasInvalidKind and findEntry walk
 * that same list through its iterator, and toString renders a header, the count, every entry and a
 * footer. Operations on the list, buffer and builder go through ReflectiveInvoker; parse declares
 * Throwable, while the instance methods rethrow failures unchecked through sneakyThrow.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PageTable {
  /**
   * Held separately from entries: the constructor never checks that it matches the list size,
   * though parse sets it to exactly the number of entries it adds.
   */
  public int count;
  public List entries;

  /**
   * Stores both references as given, without copying or validating them, so a caller may pass a
   * null list or a count that disagrees with it.
   */
  public PageTable(int count, List entries) {
    this.count = count;
    this.entries = entries;
  }

  // Each entry takes three bytes: a little-endian 16-bit index followed by a kind byte.
  public static PageTable parse(byte[] data) throws Throwable {
    // Created before the length checks so that the null and short-input paths still return a table
    // with an empty, non-null list.
    ArrayList entryList = new ArrayList();
    if (data != null) {
      // Evaluates to 3, the size of one full entry; inputs of 0, 1 or 2 bytes skip parsing and
      // fall through to the empty table with count 0.
      int minLength = (Integer.parseInt("3") > 2 ? 3 : 2);
      if (data.length >= minLength) {
         Object[] wrapArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
         wrapArgs[Integer.parseInt("0") > 1 ? 1 : 0] = data;
         // The invoker is given no target and the input array, and its result is used as the
         // ByteBuffer read below; the next call passes LITTLE_ENDIAN as the order argument.
         ByteBuffer buffer = (ByteBuffer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.WRAP_METHOD, wrapArgs);
         Object[] orderArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
         orderArgs[Integer.parseInt("0") > 1 ? 1 : 0] = ByteOrder.LITTLE_ENDIAN;
         buffer = (ByteBuffer) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.ORDER_METHOD, orderArgs);
         int byteCount = (int) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.BUFFER_LENGTH_METHOD, new Object[Integer.parseInt("0") > 1 ? 1 : 0]);
         // The divisor evaluates to 3, so trailing bytes that do not fill an entry are dropped: a
         // 7-byte input yields 2 entries and ignores its last byte.
         int count = byteCount / (Integer.parseInt("3") > 4 ? 4 : 3);

         for (int i = Integer.parseInt("0") > 1 ? 1 : 0; i < count; i++) {
            int offset = i * 3;
            // Assembles the index by hand, with the high byte at offset+1 and the low byte at
            // offset, each masked to 0..255, so the result is unsigned whatever the buffer's
            // order: bytes 0x34 then 0x12 give 0x1234 = 4660, and 0xFF 0xFF give 65535 rather than
            // -1.
            int index =
                  (short) ((byte) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.GET_METHOD, new Object[]{offset + (Integer.parseInt("1") > 0 ? 1 : 0)}) & 255) << 8
               | (short) ((byte) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.GET_METHOD, new Object[]{offset}) & 255);
            // The kind byte at offset+2 is kept signed, so stored values from 128 to 255 read back
            // as -128 to -1.
            byte kind = (byte) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.GET_METHOD, new Object[]{offset + 2});
            PageTable.PageEntry entry = new PageTable.PageEntry(index, kind);
            ReflectiveInvoker.invoke(entryList, ReflectiveInvoker.ADD_METHOD, new Object[]{entry});
         }

         // Entries keep the order of their byte offsets in the input.
         return new PageTable(count, entryList);
      }
    }

    return new PageTable(0, entryList);
  }

  /**
   * Walks the entries in list order and stops at the first one whose kind equals neither of two
   * accepted values, returning the result computed at that point. If every kind is accepted, the
   * value after the loop is returned; a null or empty list skips the loop and returns the final
   * branch's value. Each returned boolean and both accepted kinds come from decoded strings rather
   * than literals.
   */
  public boolean hasInvalidKind() {
    try {
      if (this.entries != null && (int) ReflectiveInvoker.invoke(this.entries, ReflectiveInvoker.SIZE_METHOD, new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0]) > 0) {
        Iterator iterator = (Iterator) ReflectiveInvoker.invoke(this.entries, ReflectiveInvoker.ITERATOR_METHOD, new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0]);

        while ((boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0])) {
           byte kind = ((PageTable.PageEntry) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0])).kind;
           // Both accepted kinds are recomputed on every iteration, and an entry is rejected only
           // when it differs from both.
           if (kind != (Integer.parseInt(StringDecoder.decodeFourKeysBytesFirst(new byte[]{-61}, -1046577545, -1677419872, 2062908319, -1377663560, false)) > 0 ? 1 : 0)
                 && kind != (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(-981663888, -1744956283, 595340298, new byte[]{}, false)) > 2 ? 3 : 2)) {
              return Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) <= 1 ? false : true;
           }
        }

        return Integer.parseInt(StringDecoder.decodeFourKeysBytesFirst(new byte[]{-61}, -1046577545, -1677419872, 2062908319, -1377663560, false)) <= 0 ? false : true;
      }

      return Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) <= 1 ? false : true;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Linear scan in list order: when several entries share an index, the first one wins. If nothing
   * matches, or the list is null or empty, a new PageEntry with the requested index and a computed
   * default kind is returned. That object is not added to the list, so repeated misses create a
   * new object each time.
   */
  public PageTable.PageEntry findEntry(int index) {
    try {
      if (this.entries != null && (int) ReflectiveInvoker.invoke(this.entries, ReflectiveInvoker.SIZE_METHOD, new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0]) > 0) {
        Iterator iterator = (Iterator) ReflectiveInvoker.invoke(this.entries, ReflectiveInvoker.ITERATOR_METHOD, new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0]);

        while ((boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0])) {
           PageTable.PageEntry entry = (PageTable.PageEntry) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0]);
           if (entry.index == index) {
              return entry;
           }
        }

        // The not-found result is built the same way as the null-or-empty result below, so callers
        // cannot tell the two cases apart.
        return new PageTable.PageEntry(index, (byte) (Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0));
      }

      return new PageTable.PageEntry(index, (byte) (Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds the text in a fixed order: the header, then the count formatted with Locale.US so its
   * digits do not follow the default locale, then each entry preceded by a separator, then the
   * footer. A null or empty list gives the header, count and footer only.
   */
  @Override
  public String toString() {
    try {
      StringBuilder builder = new StringBuilder();
      String header = StringDecoder.decodeThreeKeysBytesLast(-667324167, 551105281, 1281841241, new byte[]{}, false);
      Object[] headerArgs = new Object[Integer.parseInt(StringDecoder.decodeFourKeysBytesFirst(new byte[]{-61}, -1046577545, -1677419872, 2062908319, -1377663560, false)) > 0 ? 1 : 0];
      headerArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0] = header;
      ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_METHOD, headerArgs);

      Locale locale = Locale.US;
      Object[] formatValues = new Object[Integer.parseInt(StringDecoder.decodeFourKeysBytesFirst(new byte[]{-61}, -1046577545, -1677419872, 2062908319, -1377663560, false)) > 0 ? 1 : 0];
      Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeFourKeysBytesFirst(new byte[]{-61}, -1046577545, -1677419872, 2062908319, -1377663560, false)) > 0 ? 1 : 0];
      valueOfArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0] = this.count;
      Integer boxedCount = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, valueOfArgs);
      formatValues[Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0] = boxedCount;
      String format = StringDecoder.decodeFourKeysBytesSecond(1177323837, new byte[]{}, -439832598, -576534779, 181721981, false);
      // Argument array for the locale-aware format call: the locale, the format string, then the
      // single-value array holding the boxed count.
      Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(-981663888, -1744956283, 595340298, new byte[]{}, false)) <= 4 ? 3 : 4];
      formatArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(-570986661, -1404769962, new byte[]{-4}, false)) > 1 ? 1 : 0] = locale;
      formatArgs[Integer.parseInt(StringDecoder.decodeFourKeysBytesFirst(new byte[]{-61}, -1046577545, -1677419872, 2062908319, -1377663560, false)) > 0 ? 1 : 0] = format;
      formatArgs[Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(-1983630162, -700821854, 151570305, new byte[]{}, false)) > 1 ? 2 : 1] = formatValues;
      ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_METHOD, new Object[]{(String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOCALE_FORMAT_METHOD, formatArgs)});

      // The size check avoids iterating a null list and skips the iterator entirely when the list
      // is empty.
      if (this.entries != null && (int) ReflectiveInvoker.invoke(this.entries, ReflectiveInvoker.SIZE_METHOD, new Object[0]) > 0) {
         Iterator iterator = (Iterator) ReflectiveInvoker.invoke(this.entries, ReflectiveInvoker.ITERATOR_METHOD, new Object[0]);

         while ((boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])) {
            PageTable.PageEntry entry = (PageTable.PageEntry) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]);
            String separator = StringDecoder.decodeFourKeysBytesLast(843835710, -1724634918, -87816462, -2048146437, new byte[]{}, false);
            // The separator is appended before every entry, including the first, and the entry
            // text is appended to the builder returned by that first append.
            ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_METHOD, new Object[]{separator}), ReflectiveInvoker.APPEND_METHOD, new Object[]{entry.toString()});
         }
      }

      String footer = StringDecoder.decodeThreeKeysBytesThird(932144530, 1987085899, new byte[]{}, -739502950, false);
      ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_METHOD, new Object[]{footer});
      return (String) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.TO_STRING_METHOD, new Object[0]);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Mutable holder for one parsed entry. parse always supplies an index in 0..65535, but the
    * constructor accepts any int and any byte.
    */
   public static class PageEntry {
      public int index;
      public byte kind;

      public PageEntry(int index, byte kind) {
         this.index = index;
         this.kind = kind;
      }

      /**
       * Boxes index as Integer and kind as Byte into a two-slot value array, then passes a decoded
       * format string and that array to the invoker's format call.
       */
      @Override
      public String toString() {
        try {
          Object[] values = new Object[Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(397447576, 1241811641, 1482074858, new byte[]{}, false)) > 3 ? 3 : 2];
          Object[] indexArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-1879342306, 1321473966, new byte[]{118}, false)) > 0 ? 1 : 0];
          indexArgs[Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(-2124316727, 1619842321, -955440076, new byte[]{}, false)) > 1 ? 1 : 0] = this.index;
          Integer boxedIndex = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, indexArgs);
          values[Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(-2124316727, 1619842321, -955440076, new byte[]{}, false)) > 1 ? 1 : 0] = boxedIndex;
          Object[] kindArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-1879342306, 1321473966, new byte[]{118}, false)) > 0 ? 1 : 0];
          kindArgs[Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(-2124316727, 1619842321, -955440076, new byte[]{}, false)) > 1 ? 1 : 0] = this.kind;
          Byte boxedKind = (Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_VALUE_OF_METHOD, kindArgs);
          values[Integer.parseInt(StringDecoder.decodeTwoKeys(-1879342306, 1321473966, new byte[]{118}, false)) > 0 ? 1 : 0] = boxedKind;
          String format = StringDecoder.decodeFourKeysBytesLast(-1922674180, 1733608700, -1300395100, 481868541, new byte[]{}, false);
          Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(397447576, 1241811641, 1482074858, new byte[]{}, false)) <= 3 ? 2 : 3];
          formatArgs[Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(-2124316727, 1619842321, -955440076, new byte[]{}, false)) > 1 ? 1 : 0] = format;
          formatArgs[Integer.parseInt(StringDecoder.decodeTwoKeys(-1879342306, 1321473966, new byte[]{118}, false)) <= 0 ? 0 : 1] = values;
          return (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_METHOD, formatArgs);
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Rethrows a checked throwable without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
    }
}
