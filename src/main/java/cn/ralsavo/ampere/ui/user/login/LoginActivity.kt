/*
 * Signs a customer in through LoginViewModel.doLogin with the two form fields, and passes the
 * returned access token to SpUtils.token. The login button checks both FormLayout fields first.
 * The response callback then either stores the token and leaves, or spreads userErrors over the
 * two fields and toasts the first GraphQL error. Guests can skip to home through tvWithoutLoginIn,
 * and two links route to the forget and register screens.
 */
package cn.ralsavo.ampere.ui.user.login

import android.content.Intent
import android.graphics.Paint
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.databinding.ActivityLoginBinding
import cn.ralsavo.ampere.util.Toast
import cn.ralsavo.ampere.widgets.FormLayout
import cn.ralsavo.mvvm.base.BaseActivity
import cn.ralsavo.mvvm.utils.SpUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.shopify.buy3.GraphCall
import com.shopify.buy3.GraphError
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

/**
 * 登录: exchanges email and password for a customer access token and stores it. Opened from the home drawer
 * (extra isMenu) it goes back there, otherwise it opens home as a new task.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    private val isMenu by lazy { intent.getBooleanExtra("isMenu", false) }

    override fun ActivityLoginBinding.initView() {
        formEmail.setOnFillErrorListener(object : FormLayout.OnFillErrorListener {
            override fun isError(): Throwable? {
                // RegexUtils.isEmail decides validity. FormLayout asks this listener only after
                // its own empty check, so a blank email shows the required message instead.
                return if (!RegexUtils.isEmail(formEmail.edittext.text.toString())) IllegalArgumentException(getString(R.string.register_email_vaild))
                else null
            }
        })
        btnLogin.setOnClickListener {
            btnLogin.requestFocus()
            // The && short-circuits, so while the email is invalid the password field is not
            // checked and shows no error yet.
            if (!(formEmail.checkValid() && formPassword.checkValid())) {
                return@setOnClickListener
            }
            mViewModel.doLogin(formEmail.edittext.text.toString(), formPassword.edittext.text.toString(),
                object : GraphCall.Callback<Storefront.Mutation> {
                    override fun onResponse(response: GraphResponse<Storefront.Mutation>) {
                        // The token and the views are changed only inside runOnUiThread, so the
                        // thread the callback arrives on does not matter here.
                        runOnUiThread {
                            val payload = response.data()?.customerAccessTokenCreate
                            val token = payload?.customerAccessToken?.accessToken
                            if (token != null) {
                                SpUtils.token(token)
                                if (isMenu) finish() else toHome()
                                return@runOnUiThread
                            }
                            // Credential errors come without a field: they are shown under the password.
                            payload?.userErrors?.forEach {
                                // field is a path list and only its last element is compared, so
                                // any path ending in email marks the email field.
                                if (it.field?.lastOrNull() == "email") formEmail.setHelpText(it.message)
                                else formPassword.setHelpText(it.message)
                            }
                            // Only the first top-level error is toasted, and it may appear
                            // alongside field errors.
                            response.errors().firstOrNull()?.let { Toast.showToast(it.message()) }
                        }
                    }

                    override fun onFailure(error: GraphError) {
                        error.message?.let { Toast.showToast(it) }
                    }
                })
        }
        // Assigning flags replaces every paint flag, including anti-aliasing, which is why the
        // next line turns it back on.
        tvWithoutLoginIn.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvWithoutLoginIn.paint.isAntiAlias = true
        tvForget.setOnClickListener { ARouter.getInstance().build("/app/forget").navigation() }
        tvSignUp.setOnClickListener { ARouter.getInstance().build("/app/register").navigation() }
        tvWithoutLoginIn.setOnClickListener { toHome() }
        ivClose.setOnClickListener { onBackPressed() }
    }

    private fun toHome() {
        // CLEAR_TASK works only together with NEW_TASK. The current task, this screen included, is
        // cleared and home becomes its root, so Back does not return to login.
        ARouter.getInstance().build("/app/home")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }

    override fun initData() {
    }

    override fun initLiveDataObserve() {
    }
}
