/*
 * A RelativeLayout toolbar that inflates its binding into itself, sets the title, back visibility,
 * right icon and title position from XML attributes, and sends clicks to an optional listener. The
 * listener is read when a click happens, so it can be set after construction.
 */
package cn.ralsavo.mvvm.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.ralsavo.mvvm.R
import cn.ralsavo.ampere.databinding.ToolbarBinding

class SimpleToolbarView : RelativeLayout{

    var binding: ToolbarBinding
    var onToolbarClickListener: OnToolbarClickListener? = null

    fun setListener(listener: OnToolbarClickListener){
        onToolbarClickListener = listener
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs){
        binding = ToolbarBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.also {
            // Both actions run: an Activity context handles back first, then the listener is
            // notified, so the listener cannot stop the default back behaviour.
            it.ivBack.setOnClickListener {view->
                when(context){
                    is Activity-> context.onBackPressed()
                }

                onToolbarClickListener?.onBack()
            }

            val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SimpleToolbarView
            )
            // The raw int is used as a View visibility value, so the default of 0 means visible.
            val leftVisibility = typedArray.getInt(R.styleable.SimpleToolbarView_toolbar_left_visible, 0)
            val rightIcon = typedArray.getDrawable(R.styleable.SimpleToolbarView_toolbar_right_icon)
            val title = typedArray.getText(R.styleable.SimpleToolbarView_toolbar_title)
            val titleGravity = typedArray.getInt(R.styleable.SimpleToolbarView_toolbar_title_gravity, 1)
            // With no icon attribute, the right icon is hidden and takes no space.
            when{
                (rightIcon == null)-> it.ivRightIcon.visibility = View.GONE
                else->{
                    it.ivRightIcon.visibility = View.VISIBLE
                    it.ivRightIcon.setImageDrawable(rightIcon)
                }
            }
            it.ivBack.visibility = leftVisibility
            it.tvTitle.text = title

            val params = it.tvTitle.layoutParams as LayoutParams
            // The default of 1 puts the title after the back icon and 2 centers it. Any other
            // value adds no rule.
            when(titleGravity){
                1->params.addRule(END_OF, it.ivBack.id)

                2->params.addRule(CENTER_IN_PARENT)
            }

            // This runs after every attribute read.
            typedArray.recycle()

            it.ivRightIcon.setOnClickListener {view->
                onToolbarClickListener?.onRight(binding.ivRightIcon)
            }
        }
    }

    interface OnToolbarClickListener{
        fun onBack()

        fun onRight(ivRightIcon: ImageView)
    }
}
