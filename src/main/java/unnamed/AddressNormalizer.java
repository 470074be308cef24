package unnamed;

// A Bluetooth address "AA:BB:CC:DD:EE:FF" as its six bytes, most significant first (the inverse of
// AddressFormatter.fromBytes), as a scan filter matches it in manufacturer data.
public final class AddressNormalizer {
    private AddressNormalizer() {
    }

    public static byte[] normalize(String address) {
        if (address == null) {
            return null;
        }
        return HexUtils.hexToBytes(address.replace(":", ""));
    }
}
