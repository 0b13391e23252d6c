/*
 * Holds no logic; RegisterViewModel creates one through initRepository.
 */
package cn.ralsavo.ampere.ui.user.register

import cn.ralsavo.mvvm.base.BaseRepository

class RegisterRepository : BaseRepository() {
}
