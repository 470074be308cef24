package com.elbevo.damodukpt;

/** The DUKPT key serial number and the future key register (21 registers of 45 bytes) that the native layer imports and exports. */
public class DukptFutureKeyInfo {
    public byte[] key_serial_number = new byte[DukptPinEntry.KSN_SIZE];
    public byte[][] future_key_register = new byte[21][45];

    public byte[] getKey_serial_number() {
        return key_serial_number;
    }

    public void setKey_serial_number(byte[] key_serial_number) {
        this.key_serial_number = key_serial_number;
    }

    public byte[][] getFuture_key_register() {
        return future_key_register;
    }

    public void setFuture_key_register(byte[][] future_key_register) {
        this.future_key_register = future_key_register;
    }
}
