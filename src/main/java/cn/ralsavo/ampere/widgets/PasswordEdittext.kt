/*
 * An edit box whose end drawable works as a show/hide switch for the typed password. Lifting a
 * finger over that drawable flips the selected state, and setEye turns that state into a masked or
 * plain text input type.
 */
package cn.ralsavo.ampere.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

class PasswordEdittext(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    init {
        setOnTouchListener { v, event ->
            val drawableEnd: Drawable = compoundDrawables[2] //获取drawableEnd图片
            if (event.action == MotionEvent.ACTION_UP) {
                //判断触摸点是否在图片区域内
                if (event.x > width - paddingRight - drawableEnd.getIntrinsicWidth()) {
                    isSelected = !isSelected
                    setEye()
                }
            }
            // Returning false lets the edit box still handle the touch as usual.
            false
        }
    }


    /**
     * 切换密码的明文/密文显示
     */
    private fun setEye() {
        val eye = compoundDrawables[0] //获取左侧图片
        if (!isSelected) {
            //密文显示
            inputType = EditorInfo.TYPE_TEXT_VARIATION_PASSWORD or EditorInfo.TYPE_CLASS_TEXT
        } else {
            //明文显示
            inputType = EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or EditorInfo.TYPE_CLASS_TEXT
        }
        // Puts the cursor back at the end after the input type changes.
        setSelection(length()) //设置光标到文本末尾
    }

}
