/*
 * Holds five mutable int values, moves them through an Android Parcel, and builds a text form
 * through reflective calls. writeToParcel writes the fields in the order first, fifth, second,
 * third, fourth, and the Parcel constructor reads them back in that same order, so the two must
 * change together or the fields will swap. Array sizes and slot indices in toString and
 * writeToParcel come from digit text that TextSource yields at run time, parsed with
 * Integer.parseInt. Any failure in those calls is rethrown unchanged through rethrow.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class IntQuad implements Parcelable {
    public int first;
    public int second;
    public int third;
    public int fourth;
    /**
     * The four-argument constructor does not set this field, so it keeps the int default of 0
     * there.
     */
    public int fifth;

    public IntQuad(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public IntQuad(int first, int second, int third, int fourth, int fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Reads the five ints in the order writeToParcel writes them; each read moves the Parcel's
     * position by one int, so reordering these lines shifts every value into the wrong field.
     */
    public IntQuad(Parcel in){
        // The reads below overwrite these two values whenever the constructor completes.
        this.third = -1;
        this.fourth = 0;
        this.first = in.readInt();
        this.fifth = in.readInt();
        this.second = in.readInt();
        this.third = in.readInt();
        this.fourth = in.readInt();
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getThird() {
        return third;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public int getFourth() {
        return fourth;
    }

    public void setFourth(int fourth) {
        this.fourth = fourth;
    }

    public int getFifth() {
        return fifth;
    }

    public void setFifth(int fifth) {
        this.fifth = fifth;
    }

    @Override
    public int describeContents() {
        // Returns 0 or 1 depending on whether the parsed digit text is greater than 1; parseInt
        // throws NumberFormatException if that text is not a decimal integer.
        return Integer.parseInt(TextSource.readMainDigits(new byte[]{60}, 83934195, -1443470096, -859973047, -1200668100, false)) <= 1 ? 0 : 1;
    }

    @Override
    public String toString() {
        // Builds the text in one StringBuilder: each int is boxed through the call at valueOfId,
        // the first and fifth go into headArgs, and that array is passed with the locale and
        // headFormat to the call at formatWithLocaleId; that result and the formatted second value
        // are each appended to sb, and the text is read back through the call at toStringId.
        try {
            StringBuilder sb = new StringBuilder();
            Locale locale = Locale.US;
            // headArgs gets 2 slots when the parsed digits exceed 1, and 1 slot otherwise; the
            // first and fifth values are stored at the indices chosen below.
            Object[] headArgs = new Object[Integer.parseInt(TextSource.readSizeDigits(-1965732799, 445643099, new byte[]{-26},
                    -1757107927, false)) > 1 ? 2 : 1];
            int valueOfId = ReflectiveInvoker.valueOfId;
            Object[] firstArgs = new Object[Integer.parseInt(TextSource.readFlagDigits(new byte[]{-60}, -239399280, 557610667, false)) > 0
                    ? 1 : 0];
            // The slot index uses the same TextSource arguments and comparison as
            // describeContents, so it is 1 exactly when describeContents returns 1.
            firstArgs[Integer.parseInt(TextSource.readMainDigits(new byte[]{60}, 83934195, -1443470096, -859973047, -1200668100, false))
                    > 1 ? 1 : 0] = first;
            Integer firstValue = (Integer) ReflectiveInvoker.invoke(null, valueOfId, firstArgs);
            headArgs[Integer.parseInt(TextSource.readMainDigits(new byte[]{60}, 83934195, -1443470096, -859973047, -1200668100, false))
                    > 1 ? 1 : 0] = firstValue;
            Object[] fifthArgs = new Object[Integer.parseInt(TextSource.readFlagDigits(new byte[]{-60}, -239399280, 557610667, false)) > 0
                    ? 1 : 0];
            fifthArgs[Integer.parseInt(TextSource.readMainDigits(new byte[]{60}, 83934195, -1443470096, -859973047, -1200668100, false))
                    > 1 ? 1 : 0] = fifth;
            Integer fifthValue = (Integer) ReflectiveInvoker.invoke(null, valueOfId, fifthArgs);
            headArgs[Integer.parseInt(TextSource.readFlagDigits(new byte[]{-60}, -239399280, 557610667, false)) > 0 ? 1 : 0] = fifthValue;
            String headFormat = TextSource.readText(new byte[]{}, 1425832594, 482910066, 565265284, false);
            // Three or four slots; index 2 is written directly below, so either size leaves room
            // for headArgs.
            Object[] formatArgs = new Object[Integer.parseInt(TextSource.readCountDigits(1831856717, 583242980, 1938320780, new byte[]{-48},
                    -1578222066, false)) > 4 ? 4 : 3];
            formatArgs[Integer.parseInt(TextSource.readMainDigits(new byte[]{60}, 83934195, -1443470096, -859973047, -1200668100, false))
                    > 1 ? 1 : 0] = locale;
            formatArgs[Integer.parseInt(TextSource.readFlagDigits(new byte[]{-60}, -239399280, 557610667, false)) > 0 ? 1 : 0] = headFormat;
            formatArgs[2] = headArgs;
            // The result is cast to String, so if the call at formatWithLocaleId returns anything
            // else, a ClassCastException escapes through the catch.
            String head = (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatWithLocaleId, formatArgs);
            int appendId = ReflectiveInvoker.appendId;
            StringBuilder afterHead = (StringBuilder) ReflectiveInvoker.invoke(sb, appendId, new Object[]{head});
            // The second value is boxed and wrapped in its own one-element array, then formatted
            // with secondFormat through the call at formatId.
            Object[] secondArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOfId, new Object[]{second})};
            String secondFormat = TextSource.readPrefix(1464818691, -1062375688, 449406174,
                    new byte[]{},
                    false);
            StringBuilder afterSecond = (StringBuilder) ReflectiveInvoker.invoke(sb, appendId,
                    new Object[]{(String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatId, new Object[]{secondFormat, secondArgs})});
            Object[] boundsArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOfId, new Object[]{third}),
                    (Integer) ReflectiveInvoker.invoke(null, valueOfId, new Object[]{third}),
                    (Integer) ReflectiveInvoker.invoke(null, valueOfId, new Object[]{fourth}),
                    (Integer) ReflectiveInvoker.invoke(null, valueOfId, new Object[]{fourth})};
            StringBuilder afterBounds = (StringBuilder) ReflectiveInvoker.invoke(sb, appendId,
                    new Object[]{});
            // Reads the accumulated text from sb, so every append above appears in this result in
            // call order.
            return (String) ReflectiveInvoker.invoke(sb, ReflectiveInvoker.toStringId, new Object[0]);
        } catch (Throwable thrown) {
            // rethrow's type parameter is inferred as an unchecked type here, so the checked
            // exceptions from the reflective calls need no throws clause; the leading throw also
            // tells the compiler this path ends, so no return is required.
            throw rethrow(thrown);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Writes each field as one int in the order first, fifth, second, third, fourth,
            // matching the Parcel constructor; flags is never consulted.
            int writeIntId = ParcelInvoker.writeIntId;
            Object[] firstArgs = new Object[Integer.parseInt(TextSource.readFlagDigits(new byte[]{-60}, -239399280, 557610667, false)) > 0
                    ? 1 : 0];
            firstArgs[Integer.parseInt(TextSource.readMainDigits(new byte[]{60}, 83934195, -1443470096, -859973047, -1200668100, false))
                    > 1 ? 1 : 0] = first;
            ParcelInvoker.invoke(dest, writeIntId, firstArgs);
            Object[] fifthArgs = new Object[Integer.parseInt(TextSource.readFlagDigits(new byte[]{-60}, -239399280, 557610667, false)) > 0
                    ? 1 : 0];
            fifthArgs[Integer.parseInt(TextSource.readMainDigits(new byte[]{60}, 83934195, -1443470096, -859973047, -1200668100, false))
                    > 1 ? 1 : 0] = fifth;
            ParcelInvoker.invoke(dest, writeIntId, fifthArgs);
            Object[] secondArgs = new Object[Integer.parseInt(TextSource.readFlagDigits(new byte[]{-60}, -239399280, 557610667, false)) > 0
                    ? 1 : 0];
            secondArgs[Integer.parseInt(TextSource.readMainDigits(new byte[]{60}, 83934195, -1443470096, -859973047, -1200668100, false))
                    > 1 ? 1 : 0] = second;
            ParcelInvoker.invoke(dest, writeIntId, secondArgs);
            Object[] thirdArgs = new Object[Integer.parseInt(TextSource.readFlagDigits(new byte[]{-60}, -239399280, 557610667, false)) > 0
                    ? 1 : 0];
            thirdArgs[Integer.parseInt(TextSource.readMainDigits(new byte[]{60}, 83934195, -1443470096, -859973047, -1200668100, false))
                    > 1 ? 1 : 0] = third;
            ParcelInvoker.invoke(dest, writeIntId, thirdArgs);
            Object[] fourthArgs = new Object[Integer.parseInt(TextSource.readFlagDigits(new byte[]{-60}, -239399280, 557610667, false)) > 0
                    ? 1 : 0];
            // Written as <= 1 ? 0 : 1, which selects the same slot as the > 1 ? 1 : 0 form used
            // for the other fields.
            fourthArgs[Integer.parseInt(TextSource.readMainDigits(new byte[]{60}, 83934195, -1443470096, -859973047, -1200668100, false))
                    <= 1 ? 0 : 1] = fourth;
            ParcelInvoker.invoke(dest, writeIntId, fourthArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable from the reflective calls unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Parcelable requires this static field; createFromParcel hands the Parcel to the reading
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<IntQuad> CREATOR = new Creator<IntQuad>() {
        @Override
        public IntQuad createFromParcel(Parcel in) {
                return new IntQuad(in);
        }

        @Override
        public IntQuad[] newArray(int size) {
                return new IntQuad[size];
        }
    };
}
