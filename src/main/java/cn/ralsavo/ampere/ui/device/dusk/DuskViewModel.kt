/*
 * Sends brightness changes for the first device screen. Each level is mapped to a code in cmdCode,
 * and a level equal to the last one requested is not sent again.
 */
package cn.ralsavo.ampere.ui.device.dusk

import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.mvvm.base.BaseViewModel

import com.jieli.bluetooth.utils.BluetoothUtil

class DuskViewModel : BaseViewModel<DuskRepository>() {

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

    fun adjustLight(mac: String? ,light: Int) {
        // lastLight is updated before the MAC null check. A level dropped because the address was
        // null is therefore also skipped on the next call with the same level.
        if (light == lastLight) {
            return
        } else {
            lastLight = light
            if (mac != null) {
                // The level is shifted down by one and floored at 0. Levels 0 and 1 both read
                // index 0 (code 1), and level 5 reads index 4 (code 3). Levels above 20 fall
                // outside the list.
                BluetoothHelper.getInstance()
                    .sendBleRawData(BluetoothUtil.getRemoteDevice(mac), byteArrayOf(
                        0x03,
                        (cmdCode[if (light - 1 > 0) light - 1 else 0].toByte())
                    ))
            }
        }
    }
}
