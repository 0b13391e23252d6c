/*
 * Shows the signed-in customer's profile from the Shopify Storefront API and lets the user edit
 * first name, last name, email and phone, each with its own save button. initData loads the
 * customer off the main thread, then fills every group, the greeting and the view model's userId
 * on the main thread. Each save checks its form, passes the value to a view-model update call with
 * a GraphCall.Callback, and on a returned customer writes the new value back and toggles that
 * group. Email and phone saves also route each returned userError to the field's help text or a
 * toast. The phone country flag comes back as a result from RegisterFlagActivity.
 */
package cn.ralsavo.ampere.ui.user.profile

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.FlagBean
import cn.ralsavo.ampere.databinding.ActivityProfileBinding
import cn.ralsavo.ampere.ui.user.register.flag.RegisterFlagActivity
import cn.ralsavo.ampere.util.Toast
import cn.ralsavo.ampere.widgets.FormLayout
import cn.ralsavo.mvvm.base.BaseActivity
import cn.ralsavo.mvvm.utils.clickDelay
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.Gson
import com.shopify.buy3.GraphCall
import com.shopify.buy3.GraphError
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ProfileActivity: BaseActivity<ActivityProfileBinding,ProfileViewModel>() {
    override fun ActivityProfileBinding.initView() {
        val binding = this
        // Registered during initView. The callback acts only when resultCode is 1000: it parses
        // the flagJson extra into a FlagBean and hands it to formPhone.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if(it.resultCode==1000){
                var flagJson = it.data?.getStringExtra("flagJson")
                binding.formPhone.updateFlag(GsonUtils.fromJson(flagJson,FlagBean::class.java))
            }
        }
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
        // Tapping the flag area of the phone form opens RegisterFlagActivity through launcher, so
        // its result reaches the callback above.
        binding.formPhone.flagLayout.root.setOnClickListener {
            launcher.launch(Intent(this@ProfileActivity,RegisterFlagActivity::class.java))
        }
        binding.btnFirstNameSave.clickDelay {
            // checkValid gates the request. If the first name is invalid, the code returns from
            // the clickDelay lambda and sends no mutation.
            if(!binding.formFirstname.checkValid()){
                return@clickDelay
            }
            mViewModel.updateFirstname(binding.formFirstname.edittext.text.toString(),object :GraphCall.Callback<Storefront.Mutation>{
                override fun onResponse(response: GraphResponse<Storefront.Mutation>) {
                    // Acts only when both data and customerUpdate.customer are present. Otherwise
                    // the response is dropped with no visible change.
                    if(response.data()!=null&&response.data()?.customerUpdate?.customer!=null){
                        var customer = response.data()?.customerUpdate?.customer!!
                        Timber.e("customer:${Gson().toJson(customer)}")
                        // View changes are posted with runOnUiThread so they run on the main
                        // thread, whichever thread delivers onResponse.
                        runOnUiThread {
                            binding.groupFirstname.setContent("${customer.firstName}",binding.formFirstname)
                            // Builds the greeting from both names of the returned customer. For
                            // example, firstName "Ana" and lastName "Lee" give "Hi,Ana Lee".
                            mBinding.tvName.text="Hi,${customer.firstName} ${customer.lastName}"
                            binding.groupFirstname.toggle()
                        }
                    }
                }

                override fun onFailure(error: GraphError) {
                    error.message?.let { Toast.showToast(it) }
                }

            })
        }
        // Follows the same flow as the first-name save, using the last-name form and
        // groupLastname.
        binding.btnLastNameSave.clickDelay {
            if(!binding.formLastname.checkValid()){
                return@clickDelay
            }
            mViewModel.updateLastname(binding.formLastname.edittext.text.toString(),object :GraphCall.Callback<Storefront.Mutation>{
                override fun onResponse(response: GraphResponse<Storefront.Mutation>) {
                    if(response.data()!=null&&response.data()?.customerUpdate?.customer!=null){
                        var customer = response.data()?.customerUpdate?.customer!!
                        Timber.e("customer:${Gson().toJson(customer)}")
                        runOnUiThread {
                            binding.groupLastname.setContent("${customer.lastName}",binding.formLastname)
                            mBinding.tvName.text="Hi,${customer.firstName} ${customer.lastName}"
                            binding.groupLastname.toggle()
                        }
                    }
                }
                override fun onFailure(error: GraphError) {
                    error.message?.let { Toast.showToast(it) }
                }
            })
        }
        binding.btnEmailSave.clickDelay {
            if(!binding.formEmail.checkValid()){
                return@clickDelay
            }
            mViewModel.updateEmail( binding.formEmail.edittext.text.toString(),object :GraphCall.Callback<Storefront.Mutation>{
                override fun onResponse(response: GraphResponse<Storefront.Mutation>) {
                    if(response.data()!=null&&response.data()?.customerUpdate?.customer!=null){
                        var customer = response.data()?.customerUpdate?.customer!!
                        Timber.e("customer:${Gson().toJson(customer)}")
                        runOnUiThread {
                            binding.groupEmail.setContent(customer.email,binding.formEmail)
                            binding.groupEmail.toggle()
                        }
                    }
                    // userErrors is read separately from the customer branch, so one response can
                    // both update the group and report errors.
                    var error = response.data()?.customerUpdate?.userErrors
                    if(error!=null){
                        error.forEach {
                            runOnUiThread {
                                try{
                                    // field is a path list, and only its last element decides the
                                    // route. A value of "email" sets help text under the email
                                    // form; anything else becomes a toast. The try/catch also
                                    // covers last() throwing on an empty list.
                                    if (it.field?.last() == "email") {
                                        binding.formEmail.setHelpText(it.message)
                                    } else {
                                        Toast.showToast(it.message)
                                    }
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                override fun onFailure(error: GraphError) {
                    error.message?.let { Toast.showToast(it) }
                }
            })
        }
        binding.btnPhoneSave.clickDelay {
            if(!binding.formPhone.checkValid()){
                    return@clickDelay
            }
            // Sends the phone form's getFullPhone value instead of the raw edittext text, so the
            // chosen flag can feed into it.
            mViewModel.updatePhone( binding.formPhone.getFullPhone(),object :GraphCall.Callback<Storefront.Mutation>{
                override fun onResponse(response: GraphResponse<Storefront.Mutation>) {
                    if(response.data()!=null&&response.data()?.customerUpdate?.customer!=null){
                        var customer = response.data()?.customerUpdate?.customer!!
                        Timber.e("customer:${Gson().toJson(customer)}")
                        runOnUiThread {
                            binding.groupPhone.setContent(customer.phone,binding.formPhone)
                            binding.groupPhone.toggle()
                        }
                    }
                    var error = response.data()?.customerUpdate?.userErrors
                    if(error!=null){
                        error.forEach {
                            runOnUiThread {
                                try{
                                // Uses the same routing as the email save, keyed on "phone".
                                if (it.field?.last() == "phone") {
                                    binding.formPhone.setHelpText(it.message)
                                } else {
                                    Toast.showToast(it.message)
                                }
                            } catch (e: Exception) {
                                    e.printStackTrace()
                            }
                            }
                        }
                    }
                }

                override fun onFailure(error: GraphError) {
                    error.message?.let { Toast.showToast(it) }
                }
            })
        }
        binding.formEmail.setOnFillErrorListener(object :FormLayout.OnFillErrorListener{
            override fun isError(): Throwable? {
                return if (!RegexUtils.isEmail(binding.formEmail.edittext.text.toString())) {
                    IllegalArgumentException(getString(R.string.register_email_vaild))
                } else {
                    null
                }
            }
        })

    }

    override fun initData() {
        // The fetch is started on the IO dispatcher inside lifecycleScope, so it is tied to the
        // activity's lifecycle.
        lifecycleScope.launch { withContext(Dispatchers.IO){
            mViewModel.getUserInfo(object :GraphCall.Callback<Storefront.QueryRoot>{
                override fun onResponse(response: GraphResponse<Storefront.QueryRoot>) {
                    if(response.data()!=null&&response.data()?.customer!=null){
                        var customer = response.data()?.customer!!
                        Timber.e("customer:${Gson().toJson(customer)}")
                        // Switches back to Main through lifecycleScope before touching mBinding,
                        // because the callback may arrive on another thread.
                        lifecycleScope.launch { withContext(Dispatchers.Main) {
                            mBinding.apply {
                                groupFirstname.setContent("${customer.firstName}",formFirstname)
                                groupLastname.setContent("${customer.lastName}",formLastname)
                                groupEmail.setContent(customer.email,formEmail)
                                groupPhone.setContent(customer.phone,formPhone)
                                tvName.text="Hi,${customer.firstName} ${customer.lastName}"
                                // Stores the loaded customer's id as a string in the view model
                                // for later calls to use.
                                mViewModel.userId = customer.id.toString()
                            }
                        } }
                    }
                }
                override fun onFailure(error: GraphError) {
                    error.message?.let { Toast.showToast(it) }
                }
            })
        } }

    }

    /**
     * Nothing is observed here. All results come back through the GraphCall callbacks above.
     */
    override fun initLiveDataObserve() {
    }
}
