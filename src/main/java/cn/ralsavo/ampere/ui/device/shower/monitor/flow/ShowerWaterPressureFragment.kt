/*
 * Edits waterMonitor.waterPressure through a seek bar and keeps a text label showing the progress,
 * positioned over the thumb. The stored value is progress minus one, so initData adds one when
 * restoring and the listener subtracts one when saving; a stored 0 shows as 1. The label is
 * repositioned on every progress change and once after layout.
 */
package cn.ralsavo.ampere.ui.device.shower.monitor.flow

import android.widget.SeekBar

import cn.ralsavo.ampere.databinding.LayoutMonitorWaterPressureBinding
import cn.ralsavo.ampere.ui.device.shower.monitor.ShowerMonitorViewModel
import cn.ralsavo.mvvm.base.BaseFragment

class ShowerWaterPressureFragment : BaseFragment<LayoutMonitorWaterPressureBinding, ShowerMonitorViewModel>(true) {
    override fun LayoutMonitorWaterPressureBinding.initView() {
        seekbarPressure.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // Seek bar progress is one above the stored pressure value
                mViewModel.waterMonitor?.waterPressure = (p0?.progress ?: 1) - 1
                tvProgress.text = p0?.progress?.toString()
                p0?.let {
                    // Center the progress label over the thumb
                    val drawable = it.thumb
                    val rect = drawable.bounds
                    // x = thumb left + half thumb width + bar x - half label width, e.g. 100 + 20
                    // + 16 - 15 = 121.
                    tvProgress.x = (rect.left + drawable.intrinsicWidth / 2 + it.x - tvProgress.width / 2)
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }
        })
    }

    override fun initData() {
        mViewModel?.waterMonitor?.let {
            // The inverse of the listener's minus one, so stored 2 shows progress 3.
            mBinding.seekbarPressure.progress = it.waterPressure + 1
            mBinding.tvProgress.text = mBinding.seekbarPressure.progress.toString()
        }
        val seekBar = mBinding.seekbarPressure
        // Posted so it runs after layout, when thumb bounds and the label width are measured;
        // earlier they can still be zero.
        seekBar.post {
            val drawable = seekBar.thumb
            val rect = drawable.bounds
            mBinding.tvProgress.x = (rect.left + drawable.intrinsicWidth / 2 + seekBar.x - mBinding.tvProgress.width / 2)
        }
    }

    override fun initLiveDataObserve() {
    }
}
