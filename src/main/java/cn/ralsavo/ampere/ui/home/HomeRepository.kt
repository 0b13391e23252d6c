/*
 * Empty repository that HomeViewModel creates through initRepository.
 */
package cn.ralsavo.ampere.ui.home

import cn.ralsavo.mvvm.base.BaseRepository

class HomeRepository : BaseRepository() {

}
