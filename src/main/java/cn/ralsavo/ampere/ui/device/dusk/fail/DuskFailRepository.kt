/*
 * Repository for the dusk fail screen, taking all of its behavior from BaseRepository.
 */
package cn.ralsavo.ampere.ui.device.dusk.fail

import cn.ralsavo.mvvm.base.BaseRepository

class DuskFailRepository : BaseRepository() {
}
