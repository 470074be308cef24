/*
 * Declares a Bluetooth LE device contract with accessors for name, alias, address and serial, each
 * of which may throw BleException, plus a connection flag and a type string.
 */
package unnamed;

public interface BleDevice
{

    String getName() throws BleException;

    String getAlias() throws BleException;

    void setName(String name) throws BleException;

    void setAlias(String alias) throws BleException;

    String getAddress() throws BleException;

    String getSerial() throws BleException;

    void setAddress(String address) throws BleException;

    void setSerial(String serial) throws BleException;

    boolean isConnected();

    String getType();

    class BleException extends Exception
    {
        public BleException(String message)
        {
            super(message);
        }
    }
}
