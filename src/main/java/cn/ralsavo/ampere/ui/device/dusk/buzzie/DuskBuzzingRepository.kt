/*
 * Adds nothing to BaseRepository; it is the repository type that DuskBuzzingViewModel creates.
 */
package cn.ralsavo.ampere.ui.device.dusk.buzzie

import cn.ralsavo.mvvm.base.BaseRepository

class DuskBuzzingRepository : BaseRepository() {
}
