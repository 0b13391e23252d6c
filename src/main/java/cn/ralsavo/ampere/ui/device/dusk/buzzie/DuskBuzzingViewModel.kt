/*
 * Supplies BaseViewModel with a new DuskBuzzingRepository and adds no state or behaviour of its
 * own.
 */
package cn.ralsavo.ampere.ui.device.dusk.buzzie

import cn.ralsavo.mvvm.base.BaseViewModel

class DuskBuzzingViewModel : BaseViewModel<DuskBuzzingRepository>() {

    override fun initRepository(): DuskBuzzingRepository = DuskBuzzingRepository()


}
