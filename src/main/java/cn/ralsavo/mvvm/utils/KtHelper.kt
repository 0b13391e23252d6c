/*
 * Static helpers for short toasts, an alert with one button, and two-decimal formatting, marked
 * JvmStatic so Java can call them directly.
 */
package cn.ralsavo.mvvm.utils

import android.app.AlertDialog
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import java.util.Locale

object KtHelper {

    @JvmStatic
    fun toast(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtils.showShort(msg)
    }

    /**
     * 弹出只有确定按钮的提示框，没有 context 时不弹
     */
    @JvmStatic
    fun alert(context: Context?, msg: String) {
        context ?: return
        // A null click listener means the OK button only dismisses the dialog.
        AlertDialog.Builder(context).setMessage(msg).setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * 保留两位小数
     */
    @JvmStatic
    fun get2Value(value: Float): String = String.format(Locale.US, "%.2f", value)
}
