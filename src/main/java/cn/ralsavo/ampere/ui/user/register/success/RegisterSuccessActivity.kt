/*
 * Screen shown after registration succeeds. The start button routes to the home path, and the
 * member view routes to the web path with Constants.WEB_MEMBER passed as the "url" extra. Its data
 * and observer hooks are left empty.
 */
package cn.ralsavo.ampere.ui.user.register.success

import cn.ralsavo.ampere.databinding.ActivityRegisterSuccessBinding
import cn.ralsavo.ampere.util.Constants
import cn.ralsavo.mvvm.base.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter

class RegisterSuccessActivity : BaseActivity<ActivityRegisterSuccessBinding, RegisterSuccessViewModel>() {
    override fun ActivityRegisterSuccessBinding.initView() {
        btnGetStart.setOnClickListener {
            ARouter.getInstance().build("/app/home").navigation()
        }
        member.setOnClickListener{
            ARouter.getInstance().build("/app/web")
                .withString("url", Constants.WEB_MEMBER).navigation()
        }
    }

    override fun initData() {

    }

    override fun initLiveDataObserve() {

    }

}
