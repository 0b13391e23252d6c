/*
 * Shows the screen reached when a reconnect attempt reports status 2, with the device nickname in
 * its title. Retry sends the same three device extras back to the reconnect route and closes this
 * screen. The home button routes away without finishing. A Bluetooth event callback is registered
 * in initData and released in onDestroy, but its handlers only defer to the base class.
 */
package cn.ralsavo.ampere.ui.device.disconnect

import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.databinding.ActivityDeviceDisconnectBinding
import cn.ralsavo.mvvm.base.BaseSimpleActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import android.bluetooth.BluetoothDevice

import com.jieli.bluetooth.bean.base.CommandBase

@Route(path = "/app/device/disconnect")
class DeviceDisconnectActivity : BaseSimpleActivity<ActivityDeviceDisconnectBinding>() {

    /**
     * Set from the matching intent extra when ARouter injection runs, and stays null otherwise.
     */
    @Autowired(name = "deviceName")
    @JvmField
    var deviceName: String? = null

    @Autowired(name = "deviceAddress")
    @JvmField
    var deviceAddress: String? = null

    @Autowired(name = "deviceNickName")
    @JvmField
    var deviceNickName: String? = null

    private var callback: BTEventCallback? = null

    override fun ActivityDeviceDisconnectBinding.initView() {
        btnRetry.setOnClickListener {
            ARouter.getInstance()
                .build("/app/device/reconnect")
                .withString("deviceName", deviceName)
                .withString("deviceAddress", deviceAddress)
                .withString("deviceNickName", deviceNickName)
                .navigation()
            // Closes this screen once the reconnect screen has been started, so the two screens
            // replace each other.
            finish()
        }
        btnGotBack.setOnClickListener {
            ARouter.getInstance()
                .build("/app/home")
                .navigation()
        }

        // A null nickname is formatted as the literal text null.
        tvTitle.text = String.format("We can’t find %s", deviceNickName)
    }

    override fun initData() {

        // Kept in callback so that onDestroy unregisters it.
        BluetoothHelper.getInstance().registerBTEventCallback(object : BTEventCallback() {
            override fun onConnection(device: BluetoothDevice?, status: Int) {
                super.onConnection(device, status)
            }

            override fun onDeviceResponse(device: BluetoothDevice?, commandBase: CommandBase?) {

            }
        }.also { callback = it })

    }

    override fun initLiveDataObserve() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // callback is null only if initData never ran, and then nothing is unregistered.
        callback?.let { BluetoothHelper.getInstance().unregisterBTEventCallback(it) }
    }

}
