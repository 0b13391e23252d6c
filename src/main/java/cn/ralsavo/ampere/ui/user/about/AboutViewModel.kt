/*
 * Provides a new AboutRepository from initRepository and adds nothing else.
 */
package cn.ralsavo.ampere.ui.user.about

import cn.ralsavo.mvvm.base.BaseViewModel

class AboutViewModel:BaseViewModel<AboutRepository>() {
    override fun initRepository(): AboutRepository = AboutRepository()
}
