/*
 * Holds one recorded span as start and end times, a duration, a speed and an accuracy, and is
 * Parcelable so it can pass between Android components. The shorter constructors chain to the
 * five-argument one, which sets every field. The Parcel constructor and writeToParcel must handle
 * the five fields in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * 记录点
 */
public class TrackPoint implements Parcelable {

    // 开始时间
    public long startTime;

    // 结束时间
    public long endTime;

    // 时长
    public long duration;

    // 速度
    public float speed;

    // 精度
    public float accuracy;

    /**
     * Duration is not derived from endTime minus startTime here. Duration and speed are set to
     * zero.
     */
    public TrackPoint(long startTime, long endTime) {
        this(startTime, endTime, 0, 0.f);
    }

    public TrackPoint(long startTime, long endTime, long duration, float speed) {
        // Accuracy defaults to zero when it is not given.
        this(startTime, endTime, duration, speed, 0.f);
    }

    public TrackPoint(long startTime, long endTime, long duration, float speed, float accuracy) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.speed = speed;
        this.accuracy = accuracy;
    }

    /**
     * Reads in the same order that writeToParcel writes: three longs, then two floats. Changing
     * the order on one side alone misaligns every field that follows.
     */
    public TrackPoint(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        duration = in.readLong();
        speed = in.readFloat();
        accuracy = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(duration);
        dest.writeFloat(speed);
        dest.writeFloat(accuracy);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format(Locale.US, STLaxm.STLaya(427539465, new byte[]{}, 487588760, false),
                startTime, duration, speed, accuracy));
        return stringBuilder.toString();
    }

    /**
     * Android looks up this public static field to rebuild instances from a Parcel. newArray only
     * allocates the array and leaves every slot null.
     */
    public static final Creator<TrackPoint> CREATOR = new Creator<TrackPoint>() {
        @Override
        public TrackPoint createFromParcel(Parcel in) {
            return new TrackPoint(in);
        }

        @Override
        public TrackPoint[] newArray(int size) {
            return new TrackPoint[size];
        }
    };
}
