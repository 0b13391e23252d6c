/*
 * A BaseRepository subclass for the language screen that adds no members.
 */
package cn.ralsavo.ampere.ui.user.language

import cn.ralsavo.mvvm.base.BaseRepository

class LanguageRepository: BaseRepository() {
}
