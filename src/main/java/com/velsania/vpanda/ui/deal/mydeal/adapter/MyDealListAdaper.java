/*
 * Binds each DealEntity in a BaseQuickAdapter list to one order card. An order with a single SKU
 * shows that SKU's picture, name, flavour, quantity and price inline. An order with any other SKU
 * count shows the pictures in a horizontal nested list. convert then fills the totals, uses
 * deal_state to choose which action buttons show and what they say, and sets the status text.
 */
package com.velsania.vpanda.ui.deal.mydeal.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsania.vpanda.R;
import com.velsania.vpanda.util.PriceFormatter;
import com.velsania.vpanda.data.image.ImageUtils;
import com.velsania.vpanda.data.imageloader.ImageLoadOptions;
import com.velsania.vpanda.data.imageloader.ImageLoaderManager;
import com.velsania.vpanda.entity.DealListEntity;
import com.velsania.vpanda.entity.SkuEntity;

public class MyDealListAdaper extends BaseQuickAdapter<DealListEntity.DealEntity, BaseViewHolder> {
    private final Context context;
    /**
     * This one options object is shared by all rows; convert overwrites its target and URL just
     * before each load call, so those calls must stay together.
     */
    private final ImageLoadOptions imageLoader;
    private String dealTipText;

    public MyDealListAdaper(Context context) {
        super(R.layout.my_deal_fragment_adapter_item, null);
        this.context = context;
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        imageLoader = builder.build();
    }

    @Override
    protected void convert(BaseViewHolder helper, DealListEntity.DealEntity imgDetail) {
        // Registers these four children for the adapter's child-click callback, so the host can
        // tell the single card, the multi card and each button apart by view id.
        helper.addOnClickListener(R.id.rl_single_product)
                .addOnClickListener(R.id.rl_multi_product)
                .addOnClickListener(R.id.bn_black)
                .addOnClickListener(R.id.bn_red);
        // Exactly one SKU selects the inline layout; zero SKUs, or two or more, go to the nested
        // list, so an empty sku_list shows an empty strip.
        if (imgDetail.sku_list.size() == 1) {
            helper.setVisible(R.id.rl_single_product, true)
                    .setVisible(R.id.rl_multi_product, false);
            SkuEntity item = imgDetail.sku_list.get(0);
            imageLoader.setTarget(helper.getView(R.id.iv_sku_pic_url));
            imageLoader.setUrl(ImageUtils.toImageUrl(item.sku_pic_url));
            ImageLoaderManager.getInstance().load(context, imageLoader);
            helper.setText(R.id.tv_sku_name, item.sku_name)
                    .setText(R.id.tv_taste, String.format("%s %s", item.taste, item.specification))
                    .setText(R.id.tv_num, String.format("数量：%d", item.num));
            // A nonzero activity_id shows activity_price as the main price and sale_price crossed
            // out in the second view; activity_id 0 takes the else branch and shows sale_price
            // alone.
            if (item.activity_id != 0) {
                helper.setText(R.id.tv_sale_price, String.format("￥%s", PriceFormatter.format(item.activity_price)))
                        .setText(R.id.tv_activity_price, String.format("￥%s", PriceFormatter.format(item.sale_price)));
                TextView tv_old_price = helper.getView(R.id.tv_activity_price);
                // The strike-through flag is OR-ed into the existing paint flags so that the other
                // flags on the view stay set.
                tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setVisible(R.id.tv_activity_price, true);
            } else {
                helper.setText(R.id.tv_sale_price, String.format("￥%s", PriceFormatter.format(item.sale_price)));
                helper.setVisible(R.id.tv_activity_price, false);
            }
        } else {
            helper.setVisible(R.id.rl_single_product, false)
                    .setVisible(R.id.rl_multi_product, true);
            RecyclerView mImgRecyclerView = helper.getView(R.id.recycler_view);
            mImgRecyclerView.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false));
            mImgRecyclerView.setHasFixedSize(true);
            // The holder's associated object caches the nested adapter. The first multi-SKU bind
            // of a holder creates and attaches it; later binds of the reused holder only pass in
            // the new sku_list.
            if (helper.getAssociatedObject() == null) {
                MyDealListImageAdapter<SkuEntity> adapter = new MyDealListImageAdapter<>(context, imgDetail.sku_list);
                mImgRecyclerView.setAdapter(adapter);
                helper.setAssociatedObject(adapter);
            } else {
                MyDealListImageAdapter<SkuEntity> adapter = (MyDealListImageAdapter<SkuEntity>) helper.getAssociatedObject();
                adapter.setData(imgDetail.sku_list);
            }
        }

        // buy_count is turned into a string by concatenation, so the CharSequence overload runs
        // instead of the one that treats an int as a string resource id. pay_price is shown
        // without a currency sign.
        helper.setText(R.id.tv_product_sum, imgDetail.buy_count + "")
                .setText(R.id.tv_sum_price, PriceFormatter.format(imgDetail.pay_price));
        // Buttons by deal_state: 1 shows cancel order and pay now, 3 hides both, 4 shows only view
        // logistics, 5 shows view logistics and delete order, 8 to 10 show only delete order, and
        // any other state hides both.
        switch (imgDetail.deal_state) {
            case 1:
                helper.setText(R.id.bn_black, "取消订单")
                        .setText(R.id.bn_red, "立即付款");
                helper.setVisible(R.id.bn_black, true)
                        .setVisible(R.id.bn_red, true);
                break;
            case 3:
                // Every branch sets both visibilities because a reused row may still show the
                // buttons of the order bound before.
                helper.setVisible(R.id.bn_black, false)
                        .setVisible(R.id.bn_red, false);
                break;
            case 4:
                helper.setText(R.id.bn_black, "查看物流");
                helper.setVisible(R.id.bn_black, true)
                        .setVisible(R.id.bn_red, false);
                break;
            case 5:
                helper.setText(R.id.bn_black, "查看物流")
                        .setText(R.id.bn_red, "删除订单");
                helper.setVisible(R.id.bn_black, true)
                        .setVisible(R.id.bn_red, true);
                break;
            case 8:
            case 9:
            case 10:
                helper.setText(R.id.bn_black, "删除订单");
                helper.setVisible(R.id.bn_black, true)
                        .setVisible(R.id.bn_red, false);
                break;
            default:
                helper.setVisible(R.id.bn_black, false)
                        .setVisible(R.id.bn_red, false);
                break;
        }
        // States 1 to 13 map to fixed status labels. Any other value, such as 0 or 14, shows the
        // server-supplied deal_tip as it is.
        switch (imgDetail.deal_state) {
            case 1:
                dealTipText = "待付款";
                break;
            case 2:
                dealTipText = "已付款";
                break;
            case 3:
                dealTipText = "待发货";
                break;
            case 4:
                dealTipText = "已发货";
                break;
            case 5:
                dealTipText = "已签收";
                break;
            case 6:
                dealTipText = "待评价";
                break;
            case 7:
                dealTipText = "已评价";
                break;
            case 8:
                dealTipText = "用户取消";
                break;
            case 9:
                dealTipText = "超时取消";
                break;
            case 10:
                dealTipText = "系统取消";
                break;
            case 11:
                dealTipText = "待审核";
                break;
            case 12:
                dealTipText = "退款中";
                break;
            case 13:
                dealTipText = "已退款";
                break;
            default:
                dealTipText = imgDetail.deal_tip;
                break;
        }
        helper.setText(R.id.tv_deal_tip, dealTipText);
    }

}
