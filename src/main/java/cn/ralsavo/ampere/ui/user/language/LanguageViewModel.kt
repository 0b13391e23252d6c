/*
 * Gives the language screen a view model backed by a new LanguageRepository.
 */
package cn.ralsavo.ampere.ui.user.language

import cn.ralsavo.mvvm.base.BaseViewModel

class LanguageViewModel: BaseViewModel<LanguageRepository>() {
    override fun initRepository(): LanguageRepository = LanguageRepository()
}
