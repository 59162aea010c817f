/*
 * Lists StandardSkuEntity.Taste groups, each shown as a title above a single-choice TagFlowLayout
 * of that group's content strings. A holder rebuilds its tag adapter and selection listener only
 * when it receives a different Taste object; otherwise it only refreshes the existing tag adapter.
 * A tag choice is written back into the Taste's position field and posted on the default EventBus
 * with the row index, where listeners outside the adapter can see it.
 */
package com.velsania.vpanda.ui.product.detail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityProductDetailSkuItemBinding;
import com.velsania.vpanda.entity.StandardSkuEntity;
import com.velsania.vpanda.event.TagFlowLayoutOnSelecteEvent;
import com.velsania.vpanda.widget.adapter.AdapterItemHolder;
import com.velsania.vpanda.widget.adapter.BaseListAdapter;
import com.velsania.vpanda.widget.tagflowlayout.FlowLayout;
import com.velsania.vpanda.widget.tagflowlayout.TagFlowAdapter;
import com.velsania.vpanda.widget.tagflowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.Set;

public class SkuAdapter<A> extends BaseListAdapter<StandardSkuEntity.Taste>
{
    private final Context context;

    public SkuAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public AdapterItemHolder<StandardSkuEntity.Taste> createViewHolder(Object viewType)
    {
        return new SkuItemHolder();
    }

    private class SkuItemHolder implements AdapterItemHolder<StandardSkuEntity.Taste>
    {
        private ActivityProductDetailSkuItemBinding binding;

        /**
         * Created for the bound item and kept across binds; null until the first bind, which
         * forces setup.
         */
        private TagFlowAdapter<String> tagFlowAdapter;

        /**
         * Compared by reference in bind, so a new Taste object with identical content still
         * triggers a full rebuild.
         */
        private StandardSkuEntity.Taste boundItem;

        @Override
        public int getLayoutId()
        {
            return R.layout.activity_product_detail_sku_item;
        }

        @Override
        public void initViews(View view)
        {
            binding = DataBindingUtil.bind(view);
        }

        @Override
        public void bindListeners()
        {
        }

        @Override
        public void bind(final StandardSkuEntity.Taste item, final int position)
        {
            // The title is refreshed on every bind, whichever branch follows.
            binding.tvTitle.setText(item.name);

            // The tag adapter, listener and initial selection are set up when this holder is bound
            // to an item it did not show before. Binds of the same item only refresh the existing
            // tag adapter, whose content list, captured item and captured position come from it.
            if (tagFlowAdapter == null || boundItem != item)
            {
                boundItem = item;
                tagFlowAdapter = new TagFlowAdapter<String>(item.content)
                {
                    @Override
                    public View getView(FlowLayout parent, int position, String content)
                    {
                        // A fresh view is inflated for each tag with no parent. The layout's root
                        // must be a TextView, or this cast throws ClassCastException.
                        TextView tv = (TextView) View.inflate(context, R.layout.product_sku_tag_flow_layout_iten, null);
                        tv.setText(content);
                        return tv;
                    }
                };
                // Allows at most one tag to be selected in this row.
                binding.tagFlowLayout.setMaxSelectCount(1);
                binding.tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener()
                {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet)
                    {
                        // item and position are the values captured at setup. For example,
                        // selecting tag index 2 in row 1 sets item.position to 2 and posts an
                        // event built from 1, the row and not the tag. An empty set, as after
                        // deselecting, changes nothing and posts nothing.
                        for(Integer pos : selectPosSet)
                        {
                            item.position = pos;
                            EventBus.getDefault().post(new TagFlowLayoutOnSelecteEvent(position));
                        }
                    }
                });
                binding.tagFlowLayout.setAdapter(tagFlowAdapter);
                // Re-marks the tag index saved in item.position by an earlier selection, so a
                // rebuilt row keeps its choice.
                tagFlowAdapter.setSelectedList(item.position);
            } else
            {
                // Only the tag views are refreshed; neither the listener nor the selection from
                // setup is applied again.
                tagFlowAdapter.notifyDataChanged();
            }
        }
    }
}
