// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseMultiItemQuickAdapter: one layout per item type, the type
// taken from each item's MultiItemEntity.getItemType().
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, VH extends BaseViewHolder>
        extends BaseQuickAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    public BaseMultiItemQuickAdapter() {
        this(null);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = layouts.get(viewType);
        if (layoutResId == 0) {
            throw new IllegalArgumentException("ViewType: " + viewType + " has no layout, call addItemType() first");
        }
        return createBaseViewHolder(parent, layoutResId);
    }
}
