// Stand-in for the JieLi RCSP SDK: builds the commands the app and BluetoothHelper send.
// Sys-info parameters: [function, attrs], each attr [len, type, data] (type 1 volume, 4 EQ).
package com.jieli.bluetooth.utils;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.command.search_dev.SearchDevCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.parameter.SearchDevParam;

public class CommandBuilder {
    private static final byte FUNCTION_PUBLIC = (byte) 0xFF;

    public static CommandBase buildSearchDevCmd(int op, int timeout, int way, int player) {
        return new SearchDevCmd(new SearchDevParam(op, timeout, way, player));
    }

    public static CommandBase buildCustomCmd(byte[] data) {
        return new CustomCmd(new CustomParam(data));
    }

    public static CommandBase buildGetTargetInfoCmd(int mask) {
        return new CommandBase(0x03, "GetTargetInfoCmd", int4(mask));
    }

    public static CommandBase buildGetSysInfoCmd(byte function, int mask) {
        byte[] m = int4(mask);
        return new CommandBase(0x07, "GetSysInfoCmd", new byte[]{function, m[0], m[1], m[2], m[3]});
    }

    /** Dynamic EQ: [mode|0x80, n, gains]; fixed 10 bands: [mode, gains]. */
    public static CommandBase buildSetEqValueCmd(boolean dynamic, byte mode, byte[] data) {
        int head = dynamic ? 2 : 1;
        byte[] eq = new byte[head + data.length];
        eq[0] = (byte) (dynamic ? mode | 0x80 : mode);
        if (dynamic) eq[1] = (byte) data.length;
        System.arraycopy(data, 0, eq, head, data.length);
        return setSysInfo(4, eq);
    }

    public static CommandBase buildSetVolumeCmd(int volume) {
        return setSysInfo(1, new byte[]{(byte) volume});
    }

    public static CommandBase buildSetDeviceNotifyADVInfoCmd(int op) {
        return new CommandBase(0xC3, "SetDeviceNotifyAdvInfoCmd", new byte[]{(byte) op});
    }

    private static CommandBase setSysInfo(int type, byte[] data) {
        byte[] p = new byte[data.length + 3];
        p[0] = FUNCTION_PUBLIC;
        p[1] = (byte) (data.length + 1);
        p[2] = (byte) type;
        System.arraycopy(data, 0, p, 3, data.length);
        return new CommandBase(0x08, "SetSysInfoCmd", p);
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }
}
