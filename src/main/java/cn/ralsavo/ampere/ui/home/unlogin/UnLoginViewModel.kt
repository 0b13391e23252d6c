/*
 * Provides a new UnLoginRepository from initRepository and adds nothing else.
 */
package cn.ralsavo.ampere.ui.home.unlogin

import cn.ralsavo.mvvm.base.BaseViewModel

class UnLoginViewModel:BaseViewModel<UnLoginRepository>() {
    override fun initRepository(): UnLoginRepository = UnLoginRepository()
}
