/*
 * Wraps the JieLi RCSP manager as one process-wide instance. Every send overload ends in
 * sendCommandAsync, and each answer is broadcast to the registered BTEventCallbacks before the
 * caller's own callback runs. Traffic the device starts arrives through eventListener: custom
 * payloads are tagged with their first byte, and sys-info pushes, like getSysPublicInfo answers,
 * are decoded by handleAttrs into volume, EQ and high/bass events or EqCacheUtil writes. The
 * manager's cached TargetInfoResponse is shared state that the volume paths update.
 */
package cn.ralsavo.ampere.bluetooth.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothEventListener;
import com.jieli.bluetooth.interfaces.bluetooth.CommandCallback;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.utils.CommandBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.ralsavo.ampere.bean.bluetooth.EqInfo;
import cn.ralsavo.ampere.bean.bluetooth.EqPresetInfo;
import cn.ralsavo.ampere.bean.bluetooth.VolumeInfo;
import cn.ralsavo.ampere.util.EqCacheUtil;

/**
 * The Dusk link over the JieLi RCSP SDK: connection, commands, the app's custom payloads, and the device's reports
 * (battery, EQ, volume) handed to the registered BTEventCallbacks on the main thread.
 */
public class BluetoothHelper {
    /**
     * Passed as the SDK timeout on every sendCommandAsync call.
     */
    private static final int CMD_TIMEOUT = 3000;
    /**
     * Attribute type codes compared with the type byte of each record in handleAttrs.
     */
    private static final int ATTR_VOLUME = 1;
    private static final int ATTR_EQ = 4;
    private static final int ATTR_HIGH_BASS = 11;
    private static final int ATTR_EQ_PRESETS = 12;
    /**
     * Id of a command the device sends whose parameters hold attribute records in the same layout
     * as a getSysPublicInfo answer.
     */
    private static final int OP_UPDATE_SYS_INFO = 0x09;

    /**
     * volatile, so the double-checked getInstance never hands out a partly built helper.
     */
    private static volatile BluetoothHelper instance;

    private final JL_BluetoothManager btManager;
    /**
     * Copy-on-write, so a callback can unregister itself or another callback during dispatch
     * without disturbing the loop.
     */
    private final List<BTEventCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Used only to deliver the no-device error later on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Double-checked locking: the lock is taken only while instance is still null.
     */
    public static BluetoothHelper getInstance() {
        if (instance == null) {
            synchronized (BluetoothHelper.class) {
                if (instance == null) instance = new BluetoothHelper();
            }
        }
        return instance;
    }

    /**
     * Only getInstance builds this. eventListener is a field initialiser, and those run before
     * this body, so it is already set when it is registered.
     */
    private BluetoothHelper() {
        btManager = JL_BluetoothManager.getInstance(Utils.getApp());
        btManager.registerBluetoothCallback(eventListener);
    }

    public JL_BluetoothManager getBtManager() {
        return btManager;
    }

    public void registerBTEventCallback(BTEventCallback callback) {
        // Null and duplicate callbacks are skipped, so each callback gets each event once.
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterBTEventCallback(BTEventCallback callback) {
        callbacks.remove(callback);
    }

    public void connectToDevice(BluetoothDevice device) {
        // A null device is ignored without any error.
        if (device != null) btManager.connect(device);
    }

    /** Disconnects every Dusk; nothing reconnects them until asked again. */
    public void disconnectDeviceAndBanReConnect() {
        // Walks the manager's list of connected devices and disconnects each one.
        for (BluetoothDevice device : btManager.getConnectedDeviceList()) btManager.disconnect(device);
    }

    public boolean isConnectedDevice(BluetoothDevice device) {
        return btManager.isConnectedDevice(device);
    }

    public BluetoothDevice getConnectedDevice() {
        return btManager.getConnectedDevice();
    }

    public boolean isDevConnected() {
        // True only when a device is connected and the manager also holds its TargetInfoResponse.
        return getConnectedDevice() != null && getDeviceInfo() != null;
    }

    public TargetInfoResponse getDeviceInfo() {
        return btManager.getDeviceInfo(getConnectedDevice());
    }

    /** The app's own payload (first byte = its command) as an RCSP custom command. */
    public void sendBleRawData(BluetoothDevice device, byte[] data) {
        // There is no caller callback here, but the device's answer still reaches the registered
        // BTEventCallbacks through sendCommand.
        sendCommand(device, CommandBuilder.buildCustomCmd(data), null);
    }

    public void sendCommand(BluetoothDevice device, CommandBase cmd, RcspCommandCallback callback) {
        // With no device, the caller's callback gets ERR_NOT_CONNECTED posted to the main thread,
        // so it runs after this method returns; registered BTEventCallbacks hear nothing.
        if (device == null) {
            if (callback != null) {
                mainHandler.post(() -> callback.onErrCode(null, new BaseError(JL_BluetoothManager.ERR_NOT_CONNECTED, "no device")));
            }
            return;
        }
        // A response goes to every BTEventCallback first and then to the caller's callback. An
        // error goes only to the caller's callback.
        btManager.sendCommandAsync(device, cmd, CMD_TIMEOUT, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice d, CommandBase response) {
                for (BTEventCallback cb : callbacks) cb.onDeviceResponse(d, response);
                if (callback != null) callback.onCommandResponse(d, response);
            }

            @Override
            public void onErrCode(BluetoothDevice d, BaseError error) {
                if (callback != null) callback.onErrCode(d, error);
            }
        });
    }

    /** To the connected device. */
    public void sendCommand(CommandBase cmd, CommandCallback callback) {
        // The device is chosen at call time, and if none is connected the error path above fires.
        // This adapter drops the device argument for CommandCallback users.
        sendCommand(getConnectedDevice(), cmd, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase response) {
                if (callback != null) callback.onCommandResponse(response);
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callback != null) callback.onErrCode(error);
            }
        });
    }

    public void adjustVolume(int volume, CommandCallback callback) {
        // The device is captured before sending, so the reply updates the cache of the device the
        // command went to, even if the connected device changes meanwhile.
        BluetoothDevice device = getConnectedDevice();
        sendCommand(CommandBuilder.buildSetVolumeCmd(volume), new CommandCallback() {
            @Override
            public void onCommandResponse(CommandBase cmd) {
                TargetInfoResponse info = btManager.getDeviceInfo(device);
                // Only a reply with status 0 updates the cached volume. No onVolumeChange fires
                // from here, unlike a volume change the device reports.
                if (cmd.getStatus() == 0 && info != null) info.setVolume(volume);
                if (callback != null) callback.onCommandResponse(cmd);
            }

            @Override
            public void onErrCode(BaseError error) {
                if (callback != null) callback.onErrCode(error);
            }
        });
    }

    /** Reads the public sys-info attributes of mask (bit n = attribute n); the answer goes out as events. */
    public void getSysPublicInfo(int mask, CommandCallback callback) {
        BluetoothDevice device = getConnectedDevice();
        // 0xFF is sent as the function byte. mask picks the attributes: for example, (1 <<
        // ATTR_VOLUME) | (1 << ATTR_EQ) = 0x02 | 0x10 = 0x12 asks for volume and EQ.
        sendCommand(CommandBuilder.buildGetSysInfoCmd((byte) 0xFF, mask), new CommandCallback() {
            @Override
            public void onCommandResponse(CommandBase cmd) {
                // A status-0 answer is decoded and its events fired before the caller's callback
                // runs, so the caller sees the caches already updated.
                if (cmd.getStatus() == 0) handleAttrs(device, cmd.getResponseData());
                if (callback != null) callback.onCommandResponse(cmd);
            }

            @Override
            public void onErrCode(BaseError error) {
                if (callback != null) callback.onErrCode(error);
            }
        });
    }

    /**
     * Registered with the manager in the constructor. It turns events from the device side into
     * BTEventCallback calls.
     */
    private final BluetoothEventListener eventListener = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // The notify command goes out before listeners hear of the connection, and it has no
            // callback of its own.
            if (status == JL_BluetoothManager.CONNECTION_OK) {
                // battery reports come only once asked for
                sendCommand(device, CommandBuilder.buildSetDeviceNotifyADVInfoCmd(1), null);
            }
            // Every status is passed on unchanged, not only success.
            for (BTEventCallback cb : callbacks) cb.onConnection(device, status);
        }

        @Override
        public void onDeviceCommand(BluetoothDevice device, CommandBase cmd) {
            // A custom payload first reaches onDeviceData raw. Every command of any kind then also
            // reaches onDeviceCommand, so a listener of both sees custom payloads twice.
            if (cmd instanceof CustomCmd) {
                byte[] data = ((CustomCmd) cmd).getParam().getData();
                // the screens tell the app's payloads apart by id = first byte
                if (data.length > 0) cmd.setId(data[0] & 0xFF);
                for (BTEventCallback cb : callbacks) cb.onDeviceData(device, data);
            } else if (cmd.getId() == OP_UPDATE_SYS_INFO) {
                // Pushed sys-info is parsed the same way as a getSysPublicInfo answer.
                handleAttrs(device, cmd.getParamData());
            }
            for (BTEventCallback cb : callbacks) cb.onDeviceCommand(device, cmd);
        }
    };

    /** [function, attrs], each attr [len, type, data]. */
    private void handleAttrs(BluetoothDevice device, byte[] data) {
        // Byte 0 is the function byte and is skipped. i always points at the length byte of a
        // record.
        int i = 1;
        // A record spans data[i] to data[i+len]. len counts the type byte plus the payload, so the
        // payload d has len-1 bytes.
        while (i + 1 < data.length) {
            int len = data[i] & 0xFF;
            // A zero length, or a record that runs past the end, stops parsing; records already
            // handled stay handled. Example: [0xFF, 2, 1, 0x0A] gives len 2, type 1, d = [0x0A],
            // volume 10.
            if (len == 0 || i + len >= data.length) break;
            int type = data[i + 1];
            byte[] d = Arrays.copyOfRange(data, i + 2, i + 1 + len);
            // i moves to the next record before the type checks, so the continue below still makes
            // progress.
            i += len + 1;
            if (type == ATTR_VOLUME && d.length > 0) {
                TargetInfoResponse info = btManager.getDeviceInfo(device);
                // Without cached info the volume value is dropped and no event fires.
                if (info == null) continue;
                // The volume byte is read unsigned, 0..255.
                info.setVolume(d[0] & 0xFF);
                VolumeInfo volume = new VolumeInfo(info.getMaxVol(), info.getVolume(), info.isSupportVolumeSync());
                for (BTEventCallback cb : callbacks) cb.onVolumeChange(volume);
            } else if (type == ATTR_EQ && d.length > 0) {
                // The EQ is cached before listeners run, so they can read it back from
                // EqCacheUtil.
                EqInfo eq = parseEq(d);
                EqCacheUtil.INSTANCE.saveEqValue(eq);
                for (BTEventCallback cb : callbacks) cb.onEqChange(eq);
            } else if (type == ATTR_HIGH_BASS && d.length >= 8) {
                // The payload holds two big-endian signed ints, bass first and then high, although
                // the callback takes high first. Example: [0,0,0,5, FF,FF,FF,FE] gives bass 5 and
                // high -2; bytes past the eighth are ignored.
                int bass = int4(d, 0);
                int high = int4(d, 4);
                for (BTEventCallback cb : callbacks) cb.onHighAndBassChange(high, bass);
            } else if (type == ATTR_EQ_PRESETS && d.length > 0) {
                // n is the band count. Frequencies follow as n big-endian 16-bit values, and any
                // the payload is too short to hold stay 0.
                int n = d[0] & 0xFF;
                int[] freqs = new int[n];
                for (int f = 0; f < n && 2 + 2 * f < d.length; f++) freqs[f] = ((d[1 + 2 * f] & 0xFF) << 8) | (d[2 + 2 * f] & 0xFF);
                List<EqInfo> eqs = new ArrayList<>();
                // Presets follow the frequency table, each n+1 bytes long (a mode byte, then n
                // gains), and only whole records are read. Example: n=2 and
                // d=[2,0,31,0,62,0,3,0xFD,1,0,0] give freqs [31,62], then mode 0 with gains [3,-3]
                // and mode 1 with gains [0,0].
                for (int p = 1 + 2 * n; p + n < d.length; p += n + 1) {
                    EqInfo eq = parseEq(Arrays.copyOfRange(d, p, p + n + 1));
                    // Every preset shares this one freqs array, which replaces the defaults that
                    // parseEq set.
                    eq.setFreqs(freqs);
                    eqs.add(eq);
                }
                // Presets are only cached; no listener is told.
                EqCacheUtil.INSTANCE.savePresetEqInfo(new EqPresetInfo(freqs, eqs));
            }
        }
    }

    /** Dynamic [mode|0x80, n, gains] or fixed [mode, gains]. */
    private static EqInfo parseEq(byte[] d) {
        // Bit 7 marks a dynamic EQ and bits 0..6 hold the mode, so 0x86 is dynamic mode 6 and 0x03
        // is fixed mode 3. The caller must pass at least one byte.
        boolean dynamic = (d[0] & 0x80) != 0;
        // Gains start after the mode byte, or also after the extra count byte when dynamic. min
        // keeps the start inside the array, so [0x86] yields no gains.
        byte[] gains = Arrays.copyOfRange(d, Math.min(dynamic ? 2 : 1, d.length), d.length);
        // DEFAULT_FREQS is passed as is, not copied; preset parsing replaces it afterwards.
        return new EqInfo(d[0] & 0x7F, gains, EqInfo.DEFAULT_FREQS, dynamic);
    }

    private static int int4(byte[] d, int i) {
        // Reads big-endian, with d[i] as the most significant byte; four bytes from i must exist.
        return ((d[i] & 0xFF) << 24) | ((d[i + 1] & 0xFF) << 16) | ((d[i + 2] & 0xFF) << 8) | (d[i + 3] & 0xFF);
    }
}
