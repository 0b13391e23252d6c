/*
 * Holds the repository for the shower screen's view model; it adds nothing to its base class.
 */
package cn.ralsavo.ampere.ui.device.shower

import cn.ralsavo.mvvm.base.BaseRepository

class ShowerRepository : BaseRepository() {


}
