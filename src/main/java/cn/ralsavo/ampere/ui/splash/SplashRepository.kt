/*
 * Empty repository that SplashViewModel creates through initRepository.
 */
package cn.ralsavo.ampere.ui.splash

import cn.ralsavo.mvvm.base.BaseRepository

class SplashRepository:BaseRepository() {
}
