/*
 * Ends the add flow by showing the nickname the add screen saved, passed as deviceNickName. Its
 * button only closes this screen, and the add screen has already finished itself before opening
 * it.
 */
package cn.ralsavo.ampere.ui.device.add

import cn.ralsavo.ampere.databinding.ActivityDeviceSuccessBinding
import cn.ralsavo.mvvm.base.BaseSimpleActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 添加成功：回到首页，首页在 onResume 时重新读取设备
 */
@Route(path = "/app/device/success")
class DeviceSuccessActivity : BaseSimpleActivity<ActivityDeviceSuccessBinding>() {

    override fun ActivityDeviceSuccessBinding.initView() {
        tvNickname.text = intent.getStringExtra("deviceNickName")
        btnBack.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun initLiveDataObserve() {
    }
}
