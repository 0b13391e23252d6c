/*
 * Entry screen with three choices. The underlined skip link opens the home route as a fresh task.
 * The sign-up and login areas push their routes onto the current stack.
 */
package cn.ralsavo.ampere.ui.guide

import android.content.Intent
import android.graphics.Paint

import cn.ralsavo.ampere.databinding.ActivityAccessScreenBinding
import cn.ralsavo.mvvm.base.BaseSimpleActivity

import com.alibaba.android.arouter.launcher.ARouter

class AccessScreenActivity : BaseSimpleActivity<ActivityAccessScreenBinding>() {

    override fun ActivityAccessScreenBinding.initView() {
        // Assigning flags replaces all of the paint's existing flags with underline only, so
        // anti-aliasing is switched back on afterwards.
        tvWithoutLoginIn.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvWithoutLoginIn.paint.isAntiAlias = true

        tvWithoutLoginIn.setOnClickListener {
            // Clearing the task and starting a new one leaves home as the only screen, so Back
            // does not return here.
            ARouter.getInstance().build("/app/home")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()

        }
        layoutSignUp.setOnClickListener {
            ARouter.getInstance().build("/app/register").navigation()
        }

        layoutLogin.setOnClickListener {
            ARouter.getInstance().build("/app/login").navigation()
        }
    }

    override fun initData() {
    }

    override fun initLiveDataObserve() {
    }
}
