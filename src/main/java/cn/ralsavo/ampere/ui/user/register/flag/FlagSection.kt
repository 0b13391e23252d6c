/*
 * List entry that is either a header with a title or one flag row.
 */
package cn.ralsavo.ampere.ui.user.register.flag

import cn.ralsavo.ampere.bean.FlagBean

import com.chad.library.adapter.base.entity.SectionEntity

class FlagSection(override val isHeader: Boolean) : SectionEntity {
    var title: String = ""
    var flag: FlagBean? = null
}
