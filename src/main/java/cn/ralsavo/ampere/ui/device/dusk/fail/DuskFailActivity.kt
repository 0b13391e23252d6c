/*
 * Binds the dusk fail screen's layout to DuskFailViewModel through BaseActivity; its three setup
 * hooks add no code of their own.
 */
package cn.ralsavo.ampere.ui.device.dusk.fail

import cn.ralsavo.ampere.databinding.ActivityDuskFailBinding
import cn.ralsavo.mvvm.base.BaseActivity

class DuskFailActivity : BaseActivity<ActivityDuskFailBinding, DuskFailViewModel>() {

    override fun initData() {}

    override fun initLiveDataObserve() {}

    override fun ActivityDuskFailBinding.initView() {}
}
