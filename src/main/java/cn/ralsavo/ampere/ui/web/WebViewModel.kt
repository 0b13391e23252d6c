/*
 * View model whose initRepository override returns a fresh WebRepository on each call.
 */
package cn.ralsavo.ampere.ui.web

import cn.ralsavo.mvvm.base.BaseViewModel

class WebViewModel : BaseViewModel<WebRepository>() {
    override fun initRepository(): WebRepository {
        return WebRepository()
    }
}
