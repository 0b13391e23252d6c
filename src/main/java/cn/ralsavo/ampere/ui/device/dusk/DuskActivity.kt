/*
 * Runs the control screen for one Dusk device. The screen has a seek bar of light levels, light
 * and dark shortcut boxes, a driving-mode switch that caps the level, up to three saved presets,
 * and a battery bar fed by Bluetooth commands. initView wires the listeners. initData then loads
 * the presets from AmpereDatabase, restores the level, registers eventListener with
 * BluetoothHelper and sends the level through DuskViewModel.adjustLight. The seek bar, the two
 * shortcut boxes and each preset's isCheck flag are kept in step by listeners that set one
 * another, and preset changes are written back through presetDao. On the "onBackPress" event the
 * current level is saved into the device row.
 */
package cn.ralsavo.ampere.ui.device.dusk

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import cn.ralsavo.ampere.GraphClientBuilder
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bean.Preset
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.ampere.databinding.ActivityDuskBinding
import cn.ralsavo.ampere.databinding.DialogDriveModeBinding
import cn.ralsavo.ampere.databinding.DialogEditPresetBinding
import cn.ralsavo.ampere.databinding.DialogPresetAddBinding
import cn.ralsavo.ampere.databinding.DialogPresetDeleteBinding
import cn.ralsavo.ampere.databinding.DialogPresetRenameBinding
import cn.ralsavo.ampere.databinding.ItemDuskPresetsBinding
import cn.ralsavo.ampere.util.AmpereManager
import cn.ralsavo.ampere.util.DialogUtils
import cn.ralsavo.ampere.util.Toast
import cn.ralsavo.mvvm.base.BaseFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.command.tws.NotifyAdvInfoCmd
import com.jieli.bluetooth.bean.parameter.NotifyAdvInfoParam
import me.jessyan.autosize.utils.ScreenUtils
import timber.log.Timber

class DuskActivity : BaseFragment<ActivityDuskBinding, DuskViewModel>() {
    @JvmField
    var device: HistoryDevice? = null

    /**
     * Built on the first disconnect status that matches this device, then reused for later ones.
     * Status 3 dismisses it.
     */
    var disconnectDialog: android.app.AlertDialog? = null

    /**
     * Highest level allowed while cbDrive is checked. onProgressChanged pulls any higher level
     * back to it, and the dark shortcut targets it instead of LIGHT_MAX when driving mode is on.
     */
    val DRIVER_MODE_VALUE: Int = 18

    /**
     * The level that ticks cbLight. initData also treats a bar still at this value as not yet
     * restored and falls back to device.progress.
     */
    val LIGHT_MIN = 1

    /**
     * The level that ticks cbDark and unticks cbLight in onProgressChanged.
     */
    val LIGHT_MAX = 20

    /**
     * Cleared between onStartTrackingTouch and onStopTrackingTouch. While it is false, the
     * shortcut boxes that onProgressChanged ticks mid-drag neither move the bar nor send levels.
     * The release handler then sends the level once.
     */
    var needAdjust = true

    /**
     * Stays true until initData has restored the level, so the driving-mode bubble is not shown
     * for that restore.
     */
    var isFirst = true

    /**
     * A section adapter in which header items (isHeader) are the "add" tile using
     * item_dusk_presets_add, and the other items are saved presets. The tile sits last while fewer
     * than three presets are listed.
     */
    val presetAdapter: BaseSectionQuickAdapter<Preset, BaseViewHolder> =
        object :
            BaseSectionQuickAdapter<Preset, BaseViewHolder>(R.layout.item_dusk_presets_add, R.layout.item_dusk_presets) {
            // The add tile has no per-item data to bind.
            override fun convertHeader(helper: BaseViewHolder, item: Preset) {
            }

            // Shows the preset's name and ticks it when isCheck marks it as the active preset.
            override fun convert(holder: BaseViewHolder, item: Preset) {
                val binding: ItemDuskPresetsBinding = ItemDuskPresetsBinding.bind(holder.itemView)
                binding.cbPreset.text = item.name
                Timber.e("isSelecter:" + item.isCheck)
                binding.cbPreset.isChecked = item.isCheck
            }
        }


    override fun ActivityDuskBinding.initView() {
        val layoutParams: ViewGroup.MarginLayoutParams = layoutTop.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin equals the status bar height plus 16dp, which keeps layoutTop below the
        // status bar.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight() + SizeUtils.dp2px(16f)
        // withObject serializes device through ARouter's SerializationService, the same way this
        // fragment receives it.
        ivBuzzer.setOnClickListener { v: View? -> ARouter.getInstance().build("/app/dusk/buzzing").withObject("device", device).navigation() }
        ivBack.setOnClickListener { v: View? -> requireActivity().onBackPressed() }
        // First-use hint. The bubble is shifted right by a quarter of 63dp using integer division.
        // For example, at 3x density 189px / 4 gives 47px.
        if (AmpereManager.isFirstUse()) {
            mBinding.drawerDusk.bubbleLayout1.visibility = View.VISIBLE
            val bounds: Rect = mBinding.drawerDusk.seekbarLight.thumb.bounds
            val bubbleWidth: Int = SizeUtils.dp2px(63f)
            mBinding.drawerDusk.bubbleLayout1.x = mBinding.drawerDusk.bubbleLayout1.x + bubbleWidth / 4
            SpanUtils.with(drawerDusk.tvMode1)
                .appendImage(R.mipmap.ic_slider)
                .appendLine("Please release your finger on the slider to")
                .appendLine(" apply tint changes to your Dusk")
                .create()
        }
        drawerDusk.seekbarLight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Driving-mode cap. Setting the progress to 18 re-enters this callback with 18,
                // which meets the condition again but skips the reset because the progress already
                // equals 18. Example: a drag to 20 is set to 18, the callback runs once more and
                // then stops.
                if (cbDrive.isChecked && progress >= DRIVER_MODE_VALUE) {
                    Timber.e("xxxxxxxxxxxxxxxxxxx:" + isFirst)
                    if (seekBar?.progress != DRIVER_MODE_VALUE) {
                        seekBar?.progress = DRIVER_MODE_VALUE
                    }
                    // Without this check, restoring a capped level in initData would pop the
                    // bubble up at startup.
                    if (!isFirst) {
                        mBinding.drawerDusk.bubbleLayout.visibility = View.VISIBLE
                    }
                    // Posted 30ms later so the thumb position is read after the progress change. x
                    // is the thumb centre (rect.left + intrinsicWidth/2) plus the seek bar's x
                    // plus 40dp, minus the bubble width, so the bubble's right edge lands 40dp
                    // right of the thumb centre.
                    val handler = Handler()
                    handler.postDelayed({
                        seekBar?.let {
                            val thumb: Drawable = it.thumb
                            val rect: Rect = thumb.bounds
                            mBinding.drawerDusk.bubbleLayout.x =
                                (thumb.intrinsicWidth / 2 + rect.left + it.x + SizeUtils.dp2px(40f) - mBinding.drawerDusk.bubbleLayout.width)
                            Timber.e("xxxxxxxxxxxxxxxxxxx:" + mBinding.drawerDusk.bubbleLayout.x)
                        }

                    }, 30)

                    SpanUtils.with(drawerDusk.tvMode)
                        .appendLine("Your Dusk can’t go darker than the")
                        .appendLine(" minimum dark tint (8% light allowed)")
                        .append(" when ")
                        .append("Driving Mode").setBold()
                        .append(" is on.")
                        .create()
                } else {
                    // Any level below the cap, or a cleared cbDrive, hides the bubble again.
                    if (mBinding.drawerDusk.bubbleLayout.visibility == View.VISIBLE) {
                        mBinding.drawerDusk.bubbleLayout.visibility = View.GONE
                    }
                }
                // The first-use hint goes away on the first change. INVISIBLE keeps its layout
                // space.
                if (mBinding.drawerDusk.bubbleLayout1.visibility == View.VISIBLE) {
                    mBinding.drawerDusk.bubbleLayout1.visibility = View.INVISIBLE
                }
                // The shortcut boxes follow the level: 1 ticks cbLight, 20 ticks cbDark and
                // unticks cbLight, and any other level unticks both. When needAdjust is true
                // (programmatic changes), ticking a box also runs its listener, which clears
                // presets at another level.
                if (seekBar?.progress == LIGHT_MIN) {
                    if (!drawerDusk.cbLight.isChecked) {
                        drawerDusk.cbLight.isChecked = true
                    }
                } else if (seekBar?.progress == LIGHT_MAX) {
                    drawerDusk.cbLight.isChecked = false
                    if (!drawerDusk.cbDark.isChecked) {
                        drawerDusk.cbDark.isChecked = true
                    }
                } else {
                    if (drawerDusk.cbDark.isChecked) {
                        drawerDusk.cbDark.isChecked = false
                    }

                    if (drawerDusk.cbLight.isChecked) {
                        drawerDusk.cbLight.isChecked = false
                    }
                }
                // The picture is looked up by name, so progress 7 loads mipmap dusk7. A name with
                // no resource gives id 0.
                val resId: Int = Utils.getApp().getResources().getIdentifier("dusk$progress", "mipmap", requireActivity().packageName)
                drawerDusk.ivDuskGlasses.setImageResource(resId)

            }

            // Stops the shortcut-box listeners from acting while the user drags.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                needAdjust = false
            }

            // Sends one adjustLight with the final level, or 0 if seekBar is null. A hand-set
            // level no longer matches any preset, so every active preset is cleared and the whole
            // list is saved. needAdjust is restored last.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mViewModel.adjustLight(device?.address, seekBar?.progress ?: 0)
                presetAdapter.data.forEachIndexed { index, preset ->
                    if (preset.isCheck) {
                        preset.isCheck = false
                        presetAdapter.notifyItemChanged(index)
                    }
                }
                if (presetAdapter.data.isNotEmpty()){
                    AmpereDatabase.getInstance().presetDao.updateAll(ArrayList(presetAdapter.data))
                }
                needAdjust = true
            }
        })
        drawerDusk.rvPreset.adapter = presetAdapter
        drawerDusk.rvPreset.itemAnimator = null
        // A tap on the add tile opens the add dialog. A tap on a saved preset toggles its
        // activation.
        presetAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (presetAdapter.getItem(position).isHeader) {
                // The default name uses position + 1. For example, a tile at position 2 (after two
                // presets) suggests "Preset 3". The preset takes the current level and the
                // device's address, or "" when device is null.
                val p: Preset = Preset(false)
                p.mac = device?.address ?: ""
                p.name = "Preset ${position + 1}"
                p.progress = drawerDusk.seekbarLight.progress
                val addBinding: DialogPresetAddBinding = DialogPresetAddBinding.inflate(layoutInflater)
                val dialog: AlertDialog = DialogUtils.showNormalDialog(requireContext(), addBinding)
                addBinding.inputEdittext.setText(p.name)
                addBinding.tvSetting.setOnClickListener { v: View? ->
                    val name: String = addBinding.inputEdittext.getText().toString()
                    dialog.dismiss()
                    p.name = name
                    // insert returns the new row id, which is narrowed to Int and used later to
                    // match presets by id.
                    p.id = AmpereDatabase.getInstance().presetDao.insert(p).toInt()
                    // The preset is inserted just before the tile. With two presets plus the tile
                    // (3 items), adding makes 4, so the tile at the end is removed, leaving
                    // exactly three presets. With one preset the list becomes 3 items and the tile
                    // stays.
                    presetAdapter.addData(presetAdapter.data.size - 1, p)
                    Toast.showToast("New preset added")
                    if (presetAdapter.data.size > 3) {
                        presetAdapter.removeAt(presetAdapter.data.size - 1)
                    }
                }
                addBinding.tvCancel.setOnClickListener { v: View? -> dialog.dismiss() }
                addBinding.ivClose.setOnClickListener { v: View? -> dialog.dismiss() }
            } else {
                val item: Preset = presetAdapter.getItem(position)

                // Activating a preset: each shortcut box is unticked unless the preset's level is
                // its level. Setting the progress then runs onProgressChanged, which may tick a
                // box again. Only the preset with this id stays checked, all presets are saved,
                // and the level is sent.
                if (!item.isCheck) {
                    Toast.showToast("Preset Activated!")
                    if (item.progress != LIGHT_MIN) {
                        drawerDusk.cbLight.isChecked = false
                    }
                    if (item.progress != LIGHT_MAX) {
                        drawerDusk.cbDark.isChecked = false
                    }
                    mBinding.drawerDusk.seekbarLight.progress = item.progress
                    presetAdapter.data.forEach {
                        it.isCheck = item.id == it.id
                    }
                    presetAdapter.notifyDataSetChanged()
                    AmpereDatabase.getInstance().presetDao.updateAll(ArrayList(presetAdapter.data))
                    mViewModel.adjustLight(device?.address, mBinding.drawerDusk.seekbarLight.progress)

                } else {
                    // Tapping the already active preset only clears its flag and saves it. The
                    // level is left unchanged.
                    item.isCheck = false
                    AmpereDatabase.getInstance().presetDao.update(item)
                }
            }
        }
        // A long press on a saved preset opens a popup with tint, rename and delete. Returning
        // true consumes the press, so no click follows.
        presetAdapter.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            if (!presetAdapter.getItem(position)!!.isHeader) {
                val editBinding: DialogEditPresetBinding = DialogEditPresetBinding.inflate(layoutInflater)
                val window: PopupWindow = DialogUtils.showPresetDialog(editBinding, view)
                editBinding.ivClose.setOnClickListener { v: View? -> window.dismiss() }
                // Opens "/app/dusk/preset" with this preset. The "preset" observer in
                // initLiveDataObserve replaces a listed preset that has the same id.
                editBinding.tvTint.setOnClickListener(View.OnClickListener { v2: View? ->
                    ARouter.getInstance().build("/app/dusk/preset").withObject("preset", presetAdapter.getItem(position))
                        .navigation()
                    window.dismiss()
                })
                editBinding.tvRename.setOnClickListener { v2: View? ->
                    window.dismiss()
                    val renameBinding: DialogPresetRenameBinding = DialogPresetRenameBinding.inflate(layoutInflater)
                    val dialog: AlertDialog = DialogUtils.showNormalDialog(requireContext(), renameBinding)
                    val item: Preset = presetAdapter.getItem(position)!!
                    renameBinding.inputEdittext.setText(item.name)
                    renameBinding.tvSetting.setOnClickListener { v: View? ->
                        val name: String = renameBinding.inputEdittext.getText().toString()
                        dialog.dismiss()
                        item.name = name
                        AmpereDatabase.getInstance().presetDao.update(item)
                        // Renaming changes the item in place, so only its row is rebound.
                        presetAdapter.notifyItemChanged(position)
                    }
                    renameBinding.tvCancel.setOnClickListener { v: View? -> dialog.dismiss() }
                    renameBinding.ivClose.setOnClickListener { v: View? -> dialog.dismiss() }
                }
                editBinding.tvDelete.setOnClickListener { v2: View? ->
                    val deleteBinding: DialogPresetDeleteBinding = DialogPresetDeleteBinding.inflate(layoutInflater)
                    val dialog: AlertDialog = DialogUtils.showNormalDialog(requireContext(), deleteBinding)
                    // Deletes the row by id and removes the item at the position captured when the
                    // popup opened. If the list is not empty and its last item is not the tile,
                    // the tile is appended. For example, deleting one of three presets leaves two
                    // presets plus the tile.
                    deleteBinding.btnDel.setOnClickListener { v: View? ->
                        AmpereDatabase.getInstance().presetDao.delete(presetAdapter.getItem(position).id)
                        presetAdapter.removeAt(position)
                        window.dismiss()
                        Toast.showToast("Successfully Deleted")
                        dialog.dismiss()
                        if (presetAdapter.data.isNotEmpty() && !presetAdapter.data[presetAdapter.data.size - 1].isHeader) {
                            presetAdapter.addData(Preset(true))
                        }
                    }
                    deleteBinding.ivClose.setOnClickListener { v: View? -> dialog.dismiss() }
                    deleteBinding.tvCancel.setOnClickListener { v: View? -> dialog.dismiss() }
                }
            }
            true
        }
        // Restored before cbDrive's listener is attached below, so restoring the state shows no
        // dialog or toast and sends no level.
        cbDrive.isChecked = device?.isDrive ?: false
        // Acts only when ticked outside a drag: it unticks cbDark, moves to LIGHT_MIN and sends it
        // unless the bar is already there, clears active presets at another level, and saves the
        // list.
        drawerDusk.cbLight.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked && needAdjust) {
                drawerDusk.cbDark.isChecked = false
                if (drawerDusk.seekbarLight.progress != LIGHT_MIN) {
                    drawerDusk.seekbarLight.progress = LIGHT_MIN
                    mViewModel.adjustLight(device?.address, LIGHT_MIN)
                }
                presetAdapter.data.forEachIndexed { index, preset ->
                    if (preset.isCheck && preset.progress != LIGHT_MIN) {
                        preset.isCheck = false
                        presetAdapter.notifyItemChanged(index)
                    }
                }
                if (presetAdapter.data.isNotEmpty()){
                    AmpereDatabase.getInstance().presetDao.updateAll(ArrayList(presetAdapter.data))
                }
            }
        }
        // The dark target depends on driving mode. For example, at level 12 it sends 18 when
        // cbDrive is checked and 20 otherwise. Active presets whose level is not LIGHT_MAX are
        // cleared and the list is saved.
        drawerDusk.cbDark.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked && needAdjust) {
                drawerDusk.cbLight.isChecked = false
                if (drawerDusk.seekbarLight.progress != LIGHT_MAX) {
                    if (cbDrive.isChecked) {
                        if (drawerDusk.seekbarLight.progress != DRIVER_MODE_VALUE) {
                            drawerDusk.seekbarLight.progress = DRIVER_MODE_VALUE
                            mViewModel.adjustLight(device?.address, DRIVER_MODE_VALUE)
                        }
                    } else {
                        drawerDusk.seekbarLight.progress = LIGHT_MAX
                        mViewModel.adjustLight(device?.address, LIGHT_MAX)
                    }
                }
                presetAdapter.data.forEachIndexed { index, preset ->
                    if (preset.isCheck && preset.progress != LIGHT_MAX) {
                        preset.isCheck = false
                        presetAdapter.notifyItemChanged(index)
                    }
                }
                if (presetAdapter.data.isNotEmpty()){
                    AmpereDatabase.getInstance().presetDao.updateAll(ArrayList(presetAdapter.data))
                }
            }
        }
        // When switched on with the "isShow" preference false, a driving-mode dialog appears, and
        // its box writes that preference. On enabling, a level at or above 18 is set to 18 and
        // sent. The activation toast shows now only if no dialog is showing; otherwise it shows
        // when the dialog is dismissed. isDrive is changed only in memory here and reaches the
        // database with the device on "onBackPress".
        cbDrive.setOnCheckedChangeListener { buttonView, isChecked ->
            var driveDialog: AlertDialog? = null
            if (isChecked && !getIsShow()) {
                val driveBinding: DialogDriveModeBinding = DialogDriveModeBinding.inflate(layoutInflater)
                driveDialog = DialogUtils.showNormalDialog(requireContext(), driveBinding)
                driveBinding.ivClose.setOnClickListener { v2: View? -> driveDialog?.dismiss() }
                // Always false at this point, because the dialog is only built when getIsShow() is
                // false.
                driveBinding.cbShowAgain.isChecked = getIsShow()
                driveBinding.cbShowAgain.setOnCheckedChangeListener { buttonView, isChecked ->
                    this@DuskActivity.putShow(isChecked)
                }
                driveDialog.setOnDismissListener(
                    DialogInterface.OnDismissListener { dialog: DialogInterface? ->
                        if (isChecked) {
                            Toast.showToast(getString(R.string.drive_mode_activated))
                        }
                    })
            }
            if (isChecked) {
                if (mBinding.drawerDusk.seekbarLight.progress >= DRIVER_MODE_VALUE) {
                    mBinding.drawerDusk.seekbarLight.progress = DRIVER_MODE_VALUE
                    mViewModel.adjustLight(device?.address, mBinding.drawerDusk.seekbarLight.progress)
                }
                if (driveDialog?.isShowing != true) {
                    Toast.showToast(getString(R.string.drive_mode_activated))
                }
                device?.isDrive = true
            } else {
                Toast.showToast(getString(R.string.drive_mode_deactivated))
                device?.isDrive = false
            }
        }

        // A null name or any name without the "Dusk Lite" prefix is shown as "Dusk".
        val name: String? = device?.name
        if (name?.startsWith("Dusk Lite") == true) {
            drawerDusk.tvDeviceName.setText("Dusk Lite")
        } else {
            drawerDusk.tvDeviceName.setText("Dusk")
        }

        // The presets hint stays visible until the per-user "presetShow" preference is true.
        // cbCheck writes that preference.
        if (!getPresetShow()) {
            drawerDusk.bubblePresetLayout.visibility = View.VISIBLE
        } else {
            drawerDusk.bubblePresetLayout.visibility = View.GONE
        }
        SpanUtils.with(drawerDusk.tvPresetMode)
            .appendImage(R.mipmap.ic_preset_1)
            .appendLine(getString(R.string.first_time_preset)).setBold()
            .appendLine()
            .appendImage(R.mipmap.ic_preset_2)
            .appendLine(getString(R.string.one_light_tap))
            .appendImage(R.mipmap.ic_preset_2)
            .append(getString(R.string.long_press))
            .create()


        drawerDusk.cbCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            putPresetShow(isChecked)
        }
    }

    override fun initLiveDataObserve() {
        // Finds the listed preset with the event's id and replaces it at the same position. If the
        // replaced preset was active, the bar moves to the new level and that level is sent. it!!
        // throws on a null payload.
        LiveEventBus.get("preset", Preset::class.java).observe(this) {
            val oldPreset: Preset? = presetAdapter.data.firstOrNull { value: Preset -> value.id == it!!.id }
            val position: Int = presetAdapter.data.indexOf(oldPreset)
            // The other fragment may not list a preset added after it opened.
            if (position < 0) return@observe
            presetAdapter.setData(position, it)
            if (oldPreset?.isCheck == true) {
                mBinding.drawerDusk.seekbarLight.progress = it!!.progress
                mViewModel.adjustLight(device?.address, mBinding.drawerDusk.seekbarLight.progress)
            }
        }
        (requireActivity() as DuskParentActivity).registerMyOnTouchListener(object : DuskParentActivity.MyOnTouchListener {
            override fun onTouch(ev: MotionEvent?): Boolean {
                if (ev != null) {
                    for (a in 0 until ev.pointerCount) {
                        val x: Float = ev.getX(a)
                        val y: Float = ev.getY(a)
                        if (touchEventInView(mBinding.drawerDusk.cbCheck, x, y)) {
                            mBinding.drawerDusk.cbCheck.isChecked = !mBinding.drawerDusk.cbCheck.isChecked
                            val handler: Handler = Handler()
                            handler.postDelayed({
                                if (mBinding.drawerDusk.bubblePresetLayout.visibility == View.VISIBLE) {
                                    mBinding.drawerDusk.bubblePresetLayout.visibility = View.GONE
                                }
                            }, 300)
                            return true
                        } else {
                            if (mBinding.drawerDusk.bubblePresetLayout.visibility == View.VISIBLE) {
                                mBinding.drawerDusk.bubblePresetLayout.visibility = View.GONE
                            }
                        }
                    }
                }
                return false
            }
        })
        // Saves the current level into the in-memory device and updates its database row, together
        // with any isDrive change.
        LiveEventBus.get<Boolean>("onBackPress").observe(this) {
            device?.progress = mBinding.drawerDusk.seekbarLight.progress
            device?.let { AmpereDatabase.getInstance().ampereDao.update(it) }
        }
    }

    override fun initData() {
        // Loads the presets saved under this device's address.
        val list: List<Preset> = AmpereDatabase.getInstance().presetDao.getAll(device?.address ?: "")
        if (list.isNotEmpty()) {
            // An active preset decides the starting level. Its progress is set before the adapter
            // is filled.
            val currentPreset: Preset? = list.firstOrNull { it.isCheck }
            if (currentPreset != null) {
                mBinding.drawerDusk.seekbarLight.progress = currentPreset.progress
            }
            presetAdapter.addData(0, list)
        }
        // The add tile is appended while fewer than three presets exist. For example, two presets
        // give [P1, P2, tile] and three presets give no tile.
        if (list.size < 3) {
            presetAdapter.addData(Preset(true))
        }
        // The device's stored level is used only if the bar is still at LIGHT_MIN, meaning no
        // active preset moved it or the preset's level was 1. If device is null, the level stays
        // at LIGHT_MIN.
        if (mBinding.drawerDusk.seekbarLight.progress == LIGHT_MIN) {
            mBinding.drawerDusk.seekbarLight.progress = device?.progress ?: LIGHT_MIN
        }
        // Cleared after the level is restored, so later caps show the driving-mode bubble.
        isFirst = false
        // Registered here and removed in onDestroy.
        BluetoothHelper.getInstance().registerBTEventCallback(eventListener)
        val resId: Int = Utils.getApp().getResources()
            .getIdentifier("dusk${mBinding.drawerDusk.seekbarLight.progress}", "mipmap", requireContext().packageName)
        mBinding.drawerDusk.ivDuskGlasses.setImageResource(resId)

        // Ticks the shortcut box that matches the restored level. Its listener runs because
        // needAdjust is true.
        if (mBinding.drawerDusk.seekbarLight.progress == LIGHT_MIN && !mBinding.drawerDusk.cbLight.isChecked) {
            mBinding.drawerDusk.cbLight.isChecked = true
        }
        if (mBinding.drawerDusk.seekbarLight.progress == LIGHT_MAX && !mBinding.drawerDusk.cbDark.isChecked) {
            mBinding.drawerDusk.cbDark.isChecked = true
        }
        // Sends the restored level once so the device matches the screen.
        mViewModel.adjustLight(device?.address, mBinding.drawerDusk.seekbarLight.progress)
    }

    // Whether the point lies within the view's on-screen bounds, widened by 10px on each side.
    private fun touchEventInView(view: View?, x: Float, y: Float): Boolean {
        if (view == null) return false

        val loc: IntArray = intArrayOf(0, 0)
        // Uses the measured size. Example: a 40x40 view at screen position (100, 200) accepts x
        // from 90 to 150 and y from 190 to 250.
        view.getLocationOnScreen(loc)
        val left: Int = loc[0] - 10
        val top: Int = loc[1] - 10
        val right: Int = loc[0] + view.measuredWidth + 10
        val bottom: Int = loc[1] + view.measuredHeight + 10

        return (y >= top && y <= bottom && x >= left && x <= right)
    }

    /**
     * Status 3 dismisses the disconnect dialog and shows loading. Status 0 or 2 for this device's
     * address builds the dialog once and shows it again whenever it is hidden; its action opens
     * the reconnect screen with the name, nickname and address. Other statuses and other devices
     * are only logged.
     */
    var eventListener: BTEventCallback = object : BTEventCallback() {
        override fun onConnection(bluetoothDevice: BluetoothDevice?, status: Int) {
            super.onConnection(bluetoothDevice, status)
            if (status == 3) {
                disconnectDialog?.dismiss()
                DialogUtils.showLoading(requireContext())
            } else {
                if (device?.address == bluetoothDevice?.address && (status == 0 ||
                            status == 2)) {
                    if (disconnectDialog == null) {
                        disconnectDialog = device?.let {
                            DialogUtils.showDisconnectDialog(it, requireContext()) {
                                val d = device
                                ARouter.getInstance()
                                    .build("/app/device/reconnect")
                                    .withString("deviceName", d?.name)
                                    .withString("deviceNickName", d?.nickName)
                                    .withString("deviceAddress", d?.address)
                                    .navigation()
                            }
                        }
                    }
                    if (disconnectDialog != null && !disconnectDialog!!.isShowing) {
                        disconnectDialog!!.show()
                    }
                }
            }
            Timber.e("连接状态变化 address ${device?.address} status:$status")
        }

        override fun onDeviceCommand(device: BluetoothDevice?, cmd: CommandBase?) {
            super.onDeviceCommand(device, cmd)
            Timber.e("接收指令")
            // Command id 194 from this device's valid address is read as NotifyAdvInfoCmd. It
            // counts as charging if the left, right or device flag is set. The level is the left
            // quantity if above 0, else the right if above 0, else the charging bin, capped at
            // 100. Example: left 0, right 65 gives 65; left 0, right 0, bin 120 gives 100.
            if (cmd?.id == 194) {
                if (BluetoothAdapter.checkBluetoothAddress(device?.address)) {
                    // The parameter named device shadows the field, so the field is reached
                    // through this@DuskActivity.
                    if (this@DuskActivity.device?.address == device?.address) {
                        // 属于设备
                        val advInfo: NotifyAdvInfoParam? = (cmd as NotifyAdvInfoCmd).getParam()
                        if (this@DuskActivity.device != null) {
                            if (advInfo != null) {
                                val isCharging: Boolean =
                                    advInfo?.isLeftCharging == true || advInfo?.isRightCharging == true || advInfo?.isDeviceCharging == true
                                val batteryLevel: Int = if (advInfo.leftDeviceQuantity > 0) advInfo.leftDeviceQuantity else if (advInfo.rightDeviceQuantity > 0) advInfo.rightDeviceQuantity else advInfo.chargingBinQuantity
                                mBinding.progressBattery.setProgress(if (batteryLevel > 100) 100 else batteryLevel)
                                mBinding.progressBattery.setCharging(isCharging)
                            }

                        }
                    }
                }

            }
        }

        override fun onDeviceResponse(device: BluetoothDevice?, cmd: CommandBase?) {
        }
    }

    /**
     * Removes the callback registered in initData so Bluetooth events stop reaching this
     * fragment's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        BluetoothHelper.getInstance().unregisterBTEventCallback(eventListener)
    }

    /**
     * The preference key includes the user id, so each user sees the presets hint once. The
     * default is false, which shows the hint.
     */
    private fun getPresetShow(): Boolean {
        return SPUtils.getInstance().getBoolean("presetShow" + GraphClientBuilder.getUserId(), false)
    }

    private fun putPresetShow(isShow: Boolean) {
        SPUtils.getInstance().put("presetShow" + GraphClientBuilder.getUserId(), isShow)
    }

    /**
     * A single key shared by all users. When true, enabling driving mode skips the dialog.
     */
    private fun getIsShow(): Boolean {
        return SPUtils.getInstance().getBoolean("isShow", false)
    }

    private fun putShow(isShow: Boolean) {
        SPUtils.getInstance().put("isShow", isShow)
    }
}
