/*
 * Parses a binary archive from a stream. The first step is a 40-byte header whose first two bytes
 * must match a fixed magic value and whose last two bytes form a flags word giving variant, type
 * and lossless mode. Next comes a bitmap in which each set bit announces one 12-byte record, and
 * each record becomes a ResourceSpec whose data position is tracked as a running sum. Both
 * constructors run readHeader and then an indexing pass, and close the stream before returning, so
 * every later query works only on the in-memory entries list. The static factories turn an
 * IOException during construction into a null result and close the caller's stream. The query
 * methods select entries by revision, by totalItems compared with boundary, or through a
 * ProfileInfo that can reject entries, reassign their slots and make the result sorted by slot.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ArchiveReader extends BufferedInputStream {
    /**
     * Copied once when the class loads; it gates the extra log output in parsing, lookup and
     * toString.
     */
    public static final boolean debug = Defaults.debugEnabled;

    /**
     * Bit 7 of the flags word from header bytes 38–39.
     */
    public boolean flagged;
    /**
     * Bytes 0–1 of the header, read little-endian; readHeader throws unless this equals 19783.
     */
    public int magic;
    /**
     * Bytes 2–5 of the header as a little-endian signed int; it comes out negative when the top
     * bit of byte 5 is set.
     */
    public int fileSize;
    /**
     * Holds the 32 header bytes at offsets 6–37, copied as they are.
     */
    public byte[] header;
    /**
     * The high byte of the flags word, 0–255; isRenderable and findDefaultEntry branch on it.
     */
    public int type;
    /**
     * The 16-bit word from header bytes 38–39, held as 0–65535.
     */
    public int flags;
    /**
     * True for variants 0–2; for higher variants it takes the value of bit 6 of the flags word.
     */
    public boolean lossless;
    /**
     * The low four bits of the flags word, so 0–15; readHeader overwrites the default.
     */
    public int variant = 0x01;
    /**
     * The length of the bitmap in bytes: 4 when variant is 0 or 1, otherwise 32, which gives 32 or
     * 256 bits.
     */
    public int entrySize = 0x04;
    /**
     * Each set bit here marks one 12-byte record following the bitmap in the stream.
     */
    public byte[] bitmap;
    /**
     * The number of set bits in bitmap; the indexers recount it from scratch on every call.
     */
    public int entryCount;
    /**
     * Set to entrySize * 4, so 16 or 128. Entries whose totalItems is at or above it go to one
     * collection side, and those below go to the other.
     */
    public int boundary = 0x10;
    /**
     * Passed to each ResourceSpec builder along with the parsed record.
     */
    public String sourcePath;
    /**
     * Starts at the caller's value, and readHeader adds 40 plus the bitmap length; the indexers
     * then use it as the base of the record table.
     */
    public long offset;

    /**
     * ResourceSpec objects in bitmap order; constructors always fill it, and getEntries hands out
     * this same list.
     */
    public ArrayList entries;

    /**
     * Parses eagerly: available() must report at least 44 bytes, readHeader must run before
     * indexing because indexing reads the records that follow the bitmap and needs the advanced
     * offset, and close() then closes the wrapped stream as BufferedInputStream does.
     */
    public ArchiveReader(Context context, String sourcePath, InputStream in, long offset) throws IOException {
        super(in);
        if (available() < 16 + 28) {
            throw new IOException(StringCipher.decodeThird(-628244970, new byte[]{}, 131428201, 1721114208, 181576494, false));
        }
        this.sourcePath = sourcePath;
        this.offset = offset;
        readHeader();
        // The context-aware pass differs only in how each ResourceSpec builder is finished.
        indexEntriesWithContext(context);
        close();
    }

    /**
     * Same parse as the context constructor, but entries are built with withName instead of
     * withContext.
     */
    public ArchiveReader(String sourcePath, long offset, InputStream in) throws IOException {
        super(in);
        if (available() < 16 + 28) {
            throw new IOException(StringCipher.decodeThird(-628244970, new byte[]{}, 131428201, 1721114208, 181576494, false));
        }
        this.sourcePath = sourcePath;
        this.offset = offset;
        readHeader();
        indexEntries();
        close();
    }

    /**
     * Opens the path with an offset of 0; an open failure returns null (logged in debug mode)
     * before any parsing, and a parse failure also returns null through fromStream.
     */
    public static ArchiveReader open(String filePath) throws Throwable {
        InputStream in;
        try {
            in = new BufferedInputStream(new FileInputStream(filePath));
        } catch (IOException e) {
            if (debug) {
                Logger3.error((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.MESSAGE_METHOD, new Object[0]));
            }
            return null;
        }
        ArchiveReader fromStream = fromStream(filePath, 0L, in);
        // fromStream has already closed this stream; a failure here is only logged as a warning,
        // and the parsed reader is still returned.
        try {
            in.close();
        } catch (IOException e) {
            Logger3.warn((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.MESSAGE_METHOD, new Object[0]));
        }
        return fromStream;
    }

    /**
     * Returns null when construction throws IOException; a bad magic reaches here as the original
     * IOException because readHeader rethrows it unchanged, while other throwables propagate to
     * the caller.
     */
    public static ArchiveReader fromStream(String sourcePath, long offset, InputStream in) throws Throwable {
        ArchiveReader reader = null;
        try {
            reader = new ArchiveReader(sourcePath, offset, in);
        } catch (IOException e) {
            if (debug) {
                Logger3.info((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.MESSAGE_METHOD, new Object[0]));
            }
        }
        // Closes the caller's stream whether parsing succeeded or not, so the stream cannot be
        // reused after this call.
        try {
            in.close();
        } catch (IOException e) {
            Logger3.warn((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.MESSAGE_METHOD, new Object[0]));
        }
        return reader;
    }

    /**
     * Same wrapping as fromStream but with a Context; a null stream is rejected with a warning
     * before anything is read.
     */
    public static ArchiveReader load(Context context, String sourcePath, InputStream in, long offset) throws Throwable {
        if (in == null) {
            Logger3.warn("InputStream can not be null");
            return null;
        }
        ArchiveReader reader = null;
        try {
            reader = new ArchiveReader(context, sourcePath, in, offset);
        } catch (IOException e) {
            if (debug) {
                Logger3.info((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.MESSAGE_METHOD, new Object[0]));
            }
        }
        try {
            in.close();
        } catch (IOException e) {
            Logger3.warn((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.MESSAGE_METHOD, new Object[0]));
        }
        return reader;
    }

    /**
     * When the profile is not active every entry passes. Otherwise, the bit at
     * entry.getRemainingItems() in the profile payload must be set; a clear bit logs the entry's
     * offset as four hex digits (for example 26 shows as 0x001A) and rejects the entry.
     */
    public static boolean isAllowed(ResourceSpec entry, ProfileInfo context) throws Throwable {
        if (!context.isActive()) {
            return true;
        }
        int remainingItems = entry.getRemainingItems();
        if (!Indicator.readBit(context.getPayload(), remainingItems)) {
            Integer imageId = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{entry.offset});
            Object[] formatArgs = new Object[]{imageId};
            Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT, new Object[]{Locale.US, "prohibit upgrade imageId=0x%04X", formatArgs}));
            return false;
        }
        return true;
    }

    /**
     * Only a marked profile changes anything: the entry's slot becomes the profile's index for its
     * remainingItems, which collectSorted later sorts on. It returns true in every case.
     */
    public static boolean applyFilter(ResourceSpec entry, ProfileInfo context) {
        if (!context.isMarked()) {
            return true;
        }
        entry.setSlot(context.getIndexAt(entry.getRemainingItems()));
        return true;
    }

    public boolean isLossless() {
        return this.lossless;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Works in two passes over the bitmap. The first counts the records so the data area can be
     * placed after the whole record table. The second reads one record per set bit and gives each
     * entry a data position.
     */
    public final void indexEntries() {
        try {
            this.entryCount = Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0;
            // Replaced on every call, so indexing twice rebuilds the list instead of appending to
            // it.
            this.entries = new ArrayList<>();
            byte[] bitmap = this.bitmap;
            int length = bitmap.length;
            // Count the set bits of the bitmap; each one stands for a 12-byte entry record
            for (int byteIndex = Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0; byteIndex < length; byteIndex++) {
                byte bits = bitmap[byteIndex];
                for (int bit = Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0; bit < 8; bit++) {
                    if ((byte) ((Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0) & (byte) (bits >> bit)) == (Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0)) {
                        this.entryCount += Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0;
                    }
                }
            }
            int entryIndex = Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0;
            // Data starts right after the table of 12-byte records; with offset 44 and 3 set bits,
            // the first entry's position is 44 + 36 = 80.
            long position = this.offset + this.entryCount * 12L;
            byte[] bitmap2 = this.bitmap;
            int length2 = bitmap2.length;
            // The second pass walks the bits in the same order as the first, so records are
            // matched to set bits in stream order.
            for (int byteIndex = Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0; byteIndex < length2; byteIndex++) {
                byte bits = bitmap2[byteIndex];
                for (int bit = Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0; bit < 8; bit++) {
                    if ((byte) ((byte) (bits >> bit) & (Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0)) == 1) {
                        // Records sit back to back after the bitmap, so each 12-byte read takes
                        // the next record.
                        byte[] data = new byte[12];
                        ((Integer) ReflectiveCallDispatcher.invokeByCode(this, ReflectiveCallDispatcher.READ_METHOD, new Object[]{data, 0, 12})).intValue();
                        // entryIndex counts every bit visited, set or not, so an entry's index is
                        // its bit position in the bitmap rather than its rank among entries.
                        ResourceSpec index = new ResourceSpec.Builder(this.type, entryIndex, this.boundary, position, data).withName(this.sourcePath).build();
                        if (debug) {
                            Logger3.error(index.toString());
                        }
                        ((Boolean) ReflectiveInvoker.invoke(this.entries, ReflectiveInvoker.LIST_ADD, new Object[]{index})).booleanValue();
                        // Advances by the entry's flags value, so the data of each entry follows
                        // the previous one; with position 80 and flags 100, the next entry starts
                        // at 180.
                        position += (long) index.flags;
                    }
                    entryIndex++;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Searches by revision only when the list exists and its size equals the decoded count in the
     * condition. The result is then one of two decoded comparisons, picked by whether findByKey
     * matched; in every other case it is the second comparison.
     */
    public boolean containsEntry(int revision) {
        try {
            if (this.entries != null && ((Integer) ReflectiveInvoker.invoke(this.entries, ReflectiveInvoker.LIST_SIZE, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0])).intValue() == (Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0)) {
                return findByKey(revision) != null ? Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 : Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1;
            }
            return Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Turns an IOException from close() into an error log instead of throwing; the constructors
     * have already closed the stream once.
     */
    public void closeQuietly() {
        try {
            try {
                close();
            } catch (IOException e) {
                Logger3.error((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.MESSAGE_METHOD, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0]));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the 40-byte header and the entry bitmap that follows it.
     */
    public final void readHeader() {
        try {
            // The header is a fixed 40 bytes, read in one dispatched call whose returned count is
            // not used.
            Integer headerSize = 40;
            byte[] buffer = new byte[40];
            Integer zero = 0;
            int i = Integer.parseInt(StringCipher.decodeFirst(new byte[]{111}, 470845399, 29839587, false)) > 1 ? 1 : 0;
            int readMethod = ReflectiveCallDispatcher.READ_METHOD;
            // Builds the buffer, start index and length arguments for the dispatched read on this
            // stream.
            Object[] readArgs = new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, -1818492067, 2114051374, false)) > 2 ? 3 : 2];
            readArgs[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0] = buffer;
            readArgs[Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0] = i;
            readArgs[Integer.parseInt(StringCipher.decodeThird(243112673, new byte[]{}, 750224361, 244458253, -1069563221, false)) > 1 ? 2 : 1] = headerSize;
            ((Integer) ReflectiveCallDispatcher.invokeByCode(this, readMethod, readArgs)).intValue();
            // Debug mode logs the header size and the hex of all 40 bytes through a decoded format
            // string.
            if (debug) {
                Object[] objArr = new Object[Integer.parseInt(StringCipher.decodeThird(243112673, new byte[]{}, 750224361, 244458253, -1069563221, false)) > 1 ? 2 : 1];
                Object[] objArr2 = new Object[Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0];
                objArr2[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0] = headerSize;
                Integer sizeValue = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, objArr2);
                objArr[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0] = sizeValue;
                String hexString = HexUtils.bytesToHexString(buffer);
                objArr[Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0] = hexString;
                String string = StringCipher.decodeFifth(1266606675, new byte[]{}, -1281380697, 114085947, false);
                Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT, new Object[]{Locale.US, string, objArr}));
            }
            // Little-endian: bytes 0x34 then 0x12 give 0x1234.
            this.magic = ((buffer[1] << 8) & 0xff00 | buffer[0] & 0xff) & 0xffff;
            // A mismatch throws IOException with a decoded, formatted message; the catch below
            // rethrows it unchanged, so fromStream and load return null.
            if (this.magic != 19783) {
                int magic = this.magic;
                Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{magic})};
                String format = StringCipher.decodeFirst(new byte[]{}, 1680458031, 1944990775, false);
                String message = (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_ARGS, new Object[]{format, formatArgs});
                throw new IOException(message);
            }
            // Little-endian over bytes 2–5; the ~0xffffff mask keeps only the top byte of the
            // shifted value.
            this.fileSize = ((buffer[5] << 24) & ~0xffffff) | ((buffer[4] << 16) & 0xff0000) | ((buffer[3] << 8) & 0xff00) | (buffer[2] & 0xff);
            int size = 32;
            this.header = new byte[32];
            ReflectiveInvoker.invoke(null, ReflectiveInvoker.ARRAY_COPY, new Object[]{buffer, 6, this.header, zero, 32});
            // Flags word from bytes 38–39; for example, bytes 0x83 and 0x0B give 0x0B83, which
            // means variant 3, flagged true, type 11 and bit 6 clear, so lossless is false.
            int raw = 0xff00 & (buffer[39] << 8) | (buffer[38] & 0xff);
            int i2 = 0xffff & raw;
            this.flags = i2;
            int variant = raw & 0xf;
            this.variant = variant;
            this.flagged = ((byte) ((i2 >> 7) & 1)) == 1;
            this.type = (i2 >> 8) & 0xff;
            // Variant 0 or 1 means lossless with a 4-byte bitmap. Variant 2 means lossless with 32
            // bytes. Variants 3–15 keep 32 bytes and take lossless from bit 6.
            if (variant <= 0x01) {
                this.lossless = true;
                size = 4;
            } else if (variant == 2) {
                this.lossless = true;
            } else {
                this.lossless = ((byte) ((i2 >> 6) & 1)) == 1;
            }
            this.entrySize = size;
            int entrySize = this.entrySize;
            // The bitmap size also fixes the split point: 4 bytes give 16, and 32 bytes give 128.
            this.boundary = entrySize * 0x4;
            this.bitmap = new byte[entrySize];
            ((Integer) ReflectiveCallDispatcher.invokeByCode(this, readMethod, new Object[]{this.bitmap, zero, entrySize})).intValue();
            // Moves offset past the header and bitmap, so from a caller offset of 0 it becomes 44
            // or 72; the indexers depend on this.
            this.offset += (long) (40 + this.entrySize);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Mirrors indexEntries step for step, except that each builder is finished with
     * withContext(context, sourcePath). Any change to the record layout or the position arithmetic
     * must be made in both methods.
     */
    public final void indexEntriesWithContext(Context context) {
        try {
            this.entryCount = Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0;
            this.entries = new ArrayList<>();
            byte[] bitmap = this.bitmap;
            int length = bitmap.length;
            // Count the set bits of the bitmap; each one stands for a 12-byte entry record
            for (int byteIndex = Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0; byteIndex < length; byteIndex++) {
                byte bits = bitmap[byteIndex];
                for (int bit = Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0; bit < 8; bit++) {
                    if ((byte) ((Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0) & (byte) (bits >> bit)) == (Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0)) {
                        this.entryCount += Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0;
                    }
                }
            }
            int entryIndex = Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0;
            // The data area begins after the whole record table, as in indexEntries: offset plus
            // 12 bytes per set bit.
            long position = this.offset + this.entryCount * 12L;
            byte[] bitmap2 = this.bitmap;
            int length2 = bitmap2.length;
            for (int byteIndex = Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0; byteIndex < length2; byteIndex++) {
                byte bits = bitmap2[byteIndex];
                for (int bit = Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0; bit < 8; bit++) {
                    if ((byte) ((byte) (bits >> bit) & (Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0)) == 1) {
                        byte[] data = new byte[12];
                        ((Integer) ReflectiveCallDispatcher.invokeByCode(this, ReflectiveCallDispatcher.READ_METHOD, new Object[]{data, 0, 12})).intValue();
                        // Uses the same type, bit index, boundary and running position as
                        // indexEntries; only the builder finishing call differs.
                        ResourceSpec index = new ResourceSpec.Builder(this.type, entryIndex, this.boundary, position, data).withContext(context, this.sourcePath).build();
                        if (debug) {
                            Logger3.error(index.toString());
                        }
                        ((Boolean) ReflectiveInvoker.invoke(this.entries, ReflectiveInvoker.LIST_ADD, new Object[]{index})).booleanValue();
                        // Chains data positions through each entry's flags value, as in
                        // indexEntries.
                        position += (long) index.flags;
                    }
                    entryIndex++;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Chooses between two decoded results based on type and totalItems. The early return is taken
     * for type 11 with totalItems 24 or 25; for type 9, 12 or the decoded 4-or-5 type with
     * totalItems 14 or 15; and for type 17 with any totalItems except 14. Every other combination
     * falls through to the final return.
     */
    public final boolean isRenderable(ResourceSpec entry) {
        int type = this.type;
        if (type == 11) {
            int totalItems = entry.totalItems;
            if (totalItems == 24 || totalItems == 25) {
                return Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0;
            }
        } else if (type != (Integer.parseInt(StringCipher.decodeSecond(-1831113705, -1400702692, new byte[]{91}, -580380201, false)) > 4 ? 5 : 4) && type != 9 && type != 12) {
            if (type == 17 && entry.totalItems != 14) {
                return Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0;
            }
        } else {
            int totalItems = entry.totalItems;
            if (totalItems == 14 || totalItems == 15) {
                return Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0;
            }
        }
        return Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1;
    }

    /**
     * Linear search that returns the first entry whose revision matches, or null when none does;
     * list order decides between duplicates.
     */
    public ResourceSpec findByKey(int revision) {
        try {
            Iterator it = (Iterator) MethodInvoker.invoke(this.entries, MethodInvoker.ITERATOR, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0]);
            while ((Boolean) ReflectiveInvoker.invoke(it, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0])) {
                ResourceSpec entry = (ResourceSpec) ReflectiveInvoker.invoke(it, ReflectiveInvoker.NEXT_METHOD, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0]);
                if (entry.revision == revision) {
                    return entry;
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Types 14 and 15 look up revision 0x800; every other type looks up by totalItems, using the
     * decoded 1-or-2 value.
     */
    public ResourceSpec findDefaultEntry() {
        if (this.type != 14 && this.type != 15) {
            return findEntryByType(Integer.parseInt(StringCipher.decodeThird(243112673, new byte[]{}, 750224361, 244458253, -1069563221, false)) > 1 ? 2 : 1);
        }
        return findByKey(0x800);
    }

    /**
     * Returns the first entry with exactly this totalItems, or null when the list is empty or
     * nothing matches.
     */
    public ResourceSpec findEntryByType(int totalItems) {
        try {
            if (this.entries != null && ((Integer) ReflectiveInvoker.invoke(this.entries, ReflectiveInvoker.LIST_SIZE, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0])).intValue() > 0) {
                Iterator it = (Iterator) MethodInvoker.invoke(this.entries, MethodInvoker.ITERATOR, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0]);
                while ((Boolean) ReflectiveInvoker.invoke(it, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0])) {
                    ResourceSpec entry = (ResourceSpec) ReflectiveInvoker.invoke(it, ReflectiveInvoker.NEXT_METHOD, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0]);
                    if (entry.totalItems == totalItems) {
                        return entry;
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * When flavor equals the decoded 0-or-1 value, the search is shifted above boundary; with
     * boundary 16, totalItems 3 searches for 19.
     */
    public ResourceSpec findEntry(int totalItems, int flavor) {
        return findEntryByType(flavor == (Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) <= 0 ? 0 : 1) ? totalItems + this.boundary : totalItems);
    }

    /**
     * Picks between two decoded comparisons according to whether findEntry found a match.
     */
    public boolean hasEntry(int totalItems, int flavor) {
        return findEntry(totalItems, flavor) != null ? Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 : Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1;
    }

    /**
     * Returns the live list, so changes made through it affect every later lookup and collection.
     */
    public ArrayList getEntries() {
        return this.entries;
    }

    /**
     * Complement of isAboveBoundary, and uses the same decoded result pair.
     */
    public boolean isBelowBoundary(ResourceSpec entry) {
        return entry.totalItems < this.boundary ? Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 : Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1;
    }

    /**
     * Complement of isBelowBoundary; boundary itself counts as above.
     */
    public boolean isAboveBoundary(ResourceSpec entry) {
        return entry.totalItems >= this.boundary ? Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 : Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1;
    }

    /**
     * Builds a new list and leaves entries unchanged. When flavor matches the decoded value, it
     * keeps every entry at or above boundary, plus entries below it for which isRenderable returns
     * true. Otherwise it keeps only entries below boundary. Order follows the entries list.
     */
    public List collectEntries(int flavor) {
        try {
            ArrayList arrayList = new ArrayList<>();
            if (this.entries != null && ((Integer) ReflectiveInvoker.invoke(this.entries, ReflectiveInvoker.LIST_SIZE, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0])).intValue() > 0) {
                if (flavor == (Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0)) {
                    Iterator it = (Iterator) MethodInvoker.invoke(this.entries, MethodInvoker.ITERATOR, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0]);
                    while ((Boolean) ReflectiveInvoker.invoke(it, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0])) {
                        ResourceSpec entry = (ResourceSpec) ReflectiveInvoker.invoke(it, ReflectiveInvoker.NEXT_METHOD, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0]);
                        if (entry.totalItems >= this.boundary) {
                            Object[] addArgs = new Object[Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0];
                            addArgs[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0] = entry;
                            ((Boolean) ReflectiveInvoker.invoke(arrayList, ReflectiveInvoker.ARRAY_LIST_ADD, addArgs)).booleanValue();
                        } else if (isRenderable(entry)) {
                            Object[] addArgs = new Object[Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0];
                            addArgs[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0] = entry;
                            ((Boolean) ReflectiveInvoker.invoke(arrayList, ReflectiveInvoker.ARRAY_LIST_ADD, addArgs)).booleanValue();
                        }
                    }
                } else {
                    Iterator it2 = (Iterator) MethodInvoker.invoke(this.entries, MethodInvoker.ITERATOR, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0]);
                    while ((Boolean) ReflectiveInvoker.invoke(it2, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])) {
                        ResourceSpec entry2 = (ResourceSpec) ReflectiveInvoker.invoke(it2, ReflectiveInvoker.NEXT_METHOD, new Object[0]);
                        if (entry2.totalItems < this.boundary) {
                            ((Boolean) ReflectiveInvoker.invoke(arrayList, ReflectiveInvoker.ARRAY_LIST_ADD, new Object[]{entry2})).booleanValue();
                        }
                    }
                }
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses the profile's getTimeout value as the flavor passed to collectSorted.
     */
    public List collectFiltered(ProfileInfo context) {
        return collectSorted(context, context.getTimeout());
    }

    /**
     * Same split as collectEntries, with two changes. Each entry must first pass isAllowed, and
     * applyFilter may rewrite its slot before the boundary test. The result is sorted by slot only
     * when the profile is marked.
     */
    public List collectSorted(ProfileInfo context, int limit) {
        try {
            ArrayList arrayList = new ArrayList<>();
            if (this.entries != null && ((Integer) ReflectiveInvoker.invoke(this.entries, ReflectiveInvoker.LIST_SIZE, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0])).intValue() != 0) {
                if (limit == (Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0)) {
                    Iterator it = (Iterator) MethodInvoker.invoke(this.entries, MethodInvoker.ITERATOR, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0]);
                    while ((Boolean) ReflectiveInvoker.invoke(it, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0])) {
                        ResourceSpec entry = (ResourceSpec) ReflectiveInvoker.invoke(it, ReflectiveInvoker.NEXT_METHOD, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0]);
                        if (isAllowed(entry, context)) {
                            // Must run before the sort below, since this is where a marked profile
                            // assigns the slot the comparator reads.
                            applyFilter(entry, context);
                            if (entry.totalItems >= this.boundary) {
                                Object[] addArgs = new Object[Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0];
                                addArgs[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0] = entry;
                                ((Boolean) ReflectiveInvoker.invoke(arrayList, ReflectiveInvoker.ARRAY_LIST_ADD, addArgs)).booleanValue();
                            } else if (isRenderable(entry)) {
                                Object[] addArgs = new Object[Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0];
                                addArgs[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0] = entry;
                                ((Boolean) ReflectiveInvoker.invoke(arrayList, ReflectiveInvoker.ARRAY_LIST_ADD, addArgs)).booleanValue();
                            }
                        }
                    }
                } else {
                    Iterator it2 = (Iterator) MethodInvoker.invoke(this.entries, MethodInvoker.ITERATOR, new Object[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0]);
                    while ((Boolean) ReflectiveInvoker.invoke(it2, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])) {
                        ResourceSpec entry2 = (ResourceSpec) ReflectiveInvoker.invoke(it2, ReflectiveInvoker.NEXT_METHOD, new Object[0]);
                        // A rejected entry is skipped before applyFilter, so its slot is left as
                        // it was.
                        if (isAllowed(entry2, context)) {
                            applyFilter(entry2, context);
                            if (entry2.totalItems < this.boundary) {
                                ((Boolean) ReflectiveInvoker.invoke(arrayList, ReflectiveInvoker.ARRAY_LIST_ADD, new Object[]{entry2})).booleanValue();
                            }
                        }
                    }
                }
                // Slots are only reassigned for marked profiles, so only then is the list
                // reordered; for example, slots 5, 2 and 9 become 2, 5 and 9.
                if (context.isMarked()) {
                    ArchiveReader$RecordComparator comparator = new ArchiveReader$RecordComparator(this);
                    ReflectiveInvoker.invoke(null, ReflectiveInvoker.COLLECTIONS_SORT, new Object[]{arrayList, comparator});
                }
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a summary that puts a magic line first in debug mode, then the size and variant lines
     * from decoded format strings; any failure is rethrown unchanged.
     */
    @Override
    public String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            if (debug) {
                Object[] formatArgs = new Object[Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0];
                int magic = this.magic;
                Object[] valueArgs = new Object[Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0];
                valueArgs[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0] = magic;
                Integer magicValue = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, valueArgs);
                formatArgs[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0] = magicValue;
                String format = StringCipher.decodeThird(-1571902345, new byte[]{}, 1048324872, 1041521779, 1125795992, false);
                Object[] formatCall = new Object[Integer.parseInt(StringCipher.decodeThird(243112673, new byte[]{}, 750224361, 244458253, -1069563221, false)) > 1 ? 2 : 1];
                formatCall[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0] = format;
                formatCall[Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0] = formatArgs;
                String magicLine = (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_ARGS, formatCall);
                Object[] appendArgs = new Object[Integer.parseInt(StringCipher.decodeSecond(871288183, -881923780, new byte[]{25}, 64783243, false)) > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringCipher.decodeFirst(new byte[]{}, 470845399, 29839587, false)) > 1 ? 1 : 0] = magicLine;
                ReflectiveInvoker.invoke(sb, ReflectiveInvoker.BUILDER_APPEND, appendArgs);
            }
            StringBuilder sb2 = new StringBuilder();
            Object[] objArr = new Object[Integer.parseInt(StringCipher.decodeThird(243112673, new byte[]{}, 750224361, 244458253, -1069563221, false)) > 1 ? 2 : 1];
            int fileSize = this.fileSize;
            objArr[0] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{fileSize});
            // fileSize fills both arguments of the size format.
            objArr[1] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{this.fileSize});
            String sizeFormat = StringCipher.decodeFirst(new byte[]{}, 1277316817, 848208796, false);
            String sizeLine = (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT, new Object[]{Locale.US, sizeFormat, objArr});
            StringBuilder sb3 = (StringBuilder) ReflectiveInvoker.invoke(sb2, ReflectiveInvoker.BUILDER_APPEND, new Object[]{sizeLine});
            Integer variantValue = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{this.variant});
            boolean flagged = this.flagged;
            // The variant line is formatted with the variant number and the flagged bit.
            Object[] objArr2 = {variantValue, (Boolean) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BOOLEAN_VALUE_OF, new Object[]{flagged})};
            String variantFormat = StringCipher.decodeFourth(new byte[]{}, 1779326571, 335153199, -1614004582, false);
            StringBuilder sb4 = (StringBuilder) ReflectiveInvoker.invoke(sb3, ReflectiveInvoker.BUILDER_APPEND, new Object[]{(String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_ARGS, new Object[]{variantFormat, objArr2})});
            Object[] typeArgs = {(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{this.type})};
            StringBuilder sb5 = (StringBuilder) ReflectiveInvoker.invoke(sb4, ReflectiveInvoker.BUILDER_APPEND, new Object[]{});
            Object[] bitmapArgs = {(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{this.entryCount}), HexUtils.bytesToHexString(this.bitmap)};
            StringBuilder sb6 = (StringBuilder) ReflectiveInvoker.invoke(sb5, ReflectiveInvoker.BUILDER_APPEND, new Object[]{});
            ReflectiveInvoker.invoke(sb, ReflectiveInvoker.BUILDER_APPEND, new Object[]{(String) ReflectiveInvoker.invoke(sb6, ReflectiveInvoker.BUILDER_TO_STRING, new Object[0])});
            return (String) ReflectiveInvoker.invoke(sb, ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception such as IOException pass through methods
        // that do not declare it, so callers' IOException handlers still catch the original
        // object.
        throw (T) thrown;
    }
}
