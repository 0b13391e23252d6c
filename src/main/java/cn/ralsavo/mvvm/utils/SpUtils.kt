/*
 * Thin wrapper over the default blankj SPUtils store, holding the login token and a first-launch
 * flag.
 */
package cn.ralsavo.mvvm.utils

import com.blankj.utilcode.util.SPUtils

/**
 * 本地存储：登录 token 与首次启动标记
 */
object SpUtils {
    private const val TOKEN = "token"
    private const val IS_FIRST = "isFirst"

    /**
     * A missing token reads as an empty string.
     */
    @JvmStatic
    fun token(): String = SPUtils.getInstance().getString(TOKEN, "")

    @JvmStatic
    fun token(token: String) = SPUtils.getInstance().put(TOKEN, token)

    @JvmStatic
    fun clearToken() = SPUtils.getInstance().remove(TOKEN)

    /**
     * 只有第一次调用返回 true，读取后即清除标记
     */
    @JvmStatic
    fun isFirst(): Boolean {
        // A missing flag reads as true and is then written as false, so only the first call
        // returns true and later calls return false.
        val isFirst = SPUtils.getInstance().getBoolean(IS_FIRST, true)
        if (isFirst) {
            SPUtils.getInstance().put(IS_FIRST, false)
        }
        return isFirst
    }
}
