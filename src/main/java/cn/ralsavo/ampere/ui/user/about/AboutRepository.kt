/*
 * Empty repository that AboutViewModel creates through initRepository.
 */
package cn.ralsavo.ampere.ui.user.about

import cn.ralsavo.mvvm.base.BaseRepository

class AboutRepository:BaseRepository() {
}
