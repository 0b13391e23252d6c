/*
 * Drives the control screen for one shower device: a battery bar, a temperature panel, and two
 * groups of check boxes for LED mode and color. Each group acts like a radio group that can also
 * be cleared. Device reports arrive through a BTShowerNotifyListener set in initData; its
 * callbacks update views on the UI thread and record the current mode in modelType. User taps go
 * the other way, to the view model's setLedMode and setColor, and modelType decides whether one
 * color or three are sent. Connection changes reach eventListener, which shows a reconnect dialog.
 * onDestroy removes that callback and stops the temperature blink timer.
 */
package cn.ralsavo.ampere.ui.device.shower

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import cn.ralsavo.ampere.GraphClientBuilder
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BTShowerNotifyListener
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import cn.ralsavo.ampere.bluetooth.cmd.DeviceVersion
import cn.ralsavo.ampere.bluetooth.cmd.LedMode
import cn.ralsavo.ampere.bluetooth.cmd.PowerCharge
import cn.ralsavo.ampere.bluetooth.cmd.PowerMonitor
import cn.ralsavo.ampere.bluetooth.cmd.ShowerLight
import cn.ralsavo.ampere.bluetooth.cmd.TemperatureMonitor
import cn.ralsavo.ampere.bluetooth.cmd.WaterSaveMode
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.ampere.databinding.ActivityShowerBinding
import cn.ralsavo.ampere.service.MonitorJob
import cn.ralsavo.ampere.ui.device.shower.led.ShowerLedLightActivity
import cn.ralsavo.ampere.util.AmpereManager
import cn.ralsavo.ampere.util.DialogUtils
import cn.ralsavo.mvvm.base.BaseActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jieli.bluetooth.bean.base.CommandBase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import me.jessyan.autosize.utils.ScreenUtils

import timber.log.Timber

class ShowerActivity : BaseActivity<ActivityShowerBinding, ShowerViewModel>() {
    @JvmField
    var device: HistoryDevice? = null


    /**
     * Lowers the top bar below the status bar by the status-bar height plus 16 dp. It then wires
     * the clicks and both check-box groups and builds the drawer title. An empty userName gives
     * "My\nShower Power", and a userName of "A" gives "A`s\nShower Power".
     */
    override fun ActivityShowerBinding.initView() {
        (layoutTop.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight() + SizeUtils.dp2px(16f)

        ivMonitor.setOnClickListener {
            // Passes the device object itself, so this route also relies on a serialization
            // service to rebuild it.
            ARouter.getInstance().build("/app/shower/monitor").withObject("device", device)
                .navigation()
        }
        ivBack.setOnClickListener { onBackPressed() }
        setModeChangeListener()
        setColorChangeListener()
        drawerShower.tvDeviceName.text = (if (GraphClientBuilder.userName.isEmpty()) {
            "My"
        } else {
            GraphClientBuilder.userName + "`s"
        }) + "\nShower Power"

        // The first-use bubble shows only while the stored per-user flag is false. The flag is
        // written by the check box below.
        if (!getShowerShow()) {
            drawerShower.bubbleShowerLayout.visibility = View.VISIBLE
        } else {
            drawerShower.bubbleShowerLayout.visibility = View.GONE
        }
        // Holds the short tip text. onDeviceVersion replaces it with a longer one that also covers
        // colors.
        SpanUtils.with(drawerShower.tvShowerMode)
            .appendImage(R.mipmap.ic_preset_1)
            .appendLine(
                getString(R.string.first_time_preset)
            )
            .setBold()
            .appendLine()
            .appendImage(R.mipmap.ic_preset_2)
            .appendLine(
                "One light tap on mode to activate them"
            )
            .appendImage(R.mipmap.ic_preset_2)
            .appendLine(
                "Tap again to deactivate a mode"
            )
            .create()

        // Also fires when dispatchTouchEvent toggles the box, because setting isChecked triggers
        // this listener.
        drawerShower.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            putShowerShow(isChecked)
        }
    }

    /**
     * Hit test in screen coordinates. The 10 px widens only the left and top edges: for a view at
     * (100, 200) sized 40 by 40, l = 90, t = 190, r = 140 and b = 240. So x must lie in 90..140
     * and y in 190..240.
     */
    private fun touchEventInView(v: View?, x: Float, y: Float): Boolean {
        if (v == null) return false
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // b and r add back the 10 subtracted here, so the right and bottom bounds equal the view's
        // real edges.
        val l = location[0] - 10
        val t = location[1] - 10
        val b = t + v.measuredHeight + 10
        val r = l + v.measuredWidth + 10
        return y >= t && y <= b && x >= l && x <= r
    }

    /**
     * Checked for every pointer before normal dispatch. A touch on the check box is consumed, so
     * the box's own click never runs; its release toggles the box here. Any other touch hides the
     * bubble and is then dispatched as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.run {
            // Every pointer is tested in turn. The first one on the check box ends dispatch, and
            // any earlier pointer has already hidden the bubble.
            for (i in 0 until this.pointerCount) {
                val x: Float = this.getX(i)
                val y: Float = this.getY(i)
                if (touchEventInView(mBinding.drawerShower.cbCheck, x, y)) {
                    // Toggles only on ACTION_UP, so the down and move events of one tap flip the
                    // box once.
                    if (this.actionMasked == MotionEvent.ACTION_UP) mBinding.drawerShower.cbCheck.isChecked =
                        !mBinding.drawerShower.cbCheck.isChecked
                    // Hides the bubble 300 ms after each event on the box, so a tap's new check state
                    // can be seen first.
                    Handler().postDelayed({
                        if (mBinding.drawerShower.bubbleShowerLayout.visibility == View.VISIBLE) {
                            mBinding.drawerShower.bubbleShowerLayout.visibility = View.GONE
                        }
                    }, 300)
                    // Returning true without calling super keeps the whole event from the view
                    // hierarchy.
                    return true
                }
                if (mBinding.drawerShower.bubbleShowerLayout.visibility == View.VISIBLE) {
                    mBinding.drawerShower.bubbleShowerLayout.visibility = View.GONE
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * A "connecting" event swaps the disconnect dialog for the loading dialog. A "connected" event
     * only dismisses the disconnect dialog; the loading dialog is not closed here.
     */
    override fun initLiveDataObserve() {
        LiveEventBus.get<Boolean>("connecting").observe(this) {
            disconnectDialog?.dismiss()
            DialogUtils.showLoading(this)
        }
        LiveEventBus.get<Boolean>("connected").observe(this) {
            disconnectDialog?.dismiss()
        }
    }

    val listener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            return super.onDoubleTap(e)
        }
    }
    /**
     * Built lazily on the first status 0 or 2 for this device and then reused, so repeated drops
     * show the same dialog instead of stacking new ones.
     */
    var disconnectDialog: AlertDialog? = null
    /**
     * Registered with BluetoothHelper2 in initData and removed in onDestroy, and also unregistered
     * from BluetoothHelper there.
     */
    var eventListener = object : BTEventCallback() {
        override fun onConnection(bluetoothDevice: BluetoothDevice?, status: Int) {
            super.onConnection(bluetoothDevice, status)
            // Status 3 is handled for any device, before the address check, and shows the loading
            // dialog.
            if (status == 3) {
                disconnectDialog?.dismiss()
                DialogUtils.showLoading(this@ShowerActivity)
            } else if (device?.address == bluetoothDevice?.address) {
                when (status) {
                    0 -> {
                        if (disconnectDialog == null) {
                            device?.let {
                                // The dialog's action opens the reconnect route with this device's
                                // name, nickname and address as string extras.
                                disconnectDialog =
                                    DialogUtils.showDisconnectDialog(it, this@ShowerActivity) {
                                        ARouter.getInstance()
                                            .build("/app/device/reconnect")
                                            .withString("deviceName", device?.name)
                                            .withString("deviceNickName", device?.nickName)
                                            .withString("deviceAddress", device?.address)
                                            .navigation()
                                    }
                            }
                        }
                        // Calling show() on a finishing or destroyed activity's window can throw,
                        // so the dialog is shown only while the activity is alive and the dialog
                        // is not already visible.
                        if (disconnectDialog != null && !disconnectDialog!!.isShowing && !this@ShowerActivity.isDestroyed && !this@ShowerActivity.isFinishing) {
                            disconnectDialog!!.show()
                        }
                    }
                    // Handled the same way as status 0.
                    2 -> {
                        if (disconnectDialog == null) {
                            device?.let {
                                disconnectDialog =
                                    DialogUtils.showDisconnectDialog(it, this@ShowerActivity) {
                                        ARouter.getInstance()
                                            .build("/app/device/reconnect")
                                            .withString("deviceName", device?.name)
                                            .withString("deviceNickName", device?.nickName)
                                            .withString("deviceAddress", device?.address)
                                            .navigation()
                                    }
                            }
                        }
                        if (disconnectDialog != null && !disconnectDialog!!.isShowing && !this@ShowerActivity.isDestroyed && !this@ShowerActivity.isFinishing) {
                            disconnectDialog!!.show()
                        }
                    }
                }
            }
            // Logs each status change, whether or not the address matched.
            Timber.e("连接状态变化 address ${device?.address} status:$status")
        }

        override fun onDeviceResponse(bluetoothDevice: BluetoothDevice?, command: CommandBase?) {
        }
    }

    /**
     * Set to true in onLedMode just before setModeCheck, and set back to false at the end of each
     * setModeCheck call.
     */
    private var isLoadFromBleData: Boolean = true
    /**
     * Installs the notify listener and the connection callback, then asks the device for its
     * version, power, charge state, LED mode, water temperature, light and save mode.
     */
    override fun initData() {
        BluetoothHelper2.btShowerNotifyListener = object : BTShowerNotifyListener {
            override fun onLight(light: ShowerLight?) {
            }

            // modelType is updated at once on the callback's thread, and the boxes on the UI
            // thread. Checking a box that was unchecked fires the mode listener, which sends
            // setLedMode back with the same mode. Checking rb_temp this way also disables the
            // color boxes. Values outside 0..3 change nothing.
            override fun onLedMode(ledMode: LedMode?) {
                val mode = ledMode!!.mode
                modelType = mode
                runOnUiThread {
                    when (mode) {
                        0 -> {
                            mBinding.drawerShower.rbRelax.isChecked = true
                            isLoadFromBleData = true
                            setModeCheck(mBinding.drawerShower.rbRelax)
                        }
                        1 -> {
                            mBinding.drawerShower.rbParty.isChecked = true
                            isLoadFromBleData = true
                            setModeCheck(mBinding.drawerShower.rbParty)
                        }
                        2 -> {
                            mBinding.drawerShower.rbTemp.isChecked = true
                            isLoadFromBleData = true
                            setModeCheck(mBinding.drawerShower.rbTemp)
                        }
                        3 -> {
                            mBinding.drawerShower.rbStatic.isChecked = true
                            isLoadFromBleData = true
                            setModeCheck(mBinding.drawerShower.rbStatic)

                        }
                        else -> {
                        }
                    }
                }
            }

            // Caps the bar at 100: a report of 120 shows 100. Values below 100 pass through
            // unchanged.
            override fun onPowerMonitor(powerMonitor: PowerMonitor?) {
                runOnUiThread {
                    var power = powerMonitor!!.power
                    if (power > 100) {
                        power = 100
                    }
                    mBinding.progressBattery.progress = power
                }
            }

            // The reading is taken as Celsius; switchTempBg converts it to Fahrenheit for the
            // colour bands.
            override fun onTemperatureMonitor(temperatureMonitor: TemperatureMonitor?) {
                runOnUiThread {
                    val temp = temperatureMonitor!!.temperature
                    switchTempBg(temp)
                }
            }

            // Runs on the callback's thread and reads the database directly; the bar is set on the
            // UI thread. When charging starts, only the first stored monitor is used, and only if
            // its notification is on and its goal is non-zero.
            override fun onPowerCharge(powerCharge: PowerCharge?) {
                // The shared charge flag is set on the callback's thread before the bar is
                // updated.
                AmpereManager.isDeviceCharge = powerCharge!!.isDeviceCharge()
                runOnUiThread { mBinding.progressBattery.isCharging = powerCharge.isDeviceCharge() }
                if (powerCharge.isDeviceCharge()) {
                    // With no device, the lookup uses an empty address.
                    val monitors = AmpereDatabase.instance.waterMonitorDao.getAll(device?.address ?: "")
                    monitors.run {
                        if (this.isNotEmpty()) {
                            monitors.first()?.let {
                                if (it.isUsageNotification && it.showerGoal != 0) {
                                    val intent = Intent(this@ShowerActivity, MonitorJob::class.java)

                                    it.let {
                                        // The job receives the seconds list that calNotifySecond
                                        // derives from this monitor.
                                        intent.putIntegerArrayListExtra("second",
                                            AmpereManager.calNotifySecond(it))
                                    }

                                    MonitorJob.enqueueWork(this@ShowerActivity, intent)
                                }

                            }

                        }

                    }
                }
            }

            // A version reply switches the tip to the colour-aware text and makes the colour label
            // and colour group visible.
            override fun onDeviceVersion(deviceVersion: DeviceVersion?) {
                Log.i("testtttttt", "收到版本回复更新UI")
                runOnUiThread {

                    SpanUtils.with(mBinding.drawerShower.tvShowerMode)
                        .appendImage(R.mipmap.ic_preset_1)
                        .appendLine(
                            "First time user tip"
                        )
                        .setBold()
                        .appendLine()
                        .appendImage(R.mipmap.ic_preset_2)
                        .appendLine(
                            "One light tap on any color or mode to activate them"
                        )
                        .appendImage(R.mipmap.ic_preset_2)
                        .appendLine(
                            "Tap again to deactivate a color or mode"
                        )
                        .appendImage(R.mipmap.ic_preset_2)
                        .append(
                            "Double tap custom color to start customizing"
                        )

                        .create()
                    mBinding.drawerShower.textView25.visibility = View.VISIBLE
                    mBinding.drawerShower.rgColor.visibility = View.VISIBLE


                }

            }

            override fun onWaterSaveMode(waterSaveMode: WaterSaveMode?) {

            }

        }
        BluetoothHelper2.addCallback(eventListener)

        mViewModel.getDeviceVersion()

        mViewModel.getPower()
        mViewModel.getIsCharge()
        mViewModel.getLedMode()
        mViewModel.getWaterTemperature()
        mViewModel.getLight()
        mViewModel.checkSaveMode()
    }

    /**
     * Wires the four mode boxes. Checking one re-enables and clears the colour boxes and sends the
     * mode byte (relax 0, party 1, temp 2, static 3). It then unchecks the other mode boxes.
     * Unchecking the last checked box resets the colours and sends 0x04.
     */
    private fun setModeChangeListener() {
        val boxes = arrayOf(
            (mBinding.drawerShower.rbRelax),
            (mBinding.drawerShower.rbParty),
            (mBinding.drawerShower.rbTemp),
            (mBinding.drawerShower.rbStatic)
        )
        val groups =
            arrayListOf(*boxes)
        groups.forEach {
            it.setOnCheckedChangeListener { p0, p1 ->

                if (p1) {
                    mBinding.drawerShower.rbWarm.alpha = 1f
                    mBinding.drawerShower.rbCool.alpha = 1f
                    mBinding.drawerShower.rbRandom.alpha = 1f
                    mBinding.drawerShower.rbCustom.alpha = 1f
                    mBinding.drawerShower.rbWarm.isEnabled = true
                    mBinding.drawerShower.rbCool.isEnabled = true
                    mBinding.drawerShower.rbRandom.isEnabled = true
                    mBinding.drawerShower.rbCustom.isEnabled = true
                    // Clearing the colour boxes sends no colour command, because their listener
                    // acts only on a check.
                    mBinding.drawerShower.rbWarm.isChecked = false
                    mBinding.drawerShower.rbCool.isChecked = false
                    mBinding.drawerShower.rbRandom.isChecked = false
                    mBinding.drawerShower.rbCustom.isChecked = false
                    mBinding.drawerShower.rbStatic.alpha = 1f
                    mBinding.drawerShower.rbParty.alpha = 1f
                    mBinding.drawerShower.rbRelax.alpha = 1f
                    mBinding.drawerShower.bubbleLayout1.visibility = View.INVISIBLE

                    // 0x04 stays only if the id matches none of the four boxes. It is the same
                    // value sent when every mode is cleared.
                    var i = 0x04
                    when (p0.id) {
                        R.id.rb_relax -> {
                            i = 0x00
                            modelType = 0
                        }
                        R.id.rb_party -> {
                            i = 0x01
                            modelType = 1
                        }
                        R.id.rb_temp -> {
                            i = 0x02
                            modelType = 2
                            // Runs after 100 ms and reads measured widths at that time. It centres
                            // the bubble on the third of four equal slots. For a 400 px group, px
                            // = 100 * 2 + 50 = 250, and x = 250 minus half the bubble's width.
                            mBinding.drawerShower.bubbleLayout1.postDelayed({
                                mBinding.drawerShower.bubbleLayout1.visibility = View.VISIBLE
                                val px =
                                    (mBinding.drawerShower.radioGroup.measuredWidth / 4) * 2 + (mBinding.drawerShower.radioGroup.measuredWidth / 4) / 2
                                mBinding.drawerShower.bubbleLayout1.x =
                                    (px - mBinding.drawerShower.bubbleLayout1.measuredWidth / 2).toFloat()
                            }, 100)
                            mBinding.drawerShower.rbStatic.alpha = 1f
                            mBinding.drawerShower.rbParty.alpha = 1f
                            mBinding.drawerShower.rbRelax.alpha = 1f
                            // Temp mode dims the colour boxes to half opacity and disables them,
                            // so no colour can be picked while it is active.
                            mBinding.drawerShower.rbWarm.alpha = 0.5f
                            mBinding.drawerShower.rbCool.alpha = 0.5f
                            mBinding.drawerShower.rbRandom.alpha = 0.5f
                            mBinding.drawerShower.rbCustom.alpha = 0.5f
                            mBinding.drawerShower.rbWarm.isEnabled = false
                            mBinding.drawerShower.rbCool.isEnabled = false
                            mBinding.drawerShower.rbRandom.isEnabled = false
                            mBinding.drawerShower.rbCustom.isEnabled = false
                            mBinding.drawerShower.rbWarm.isChecked = false
                            mBinding.drawerShower.rbCool.isChecked = false
                            mBinding.drawerShower.rbRandom.isChecked = false
                            mBinding.drawerShower.rbCustom.isChecked = false
                        }
                        R.id.rb_static -> {
                            i = 0x03
                            modelType = 3
                        }
                    }

                    // The command is sent before setModeCheck unchecks the others. Those unchecks
                    // reach the else branch while this box is still checked, so they send nothing.
                    mViewModel.setLedMode(i)
                    setModeCheck(p0 as CheckBox)


                } else {
                    // Acts only when all four boxes are unchecked, that is, when the user cleared
                    // the active mode.
                    if (groups.count { !it.isChecked } == groups.size) {
                        mBinding.drawerShower.bubbleLayout1.visibility = View.INVISIBLE
                        mBinding.drawerShower.rbWarm.alpha = 1f
                        mBinding.drawerShower.rbCool.alpha = 1f
                        mBinding.drawerShower.rbRandom.alpha = 1f
                        mBinding.drawerShower.rbCustom.alpha = 1f
                        mBinding.drawerShower.rbWarm.isEnabled = true
                        mBinding.drawerShower.rbCool.isEnabled = true
                        mBinding.drawerShower.rbRandom.isEnabled = true
                        mBinding.drawerShower.rbCustom.isEnabled = true
                        mBinding.drawerShower.rbWarm.isChecked = false
                        mBinding.drawerShower.rbCool.isChecked = false
                        mBinding.drawerShower.rbRandom.isChecked = false
                        mBinding.drawerShower.rbCustom.isChecked = false
                        mBinding.drawerShower.rbStatic.alpha = 1f
                        mBinding.drawerShower.rbParty.alpha = 1f
                        mBinding.drawerShower.rbRelax.alpha = 1f
                        mBinding.drawerShower.bubbleLayout1.visibility = View.INVISIBLE
                        setModeCheck(p0 as CheckBox)
                        mViewModel.setLedMode(0x04)
                    }

                }
            }
        }

    }

    /**
     * Wires the four colour boxes. Only a check sends a command; unchecking does nothing. In
     * static mode (modelType 3), cool, warm and custom send one colour three times; other modes
     * send a three-colour list. Random passes null together with the mode.
     */
    private fun setColorChangeListener() {
        val boxes = arrayOf(
            (mBinding.drawerShower.rbCool),
            (mBinding.drawerShower.rbWarm),
            (mBinding.drawerShower.rbRandom),
            (mBinding.drawerShower.rbCustom)
        )
        val groups =
            arrayListOf(*boxes)
        groups.forEach {
            it.setOnCheckedChangeListener { p0, p1 ->
                if (p1) {
                    when (p0.id) {
                        R.id.rb_cool -> {
                            if (modelType == 3) {
                                //单色

                                mViewModel.setColor(arrayListOf("#006400", "#006400", "#006400"))
                            } else {

                                mViewModel.setColor(arrayListOf("#006400", "#000064", "#006464"))
                            }
                        }


                        R.id.rb_random -> {

                            mViewModel.setColor(null, modelType)

                        }
                        R.id.rb_warm -> {
                            if (modelType == 3) {
                                mViewModel.setColor(arrayListOf("#640000", "#640000", "#640000"))
                            } else {
                                mViewModel.setColor(arrayListOf("#640000", "#646400", "#1E001E"))
                            }
                        }
                        R.id.rb_custom -> {
                            // Reads the stored selection index and custom list for this device.
                            // Static mode needs a non-null index inside the list's range.
                            val i = AmpereManager.getCurrentSelect(device!!.address)
                            val colorList =
                                AmpereManager.getCustom(device?.address ?: "")

                            if (modelType == 3) {
                                //单色
                                if (colorList != null) {
                                    mViewModel.setColor(arrayListOf(colorList[i!!.toInt()],
                                        colorList[i.toInt()],
                                        colorList[i.toInt()]))
                                } else {
                                    // With no stored custom list, static mode falls back to the
                                    // same call random uses.
                                    mViewModel.setColor(null, modelType)
                                }

                            } else {
                                // In other modes the stored list is sent as is, even when it is
                                // null.
                                mViewModel.setColor(colorList)

                            }
                            // Request code 1000 is matched in onActivityResult, which sends the
                            // colours the editor returns.
                            startActivityForResult(
                                Intent(
                                    this@ShowerActivity,
                                    ShowerLedLightActivity::class.java
                                ).putExtra("mac", device?.address),
                                1000
                            )
                        }
                    }
                    // Runs after the command. The other boxes it unchecks do not send anything,
                    // because their listener ignores unchecks.
                    setColorCheck(p0 as CheckBox)
                }
            }


        }
    }

    /**
     * Unchecks the other mode boxes when the given one is checked.
     */
    private fun setModeCheck(checkBox: CheckBox) {
        Timber.i("设置模式选中~")
        val boxes = arrayOf(
            (mBinding.drawerShower.rbRelax),
            (mBinding.drawerShower.rbParty),
            (mBinding.drawerShower.rbTemp),
            (mBinding.drawerShower.rbStatic)
        )
        val groups =
            arrayListOf(*boxes)
        groups.run {
            if (checkBox.isChecked) {
                this.filter {
                    it.id != checkBox.id
                }.forEach {
                    it.isChecked = false
                }
            }
        }
        // Reset on every call, including when the given box is unchecked and nothing else changes.
        isLoadFromBleData = false
    }

    /**
     * Unchecks the other color boxes when the given one is checked.
     */
    private fun setColorCheck(checkBox: CheckBox) {
        val boxes = arrayOf(
            (mBinding.drawerShower.rbCool),
            (mBinding.drawerShower.rbWarm),
            (mBinding.drawerShower.rbRandom),
            (mBinding.drawerShower.rbCustom)
        )
        val groups =
            arrayListOf(*boxes)
        groups.run {
            if (checkBox.isChecked) {
                this.filter {
                    it.id != checkBox.id
                }.forEach {
                    it.isChecked = false
                }
            }
        }
    }

    /**
     * Chosen on each start, so the icon reflects any change made on the monitor screen. A missing
     * device is checked with an empty address.
     */
    override fun onStart() {
        super.onStart()
        if (mViewModel.getIsWaterMonitor(device?.address ?: "")) {
            mBinding.ivMonitor.setImageResource(R.mipmap.ic_monitor)
        } else {
            mBinding.ivMonitor.setImageResource(R.mipmap.ic_monitor_water)
        }
    }

    /**
     * The last mode either picked by the user or reported by the device, starting at 0. The colour
     * listeners and onActivityResult read it to choose between one colour and three.
     */
    var modelType: Int = 0

    /**
     * The blink timer started by switchTempBg. It is disposed on each new reading and in
     * onDestroy.
     */
    var disposable: Disposable? = null

    /**
     * Converts Celsius with F = C * 1.8 + 32 and picks a panel colour from the Fahrenheit band.
     * For example, 37 °C gives 98.6 °F, which falls in 96..102. Each call first restores white
     * text, white tint and no stroke, and stops any earlier blink.
     */
    @SuppressLint("SetTextI18n")
    private fun switchTempBg(temp: Float) {
        val drawable =
            mBinding.drawerShower.linearLayoutCompat4.background as GradientDrawable
        val fTemp = (temp * 1.8f + 32)
        var white = true
        mBinding.drawerShower.tvTempf.text =
            AmpereManager.formatDouble2(fTemp.toDouble()) + "°F"
        mBinding.drawerShower.tvTemp.text = AmpereManager.formatDouble2(temp.toDouble()) + "°C"
        mBinding.drawerShower.tvTempf.setTextColor(Color.WHITE)
        mBinding.drawerShower.tvTemp.setTextColor(Color.WHITE)
        mBinding.drawerShower.ivTemperture.imageTintList = ColorStateList.valueOf(Color.WHITE)
        drawable.setStroke(0, Color.parseColor("#ffffff"));
        disposable?.dispose()
        // The ranges are closed and checked in order, so a shared boundary goes to the lower band:
        // 50.0 matches the first range. Anything above 122 °F, such as 52 °C (125.6 °F), goes to
        // else, and so does NaN.
        when (fTemp.toDouble()) {
            in Double.NEGATIVE_INFINITY..50.0 -> {
                // 紫色 #4C3189
                drawable.setColor(Color.parseColor("#4C3189"))
                mBinding.drawerShower.viewLine.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            in 50.0..70.0 -> {
                // 深藍色 #004799
                drawable.setColor(Color.parseColor("#004799"))
                mBinding.drawerShower.viewLine.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            in 70.0..86.0 -> {
                // 藍色 #56BEBF
                drawable.setColor(Color.parseColor("#56BEBF"))
                mBinding.drawerShower.viewLine.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            in 86.0..91.0 -> {
                // 緑色 #409E45
                drawable.setColor(Color.parseColor("#409E45"))
                mBinding.drawerShower.viewLine.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            in 91.0..96.0 -> {
                // 黄緑色 #6CB233
                drawable.setColor(Color.parseColor("#6CB233"))
                mBinding.drawerShower.viewLine.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            in 96.0..102.0 -> {
                // 黄色 #E5D310
                drawable.setColor(Color.parseColor("#E5D310"))
                mBinding.drawerShower.viewLine.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            in 102.0..107.0 -> {
                // 橙色 #F6A221
                drawable.setColor(Color.parseColor("#F6A221"))
                mBinding.drawerShower.viewLine.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            in 107.0..113.0 -> {
                // 橙赤色 #EA3D42
                drawable.setColor(Color.parseColor("#EA3D42"))
                mBinding.drawerShower.viewLine.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            in 113.0..122.0 -> {
                // 赤色 #E6111D
                drawable.setColor(Color.parseColor("#E6111D"))
                mBinding.drawerShower.viewLine.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            else -> {
                // Blinks once a second, starting with no delay. It alternates a white panel with a
                // red stroke and dark text against the red panel with white text. white is local
                // to this call, so each timer keeps its own phase.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .doOnSubscribe {
                        // Storing the disposable here lets the next reading or onDestroy stop the
                        // timer.
                        disposable = it
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (white) {
                            white = false
                            drawable.setColor(Color.WHITE)
                            drawable.setStroke(2, Color.parseColor("#E6111D"));
                            mBinding.drawerShower.viewLine.setBackgroundColor(Color.parseColor("#192753"))
                            mBinding.drawerShower.tvTempf.setTextColor(Color.parseColor("#192753"))
                            mBinding.drawerShower.tvTemp.setTextColor(Color.parseColor("#192753"))
                            mBinding.drawerShower.ivTemperture.imageTintList = ColorStateList.valueOf(Color.parseColor("#192753"))
                        } else {
                            white = true
                            drawable.setColor(Color.parseColor("#E6111D"))

                            drawable.setStroke(0, Color.parseColor("#ffffff"));
                            mBinding.drawerShower.viewLine.setBackgroundColor(Color.parseColor("#ffffff"))
                            mBinding.drawerShower.tvTempf.setTextColor(Color.parseColor("#ffffff"))
                            mBinding.drawerShower.tvTemp.setTextColor(Color.parseColor("#ffffff"))
                            mBinding.drawerShower.ivTemperture.imageTintList = ColorStateList.valueOf(Color.parseColor("#ffffff"))

                        }

                    }
            }
        }
    }

    private fun getShowerShow(): Boolean {
        // The key includes the user id, so each user has a separate flag. It defaults to false,
        // which shows the bubble.
        return SPUtils.getInstance().getBoolean("showerShow" + GraphClientBuilder.userId, false)
    }

    private fun putShowerShow(isShow: Boolean) {
        SPUtils.getInstance().put("showerShow" + GraphClientBuilder.userId, isShow)
    }

    override fun setStatusBarStyle() {
        super.setStatusBarStyle()
    }

    /**
     * Removes the connection callback from both helpers and stops any blink timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        BluetoothHelper.getInstance()
            .unregisterBTEventCallback(eventListener)
        BluetoothHelper2.removeCallback(eventListener)
        disposable?.dispose()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the custom-colour editor's request (1000) when it returns OK. The editor's
        // "colorList" is read, and device!! must be set.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val colorStringArrayList: ArrayList<String>? =
                data?.getStringArrayListExtra("colorList")
            val i = AmpereManager.getCurrentSelect(device!!.address)
            if (modelType == 3) {
                //单色
                colorStringArrayList?.run {
                    // Static mode sends entry i of the returned list three times and stops here.
                    // This needs a non-null index within the list.
                    mViewModel.setColor(arrayListOf(this[i!!.toInt()],
                        this[i.toInt()],
                        this[i.toInt()]))
                    return
                }
                // Reached only when the returned list is null.
                mViewModel.setColor(null, modelType)
            } else {
                // Other modes send the returned list as is, even when it is null.
                mViewModel.setColor(colorStringArrayList)

            }

        }
    }
}
