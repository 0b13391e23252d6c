// Stand-in for BaseRecyclerViewAdapterHelper 3.x's SectionEntity: a header row or a normal row of a section list.
package com.chad.library.adapter.base.entity

interface SectionEntity : MultiItemEntity {
    val isHeader: Boolean

    override val itemType: Int
        get() = if (isHeader) HEADER_TYPE else NORMAL_TYPE

    companion object {
        const val HEADER_TYPE = -99
        const val NORMAL_TYPE = -100
    }
}
