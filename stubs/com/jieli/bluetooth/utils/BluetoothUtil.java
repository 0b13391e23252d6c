// Stand-in for the JieLi RCSP SDK: Bluetooth helpers (the system's link state is that of nearby.NearbyDevices).
package com.jieli.bluetooth.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import nearby.NearbyDevice;
import nearby.NearbyDevices;

public class BluetoothUtil {
    /** Null for a missing or malformed address. */
    public static BluetoothDevice getRemoteDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) return null;
        return adapter.getRemoteDevice(address);
    }

    public static boolean isBleConnected(Context context, BluetoothDevice device) {
        NearbyDevice n = device == null ? null : NearbyDevices.find(device.getAddress());
        return n != null && n.isLinked();
    }
}
