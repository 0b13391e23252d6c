/*
 * Shows a centered toast with a custom layout, taking either a string resource id or a literal
 * string.
 */
package cn.ralsavo.ampere.util

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import cn.ralsavo.ampere.R
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

object Toast {
    // content 可为字符串资源 id 或字符串
    fun showToast(content: Any) {
        val view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.custom_toast, null, false)
        val tv = view.findViewById<TextView>(R.id.tv_toast)
        // For any type other than Int or String, nothing is shown.
        if (content is Int) {
            tv.text = Utils.getApp().getString(content)
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(view)
        } else if (content is String) {
            tv.text = content
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(view)
        }
    }
}
