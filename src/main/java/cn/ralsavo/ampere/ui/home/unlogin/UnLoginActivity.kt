/*
 * Entry screen for users who are not signed in. The login and sign-up tiles each open their own
 * route through ARouter, and the screen loads and observes no data.
 */
package cn.ralsavo.ampere.ui.home.unlogin

import cn.ralsavo.ampere.databinding.ActivityUnloginBinding
import cn.ralsavo.mvvm.base.BaseActivity

import com.alibaba.android.arouter.launcher.ARouter

class UnLoginActivity:BaseActivity<ActivityUnloginBinding,UnLoginViewModel>() {
    override fun ActivityUnloginBinding.initView() {
        layoutLogin.setOnClickListener {
            ARouter.getInstance().build("/app/login").navigation()
        }

        layoutSignUp.setOnClickListener {
            ARouter.getInstance().build("/app/register").navigation()
        }
    }

    override fun initData() {
    }

    override fun initLiveDataObserve() {
    }

}
