/*
 * The language screen's activity pairs ActivityLanguageBinding with LanguageViewModel; its three
 * overridden setup methods have empty bodies.
 */
package cn.ralsavo.ampere.ui.user.language

import cn.ralsavo.ampere.databinding.ActivityLanguageBinding
import cn.ralsavo.mvvm.base.BaseActivity

class LanguageActivity: BaseActivity<ActivityLanguageBinding, LanguageViewModel>() {
    override fun initData() {
    }

    override fun initLiveDataObserve() {
    }

    override fun ActivityLanguageBinding.initView() {
    }

}
