/*
 * Shows a spinning loader while it reconnects to the device named by the injected extras, and then
 * routes on the result. getDeviceType(deviceName) picks both the logo and the connection path.
 * DUSK connects through BluetoothHelper with the remote device for the address, and SHOWER
 * connects through BluetoothHelper2 with the shared callback. That callback finishes the screen on
 * status 1 or 4. On status 2 it opens the disconnect route with the same three extras and then
 * finishes. The back button cannot close the screen.
 */
package cn.ralsavo.ampere.ui.device.disconnect

import android.animation.ObjectAnimator
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.Ampere
import cn.ralsavo.ampere.bean.getDeviceType
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import cn.ralsavo.ampere.databinding.ActivityDeviceReconnectBinding
import cn.ralsavo.mvvm.base.BaseSimpleActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.utils.BluetoothUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Route(path = "/app/device/reconnect")
class DeviceReconnectActivity : BaseSimpleActivity<ActivityDeviceReconnectBinding>() {

    @Autowired(name = "deviceName")
    @JvmField
    var deviceName: String? = null

    @Autowired(name = "deviceAddress")
    @JvmField
    var deviceAddress: String? = null

    @Autowired(name = "deviceNickName")
    @JvmField
    var deviceNickName: String? = null

    override fun ActivityDeviceReconnectBinding.initView() {
        tvLook.text = "Connecting to $deviceNickName"
        // create writes the styled text back into tvLook and replaces the plain text set above;
        // only the appended nickname is coloured btnColor.
        SpanUtils.with(tvLook)
            .append("Connecting to ")
            .append(" $deviceNickName")
            .setForegroundColor(ContextCompat.getColor(this@DeviceReconnectActivity, R.color.btnColor))
            .create()

        // Types other than DUSK and SHOWER keep the layout's default logo.
        when (getDeviceType(deviceName)) {
            Ampere.DUSK -> {
                ivLogo.setImageResource(R.mipmap.ic_dusk_buzzie)
            }
            Ampere.SHOWER -> {
                ivLogo.setImageResource(R.mipmap.ic_shower_logo)
            }
            else -> {
            }
        }

    }

    /**
     * Returns a copy of the asset in the cache directory and copies it only when no file of that
     * name exists yet, so an existing file is returned without being compared to the asset. use
     * closes both streams even if copyTo throws, and the IOException reaches the caller.
     */
    @Throws(IOException::class)
    fun getFileFromAssets(context: Context, fileName: String): File {
        val file = File(context.cacheDir, fileName) // 缓存目录
        if (!file.exists()) {
            FileOutputStream(file).use { outputStream ->
                context.assets.open(fileName).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        }
        return file
    }

    override fun initData() {

        //加载动画
        val rotationAnimator = ObjectAnimator.ofFloat(mBinding.ivLoading, "rotation", 0f, 360f)
        rotationAnimator.duration = 800 // 0.8秒完成一圈
        rotationAnimator.repeatCount = ObjectAnimator.INFINITE
        rotationAnimator.interpolator = LinearInterpolator()
        rotationAnimator.start()
        // callback is initialised at construction, before initData runs, even though it is
        // declared further down. It is registered with BluetoothHelper for both device types.
        BluetoothHelper.getInstance().registerBTEventCallback(callback)
        // Other types start no connection, so only the spinner runs.
        when (getDeviceType(deviceName)) {
            Ampere.DUSK -> {
                BluetoothHelper.getInstance().connectToDevice(BluetoothUtil.getRemoteDevice(deviceAddress))
            }
            Ampere.SHOWER -> {
                BluetoothHelper2.connect(deviceAddress, callback)
            }
            else -> {
            }
        }

    }

    var callback: BTEventCallback = object : BTEventCallback() {

        // Set on the first status 1 or 4, so a repeated report does not call finish again.
        var isConnected:Boolean = false

        override fun onConnection(device: BluetoothDevice?, status: Int) {
            super.onConnection(device, status)
            // Status 3 only shows groupAddDevice and leaves the screen open.
            if (status == 3) {
                mBinding.groupAddDevice.visibility = View.VISIBLE
            }

            if ((status == 1 || status == 4)) {
                if (isConnected) return;
                isConnected = true
                finish()

            } else if (status == 2) {
                ARouter.getInstance()
                    .build("/app/device/disconnect")
                    .withString("deviceName", deviceName)
                    .withString("deviceAddress", deviceAddress)
                    .withString("deviceNickName", deviceNickName)
                    .navigation()
                finish()
            }

        }

        override fun onDeviceResponse(device: BluetoothDevice?, commandBase: CommandBase?) {

        }
    }

    /**
     * Left empty and super is not called, so the back button does nothing while connecting.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is removed from both helpers, whichever one was used to connect.
        BluetoothHelper.getInstance().unregisterBTEventCallback(callback)
        BluetoothHelper2.removeCallback(callback)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initLiveDataObserve() {

    }

}
