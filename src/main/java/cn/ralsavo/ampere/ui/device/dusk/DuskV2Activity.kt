/*
 * Runs the tint screen for one device. A 1..255 slider sends its level through the view model's
 * adjustLight, the Light and Dark boxes jump it to either end, and the drive box caps it at
 * DRIVER_MODE_VALUE. Up to three presets, kept per device address in the preset table, fill a
 * section list whose header item acts as the add button; activating one moves the slider and marks
 * only that preset as checked. initData loads the presets and the last level, then registers
 * eventListener, which handles connection changes, battery reports and level reports until
 * onDestroy unregisters it. needAdjust is false while the user drags, so the box listeners do not
 * send levels or rewrite presets when the slider itself ticks the boxes.
 */
package cn.ralsavo.ampere.ui.device.dusk

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import cn.ralsavo.ampere.GraphClientBuilder
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bean.Preset
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.ampere.databinding.ActivityDuskV2Binding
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
import cn.ralsavo.mvvm.utils.clickDelay
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.command.custom.CustomCmd
import com.jieli.bluetooth.bean.command.tws.NotifyAdvInfoCmd
import me.jessyan.autosize.utils.ScreenUtils
import timber.log.Timber
import kotlin.math.ceil

class DuskV2Activity : BaseFragment<ActivityDuskV2Binding, DuskV2ViewModel>() {

    /**
     * Worked check: 229 * 20 / 255 ≈ 17.96, which the image formula rounds up to picture 18.
     */
    private val DRIVER_MODE_VALUE = 229 // 18 of 20, on this 1..255 scale

    private val LIGHT_MIN = 1
    private val LIGHT_MAX = 255

    /**
     * Set from the arguments by the generated injector and may stay null. The code here reads it
     * through ?. or only after a null check.
     */
    @Autowired(name = "device")
    @JvmField
    var device: HistoryDevice? = null

    /**
     * Set false in onStartTrackingTouch and back to true in onStopTrackingTouch. The Light and
     * Dark listeners do nothing while it is false.
     */
    var needAdjust = true
    /**
     * Built lazily in onConnection the first time this device drops, then reused and reshown.
     */
    var disconnectDialog: AlertDialog? = null
    /**
     * The key includes the user id, so each user has a separate flag. The default false means the
     * preset hint bubble is shown.
     */
    private val presetShow: Boolean
        get() = SPUtils.getInstance()
            .getBoolean("presetShow" + GraphClientBuilder.getUserId(), false)

    /**
     * Stays true until the end of initData, so slider changes made while restoring the level do
     * not pop the drive-mode bubble.
     */
    var isFirst = true

    override fun ActivityDuskV2Binding.initView() {
        // Pushes the top bar below the status bar, plus 16dp.
        val params = layoutTop.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = ScreenUtils.getStatusBarHeight() + SizeUtils.dp2px(16f)

        ivBuzzer.setOnClickListener {
            ARouter.getInstance().build("/app/dusk/buzzing")
                .withObject("device", device)
                .navigation()
        }

        ivEq.setOnClickListener {
            ARouter.getInstance().build("/app/dusk/v2/eq")
                .withObject("device", device)
                .navigation()
        }

        ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        mBinding.drawerDusk.layoutDusk2Preset.clickDelay {
            ARouter.getInstance().build("/app/dusk/v2/short/cut")
                .withObject("device", device)
                .navigation()
        }

        mBinding.drawerDusk.ivShortcut.clickDelay {
            mBinding.drawerDusk.layoutShortCut.visibility = View.VISIBLE
        }

        // The first-use hint is shifted right by a quarter of a 63dp thumb. It is hidden again by
        // the first slider change.
        if (AmpereManager.isFirstUse()) {
            mBinding.drawerDusk.bubbleLayout1.visibility = View.VISIBLE
            val bounds = mBinding.drawerDusk.seekbarLight.thumb.bounds
            val thumbWidth = SizeUtils.dp2px(63f)
            mBinding.drawerDusk.bubbleLayout1.x = mBinding.drawerDusk.bubbleLayout1.x + thumbWidth / 4

            SpanUtils.with(drawerDusk.tvMode1)
                .appendImage(R.mipmap.ic_slider)
                .appendLine(getString(R.string.changes_to_your_dusk1))
                .appendLine(getString(R.string.changes_to_your_dusk2))
                .create()
        }

        drawerDusk.seekbarLight.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // With drive on, any level at or above 229 is pulled back to 229. For example, a
                // drag to 240 resets to 229. That reset re-enters this listener with 229, which
                // passes the != check, so it does not loop.
                if (cbDrive.isChecked && progress >= DRIVER_MODE_VALUE) {

                    Timber.e("xxxxxxxxxxxxxxxxxxx:$isFirst")

                    if (seekBar != null && seekBar.progress != DRIVER_MODE_VALUE) {
                        seekBar.progress = DRIVER_MODE_VALUE
                    }

                    if (!isFirst) {
                        mBinding.drawerDusk.bubbleLayout.visibility = View.VISIBLE
                    }

                    val handler = Handler()
                    // After 30 ms the bubble is placed so its right edge sits 40dp right of the
                    // thumb centre: x = thumb centre + slider x + 40dp − bubble width.
                    handler.postDelayed({
                        if (seekBar != null) {
                            val drawable = seekBar.thumb
                            val bounds = drawable.bounds
                            val bubbleOffsetX = SizeUtils.dp2px(40f)

                            mBinding.drawerDusk.bubbleLayout.x =
                                drawable.intrinsicWidth / 2 + bounds.left + seekBar.x + bubbleOffsetX - mBinding.drawerDusk.bubbleLayout.width

                            Timber.e("xxxxxxxxxxxxxxxxxxx:${mBinding.drawerDusk.bubbleLayout.x}")
                        }
                    }, 30)

                    SpanUtils.with(drawerDusk.tvMode)
                        .appendLine("Your Dusk can’t go darker than the")
                        .appendLine(" minimum dark tint (8% light allowed)")
                        .append(" when ")
                        .append("Driving Mode")
                        .setBold()
                        .append(" is on.")
                        .create()

                } else {
                    // Below the cap, or with drive off, the drive bubble is hidden.
                    if (mBinding.drawerDusk.bubbleLayout.visibility == View.VISIBLE) {
                        mBinding.drawerDusk.bubbleLayout.visibility = View.GONE
                    }
                }

                // INVISIBLE rather than GONE keeps the hint's space in the layout.
                if (mBinding.drawerDusk.bubbleLayout1.visibility == View.VISIBLE) {
                    mBinding.drawerDusk.bubbleLayout1.visibility = View.INVISIBLE
                }

                // Keeps the boxes in step with the level: at 1 Light is ticked, at 255 Dark is
                // ticked and Light cleared, and in between both are cleared. Ticking a box runs
                // its listener, which acts only when needAdjust is true.
                if (seekBar != null && seekBar.progress == LIGHT_MIN) {
                    if (!drawerDusk.cbLight.isChecked) {
                        drawerDusk.cbLight.isChecked = true
                    }
                } else if (seekBar != null && seekBar.progress == LIGHT_MAX) {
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

                // Picks the glasses picture as ceil(progress * 20 / 255). For example, 1 → 0.08 →
                // dusk1, 128 → 10.04 → dusk11, 255 → dusk20.
                val picID = Utils.getApp().resources.getIdentifier("dusk${ceil(
                    (mBinding.drawerDusk.seekbarLight.progress * (20 / 255f)).toDouble()
                ).toInt()}", "mipmap", requireActivity().packageName
                )

                drawerDusk.ivDuskGlasses.setImageResource(picID)
                Log.d("ampere", "onProgressChanged: ${ceil(
                    (mBinding.drawerDusk.seekbarLight.progress * (20 / 255f)).toDouble()
                )}")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Mutes the box listeners so the boxes ticked during a drag do not send levels or
                // rewrite presets.
                needAdjust = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Sends the level once, at release, instead of on every tick. A checked preset no
                // longer matches, so all checks are cleared and the whole list is saved.
                mViewModel.adjustLight(device?.address, seekBar?.progress ?: 0)
                //更新数据
                presetAdapter.data.forEachIndexed { index, item ->
                    if (item.isCheck) {
                        item.isCheck = false
                        presetAdapter.notifyItemChanged(index)
                    }
                }
                if (presetAdapter.data.isNotEmpty()) {
                    AmpereDatabase.getInstance().presetDao.updateAll(ArrayList(presetAdapter.data))
                }

                needAdjust = true
            }

        })

        drawerDusk.rvPreset.setAdapter(presetAdapter)
        drawerDusk.rvPreset.setItemAnimator(null)

        // The header item is the add button; any other item toggles that preset.
        presetAdapter.setOnItemClickListener { adapter, view, position ->
            //点击的是添加按钮
            if (presetAdapter.getItem(position).isHeader) {
                //新增Preset
                val preset = Preset(false)
                // The new preset belongs to this device (empty mac if device is null) and takes
                // the current slider level. Its default name comes from the header's position:
                // after two presets the header is at 2, giving "Preset 3".
                preset.mac = device?.address ?: ""
                preset.name = "Preset ${position + 1}"
                preset.progress = drawerDusk.seekbarLight.progress

                val presetAddBinding = DialogPresetAddBinding.inflate(layoutInflater)
                val saveDialog = DialogUtils.showNormalDialog(requireContext(), presetAddBinding)
                presetAddBinding.inputEdittext.setText(preset.name)

                presetAddBinding.tvSetting.setOnClickListener {
                    val name = presetAddBinding.inputEdittext.text.toString()
                    saveDialog.dismiss()
                    preset.name = name
                    // insert returns the new row id, which becomes the id used to match presets on
                    // clicks and in the "preset" event.
                    preset.id = AmpereDatabase.getInstance().presetDao.insert(preset).toInt()
                    // Goes just before the last item, the trailing header.
                    presetAdapter.addData(presetAdapter.data.size - 1, preset)
                    Toast.showToast("New preset added")
                    //移除缺省值
                    if (presetAdapter.data.size > 3) {
                        presetAdapter.removeAt(presetAdapter.data.size - 1)
                    }
                }

                presetAddBinding.tvCancel.setOnClickListener {
                    saveDialog.dismiss()
                }

                presetAddBinding.ivClose.setOnClickListener {
                    saveDialog.dismiss()
                }

            } else {
                // Tapping an inactive preset activates it. Tapping the active one only clears its
                // flag and saves that preset, leaving the level as it is.
                val preset = presetAdapter.getItem(position)
                if (!preset.isCheck) {
                    Toast.showToast("Preset Activated!")
                    // A preset not at an end clears that end's box.
                    if (preset.progress != LIGHT_MIN) {
                        drawerDusk.cbLight.isChecked = false
                    }
                    if (preset.progress != LIGHT_MAX) {
                        drawerDusk.cbDark.isChecked = false
                    }
                    mBinding.drawerDusk.seekbarLight.progress = preset.progress
                    presetAdapter.data.forEach {
                        // Leaves exactly the tapped preset checked, matched by id, and saves every
                        // row.
                        it.isCheck = it.id == preset.id
                    }
                    presetAdapter.notifyDataSetChanged()
                    AmpereDatabase.getInstance().presetDao.updateAll(
                        ArrayList(
                            presetAdapter.data
                        )
                    )
                    mViewModel.adjustLight(device?.address, mBinding.drawerDusk.seekbarLight.progress)
                } else {
                    preset.isCheck = false
                    AmpereDatabase.getInstance().presetDao.update(preset)
                }
            }
        }

        presetAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (!presetAdapter.getItem(position).isHeader) {
                // Long press on a saved preset opens a popup with tint, rename and delete.
                // Returning true consumes the press.
                val editBinding = DialogEditPresetBinding.inflate(layoutInflater)
                val presetEditDialog = DialogUtils.showPresetDialog(editBinding, view)

                editBinding.ivClose.setOnClickListener {
                    presetEditDialog.dismiss()
                }

                editBinding.tvTint.setOnClickListener {
                    // The "preset" event observer in initLiveDataObserve applies an edited preset
                    // that arrives with the same id.
                    ARouter.getInstance().build("/app/dusk/preset")
                        .withObject("preset", presetAdapter.getItem(position))
                        .navigation()
                    presetEditDialog.dismiss()
                }

                editBinding.tvRename.setOnClickListener {
                    presetEditDialog.dismiss()

                    val reNameBinding = DialogPresetRenameBinding.inflate(layoutInflater)
                    val renameDialog = DialogUtils.showNormalDialog(requireContext(), reNameBinding)
                    // This is the adapter's own object, so renaming changes the list entry in
                    // place before it is saved and redrawn.
                    val preset = presetAdapter.getItem(position)
                    reNameBinding.inputEdittext.setText(preset.name)

                    reNameBinding.tvSetting.setOnClickListener {
                        val name = reNameBinding.inputEdittext.text.toString()
                        renameDialog.dismiss()
                        preset.name = name
                        AmpereDatabase.getInstance().presetDao.update(preset)
                        presetAdapter.notifyItemChanged(position)
                    }

                    reNameBinding.tvCancel.setOnClickListener {
                        renameDialog.dismiss()
                    }

                    reNameBinding.ivClose.setOnClickListener {
                        renameDialog.dismiss()
                    }
                }

                editBinding.tvDelete.setOnClickListener {
                    val deleteBinding = DialogPresetDeleteBinding.inflate(layoutInflater)
                    val deleteDialog = DialogUtils.showNormalDialog(requireContext(), deleteBinding)

                    deleteBinding.btnDel.setOnClickListener {
                        // Deletes by id, then removes the row at the position captured at long
                        // press.
                        AmpereDatabase.getInstance().presetDao.delete(presetAdapter.getItem(position).id)
                        presetAdapter.removeAt(position)
                        presetEditDialog.dismiss()
                        Toast.showToast("Successfully Deleted")
                        deleteDialog.dismiss()
                        // Brings the add button back. For example, three presets with no header
                        // become two presets plus a header. The isNotEmpty check keeps last() from
                        // throwing on an empty list.
                        if (presetAdapter.data.isNotEmpty() && !presetAdapter.data.last().isHeader) {
                            presetAdapter.addData(Preset(true))
                        }
                    }

                    deleteBinding.ivClose.setOnClickListener {
                        deleteDialog.dismiss()
                    }

                    deleteBinding.tvCancel.setOnClickListener {
                        deleteDialog.dismiss()
                    }

                }
            }
            true
        }

        // Set before the drive listener is attached, so restoring the saved state shows no dialog
        // or toast.
        cbDrive.isChecked = device?.isDrive ?: false

        // Light: clears Dark, sends 1 unless the slider is already there, and unchecks presets
        // whose level is not 1.
        drawerDusk.cbLight.setOnCheckedChangeListener { buttonView, isChecked ->
            if (needAdjust && isChecked) {
                //将Dark按钮置为灰色
                drawerDusk.cbDark.isChecked = false

                // Moving the slider also runs onProgressChanged, which updates the picture.
                if (drawerDusk.seekbarLight.progress != LIGHT_MIN) {
                    drawerDusk.seekbarLight.progress = LIGHT_MIN
                    mViewModel.adjustLight(device?.address, LIGHT_MIN)
                }

                //更新数据
                presetAdapter.data.forEachIndexed { index, item ->
                    if (item.isCheck && item.progress != LIGHT_MIN) {
                        item.isCheck = false
                        presetAdapter.notifyItemChanged(index)
                    }
                }
                if (presetAdapter.data.isNotEmpty()) {
                    AmpereDatabase.getInstance().presetDao.updateAll(ArrayList(presetAdapter.data))
                }
            }
        }

        // Dark mirrors Light at the other end, but the darkest level allowed depends on drive
        // mode.
        drawerDusk.cbDark.setOnCheckedChangeListener { buttonView, isChecked ->
            if (needAdjust && isChecked) {
                //将Light按钮置为灰色
                drawerDusk.cbLight.isChecked = false

                if (drawerDusk.seekbarLight.progress != LIGHT_MAX) {
                    // With drive on, Dark stops at 229 instead of 255.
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

                //更新数据
                presetAdapter.data.forEachIndexed { index, item ->
                    if (item.isCheck && item.progress != LIGHT_MAX) {
                        item.isCheck = false
                        presetAdapter.notifyItemChanged(index)
                    }
                }
                if (presetAdapter.data.isNotEmpty()) {
                    AmpereDatabase.getInstance().presetDao.updateAll(ArrayList(presetAdapter.data))
                }
            }
        }

        cbDrive.setOnCheckedChangeListener { buttonView, isChecked ->

            var dialog: AlertDialog? = null

            // The explanation dialog appears only while the stored "isShow" flag is false. Its box
            // writes that flag, so ticking it hides the dialog on later activations.
            if (isChecked && !isShow) {
                val driveModeBinding = DialogDriveModeBinding.inflate(layoutInflater)
                dialog =
                    DialogUtils.showNormalDialog(requireContext(), driveModeBinding)

                driveModeBinding.ivClose.setOnClickListener {
                    dialog?.dismiss()
                }

                driveModeBinding.cbShowAgain.isChecked = isShow

                driveModeBinding.cbShowAgain.setOnCheckedChangeListener { compoundButton, b ->
                    putShow(b)
                }

                // If the dialog is up, the activation toast waits until it is dismissed.
                dialog?.setOnDismissListener {
                    if (isChecked) {
                        Toast.showToast(getString(R.string.drive_mode_activated))
                    }
                }

            }

            if (isChecked) {
                // Turning drive on pulls a brighter-than-allowed level down to 229 and sends it.
                // Lower levels are left alone.
                if (mBinding.drawerDusk.seekbarLight.progress >= DRIVER_MODE_VALUE) {
                    mBinding.drawerDusk.seekbarLight.progress = DRIVER_MODE_VALUE
                    mViewModel.adjustLight(
                        device?.address, mBinding.drawerDusk.seekbarLight.progress
                    )
                }

                // The toast shows at once unless the dialog is showing, in which case the dismiss
                // listener shows it.
                if (dialog == null || !dialog.isShowing) {
                    Toast.showToast(getString(R.string.drive_mode_activated))
                }
                //将设备列表设置为驾驶模式
                device?.isDrive = true
            } else {
                Toast.showToast(getString(R.string.drive_mode_deactivated))
                //将设备列表设置为非驾驶模式
                device?.isDrive = false
            }
        }

        //设置设备名称
        if (device?.name?.startsWith("Dusk Lite") == true) {
            // Device names starting with "Dusk Lite" get that label; anything else, or a null
            // device, gets "Dusk".
            drawerDusk.tvDeviceName.text = "Dusk Lite"
        } else {
            drawerDusk.tvDeviceName.text = "Dusk"
        }

        if (!presetShow) {
            // The preset hint shows until the user ticks cbCheck, which stores presetShow as true
            // for this user.
            drawerDusk.bubblePresetLayout.visibility = View.VISIBLE
        } else {
            drawerDusk.bubblePresetLayout.visibility = View.GONE
        }

        SpanUtils.with(drawerDusk.tvPresetMode)
            .appendImage(R.mipmap.ic_preset_1)
            .appendLine(getString(R.string.first_time_preset))
            .setBold()
            .appendLine()
            .appendImage(R.mipmap.ic_preset_2)
            .appendLine(getString(R.string.one_light_tap))
            .appendImage(R.mipmap.ic_preset_2)
            .append(getString(R.string.long_press))
            .create()

        // The box's state is stored per user and read by presetShow the next time the view opens.
        drawerDusk.cbCheck.setOnCheckedChangeListener { compoundButton, b ->
            putPresetShow(b)
        }

    }

    /**
     * Hit test: the view's on-screen bounds widened by 10px on each side.
     */
    private fun touchEventInView(view: View?, x: Float, y: Float): Boolean {
        // Example: a view at screen (100, 200) sized 50x40 accepts x from 90 to 160 and y from 190
        // to 250. A view not yet measured has size 0, leaving a 20px square.
        if (view == null) {
            return false
        }
        val l = IntArray(2)
        view.getLocationOnScreen(l)
        val left = l[0] - 10
        val top = l[1] - 10
        val right = l[0] + view.measuredWidth + 10
        val bottom = l[1] + view.measuredHeight + 10
        return y in top.toFloat()..bottom.toFloat() && x >= left && x <= right
    }

    /**
     * Same per-user key that presetShow reads.
     */
    private fun putPresetShow(isShow: Boolean) {
        SPUtils.getInstance().put("presetShow" + GraphClientBuilder.getUserId(), isShow)
    }

    /**
     * 记录是否显示提示
     * @param isShow 是否显示
     */
    private fun putShow(isShow: Boolean) {
        // Unlike presetShow, this key holds no user id, so it is shared by all users.
        SPUtils.getInstance().put("isShow", isShow)
    }

    private val isShow: Boolean
        get() = SPUtils.getInstance().getBoolean("isShow", false)


    /**
     * Header items, made with Preset(true), use the add layout and bind nothing. Other items show
     * the preset name and its checked state.
     */
    val presetAdapter =
        object : BaseSectionQuickAdapter<Preset, BaseViewHolder>(
            R.layout.item_dusk_presets_add, R.layout.item_dusk_presets
        ) {
            override fun convertHeader(helper: BaseViewHolder, item: Preset) {
            }

            override fun convert(holder: BaseViewHolder, item: Preset) {
                val itemBinding = ItemDuskPresetsBinding.bind(holder.itemView)
                itemBinding.cbPreset.text = item.name
                Timber.e("isSelecter:${item.isCheck}")
                itemBinding.cbPreset.isChecked = item.isCheck
            }
        }

    override fun initLiveDataObserve() {
        // Replaces the preset with the matching id in the list.
        LiveEventBus.get("preset", Preset::class.java).observe(this) { newPreset ->
            //获取之前的值
            val oldPreset = presetAdapter.data.firstOrNull { it.id == newPreset.id }
            // If no preset has this id (added in the other fragment), index is -1 and it is skipped.
            val index = presetAdapter.data.indexOf(oldPreset)
            if (index < 0) return@observe
            presetAdapter.setData(index, newPreset)
            // If the replaced preset was active, its new level goes straight to the slider and the
            // device.
            if (oldPreset?.isCheck == true) {
                mBinding.drawerDusk.seekbarLight.progress = newPreset.progress
                mViewModel.adjustLight(device?.address, mBinding.drawerDusk.seekbarLight.progress)
            }
        }

        (requireActivity() as DuskParentActivity).registerMyOnTouchListener(object :
            DuskParentActivity.MyOnTouchListener {
            // Sees each touch passed to the parent activity, checking every pointer.
            override fun onTouch(ev: MotionEvent?): Boolean {
                if (ev != null) {
                    for (i in 0 until ev.pointerCount) {
                        val x = ev.getX(i)
                        val y = ev.getY(i)

                        // A touch on cbCheck, with a 10px margin, toggles it by hand and hides the
                        // preset hint 300 ms later. Returning true consumes the event.
                        if (touchEventInView(mBinding.drawerDusk.cbCheck, x, y)) {
                            mBinding.drawerDusk.cbCheck.isChecked =
                                !mBinding.drawerDusk.cbCheck.isChecked

                            Handler().postDelayed({
                                if (mBinding.drawerDusk.bubblePresetLayout.visibility == View.VISIBLE) {
                                    mBinding.drawerDusk.bubblePresetLayout.visibility = View.GONE
                                }
                            }, 300)
                            return true
                        }
                        // Any other touch hides the preset hint and the shortcut panel. The method
                        // then returns false so the touch still reaches the views.
                        if (mBinding.drawerDusk.bubblePresetLayout.visibility == View.VISIBLE) {
                            mBinding.drawerDusk.bubblePresetLayout.visibility = View.GONE
                        }
                        if (mBinding.drawerDusk.layoutShortCut.visibility == View.VISIBLE) {
                            mBinding.drawerDusk.layoutShortCut.visibility = View.GONE
                        }
                    }
                }

                return false
            }

        })

        LiveEventBus.get<Boolean>("onBackPress").observe(this) {
            // Saves the current level and the drive flag with the device, so the next open can
            // restore them.
            device?.progress = mBinding.drawerDusk.seekbarLight.progress
            device?.let { AmpereDatabase.getInstance().ampereDao.update(it) }
        }
    }

    override fun initData() {
        // A null device loads presets stored under an empty address.
        val presetList: List<Preset> =
            AmpereDatabase.getInstance().presetDao.getAll(device?.address ?: "")
        if (presetList.isNotEmpty()) {
            // An active preset overrides the level: it is set on the slider and sent to the
            // device.
            val preset = presetList.firstOrNull { it.isCheck }
            if (preset != null) {
                mBinding.drawerDusk.seekbarLight.progress = preset.progress
                mViewModel.adjustLight(
                    device?.address, mBinding.drawerDusk.seekbarLight.progress
                )
            }

            // Saved presets go first so the header added next stays last.
            presetAdapter.addData(0, presetList)
        }

        if (presetList.size < 3) {
            // Fewer than three presets means the add button is shown. For example, two presets
            // give three items.
            presetAdapter.addData(Preset(true))
        }

        // Without an active preset, a slider still at the minimum takes the last saved device level.
        if (presetList.none { it.isCheck } && mBinding.drawerDusk.seekbarLight.progress == LIGHT_MIN) {
            // With no device the level stays at 1.
            mBinding.drawerDusk.seekbarLight.progress = device?.progress ?: LIGHT_MIN
        }

        // From here on, reaching the drive cap shows the drive bubble.
        isFirst = false

        // Paired with the unregister in onDestroy.
        BluetoothHelper.getInstance().registerBTEventCallback(eventListener)

        // Same picture formula as onProgressChanged, run once for the restored level.
        val picID = Utils.getApp().resources.getIdentifier("dusk${ceil(
            (mBinding.drawerDusk.seekbarLight.progress * (20 / 255f)).toDouble()
        ).toInt()}", "mipmap", requireActivity().packageName
        )
        mBinding.drawerDusk.ivDuskGlasses.setImageResource(picID)

        // Ticking a box here runs its listener with needAdjust true. At 1 nothing is sent, but
        // presets not at 1 get unchecked and the list is saved.
        if (mBinding.drawerDusk.seekbarLight.progress == LIGHT_MIN) {
            if (!mBinding.drawerDusk.cbLight.isChecked) {
                mBinding.drawerDusk.cbLight.isChecked = true
            }
        }

        if (mBinding.drawerDusk.seekbarLight.progress == LIGHT_MAX) {
            if (!mBinding.drawerDusk.cbDark.isChecked) {
                mBinding.drawerDusk.cbDark.isChecked = true
            }
        }
    }

    var eventListener: BTEventCallback = object : BTEventCallback() {
        // Reacts only to the numeric status codes below. Nothing else is kept between calls.
        override fun onConnection(device: BluetoothDevice?, status: Int) {
            super.onConnection(device, status)
            // On status 3 the disconnect dialog closes and a loading dialog opens, whatever the
            // device.
            if (status == 3) {
                disconnectDialog?.dismiss()
                DialogUtils.showLoading(requireContext())
            } else {
                // On status 0 or 2 for this screen's device address, the dialog is built once and
                // reshown if hidden. Its action opens the reconnect screen with the name, nick
                // name and address.
                if (this@DuskV2Activity.device?.address == device?.address && (status == 0 || status == 2)) {
                    if (disconnectDialog == null) {
                        if (this@DuskV2Activity.device != null) {
                            disconnectDialog =
                                DialogUtils.showDisconnectDialog(
                                    this@DuskV2Activity.device!!,
                                    requireContext()
                                ) {
                                    ARouter.getInstance().build("/app/device/reconnect")
                                        .withString("deviceName", this@DuskV2Activity.device?.name)
                                        .withString(
                                            "deviceNickName", this@DuskV2Activity.device?.nickName
                                        )
                                        .withString(
                                            "deviceAddress",
                                            this@DuskV2Activity.device?.address
                                        )
                                        .navigation()
                                }
                        }
                    }
                    if (disconnectDialog != null && !disconnectDialog!!.isShowing) {
                        disconnectDialog?.show()
                    }
                }
            }

            Timber.e("连接状态变化 address ${this@DuskV2Activity.device?.address} status:$status")
        }

        override fun onDeviceResponse(device: BluetoothDevice?, response: CommandBase?) {

        }

        override fun onDeviceCommand(device: BluetoothDevice?, cmd: CommandBase?) {
            super.onDeviceCommand(device, cmd)
            Timber.e("接收指令$cmd")
            // Only command ids 0xc2 and 0x04 are handled; others are just logged.
            when (cmd?.id) {
                0xc2 -> {
                    //蓝牙广播盒信息
                    if (BluetoothAdapter.checkBluetoothAddress(device?.address) && this@DuskV2Activity.device?.address == device?.address) {
                        //处理命令
                        val command = cmd as NotifyAdvInfoCmd
                        val param = command.param
                        if (this@DuskV2Activity.device != null && param != null) {
                            val isCharging =
                                param.isLeftCharging || param.isRightCharging || param.isDeviceCharging
                            var value = 0
                            // Takes the first nonzero of left, right, then the charging case,
                            // capped at 100. For example, left 0 and right 130 gives 100.
                            if (param.leftDeviceQuantity > 0) {
                                value = param.leftDeviceQuantity
                            } else if (param.rightDeviceQuantity > 0) {
                                value = param.rightDeviceQuantity
                            } else {
                                value = param.chargingBinQuantity
                            }
                            if (value > 100) value = 100

                            mBinding.progressBattery.progress = value
                            // Any of the three charging flags marks the battery as charging.
                            mBinding.progressBattery.isCharging = isCharging
                        }
                    }
                }

                0x04 -> {
                    val customCmd = cmd as CustomCmd
                    val params = customCmd.param
                    val paramsData = params.data
                    // Byte 1 holds the level. & 0xFF reads it unsigned, so byte -27 becomes 229.
                    // Setting progress runs onProgressChanged, which updates the picture, the
                    // boxes and the drive cap.
                    if (paramsData.size > 1) {
                        Timber.i("当前亮度[ ${paramsData[1].toInt() and 0xFF} ]")
                        mBinding.drawerDusk.seekbarLight.progress = (paramsData[1].toInt()) and 0xFF
                    }
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Refreshed on every start, so a change made on the EQ screen shows when the user returns.
        mBinding.ivEq.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (AmpereManager.isShowEq()) R.mipmap.ic_eq_checked else R.mipmap.ic_eq
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the device callbacks that initData registered.
        BluetoothHelper.getInstance().unregisterBTEventCallback(eventListener)
    }

}
