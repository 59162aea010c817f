/*
 * Renders logistics trace entries as a timeline. Each row holder splits AcceptTime into a time and
 * a date and shows AcceptStation. It then styles its connector lines and text by the row's
 * position, using getCount from BaseListAdapter.
 */
package com.velsania.vpanda.ui.deal;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ItemLogisticsInfoBinding;
import com.velsania.vpanda.entity.LogisticsInfoEntity;
import com.velsania.vpanda.util.ResourceUtils;
import com.velsania.vpanda.widget.adapter.AdapterItemHolder;
import com.velsania.vpanda.widget.adapter.BaseListAdapter;

public class LogisticsTraceAdapter<T> extends BaseListAdapter<LogisticsInfoEntity.Trace> {

    private final Context context;

    public LogisticsTraceAdapter(Context context) {
        this.context = context;
    }


    @Override
    public AdapterItemHolder<LogisticsInfoEntity.Trace> createViewHolder(Object o) {
        // Builds a new holder on each call; the argument is ignored.
        return new TraceItemViewHolder();
    }

    private class TraceItemViewHolder implements AdapterItemHolder<LogisticsInfoEntity.Trace> {

        private ItemLogisticsInfoBinding binding;
        private LogisticsInfoEntity.Trace trace;

        @Override
        public int getLayoutId() {
            return R.layout.item_logistics_info;
        }

        @Override
        public void initViews(View view) {
            binding = android.databinding.DataBindingUtil.bind(view);
        }

        @Override
        public void bindListeners() {

        }

        @Override
        public void bind(LogisticsInfoEntity.Trace bean, int pos) {
            this.trace = bean;

            // AcceptTime must be at least 14 characters or substring throws. Characters from index
            // 11 up to the last three go to timeTop, and the first ten go to timeBottom. A value
            // shaped like yyyy-MM-dd HH:mm:ss therefore shows HH:mm on top and yyyy-MM-dd below.
            binding.timeTop.setText(trace.AcceptTime.substring(11, trace.AcceptTime.length() - 3));
            binding.timeBottom.setText(trace.AcceptTime.substring(0,10));
            binding.acceptStation.setText(trace.AcceptStation);

            // Every branch sets both lines and both colours, so a reused holder keeps nothing from
            // its previous row. With three items, row 0 hides the top line and uses black text.
            // Row 2 hides the bottom line. Rows 1 and 2 use des_text.
            if (pos == 0) {
                binding.topLine.setVisibility(View.GONE);
                binding.bottomLine.setVisibility(View.VISIBLE);
                binding.timeTop.setTextColor(Color.BLACK);
                binding.acceptStation.setTextColor(Color.BLACK);
            } else if (pos == (getCount() - 1)) {
                binding.topLine.setVisibility(View.VISIBLE);
                binding.bottomLine.setVisibility(View.GONE);
                binding.timeTop.setTextColor(ResourceUtils.getColor(R.color.des_text));
                binding.acceptStation.setTextColor(ResourceUtils.getColor(R.color.des_text));
            } else {
                binding.topLine.setVisibility(View.VISIBLE);
                binding.bottomLine.setVisibility(View.VISIBLE);
                binding.timeTop.setTextColor(ResourceUtils.getColor(R.color.des_text));
                binding.acceptStation.setTextColor(ResourceUtils.getColor(R.color.des_text));
            }

            // A single item takes the pos 0 branch, which shows the bottom line, so this hides it
            // again.
            if (getCount() == 1) binding.bottomLine.setVisibility(View.GONE);
        }
    }
}
