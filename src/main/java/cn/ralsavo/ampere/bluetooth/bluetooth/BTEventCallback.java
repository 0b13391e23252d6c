package cn.ralsavo.ampere.bluetooth.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;

import cn.ralsavo.ampere.bean.bluetooth.EqInfo;
import cn.ralsavo.ampere.bean.bluetooth.VolumeInfo;

/**
 * Events of BluetoothHelper (Dusk) and BluetoothHelper2 (Shower), delivered on the main thread.
 * Connection status: 0 disconnected, 1 connected, 2 failed, 3 connecting, 4 ready.
 */
public class BTEventCallback {

    /**
     * Every method is an empty default, so listeners override only the events they need.
     */
    public void onConnection(BluetoothDevice device, int status) {
    }

    /** A command the device sent; custom payloads carry id = their first byte. */
    public void onDeviceCommand(BluetoothDevice device, CommandBase cmd) {
    }

    /** The device's answer to a command the phone sent. */
    public void onDeviceResponse(BluetoothDevice device, CommandBase cmd) {
    }

    /** Raw custom payload the device sent. */
    public void onDeviceData(BluetoothDevice device, byte[] data) {
    }

    public void onEqChange(EqInfo eqInfo) {
    }

    public void onVolumeChange(VolumeInfo volume) {
    }

    public void onSwitchConnectedDevice(BluetoothDevice device) {
    }

    /**
     * The order is high then bass, the reverse of the order of the two values in the device's
     * attribute.
     */
    public void onHighAndBassChange(int high, int bass) {
    }
}
