/*
 * Wraps a BLE library in a singleton for one shower device: it sets up the library with that
 * device's service and characteristic UUIDs, connects by MAC address, and reports connection
 * changes to registered BTEventCallback listeners as integer codes. When a device becomes ready,
 * notifications are turned on; each payload is parsed by BaseCmd.receiveData and passed by command
 * type to the single notify listener. setScanRule must run first, since ble stays null until then
 * and every later call does nothing through its safe calls. Writes need bleDevice, which onReady
 * sets.
 */
package cn.ralsavo.ampere.bluetooth.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log

import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.queue.RequestTask
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import cn.ralsavo.ampere.bean.AmpereUUID
import cn.ralsavo.ampere.bluetooth.cmd.BaseCmd
import cn.ralsavo.ampere.bluetooth.cmd.DeviceVersion
import cn.ralsavo.ampere.bluetooth.cmd.LedMode
import cn.ralsavo.ampere.bluetooth.cmd.PowerCharge
import cn.ralsavo.ampere.bluetooth.cmd.PowerMonitor
import cn.ralsavo.ampere.bluetooth.cmd.ShowerLight
import cn.ralsavo.ampere.bluetooth.cmd.TemperatureMonitor
import cn.ralsavo.ampere.bluetooth.cmd.WaterSaveMode

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jieli.bluetooth.utils.BluetoothUtil

import java.util.UUID

import timber.log.Timber

object BluetoothHelper2 {

    /**
     * Set in onReady and read by connectSuccess and writeData; while it is null, writeData only
     * logs and returns.
     */
    var bleDevice: BleDevice? = null

    var ble: Ble<BleDevice>? = null

    var btShowerNotifyListener:BTShowerNotifyListener?=null

    /**
     * Supplies the service, write and notify characteristic UUIDs that setScanRule passes to the
     * library options.
     */
    private val SHOWER_UUID = AmpereUUID(
        UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb")
    )

    fun setScanRule(){
        // Replaces any earlier Ble instance. Timeouts are in milliseconds: connect 10 * 1000 = 10
        // s, scan 15 * 1000 = 15 s. The init result is only logged, so a failed init still leaves
        // ble assigned.
        ble =  Ble.options()
            .setLogBleEnable(false)//设置是否输出打印蓝牙日志
            .setThrowBleException(true)//设置是否抛出蓝牙异常
            .setAutoConnect(false) //设置是否自动连接
            .setIgnoreRepeat(true) //设置是否过滤扫描到的设备(已扫描到的不会再次扫描)
            .setConnectFailedRetryCount(3) //连接异常时（如蓝牙协议栈错误）,重新连接次数
            .setConnectTimeout((10 * 1000).toLong()) //设置连接超时时长
            .setScanPeriod((15 * 1000).toLong())  //设置扫描时长
            .setMaxConnectNum(7) //最大连接数量
            .setUuidService(SHOWER_UUID.getServiceUUID())   //设置主服务的uuid
            .setUuidWriteCha(SHOWER_UUID.getWriteUuid())  //设置可写特征的uuid
            .setUuidNotifyCha(SHOWER_UUID.getNotifyUuid())  //设置可读通知的uuid
            .create(Utils.getApp(), object :Ble.InitCallback{
                override fun success() {
                    BleLog.e("MainApplication","初始化成功")
                }

                override fun failed(failedCode: Int) {
                    BleLog.e("MainApplication","初始化失败："+failedCode)
                }
            })
    }

    /**
     * Runs from onReady after bleDevice has been stored, because enableNotify subscribes on that
     * field.
     */
    private fun connectSuccess(){
        ble?.enableNotify(bleDevice, true,object :BleNotifyCallback<BleDevice>(){
            override fun onChanged(device: BleDevice?, characteristic: BluetoothGattCharacteristic) {
                characteristic.value.also {
                    // Each notification is decoded into one command object. Results that match no
                    // branch of the when, and all results while btShowerNotifyListener is null,
                    // are dropped after the hex log.
                    val cmd = BaseCmd.receiveData(it)
                    Log.i("testtttttttt","收到数据:"+ByteUtils.bytes2HexStr(it))
                    when(cmd){
                        is LedMode ->{
                            Log.i("testtttttttt","LED上报")
                            btShowerNotifyListener?.onLedMode(cmd)
                        }
                        is PowerMonitor ->{
                            Log.i("testtttttttt","电量上报")
                            btShowerNotifyListener?.onPowerMonitor(cmd)
                        }
                        is TemperatureMonitor -> {
                            Log.i("testtttttttt","温度上报")
                            btShowerNotifyListener?.onTemperatureMonitor(cmd)
                        }
                        is WaterSaveMode -> {
                            Log.i("testtttttttt","节水开关上报")
                            btShowerNotifyListener?.onWaterSaveMode(cmd)
                        }
                        is ShowerLight->{
                            Log.i("testtttttttt","设备亮度上报")
                            btShowerNotifyListener?.onLight(cmd)
                        }
                        is PowerCharge->{
                            Log.i("testtttttttt","报告充电插拔状态")
                            btShowerNotifyListener?.onPowerCharge(cmd)
                        }
                        is DeviceVersion ->{
                            Log.i("testtttttttt","返回硬件版本信息")
                            btShowerNotifyListener?.onDeviceVersion(cmd)
                        }

                    }
                }
            }

            override fun onNotifySuccess(device: BleDevice?) {
                super.onNotifySuccess(device)
                Timber.e("onNotifySuccess: ${device?.bleName}")
            }
        })
    }


    /**
     * A list, not a set, so registering the same callback twice delivers each event to it twice;
     * removeCallback drops only one entry.
     */
    private val mCallbackSet: ArrayList<BTEventCallback> = ArrayList()
    private val connectCallback: BleConnectCallback<BleDevice> =
        object : BleConnectCallback<BleDevice>() {
            // Maps state to codes: disconnected gives 0, connecting but not yet connected gives 3
            // and also posts true on the "connecting" bus key. Any other state change produces
            // nothing here, because readiness is reported from onReady.
            override fun onConnectionChanged(device: BleDevice) {
                Log.i("testtttttttt",Gson().toJson(device))
                // 当连接状态改变
                if (device.isDisconnected) {
                    //设备连接状态 断开连接
                    mCallbackSet?.forEach {callback->
                        callback?.onConnection(
                        BluetoothUtil.getRemoteDevice(device.bleAddress),
                        0
                    ) }


                } else if (!device.isConnected && device.isConnecting) {
                    //设备连接状态 正在连接
                    mCallbackSet?.forEach {callback->
                        callback?.onConnection(
                        BluetoothUtil.getRemoteDevice(device.bleAddress),
                        3
                    ) }

                    LiveEventBus.get<Boolean>("connecting").post(true)
                }
            }

            // A failed connection attempt is reported to every listener with code 2.
            override fun onConnectFailed(device: BleDevice, errorCode: Int) {
                super.onConnectFailed(device, errorCode)
                //连接失败
                mCallbackSet?.forEach {callback->
                    callback?.onConnection(
                    BluetoothUtil.getRemoteDevice(device.bleAddress),
                    2
                ) }
            }

            // Cancellation only calls the base class and sends no code to listeners.
            override fun onConnectCancel(device: BleDevice) {
                super.onConnectCancel(device)
            }

            // Code 4 means ready. The device is stored before connectSuccess so that enableNotify
            // and later writes target it, and "connected" is posted once the subscription request
            // has been issued.
            override fun onReady(device: BleDevice) {
                super.onReady(device)
                mCallbackSet?.forEach {callback->
                    callback?.onConnection(
                    BluetoothUtil.getRemoteDevice(device.bleAddress),
                    4
                ) }
                bleDevice = device
                Timber.e("连接成功，开始接收通知")

                connectSuccess()

                LiveEventBus.get<Boolean>("connected").post(true)


            }
        }


    /**
     * Registers the callback before connecting so it sees the first state change, and disconnects
     * every device first, so at most one device is targeted by a call. The callback stays
     * registered afterwards, so repeated calls with the same callback stack duplicates.
     */
    fun connect(mac:String?,callback: BTEventCallback){
        Timber.e("开始连接:"+mac)
        addCallback(callback)
        ble?.disconnectAll()
        ble?.connect(mac,connectCallback) }


    fun addCallback(callback: BTEventCallback) {
        mCallbackSet.add(callback)
    }

    fun removeCallback(callback: BTEventCallback) {
        mCallbackSet.remove(callback)
    }

    /**
     * Serialized on the object so concurrent callers queue writes one at a time. The field is
     * copied into a local so the null and connected checks work on a stable value.
     */
    @Synchronized
    fun writeData(bytes: ByteArray) {
        val bleDevice = bleDevice
        if (null == bleDevice) {
            Timber.e( "蓝牙未连接")
            return
        }
        // Writes are silently dropped while the device is known but not connected.
        if (bleDevice.isConnected) {
            Log.i("testtttttttttt","发送数据:"+ByteUtils.bytes2HexStr(bytes))
            // Each payload goes through the library's write queue with a 20 ms delay instead of
            // being written directly.
            ble?.writeQueue(RequestTask.Builder()
                .devices(BluetoothHelper2.bleDevice)
                .data(bytes)
                .delay(20)
                .build())
        }
    }

    /**
     * False when ble is null, the address is unknown, or the device is not connected; the
     * comparison with true turns the nullable result into a plain Boolean.
     */
    fun isConnected(address: String): Boolean {
        return if (ble?.getBleDevice(address)?.isConnected == true) true else false
    }

    /**
     * Same lookup as isConnected, but reads the connecting flag.
     */
    fun isConnecting(address: String): Boolean {
        return if (ble?.getBleDevice(address)?.isConnecting == true) true else false
    }

    /**
     * Looks the device up by address in the library and passes the result straight to its
     * disconnect.
     */
    fun disconnect(address: String) {
        ble?.disconnect(ble?.getBleDevice(address))
    }

}
