/*
 * Declares an empty repository that ShowerLedLightViewModel creates in initRepository.
 */
package cn.ralsavo.ampere.ui.device.shower.led

import cn.ralsavo.mvvm.base.BaseRepository

class ShowerLedLightRepository : BaseRepository() {



}
