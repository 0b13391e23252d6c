// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseViewHolder: the plain holder the adapters create.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
