package cn.ralsavo.ampere.service

import android.app.IntentService
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri

import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import cn.ralsavo.ampere.bluetooth.cmd.WarningMode

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class AlarmService() : IntentService("AlarmService") {

    override fun onHandleIntent(intent: Intent?) {
        playMusic(intent?.data)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    fun playMusic(sound: Uri?) {
        Timber.e("播放铃声~~~~~${sound?.path}")
        // A new alarm cancels the earlier alarm's 15-second timer, so that timer cannot cut this
        // alarm short or clear the device warning early.
        stopTimer?.cancel()
        // The player is shared in the companion, so a second alarm reuses it; stopMusic releases
        // it and sets it to null, so the next call creates a new one.
        if (player == null) {
            player = MediaPlayer.create(this@AlarmService, sound)
        }
        player?.stop()
        player?.reset()
        sound?.run {
            player?.setDataSource(this@AlarmService, this)
        }
        player?.isLooping = false //不循环
        try {
            // If prepare fails, the error is only printed and start is skipped.
            player?.prepare()
            player?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // After 15 seconds the ringtone stops and the device warning is cleared, whether or not
        // the user stopped it earlier.
        stopTimer = GlobalScope.launch {
            delay(15000)
            stopMusic()
            BluetoothHelper2.writeData(WarningMode().stopWarning())    //停止闹铃
        }

    }

    companion object {
        // 铃声播放组件
        private var player: MediaPlayer? = null
        private var stopTimer: Job? = null
        /**
         * Pauses only while playing; a stopped or released player is left as is.
         */
        fun pauseMusic() {
            player?.run {
                if (player!!.isPlaying) {
                    pause()
                }
            }

        }

        fun stopMusic() {
            player?.run {
                stop()
                release()
                player = null
            }
        }
    }

}
