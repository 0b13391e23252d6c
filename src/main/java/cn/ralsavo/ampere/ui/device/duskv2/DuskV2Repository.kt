package cn.ralsavo.ampere.ui.device.duskv2

import cn.ralsavo.mvvm.base.BaseRepository

/**
 * Dusk仓库
 */
class DuskV2Repository  : BaseRepository() {


}
