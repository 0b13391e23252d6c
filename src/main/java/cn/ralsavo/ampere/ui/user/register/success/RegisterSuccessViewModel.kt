/*
 * View model whose initRepository override builds a new RegisterSuccessRepository on each call.
 */
package cn.ralsavo.ampere.ui.user.register.success

import cn.ralsavo.mvvm.base.BaseViewModel

class RegisterSuccessViewModel : BaseViewModel<RegisterSuccessRepository>() {

    override fun initRepository(): RegisterSuccessRepository {
        return RegisterSuccessRepository()
    }
}
