/*
 * Splash view model whose only override returns a new SplashRepository from initRepository.
 */
package cn.ralsavo.ampere.ui.splash

import cn.ralsavo.mvvm.base.BaseViewModel

class SplashViewModel: BaseViewModel<SplashRepository>() {
    override fun initRepository(): SplashRepository {
        return SplashRepository()
    }
}
