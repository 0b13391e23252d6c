/*
 * Splash screen that waits one second and then opens either the first-run guide or the home
 * screen, depending on SpUtils.isFirst(). The chosen screen starts as the root of a fresh task, so
 * pressing back never returns here.
 */
package cn.ralsavo.ampere.ui.splash

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import cn.ralsavo.ampere.databinding.ActivitySplashBinding
import cn.ralsavo.mvvm.base.BaseActivity
import cn.ralsavo.mvvm.utils.SpUtils

import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity:BaseActivity<ActivitySplashBinding, SplashViewModel>() {
    override fun ActivitySplashBinding.initView() {
    }

    override fun initData() {
        // lifecycleScope cancels this coroutine if the activity is destroyed during the delay, and
        // then no navigation happens.
        lifecycleScope.launch {
            delay(1000)
            if (SpUtils.isFirst()) {
                // CLEAR_TASK only works together with NEW_TASK. withFlags sets the first flag and
                // addFlags adds the second.
                ARouter.getInstance().build("/app/guide").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
            }else{
                ARouter.getInstance().build("/app/home").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
            }
        }
    }

    override fun initLiveDataObserve() {
    }
}
