/*
 * Reached from the scan list for a device whose type is neither DUSK nor SHOWER, and names that
 * device in its message. Retry opens a new scan and closes this screen, while btnGotBack only
 * closes it.
 */
package cn.ralsavo.ampere.ui.device.add

import cn.ralsavo.ampere.databinding.ActivityDeviceVaildBinding
import cn.ralsavo.mvvm.base.BaseSimpleActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 所选设备既不是 Shower 也不是 Dusk
 */
@Route(path = "/app/device/vaild")
class DeviceVaildActivity : BaseSimpleActivity<ActivityDeviceVaildBinding>() {

    override fun ActivityDeviceVaildBinding.initView() {
        tvName.text = "${intent.getStringExtra("deviceName")} can't be added"
        btnRetry.setOnClickListener {
            ARouter.getInstance().build("/app/device/discover").navigation()
            finish()
        }
        btnGotBack.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun initLiveDataObserve() {
    }
}
