/*
 * Binds the shower head size radio group to waterMonitor.showerHeadSize in the view model. Each
 * check writes the checked child's position, and initData checks the stored position back, which
 * fires the listener again with the same value.
 */
package cn.ralsavo.ampere.ui.device.shower.monitor.flow

import android.widget.RadioButton
import android.widget.RadioGroup

import cn.ralsavo.ampere.databinding.LayoutMonitorShowerheadSizeBinding
import cn.ralsavo.ampere.ui.device.shower.monitor.ShowerMonitorViewModel
import cn.ralsavo.mvvm.base.BaseFragment

class ShowerHeadSizeFragment : BaseFragment<LayoutMonitorShowerheadSizeBinding, ShowerMonitorViewModel>(true) {

    override fun LayoutMonitorShowerheadSizeBinding.initView() {
        rgHeadsize.setOnCheckedChangeListener { radioGroup, _ ->
            radioGroup?.let {
                // Positions 0..2 match the three showerheadSize factors. A fourth child would make
                // calWaterMonitor throw.
                for (i in 0 until radioGroup.childCount) {
                    val rb = it.getChildAt(i)
                    if (rb.id == radioGroup.checkedRadioButtonId) {
                        mViewModel.waterMonitor?.showerHeadSize = i
                    }
                }
            }
        }
    }

    override fun initData() {
        mViewModel?.let {
            it.waterMonitor?.let {
                setRadioGroupItemCheck(mBinding.rgHeadsize, it.showerHeadSize)
            }
        }

    }

    private fun setRadioGroupItemCheck(radioGroup: RadioGroup, index: Int) {
        // -1 leaves the group unchecked. An out-of-range index ends in a failed cast, which is
        // caught and printed.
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
