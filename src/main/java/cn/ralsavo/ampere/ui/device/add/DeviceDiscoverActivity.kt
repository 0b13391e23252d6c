/*
 * Scans for BLE devices through BluetoothHelper2.ble and lists each named device by its name while
 * a spinner rotates. scanCallback adds new devices to adapter and reveals the found group. When
 * the scan stops, or when ble is null, showResult stops the spinner and shows either the empty
 * state or the prompt to choose. Tapping a row stops the scan and routes by getDeviceType of the
 * row's name to the pair, add or vaild screen, with the name and address as extras, then closes
 * this screen.
 */
package cn.ralsavo.ampere.ui.device.add

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.Ampere
import cn.ralsavo.ampere.bean.getDeviceType
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import cn.ralsavo.ampere.databinding.ActivityDeviceDiscoverBinding
import cn.ralsavo.ampere.databinding.ItemDeviceDiscoverBinding
import cn.ralsavo.mvvm.base.BaseSimpleActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 添加设备第一步：扫描附近的设备，按名称列出
 */
@Route(path = "/app/device/discover")
class DeviceDiscoverActivity : BaseSimpleActivity<ActivityDeviceDiscoverBinding>() {

    private var animator: ObjectAnimator? = null

    /**
     * The adapter's data list also serves as the record of seen addresses for the duplicate check
     * in onLeScan.
     */
    val adapter: BaseQuickAdapter<BleDevice, BaseViewHolder> =
        object : BaseQuickAdapter<BleDevice, BaseViewHolder>(R.layout.item_device_discover) {
            override fun convert(holder: BaseViewHolder, item: BleDevice) {
                // Binding inside convert looks the name view up again under the recycled item view
                // each time a row is shown.
                ItemDeviceDiscoverBinding.bind(holder.itemView).tvDeviceName.text = item.bleName
            }
        }

    private val scanCallback = object : BleScanCallback<BleDevice>() {
        override fun onLeScan(device: BleDevice, rssi: Int, scanRecord: ByteArray?) {
            // Devices without a name cannot be told apart, and each address is listed once.
            if (device.bleName.isNullOrEmpty() || adapter.data.any { it.bleAddress == device.bleAddress }) return
            adapter.addData(device)
            // Shown from the first added device on; nothing here hides it again.
            mBinding.groupFoundDevice.visibility = View.VISIBLE
        }

        override fun onStop() {
            showResult()
        }
    }

    override fun ActivityDeviceDiscoverBinding.initView() {
        ivBack.setOnClickListener { finish() }
        btnCancel.setOnClickListener { finish() }
        rvDevice.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            BluetoothHelper2.ble?.stopScan()
            val device = adapter.getItem(position)
            // Dusk glasses are paired first; a device of neither type cannot be added.
            val path = when (getDeviceType(device.bleName)) {
                Ampere.DUSK -> "/app/device/pair"
                Ampere.SHOWER -> "/app/device/add"
                else -> "/app/device/vaild"
            }
            ARouter.getInstance().build(path)
                .withString("deviceName", device.bleName)
                .withString("deviceAddress", device.bleAddress)
                .navigation()
            // Finishing means Back from the next screen skips the scan list; the fail and vaild
            // screens open discover afresh instead.
            finish()
        }
    }

    override fun initData() {
        animator = ObjectAnimator.ofFloat(mBinding.ivLoading, "rotation", 0f, 360f).apply {
            duration = 800
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
        // Without the BLE set-up there is nothing to scan with.
        BluetoothHelper2.ble?.startScan(scanCallback) ?: showResult()
    }

    /**
     * Ends the searching state and hides both loading images. For example, a scan that added no
     * device shows "No device found" with the no-device group, and any other result asks the user
     * to choose.
     */
    private fun showResult() {
        animator?.cancel()
        mBinding.ivLoading.visibility = View.GONE
        mBinding.ivLoadingMini.visibility = View.GONE
        if (adapter.data.isEmpty()) {
            mBinding.tvLook.text = "No device found"
            mBinding.groupNoDevice.visibility = View.VISIBLE
        } else {
            mBinding.tvLook.text = "Choose your device"
        }
    }

    override fun initLiveDataObserve() {
    }

    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        // Stops a scan still running when the screen closes before the scan ends by itself.
        BluetoothHelper2.ble?.stopScan()
    }
}
