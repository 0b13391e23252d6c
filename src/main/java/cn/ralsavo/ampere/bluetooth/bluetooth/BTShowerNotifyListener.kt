/*
 * Defines the callbacks through which decoded shower Bluetooth notifications are handed on, with
 * each kind of device state getting its own method. Every parameter is nullable, so an implementer
 * must handle a missing value, and no method returns anything to the caller.
 */
package cn.ralsavo.ampere.bluetooth.bluetooth

import cn.ralsavo.ampere.bluetooth.cmd.DeviceVersion
import cn.ralsavo.ampere.bluetooth.cmd.LedMode
import cn.ralsavo.ampere.bluetooth.cmd.PowerCharge
import cn.ralsavo.ampere.bluetooth.cmd.PowerMonitor
import cn.ralsavo.ampere.bluetooth.cmd.ShowerLight
import cn.ralsavo.ampere.bluetooth.cmd.TemperatureMonitor
import cn.ralsavo.ampere.bluetooth.cmd.WaterSaveMode

interface BTShowerNotifyListener {


    //电量监控
    fun onPowerMonitor(powerMonitor: PowerMonitor?)

    //电量充值
    fun onPowerCharge(powerCharge: PowerCharge?)

    //温度监控
    fun onTemperatureMonitor(temperatureMonitor: TemperatureMonitor?)

    //喷淋灯光状态
    fun onLight(light: ShowerLight?)

    //LED开关
    fun onLedMode(ledMode: LedMode?)

    //设备版本信息
    fun onDeviceVersion(deviceVersion: DeviceVersion?)

    //节水模式
    fun onWaterSaveMode(waterSaveMode: WaterSaveMode?)
}
