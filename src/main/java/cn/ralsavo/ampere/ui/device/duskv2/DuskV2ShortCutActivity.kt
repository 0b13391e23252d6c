/*
 * Lets the user manage brightness presets for one device and sends the checked ones to it over
 * Bluetooth. initData registers eventListener, then loads the device's presets from the database
 * sorted by progress, or seeds four defaults, and appends an add tile. initView wires the toggle,
 * the row checkboxes, the add tile and the long-press edit menu. Each edit writes the database
 * first; updateSort then reorders the adapter, and updatePreset rebuilds the device payload from
 * the database rows. The listener shows a disconnect dialog for this device and caches the
 * device's reported brightness in light, which seeds new presets.
 */
package cn.ralsavo.ampere.ui.device.duskv2

import android.app.AlertDialog
import android.bluetooth.BluetoothDevice
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.CustomPreset
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.ampere.databinding.ActivityDuskV2ShortCutBinding
import cn.ralsavo.ampere.databinding.DialogEditPresetBinding
import cn.ralsavo.ampere.databinding.DialogPresetAddBinding
import cn.ralsavo.ampere.databinding.DialogPresetDeleteBinding
import cn.ralsavo.ampere.databinding.DialogPresetRenameBinding
import cn.ralsavo.ampere.databinding.ItemDuskV2ShortCutBinding
import cn.ralsavo.ampere.ui.device.dusk.DuskV2ViewModel
import cn.ralsavo.ampere.util.AmpereManager
import cn.ralsavo.ampere.util.DialogUtils
import cn.ralsavo.ampere.util.Toast
import cn.ralsavo.mvvm.base.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.command.custom.CustomCmd
import timber.log.Timber

class DuskV2ShortCutActivity : BaseActivity<ActivityDuskV2ShortCutBinding, DuskV2ViewModel>() {

    /**
     * Exposed as a plain field so the generated ARouter injector can assign it; every lookup below
     * goes through device?.address, so a missing extra yields null or empty addresses rather than
     * a crash here.
     */
    @JvmField
    var device: HistoryDevice? = null

    /**
     * Built once, on the first matching disconnect status, then reused and reshown on later ones.
     */
    var disconnectDialog: AlertDialog? = null

    /**
     * Brightness as an unsigned byte value (0..255) once the device reports it; before that it
     * holds device.progress. It becomes the progress of a newly added preset.
     */
    var light: Int = 0;

    var eventListener: BTEventCallback = object : BTEventCallback() {
        override fun onConnection(bluetoothDevice: BluetoothDevice?, status: Int) {
            super.onConnection(bluetoothDevice, status)

            // Status 3 is handled for any device, whatever its address, while the other statuses
            // below only count for this activity's device.
            when (status) {
                3 -> {
                    disconnectDialog?.dismiss()
                    DialogUtils.showLoading(this@DuskV2ShortCutActivity)
                }
                else -> {
                    if (device?.address == bluetoothDevice?.address) {
                        if (status == 0 || status == 2) {
                            if (disconnectDialog == null) {
                                device?.apply {
                                    disconnectDialog =
                                        DialogUtils.showDisconnectDialog(this, this@DuskV2ShortCutActivity) {
                                            ARouter.getInstance().build("/app/device/reconnect")
                                                .withString("deviceName", device?.name)
                                                .withString("deviceNickName", device?.nickName)
                                                .withString("deviceAddress", device?.address)
                                                .navigation()
                                        }
                                }
                            }
                            // A null dialog gives null here, which is not equal to false, so show
                            // is skipped.
                            if (disconnectDialog?.isShowing == false) {
                                disconnectDialog?.show()
                            }
                        }
                    }
                }
            }

            Timber.e("连接状态变化 address ${device?.address} status:$status")
        }

        // Responses are ignored; only unsolicited device commands are inspected.
        override fun onDeviceResponse(bluetoothDevice: BluetoothDevice?, cmd: CommandBase?) {

        }

        override fun onDeviceCommand(bluetoothDevice: BluetoothDevice?, cmd: CommandBase?) {
            super.onDeviceCommand(bluetoothDevice, cmd)
            Timber.e("接收指令" + cmd)
            // Id 5 is only logged; id 4 updates light.
            when (cmd?.id) {
                5 -> {
                    Timber.i("获取预设模式")
                    val data = (cmd as CustomCmd).param.data
                    if (data.size > 1) {
                        Timber.i("当前预设模式 数量[ ${data[1]} ]")
                        // Guards against a short payload, e.g. a count of 3 needs at least 5 bytes
                        // before the values from index 2 are logged.
                        if (data.size >= data[1] + 2) {
                            Timber.i("当前预设值:[" + ByteUtils.bytes2HexStr(data.copyOfRange(2, data.size)) + "]")
                        }
                    }
                }
                4 -> {
                    val data = (cmd as CustomCmd).param.data
                    if (data.size > 1) {
                        // The mask reads the byte as unsigned, so a raw 0xA0 (-96 as a Kotlin
                        // Byte) becomes 160.
                        Timber.i("当前亮度[ ${data[1].toInt() and 0xFF} ]")
                        light = data[1].toInt() and 0xFF
                    }
                }
            }
        }
    }

    /**
     * Item type 1 is a preset row and type 2 the trailing add tile; convert binds only type 1, so
     * the tile's layout is shown as inflated.
     */
    var adapter: BaseMultiItemQuickAdapter<CustomPreset, BaseViewHolder> =
        object : BaseMultiItemQuickAdapter<CustomPreset, BaseViewHolder>(null) {
            init {
                addItemType(1, R.layout.item_dusk_v2_short_cut)
                addItemType(2, R.layout.item_dusk_v2_presets_add)
            }

            override fun convert(holder: BaseViewHolder, item: CustomPreset) {
                when (item.itemType) {
                    1 -> {
                        ItemDuskV2ShortCutBinding.bind(holder.itemView).run {
                            cbPreset.text = item.name
                            Timber.e("isSelecter:" + item.isCheck)
                            cbCheck.isChecked = item.isCheck
                        }
                    }
                }
            }
        }

    override fun ActivityDuskV2ShortCutBinding.initView() {
        // Persists the flag, and when it is turned off asks the view model for the default preset
        // instead of resending the checked list.
        cbMonitor.setOnCheckedChangeListener { _, isChecked ->
            AmpereManager.isShowShortCut(isChecked)
            if (isChecked) {
                rvPreset.visibility = View.VISIBLE
                tvTips.visibility = View.VISIBLE
            } else {
                rvPreset.visibility = View.GONE
                tvTips.visibility = View.GONE
            }

            if (!isChecked) {
                mViewModel.setDefaultPreset(device?.address)
            } else {
                updatePreset()
            }

        }
        // Set after the listener is attached; CompoundButton fires the listener only when the
        // state actually changes, so a stored true also triggers updatePreset here.
        cbMonitor.isChecked = AmpereManager.isShowShortCut()
        rvPreset.adapter = adapter

        adapter.addChildClickViewIds(R.id.cb_check)
        // The checkbox flips isCheck, saves the row, and resends the checked set at once.
        adapter.setOnItemChildClickListener { _, view, position ->

            var item = adapter.getItem(position)
            item.isCheck = !item.isCheck

            AmpereDatabase.getInstance().customPresetDao.update(item)

            updatePreset()

            Toast.showToast(getString(R.string.saved))
        }


        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // Only the add tile opens the dialog; the proposed name uses the tile's position, e.g.
            // a tile at position 4 suggests "Preset 5".
            if (item.itemType == 2) {
                val preset = CustomPreset(1).apply {
                    mac = device?.address ?: ""
                    name = "Preset ${position + 1}"
                    progress = light
                }

                var dialogBinding = DialogPresetAddBinding.inflate(layoutInflater)
                var dialog = DialogUtils.showNormalDialog(this@DuskV2ShortCutActivity, dialogBinding)
                dialogBinding.inputEdittext.setText(preset.name)

                dialogBinding.tvSetting.setOnClickListener {
                    val name = dialogBinding.inputEdittext.text.toString()
                    dialog.dismiss()

                    preset.name = name
                    // The database row id (a Long) is kept on the object so later update and
                    // delete calls address the same row.
                    preset.id = AmpereDatabase.getInstance().customPresetDao.insert(preset).toInt()
                    // Inserted just before the last item, which is the add tile, so the tile stays
                    // at the end.
                    adapter.addData(adapter.data.size - 1, preset)

                    Toast.showToast("New preset added")

                    // Caps the list at five presets, e.g. four presets plus the tile become six
                    // items after an insert, so the tile is dropped.
                    if (adapter.data.size > 5) {
                        adapter.removeAt(adapter.data.size - 1)
                    }
                    updateSort()
                }

                dialogBinding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                }

                dialogBinding.ivClose.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }

        adapter.setOnItemLongClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // Only preset rows open the edit menu; returning true consumes the long press so no
            // click follows.
            if (item.itemType == 1) {
                val dialogBinding = DialogEditPresetBinding.inflate(layoutInflater)
                val window = DialogUtils.showPresetDialog(dialogBinding, view)
                dialogBinding.ivClose.setOnClickListener {
                    window.dismiss()
                }
                dialogBinding.tvTint.setOnClickListener {
                    // The whole preset is passed to the edit screen; edits posted on the
                    // "customPreset" bus are merged back in initLiveDataObserve.
                    ARouter.getInstance().build("/app/dusk/v2/preset")
                        .withObject("preset", adapter.getItem(position))
                        .navigation()
                    window.dismiss()
                }

                dialogBinding.tvRename.setOnClickListener {
                    window.dismiss()
                    val dialogBinding = DialogPresetRenameBinding.inflate(layoutInflater)
                    val dialog = DialogUtils.showNormalDialog(this@DuskV2ShortCutActivity, dialogBinding)
                    dialogBinding.inputEdittext.setText(item.name)

                    dialogBinding.tvSetting.setOnClickListener {
                        val name = dialogBinding.inputEdittext.text.toString()
                        dialog.dismiss()

                        item.name = name
                        AmpereDatabase.getInstance().customPresetDao.update(item)
                        // Only the renamed row is redrawn; the name does not affect sort order or
                        // the device payload.
                        adapter.notifyItemChanged(position)
                    }

                    dialogBinding.tvCancel.setOnClickListener {
                        dialog.dismiss()
                    }

                    dialogBinding.ivClose.setOnClickListener {
                        dialog.dismiss()
                    }
                }


                // Deleting a checked preset is disabled when at most two are checked, e.g. with
                // two checked, long-pressing either one greys out Delete, so deleting can never
                // leave fewer than two checked.
                val count = adapter.data.filter { it.isCheck }.size
                if (count <= 2 && item.isCheck) {
                    dialogBinding.tvDelete.setTextColor(
                        ContextCompat.getColor(this@DuskV2ShortCutActivity, R.color.colorGray)
                    )
                }
                dialogBinding.tvDelete.isEnabled = !(count <= 2 && item.isCheck)
                dialogBinding.tvDelete.setOnClickListener {
                    val dialogBinding = DialogPresetDeleteBinding.inflate(layoutInflater)
                    val dialog = DialogUtils.showNormalDialog(this@DuskV2ShortCutActivity, dialogBinding)

                    dialogBinding.btnDel.setOnClickListener {
                        // Removes the database row first, then the adapter row at the same
                        // position, before the sort and resend.
                        AmpereDatabase.getInstance().customPresetDao.delete(adapter.getItem(position).id)
                        adapter.removeAt(position)
                        window.dismiss()
                        Toast.showToast("Successfully Deleted")
                        dialog.dismiss()
                        updateSort()
                        updatePreset()

                        // After a deletion from a full list of five presets there is no tile, so
                        // one is re-added; updateSort has already run, so the last item is the
                        // highest-progress entry.
                        if(adapter.data.isNotEmpty()){
                            if (adapter.data.last().itemType == 1) {
                                adapter.addData(CustomPreset(2).apply {
                                    progress = 1000
                                })
                            }
                        }

                    }

                    dialogBinding.ivClose.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogBinding.tvCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }
            return@setOnItemLongClickListener true
        }

        mViewModel.getLight(device?.address)

        // The stored flag decides the initial visibility, and presets are requested from the
        // device only when the shortcut list is shown.
        if (AmpereManager.isShowShortCut()) {
            rvPreset.visibility = View.VISIBLE
            tvTips.visibility = View.VISIBLE

            mViewModel.getPreset(device?.address)
        } else {
            rvPreset.visibility = View.GONE
            tvTips.visibility = View.GONE
        }
    }

    override fun initLiveDataObserve() {
        // Lifecycle-bound to the activity; the received preset replaces the adapter entry with the
        // same id, then the list is re-sorted and resent.
        LiveEventBus.get("customPreset", CustomPreset::class.java).observe(this) {
            adapter.data.find { item -> item.id == it.id }.apply {
                adapter.setData(adapter.data.indexOf(this), it)
                this?.isCheck
            }

            updateSort()
            updatePreset()

        }
    }

    override fun initData() {
        // Paired with the unregister in onDestroy so the helper drops this activity's callback.
        BluetoothHelper.getInstance().registerBTEventCallback(eventListener)

        mViewModel.getPreset(device?.address)

        var list = AmpereDatabase.getInstance().customPresetDao.getAll(device?.address ?: "")
            .sortedBy { it.progress }

        if (list.isNotEmpty()) {
            adapter.setNewInstance(list.toMutableList())
        } else {
            var newList = mutableListOf<CustomPreset>()

            // Four defaults, all checked, with progress 0, 101, 132 and 160; they are added to the
            // adapter before insertion, and the same objects then receive their database ids.
            listOf(0, 101, 132, 160).forEachIndexed { index, it ->
                val cusPreset = CustomPreset(1)
                cusPreset.mac = device?.address.toString()
                cusPreset.progress = it
                cusPreset.isCheck = true
                cusPreset.name = "Preset ${index + 1}"
                newList.add(cusPreset)
            }
            adapter.addData(newList)
            newList.forEach { it.id = AmpereDatabase.getInstance().customPresetDao.insert(it).toInt() }
        }

        // Uses the loaded list's size, which is 0 when defaults were seeded, so the tile is added
        // then as well.
        if (list.size < 5) {
            adapter.addData(CustomPreset(2).apply {
                progress = 1000
            })
        }

        light = device?.progress ?: 0;

        // light is seeded from the stored device value first, and this request lets an id-4 reply
        // replace it.
        mViewModel.getLight(device?.address)
    }

    private fun updateSort(){
        // The add tile's progress of 1000 keeps it after presets with lower progress, such as the
        // defaults and byte-range light values.
        adapter.setNewInstance(adapter.data.sortedBy { it.progress }.toMutableList())
    }

    //把已选中的预设按亮度从小到大发送到设备
    private fun updatePreset() {
        //获取到已经选择的
        var checked = AmpereDatabase.getInstance().customPresetDao.getAll(device?.address ?: "").filter { it.isCheck }
        // Built from the database rather than the adapter, so it reflects every saved change,
        // including unchecked rows not shown.
        var list = checked.sortedBy { it.progress }.map { it?.progress ?: 0 }
        // Layout is 0x05, then the count, then one byte per progress, e.g. checked 0, 101, 160
        // gives [0x05, 3, 0, 101, -96], where 160.toByte() keeps the bits 0xA0.
        var data = ByteArray(2 + list.size)
        data[0] = 0x05;
        data[1] = list.size.toByte()

        var j = 2;
        for (i in list.indices) {
            data[j++] = list[i].toByte()
        }
        mViewModel.setPreset(device?.address, data)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the helper would keep calling into a destroyed activity and its dialogs.
        BluetoothHelper.getInstance().unregisterBTEventCallback(eventListener)
    }

}
