/*
 * Singleton whose currentActivity returns the top activity as tracked by the blankj utility
 * library; getAppManager returns the one eagerly created instance.
 */
package cn.ralsavo.mvvm.base

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/**
 * Activity 栈管理，栈由 Utils.init 注册的生命周期回调维护
 */
class AppManager private constructor() {

    fun currentActivity(): Activity? = ActivityUtils.getTopActivity()

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getAppManager(): AppManager? = instance
    }
}
