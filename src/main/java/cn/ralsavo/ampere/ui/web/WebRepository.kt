/*
 * Empty repository for the web screen that adds nothing to BaseRepository.
 */
package cn.ralsavo.ampere.ui.web

import cn.ralsavo.mvvm.base.BaseRepository

class WebRepository : BaseRepository() {
}
