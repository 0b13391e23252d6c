/*
 * Maps a radio group onto waterMonitor.waterSpray in the shared view model, storing the position
 * of the checked child rather than its id. initData restores a saved position into the group, and
 * the change listener writes each new pick back, so reordering children in the layout changes what
 * each stored value means.
 */
package cn.ralsavo.ampere.ui.device.shower.monitor.flow

import android.widget.RadioButton
import android.widget.RadioGroup

import cn.ralsavo.ampere.databinding.LayoutMonitorWaterSprayBinding
import cn.ralsavo.ampere.ui.device.shower.monitor.ShowerMonitorViewModel
import cn.ralsavo.mvvm.base.BaseFragment

class ShowerSprayFragment : BaseFragment<LayoutMonitorWaterSprayBinding, ShowerMonitorViewModel>(true) {
    override fun LayoutMonitorWaterSprayBinding.initView() {
        rgSpray.setOnCheckedChangeListener { radioGroup, checkId ->
            val childCount = radioGroup.childCount
            // checkId is unused; if no child matches the checked id, waterSpray keeps its old
            // value.
            for (i in 0 until childCount) {
                val radioButton = radioGroup.getChildAt(i)
                if (radioButton.id == radioGroup.checkedRadioButtonId) {
                    // When waterMonitor is null the safe call skips the write.
                    mViewModel.waterMonitor?.waterSpray = i
                }
            }
        }
    }

    override fun initData() {
        mViewModel?.waterMonitor?.let {
            setRadioGroupItemCheck(mBinding.rgSpray, it.waterSpray)
        }
    }

    private fun setRadioGroupItemCheck(radioGroup: RadioGroup, index: Int) {
        // -1 marks no saved choice, so the group stays unchecked.
        if (index == -1) return
        try {
            // An index past the last child or a non-RadioButton child makes this cast throw, which
            // is printed and leaves the group unchecked.
            val radioButton = radioGroup.getChildAt(index) as RadioButton
            radioButton.isChecked = true
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initLiveDataObserve() {
    }
}
