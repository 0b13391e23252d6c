// Stand-in for the JieLi RCSP SDK: the device information read on connect, [volume, maxVol, flags]
// (flags: bit0 volume follows the phone, bit1 EQ banned).
package com.jieli.bluetooth.bean.response;

public class TargetInfoResponse {
    private int volume;
    private final int maxVol;
    private final boolean supportVolumeSync;
    private final boolean banEq;

    public TargetInfoResponse(byte[] data) {
        volume = data.length > 0 ? data[0] & 0xFF : 0;
        maxVol = data.length > 1 ? data[1] & 0xFF : 0;
        supportVolumeSync = data.length > 2 && (data[2] & 1) != 0;
        banEq = data.length > 2 && (data[2] & 2) != 0;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getMaxVol() {
        return maxVol;
    }

    public boolean isSupportVolumeSync() {
        return supportVolumeSync;
    }

    public boolean isBanEq() {
        return banEq;
    }
}
