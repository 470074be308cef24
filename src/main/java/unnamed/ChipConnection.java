package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.UUID;

public final class ChipConnection extends BaseGattConnection {
    public BluetoothGattCharacteristic primaryCharacteristic2;
    public BluetoothGattCharacteristic secondaryCharacteristic;
    public BluetoothGattCharacteristic tertiaryCharacteristic;
    public boolean notifying = false;
    public boolean autoEnable;

    public ChipConnection(int i, ConnectConfig connectConfig, String str, BluetoothGatt bluetoothGatt, BluetoothGattService bluetoothGattService, BluetoothGattService bluetoothGattService2, BaseGattConnection.ConnectionStateListener connectionStateListener, boolean autoEnable) {
        super(i, connectConfig, str, bluetoothGatt, bluetoothGattService, bluetoothGattService2, connectionStateListener);
        this.autoEnable = autoEnable;
        setupNotifications();
    }

    @Override // unnamed.BaseConnection
    public boolean discoverCharacteristics() {
        if (super.discoverCharacteristics()) {
            UUID primaryUuid = GattUuids.PRIMARY_UUID;
            BluetoothGattCharacteristic characteristic = this.primaryService.getCharacteristic(primaryUuid);
            this.primaryCharacteristic2 = characteristic;
            if (characteristic == null) {
                if (warnEnabled) {
                    Logger.warn(StringDecoder.decodeText(1682976450, -1310276087, new byte[]{}, false));
                }
            } else if (infoEnabled) {
                StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.decodeText(1135602763, -1893206025, new byte[]{}, false));
                stringBuilder.append(primaryUuid);
                String sb = stringBuilder.toString();
                Logger.info(sb);
            }
            UUID secondaryUuid = GattUuids.SECONDARY_UUID;
            BluetoothGattCharacteristic characteristic3 = this.primaryService.getCharacteristic(secondaryUuid);
            this.secondaryCharacteristic = characteristic3;
            if (characteristic3 == null) {
                if (warnEnabled) {
                    Logger.warn(StringDecoder.decodeText(668000531, 1261249090, -729862184, -554883718,
                            new byte[]{}, false));
                }
            } else if (infoEnabled) {
                StringBuilder stringBuilder7 = new StringBuilder().append(StringDecoder.decodeText(342264454, new byte[]{}, -624140227, false));
                stringBuilder7.append(secondaryUuid);
                String sb8 = stringBuilder7.toString();
                Logger.info(sb8);
            }

            UUID tertiaryUuid = GattUuids.TERTIARY_UUID;
            BluetoothGattCharacteristic characteristic5 = this.primaryService.getCharacteristic(tertiaryUuid);
            this.tertiaryCharacteristic = characteristic5;
            if (characteristic5 == null) {
                if (warnEnabled) {
                    Logger.warn(StringDecoder.decodeText(new byte[]{}, -402392890, 550925493, false));
                }
            } else if (infoEnabled) {
                StringBuilder stringBuilder12 = new StringBuilder().append(StringDecoder.decodeText(366415631, 452345322, 940119090, new byte[]{}, false));
                stringBuilder12.append(tertiaryUuid);
                String sb11 = stringBuilder12.toString();
                Logger.info(sb11);
            }

            // Collect the consecutive characteristics 0xFFC0..0xFFCF, stopping at the first missing one
            int i = 65472;
            while (i <= 65487) {
                UUID fromShort = UuidUtil.fromShort(i);
                BluetoothGattCharacteristic characteristic6 = this.primaryService.getCharacteristic(fromShort);
                if (characteristic6 != null) {
                    StringBuilder stringBuilder14 = new StringBuilder().append(StringDecoder.decodeText(262529753, 737048538, new byte[]{}, -1117476047, -614085931, false));
                    stringBuilder14.append(fromShort.toString());
                    Logger.warnIf(warnEnabled, stringBuilder14.toString());
                    this.pendingWrites.add(characteristic6);
                    i++;
                    continue;
                }
                StringBuilder stringBuilder13 = new StringBuilder().append(StringDecoder.decodeText(new byte[]{}, -646818070, -157667923, 48754488, false));
                stringBuilder13.append(fromShort.toString());
                Logger.infoIf(infoEnabled, stringBuilder13.toString());
                break;
            }
            // Collect the consecutive characteristics 0xFFE0..0xFFEF, stopping at the first missing one
            int i2 = 65504;
            while (i2 <= 65519) {
                UUID fromShort2 = UuidUtil.fromShort(i2);
                BluetoothGattCharacteristic characteristic7 = this.primaryService.getCharacteristic(fromShort2);
                if (characteristic7 != null) {
                    StringBuilder stringBuilder15 = new StringBuilder().append(StringDecoder.decodeText(993865277, -968717630, -603906642, new byte[]{}, -2126794050, false));
                    stringBuilder15.append(fromShort2.toString());
                    Logger.warnIf(infoEnabled, stringBuilder15.toString());
                    this.pendingReads.add(characteristic7);
                    i2++;
                    continue;
                }
                StringBuilder stringBuilder16 = new StringBuilder().append(StringDecoder.decodeText(new byte[]{}, 949156921, -1894528440, 650748334, -196889439, false));
                stringBuilder16.append(fromShort2.toString());
                Logger.warnIf(warnEnabled, stringBuilder16.toString());
                break;
            }
            return true;
        }
        return false;
    }

    @Override // unnamed.BaseConnection
    public void onConnected() {
        super.onConnected();
        updateConnectionState(257);
        BluetoothGattCharacteristic bluetoothGattCharacteristic2 = this.writeCharacteristic;
        if (bluetoothGattCharacteristic2 != null) {
            updateConnectionState(258);
            boolean writeCharacteristicWithType = writeCharacteristicWithType(bluetoothGattCharacteristic2);
            StringBuilder stringBuilder2 = new StringBuilder().append(StringDecoder.decodeText(1921423909, new byte[]{}, 1747026628, false));
            stringBuilder2.append(writeCharacteristicWithType);
            Logger.infoIf(infoEnabled, stringBuilder2.toString());
        }

        BluetoothGattCharacteristic bluetoothGattCharacteristic3 = this.statusCharacteristic;
        if (bluetoothGattCharacteristic3 != null) {
            updateConnectionState(259);
            boolean writeCharacteristicWithType2 = writeCharacteristicWithType(bluetoothGattCharacteristic3);
            StringBuilder stringBuilder3 = new StringBuilder().append(StringDecoder.decodeText(new byte[]{}, -242476424, -2044188706, -619872218, false));
            stringBuilder3.append(writeCharacteristicWithType2);
            Logger.infoIf(infoEnabled, stringBuilder3.toString());
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic4 = this.essentialCharacteristic;
        if (bluetoothGattCharacteristic4 != null) {
            updateConnectionState(260);
            boolean writeCharacteristicWithType3 = writeCharacteristicWithType(bluetoothGattCharacteristic4);
            StringBuilder stringBuilder4 = new StringBuilder().append(StringDecoder.decodeText(new byte[]{}, 1558734300, -1509220080, false));
            stringBuilder4.append(writeCharacteristicWithType3);
            Logger.infoIf(infoEnabled, stringBuilder4.toString());
            if (!writeCharacteristicWithType3) {
                this.pendingWrites.clear();
                this.pendingReads.clear();
                updateConnectionState(2);
                return;
            }
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic5 = this.controlCharacteristic;
        if (bluetoothGattCharacteristic5 != null) {
            updateConnectionState(261);
            boolean writeCharacteristicWithType4 = writeCharacteristicWithType(bluetoothGattCharacteristic5);
            StringBuilder stringBuilder5 = new StringBuilder().append(StringDecoder.decodeText(new byte[]{}, 785816085, 950991803, false));
            stringBuilder5.append(writeCharacteristicWithType4);
            Logger.infoIf(infoEnabled, stringBuilder5.toString());
        }
        if (getParser().mode == 0) {
            BluetoothGattCharacteristic bluetoothGattCharacteristic6 = this.secondaryCharacteristic;
            if (bluetoothGattCharacteristic6 != null) {
                updateConnectionState(262);
                boolean writeCharacteristicWithType5 = writeCharacteristicWithType(bluetoothGattCharacteristic6);
                StringBuilder stringBuilder6 = new StringBuilder().append(StringDecoder.decodeText(new byte[]{}, -1521291860, -590261175, -1558983911, false));
                stringBuilder6.append(writeCharacteristicWithType5);
                Logger.infoIf(infoEnabled, stringBuilder6.toString());
            }

            BluetoothGattCharacteristic bluetoothGattCharacteristic = this.primaryCharacteristic2;
            if (bluetoothGattCharacteristic != null) {
                updateConnectionState(263);
                boolean writeCharacteristicWithType6 = writeCharacteristicWithType(bluetoothGattCharacteristic);
                StringBuilder stringBuilder7 = new StringBuilder().append(StringDecoder.decodeText(-2055974722, -385596513, new byte[]{}, false));
                stringBuilder7.append(writeCharacteristicWithType6);
                Logger.infoIf(infoEnabled, stringBuilder7.toString());
            }

            BluetoothGattCharacteristic bluetoothGattCharacteristic7 = this.tertiaryCharacteristic;
            if (bluetoothGattCharacteristic7 != null) {
                updateConnectionState(264);
                boolean writeCharacteristicWithType7 = writeCharacteristicWithType(bluetoothGattCharacteristic7);
                StringBuilder stringBuilder8 = new StringBuilder().append(StringDecoder.decodeText(-609525654, new byte[]{}, -1432918808, -450721461, 1470376068, false));
                stringBuilder8.append(writeCharacteristicWithType7);
                Logger.infoIf(infoEnabled, stringBuilder8.toString());
            }
        }

        if (this.autoEnable) {
            sendStartCommand();
        }

        Iterator<BluetoothGattCharacteristic> it = this.pendingWrites.iterator();
        while (it.hasNext()) {
            BluetoothGattCharacteristic next = it.next();
            int i = UuidUtil.toShort(next.getUuid());
            String format = String.format(StringDecoder.decodeText(2082374068, -1608618934, 1057987124, new byte[]{}, -1853153374, false),
                    Integer.valueOf(i));
            Logger.infoIf(traceEnabled, format);
            if (i >= 65472 && i <= 65487) {
                updateConnectionState(266);
                boolean writeCharacteristicWithType8 = writeCharacteristicWithFlag(next, true);
                StringBuilder stringBuilder9 = new StringBuilder().append(StringDecoder.decodeText(-1415265337, -340462447, -172565707, -735555309, new byte[]{}, false));
                stringBuilder9.append(writeCharacteristicWithType8);
                Logger.warnIf(infoEnabled, stringBuilder9.toString());
            }
        }

        Iterator<BluetoothGattCharacteristic> it2 = this.pendingReads.iterator();
        while (it2.hasNext()) {
            BluetoothGattCharacteristic next2 = it2.next();
            int i2 = UuidUtil.toShort(next2.getUuid());
            String format2 = String.format(StringDecoder.decodeText(2082374068, -1608618934, 1057987124, new byte[]{}, -1853153374, false),
                    Integer.valueOf(i2));
            Logger.infoIf(traceEnabled, format2);
            if (i2 >= 65504 && i2 <= 65519 && getParser().mode != 0) {
                updateConnectionState(267);
                boolean writeCharacteristicWithType9 = writeCharacteristicWithFlag(next2, true);
                StringBuilder stringBuilder10 = new StringBuilder().append(StringDecoder.decodeText(-1261941772, new byte[]{}, -508837778, 2045346248, 1265348585, false));
                stringBuilder10.append(writeCharacteristicWithType9);
                Logger.infoIf(infoEnabled, stringBuilder10.toString());
            }
        }

        if (infoEnabled) {
            Logger.warn(StringDecoder.decodeText(1832385278, 262505101,
                    new byte[]{}, -46155568, 1899506165, false) + getParser().toString());
        }
        this.pendingWrites.clear();
        this.pendingReads.clear();
        updateConnectionState(1);
    }


    public final boolean sendStartCommand() {
        BluetoothGattCharacteristic bluetoothGattCharacteristic = this.indicationDescriptorCharacteristic;
        if (bluetoothGattCharacteristic == null) {
            Logger.warnIf(infoEnabled, StringDecoder.decodeText(890919698, 723182663, -151842128, new byte[]{}, false));
            return false;
        }
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt == null) {
            Logger.error(StringDecoder.decodeText(-1692040022, new byte[]{}, 943631571, 1666130676, -119119318, false));
            return false;
        }
        this.notifying = true;
        if (!setCharacteristicNotification(bluetoothGatt, bluetoothGattCharacteristic, true)) {
            Logger.warnIf(infoEnabled, StringDecoder.decodeText(-2052445761, new byte[]{}, -1186015892, 168491059, -1943078099, false));
            return false;
        }
        updateConnectionState(265);
        Logger.info(StringDecoder.decodeText(-579137018, new byte[]{}, -290632627, false));
        BluetoothGatt gatt = this.gatt;
        // Single command byte written to the indication characteristic
        byte[] bArr2 = new byte[1];
        bArr2[0] = 13;
        boolean write = GattWriter.write(gatt, this.indicationDescriptorCharacteristic, bArr2);
        if (write) {
            awaitOperation();
        }
        this.notifying = !write;
        return write;
    }

    @Override // unnamed.BaseConnection
    public void setupNotifications() {
        super.setupNotifications();
        BluetoothGattService service = this.secondaryService;
        if (service == null) {
            if (this.primaryCharacteristic == null) {
                return;
            }
            this.channelList.add(new ChipCommand(0));
        } else {
            if (this.autoEnable) {
                this.channelList.add(new ChipCommand(18));
                return;
            }
            UUID controlUuid = CommandUuids.CONTROL_UUID;
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(controlUuid);
            if (characteristic != null) {
                Logger.warnIf(infoEnabled, new StringBuilder().append(StringDecoder.decodeText(new byte[]{}, -1819909176, -2076537249, -737268112, 84967263, false)).append(controlUuid).toString());
                this.channelList.add(new ChipCommand(17));
                return;
            }
            Logger.warnIf(infoEnabled, StringDecoder.decodeText(new byte[]{}, -2029297163, -1556461068, false));
            this.channelList.add(new ChipCommand(16));
            if (this.primaryCharacteristic == null) {
                return;
            }
            this.channelList.add(new ChipCommand(0));
        }
    }

    @Override // unnamed.BaseConnection
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        super.onCharacteristicChanged(gatt, characteristic, value);
        UUID uuid = characteristic.getUuid();
        if (CommandUuids.RESPONSE_UUID.equals(characteristic.getUuid())) {
            if (value == null || value.length <= (Integer.parseInt(StringDecoder.decodeText(408060833, 2041906599, 899981165,
                    -1730348527, new byte[]{}, false)) > 3 ? 3 : 2)) {
                Logger.error(StringDecoder.decodeText(-1169785975, new byte[]{}, -516702738, -1609086298, false));
                return;
            }
            int i2 = value[0] & 0xff;
            int i3 = value[1] & 0xff;
            byte b = value[Integer.parseInt(StringDecoder.decodeText(408060833, 2041906599, 899981165, -1730348527,
                    new byte[]{}, false)) > 3 ? 3 : 2];
            if (infoEnabled) {
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeText(408060833, 2041906599, 899981165,
                        -1730348527, new byte[]{}, false)) > 3 ? 3 : 2];
                args[0] = Integer.valueOf(i2);
                args[1] = Integer.valueOf(i3);
                Logger.info(String.format(StringDecoder.decodeText(-2005015609, -1347898735, -1833106901, new byte[]{},
                        false), args));
            }
            if (i2 == 16 && i3 == 13) {
                if (b == 1) {
                    getParser().processWithFlag(value, 3);
                } else {
                    Logger.error(StringDecoder.decodeText(-671438016, -1843686898, -254075833, new byte[]{}, false));
                }
                this.signalOperationDone();
            }
        }
    }

    @Override // unnamed.BaseConnection
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] bArr, int i) {
        super.onCharacteristicRead(gatt, characteristic, bArr, i);
        UUID uuid = characteristic.getUuid();
        if (i == 0) {
            int length = bArr != null ? bArr.length : 0;
            if (DeviceUuids.ADDRESS_UUID.equals(uuid)) {
                handleResponse(bArr);
            } else if (InfoUuids.QUATERNARY_UUID.equals(uuid)) {
                StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.decodeText(585204594, -1003452607, new byte[]{}, 469938768, false));
                String byteString = HexUtils.bytesToHexString(bArr);
                stringBuilder.append(byteString);
                String sb = stringBuilder.toString();
                Logger.info(sb);
                getParser().readHeader(bArr);
            } else if (GattUuids.BITSTREAM_UUID.equals(uuid)) {
                getParser().setBitstream(bArr);
            } else if (GattUuids.ADDRESS_UUID.equals(uuid)) {
                getParser().readAddress(bArr);
            } else if (GattUuids.PRIMARY_UUID.equals(uuid)) {
                if (length > 0) {
                    ByteBuffer bArr3 = ByteBuffer.wrap(bArr);
                    bArr3.order(ByteOrder.LITTLE_ENDIAN);
                    if (length == 2) {
                        BlockStreamParser parser = getParser();
                        parser.setMark(bArr3.getShort(0) & 0xffff);
                    } else if (length >= 4) {
                        BlockStreamParser parser2 = getParser();
                        parser2.setMark(bArr3.getInt(0) & 0xffff);
                    }
                }
            } else if (GattUuids.SECONDARY_UUID.equals(uuid)) {
                if (length > 0) {
                    ByteBuffer bArr6 = ByteBuffer.wrap(bArr);
                    bArr6.order(ByteOrder.LITTLE_ENDIAN);
                    if (length == 2) {
                        BlockStreamParser parser3 = getParser();
                        parser3.setChannel(bArr6.getShort(0) & 0xffff);
                    } else if (length >= 4) {
                        BlockStreamParser parser4 = getParser();
                        parser4.setChannel(bArr6.getInt(0));
                    }
                }
            } else if (GattUuids.TERTIARY_UUID.equals(uuid)) {
                ByteBuffer bArr9 = ByteBuffer.wrap(bArr);
                bArr9.order(ByteOrder.LITTLE_ENDIAN);
                if (length == 1) {
                    getParser().setLevel(bArr9.get(0));
                } else if (length == 2) {
                    BlockStreamParser parser5 = getParser();
                    parser5.setLevel(bArr9.getShort(0) & 0xffff);
                }
            } else {
                int shortUuid = UuidUtil.toShort(uuid);
                if (shortUuid >= 65504 && shortUuid <= 65519) {
                    getParser().processBlock(bArr);
                } else if (shortUuid >= 65472 && shortUuid <= 65487) {
                    getParser().addRecord(shortUuid, bArr);
                }
            }
        } else {
            Logger.traceIf(traceEnabled, new StringBuilder().append(StringDecoder.decodeText(new byte[]{}, 1944019337, 842922475, 727524239, false)).append(i).toString());
            if (!GattUuids.BITSTREAM_UUID.equals(uuid)) {
                Logger.warn(StringDecoder.decodeText(619424732, -313992893, -779088816, new byte[]{}, false));
                return;
            }
            updateConnectionState(2);
        }
        signalOperationDone();
    }


}
