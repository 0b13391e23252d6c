/*
 * A BaseRepository subclass for the profile screen that adds no members.
 */
package cn.ralsavo.ampere.ui.user.profile

import cn.ralsavo.mvvm.base.BaseRepository

class ProfileRepository: BaseRepository() {
}
