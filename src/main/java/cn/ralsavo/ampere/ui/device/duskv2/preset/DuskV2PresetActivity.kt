/*
 * Edits one stored light preset: a seek bar, two preset boxes and a glasses image show the level,
 * and each committed change is sent through the view model. Changes are committed by adjust(),
 * which records the previous level for undo, clears redo and sends the level. The undo and redo
 * buttons first clear needSave, so the adjust() they cause sends the restored level without
 * recording it again. lastValue holds the last committed level, which adjust() and redo push onto
 * the undo stack. Saving writes the bar's level into the preset, updates the database, posts it as
 * "customPreset" and closes the screen.
 */
package cn.ralsavo.ampere.ui.device.duskv2.preset

import android.bluetooth.BluetoothDevice
import android.view.ViewGroup
import android.widget.SeekBar
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.CustomPreset
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.ampere.databinding.ActivityDuskPresetV2Binding
import cn.ralsavo.ampere.ui.device.dusk.DuskV2ViewModel
import cn.ralsavo.ampere.util.Toast
import cn.ralsavo.mvvm.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.command.custom.CustomCmd
import java.util.Stack
import kotlin.math.ceil
import timber.log.Timber

class DuskV2PresetActivity : BaseActivity<ActivityDuskPresetV2Binding, DuskV2ViewModel>() {

    /**
     * Set by the ARouter injector from the "preset" extra; while it is null the bar starts at 0, a
     * null mac is sent, and Save only closes the screen.
     */
    @Autowired
    @JvmField
    var preset: CustomPreset? = null


    /**
     * Both stacks hold earlier progress values. When a stack is full, removeAt(0) drops the oldest
     * entry, so each stack never holds more than maxHistorySize values.
     */
    var undoHistory = Stack<Int>()
    var redoHistory = Stack<Int>()
    val maxHistorySize = 3
    /**
     * When false, the next adjust() skips the history and only sends the level; adjust() always
     * sets it back to true.
     */
    var needSave = true
    /**
     * True while the user drags the bar, so the boxes' listeners leave the commit to the release.
     */
    var dragging = false
    /**
     * Last committed level; adjust() pushes it onto undo before replacing it, so it must start
     * equal to the bar's first progress.
     */
    var lastValue = 0
    private val LIGHT_MIN: Int = 0x01
    private val LIGHT_MAX: Int = 0xFF


    override fun initData() {
    }

    override fun ActivityDuskPresetV2Binding.initView() {
        val mlp = ivBack.layoutParams as ViewGroup.MarginLayoutParams
        mlp.topMargin = SizeUtils.dp2px(16f)
        seekbarLight.progress = preset?.progress ?: 0
        tvName.text = preset?.name
        mBinding.ivUndo.isEnabled = false
        mBinding.ivRedo.isEnabled = false
        // The bar was set above before its listener existed, so this starting value checks no box
        // and calls no adjust().
        lastValue = seekbarLight.progress

        // Progress is mapped onto the dusk0..dusk20 glasses images
        var resId = Utils.getApp().resources.getIdentifier(
            "dusk" + ceil(mBinding.seekbarLight.progress * 0.078431375f).toInt(),
            "mipmap",
            packageName
        )
        // For example, progress 20 gives ceil(20 × 0.078431375) = ceil(1.57) = 2, so the image
        // named dusk2 is shown; progress 0 gives dusk0.
        ivDuskGlasses.setImageResource(resId)


        seekbarLight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                // Progress 1 and 20 check the matching preset box. That box's listener then calls
                // adjust() unless the user is dragging. Any other value clears both boxes.
                when (progress) {
                    LIGHT_MIN -> {
                        if (!cbLight.isChecked) cbLight.isChecked = true
                    }
                    20 -> {
                        if (!cbDark.isChecked) cbDark.isChecked = true
                    }
                    else -> {
                        if (cbDark.isChecked) cbDark.isChecked = false
                        if (cbLight.isChecked) cbLight.isChecked = false
                    }
                }

                var resId = Utils.getApp().resources.getIdentifier(
                    "dusk" + ceil(mBinding.seekbarLight.progress * 0.078431375f).toInt(),
                    "mipmap",
                    packageName
                )
                ivDuskGlasses.setImageResource(resId)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                dragging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                dragging = false
                // Commits the level the drag ended on, including 1 or 20, whose box listener
                // skipped adjust() while dragging was true.
                adjust()
            }

        })

        ivBack.setOnClickListener {
            onBackPressed()
        }
        cbLight.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                cbDark.isChecked = false
                if (seekbarLight.progress != LIGHT_MIN) seekbarLight.progress = LIGHT_MIN
                // Mid-drag this box is only checked; the release handler commits the level once.
                if (!dragging) adjust()
            }
        }

        cbDark.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                cbLight.isChecked = false
                if (seekbarLight.progress != 20) seekbarLight.progress = 20
                if (!dragging) adjust()
            }
        }

        ivUndo.setOnClickListener {
            Timber.e("撤销列表:${undoHistory.size}")
            if (undoHistory.size > 0) {
                // Cleared before the bar moves, so an adjust() run for 1 or 20 by a box listener
                // sends the value without adding an undo entry.
                needSave = false
                //撤销 存入重做列表
                if (redoHistory.size >= maxHistorySize) {
                    redoHistory.removeAt(0)
                }
                redoHistory.add(seekbarLight.progress)
                // Example: lastValue 50, drag to 80, and adjust() leaves undo [50] with lastValue
                // 80; undo then gives redo [80], restores 50 and sends it.
                val value = undoHistory.pop()
                seekbarLight.progress = value
                // No box ran adjust() for values other than 1 and 20: it sends the value and
                // rearms the flag here.
                if (!needSave) adjust()
                lastValue = value
                mBinding.ivUndo.isEnabled = undoHistory.size > 0
                mBinding.ivRedo.isEnabled = redoHistory.size > 0
            }
            Timber.i("当前撤回:${GsonUtils.toJson(undoHistory)}")
            Timber.i("当前重做:${GsonUtils.toJson(redoHistory)}")
        }

        ivRedo.setOnClickListener {
            Timber.e("撤销列表:${redoHistory.size}")
            if (redoHistory.size > 0) {
                needSave = false
                val value = redoHistory.pop()
                seekbarLight.progress = value
                if (!needSave) adjust()
                if (undoHistory.size >= maxHistorySize) {
                    undoHistory.removeAt(0)
                }
                // adjust() ran with needSave false and left undo alone, so the level the redo
                // replaced is pushed here, dropping the oldest entry at the cap.
                undoHistory.add(lastValue)
                lastValue = value
                mBinding.ivUndo.isEnabled = undoHistory.size > 0
                mBinding.ivRedo.isEnabled = redoHistory.size > 0
            }
            Timber.i("当前撤回:${GsonUtils.toJson(undoHistory)}")
            Timber.i("当前重做:${GsonUtils.toJson(redoHistory)}")
        }

        btnSave.setOnClickListener {
            preset?.let {
                // Only the bar's progress is written back into the preset; with a null preset the
                // screen just closes.
                it.progress = seekbarLight.progress

                AmpereDatabase.getInstance().customPresetDao.update(it)
                LiveEventBus.get<CustomPreset>("customPreset").post(it)
                Toast.showToast(this@DuskV2PresetActivity.getString(R.string.saved))
            }
            finish()
        }

    }

    /**
     * Unless needSave is false, pushes lastValue onto undo (the oldest is dropped at three), makes
     * the current progress the new lastValue and clears redo; the level is then always sent with
     * the preset's mac.
     */
    fun adjust() {
        if (needSave) {
            if (undoHistory.size >= maxHistorySize) {
                undoHistory.removeAt(0)
            }
            undoHistory.add(lastValue)
            lastValue = mBinding.seekbarLight.progress
            // A new adjustment makes the undone values obsolete.
            redoHistory.clear()
            mBinding.ivUndo.isEnabled = undoHistory.size > 0
            mBinding.ivRedo.isEnabled = redoHistory.size > 0
            Timber.i("当前撤回:${GsonUtils.toJson(undoHistory)}")
            Timber.i("当前重做:${GsonUtils.toJson(redoHistory)}")
        }
        mViewModel.adjustLight(preset?.mac, mBinding.seekbarLight.progress)
        needSave = true
    }

    override fun initLiveDataObserve() {

    }

    /**
     * 主板指令回调
     */
    var eventListener: BTEventCallback = object : BTEventCallback() {
        /** 接收指令 */
        override fun onDeviceCommand(device: BluetoothDevice?, cmd: CommandBase?) {
            super.onDeviceCommand(device, cmd)
            Timber.e("接收指令$cmd")
            when (cmd?.id) {
                4 -> {
                    // Command id 4 is read as a CustomCmd; byte 1 of its data is the level, and
                    // masking with 0xFF reads it unsigned, so byte -1 becomes 255.
                    val customCmd = cmd as CustomCmd
                    val lightValues = customCmd.param.data
                    if (lightValues.size > 1) {
                        Timber.i("当前亮度[ ${lightValues[1].toInt() and 0xFF} ]")
                        // This runs onProgressChanged, so a level of 1 or 20 checks a box whose
                        // listener calls adjust() and sends the level back.
                        mBinding.seekbarLight.progress = lightValues[1].toInt() and 0xFF
                    }
                }
            }
        }

        override fun onDeviceResponse(device: BluetoothDevice?, cmd: CommandBase?) {
        }

    }
}
