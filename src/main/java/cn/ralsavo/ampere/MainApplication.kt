/*
 * Sets up process-wide libraries at app start. Utils comes first because later code reads the
 * Application through Utils.getApp(); BluetoothHelper.getInstance() also creates the Dusk manager
 * here.
 */
package cn.ralsavo.ampere

import android.app.Application
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import timber.log.Timber

open class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        ARouter.init(this)
        BluetoothHelper2.setScanRule()
        BluetoothHelper.getInstance()
        Timber.plant(Timber.DebugTree())
    }
}
