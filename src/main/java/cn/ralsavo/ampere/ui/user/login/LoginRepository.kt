/*
 * A BaseRepository subclass for the login screen that adds no members.
 */
package cn.ralsavo.ampere.ui.user.login

import cn.ralsavo.mvvm.base.BaseRepository

class LoginRepository: BaseRepository() {
}
