package unnamed;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.realsil.sdk.bbpro.core.transportlayer.TransportConnParams;

import java.util.Locale;

public final class ServiceEndpoint implements Parcelable {

    /**
     * The Constant CREATOR.
     */
    public static final Parcelable.Creator<ServiceEndpoint> CREATOR
            = new Parcelable.Creator<ServiceEndpoint>() {
        @Override
        public ServiceEndpoint createFromParcel(Parcel in) {
            return new ServiceEndpoint(in);
        }

        @Override
        public ServiceEndpoint[] newArray(int size) {
            return new ServiceEndpoint[size];
        }
    };


    /**
     * The uuid.
     */
    public ParcelUuid uuid;
    /**
     * The channel.
     */
    public int channel;

    /**
     * Instantiates a new service endpoint.
     *
     * @param in the parcel to read from
     */
    public ServiceEndpoint(Parcel in) {
        this.uuid = in.readParcelable(ParcelUuid.class.getClassLoader());

        this.channel = in.readInt();
    }

    private ServiceEndpoint(ParcelUuid uuid, int channel) {

        this.uuid = uuid;

        this.channel = channel;
    }

    public ParcelUuid getUuid() {
        return uuid;
    }

    public int getChannel() {
        return channel;
    }

    @Override
    public int describeContents() {
        return Integer.parseInt(StringDecoder.decodeString6(new byte[]{65},-264236297,995898274,-937778615,false)) <= 1 ? 0 : 1;
    }

    @Override
    public String toString() {
        java.lang.StringBuilder b = new java.lang.StringBuilder();
        b.append(StringDecoder.decodeString2(new byte[]{},-750681241,-2087690747,false));
        b.append(String.format(Locale.US,StringDecoder.decodeString2(new byte[]{},-699167227,-410458259,false),uuid,(int)channel));
        return b.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uuid,flags);
        dest.writeInt(channel);
    }

    /**
     * Builder class for objects of type ServiceEndpoint
     */
    public static final class ServiceEndpointBuilder {

        /**
         * The uuid.
         */
        public ParcelUuid uuid;
        /**
         * The channel.
         */
        public int channel;

        /**
         * Instantiates a new service endpoint builder.
         */
        public ServiceEndpointBuilder() {
            this.uuid = new ParcelUuid(TransportConnParams.RTK_VENDOR_SPP_UUID);
            this.channel = 0;
        }

        /**
         * Set the uuid and channel id.
         *
         * @param uuid    the uuid
         * @param channel the channel id
         * @return the service endpoint builder
         */
        public  ServiceEndpointBuilder setUuidAndChannel(ParcelUuid uuid, int channel) {
            this.uuid = uuid;
            this.channel = channel;
            return this;
        }

        /**
         * Builds the ServiceEndpoint objects.
         *
         * @return the service endpoint
         */
        public ServiceEndpoint build() {
            return new ServiceEndpoint(uuid, channel);
        }
    }
}
