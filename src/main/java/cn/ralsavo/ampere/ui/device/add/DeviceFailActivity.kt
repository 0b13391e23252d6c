/*
 * Shown when a connection fails before it was ever established. Its button starts a fresh scan on
 * the discover route and closes this screen, so Back from the scan does not return here.
 */
package cn.ralsavo.ampere.ui.device.add

import cn.ralsavo.ampere.databinding.ActivityDeviceFailBinding
import cn.ralsavo.mvvm.base.BaseSimpleActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 连接失败：重新搜索设备
 */
@Route(path = "/app/device/fail")
class DeviceFailActivity : BaseSimpleActivity<ActivityDeviceFailBinding>() {

    override fun ActivityDeviceFailBinding.initView() {
        btnBack.setOnClickListener {
            ARouter.getInstance().build("/app/device/discover").navigation()
            finish()
        }
    }

    override fun initData() {
    }

    override fun initLiveDataObserve() {
    }
}
