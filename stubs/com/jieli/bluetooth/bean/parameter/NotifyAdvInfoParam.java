// Stand-in for the JieLi RCSP SDK: battery report [left, right, case], bit7 = charging, bits0-6 = percent.
package com.jieli.bluetooth.bean.parameter;

public class NotifyAdvInfoParam {
    private final int[] q = new int[3];

    public NotifyAdvInfoParam(byte[] data) {
        for (int i = 0; i < 3 && data != null && i < data.length; i++) q[i] = data[i] & 0xFF;
    }

    public int getLeftDeviceQuantity() {
        return q[0] & 0x7F;
    }

    public int getRightDeviceQuantity() {
        return q[1] & 0x7F;
    }

    public int getChargingBinQuantity() {
        return q[2] & 0x7F;
    }

    public boolean isLeftCharging() {
        return (q[0] & 0x80) != 0;
    }

    public boolean isRightCharging() {
        return (q[1] & 0x80) != 0;
    }

    public boolean isDeviceCharging() {
        return (q[2] & 0x80) != 0;
    }
}
