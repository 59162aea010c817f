/*
 * Topic list adapter that fills one topic_list_item row per TopicEntity through data binding. It
 * registers the ll_item child for clicks so they reach the item-child listener set in
 * HomeFragment.
 */
package com.velsania.vpanda.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.TopicListItemBinding;
import com.velsania.vpanda.entity.TopicListEntity;

public class HomeAdapter extends BaseQuickAdapter<TopicListEntity.TopicEntity, BaseViewHolder> {
    private final Context context;

    public HomeAdapter(Context context) {
        // The adapter starts with null data; HomeFragment supplies the rows later through
        // setNewData and addData.
        super(R.layout.topic_list_item, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListEntity.TopicEntity item) {
        helper.addOnClickListener(R.id.ll_item);
        TopicListItemBinding itemBinding = DataBindingUtil.bind(helper.getConvertView());
        // The holder's position is written onto the entity so the bound layout can read it, and it
        // is overwritten each time the row is bound.
        item.position = helper.getAdapterPosition();
        itemBinding.setTopic(item);
        itemBinding.executePendingBindings();
    }
}
