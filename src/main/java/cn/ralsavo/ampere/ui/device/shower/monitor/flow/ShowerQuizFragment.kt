/*
 * Wires two buttons of the quiz layout to the shared ShowerMonitorViewModel. Confirm opens a
 * custom dialog whose setting option triggers resetAndCalWaterMonitor, and save calls
 * saveWaterMonitor directly.
 */
package cn.ralsavo.ampere.ui.device.shower.monitor.flow

import cn.ralsavo.ampere.databinding.DialogQuizBinding
import cn.ralsavo.ampere.databinding.LayoutMonitorQuizBinding
import cn.ralsavo.ampere.ui.device.shower.monitor.ShowerMonitorViewModel
import cn.ralsavo.ampere.util.DialogUtils
import cn.ralsavo.mvvm.base.BaseFragment

class ShowerQuizFragment : BaseFragment<LayoutMonitorQuizBinding, ShowerMonitorViewModel>(true) {
    override fun LayoutMonitorQuizBinding.initView() {
        btnConfirm.setOnClickListener {
            // A new dialog binding is inflated on every click, so each tap builds a separate
            // dialog with its own listeners.
            val dialogLayoutBinding = DialogQuizBinding.inflate(layoutInflater)
            val dialog = DialogUtils.showCustomDialog(it.context, dialogLayoutBinding)
            // Cancel only closes the dialog and makes no view model call.
            dialogLayoutBinding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialogLayoutBinding.tvSetting.setOnClickListener {
                dialog.dismiss()
                mViewModel.resetAndCalWaterMonitor()
            }
        }
        btnSave.setOnClickListener {
            mViewModel.saveWaterMonitor()
        }
    }

    override fun initData() {
    }

    override fun initLiveDataObserve() {
    }
}
