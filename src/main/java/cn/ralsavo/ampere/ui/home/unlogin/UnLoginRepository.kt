/*
 * Empty repository that UnLoginViewModel creates through initRepository.
 */
package cn.ralsavo.ampere.ui.home.unlogin

import cn.ralsavo.mvvm.base.BaseRepository

class UnLoginRepository:BaseRepository() {
}
