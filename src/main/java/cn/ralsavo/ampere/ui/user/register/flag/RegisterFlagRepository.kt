/*
 * Flag picker repository that declares no members beyond BaseRepository.
 */
package cn.ralsavo.ampere.ui.user.register.flag

import cn.ralsavo.mvvm.base.BaseRepository

class RegisterFlagRepository : BaseRepository() {
}
