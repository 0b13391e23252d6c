/*
 * View model for the flag picker; initRepository returns a new RegisterFlagRepository on each
 * call.
 */
package cn.ralsavo.ampere.ui.user.register.flag

import cn.ralsavo.mvvm.base.BaseViewModel

class RegisterFlagViewModel() : BaseViewModel<RegisterFlagRepository>() {

    override fun initRepository(): RegisterFlagRepository {
        return RegisterFlagRepository()
    }
}
