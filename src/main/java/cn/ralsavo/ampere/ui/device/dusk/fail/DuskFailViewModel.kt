/*
 * Fail-screen view model whose initRepository returns a new DuskFailRepository on each call.
 */
package cn.ralsavo.ampere.ui.device.dusk.fail

import cn.ralsavo.mvvm.base.BaseViewModel

class DuskFailViewModel : BaseViewModel<DuskFailRepository>() {
    override fun initRepository() = DuskFailRepository()
}
