/*
 * Holds up to three byte arrays in a bounded queue and creates a ShowerLedLightRepository through
 * initRepository.
 */
package cn.ralsavo.ampere.ui.device.shower.led

import cn.ralsavo.mvvm.base.BaseViewModel

import java.util.concurrent.ArrayBlockingQueue

class ShowerLedLightViewModel : BaseViewModel<ShowerLedLightRepository>() {

    /**
     * The capacity is fixed at 3, so offer returns false and put blocks once three arrays are
     * queued.
     */
    val caches: ArrayBlockingQueue<ByteArray> = ArrayBlockingQueue<ByteArray>(3)

    override fun initRepository(): ShowerLedLightRepository {
        return ShowerLedLightRepository()
    }

}
