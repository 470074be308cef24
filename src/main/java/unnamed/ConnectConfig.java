/*
 * Holds the settings for one connection: address, name, security flag, connection type, service
 * and characteristic UUIDs, an optional UsbDevice, retry count, reconnect and priority options and
 * a ServiceEndpoint. The private constructor is called only by ConnectConfigBuilder.build(), which
 * starts from the builder's defaults as changed by its setters. The public fields stay writable
 * after build. The getters return the fields as stored, except getEndpoint(), which substitutes a
 * default endpoint when none was set.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

import java.util.Locale;
import java.util.UUID;

public final class ConnectConfig {

    /**
     * Values for connectionType; MODE_PRIMARY is the default both here and in the builder, and
     * nothing checks that a stored value is one of these two.
     */
    public static final int MODE_PRIMARY = 0x01;
    public static final int MODE_SECONDARY = 0x02;

    /**
     * May be null; getEndpoint() covers that case and toString() leaves it out.
     */
    public ServiceEndpoint endpoint;
    public String address;
    public boolean autoConnect;
    public String name;
    public boolean secure;
    public int connectionType = MODE_PRIMARY;
    public UUID serviceUuid = UUID.fromString(StringDecoder.decodeString1(769251057,-1546272554,-622264459,new byte[]{},false));
    public UUID characteristicUuid;
    /**
     * Stays null when no device was set on the builder.
     */
    public UsbDevice device;
    public int retryCount;
    public boolean autoReconnect;
    public int priority;
    public boolean verbose;

    /**
     * Copies each builder value into its field without checks, so a null address, name or UUID
     * passes through unchanged.
     */
    private  ConnectConfig(String address, boolean autoConnect, String name, boolean secure, int connectionType, UUID serviceUuid, UUID characteristicUuid, UsbDevice device, int retryCount, boolean autoReconnect, int priority, boolean verbose, ServiceEndpoint endpoint) {

        this.characteristicUuid = UUID.fromString(StringDecoder.decodeString2(new byte[]{},-141776895,-982017532,false));
        this.address = address;
        this.autoConnect = autoConnect;
        this.name = name;
        this.secure = secure;
        this.connectionType = connectionType;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.device = device;
        this.retryCount = retryCount;
        this.autoReconnect = autoReconnect;
        this.priority = priority;
        this.verbose = verbose;
        this.endpoint = endpoint;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public boolean getSecure() {
        return secure;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public UUID getServiceUuid() {
        return serviceUuid;
    }

    public UUID getCharacteristicUuid() {
        return characteristicUuid;
    }

    public UsbDevice getDevice() {
        return device;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean getAutoReconnect() {
        return autoReconnect;
    }

    public boolean getAutoConnect() {
        return autoConnect;
    }

    public int getPriority() {
        return priority;
    }

    public boolean getVerbose() {
        return verbose;
    }

    public ServiceEndpoint getEndpoint() {
        // When no endpoint was set, a new default is built on every call, with the SPP UUID from
        // TransportConnParams and channel 0. It is not stored, so changes made to it are lost and
        // two calls return different objects.
        return null == endpoint ? new ServiceEndpoint.ServiceEndpointBuilder().build() : endpoint;
    }

    @Override
    public String toString() {
        // The text is assembled in this order: a decoded prefix, then name and formatted address,
        // then the connection type, then the endpoint if one is set, then a final decoded piece.
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append(StringDecoder.decodeString(new byte[]{},-88798649,-666023477,-1596972408,303419426,false));
        // The flag passed to AddressFormatter.format is true only when the decoded text parses to
        // an integer above zero. Integer.parseInt throws NumberFormatException if the text is not
        // an integer.
        String address = AddressFormatter.format(this.address,Integer.parseInt(StringDecoder.decodeString2(new byte[]{},-1114140171,1807364523,false))>(0));
        sb.append(String.format(StringDecoder.decodeString2(new byte[]{},1248038564,1877076153,false),name,address));
        // Locale.US keeps the digits of the connection type the same whatever the device locale
        // is.
        sb.append(String.format(Locale.US,StringDecoder.decodeString(2028564839,-188825966,-1596365280,1154942079,new byte[]{},false),connectionType));
        if (null != endpoint) sb.append(endpoint.toString());
        sb.append(StringDecoder.decodeString6(new byte[]{-72},877404067,576964742,526356641,false));
        return sb.toString();
    }

    /**
     * Builder for {@link ConnectConfig}.
     */
    public static class ConnectConfigBuilder {

        /**
         * Left null unless setEndpoint is called; the built config then falls back to a default
         * through getEndpoint().
         */
        public ServiceEndpoint endpoint;
        /**
         * address and name start from the same decoded default, so a config built without
         * setAddress or setName carries that value and not null.
         */
        public String address = StringDecoder.decodeString6(new byte[0],1066343093,13012016,-464629092,false);
        public boolean autoConnect;
        public String name = StringDecoder.decodeString6(new byte[0],1066343093,13012016,-464629092,false);
        public boolean secure;
        public int connectionType = MODE_PRIMARY;
        public UUID serviceUuid = UUID.fromString(StringDecoder.decodeString(-211424485,1488117199,-1735299505,-850021951,new byte[]{},false));
        public UUID characteristicUuid = UUID.fromString(StringDecoder.decodeString(new byte[]{},1798185614,-353225122,-2112697645,1501316095,false));
        public UsbDevice device;
        /**
         * Defaults are two retries and priority 1. The setters store any int, including zero or
         * negative values.
         */
        public int retryCount = 0x02;
        public boolean autoReconnect;
        public int priority = 0x01;
        public boolean verbose;

        public  ConnectConfigBuilder setAddress(String address) {
            this.address = address;
            return this;
        }

        public  ConnectConfigBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public  ConnectConfigBuilder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public  ConnectConfigBuilder setConnectionType(int connectionType) {
            this.connectionType = connectionType;
            return this;
        }

        public  ConnectConfigBuilder setCharacteristicUuid(UUID characteristicUuid) {
            this.characteristicUuid = characteristicUuid;
            return this;
        }

        public  ConnectConfigBuilder setServiceUuid(UUID serviceUuid) {
            this.serviceUuid = serviceUuid;
            return this;
        }

        /**
         * The device is kept by reference, not copied.
         */
        public  ConnectConfigBuilder setDevice(UsbDevice device) {
            this.device = device;
            return this;
        }

        public  ConnectConfigBuilder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public  ConnectConfigBuilder setAutoReconnect(boolean autoReconnect) {
            this.autoReconnect = autoReconnect;
            return this;
        }

        public  ConnectConfigBuilder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public  ConnectConfigBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public  ConnectConfigBuilder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public  ConnectConfigBuilder setEndpoint(ServiceEndpoint endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        /**
         * Each call makes a new ConnectConfig from the builder's current values, so the builder
         * can be reused and later setter calls do not change configs already built. A UsbDevice or
         * ServiceEndpoint object passed in is still the same instance in each config.
         */
        public ConnectConfig build() {
            return new ConnectConfig(this.address,this.autoConnect,this.name,this.secure,this.connectionType,this.serviceUuid,this.characteristicUuid,this.device,this.retryCount,this.autoReconnect,this.priority,this.verbose,this.endpoint);
        }
    }
}
