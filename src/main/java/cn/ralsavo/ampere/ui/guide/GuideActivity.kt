/*
 * Shows a four-page introduction in a ViewPager2 with a page indicator. initData fills the adapter
 * from string and drawable resources, attaches it to the pager and the indicator, and listens for
 * page changes. Reaching the final page reveals the sign-up button, which opens the access route.
 * Data is added before the adapter is attached to the pager.
 */
package cn.ralsavo.ampere.ui.guide

import android.view.View

import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.databinding.ActivityGuideBinding
import cn.ralsavo.ampere.databinding.TabGuideBinding
import cn.ralsavo.mvvm.base.BaseSimpleActivity
import cn.ralsavo.mvvm.utils.clickDelay

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import androidx.viewpager2.widget.ViewPager2

class GuideActivity : BaseSimpleActivity<ActivityGuideBinding>() {
    /**
     * Binds each GuideInfo into the tab_guide layout. The index label comes from the row position,
     * so the page at position 0 of four reads "1/4".
     */
    var adapter: BaseQuickAdapter<GuideInfo, BaseViewHolder> =
        object : BaseQuickAdapter<GuideInfo, BaseViewHolder>(R.layout.tab_guide) {
            override fun convert(holder: BaseViewHolder, item: GuideInfo) {
                TabGuideBinding.bind(holder.itemView).apply {
                    ivImg.setImageResource(item.icon)
                    tvIndex.text = "${holder.adapterPosition + 1}/${data.size}"
                    tvTitle.text = item.title
                    tvContent.text = item.content

                    // The third guide page is marked as "coming soon"
                    if (holder.adapterPosition == 2) {
                        tvSoon.visibility = View.VISIBLE
                    } else {
                        // Views are recycled, so this branch must reset the label. INVISIBLE keeps
                        // the label's space in the layout.
                        tvSoon.visibility = View.INVISIBLE
                    }
                }
            }
        }

    override fun ActivityGuideBinding.initView() {
        btnSignUp.clickDelay {
            ARouter.getInstance().build("/app/access").navigation()
        }
    }


    override fun initData() {
        adapter.addData(
            GuideInfo(
                getString(R.string.guide_title1),
                getString(R.string.guide_content1),
                R.drawable.ic_guide1
            )
        )
        adapter.addData(
            GuideInfo(
                getString(R.string.guide_title2),
                getString(R.string.guide_content2),
                R.drawable.ic_guide2
            )
        )
        adapter.addData(
            GuideInfo(
                getString(R.string.guide_title3),
                getString(R.string.guide_content3),
                R.drawable.ic_guide3
            )
        )
        adapter.addData(
            GuideInfo(
                getString(R.string.guide_title4),
                getString(R.string.guide_content4),
                R.drawable.ic_guide4
            )
        )
        mBinding.viewpager.adapter = adapter
        mBinding.indicator3.setViewPager(mBinding.viewpager)
        // Lets the indicator redraw its dots when the adapter's data changes after this point.
        adapter.registerAdapterDataObserver(mBinding.indicator3.adapterDataObserver)
        // A limit of four keeps every one of the four pages built while the user swipes.
        mBinding.viewpager.offscreenPageLimit = 4

        mBinding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Show the sign-up button once the last page is reached
                if (position == adapter.data.size - 1) {
                    mBinding.btnSignUp.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initLiveDataObserve() {
    }
}
