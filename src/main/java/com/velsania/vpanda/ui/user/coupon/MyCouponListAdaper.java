/*
 * Binds each CouponEntity to a row showing its value, name, limit text and validity range, plus a
 * check box whose visibility depends on the public from field. The activity writes from, and every
 * convert call reads it, so it must be set before rows bind. Each row registers a child click on
 * rl_coupon_item, which the activity's OnItemChildClickListener handles.
 */
package com.velsania.vpanda.ui.user.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsania.vpanda.R;
import com.velsania.vpanda.entity.CouponEntity;
import com.velsania.vpanda.widget.MyCheckView;

public class MyCouponListAdaper extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {

    private final Context context;

    public int from; // 3000为选择优惠券进来的

    public MyCouponListAdaper(Context context) {
        // Starts with no data; items arrive later through setNewData or addData from the activity.
        super(R.layout.my_coupon_list_adapter_item, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        helper.addOnClickListener(R.id.rl_coupon_item);
        if (TextUtils.isEmpty(item.coupon_value_name)) {
            // Used only when coupon_value_name is empty: coupon_value 1250 prints "￥12.5" and 1000
            // prints "￥10".
            helper.setText(R.id.tv_coupon_value, "￥" + new java.text.DecimalFormat("0.##").format(item.coupon_value / 100.0));
        } else {
            helper.setText(R.id.tv_coupon_value, item.coupon_value_name);
        }
        helper.setText(R.id.tv_coupon_name, item.coupon_name);
        helper.setText(R.id.tv_limit_desc, item.limit_desc);
        // Prints effective_time and expire_time exactly as stored, joined by a hyphen, without
        // parsing any date.
        helper.setText(R.id.tv_time, String.format("有效期：%s-%s", item.effective_time, item.expire_time));
        MyCheckView checkView = helper.getView(R.id.select);
        // Outside the 3000 mode the check box is GONE, so isSelect has no visible effect.
        if (from == 3000) {
            checkView.setVisibility(View.VISIBLE);
            if (item.isSelect) {
                checkView.setChecked(true);
            } else {
                checkView.setChecked(false);
            }
        } else {
            checkView.setVisibility(View.GONE);
        }
    }
}
