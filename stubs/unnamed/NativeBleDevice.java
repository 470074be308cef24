package unnamed;

/**
 * Stands in for the engine of the app's native security library (a .so that is not here): NativeSecurityHelper
 * creates it only when that library loaded, which never happens under Robolectric. It behaves as the fallback engine.
 */
public class NativeBleDevice extends FallbackBleDevice
{
    public NativeBleDevice(int slot) { }
}
