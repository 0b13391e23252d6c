/*
 * Binds the dusk connect screen's layout to DuskConnectViewModel through BaseActivity; its three
 * setup hooks add no code of their own.
 */
package cn.ralsavo.ampere.ui.device.dusk.connect

import cn.ralsavo.ampere.databinding.ActivityDuskConnectBinding
import cn.ralsavo.mvvm.base.BaseActivity

class DuskConnectActivity : BaseActivity<ActivityDuskConnectBinding, DuskConnectViewModel>() {

    override fun initData() {}

    override fun initLiveDataObserve() {}

    override fun ActivityDuskConnectBinding.initView() {}


}
