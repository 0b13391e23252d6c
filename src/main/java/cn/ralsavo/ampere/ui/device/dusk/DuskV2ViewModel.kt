/*
 * Builds raw Bluetooth packets for the second device screen and sends each one to the device at a
 * given MAC address through BluetoothHelper. Every method sends nothing when the address is null.
 * Brightness and version requests go out as two-byte packets that carry the caller's value
 * directly. The light query, preset query and default preset request send an empty payload, and
 * setPreset sends the caller's bytes unchanged.
 */
package cn.ralsavo.ampere.ui.device.dusk

import android.util.Log

import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.mvvm.base.BaseViewModel

import com.jieli.bluetooth.utils.BluetoothUtil

import timber.log.Timber

class DuskV2ViewModel : BaseViewModel<DuskRepository>() {

    override fun initRepository(): DuskRepository {
        return DuskRepository()
    }

    //仿夕设备控制界面
    //调光控制 0-19


    var lastLight = 0

    // 包含20个元素的列表
    val cmdCode =
        arrayListOf(
            1,
            1,
            3,
            3,
            3,
            4,
            4,
            5,
            5,
            6,
            7,
            8,
            9,
            11,
            13,
            14,
            15,
            17,
            18,
            20
        )

    /**
     * The level is narrowed with toByte, keeping its low 8 bits, so 19 becomes 0x13 and 200
     * becomes -56. Nothing here compares against lastLight, so every call sends a packet, even one
     * repeating the previous level.
     */
    fun adjustLight(mac: String? ,light: Int) {
        Log.i("testDevice", light.toString())

        if (mac != null) {
            BluetoothHelper.getInstance()
                .sendBleRawData(BluetoothUtil.getRemoteDevice(mac), byteArrayOf(0x03, light.toByte()))
        }
    }

    //获取调光信息
    fun getLight(mac: String?) {
        if (mac != null) {
            BluetoothHelper.getInstance()
                .sendBleRawData(BluetoothUtil.getRemoteDevice(mac), byteArrayOf())
        }
    }


    //获取设备版本信息
    fun getDeviceVersion(mac: String?, version: Int) {
        if (mac != null) {
            // version is narrowed the same way as the brightness level; only its low 8 bits reach
            // the device.
            BluetoothHelper.getInstance()
                .sendBleRawData(BluetoothUtil.getRemoteDevice(mac), byteArrayOf(0x06,version.toByte()))
        }
    }

    //获取预设模式的命令
    fun getPreset(mac: String?) {
        Timber.i("getPreset")
        if (mac != null) {
            BluetoothHelper.getInstance()
                .sendBleRawData(BluetoothUtil.getRemoteDevice(mac), byteArrayOf())
        }
    }

    //设置预设模式
    fun setPreset(mac: String?, byteArray: ByteArray) {
        // The hex dump is logged before the null check, so it appears even when nothing is sent.
        Log.d("eventListener", "setPreset:${ByteUtils.bytes2HexStr(byteArray)}")
        if (mac != null) {
            BluetoothHelper.getInstance()
                .sendBleRawData(BluetoothUtil.getRemoteDevice(mac), byteArray)
        }
    }

    //取消设置预设模式
    fun setDefaultPreset(mac: String?) {
        Log.d("eventListener", "setPreset:${ByteUtils.bytes2HexStr(byteArrayOf())}")
        if (mac != null) {
            BluetoothHelper.getInstance()
                .sendBleRawData(BluetoothUtil.getRemoteDevice(mac), byteArrayOf())
        }
    }
}
