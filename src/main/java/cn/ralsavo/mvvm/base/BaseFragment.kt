/*
 * A fragment base that builds its view binding and view model by reflection from the subclass's
 * two type arguments, then runs a fixed setup order once the view exists. Both lazy properties
 * read the generic superclass, so the concrete fragment must extend BaseFragment directly with
 * concrete types. onCreateView hands back the binding root, and onViewCreated injects routed
 * arguments before calling initView, initLiveDataObserve and initData in turn.
 */
package cn.ralsavo.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewBinding, VM : ViewModel>(isShare: Boolean = false) : Fragment(), BaseInit<VB> {

    open val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        (javaClass.genericSuperclass as ParameterizedType).run {
            // The first type argument is the binding class; generated bindings expose a static
            // inflate(LayoutInflater), hence the null receiver below.
            val clazz = actualTypeArguments[0] as Class<VB>
            val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            method.invoke(null, layoutInflater) as VB
        }
    }

    val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (javaClass.genericSuperclass as ParameterizedType).run {
            val vmClass = actualTypeArguments[1] as Class<VM>
            // Shared view models live in the hosting activity's store
            val provider = ViewModelProvider(if (isShare) activity as FragmentActivity else this@BaseFragment)
            provider.get(vmClass)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs first so routed fields are filled before the init callbacks read them.
        ARouter.getInstance().inject(this)
        mBinding.initView()
        initLiveDataObserve()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun setHeight(view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Adds to the existing top margin, so calling twice on one view adds the height twice; a
        // top of 8 with a status bar of 24 becomes 32.
        params.setMargins(params.leftMargin, params.topMargin + getStatusBarHeight(view.context), params.rightMargin, params.bottomMargin)
    }

    /**
     * 状态栏高度，读取失败时返回0
     */
    fun getStatusBarHeight(context: Context): Int {
        try {
            val c = Class.forName("com.android.internal.R\$dimen")
            val `object` = c.newInstance()
            // The field holds a resource id, read through toString and parsed; any reflection or
            // parse failure lands in the empty catch.
            val resourceId = Integer.parseInt(c.getField("status_bar_height")[`object`].toString())
            return context.resources.getDimensionPixelOffset(resourceId)
        } catch (e: java.lang.Exception) {
        }
        return 0
    }
}
