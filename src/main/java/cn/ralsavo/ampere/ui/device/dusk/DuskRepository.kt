/*
 * Empty repository subclass that both Dusk view models create.
 */
package cn.ralsavo.ampere.ui.device.dusk

import cn.ralsavo.mvvm.base.BaseRepository

class DuskRepository : BaseRepository() {

}
