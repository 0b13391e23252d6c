/*
 * Declares an empty repository that ShowerMonitorViewModel creates in initRepository.
 */
package cn.ralsavo.ampere.ui.device.shower.monitor

import cn.ralsavo.mvvm.base.BaseRepository

class ShowerMonitorRepository : BaseRepository() {
}
