/*
 * Drives a screen that makes a paired Bluetooth device ring and shows the progress. initData
 * starts a spinner and sends a search command to the stored device; a matching success reply
 * starts a local alarm ring and a coroutine that fills btnProgress for about sixteen seconds. The
 * shared isPlayingSound flag ends that loop, and it is cleared by stopPlaySound (button or onStop)
 * or by failures. Every end path lands on deviceNotFound, whose clickable text calls playSound
 * again.
 */
package cn.ralsavo.ampere.ui.device.dusk.buzzie

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.bluetooth.bluetooth.RingHandler
import cn.ralsavo.ampere.databinding.ActivityDuskBuzzingBinding
import cn.ralsavo.mvvm.base.BaseActivity

import com.blankj.utilcode.util.SpanUtils
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.command.search_dev.SearchDevCmd
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback
import com.jieli.bluetooth.utils.BluetoothUtil
import com.jieli.bluetooth.utils.CommandBuilder

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class DuskBuzzingActivity : BaseActivity<ActivityDuskBuzzingBinding, DuskBuzzingViewModel>() {

    /**
     * Set from the "device" intent extra by the ARouter injector; it stays null without a
     * SerializationService, and then every reply is ignored because the address check fails.
     */
    @JvmField
    var device: HistoryDevice? = null
    /**
     * Shared by the progress loop, both command callbacks and stopPlaySound; clearing it makes the
     * loop exit on its next check.
     */
    private var isPlayingSound = false

    /**
     * Seconds: passed to both search commands, turned into 15000 ms for the local ring, and
     * bounding the progress loop to counts 0 through 15.
     */
    private val PLAY_RING_TIMEOUT = 15
    private val mRingHandler = RingHandler.getInstance()

    // Ring status changes are not handled on this screen
    private val mOnRingStatusListener =
        RingHandler.OnRingStatusListener { _: Boolean ->

        }


    override fun ActivityDuskBuzzingBinding.initView() {
        btnProgress.setOnClickListener { stopPlaySound() }
        ivBack.setOnClickListener { onBackPressed() }
    }

    override fun initData() {
        mRingHandler.registerOnRingStatusListener(mOnRingStatusListener)

        showLoading()
        playSound()
        isPlayingSound = mRingHandler.isPlayAlarmRing
    }

    private fun showLoading() {
        // One full turn every 800 ms, repeating endlessly at constant speed; the spinner is taken
        // off screen by hiding ivLoading.
        val animator =
            ObjectAnimator.ofFloat(mBinding.ivLoading, "rotation", 0f, 360f).setDuration(800)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.start()

    }

    private fun playSound() {
        mBinding.btnProgress.visibility = View.GONE
        mBinding.ivLoading.visibility = View.VISIBLE
        mBinding.tvTitle.text = "Just a moment, please"
        mBinding.tvContent.text = "We’re buzzing your pair of Dusk"

        // Start request for the ring; the stop request in stopPlaySound uses the same builder with
        // different first and last arguments.
        BluetoothHelper.getInstance().sendCommand(BluetoothUtil.getRemoteDevice(device?.address),
            CommandBuilder.buildSearchDevCmd(1, PLAY_RING_TIMEOUT, 0, 0),
            object : RcspCommandCallback {
                override fun onCommandResponse(bluetoothDevice: BluetoothDevice?, cmd: CommandBase?) {
                    // Only replies from the stored device count; with a null or malformed stored
                    // address every reply is ignored.
                    if (BluetoothAdapter.checkBluetoothAddress(device?.address) && bluetoothDevice?.address == device?.address
                    ) {
                        Timber.e("接收回调")
                        // Status 0 with player 0 starts a 15000 ms local ring and the progress UI;
                        // status 0 with any other player value changes nothing and leaves the
                        // spinner up.
                        if (cmd?.status == 0) {
                            Timber.e("接收回调成功")
                            val searchDevCmd = cmd as SearchDevCmd
                            val param = searchDevCmd.param
                            if (param?.player == 0) {
                                mRingHandler.playAlarmRing(1, PLAY_RING_TIMEOUT * 1000L)
                                updatePlaySoundUI()
                            }
                        } else {
                            Timber.e("播放声音失败")
                            isPlayingSound = false
                            // Leaves the spinner for the "buzz it again" link.
                            deviceNotFound()
                        }
                    }
                }

                // Transport errors take the same path as a rejected reply.
                override fun onErrCode(bluetoothDevice: BluetoothDevice?, error: BaseError?) {
                    Timber.e("播放声音失败:" + error?.message)
                    isPlayingSound = false
                    deviceNotFound()
                }
            })

    }

    private fun updatePlaySoundUI() {
        with(mBinding) {
            // Resets progress so that a repeat buzz starts from zero.
            btnProgress.progress = 0

            ivLoading.visibility = View.GONE
            isPlayingSound = true
            btnProgress.visibility = View.VISIBLE
            ripple.visibility = View.VISIBLE


            var time = 0
            // Each call launches a new loop in the activity's lifecycle scope. With time running 0
            // to 15 the progress goes 0, 6, … 90, so a run lasts about sixteen seconds unless
            // isPlayingSound is cleared first; either way it ends on the not-found screen.
            lifecycleScope.launch {
                while (isPlayingSound && time <= PLAY_RING_TIMEOUT) {
                    // advance the progress bar once per second
                    btnProgress.progress = time * 6
                    delay(1000)
                    time++
                }
                isPlayingSound = false
                deviceNotFound()

            }


        }
    }

    private fun deviceNotFound() {
        with(mBinding) {
            btnProgress.visibility = View.GONE
            ivLoading.visibility = View.GONE
            tvTitle.text = getString(R.string.found_your_dusk)
            ripple.visibility = View.GONE
            // Replaces tvContent's text with two strings, the second tinted colorPrimary and
            // clickable to buzz again.
            SpanUtils.with(mBinding.tvContent)
                .append(getString(R.string.buzzing_again1))
                .append(getString(R.string.buzzing_again2))
                .setForegroundColor(ContextCompat.getColor(this@DuskBuzzingActivity, R.color.colorPrimary))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        this@DuskBuzzingActivity.playSound()
                    }

                    // Keeps the link colour from the span but drops the default underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }).create()

        }
    }


    override fun initLiveDataObserve() {

    }

    /**
     * Leaving the foreground stops the local ring and asks the device to stop as well.
     */
    override fun onStop() {
        super.onStop()
        stopPlaySound()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration done in initData.
        mRingHandler.unregisterOnRingStatusListener(mOnRingStatusListener)
        isPlayingSound = false
    }


    private fun stopPlaySound() {

        mRingHandler.stopAlarmRing()
        // Ends the progress loop within a second, whatever the device replies.
        isPlayingSound = false

        // Sent even when no buzz is running, for instance from onStop after the screen already
        // shows the not-found text.
        BluetoothHelper.getInstance().sendCommand(BluetoothUtil.getRemoteDevice(device?.address),
            CommandBuilder.buildSearchDevCmd(0, PLAY_RING_TIMEOUT, 0, 1),
            object : RcspCommandCallback {
                override fun onCommandResponse(bluetoothDevice: BluetoothDevice?, cmd: CommandBase?) {
                    Timber.e("停止播放声音回调")
                    if (BluetoothAdapter.checkBluetoothAddress(device?.address) && bluetoothDevice?.address == device?.address
                    ) {
                        if (cmd?.status == 0) {
                            Timber.e("停止播放声音成功")
                            val searchDevCmd = cmd as SearchDevCmd
                            val param = searchDevCmd.param
                            // A reply reporting player 1 shows the not-found screen at once; otherwise
                            // the progress loop shows it when it ends.
                            if (param?.player == 1) {
                                isPlayingSound = false
                                deviceNotFound()
                            }
                        } else {
                            Timber.e("停止播放声音失败")
                        }
                    }
                }

                // A failed stop is only logged; the flag cleared above still ends the progress
                // loop.
                override fun onErrCode(bluetoothDevice: BluetoothDevice?, error: BaseError?) {
                    Timber.e("停止播放声音失败:" + error?.message)
                }
            })

    }
}
