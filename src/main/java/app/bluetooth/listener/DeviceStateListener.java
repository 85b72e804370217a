/*
 * Callbacks that notify implementers when a Bluetooth device connects, disconnects, or becomes
 * bonded.
 */
package app.bluetooth.listener;

import android.bluetooth.BluetoothDevice;

public interface DeviceStateListener {
    void onDeviceConnected(BluetoothDevice device);
    void onDeviceDisconnected(BluetoothDevice device);
    void onDeviceBonded(BluetoothDevice device);
}
