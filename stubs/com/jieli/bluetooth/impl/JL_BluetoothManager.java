// Stand-in for the JieLi RCSP SDK: the Bluetooth manager (connect, disconnect, unpair, commands), over the
// devices of nearby.NearbyDevices. Only a Dusk speaks RCSP; other devices time out on connect.
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.command.tws.NotifyAdvInfoCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothEventListener;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.utils.CommandBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nearby.DuskDevice;
import nearby.NearbyDevice;
import nearby.NearbyDevices;

public class JL_BluetoothManager {
    public static final int CONNECTION_DISCONNECT = 0;
    public static final int CONNECTION_OK = 1;
    public static final int CONNECTION_FAILED = 2;
    public static final int CONNECTION_CONNECTING = 3;
    public static final int ERR_NOT_CONNECTED = 0x1001;
    private static final long LINK_TIME = 300;
    private static final long CONNECT_TIMEOUT = 10000;

    private static JL_BluetoothManager instance;

    public static synchronized JL_BluetoothManager getInstance(Context context) {
        if (instance == null) instance = new JL_BluetoothManager();
        return instance;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BluetoothEventListener> listeners = new ArrayList<>();
    private final Map<String, BluetoothDevice> devices = new LinkedHashMap<>();
    private final Map<String, NearbyDevice.Peer> peers = new HashMap<>();
    private final Map<String, TargetInfoResponse> infos = new HashMap<>();
    private final Map<String, Runnable> attempts = new HashMap<>();

    public void registerBluetoothCallback(BluetoothEventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterBluetoothCallback(BluetoothEventListener listener) {
        listeners.remove(listener);
    }

    private void connection(BluetoothDevice device, int status) {
        for (BluetoothEventListener l : new ArrayList<>(listeners)) l.onConnection(device, status);
    }

    /** Our link to the device is up (the device still holds the end we opened). */
    private boolean live(String address) {
        NearbyDevice.Peer p = peers.get(address);
        NearbyDevice n = NearbyDevices.find(address);
        return p != null && n != null && n.getPeer() == p;
    }

    public void connect(BluetoothDevice device) {
        if (device == null) return;
        String address = device.getAddress();
        Runnable pending = attempts.get(address);
        if (live(address) || (pending != null && handler.hasCallbacks(pending))) return;
        handler.post(() -> connection(device, CONNECTION_CONNECTING));
        Runnable attempt = new Runnable() {
            long waited = 0;

            @Override
            public void run() {
                NearbyDevice n = NearbyDevices.find(address);
                if (n instanceof DuskDevice && !n.isLinked()) {
                    attempts.remove(address);
                    NearbyDevice.Peer peer = peerOf(device);
                    n.link(peer);
                    // the SDK reads the device information before it reports the connection
                    DuskDevice.Reply r = ((DuskDevice) n).request(0x03,
                            CommandBuilder.buildGetTargetInfoCmd(0xFFFFFFFF).getParamData());
                    peers.put(address, peer);
                    devices.remove(address);
                    devices.put(address, device);
                    infos.put(address, new TargetInfoResponse(r.getData()));
                    connection(device, CONNECTION_OK);
                } else if ((waited += LINK_TIME) >= CONNECT_TIMEOUT) {
                    attempts.remove(address);
                    connection(device, CONNECTION_FAILED);
                } else {
                    handler.postDelayed(this, LINK_TIME);
                }
            }
        };
        attempts.put(address, attempt);
        handler.postDelayed(attempt, LINK_TIME);
    }

    private NearbyDevice.Peer peerOf(BluetoothDevice device) {
        return new NearbyDevice.Peer() {
            @Override
            public void receive(int opcode, byte[] data) {
                handler.post(() -> {
                    if (!live(device.getAddress())) return;
                    CommandBase cmd;
                    if (opcode == CustomCmd.OPCODE) cmd = new CustomCmd(new CustomParam(data));
                    else if (opcode == NotifyAdvInfoCmd.OPCODE) cmd = new NotifyAdvInfoCmd(data);
                    else cmd = new CommandBase(opcode, "Cmd" + opcode, data);
                    for (BluetoothEventListener l : new ArrayList<>(listeners)) l.onDeviceCommand(device, cmd);
                });
            }

            @Override
            public void lost() {
                handler.post(() -> closed(device));
            }
        };
    }

    private void closed(BluetoothDevice device) {
        String address = device.getAddress();
        if (peers.remove(address) == null) return;
        infos.remove(address);
        connection(device, CONNECTION_DISCONNECT);
    }

    public void disconnect(BluetoothDevice device) {
        if (device == null) return;
        Runnable pending = attempts.remove(device.getAddress());
        if (pending != null && handler.hasCallbacks(pending)) {
            handler.removeCallbacks(pending);
            handler.post(() -> connection(device, CONNECTION_DISCONNECT));
            return;
        }
        if (live(device.getAddress())) NearbyDevices.find(device.getAddress()).unlink();
        handler.post(() -> closed(device));
    }

    /** Removes the pairing, which also ends the link. */
    public int unPair(BluetoothDevice device) {
        // This stub removes no bond, unlike the SDK, which also unpairs the device from the phone.
        // It only runs disconnect() and returns 0 for any non-null device.
        if (device == null) return -1;
        disconnect(device);
        return 0;
    }

    /** The classic address paired with a BLE address; the same address here. */
    public String getMappedDeviceAddress(String address) {
        return address;
    }

    public List<BluetoothDevice> getConnectedDeviceList() {
        List<BluetoothDevice> list = new ArrayList<>();
        for (BluetoothDevice d : devices.values()) if (live(d.getAddress())) list.add(d);
        return list;
    }

    /** The device connected last. */
    public BluetoothDevice getConnectedDevice() {
        List<BluetoothDevice> list = getConnectedDeviceList();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public boolean isConnectedDevice(BluetoothDevice device) {
        return device != null && live(device.getAddress());
    }

    public TargetInfoResponse getDeviceInfo(BluetoothDevice device) {
        return device == null || !live(device.getAddress()) ? null : infos.get(device.getAddress());
    }

    /**
     * timeoutMs is ignored here. The reply is read synchronously inside the same main-thread post,
     * so a command to a connected device is never failed for taking too long, unlike the SDK,
     * which reports a command that gets no answer in time through onErrCode.
     */
    public void sendCommandAsync(BluetoothDevice device, CommandBase cmd, int timeoutMs, RcspCommandCallback callback) {
        handler.post(() -> {
            NearbyDevice n = device == null ? null : NearbyDevices.find(device.getAddress());
            if (!(n instanceof DuskDevice) || !isConnectedDevice(device)) {
                if (callback != null) callback.onErrCode(device, new BaseError(ERR_NOT_CONNECTED, "device is not connected"));
                return;
            }
            DuskDevice.Reply r = ((DuskDevice) n).request(cmd.getId(), cmd.getParamData());
            cmd.setStatus(r.getStatus());
            cmd.setResponseData(r.getData());
            if (callback != null) callback.onCommandResponse(device, cmd);
        });
    }
}
