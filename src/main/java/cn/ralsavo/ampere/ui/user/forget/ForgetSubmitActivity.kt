/*
 * Confirmation screen shown after a recovery email is requested. It builds two styled texts. In
 * tvNode, a dark question is followed by a teal clickable tail that routes to login. In tvForget,
 * the appended hint strings end in a teal clickable part that finishes this screen. Both click
 * spans remove underline and shadow, and the status bar is switched to light mode.
 */
package cn.ralsavo.ampere.ui.user.forget

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.databinding.ActivityForgetSubmitBinding
import cn.ralsavo.mvvm.base.BaseSimpleActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.jaeger.library.StatusBarUtil

import timber.log.Timber

/**
 * @Description 重置密码
 */
class ForgetSubmitActivity : BaseSimpleActivity<ActivityForgetSubmitBinding>() {
    override fun ActivityForgetSubmitBinding.initView() {
        val string = "Already reset the password in the mailbox? go to Sign in"
        // The "?" sits at index 41, so colorEnd is 42 and the dark span covers the question
        // including its "?".
        val i: Int = string.indexOf("?")
        val colorEnd = i + 1

        val stringBuilder = SpannableString(string)
        val span = ForegroundColorSpan(Color.parseColor("#192753"))
        // EXCLUSIVE_INCLUSIVE means text inserted at colorEnd also takes the dark color.
        stringBuilder.setSpan(span, 0, colorEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE )

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Timber.e("点击跳转登录")
                ARouter.getInstance().build("/app/login").navigation()
            }

            // super applies the default link styling first, so the color and underline set here
            // override it.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#15A2B0")
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }

        // The clickable span runs from colorEnd 42 to the string length 56, which covers " go to
        // Sign in".
        stringBuilder.setSpan(
            clickableSpan,
            colorEnd,
            "Already reset the password in the mailbox? go to Sign in".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // SpanUtils applies setForegroundColor and setClickSpan only to the most recent append, so
        // just the try_another text is teal and clickable. create() then puts the built text into
        // tvForget.
        SpanUtils.with(mBinding.tvForget)
            .append(getString(R.string.check_your_spam))
            .append(getString(R.string.try_another))
            .setForegroundColor(ContextCompat.getColor(this@ForgetSubmitActivity, R.color.colorPrimary))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    finish()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                    ds.color = Color.parseColor("#15A2B0")
                }
            })
            .create()

        tvNode.text = stringBuilder
        // LinkMovementMethod routes touches to the ClickableSpan; without it the span would never
        // receive clicks.
        tvNode.movementMethod = LinkMovementMethod.getInstance()
        tvNode.setOnClickListener { }
    }

    override fun initLiveDataObserve() {

    }

    override fun initData() {

    }

    override fun setStatusBarStyle() {
        super.setStatusBarStyle()
        // Applied after the base style, this makes the status bar icons dark.
        StatusBarUtil.setLightMode(this)
    }
}
