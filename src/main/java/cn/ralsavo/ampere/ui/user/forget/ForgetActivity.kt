/*
 * Password-recovery screen: the email field is checked against an email pattern, and the submit
 * button hands the typed address to ForgetViewModel.doForget with a callback. A recover payload
 * with no user errors opens the submit screen. User errors on the email field become that field's
 * help text, while other errors and call failures show as toasts. The close icon acts as back.
 */
package cn.ralsavo.ampere.ui.user.forget

import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.databinding.ActivityForgetBinding
import cn.ralsavo.ampere.util.Toast
import cn.ralsavo.ampere.widgets.FormLayout
import cn.ralsavo.mvvm.base.BaseActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.shopify.buy3.GraphCall
import com.shopify.buy3.GraphError
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

class ForgetActivity:BaseActivity<ActivityForgetBinding,ForgetViewModel>() {
    override fun ActivityForgetBinding.initView() {
        formEmail.setOnFillErrorListener(object :FormLayout.OnFillErrorListener{
            override fun isError(): Throwable? {

                // Returns an exception carrying the localized message for a non-email string and
                // null for a valid one. An empty field counts as invalid.
                return if(!RegexUtils.isEmail(formEmail.edittext.text.toString())) IllegalArgumentException(getString(R.string.register_email_vaild))
                else null
            }

        })

        btnForget.setOnClickListener {
            mViewModel.doForget(formEmail.edittext.text.toString(),object :GraphCall.Callback<Storefront.Mutation>{
                // Only failures that carry a message produce a toast.
                override fun onFailure(error: GraphError) {
                    error.message?.let {
                        Toast.showToast(it)
                    }
                }

                override fun onResponse(response: GraphResponse<Storefront.Mutation>) {
                    // Only a recover payload without user errors opens the submit screen.
                    if(response.data()?.customerRecover!=null&&response.data()?.customerRecover?.userErrors.isNullOrEmpty()){
                        ARouter.getInstance().build("/app/forget/submit").navigation()
                    }
                    // Each error's field is a path list, and its last element picks where the
                    // message goes; for example, ["email"] goes to the field's help text. A null
                    // field leads to a toast, and an empty list makes last() throw, which the
                    // catch absorbs.
                    response.data()?.customerRecover?.userErrors?.forEach {
                        try {
                            if(it.field?.last() =="email") formEmail.setHelpText(it.message)
                            else Toast.showToast(it.message)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }

            })
        }

        ivClose.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
    }

    override fun initLiveDataObserve() {
    }
}
