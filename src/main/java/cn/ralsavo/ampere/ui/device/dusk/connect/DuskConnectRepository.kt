/*
 * Repository for the dusk connect screen, taking all of its behavior from BaseRepository.
 */
package cn.ralsavo.ampere.ui.device.dusk.connect

import cn.ralsavo.mvvm.base.BaseRepository

class DuskConnectRepository : BaseRepository() {}
