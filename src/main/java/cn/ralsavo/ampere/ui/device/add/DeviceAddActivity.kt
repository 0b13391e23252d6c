/*
 * Connects to the device chosen on the scan list and, once connected, replaces the spinner with a
 * nickname form that saves the device to local history. initData starts the rotating loader and
 * registers callback with BluetoothHelper. It then connects through BluetoothHelper for
 * Ampere.DUSK, or through BluetoothHelper2 with the same callback for Ampere.SHOWER. Events for
 * other addresses are ignored; the first matching status 1 or 4 shows the add group, and status 2
 * before that opens the fail route. Saving stores a HistoryDevice, opens the success route with
 * the nickname and closes this screen, while onDestroy stops the animation and detaches callback
 * from both helpers.
 */
package cn.ralsavo.ampere.ui.device.add

import android.animation.ObjectAnimator
import android.bluetooth.BluetoothDevice
import android.view.View
import android.view.animation.LinearInterpolator
import cn.ralsavo.ampere.GraphClientBuilder
import cn.ralsavo.ampere.bean.Ampere
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bean.getDeviceType
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.ampere.databinding.ActivityDeviceAddBinding
import cn.ralsavo.mvvm.base.BaseSimpleActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.utils.BluetoothUtil

/**
 * 添加设备：连接所选设备，连上后起昵称并保存
 */
@Route(path = "/app/device/add")
class DeviceAddActivity : BaseSimpleActivity<ActivityDeviceAddBinding>() {

    /**
     * deviceName stays null when the extra is absent, while deviceAddress falls back to an empty
     * string so the comparison in onConnection always has a non-null receiver.
     */
    private val deviceName by lazy { intent.getStringExtra("deviceName") }
    private val deviceAddress by lazy { intent.getStringExtra("deviceAddress") ?: "" }
    private var animator: ObjectAnimator? = null

    var callback: BTEventCallback = object : BTEventCallback() {
        // Lets the form switch happen once only, and stops a later status 2 from sending the user
        // to the fail page after a connection succeeded.
        var isConnected = false

        override fun onConnection(device: BluetoothDevice?, status: Int) {
            super.onConnection(device, status)
            // Addresses are compared ignoring case, so aa:bb:cc matches AA:BB:CC. A null device or
            // address never matches, and the event is dropped.
            if (!deviceAddress.equals(device?.address, true)) return
            if (status == 1 || status == 4) {
                if (isConnected) return
                isConnected = true
                animator?.cancel()
                mBinding.groupNoDevice.visibility = View.GONE
                mBinding.groupAddDevice.visibility = View.VISIBLE
            } else if (status == 2 && !isConnected) {
                ARouter.getInstance().build("/app/device/fail").navigation()
                finish()
            }
        }

        override fun onDeviceResponse(device: BluetoothDevice?, commandBase: CommandBase?) {
        }
    }

    override fun ActivityDeviceAddBinding.initView() {
        ivBack.setOnClickListener { finish() }
        tvTitleName.text = deviceName
        tvLook.text = "Connecting to $deviceName"
        imageView7.setImageResource(getDeviceType(deviceName).icon)
        edNickname.setText(deviceName)
        btnAddDevice.setOnClickListener {
            val nickName = edNickname.text.toString().trim()
            val device = HistoryDevice().apply {
                address = deviceAddress
                name = deviceName
                // A nickname made only of spaces trims to empty and falls back to the scanned
                // device name.
                this.nickName = nickName.ifEmpty { deviceName }
                userId = GraphClientBuilder.userId
                // Records the save time in epoch milliseconds.
                lastUseTime = System.currentTimeMillis()
            }
            // A device saved before is taken over with its new nickname and owner.
            if (AmpereDatabase.getInstance().ampereDao.insert(device) == -1L) {
                AmpereDatabase.getInstance().ampereDao.update(device)
            }
            ARouter.getInstance().build("/app/device/success")
                .withString("deviceNickName", device.nickName)
                .withString("deviceName", deviceName)
                .navigation()
            // Closing here means Back from the success screen does not return to this form.
            finish()
        }
    }

    override fun initData() {
        // Spins from 0 to 360 degrees every 800 ms at constant speed, repeating without end. Only
        // a matching connection or onDestroy cancels it.
        animator = ObjectAnimator.ofFloat(mBinding.ivLoading, "rotation", 0f, 360f).apply {
            duration = 800
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
        BluetoothHelper.getInstance().registerBTEventCallback(callback)
        when (getDeviceType(deviceName)) {
            Ampere.DUSK -> BluetoothHelper.getInstance().connectToDevice(BluetoothUtil.getRemoteDevice(deviceAddress))
            Ampere.SHOWER -> BluetoothHelper2.connect(deviceAddress, callback)
            else -> {}
        }
    }

    override fun initLiveDataObserve() {
    }

    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        // Both removals run whichever helper was used, because callback can be held by either
        // connection path.
        BluetoothHelper.getInstance().unregisterBTEventCallback(callback)
        BluetoothHelper2.removeCallback(callback)
    }
}
