/*
 * Supplies a stable device ID. On first use a random UUID is encrypted through KeyStoreManager and
 * stored as Base64 in shared preferences; every construction then decrypts the stored value.
 */
package com.elbevo.damodukpt;

import android.content.Context;
import android.util.Base64;

import java.util.UUID;

import unnamed.Logger2;

public class DeviceIDManager {
    public final String deviceID;

    public DeviceIDManager(Context mContext) {
        KeyStoreManager keyStoreManager = new KeyStoreManager(mContext);
        String uuid = SharedPreferencesManager.readData(mContext, "DEVICEID", 0, "UUID");
        // An empty stored value means no ID exists yet. The new one is written first, so both
        // paths go through the same decrypt step.
        if (uuid.length() <= 0) {
            byte[] encUUID = keyStoreManager.encrypt(UUID.randomUUID().toString().getBytes());
            uuid = Base64.encodeToString(encUUID, 0);
            SharedPreferencesManager.writeData(mContext, "DEVICEID", 0, "UUID", uuid);
            Logger2.info("DUKPT", "Load DeviceID Failed. Create New DeviceID.\n");
        }
        byte[] decUUID = keyStoreManager.decrypt(Base64.decode(uuid, 0));
        this.deviceID = new String(decUUID);
    }

    public String getDeviceID() {
        return deviceID;
    }
}
