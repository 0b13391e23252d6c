package cn.ralsavo.ampere.ui.user.forget

import cn.ralsavo.mvvm.base.BaseRepository

/**
 * Repository with no members, present only to satisfy the BaseViewModel type parameter.
 */
class ForgetRepository:BaseRepository() {
}
