package cn.ralsavo.ampere.bluetooth.cmd

import android.util.Log

/**
 * 设备版本
 */
class DeviceVersion(var data: ByteArray? = null) : BaseCmd() {
    var isReceiver: Boolean = false

    /**
     * isReceiver is true only when built from received bytes, not when built for sending.
     */
    init {
        if (data != null) {
            // Logs the first data byte, or null for an empty array.
            Log.i("testtttttt", data?.firstOrNull().toString())
            isReceiver = true
        } else {
            isReceiver = false
        }
    }

    fun getDeviceVersion(): ByteArray {
        return parseData(0x06, 0x01)
    }

    fun isReceiverContent(): Boolean {
        return isReceiver
    }

}
