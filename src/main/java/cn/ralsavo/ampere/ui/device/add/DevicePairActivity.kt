/*
 * Passes the chosen device on to the add route. The continue button copies deviceName and
 * deviceAddress unchanged from this screen's own extras, and then closes this screen, so Back from
 * the add screen skips this prompt. The title names the passed device.
 */
package cn.ralsavo.ampere.ui.device.add

import cn.ralsavo.ampere.databinding.ActivityDevicePairBinding
import cn.ralsavo.mvvm.base.BaseSimpleActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 配对提示：Dusk 连接前先让用户准备好设备
 */
@Route(path = "/app/device/pair")
class DevicePairActivity : BaseSimpleActivity<ActivityDevicePairBinding>() {

    override fun ActivityDevicePairBinding.initView() {
        textView21.text = "Get your ${intent.getStringExtra("deviceName")} ready"
        btnContinue.setOnClickListener {
            ARouter.getInstance().build("/app/device/add")
                .withString("deviceName", intent.getStringExtra("deviceName"))
                .withString("deviceAddress", intent.getStringExtra("deviceAddress"))
                .navigation()
            finish()
        }
    }

    override fun initData() {
    }

    override fun initLiveDataObserve() {
    }
}
