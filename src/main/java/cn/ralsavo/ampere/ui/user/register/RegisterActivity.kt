/*
 * Registration screen that checks the name, password pair, email and phone fields, creates a
 * Storefront customer through RegisterViewModel and, once a customer comes back, logs in with the
 * same email and password to get an access token. Each field check lives in a fill-error listener
 * that returns an exception carrying a message, or null when the text is acceptable; the password
 * and confirm listeners read each other's text. Server user errors are routed to the field named
 * by the last element of their path. A flag picker activity returns its choice as JSON, which
 * updates the phone field.
 */
package cn.ralsavo.ampere.ui.user.register

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.FlagBean
import cn.ralsavo.ampere.databinding.ActivityRegisterBinding
import cn.ralsavo.ampere.ui.user.register.flag.RegisterFlagActivity
import cn.ralsavo.ampere.util.DialogUtils
import cn.ralsavo.ampere.util.Toast
import cn.ralsavo.ampere.widgets.FormLayout
import cn.ralsavo.mvvm.base.BaseActivity
import cn.ralsavo.mvvm.utils.SpUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.shopify.buy3.GraphCall
import com.shopify.buy3.GraphError
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import timber.log.Timber

class RegisterActivity: BaseActivity<ActivityRegisterBinding, RegisterViewModel>() {

    override fun ActivityRegisterBinding.initView() {
        // CLEAR_TASK together with NEW_TASK empties the current task, so login becomes the root
        // and Back does not return to this screen; the same pair is used for the home link below.
        tvLoginIn.setOnClickListener { ARouter.getInstance().build("/app/login")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation() }
        // Loading is shown only once the agreement and field checks pass, and each answer of the
        // requests closes it.
        btnSignUp.setOnClickListener {
            btnSignUp.requestFocus()
            if (!cbCheck.isChecked) {
                Toast.showToast("Please agree to the agreement")
                return@setOnClickListener
            }
            // The && chain stops at the first field whose checkValid returns false, so the fields
            // after it are not checked on that tap.
            if (formFullname.checkValid() &&
                formPassword.checkValid() &&
                formConfirmPassword.checkValid() &&
                formEmail.checkValid() &&
                formPhoneNumber.checkValid()
            ) {
                val firstName: String = formFullname.getFirstName()
                val lastName: String = formFullname.getLastName()
                val phone: String = formPhoneNumber.getFullPhone()
                DialogUtils.showLoading(this@RegisterActivity)
                mViewModel.doRegister(
                    formEmail.getEdittext().getText().toString(),
                    formPassword.getEdittext().getText().toString(),
                    firstName,
                    lastName,
                    phone,
                    callback = object : GraphCall.Callback<Storefront.Mutation> {
                        override fun onResponse(response: GraphResponse<Storefront.Mutation>) {
                            // Non-null data can still hold user errors, so the customer and the
                            // userErrors list are both looked at.
                            if (response.data() != null) {
                                response.data()
                                    ?.customerCreate?.customer?.let { doLogin() } ?: DialogUtils.closeLoading()
                                // Views are changed only inside runOnUiThread, so the thread this
                                // callback runs on does not matter for them.
                                runOnUiThread {
                                    response.data()
                                        ?.customerCreate?.userErrors?.forEach {
                                        try {
                                            // The last path element names the input, e.g.
                                            // ["input", "email"] gives "email"; an empty list
                                            // makes last() throw, which the catch below absorbs so
                                            // the other errors are still shown.
                                            val lastPath: String? = it.field.last()
                                            when (lastPath) {
                                                "email" -> {
                                                    // Only this exact message shows the login link; any
                                                    // other email error hides it again.
                                                    if (it.message == "Email has already been taken") {
                                                        tvLoginIn.visibility = View.VISIBLE
                                                    } else {
                                                        if (tvLoginIn.visibility == View.VISIBLE) {
                                                            tvLoginIn.visibility = View.GONE
                                                        }
                                                    }
                                                    formEmail.setHelpText(it.message)
                                                }

                                                "phone" -> {
                                                    formPhoneNumber.setHelpText(it.message)
                                                }

                                                "password" -> {
                                                    formPassword.setHelpText(it.message)

                                                }

                                                else -> {
                                                    // Errors on inputs without their own branch, e.g. a
                                                    // path ending in "firstName", appear as a toast.
                                                    Toast.showToast(it.message)
                                                }
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                    }
                                    // The first GraphQL error, if any, is shown as well as the
                                    // user errors.
                                    response.errors().firstOrNull()?.let {
                                        Toast.showToast(it.message())
                                    }
                                }

                            } else {
                                // With no data the GraphQL errors are all there is to show.
                                DialogUtils.closeLoading()
                                response.errors().firstOrNull()?.let {
                                    Toast.showToast(it.message())
                                }
                            }
                        }

                        override fun onFailure(error: GraphError) {
                            DialogUtils.closeLoading()
                            // Logged at debug level before the toast, which appears only when the
                            // error has a message.
                            Timber.d("Create customer Account API FAIL:${error.message}")
                            error.message?.let { Toast.showToast(it) }
                        }

                    })
            }
        }
        // Assigning flags replaces every paint flag with underline alone, dropping anti-aliasing,
        // which the next line turns back on.
        tvWithoutLoginIn.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvWithoutLoginIn.paint.isAntiAlias = true//抗锯齿
        tvLoginIn.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvLoginIn.paint.isAntiAlias = true//抗锯齿
        tvWithoutLoginIn.setOnClickListener { ARouter.getInstance().build("/app/home")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation() }
        formEmail.setOnFillErrorListener(object : FormLayout.OnFillErrorListener {
            override fun isError(): Throwable? {
                // Returns null when the email regex matches, otherwise an exception with the
                // localized message.
                if (!RegexUtils.isEmail(formEmail.getEdittext().getText().toString())
                ) {
                    return IllegalArgumentException(getString(R.string.register_email_vaild))
                }
                return null
            }
        })

        formPassword.setOnFillErrorListener(object : FormLayout.OnFillErrorListener {
            override fun isError(): Throwable? {
                // Length is counted on the raw text, so a 7-character password returns the hint
                // error.
                if (formPassword.getEdittext().getText().length < 8) {
                    return IllegalArgumentException(getString(R.string.register_password_hint))
                }
                // A mismatch is reported only once the confirm field has text, so typing the
                // password first raises no error.
                if (formPassword.getEdittext().getText()
                        .toString() != formConfirmPassword.getEdittext().getText().toString() &&
                    formConfirmPassword.getEdittext().getText().length > 0
                ) {
                    return IllegalArgumentException(getString(R.string.register_password_not_match))
                }
                if (formPassword.getEdittext().getText()
                        .toString() == formConfirmPassword.getEdittext().getText().toString() &&
                    formConfirmPassword.getEdittext().getText().length > 0
                ) {
                    // When both agree, the confirm field is set to FILL here too, so its state
                    // catches up without its own listener running.
                    formPassword.updateState(FormLayout.FormState.FILL)
                    formConfirmPassword.updateState(FormLayout.FormState.FILL)
                }
                return null
            }
        })
        formConfirmPassword.setOnFillErrorListener(object :
            FormLayout.OnFillErrorListener {
            override fun isError(): Throwable? {
                if (formPassword.getEdittext().getText().length < 8) {
                    return IllegalArgumentException(getString(R.string.register_password_hint))
                }
                // Unlike the password check, an empty confirm counts as a mismatch: password
                // "abcdefgh" with confirm "" passes the length test and returns this error.
                if (formPassword.getEdittext().getText()
                        .toString() != formConfirmPassword.getEdittext().getText().toString()
                ) {
                    return IllegalArgumentException(getString(R.string.register_password_not_match))
                }
                if (formPassword.getEdittext().getText()
                        .toString() == formConfirmPassword.getEdittext().getText().toString() &&
                    formConfirmPassword.getEdittext().getText().length > 0
                ) {
                    formPassword.updateState(FormLayout.FormState.FILL)
                    formConfirmPassword.updateState(FormLayout.FormState.FILL)
                }
                return null
            }
        })

        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        )
        { result ->
            if (result.resultCode == 1000) {
                val flagJson = result.data?.getStringExtra("flagJson")
                formPhoneNumber.updateFlag(GsonUtils.fromJson(flagJson, FlagBean::class.java))
            }
        }
        // Tapping the flag area opens the picker, whose result reaches the launcher above.
        formPhoneNumber.flagLayout.root.setOnClickListener { launcher.launch(Intent(this@RegisterActivity, RegisterFlagActivity::class.java)) }
    }

    /**
     * Left empty: setup happens in initView and results arrive through callbacks, not LiveData.
     */
    override fun initData() {

    }

    override fun initLiveDataObserve() {

    }

    /**
     * Reads email and password again from the views, so whatever text they hold when registration
     * answers is what is sent.
     */
    private fun doLogin()
    {
        mViewModel.doLogin(
            mBinding.formEmail.getEdittext()
                .text.toString(),
            mBinding.formPassword.getEdittext()
                .text.toString(), callback = object : GraphCall.Callback<Storefront.Mutation> {
                // A login failure is shown as a toast.
                override fun onFailure(error: GraphError) {
                    DialogUtils.closeLoading()
                    error.message?.let { Toast.showToast(it) }
                }

                override fun onResponse(response: GraphResponse<Storefront.Mutation>) {
                    // Loading is closed first, whatever the outcome.
                    DialogUtils.closeLoading()
                    // Token is stored and the success screen opened only when a token comes back;
                    // otherwise the first user error, or else the first GraphQL error, is shown.
                    response.data()?.customerAccessTokenCreate?.customerAccessToken?.let {
                        SpUtils.token(it.accessToken)
                        ARouter.getInstance().build("/app/register/success").navigation()
                    } ?: (response.data()?.customerAccessTokenCreate?.userErrors?.firstOrNull()?.message
                        ?: response.errors().firstOrNull()?.message())?.let { Toast.showToast(it) }
                }

            })
    }
}
