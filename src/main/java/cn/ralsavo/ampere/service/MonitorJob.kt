/*
 * Runs a countdown on the IntentService worker thread in one-second steps while the device stays
 * charging. At each second listed in the intent's "second" extra, it sends a start-warning command
 * and starts AlarmService with the default alarm ringtone. The loop runs up to the largest listed
 * value and ends early once AmpereManager.isDeviceCharge() is false.
 */
package cn.ralsavo.ampere.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log

import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import cn.ralsavo.ampere.bluetooth.cmd.WarningMode
import cn.ralsavo.ampere.util.AmpereManager

import timber.log.Timber

class MonitorJob() : IntentService("MonitorJob") {

    override fun onHandleIntent(intent: Intent?) {
        intent?.run {
            val arrayList = getIntegerArrayListExtra("second")
            // A missing or empty list gives 0, so the loop never runs; a list of [5, 10] runs ten
            // one-second steps.
            val lastSecond = (arrayList?.maxOrNull() ?: 0)
            for (i in 0 until lastSecond) {
                try {
                    Thread.sleep(1000)
                } catch (e: Exception) {
                }
                if (!AmpereManager.isDeviceCharge()) {
                    Timber.e("取消拔电")
                    break
                }
                Log.i("testttttttttt", "正在节水，还有" + i + " 秒提示")
                // This check comes after i+1 seconds have passed, so [5, 10] fires alarms when i
                // is 4 and 9.
                arrayList?.firstOrNull { it == i + 1 }?.run {
                    if (AmpereManager.isDeviceCharge()) {
                        BluetoothHelper2.writeData(WarningMode().startWarning())
                        val intentAlarm = Intent(this@MonitorJob, AlarmService::class.java)
                        intentAlarm.data = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                        startService(intentAlarm)
                    }
                }


            }
        }
    }

    companion object {
        fun enqueueWork(context: Context, intent: Intent) {
            context.startService(intent)
        }
    }


}
