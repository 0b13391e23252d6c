/*
 * Runs an equalizer and volume screen for a Bluetooth device. The band sliders and the preset list
 * both feed setEqInfo, and the volume bar feeds setVolume. When a device is connected these send
 * commands; otherwise EQ values are written into EqCacheUtil. Changes come back through
 * mBTEventCallback and mVolumeReceiver, which redraw the sliders via updateEqInfo and refill the
 * volume bar from either the phone's music stream or the device's own volume, chosen by
 * isSupportVolumeSync. mEqSeekBarAdapter is lateinit and created in initView, so it must exist
 * before initData or any callback uses it, and the callback and receiver registered in initData
 * are released in onDestroy.
 */
package cn.ralsavo.ampere.ui.device.duskv2.eq

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.view.View
import android.widget.SeekBar

import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.bluetooth.EqInfo
import cn.ralsavo.ampere.bean.bluetooth.EqPresetInfo
import cn.ralsavo.ampere.bean.bluetooth.VolumeInfo
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.databinding.ActivityDuskV2EqBinding
import cn.ralsavo.ampere.databinding.ItemEqModeBinding
import cn.ralsavo.ampere.ui.device.dusk.DuskV2ViewModel
import cn.ralsavo.ampere.util.AmpereManager
import cn.ralsavo.ampere.util.EqCacheUtil
import cn.ralsavo.mvvm.base.BaseActivity
import cn.ralsavo.mvvm.utils.addItemLine

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.interfaces.bluetooth.CommandCallback
import com.jieli.bluetooth.utils.CommandBuilder
import com.jieli.jl_bt_ota.util.JL_Log

class DuskV2EqActivity : BaseActivity<ActivityDuskV2EqBinding, DuskV2ViewModel>() {



    private val TAG = "DuskV2EqActivity"

    /**
     * Nothing in this class assigns it, so it stays false and slider moves are only sent when the
     * adapter passes true as its third argument.
     */
    private var SEND_CMD_REALTIME = false

    /**
     * Time in milliseconds of the last adjustVolume call; onVolumeChange ignores device volume
     * reports that arrive within 500 ms of it.
     */
    private var sendVolTime = 0L

    /**
     * Starts from the cached EQ so the sliders have values before the device answers; updateEqInfo
     * replaces it on every change.
     */
    private var mEqInfo: EqInfo = EqCacheUtil.getCurrentCacheEqInfo()

    lateinit var mEqSeekBarAdapter: EqSeekBarAdapter

    /**
     * Filled on the first getBluetoothHelper call and set back to null in onDestroy.
     */
    private var mBluetoothHelper: BluetoothHelper? = null

    /**
     * 是否不支持高低音调节
     */
    private val MSG_NO_SUPPORT_HIGH_AND_BASS = -13


    override fun ActivityDuskV2EqBinding.initView() {
        // The callback runs on each slider change, but with SEND_CMD_REALTIME false it only acts
        // when the third argument is true.
        mEqSeekBarAdapter = EqSeekBarAdapter(mutableListOf()) { _, eqInfo, ban ->
            if (ban || SEND_CMD_REALTIME) {
                // A slider edit is always sent as mode 6, and setEqInfo also copies the values
                // into preset 6 of the cache when offline.
                eqInfo.mode = 6
                setEqInfo(eqInfo)
            }
        }
        rvVsbs.adapter = mEqSeekBarAdapter
        // Draws the cached EQ straight away, before any device reply.
        updateEqInfo(mEqInfo)
        rvEqMode.adapter = modeAdapter
        // selectMode stores the tapped position while convert compares it with item.mode, so the
        // check mark lands on the tapped row only if each preset sits at the index equal to its
        // mode.
        modeAdapter.setOnItemClickListener { adapter, view, position ->
            modeAdapter.selectMode = position
            modeAdapter.notifyDataSetChanged()
            setEqInfo(modeAdapter.getItem(position))
        }
        rvEqMode.addItemLine(R.drawable.line)
        seekbarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only the user's moves are sent; the bar set from the phone or device sends nothing.
                if (fromUser) setVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // The listener is attached before the initial isChecked assignment, so that assignment
        // also fires it and writes the same value back; isBan reads this checkbox.
        cbEq.setOnCheckedChangeListener { buttonView, isChecked ->
            AmpereManager.isShowEq(isChecked)
        }
        cbEq.isChecked = AmpereManager.isShowEq()
        // Marks the cached mode; the rows themselves are only filled at the end of initData.
        modeAdapter.selectMode = mEqInfo.mode
    }

    override fun initData() {
        // Registered first so EQ, volume and connection events reach this screen from the start.
        getBluetoothHelper().registerBTEventCallback(mBTEventCallback)
        requestEqInfo()
        // Connected with sync uses the phone volume, connected without sync uses the device
        // volume, and disconnected calls disableEqViewIfBan(false), which enables the volume bar
        // without pushing a preset.
        if (getBluetoothHelper().isDevConnected() && getBluetoothHelper().deviceInfo!!
                .isSupportVolumeSync()
        ) {
            JL_Log.w(TAG, "device is connected before create eq ui  sync is true")
            updateVolumeUiFromPhone()
        } else if (getBluetoothHelper().isDevConnected()) {
            JL_Log.w(TAG, "device is connected before create eq ui  sync is false")
            updateVolumeUiFromDevice()
        } else {
            disableEqViewIfBan(false)
        }
        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        filter.addAction("android.media.STREAM_DEVICES_CHANGED_ACTION")
        registerReceiver(mVolumeReceiver, filter)
        // The preset order from the cache is what the click handler indexes into.
        modeAdapter.setNewInstance(EqCacheUtil.getPresetEqInfo().getEqInfos())
    }

    /**
     * When connected, the command goes out with no callback and nothing is cached; when offline,
     * the value is cached. Both paths then redraw, so the sliders show the value even if the
     * command fails.
     */
    private fun setEqInfo(eqInfo: EqInfo) {
        //判断如果可以发送命令，就直接发送命令
        if (getBluetoothHelper().isDevConnected()) {
            getBluetoothHelper().sendCommand(
                CommandBuilder.buildSetEqValueCmd(
                    eqInfo.isDynamic, eqInfo.mode.toByte(), eqInfo.value
                ), null
            )
        } else {
            //保存到本地
            if (eqInfo.mode == 6) {
                val eqPresetInfo: EqPresetInfo = EqCacheUtil.getPresetEqInfo()
                // Keeps preset 6 in the cached list in step with slider edits made while offline.
                eqPresetInfo.getEqInfos().get(6)!!.value = eqInfo.value
                EqCacheUtil.savePresetEqInfo(eqPresetInfo)
            }
            EqCacheUtil.saveEqValue(eqInfo)
        }
        updateEqInfo(eqInfo)
    }

    private fun updateEqInfo(eqInfo: EqInfo) {
        JL_Log.d(TAG, "set updateEqInfo -->$eqInfo")
        mEqInfo = eqInfo
        mEqSeekBarAdapter.updateSeekBar(eqInfo.copy())
        // Unlike isBan, this ignores cbEq, so the sliders lock whenever the device reports
        // isBanEq.
        val ban = (BluetoothHelper.getInstance().deviceInfo != null
                && BluetoothHelper.getInstance().deviceInfo!!.isBanEq)
        mEqSeekBarAdapter.setBan(ban)
    }

    private val modeAdapter =
        object : BaseQuickAdapter<EqInfo, BaseViewHolder>(R.layout.item_eq_mode) {

            var selectMode: Int = 0

            // The mode is used directly as an index into eq_mode_list, so it must be below the
            // array's length.
            fun getModeName(mode: Int): String {
                val modes = context.resources.getStringArray(R.array.eq_mode_list)
                return modes[mode]
            }

            override fun convert(holder: BaseViewHolder, item: EqInfo) {

                val binding = ItemEqModeBinding.bind(holder.itemView)
                if (selectMode == item.mode) {
                    binding.ivTips.visibility = View.VISIBLE
                } else {
                    binding.ivTips.visibility = View.GONE
                }
                binding.tvMode.text = getModeName(item.mode)
            }
        }

    private val mVolumeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            JL_Log.d(
                TAG,
                "mVolumeReceiver type=\t${
                    intent.getIntExtra(
                        "android.media.EXTRA_VOLUME_STREAM_TYPE",
                        -1
                    )
                }"
            )
            // A missing stream type extra defaults to -1 and never matches STREAM_MUSIC, so only
            // music-stream broadcasts, while connected with sync on, refresh the bar.
            if (getBluetoothHelper().isDevConnected() && intent.getIntExtra(
                    "android.media.EXTRA_VOLUME_STREAM_TYPE",
                    -1
                ) == AudioManager.STREAM_MUSIC && null != intent.action
                && getBluetoothHelper().deviceInfo!!.isSupportVolumeSync()
            ) {
                updateVolumeUiFromPhone()
            }
        }
    }

    private fun requestEqInfo() {
        // Does nothing while disconnected; the response only refreshes the volume bar from the
        // phone when sync is on, and errors are ignored.
        if (getBluetoothHelper().isDevConnected()) {
            JL_Log.d("sen", "requestEqInfo")
            getBluetoothHelper().getSysPublicInfo(
                6160,
                object : CommandCallback {
                    override fun onCommandResponse(commandBase: CommandBase) {
                        if (getBluetoothHelper().isDevConnected() && getBluetoothHelper().deviceInfo!!
                                .isSupportVolumeSync()
                        ) {
                            updateVolumeUiFromPhone()
                        }
                    }

                    override fun onErrCode(error: BaseError) {}
                })
        }
    }

    /**
     * Fetched lazily, and fetched again after onDestroy clears it.
     */
    private fun getBluetoothHelper(): BluetoothHelper {
        if (null == mBluetoothHelper) {
            mBluetoothHelper = BluetoothHelper.getInstance()
        }
        return mBluetoothHelper!!
    }

    private fun resetHighAndBassRotateView() {
    }

    /**
     * 拖动设备音量控件，设置音量到设备或者手机
     */
    private fun setVolume(value: Int) {
        // With sync on, the value goes to the phone's music stream and the resulting system
        // broadcast redraws the bar. Without sync, it goes to the device only if it differs from
        // the last known device volume, so dragging back onto 8 when the device reports 8 sends
        // nothing.
        if (!getBluetoothHelper().isDevConnected()) {
            return
        }
        if (getBluetoothHelper().deviceInfo!!.isSupportVolumeSync()) {
            val audioManager =
                getSystemService(Context.AUDIO_SERVICE) as AudioManager
            JL_Log.d(TAG, "set Phone Volume By Rotate \t")
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC, value,
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
            )
        } else if (value != getBluetoothHelper().deviceInfo!!.volume) {
            // Stamped before sending so the device's echo of this change is ignored by
            // onVolumeChange.
            sendVolTime = System.currentTimeMillis()
            getBluetoothHelper().adjustVolume(value, object : CommandCallback {
                override fun onCommandResponse(baseCommand: CommandBase) {
                    // A reply with non-zero status is handled like a transport error: a toast
                    // appears and the bar is reset to the device's value.
                    if (baseCommand.status != 0) {
                        onErrCode(null)
                    }
                }

                override fun onErrCode(baseError: BaseError?) {
                    ToastUtils.showShort(R.string.settings_failed)
                    if (getBluetoothHelper().isDevConnected()) updateVolumeUiFromDevice()
                }
            })
        }
    }


    override fun initLiveDataObserve() {

    }


    private fun updateVolumeUiFromPhone() {
        val audioManager =
            getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        JL_Log.d(TAG, "updateVolumeUiFromPhone\tcurrent=$current\tmax=$max")
        // Max is set before progress, so a value above the old max is not clamped to it.
        mBinding.seekbarVolume.max = max
        // The bar reads 0 while isBan is true, whatever the real volume.
        mBinding.seekbarVolume.progress = if (isBan()) 0 else current
    }

    private fun updateVolumeUiFromDevice() {
        JL_Log.d(TAG, "updateVolumeUiFromDevice  ")
        // Returns early when sync is on, so the phone-based value on the bar is not replaced by
        // the device's.
        if (!getBluetoothHelper().isDevConnected() || getBluetoothHelper().deviceInfo!!
                .isSupportVolumeSync()
        ) {
            JL_Log.d(TAG, "updateVolumeUiFromDevice  ")
            return
        }
        val current = getBluetoothHelper().deviceInfo!!.volume
        val max = getBluetoothHelper().deviceInfo!!.maxVol
        mBinding.seekbarVolume.max = max
        mBinding.seekbarVolume.progress = if (isBan()) 0 else current
    }

    private fun isBan(): Boolean {
        // True only when device info exists, the device reports isBanEq, and the cbEq checkbox is
        // ticked.
        return (BluetoothHelper.getInstance().deviceInfo != null
                && BluetoothHelper.getInstance().deviceInfo!!.isBanEq && mBinding.cbEq.isChecked)
    }


    private fun disableEqViewIfBan(ban: Boolean) {
        mEqSeekBarAdapter.setBan(ban)
        // The volume bar is disabled while ban is true, and a ban also forces the first cached
        // preset onto the device or cache.
        mBinding.seekbarVolume.isEnabled = !ban
        if (ban) {
            val eqInfoArrayList: List<EqInfo> = EqCacheUtil.getPresetEqInfo().getEqInfos()
            // Index 0 of the cached presets is the one applied on a ban.
            setEqInfo(eqInfoArrayList.get(0))
        }
    }

    private fun handleDeviceConnected() {
        // Both branches below call requestEqInfo; they differ only in which source fills the
        // volume bar.
        disableEqViewIfBan(isBan())
        // Sent with a null callback, so nothing here waits on its result.
        getBluetoothHelper().getSysPublicInfo(4096, null)

        if (getBluetoothHelper().isDevConnected() && !getBluetoothHelper().deviceInfo!!.isSupportVolumeSync) {
            updateVolumeUiFromDevice()
            requestEqInfo()
        } else {
            if (getBluetoothHelper().isDevConnected()) updateVolumeUiFromPhone()
            requestEqInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only unregisters if the helper was ever fetched; the receiver is unregistered
        // unconditionally, matching its registration in initData.
        if (mBluetoothHelper != null) {
            mBluetoothHelper!!.unregisterBTEventCallback(mBTEventCallback)
            mBluetoothHelper = null
        }
        unregisterReceiver(mVolumeReceiver)
    }


    private val mBTEventCallback: BTEventCallback = object : BTEventCallback() {
        override fun onEqChange(eqParam: EqInfo) {
            super.onEqChange(eqParam)
            JL_Log.d(TAG, "eq  change -->$eqParam")
            // Device EQ reports are skipped while the adapter's hasHoverView is true, and mEqInfo
            // then keeps its older value.
            if (!mEqSeekBarAdapter.hasHoverView()) {
                updateEqInfo(eqParam)
            }
        }

        override fun onConnection(device: BluetoothDevice?, status: Int) {
            super.onConnection(device, status)
            // 1: connected, 0: disconnected
            if (status == 1) {
                handleDeviceConnected()
            } else if (status == 0) {
                // A disconnect event only resets the view when no device is still connected, so
                // losing one link while another remains changes nothing.
                if (!getBluetoothHelper().isDevConnected()) {
                    resetHighAndBassRotateView()
                    disableEqViewIfBan(isBan())
                }
            }
        }

        override fun onDeviceResponse(device: BluetoothDevice?, command: CommandBase?) {}
        override fun onVolumeChange(volume: VolumeInfo) {
            super.onVolumeChange(volume)
            // Worked example: adjustVolume at 10000 ms, then a report at 10300 ms is dropped
            // because 300 is not above 500, while one at 10600 ms updates the bar.
            if (System.currentTimeMillis() - sendVolTime > 500) {
                //短期内设置的音量不再回显
                if (getBluetoothHelper().isDevConnected() && !getBluetoothHelper().deviceInfo!!
                        .isSupportVolumeSync()
                ) {
                    updateVolumeUiFromDevice()
                }
            }
        }

        // A switch of device is handled exactly like a fresh connection.
        override fun onSwitchConnectedDevice(device: BluetoothDevice?) {
            resetHighAndBassRotateView()
            handleDeviceConnected()
        }

        override fun onHighAndBassChange(high: Int, bass: Int) {
        }
    }


}
