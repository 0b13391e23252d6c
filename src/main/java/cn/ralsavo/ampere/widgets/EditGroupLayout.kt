/*
 * A compound view that inflates its own title, content label and edit button, fills their text
 * from XML attributes, and lets the button show or hide its children. Pressing the button runs
 * toggle, which focuses a FormLayout when it appears; setContent writes one value to both the
 * content label and a given form's edit box.
 */
package cn.ralsavo.ampere.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.databinding.LayoutEditGroupBinding

class EditGroupLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    var binding: LayoutEditGroupBinding

    init {
        binding = LayoutEditGroupBinding.inflate(LayoutInflater.from(context), this, true)

        // An attribute left out of the XML reads as null, which leaves that text empty, and the
        // array is recycled only after all three reads.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditGroupLayout)
        val title = typedArray.getString(R.styleable.EditGroupLayout_groupTitle)
        val content = typedArray.getString(R.styleable.EditGroupLayout_groupContent)
        val btnName = typedArray.getString(R.styleable.EditGroupLayout_groupButton)
        typedArray.recycle()

        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnEdit.text = btnName

        binding.btnEdit.setOnClickListener {
            toggle()
        }
    }

    /**
     * 点击按钮后的动作
     */
    fun toggle() {
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            // Any child that is not VISIBLE, including INVISIBLE, becomes VISIBLE, so each press
            // flips every direct child between shown and gone.
            if (childView.visibility == VISIBLE) {
                childView.visibility = GONE
            } else {
                childView.visibility = VISIBLE
                if (childView is FormLayout) {
                    childView.edittext.requestFocus() //获取焦点
                }
            }
        }
    }

    /**
     *设置 描述字段和编辑框的内容
     */
    fun setContent(text: String?, formLayout: FormLayout) {
        binding.tvContent.text = text
        formLayout.edittext.setText(text)
    }

}
