/*
 * Empty repository for the register-success screen that adds nothing to BaseRepository.
 */
package cn.ralsavo.ampere.ui.user.register.success

import cn.ralsavo.mvvm.base.BaseRepository

class RegisterSuccessRepository : BaseRepository() {
}
