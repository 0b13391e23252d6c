/*
 * Connect-screen view model whose initRepository returns a new DuskConnectRepository on each call.
 */
package cn.ralsavo.ampere.ui.device.dusk.connect

import cn.ralsavo.mvvm.base.BaseViewModel

class DuskConnectViewModel : BaseViewModel<DuskConnectRepository>() {
    override fun initRepository() = DuskConnectRepository()

}
