// Stand-in for the heaton BLE library (Android-BLE): options, scan, connect, notify and queued writes, over the
// devices of nearby.NearbyDevices. Only a Shower offers the GATT service; other devices time out on connect.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.queue.RequestTask;
import nearby.NearbyDevice;
import nearby.NearbyDevices;
import nearby.ShowerDevice;

public class Ble<T extends BleDevice> {
    public static final int CONNECT_TIMEOUT = 2510;
    public static final int MAX_CONNECT_NUM = 2512;
    /** Time a link takes to come up with a device in range. */
    private static final long LINK_TIME = 300;

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }

    public static Options options() {
        return new Options();
    }

    private final Options options;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, T> devices = new HashMap<>();
    private final Map<String, BleConnectCallback<T>> connectCallbacks = new HashMap<>();
    private final Map<String, BleNotifyCallback<T>> notifyCallbacks = new HashMap<>();
    private long nextWriteAt;
    private Runnable scanTick;

    private Ble(Options options) {
        this.options = options;
    }

    public T getBleDevice(String address) {
        return address == null ? null : devices.get(address.toUpperCase());
    }

    @SuppressWarnings("unchecked")
    private T deviceFor(String address, String name) {
        T device = devices.get(address);
        if (device == null) {
            device = (T) new BleDevice(address, name);
            devices.put(address, device);
        }
        return device;
    }

    public void connect(String address, BleConnectCallback<T> callback) {
        if (address == null) return;
        String key = address.toUpperCase();
        NearbyDevice nearby = NearbyDevices.find(key);
        T device = deviceFor(key, nearby == null ? null : nearby.getName());
        if (!device.isDisconnected()) return;
        int connected = 0;
        for (T d : devices.values()) if (!d.isDisconnected()) connected++;
        if (connected >= options.maxConnectNum) {
            handler.post(() -> callback.onConnectFailed(device, MAX_CONNECT_NUM));
            return;
        }
        connectCallbacks.put(key, callback);
        device.setConnectionState(BleDevice.CONNECTING);
        handler.post(() -> callback.onConnectionChanged(device));
        // A device in range links after LINK_TIME; otherwise the attempt times out (the retry count is for stack errors)
        Runnable attempt = new Runnable() {
            long waited = 0;

            @Override
            public void run() {
                if (!device.isConnecting()) return;
                NearbyDevice n = NearbyDevices.find(key);
                if (n instanceof ShowerDevice && !n.isLinked()) {
                    n.link(peerOf(device));
                    device.setConnectionState(BleDevice.CONNECTED);
                    callback.onConnectionChanged(device);
                    callback.onReady(device);
                } else if ((waited += LINK_TIME) >= options.connectTimeout) {
                    device.setConnectionState(BleDevice.DISCONNECT);
                    callback.onConnectFailed(device, CONNECT_TIMEOUT);
                } else {
                    handler.postDelayed(this, LINK_TIME);
                }
            }
        };
        handler.postDelayed(attempt, LINK_TIME);
    }

    private NearbyDevice.Peer peerOf(T device) {
        String key = device.getBleAddress();
        return new NearbyDevice.Peer() {
            @Override
            public void receive(int opcode, byte[] data) {
                handler.post(() -> {
                    BleNotifyCallback<T> cb = notifyCallbacks.get(key);
                    if (cb == null || !device.isConnected()) return;
                    BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(options.uuidNotifyCha,
                            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
                    c.setValue(data);
                    cb.onChanged(device, c);
                });
            }

            @Override
            public void lost() {
                handler.post(() -> closed(device));
            }
        };
    }

    private void closed(T device) {
        if (device.isDisconnected()) return;
        device.setConnectionState(BleDevice.DISCONNECT);
        notifyCallbacks.remove(device.getBleAddress());
        BleConnectCallback<T> cb = connectCallbacks.get(device.getBleAddress());
        if (cb != null) cb.onConnectionChanged(device);
    }

    public void disconnect(T device) {
        if (device == null) return;
        NearbyDevice n = NearbyDevices.find(device.getBleAddress());
        if (n != null && device.isConnected()) n.unlink();
        handler.post(() -> closed(device));
    }

    public void disconnectAll() {
        for (T device : devices.values()) if (!device.isDisconnected()) disconnect(device);
    }

    public void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        if (device == null) return;
        if (!enable) {
            notifyCallbacks.remove(device.getBleAddress());
            return;
        }
        notifyCallbacks.put(device.getBleAddress(), callback);
        handler.post(() -> callback.onNotifySuccess(device));
    }

    /** Writes go out one after another, each task's delay apart. */
    public void writeQueue(RequestTask task) {
        nextWriteAt = Math.max(SystemClock.uptimeMillis(), nextWriteAt) + task.getDelay();
        handler.postAtTime(() -> {
            for (BleDevice d : task.getDevices()) {
                if (d == null || !d.isConnected() || devices.get(d.getBleAddress()) != d) continue;
                NearbyDevice n = NearbyDevices.find(d.getBleAddress());
                if (n instanceof ShowerDevice && n.isLinked()) ((ShowerDevice) n).write(task.getData());
            }
        }, nextWriteAt);
    }

    /** Reports every device in range (each once) for the scan period. */
    public void startScan(BleScanCallback<T> callback) {
        stopScan();
        Set<String> seen = new HashSet<>();
        long end = SystemClock.uptimeMillis() + options.scanPeriod;
        callback.onStart();
        scanTick = new Runnable() {
            @Override
            public void run() {
                for (NearbyDevice n : NearbyDevices.all()) {
                    if (seen.add(n.getAddress())) callback.onLeScan(deviceFor(n.getAddress(), n.getName()), -60, new byte[0]);
                }
                if (SystemClock.uptimeMillis() < end) {
                    handler.postDelayed(this, 1000);
                } else {
                    scanTick = null;
                    callback.onStop();
                }
            }
        };
        handler.post(scanTick);
        stopCallback = callback;
    }

    private BleScanCallback<T> stopCallback;

    public void stopScan() {
        if (scanTick == null) return;
        handler.removeCallbacks(scanTick);
        scanTick = null;
        stopCallback.onStop();
    }

    public static class Options {
        boolean logBleEnable;
        boolean throwBleException;
        boolean autoConnect;
        boolean ignoreRepeat;
        int connectFailedRetryCount;
        int maxConnectNum = 7;
        long connectTimeout = 10000;
        long scanPeriod = 10000;
        UUID uuidService;
        UUID uuidWriteCha;
        UUID uuidNotifyCha;

        public Options setLogBleEnable(boolean v) {
            logBleEnable = v;
            return this;
        }

        public Options setThrowBleException(boolean v) {
            throwBleException = v;
            return this;
        }

        public Options setAutoConnect(boolean v) {
            autoConnect = v;
            return this;
        }

        public Options setIgnoreRepeat(boolean v) {
            ignoreRepeat = v;
            return this;
        }

        public Options setConnectFailedRetryCount(int v) {
            connectFailedRetryCount = v;
            return this;
        }

        public Options setConnectTimeout(long v) {
            connectTimeout = v;
            return this;
        }

        public Options setScanPeriod(long v) {
            scanPeriod = v;
            return this;
        }

        public Options setMaxConnectNum(int v) {
            maxConnectNum = v;
            return this;
        }

        public Options setUuidService(UUID v) {
            uuidService = v;
            return this;
        }

        public Options setUuidWriteCha(UUID v) {
            uuidWriteCha = v;
            return this;
        }

        public Options setUuidNotifyCha(UUID v) {
            uuidNotifyCha = v;
            return this;
        }

        public <T extends BleDevice> Ble<T> create(Context context, InitCallback callback) {
            Ble<T> ble = new Ble<>(this);
            callback.success();
            return ble;
        }
    }
}
