/*
 * Lets the user change the progress level of the injected Preset, shows a matching dusk image for
 * each level, and saves the level on request. Seekbar releases and the Light and Dark checkboxes
 * call adjust(), which pushes the previous committed level (lastValue) onto a bounded undo stack.
 * The undo and redo buttons move values between undoHistory and redoHistory. needSave and dragging
 * gate adjust(), so restoring a value or dragging the bar does not add extra history. Save writes
 * progress back to the database row, posts the preset on the "preset" LiveEventBus channel and
 * closes the screen.
 */
package cn.ralsavo.ampere.ui.device.dusk.preset

import android.view.ViewGroup
import android.widget.SeekBar
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.Preset
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.ampere.databinding.ActivityDuskPresetBinding
import cn.ralsavo.ampere.ui.device.dusk.DuskViewModel
import cn.ralsavo.ampere.util.Toast
import cn.ralsavo.mvvm.base.BaseActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Stack
import timber.log.Timber

class DuskPresetActivity : BaseActivity<ActivityDuskPresetBinding, DuskViewModel>() {

    //点击的对象
    @JvmField
    var preset: Preset? = null

    /**
     * The level last committed to history. adjust() pushes it onto undoHistory before replacing it
     * with the bar's progress, and undo and redo set it to the value they restore.
     */
    var lastValue = 0

    //重做
    var redoHistory = Stack<Int>()

    //撤销历史
    var undoHistory = Stack<Int>()

    //最大重做撤销次数
    val maxHistorySize = 3

    //seekbar滑动进度是否记录
    var needSave = true

    // True while the user drags the seekbar; the release alone records the drag.
    var dragging = false

    override fun initData() {}

    override fun initLiveDataObserve() {}

    override fun ActivityDuskPresetBinding.initView() {

        (ivBack.layoutParams as ViewGroup.MarginLayoutParams).topMargin = SizeUtils.dp2px(16f)
        // With a null preset the bar starts at 0 and the name text is set to null.
        seekbarLight.progress = preset?.progress ?: 0
        tvName.text = preset?.name

        // Both stacks start empty, so neither button can act until the first recorded adjustment.
        mBinding.ivUndo.isEnabled = false
        mBinding.ivRedo.isEnabled = false

        // Seeds lastValue with the starting level, so the first adjust() pushes it for undo.
        lastValue = seekbarLight.progress

        // Images are looked up by name as mipmap "dusk" plus the level, so level 7 gives dusk7; a
        // null preset yields the name "dusknull".
        val resId = Utils.getApp().resources.getIdentifier("dusk${preset?.progress}", "mipmap", this@DuskPresetActivity.packageName)

        ivDuskGlasses.setImageResource(resId)

        //暗园灯
        seekbarLight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                dragging = true
            }

            // Ends the drag and records the whole gesture as one undo step, from lastValue to the
            // final position.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                dragging = false
                adjust()
            }

            // Fires for user drags and also for programmatic changes from undo, redo and the
            // checkboxes, so the checkboxes and image follow every level change.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                //进度为1或20时同步勾选亮/暗，其余取消勾选，并切换对应图片
                when (progress) {
                    // Setting a checkbox here fires its listener, which calls adjust() and records
                    // history, unless the user is dragging the bar.
                    1 -> {
                        if (!cbLight.isChecked) {
                            cbLight.isChecked = true
                        }
                    }
                    20 -> {
                        if (!cbDark.isChecked) {
                            cbDark.isChecked = true
                        }
                    }
                    else -> {
                        // Leaving 1 or 20 unchecks both boxes; their listeners act only when
                        // isChecked is true, so unchecking records nothing.
                        if (cbDark.isChecked) {
                            cbDark.isChecked = false
                        }
                        if (cbLight.isChecked) {
                            cbLight.isChecked = false
                        }
                    }
                }
                val resId = Utils.getApp().resources.getIdentifier("dusk${progress}", "mipmap", this@DuskPresetActivity.packageName)
                ivDuskGlasses.setImageResource(resId)
            }
        })

        //返回
        ivBack.setOnClickListener { onBackPressed() }

        //亮
        cbLight.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Light and Dark exclude each other; unchecking Dark here does nothing more,
                // because its listener ignores unchecks.
                cbDark.isChecked = false
                // Moving the bar fires onProgressChanged, which finds Light already checked and so
                // does not set it again.
                if (seekbarLight.progress != 1) {
                    seekbarLight.progress = 1
                }
                // Runs on every check, so choosing Light pushes one undo entry even if the bar did
                // not move; during a drag only the release records.
                if (!dragging) adjust()
            }
        }

        //暗
        cbDark.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                cbLight.isChecked = false
                if (seekbarLight.progress != 20) {
                    seekbarLight.progress = 20
                }
                if (!dragging) adjust()
            }
        }

        //撤销
        ivUndo.setOnClickListener {
            Timber.e("撤销列表:${undoHistory.size}")

            if (undoHistory.size > 0) {
                // Suppresses one adjust(). If the restored value is 1 or 20, a checkbox listener
                // calls adjust(), which then only rearms needSave instead of pushing history and
                // clearing redo.
                needSave = false
                // Redo keeps at most maxHistorySize entries, dropping the oldest (index 0) first.
                if (redoHistory.size >= maxHistorySize) {
                    redoHistory.removeAt(0)//超出限制删除最早的记录
                }
                redoHistory.add(seekbarLight.progress)//记录当前进度，用于重做
                // Example: undo [5,9] with the bar at 12 gives redo [12], moves the bar to 9 and
                // leaves undo [5].
                val value = undoHistory.pop()
                seekbarLight.progress = value
                // Rearmed here too, for restored values other than 1 and 20 where no adjust() ran.
                needSave = true
                lastValue = value
                mBinding.ivUndo.isEnabled = undoHistory.size > 0
                mBinding.ivRedo.isEnabled = redoHistory.size > 0
            }

            Timber.i("当前撤回:${GsonUtils.toJson(undoHistory)}")
            Timber.i("当前重做:${GsonUtils.toJson(redoHistory)}")

        }

        //重做
        ivRedo.setOnClickListener {
            Timber.e("撤销列表:${redoHistory.size}")

            if (redoHistory.size > 0) {
                // As in undo, this keeps a checkbox triggered by the restored level from recording
                // the redo as a new adjustment.
                needSave = false
                val value = redoHistory.pop()
                seekbarLight.progress = value
                needSave = true
                // Undo gets back the previous committed level, capped the same way. Example: undo
                // [5], lastValue 9, and popping 12 from redo give undo [5,9] and lastValue 12.
                if (undoHistory.size >= maxHistorySize) {
                    undoHistory.removeAt(0)//超出限制删除最早的记录
                }
                undoHistory.add(lastValue)
                lastValue = value

                mBinding.ivUndo.isEnabled = undoHistory.size > 0
                mBinding.ivRedo.isEnabled = redoHistory.size > 0
            }

            Timber.i("当前撤回:${GsonUtils.toJson(undoHistory)}")
            Timber.i("当前重做:${GsonUtils.toJson(redoHistory)}")

        }

        //保存
        btnSave.setOnClickListener {
            // With a null preset nothing is stored or posted, but the screen still closes.
            preset?.run {
                progress = seekbarLight.progress

                AmpereDatabase.getInstance().presetDao.update(this)

                // Posts the same updated Preset object, so observers of the "preset" channel
                // receive the new level.
                LiveEventBus.get<Preset>("preset").post(this)
                Toast.showToast(getString(R.string.saved))
            }
            finish()
        }
    }

    /**
     * 调节
     */
    private fun adjust() {
        // When needSave is true, pushes the previous committed level, commits the current bar
        // position and clears redo; otherwise the call only rearms the flag.
        if (needSave) {
            // Undo depth is capped at maxHistorySize (3); with [a,b,c] a new push gives [b,c,new].
            if (undoHistory.size >= maxHistorySize) {
                undoHistory.removeAt(0)//超出限制删除最早的记录
            }
            undoHistory.add(lastValue)
            // Reads the bar instead of taking a parameter, so callers must set progress before
            // calling adjust().
            lastValue = mBinding.seekbarLight.progress
            // A new adjustment makes the undone values obsolete.
            redoHistory.clear()
            mBinding.ivUndo.isEnabled = undoHistory.size > 0
            mBinding.ivRedo.isEnabled = redoHistory.size > 0
            Timber.i("当前撤回:${GsonUtils.toJson(undoHistory)}")
            Timber.i("当前重做:${GsonUtils.toJson(redoHistory)}")
        }
        // Rearmed on every call, so clearing the flag suppresses at most the next adjust().
        needSave = true
    }

}
