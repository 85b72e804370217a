/*
 * Callback contract through which implementers hear of a Bluetooth device being found, lost,
 * renamed, updated, or reporting new rssi or battery values.
 */
package app.bluetooth.listener;

import android.bluetooth.BluetoothDevice;

public interface DeviceEventListener {
    void onDeviceFound(BluetoothDevice device);
    void onDeviceLost(BluetoothDevice device);
    void onDeviceNameChanged(BluetoothDevice device);
    void onDeviceRssiChanged(BluetoothDevice device, int rssi);
    void onDeviceBatteryChanged(BluetoothDevice device, int batteryLevel);
    void onDeviceUpdated(BluetoothDevice device);
}
