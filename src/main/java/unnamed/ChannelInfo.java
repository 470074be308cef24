package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class ChannelInfo
        extends PackedRecord
        implements Parcelable {
    public static final Parcelable.Creator<ChannelInfo> CREATOR = new Parcelable.Creator<ChannelInfo>() {

        @Override
        public ChannelInfo createFromParcel(Parcel parcel) {
            return new ChannelInfo(parcel);
        }

        @Override
        public ChannelInfo[] newArray(int size) {
            return new ChannelInfo[size];
        }
    };
    public int channel;
    public int kind;
    public int rate;
    public int state = 0;
    public int status;
    public int mode;

    private ChannelInfo(int kind, int code, int rate, int channel, int packed, int status, int mode, String secondaryLabel) {
        this.kind = kind;
        this.code = code;
        this.rate = rate;
        this.channel = channel;
        this.packed = packed;
        this.status = status;
        this.mode = mode;
        this.secondaryLabel = secondaryLabel;
        this.updateFields();
    }

    public ChannelInfo(Parcel parcel) {
        this.kind = parcel.readInt();
        this.code = parcel.readInt();
        this.rate = parcel.readInt();
        this.channel = parcel.readInt();
        this.packed = parcel.readInt();
        this.mode = parcel.readInt();
        this.status = parcel.readInt();
        this.index = parcel.readInt();
        this.second = parcel.readInt();
        this.third = parcel.readInt();
        this.fourth = parcel.readInt();
        this.state = parcel.readInt();
        this.result = parcel.readString();
        this.primaryLabel = parcel.readString();
        this.secondaryLabel = parcel.readString();
    }

    public static int resolveType(int icType, int binId, int kind)
            throws Throwable {
        int format;
        resolved:
        {
            if (icType <= (Integer.parseInt("3") > 2 ? 3 : 2)) {
                format = 7;
            } else {
                fallback:
                {
                    if (icType != (Integer.parseInt("5") > 4 ? 5 : 4) && icType != 9 && icType != 12) {
                        if (binId != 519) {
                            if (binId != 520) {
                                if (binId == 768) {
                                    if (Integer.parseInt("5") > 4) {
                                        format = 5;
                                        break resolved;
                                    }
                                    format = 4;
                                    break resolved;
                                }

                                if (binId != 1024) {
                                    if (binId != 1040) {
                                        if (binId != 1280 && binId != 1538) {
                                            if (binId != 1792) {
                                                switch (binId) {
                                                    case 512:
                                                    case 513:
                                                    case 514:
                                                        break;
                                                    default:
                                                        if (Integer.parseInt("1") > 0) {
                                                            format = 1;
                                                            break resolved;
                                                        }
                                                        format = 0;
                                                        break resolved;
                                                }
                                            }

                                            break fallback;
                                        }

                                        format = 515;
                                        break resolved;
                                    }

                                    if (kind == (Integer.parseInt("2") > 3 ? 3 : 2)) {
                                        format = 516;
                                        break resolved;
                                    }

                                    format = 514;
                                    break resolved;
                                }
                            }

                            if (Integer.parseInt("2") > 3) {
                                format = 3;
                                break resolved;
                            }
                            format = 2;
                            break resolved;
                        }
                    } else if (binId != 512 && binId != 768 && binId != 1792 && binId == 2048) {
                        format = 516;
                        break resolved;
                    }
                }

                if (Integer.parseInt("3") <= 4) {
                    format = 3;
                } else {
                    format = 4;
                }
            }
        }

        Object[] args = new Object[Integer.parseInt("3") > 2 ? 3 : 2];
        int boxInt = ReflectiveInvoker.BOX_INT;
        Object[] icTypeArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
        icTypeArgs[Integer.parseInt("0") > 1 ? 1 : 0] = icType;
        args[0] = (Integer) ReflectiveInvoker.invoke(null, boxInt, icTypeArgs);
        args[1] = (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{binId});
        args[2] = (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{format});
        Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE,
                new Object[]{Locale.US, "icType=0x%02X, binId=0x%04X, format=%d", args}));
        return format;
    }

    public final void updateFields() {
        try {
            int codeValue = this.code;
            Indicator indicator;
            if (codeValue != 14 && codeValue != 15 && codeValue != 16) {
                int modeValue = this.mode;
                if (modeValue == (Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91},
                        -86525776, -1566050126, 1982212749, -753826831, false)) > 0 ? 1 : 0)) {
                    this.status = NetworkAddressUtils.mapNetworkType(codeValue, this.rate);
                    indicator = Indicator.fromKindShort(this.code, this.rate);
                } else if (modeValue == (Integer.parseInt(StringDecoder.decodeSigned(1795167195,
                        new byte[]{-78}, -1577106255, 1531930347, false)) > 3 ? 3 : 2) || modeValue == 0) {
                    this.status = resolveType(codeValue, this.channel, this.kind);
                    indicator = Indicator.fromKindWithIndex(this.code, this.channel, this.rate);
                } else if (modeValue == (Integer.parseInt(StringDecoder.decodeCount(new byte[]{-25},
                        1291032595, 943259945, false)) > 2 ? 3 : 2)) {
                    indicator = Indicator.fromKindWithIndex(codeValue, this.channel, this.rate);
                } else {
                    indicator = null;
                }
                if (indicator != null) {
                    this.primaryLabel = indicator.title;
                }
            } else {
                indicator = Indicator.fromKind(codeValue, this.channel);
                if (indicator == null) {
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeSigned(1795167195, new byte[]{-78},
                            -1577106255, 1531930347, false)) > 1 ? 2 : 1];
                    int currentCode = this.code;
                    int boxInt = ReflectiveInvoker.BOX_INT;
                    Object[] codeArgs = new Object[Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91},
                            -86525776, -1566050126, 1982212749, -753826831, false)) > 0 ? 1 : 0];
                    codeArgs[Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419,
                            new byte[]{116}, false)) > 1 ? 1 : 0] = currentCode;
                    Integer boxedCode = (Integer) ReflectiveInvoker.invoke(null, boxInt, codeArgs);
                    args[Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419,
                            new byte[]{116}, false)) > 1 ? 1 : 0] = boxedCode;
                    int currentChannel = this.channel;
                    Object[] channelArgs = new Object[Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91},
                            -86525776, -1566050126, 1982212749, -753826831, false)) > 0 ? 1 : 0];
                    channelArgs[Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419,
                            new byte[]{116}, false)) > 1 ? 1 : 0] = currentChannel;
                    Integer boxedChannel = (Integer) ReflectiveInvoker.invoke(null, boxInt, channelArgs);
                    args[Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776, -1566050126,
                            1982212749, -753826831, false)) > 0 ? 1 : 0] = boxedChannel;
                    String format = StringDecoder.decodeText(new byte[]{}, 951058324, 1005742638, -2118709066, false);
                    Logger3.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT,
                            new Object[]{format, args}));
                } else {
                    this.status = indicator.width;
                    this.primaryLabel = indicator.title;
                }
            }
            if (-1 == this.packed) {
                this.state = 0;
                this.index = 0;
                this.second = 0;
                this.third = 0;
                this.fourth = 0;
                int boxInt = ReflectiveInvoker.BOX_INT;
                Object[] args = {(Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{0}),
                        (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.second}),
                        (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.third}),
                        (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.fourth})};
                String format = StringDecoder.decodeText(new byte[]{}, -1274536525,
                        -2131941202, -2075857888, false);
                this.result = (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE,
                        new Object[]{Locale.US, format, args});
            } else {
                this.state = 1;
                this.formatValues();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Splits the packed value into its parts according to the status and builds the result text.
     */
    public final void formatValues() {
        try {
            int kindValue = this.kind;
            int one = 1;
            boolean hasKind;
            if (kindValue <= 0
                    ? Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419,
                    new byte[]{116}, false)) > 1
                    : Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776, -1566050126,
                    1982212749, -753826831, false)) > 0) {
                hasKind = true;
            } else {
                hasKind = false;
            }
            int statusValue = this.status;
            if (statusValue == (Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776, -1566050126,
                    1982212749, -753826831, false)) > 0 ? 1 : 0)) {
                applyDirect(hasKind);
            } else {
                int two = Integer.parseInt(StringDecoder.decodeSigned(1795167195, new byte[]{-78},
                        -1577106255, 1531930347, false)) > 3 ? 3 : 2;
                int five = 5;
                Object formatted;
                if (statusValue == two) {
                    int packedValue = this.packed;
                    if (kindValue <= 0) {
                        this.index = packedValue;
                        this.second = Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205,
                                -790211419, new byte[]{116}, false)) > 1 ? 1 : 0;
                        this.third = Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205,
                                -790211419, new byte[]{116}, false)) > 1 ? 1 : 0;
                        this.fourth = Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205,
                                -790211419, new byte[]{116}, false)) > 1 ? 1 : 0;
                        int toText = ReflectiveInvoker.FORMAT_ONE;
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91},
                                -86525776, -1566050126, 1982212749, -753826831, false)) > 0 ? 1 : 0];
                        args[Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419,
                                new byte[]{116}, false)) <= 1 ? 0 : one] = packedValue;
                        formatted = ReflectiveInvoker.invoke(null, toText, args);
                    } else {
                        int first = this.index = packedValue >> 24 & 0xff;
                        this.second = packedValue >> 16 & 0xff;
                        this.third = packedValue >> 8 & 0xff;
                        this.fourth = packedValue & 0xff;
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeFormat(1480115568, 1108069086,
                                814889270, -265676450, new byte[]{}, false)) <= 5 ? 4 : five];
                        int boxInt = ReflectiveInvoker.BOX_INT;
                        args[0] = (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{first});
                        args[1] = (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.second});
                        args[2] = (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.third});
                        args[3] = (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.fourth});
                        String format = StringDecoder.decodeText(new byte[]{},
                                -1274536525, -2131941202, -2075857888, false);
                        formatted = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE,
                                new Object[]{Locale.US, format, args});
                    }
                    this.result = (String) formatted;
                } else if (statusValue == 3) {
                    this.unpackFields(hasKind);
                } else {
                    if (statusValue == 5) {
                        int packedValue = this.packed;
                        if (kindValue <= 0) {
                            this.index = packedValue;
                            this.second = 0;
                            this.third = 0;
                            this.fourth = 0;
                            formatted = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_ONE,
                                    new Object[]{packedValue});
                        } else {
                            int first = this.index = packedValue & 0xf;
                            this.second = packedValue >> 4 & 0xff;
                            this.third = packedValue >> 12 & 0x1ff;
                            this.fourth = packedValue >> 21 & 0x7ff;
                            int boxInt = ReflectiveInvoker.BOX_INT;
                            Object[] args = {(Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{first}),
                                    (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.second}),
                                    (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.third}),
                                    (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.fourth})};
                            String format = StringDecoder.decodeText(new byte[]{},
                                    -1274536525, -2131941202, -2075857888, false);
                            formatted = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE,
                                    new Object[]{Locale.US, format, args});
                        }
                    } else if (statusValue == 515) {
                        int packedValue = this.packed;
                        if (kindValue <= 0) {
                            this.index = packedValue;
                            this.second = 0;
                            this.third = 0;
                            this.fourth = 0;
                            formatted = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_ONE,
                                    new Object[]{packedValue});
                        } else {
                            int first = this.index = packedValue >> 24 & 0xff;
                            this.second = packedValue >> 16 & 0xff;
                            this.third = packedValue >> 8 & 0xff;
                            this.fourth = packedValue & 0xff;
                            int boxInt = ReflectiveInvoker.BOX_INT;
                            Object[] args = {(Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{first}),
                                    (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.second}),
                                    (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.third}),
                                    (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.fourth})};
                            String format = StringDecoder.decodeText(new byte[]{},
                                    -1274536525, -2131941202, -2075857888, false);
                            formatted = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE,
                                    new Object[]{Locale.US, format, args});
                        }
                    } else if (statusValue == 4) {
                        int packedValue = this.index = this.packed;
                        this.second = 0;
                        this.third = 0;
                        this.fourth = 0;
                        formatted = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_ONE,
                                new Object[]{packedValue});
                    } else if (statusValue == 7) {
                        int packedValue = this.index = this.packed;
                        this.second = 0;
                        this.third = 0;
                        this.fourth = 0;
                        formatted = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_ONE,
                                new Object[]{packedValue});
                    } else if (statusValue == 514) {
                        int packedValue = this.packed;
                        if (kindValue <= 0) {
                            this.index = packedValue;
                            this.second = 0;
                            this.third = 0;
                            this.fourth = 0;
                            formatted = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_ONE,
                                    new Object[]{packedValue});
                        } else {
                            int first = this.index = packedValue >> 8 & 0xff;
                            this.second = packedValue & 0xff;
                            this.third = packedValue >> 24 & 0xff;
                            this.fourth = packedValue >> 16 & 0xff;
                            int boxInt = ReflectiveInvoker.BOX_INT;
                            Object[] args = {(Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{first}),
                                    (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.second}),
                                    (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.third}),
                                    (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.fourth})};
                            String format = StringDecoder.decodeText(new byte[]{},
                                    -1274536525, -2131941202, -2075857888, false);
                            formatted = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE,
                                    new Object[]{Locale.US, format, args});
                        }
                    } else if (statusValue == 516) {
                        int packedValue = this.packed;
                        int first = this.index = packedValue >> 24 & 0xff;
                        this.second = packedValue >> 16 & 0xff;
                        this.third = packedValue >> 8 & 0xff;
                        this.fourth = packedValue & 0xff;
                        int boxInt = ReflectiveInvoker.BOX_INT;
                        Object[] args = {(Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{first}),
                                (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.second}),
                                (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.third}),
                                (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.fourth})};
                        String format = StringDecoder.decodeText(new byte[]{},
                                -1274536525, -2131941202, -2075857888, false);
                        formatted = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE,
                                new Object[]{Locale.US, format, args});
                    } else {
                        int packedValue = this.index = this.packed;
                        this.second = 0;
                        this.third = 0;
                        this.fourth = 0;
                        formatted = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_ONE,
                                new Object[]{packedValue});
                    }
                    this.result = (String) formatted;
                }
            }
            if (this.packed == -1) {
                this.result = StringDecoder.decodeLabel(-1541704819, -1088951179, new byte[0], -164421986,
                        -225737293, false);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int getKind() {
        return this.kind;
    }

    public int getStatus() {
        return this.status;
    }

    public int compareWith(ChannelInfo other) {
        int ownIndex = this.index;
        int otherIndex = other.getIndex();
        int one = 1;
        if (ownIndex > otherIndex) {
            return Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776, -1566050126, 1982212749,
                    -753826831, false)) <= 0 ? 0 : one;
        }
        int currentIndex = this.index;
        int currentOtherIndex = other.getIndex();
        int minusOne = -1;
        if (currentIndex < currentOtherIndex) {
            return Integer.parseInt(StringDecoder.decodeSigned(372452745, new byte[]{}, 113170070, 600692181,
                    false)) <= -2 ? -2 : minusOne;
        }
        if (this.second > other.getSecond()) {
            return Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776, -1566050126, 1982212749,
                    -753826831, false)) <= 0 ? 0 : one;
        }
        if (this.second < other.getSecond()) {
            return Integer.parseInt(StringDecoder.decodeSigned(372452745, new byte[]{}, 113170070, 600692181,
                    false)) <= -2 ? -2 : minusOne;
        }
        if (this.third > other.getThird()) {
            return Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776, -1566050126, 1982212749,
                    -753826831, false)) <= 0 ? 0 : one;
        }
        if (this.third < other.getThird()) {
            return Integer.parseInt(StringDecoder.decodeSigned(372452745, new byte[]{}, 113170070, 600692181,
                    false)) <= -2 ? -2 : minusOne;
        }
        if (this.fourth > other.getFourth()) {
            return Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776, -1566050126, 1982212749,
                    -753826831, false)) <= 0 ? 0 : one;
        }
        if (this.fourth == other.getFourth()) {
            return Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419, new byte[]{116},
                    false)) <= 1 ? 0 : one;
        }
        return Integer.parseInt(StringDecoder.decodeSigned(372452745, new byte[]{}, 113170070, 600692181,
                false)) <= -2 ? -2 : minusOne;
    }

    @Override
    public int describeContents() {
        return Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419, new byte[]{116},
                false)) <= 1 ? 0 : 1;
    }

    @Override
    public String toString() {
        try {
            Object[] args = new Object[10];
            String label = this.primaryLabel;
            args[Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419, new byte[]{116},
                    false)) > 1 ? 1 : 0] = label;
            int kindValue = this.kind;
            int boxInt = ReflectiveInvoker.BOX_INT;
            Object[] kindArgs = new Object[Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776,
                    -1566050126, 1982212749, -753826831, false)) > 0 ? 1 : 0];
            kindArgs[Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419, new byte[]{116},
                    false)) > 1 ? 1 : 0] = kindValue;
            Integer boxedKind = (Integer) ReflectiveInvoker.invoke(null, boxInt, kindArgs);
            args[Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776, -1566050126, 1982212749,
                    -753826831, false)) > 0 ? 1 : 0] = boxedKind;
            int codeValue = this.code;
            Object[] codeArgs = new Object[Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776,
                    -1566050126, 1982212749, -753826831, false)) > 0 ? 1 : 0];
            codeArgs[Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419, new byte[]{116},
                    false)) > 1 ? 1 : 0] = codeValue;
            Integer boxedCode = (Integer) ReflectiveInvoker.invoke(null, boxInt, codeArgs);
            args[Integer.parseInt(StringDecoder.decodeSigned(1795167195, new byte[]{-78}, -1577106255, 1531930347,
                    false)) > 3 ? 3 : 2] = boxedCode;
            int packedValue = this.packed;
            Object[] packedArgs = new Object[Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776,
                    -1566050126, 1982212749, -753826831, false)) > 0 ? 1 : 0];
            packedArgs[Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419,
                    new byte[]{116}, false)) > 1 ? 1 : 0] = packedValue;
            Integer boxedPacked = (Integer) ReflectiveInvoker.invoke(null, boxInt, packedArgs);
            args[Integer.parseInt(StringDecoder.decodeCount(new byte[]{-25}, 1291032595, 943259945, false))
                    > 4 ? 4 : 3] = boxedPacked;
            args[4] = (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.status});
            args[5] = (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.index});
            args[6] = (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.second});
            args[7] = (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.third});
            args[8] = (Integer) ReflectiveInvoker.invoke(null, boxInt, new Object[]{this.fourth});
            args[9] = this.result;
            String format = StringDecoder.decodeFormat(761782065, -1716279063, 1818672513, -1385568081,
                    new byte[]{}, false);
            return (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_LOCALE,
                    new Object[]{Locale.US, format, args});
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        try {
            int kindValue = this.kind;
            int writeInt = MethodInvoker.WRITE_INT;
            Object[] kindArgs = new Object[Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776,
                    -1566050126, 1982212749, -753826831, false)) > 0 ? 1 : 0];
            kindArgs[Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419, new byte[]{116},
                    false)) > 1 ? 1 : 0] = kindValue;
            MethodInvoker.invoke(parcel, writeInt, kindArgs);
            int codeValue = this.code;
            Object[] codeArgs = new Object[Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776,
                    -1566050126, 1982212749, -753826831, false)) > 0 ? 1 : 0];
            codeArgs[Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419, new byte[]{116},
                    false)) > 1 ? 1 : 0] = codeValue;
            MethodInvoker.invoke(parcel, writeInt, codeArgs);
            int rateValue = this.rate;
            Object[] rateArgs = new Object[Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776,
                    -1566050126, 1982212749, -753826831, false)) > 0 ? 1 : 0];
            rateArgs[Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419, new byte[]{116},
                    false)) > 1 ? 1 : 0] = rateValue;
            MethodInvoker.invoke(parcel, writeInt, rateArgs);
            int channelValue = this.channel;
            Object[] channelArgs = new Object[Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776,
                    -1566050126, 1982212749, -753826831, false)) > 0 ? 1 : 0];
            channelArgs[Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419,
                    new byte[]{116}, false)) > 1 ? 1 : 0] = channelValue;
            MethodInvoker.invoke(parcel, writeInt, channelArgs);
            int packedValue = this.packed;
            Object[] packedArgs = new Object[Integer.parseInt(StringDecoder.decodeFlag(new byte[]{-91}, -86525776,
                    -1566050126, 1982212749, -753826831, false)) > 0 ? 1 : 0];
            packedArgs[Integer.parseInt(StringDecoder.decodeSmall(-108324539, -1995011205, -790211419,
                    new byte[]{116}, false)) > 1 ? 1 : 0] = packedValue;
            MethodInvoker.invoke(parcel, writeInt, packedArgs);
            MethodInvoker.invoke(parcel, writeInt, new Object[]{this.mode});
            MethodInvoker.invoke(parcel, writeInt, new Object[]{this.status});
            MethodInvoker.invoke(parcel, writeInt, new Object[]{this.index});
            MethodInvoker.invoke(parcel, writeInt, new Object[]{this.second});
            MethodInvoker.invoke(parcel, writeInt, new Object[]{this.third});
            MethodInvoker.invoke(parcel, writeInt, new Object[]{this.fourth});
            MethodInvoker.invoke(parcel, writeInt, new Object[]{this.state});
            String resultValue = this.result;
            int writeString = MethodInvoker.WRITE_STRING;
            MethodInvoker.invoke(parcel, writeString, new Object[]{resultValue});
            MethodInvoker.invoke(parcel, writeString, new Object[]{this.primaryLabel});
            MethodInvoker.invoke(parcel, writeString, new Object[]{this.secondaryLabel});
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Builder {
        public int packed;
        public int result = 0;
        public String primaryLabel = StringDecoder.decodeText(new byte[0], -2105953224, -544735243, 1584251604, false);
        public int second;
        public int index;
        public int third;
        public int code;
        public int fourth;

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setIndex(int index) {
            return this.setIndexAndResult(index, Integer.parseInt(StringDecoder.decodeBit(-837057187, 1494071511,
                    new byte[]{-88}, false)) > 1 ? 1 : 0);
        }

        public Builder setIndexAndResult(int index, int result) {
            this.index = index;
            this.result = result;
            return this;
        }

        public Builder setIndexAndFourth(int index, int unused, int fourth) {
            this.index = index;
            this.result = Integer.parseInt(StringDecoder.decodeLabel(-1998556370, 1117429258, new byte[]{-24}, -2125634671, -1827621373, false)) > 2 ? 3 : 2;
            this.fourth = fourth;

            return this;
        }

        public Builder setPrimaryLabel(String primaryLabel) {
            this.primaryLabel = primaryLabel;
            return this;
        }

        public Builder setPacked(int packed) {
            this.packed = packed;
            return this;
        }

        public Builder setX(int second) {
            this.second = second;
            return this;
        }


        public Builder setThird(int third) {
            this.third = third;
            return this;
        }

        public ChannelInfo build() {
            return new ChannelInfo(this.code, this.packed, this.second, this.third, this.index, this.fourth, this.result, this.primaryLabel);
        }
    }
}
