/*
 * Hosts two device screens for one saved device and switches between them. Both fragments are
 * built through ARouter routes with the device attached, so device must already be injected when
 * initView runs. initView adds both fragments and shows the index from the intent. On recreation,
 * onCreate shows the saved index instead, and onSaveInstanceState stores the current one. initData
 * registers a Bluetooth callback and sends an empty raw packet; an incoming command with id 6
 * shows the second fragment. Touch events go to registered listeners before normal dispatch, and
 * back presses are posted on the "onBackPress" event bus channel.
 */
package cn.ralsavo.ampere.ui.device.dusk

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.view.MotionEvent

import androidx.fragment.app.Fragment

import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.databinding.ActivityParentDuskBinding
import cn.ralsavo.mvvm.base.BaseActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FragmentUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.utils.BluetoothUtil

import timber.log.Timber

class DuskParentActivity :
    BaseActivity<ActivityParentDuskBinding, DuskViewModel>() {

    @JvmField
    @Autowired
    var device: HistoryDevice? = null

    /**
     * Position in mFragments of the visible fragment: 0 for /app/dusk, 1 for /app/dusk/v2. It is
     * kept across recreation under the "curIndex" bundle key.
     */
    private var curIndex = 0
    /**
     * The order of this list is what curIndex and the command-6 switch to index 1 rely on.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            curIndex = savedInstanceState.getInt("curIndex")
            // initView has already shown the intent's index; the saved one is shown instead.
            showCurrentFragment(curIndex)
        }
    }
    /**
     * Held for the activity's lifetime in registration order. A listener added twice is called
     * twice per event.
     */
    private val onTouchListeners = ArrayList<MyOnTouchListener>()
    /**
     * Each listener's Boolean result is ignored, and the event always continues to the normal view
     * hierarchy.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        for (listener in onTouchListeners) {
            listener.onTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    fun registerMyOnTouchListener(myOnTouchListener: MyOnTouchListener) {
        onTouchListeners.add(myOnTouchListener)
    }

    fun unregisterMyOnTouchListener(myOnTouchListener: MyOnTouchListener) {
        // Removes only the first matching registration; a listener that was never added is
        // ignored.
        onTouchListeners.remove(myOnTouchListener)
    }

    interface MyOnTouchListener {
        fun onTouch(ev: MotionEvent?): Boolean
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Posted only after the default back handling has run.
        LiveEventBus.get<Boolean>("onBackPress").post(true)
    }

    override fun ActivityParentDuskBinding.initView() {
        // Defaults to 0, the first route, when the launcher passes no index.
        curIndex = intent.getIntExtra("curIndex", 0)
        mFragments.add(ARouter.getInstance().build("/app/dusk")
            .withObject("device", device).navigation() as Fragment)
        mFragments.add(ARouter.getInstance().build("/app/dusk/v2")
            .withObject("device", device).navigation() as Fragment)
        // Adds both fragments to R.id.content in one step and makes the one at curIndex visible.
        FragmentUtils.add(
            supportFragmentManager,
            mFragments,
            R.id.content,
            curIndex
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("curIndex", curIndex)
    }

    private fun showCurrentFragment(index: Int) {
        // Updating curIndex first means the choice is what onSaveInstanceState stores. The index
        // is not range-checked here.
        curIndex = index
        FragmentUtils.showHide(index, mFragments)
    }

    override fun initData() {
        BluetoothHelper.getInstance().registerBTEventCallback(callback)
        // Sends an empty payload to the saved device's address.
        BluetoothHelper.getInstance().sendBleRawData(
            BluetoothUtil.getRemoteDevice(device?.address),
            byteArrayOf()
        )
    }

    /**
     * Kept in a field so the same instance registered in initData can be unregistered in
     * onDestroy.
     */
    var callback: BTEventCallback = object : BTEventCallback() {
        override fun onDeviceResponse(device: BluetoothDevice?, response: CommandBase?) {

        }


        override fun onDeviceCommand(device: BluetoothDevice?, cmd: CommandBase?) {
            super.onDeviceCommand(device, cmd)
            Timber.i(cmd?.id.toString())
            // Command 6 switches to the second fragment
            if (cmd?.id == 6) {
                showCurrentFragment(1)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData so the helper stops calling into a destroyed
        // activity.
        BluetoothHelper.getInstance().unregisterBTEventCallback(callback)
    }

    override fun initLiveDataObserve() {

    }

}
