/*
 * Maps a radio group onto waterMonitor.inUsa in the shared view model, storing the checked child's
 * position. initData checks the button at the saved position, and the change listener writes each
 * new selection back, so the stored number depends on the child order in the layout.
 */
package cn.ralsavo.ampere.ui.device.shower.monitor.flow

import android.widget.RadioButton
import android.widget.RadioGroup

import cn.ralsavo.ampere.databinding.LayoutMonitorUsaBinding
import cn.ralsavo.ampere.ui.device.shower.monitor.ShowerMonitorViewModel
import cn.ralsavo.mvvm.base.BaseFragment

class ShowerUsaFragment : BaseFragment<LayoutMonitorUsaBinding, ShowerMonitorViewModel>(true) {
    override fun LayoutMonitorUsaBinding.initView() {
        rgUsa.setOnCheckedChangeListener { radioGroup, checkId ->
            val childCount = radioGroup.childCount
            // checkId is unused; the checked button is found by comparing each child's id instead.
            for (i in 0 until childCount) {
                val radioButton = radioGroup.getChildAt(i)
                if (radioButton.id == radioGroup.checkedRadioButtonId) {
                    // With waterMonitor null the selection is not stored.
                    mViewModel.waterMonitor?.inUsa = i
                }
            }
        }
    }

    override fun initData() {
        mViewModel?.waterMonitor?.let {
            setRadioGroupItemCheck(mBinding.rgUsa, it.inUsa)
        }
    }

    private fun setRadioGroupItemCheck(radioGroup: RadioGroup, index: Int) {
        // -1 means nothing was chosen yet.
        if (index == -1) return
        try {
            // An out-of-range index or a non-RadioButton child throws here, and the exception is
            // only printed.
            val radioButton = radioGroup.getChildAt(index) as RadioButton
            radioButton.isChecked = true
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initLiveDataObserve() {
    }
}
