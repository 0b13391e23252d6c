/*
 * Base activity that builds its view binding by reflection from the subclass's type argument, then
 * runs a fixed setup order in onCreate: router injection, content view, view setup, observers,
 * data, then status bar.
 */
package cn.ralsavo.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.ralsavo.mvvm.R
import com.alibaba.android.arouter.launcher.ARouter
import com.jaeger.library.StatusBarUtil
import java.lang.reflect.ParameterizedType
import kotlin.LazyThreadSafetyMode

/**
 * Activity基类
 */
abstract class BaseSimpleActivity<VB : ViewBinding> : AppCompatActivity(), BaseInit<VB> {
    protected val mBinding: VB by lazy(mode = LazyThreadSafetyMode.NONE) {
        // Reads the type argument from the runtime class's direct superclass, so the concrete
        // activity must extend this class directly with its binding type.
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<VB>
        val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because the generated inflate(LayoutInflater) is static.
        method.invoke(null, layoutInflater) as VB
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(mBinding.root)

        mBinding.initView()
        initLiveDataObserve()
        initData()
        setStatusBarStyle()
    }

    /**
     * 设置状态栏样式
     * 默认全透明，深色模式
     */
    open fun setStatusBarStyle() {
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setTranslucent(this, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 设置Toolbar标题
     */
    protected fun setupToolbar(text: String) {
        findViewById<TextView>(R.id.tv_title)?.text = text
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener { onBackPressed() }
    }
}
