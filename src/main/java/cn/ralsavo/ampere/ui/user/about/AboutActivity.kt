/*
 * About screen with no behavior of its own: view setup, data loading and LiveData observation are
 * all empty.
 */
package cn.ralsavo.ampere.ui.user.about

import cn.ralsavo.ampere.databinding.ActivityAboutBinding
import cn.ralsavo.mvvm.base.BaseActivity

class AboutActivity:BaseActivity<ActivityAboutBinding,AboutViewModel>() {
    override fun ActivityAboutBinding.initView() {
    }

    override fun initData() {
    }

    override fun initLiveDataObserve() {
    }
}
