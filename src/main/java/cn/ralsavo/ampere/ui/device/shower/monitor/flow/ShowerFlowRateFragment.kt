/*
 * Lets the user pick a shower head type from a radio group and shows a preview image when an
 * option's right-hand drawable is pressed. Each check change writes the checked child's position
 * into waterMonitor.showerHeadType on the view model, and initData checks the stored position
 * back. On a press over the drawable, the touch listener dismisses any open popup and calls
 * showDialog to open a new one above the icon.
 */
package cn.ralsavo.ampere.ui.device.shower.monitor.flow

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup

import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.databinding.LayoutMonitorFlowRateBinding
import cn.ralsavo.ampere.ui.device.shower.monitor.ShowerMonitorViewModel
import cn.ralsavo.mvvm.base.BaseFragment

class ShowerFlowRateFragment : BaseFragment<LayoutMonitorFlowRateBinding, ShowerMonitorViewModel>(true) {

    /**
     * Holds the most recent popup so the next press can dismiss it before another is shown.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Indexed by radio position, so the group must have no more than these seven children.
     */
    val showerIcons = arrayListOf(
        R.mipmap.ic_shower0,
        R.mipmap.ic_shower1,
        R.mipmap.ic_shower2,
        R.mipmap.ic_shower3,
        R.mipmap.ic_shower4,
        R.mipmap.ic_shower5,
        R.mipmap.ic_shower6
    )


    override fun LayoutMonitorFlowRateBinding.initView() {

        rgShowerType.setOnCheckedChangeListener { radioGroup, _ ->
            radioGroup?.let {
                // The position is stored, not the view id, so the child order must match the order
                // of showerHeadTypes in the view model.
                for (i in 0 until radioGroup.childCount) {
                    val rb = it.getChildAt(i)
                    if (rb.id == radioGroup.checkedRadioButtonId) {
                        mViewModel.waterMonitor?.showerHeadType = i
                    }
                }
            }
        }

        rgShowerType.apply {
            for (i in 0 until this.childCount) {
                val child = getChildAt(i)
                child.setOnTouchListener { _, event ->
                    if (event?.action == MotionEvent.ACTION_DOWN) {
                        val rb = child as RadioButton
                        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the
                        // right drawable or null.
                        val rightDrawable: Drawable? = rb.compoundDrawables[2]
                        rightDrawable?.let {
                            // Both sides are in the button's own coordinates, so the hit test
                            // holds wherever the group sits on the screen.
                            if (event.x >= rb.width - it.bounds.width()) {
                                // 处理点击事件
                                popupWindow?.dismiss()

                                val location = IntArray(2)
                                rb.getLocationOnScreen(location)

                                // x is the screen left edge of the right drawable. y is the
                                // button's screen top plus the drawable's height.
                                showDialog(
                                    i,
                                    location[0] + rb.width - it.bounds.width(),
                                    location[1] + it.bounds.height()
                                )
                            }
                        }
                    }
                    // Returning false passes the event on to the RadioButton, so pressing the icon
                    // also checks that option.
                    false
                }
            }
        }

    }

    private fun showDialog(index: Int, x: Int, y: Int) {

        val imageView = ImageView(context)
        imageView.setImageResource(showerIcons[index])

        // 创建 PopupWindow
        popupWindow = PopupWindow(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        //设置弹出框可触摸
        popupWindow?.isTouchable = true
        //设置点击外围解散 背景色
        popupWindow?.setBackgroundDrawable(context?.resources?.getDrawable(android.R.color.transparent))
        // Measuring with 0, 0 (UNSPECIFIED) fills measuredWidth and measuredHeight with the
        // image's natural size before it is shown.
        imageView.measure(0, 0)

        // Centres the image horizontally on x and puts its bottom edge at y.
        popupWindow?.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            (x - imageView.measuredWidth / 2),
            (y - imageView.measuredHeight)
        )

    }


    /**
     * Checking the saved option fires the change listener, which writes the same index back.
     */
    override fun initData() {
        mViewModel.waterMonitor?.let {
            setRadioGroupItemCheck(mBinding.rgShowerType, it.showerHeadType)
        }
    }

    private fun setRadioGroupItemCheck(radioGroup: RadioGroup, index: Int) {
        // -1 means nothing is selected. For an index past the children, getChildAt returns null,
        // and the failed cast is caught and printed.
        if (index == -1) { //不选择
            return
        }
        try {
            val radioButton = radioGroup.getChildAt(index) as RadioButton
            radioButton.isChecked = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initLiveDataObserve() {
    }

}
