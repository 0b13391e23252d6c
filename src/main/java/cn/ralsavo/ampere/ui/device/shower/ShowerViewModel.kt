/*
 * Turns shower-screen actions into command byte arrays built by the cmd classes and sends each one
 * through BluetoothHelper2.writeData. The get and check methods only send a query and return
 * nothing, so any device reply must be handled outside this class. getIsWaterMonitor is the one
 * method that reads the database and returns a value. lastLight is the only state kept, and it
 * lets setLight skip sending a light value that has not changed.
 */
package cn.ralsavo.ampere.ui.device.shower

import android.graphics.Color

import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import cn.ralsavo.ampere.bluetooth.cmd.DeviceVersion
import cn.ralsavo.ampere.bluetooth.cmd.LedMode
import cn.ralsavo.ampere.bluetooth.cmd.PowerCharge
import cn.ralsavo.ampere.bluetooth.cmd.PowerMonitor
import cn.ralsavo.ampere.bluetooth.cmd.ShowerLight
import cn.ralsavo.ampere.bluetooth.cmd.TemperatureMonitor
import cn.ralsavo.ampere.bluetooth.cmd.WaterSaveMode
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.mvvm.base.BaseViewModel

import java.util.Random

class ShowerViewModel : BaseViewModel<ShowerRepository>() {
    override fun initRepository(): ShowerRepository {
        return ShowerRepository()
    }

    //LED模式
    fun setLedMode(mode: Int) {
        val bs = LedMode().setLedMode(mode)
        BluetoothHelper2.writeData(bs)
    }

    //LED 模式下颜色
    fun setColor(colorList: ArrayList<String>? = null, mode: Int? = 0) {
        // Random.nextInt(255) gives 0..254, so 255 is never picked for a channel; all nine values
        // are drawn on every call, even when colorList is used.
        val random = Random()
        val r1 = random.nextInt(255)
        val g1 = random.nextInt(255)
        val b1 = random.nextInt(255)
        val r2 = random.nextInt(255)
        val g2 = random.nextInt(255)
        val b2 = random.nextInt(255)
        val r3 = random.nextInt(255)
        val g3 = random.nextInt(255)
        val b3 = random.nextInt(255)
        val bs: ByteArray
        // colorList needs at least three entries that Color.parseColor accepts, or the call
        // throws; shifting and masking splits each color into red, green and blue and drops alpha,
        // for example "#FF8000" gives 255, 128, 0.
        bs = if (colorList != null) {
            LedMode().setColor(
                Color.parseColor(colorList[0]) shr 16 and 0xFF,
                Color.parseColor(colorList[0]) shr 8 and 0xFF,
                Color.parseColor(colorList[0]) and 0xFF,
                Color.parseColor(colorList[1]) shr 16 and 0xFF,
                Color.parseColor(colorList[1]) shr 8 and 0xFF,
                Color.parseColor(colorList[1]) and 0xFF,
                Color.parseColor(colorList[2]) shr 16 and 0xFF,
                Color.parseColor(colorList[2]) shr 8 and 0xFF,
                Color.parseColor(colorList[2]) and 0xFF
            )
        } else {
            // Mode 3 sends one random color with red zero to all three slots; mode 1 zeroes red,
            // green and blue in slots one, two and three; any other mode, including null, sends
            // three fully random colors.
            if (mode != null && mode == 3) {
                LedMode().setColor(0, g1, b1, 0, g1, b1, 0, g1, b1)
            } else if (mode != null && mode == 1) {
                LedMode().setColor(0, g1, b1, r2, 0, b2, r3, g3, 0)
            } else {
                LedMode().setColor(r1, g1, b1, r2, g2, b2, r3, g3, b3)
            }
        }
        BluetoothHelper2.writeData(bs)
    }

    //获取电量
    fun getPower() {
        val powerLevel = PowerMonitor().getPowerLevel()
        BluetoothHelper2.writeData(powerLevel)
    }

    //获取充电状态
    fun getIsCharge() {
        val deviceCharge = PowerCharge().getDeviceCharge()
        BluetoothHelper2.writeData(deviceCharge)
    }

    fun getDeviceVersion(){
        val deviceVersion = DeviceVersion().getDeviceVersion()
        BluetoothHelper2.writeData(deviceVersion)
    }

    fun getLedMode() {
        val ledMode = LedMode().getLedMode()
        BluetoothHelper2.writeData(ledMode)
    }

    //获取水温
    fun getWaterTemperature() {
        val waterTemperature = TemperatureMonitor().getWaterTemperature()
        BluetoothHelper2.writeData(waterTemperature)
    }

    //获取数据库表是否正在用水 true 代表正在用水
    fun getIsWaterMonitor(mac :String):Boolean{
        // Only the first row returned for this mac is read, and no rows gives false.
        val all = AmpereDatabase.instance.waterMonitorDao.getAll(mac)
        var isWaterUsuage = false
        if (all.isNotEmpty()) {
            isWaterUsuage = all.first().isWaterUsuage
        }
        return isWaterUsuage
    }

    /**
     * Because this starts at 0, a first setLight(0) sends no command.
     */
    var lastLight = 0
    //用户切换当前模式
    fun setLight(light : Int){
        if(lastLight != light){
            val bs = ShowerLight().setLightShower(light)
            BluetoothHelper2.writeData(bs)
        }

        // This is updated even when nothing was sent, so it always holds the last value asked for.
        lastLight = light
    }

    //获取当前模式
    fun getLight(){
        val lightShower = ShowerLight().getLightShower()
        BluetoothHelper2.writeData(lightShower)
    }

    fun checkSaveMode() {
        val bs = WaterSaveMode().check()
        BluetoothHelper2.writeData(bs)
    }


}
