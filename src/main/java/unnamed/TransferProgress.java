/*
 * Tracks a transfer as progress against a total, with a whole-number percent, an offset within a
 * limit of parts, and optional speed sampling, and can be written to and rebuilt from an Android
 * Parcel. Callers set the range with configure, stamp times with reset or start, and move progress
 * with advance or setProgress. Each setProgress refreshes percent and lastTime, and when
 * trackSpeed is set it also runs updateSpeed, which writes figures into the speedSample TrackPoint
 * created by reset or read from a Parcel. Timestamps, boxing, formatting and Parcel writes go
 * through MethodInvoker, ReflectiveInvoker and ReflectiveApiDispatcher, and any Throwable from
 * them leaves through rethrow.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * Transfer progress info.
 * 进度汇总
 */
public class TransferProgress implements Parcelable {
    /**
     * Lower bound passed to configure; initialValue and maxValue are stored beside it, and
     * initialValue is the only range field not written to a Parcel.
     */
    public int minValue;
    public int initialValue;
    public int maxValue;
    /**
     * Recomputed only by setProgress, so direct writes to progress, as in start, leave it stale.
     */
    public int percent;
    /**
     * Denominator for percent and getOffsetPercent; configure, setTotal and addTotal change it
     * without recomputing percent.
     */
    public int total;
    public int progress;
    /**
     * start sets previousOffset and lastOffset from offset, and isLimitReached compares lastOffset
     * with limit.
     */
    public int lastOffset;
    public int extra;
    public int previousOffset;
    /**
     * getOffsetPercent treats limit as the number of equal parts and offset as the index of the
     * current part.
     */
    public int limit;
    public int offset;
    /**
     * Running sum of advance increments; setProgress and reset leave it untouched.
     */
    public int accumulated;
    /**
     * startTime and lastTime bound the elapsed span used by updateSpeed; lastTime is restamped on
     * every setProgress.
     */
    public long startTime;
    public long lastTime;
    /**
     * Timestamp and progress of the previous updateSpeed call, so each call measures the change
     * since the last one; reset zeroes the progress part.
     */
    public long lastSampleTime;
    public long lastSampleProgress;
    /**
     * Receives duration, speed and accuracy from updateSpeed; null unless reset ran with
     * trackSpeed set or a Parcel supplied one.
     */
    public TrackPoint speedSample;
    /**
     * When true, every setProgress call also runs updateSpeed.
     */
    public boolean trackSpeed;

    /**
     * Constructor.
     */
    public TransferProgress() {
        // Only offsets, percent, progress and the flag are set here; other fields keep Java
        // defaults until configure, reset or start fill them.
        offset = 0;
        limit = 0;
        previousOffset = 0;
        lastOffset = 0;
        percent = 0;
        progress = 0;
        trackSpeed = false;
    }

    /**
     * Constructor.
     */
    public TransferProgress(Parcel parcel) {
        // Fields are read back in exactly the order writeToParcel writes them; changing the order
        // in one method without the other puts values into the wrong fields.
        offset = 0;
        limit = 0;
        previousOffset = 0;
        lastOffset = 0;
        percent = 0;

        total = parcel.readInt();
        progress = parcel.readInt();
        percent = parcel.readInt();
        limit = parcel.readInt();
        offset = parcel.readInt();
        previousOffset = parcel.readInt();
        lastOffset = parcel.readInt();
        minValue = parcel.readInt();
        maxValue = parcel.readInt();
        accumulated = parcel.readInt();
        extra = parcel.readInt();
        startTime = parcel.readLong();
        lastTime = parcel.readLong();
        lastSampleTime = parcel.readLong();
        lastSampleProgress = parcel.readLong();
        // The TrackPoint class loader is supplied so the nested Parcelable can be rebuilt.
        speedSample = parcel.readParcelable(TrackPoint.class.getClassLoader());
        // trackSpeed arrives as one byte, and any nonzero value reads as true.
        trackSpeed = parcel.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR to rebuild instances; createFromParcel hands the Parcel to
     * the reading constructor.
     */
    public static final Creator<TransferProgress> CREATOR = new Creator<TransferProgress>() {
        @Override
        public TransferProgress createFromParcel(Parcel in) {
            return new TransferProgress(in);
        }

        @Override
        public TransferProgress[] newArray(int size) {
            return new TransferProgress[size];
        }
    };

    /**
     * @param progress    Initial value
     * @param minValue    Minimum value
     * @param maxValue    Maximum value
     * @param increment   Total
     * @param isTrackFlow Track progress flow flag
     */
    public void configure(final int progress, final int minValue, final int maxValue, final int increment, final boolean isTrackFlow) {
        // The increment argument replaces total rather than adding to it; offsets and accumulated
        // keep their values.
        this.initialValue = progress;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.total = increment;
        this.trackSpeed = isTrackFlow;

        // Progress becomes 0 or 1, chosen by a decoded integer, and goes through setProgress so
        // percent, lastTime and, with trackSpeed set, the speed sample are refreshed.
        setProgress(Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) <= 1 ? 0 : 1);
    }

    /**
     * Start progress tracking.
     */
    public void start() {
        try {
            // The timestamp call gets an argument array of length 0 or 1, chosen by a decoded
            // integer.
            startTime = (Long) MethodInvoker.invoke(null, MethodInvoker.currentTimeKey,
                    new Object[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1 ? 1 : 0]);

            // Assigning progress directly bypasses setProgress, so percent, lastTime and the speed
            // sample are not updated here.
            progress = total;

            // lastOffset becomes offset or offset plus 1, depending on a decoded integer, which
            // isLimitReached then tests against limit.
            previousOffset = offset;
            lastOffset = offset + (Integer.parseInt(StringDecoder.decode(291237779, -1765235009, -1818809359, new byte[]{-49}, false)) <= 0 ? 0 : 1);

            // A failure inside toString leaves start through rethrow.
            Logger3.error(toString());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Add progress
     *
     * @param increment Progress change
     */
    public void advance(int increment) {
        // Going through setProgress keeps percent and lastTime in step; for example progress 40,
        // total 200 and increment 10 give progress 50, percent 25, and accumulated grows by 10.
        setProgress(progress + increment);

        accumulated += increment;
    }

    /**
     * Calculate transfer speed.
     */
    public final void updateSpeed() {
        try {
            // The elapsed span runs from startTime to the lastTime just stamped by setProgress.
            final long elapsed = lastTime - startTime;
            final long currProgress = progress;

            // The array length and the slot receiving elapsed are chosen from decoded integers
            // before ReflectiveApiDispatcher returns the duration.
            Object[] durationArgs = new Object[Integer.parseInt(StringDecoder.decode(-975035542, 990117883, new byte[]{83}, -1862565136, -1910552456, false)) <= 3 ? 2 : 3];
            durationArgs[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1 ? 1 : 0] = 0L;
            durationArgs[Integer.parseInt(StringDecoder.decode(291237779, -1765235009, -1818809359, new byte[]{-49}, false)) > 0 ? 1 : 0] = elapsed;
            final long duration = (Long) ReflectiveApiDispatcher.invokeApi(null, ReflectiveApiDispatcher.decodedIntKey023, durationArgs);
            // Speed is progress scaled by 1000 over duration, and a duration of 0 or less gives 0
            // instead of dividing; progress 5000 over duration 2000 gives 2500.0.
            final float speed = (duration > 0 ? (1000.0f * currProgress) / duration : 0.0f);

            // Accuracy is the rate since the previous sample; progress rising from 3000 to 5000
            // over a deltaTime of 500 gives 4000.0.
            long sampleStart = (Long) MethodInvoker.invoke(null, MethodInvoker.currentTimeKey,
                    new Object[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) <= 1 ? 0 : 1]);
            final long deltaProgress = currProgress - lastSampleProgress;
            final long deltaTime = sampleStart - lastSampleTime;
            float accuracy = (deltaTime > 0 ? (1000.0f * deltaProgress) / deltaTime : 0.0f);

            // The sample point is saved before the null check, so the next call measures from here
            // even without a speedSample.
            lastSampleTime = sampleStart;
            lastSampleProgress = currProgress;

            // Without a speedSample the figures are computed and discarded.
            if (null != speedSample) {
                speedSample.duration = duration;
                speedSample.speed = speed;
                speedSample.accuracy = accuracy;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Set current progress.
     *
     * @param progress Progress
     */
    public void setProgress(int progress) {
        try {
            this.progress = progress;
            // Float division: progress 30 of total 120 gives 25; with total 0 the quotient is NaN
            // or an infinity, which the int cast turns into 0, Integer.MAX_VALUE or
            // Integer.MIN_VALUE.
            this.percent = (int) (100.0f * progress / total);

            // lastTime is stamped before updateSpeed so its elapsed span includes this update.
            lastTime = (Long) MethodInvoker.invoke(null, MethodInvoker.currentTimeKey,
                    new Object[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) <= 1 ? 0 : 1]);

            if (trackSpeed)
                updateSpeed();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Get current progress
     *
     * @return Progress
     */
    public int getProgress() {
        return progress;
    }

    /**
     * Get percent finished
     *
     * @return Percent
     */
    public int getPercent() {
        return percent;
    }

    /**
     * Get offset percent.
     *
     * @return Percent.
     */
    public int getOffsetPercent() {
        // With no limit the result is 0 or 1, chosen by a decoded integer, which also avoids
        // dividing by zero below.
        if (0 == limit)
            return Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1 ? 1 : 0;

        // Each part is worth 100/limit percent and the current part adds its progress fraction;
        // limit 4, offset 1 and progress 50 of 100 give 1.5 parts, so 37 after truncation.
        double hundred = 100.0f / limit;

        // A total of 0 counts the current part as having no progress.
        double fraction = (0 == total ? 0 : (progress * 1.0) / total);
        double fractionWithOffset = offset + fraction;
        // Any value at or past limit is clamped to 100.
        if (fractionWithOffset < limit)
            return (int) (hundred * fractionWithOffset);

        return 100;
    }

    /**
     * Set total
     *
     * @param increment Total
     */
    public void setTotal(int increment) {
        // percent keeps its old value until the next setProgress.
        this.total = increment;
    }

    /**
     * Add increment
     *
     * @param increment Added unit
     */
    public void addTotal(int increment) {
        // Adds to the current total, so 100 plus 20 gives 120, with percent left as it was.
        setTotal(this.total + increment);
    }

    /**
     * Get total
     *
     * @return Total
     */
    public int getTotal() {
        return total;
    }

    /**
     * Check if limit is reached.
     *
     * @return Boolean
     */
    public boolean isLimitReached() {
        // Each branch returns a comparison on a decoded integer; which branch runs depends on
        // whether lastOffset has reached limit.
        return (lastOffset >= limit)
                ? Integer.parseInt(StringDecoder.decode(291237779, -1765235009, -1818809359, new byte[]{-49}, false)) > 0
                : Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1;
    }

    /**
     * Check if current range is complete.
     *
     * @return True if complete, otherwise false
     */
    public boolean isComplete() {
        // As in isLimitReached, the returned value comes from a decoded comparison picked by
        // whether progress has reached total.
        return (progress >= total)
                ? Integer.parseInt(StringDecoder.decode(291237779, -1765235009, -1818809359, new byte[]{-49}, false)) > 0
                : Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1;
    }

    /**
     * Get remaining unfinished count.
     *
     * @return Remaining unfinished count
     */
    public int getRemaining() {
        // Negative when progress has been moved past total.
        return (total - progress);
    }

    /**
     * 获取累积数
     */
    public int getAccumulated() {
        return accumulated;
    }

    /**
     * 设置最大期限
     *
     * @param limit 期望值
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * 获取最大期限
     */
    public int getLimit() {
        return limit;
    }

    /**
     * 获取当前偏移量
     */
    public int getOffset() {
        return offset;
    }

    /**
     * 设置当前偏移量
     *
     * @param offset 偏移量
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * 获取前一个偏移量
     */
    public int getPreviousOffset() {
        return previousOffset;
    }

    /**
     * 设置前一个偏移量
     *
     * @param offset 偏移量
     */
    public void setPreviousOffset(int offset) {
        this.previousOffset = offset;
    }

    /**
     * 获取上一次偏移量
     */
    public int getLastOffset() {
        return lastOffset;
    }

    /**
     * 设置上一次偏移量
     *
     * @param offset 偏移量
     */
    public void setLastOffset(int offset) {
        this.lastOffset = offset;
    }

    /**
     * 获取起始值
     */
    public int getMinValue() {
        return minValue;
    }

    /**
     * 获取初始值
     */
    public int getInitialValue() {
        return initialValue;
    }

    /**
     * 获取最大值
     */
    public int getMaxValue() {
        return maxValue;
    }

    /**
     * 获取附加数据
     */
    public int getExtra() {
        return extra;
    }

    /**
     * 设置附加数据
     *
     * @param obj 数据
     */
    public void setExtra(int obj) {
        this.extra = obj;
    }

    /**
     * 获取传输跟踪采样
     */
    public TrackPoint getSpeedSample() {
        return speedSample;
    }

    /**
     * 重置所有数据
     */
    public void reset() {
        try {
            // Resets only timing and sampling state: three timestamps share one fresh value and
            // lastSampleProgress goes to 0, while progress, total, offsets and accumulated are
            // kept.
            startTime = lastTime = lastSampleTime = (Long) MethodInvoker.invoke(null, MethodInvoker.currentTimeKey,
                    new Object[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) <= 1 ? 0 : 1]);
            lastSampleProgress = 0;

            // A new TrackPoint built from the current total and progress is what lets updateSpeed
            // record figures; with trackSpeed off the sample is dropped.
            if (trackSpeed)
                speedSample = new TrackPoint(total, progress);
            else
                speedSample = null;

            Logger3.error(toString());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 or 1, chosen by a decoded integer.
        return Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) <= 1 ? 0 : 1;
    }

    @Override
    public String toString() {
        try {
            // The header formats the display offset and limit with a decoded pattern under
            // Locale.US, so digits don't follow the device locale; boxing, formatting, appending
            // and the final text all go through ReflectiveInvoker.
            StringBuilder stringBuilder = new StringBuilder();
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-975035542, 990117883, new byte[]{83}, -1862565136, -1910552456, false)) > 3 ? 3 : 2];

            // The shown offset is offset or offset plus 1, depending on a decoded integer.
            int displayOffset = offset + (Integer.parseInt(StringDecoder.decode(291237779, -1765235009, -1818809359, new byte[]{-49}, false)) > 0 ? 1 : 0);
            Object[] offsetArgs = new Object[Integer.parseInt(StringDecoder.decode(291237779, -1765235009, -1818809359, new byte[]{-49}, false)) > 0 ? 1 : 0];
            offsetArgs[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1 ? 1 : 0] = displayOffset;
            Integer offsetValue = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.boxIntKey, offsetArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1 ? 1 : 0] = offsetValue;

            Object[] limitArgs = new Object[Integer.parseInt(StringDecoder.decode(291237779, -1765235009, -1818809359, new byte[]{-49}, false)) > 0 ? 1 : 0];
            limitArgs[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1 ? 1 : 0] = limit;
            Integer limitValue = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.boxIntKey, limitArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(291237779, -1765235009, -1818809359, new byte[]{-49}, false)) > 0 ? 1 : 0] = limitValue;

            String pattern = StringDecoder.decode(new byte[]{}, -1223632237, 424996978, 1634770953, -223101125, false);
            Object[] formatCallArgs = new Object[Integer.parseInt(StringDecoder.decode(-2032983593, 1172975520, 694360886, new byte[]{-17}, false)) > 2 ? 3 : 2];
            formatCallArgs[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1 ? 1 : 0] = Locale.US;
            formatCallArgs[1] = pattern;
            formatCallArgs[2] = formatArgs;
            String header = (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatKey, formatCallArgs);
            ReflectiveInvoker.invoke(stringBuilder, ReflectiveInvoker.appendKey, new Object[]{header});

            Object[] rangeArgs = {(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.boxIntKey, new Object[]{initialValue}),
                    (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.boxIntKey, new Object[]{minValue}),
                    (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.boxIntKey, new Object[]{maxValue})};
            ReflectiveInvoker.invoke(stringBuilder, ReflectiveInvoker.appendKey, new Object[]{});

            Object[] progressArgs = {(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.boxIntKey, new Object[]{percent}),
                    (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.boxIntKey, new Object[]{progress}),
                    (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.boxIntKey, new Object[]{total}),
                    (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.boxIntKey, new Object[]{getOffsetPercent()})};
            ReflectiveInvoker.invoke(stringBuilder, ReflectiveInvoker.appendKey, new Object[]{});

            return (String) ReflectiveInvoker.invoke(stringBuilder, ReflectiveInvoker.toStringKey, new Object[0]);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        try {
            // Writes eleven ints, four values through ReflectiveApiDispatcher, speedSample with
            // flags, then trackSpeed as one byte, matching the reading constructor; initialValue
            // is not written and reads back as 0.
            Object[] totalArgs = new Object[Integer.parseInt(StringDecoder.decode(291237779, -1765235009, -1818809359, new byte[]{-49}, false)) > 0 ? 1 : 0];
            totalArgs[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1 ? 1 : 0] = total;
            MethodInvoker.invoke(dest, MethodInvoker.writeIntKey, totalArgs);
            Object[] progressArgs = new Object[Integer.parseInt(StringDecoder.decode(291237779, -1765235009, -1818809359, new byte[]{-49}, false)) > 0 ? 1 : 0];
            progressArgs[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1 ? 1 : 0] = progress;
            MethodInvoker.invoke(dest, MethodInvoker.writeIntKey, progressArgs);
            Object[] percentArgs = new Object[Integer.parseInt(StringDecoder.decode(291237779, -1765235009, -1818809359, new byte[]{-49}, false)) > 0 ? 1 : 0];
            percentArgs[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1 ? 1 : 0] = percent;
            MethodInvoker.invoke(dest, MethodInvoker.writeIntKey, percentArgs);
            Object[] limitArgs = new Object[Integer.parseInt(StringDecoder.decode(291237779, -1765235009, -1818809359, new byte[]{-49}, false)) > 0 ? 1 : 0];
            limitArgs[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1 ? 1 : 0] = limit;
            MethodInvoker.invoke(dest, MethodInvoker.writeIntKey, limitArgs);
            Object[] offsetArgs = new Object[Integer.parseInt(StringDecoder.decode(291237779, -1765235009, -1818809359, new byte[]{-49}, false)) > 0 ? 1 : 0];
            offsetArgs[Integer.parseInt(StringDecoder.decode(-1166534557, 1181691859, new byte[]{86}, false)) > 1 ? 1 : 0] = offset;
            MethodInvoker.invoke(dest, MethodInvoker.writeIntKey, offsetArgs);
            MethodInvoker.invoke(dest, MethodInvoker.writeIntKey, new Object[]{previousOffset});
            MethodInvoker.invoke(dest, MethodInvoker.writeIntKey, new Object[]{lastOffset});
            MethodInvoker.invoke(dest, MethodInvoker.writeIntKey, new Object[]{minValue});
            MethodInvoker.invoke(dest, MethodInvoker.writeIntKey, new Object[]{maxValue});
            MethodInvoker.invoke(dest, MethodInvoker.writeIntKey, new Object[]{accumulated});
            MethodInvoker.invoke(dest, MethodInvoker.writeIntKey, new Object[]{extra});
            ReflectiveApiDispatcher.invokeApi(dest, ReflectiveApiDispatcher.decodedIntKey008, new Object[]{startTime});
            ReflectiveApiDispatcher.invokeApi(dest, ReflectiveApiDispatcher.decodedIntKey008, new Object[]{lastTime});
            ReflectiveApiDispatcher.invokeApi(dest, ReflectiveApiDispatcher.decodedIntKey008, new Object[]{lastSampleTime});
            ReflectiveApiDispatcher.invokeApi(dest, ReflectiveApiDispatcher.decodedIntKey008, new Object[]{lastSampleProgress});
            // speedSample is written together with the caller's flags into the same Parcel.
            ReflectiveCallDispatcher.invokeByCode(dest, ReflectiveCallDispatcher.opCode193, new Object[]{speedSample, flags});
            MethodInvoker.invoke(dest, MethodInvoker.writeByteKey, new Object[]{(byte) (trackSpeed ? 1 : 0)});
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Rethrows the given throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions from the reflective calls escape without
        // a throws clause; the RuntimeException return type exists only so callers can write throw
        // rethrow(e), since this method always throws.
        throw (T) thrown;
    }
}
