/*
 * Binds each AddressEntity to an item_address_list row showing the name, phone, joined address and
 * a default check view. It registers three child views for AddressListActivity's child-click
 * listener, and turns check changes into UpdateAddressEvent posts that
 * AddressListActivity.updateAddress saves.
 */
package com.velsania.vpanda.ui.user.address;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ItemAddressListBinding;
import com.velsania.vpanda.entity.AddressEntity;
import com.velsania.vpanda.event.UpdateAddressEvent;
import com.velsania.vpanda.widget.MyCheckView;

import org.greenrobot.eventbus.EventBus;

public class AddressListAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder>
{
    private final Context context;
    /**
     * Overwritten on every convert call, so it only ever refers to the row bound last.
     */
    private ItemAddressListBinding binding;

    public AddressListAdapter(Context context) {
        super(R.layout.item_address_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressEntity address) {
        binding = android.databinding.DataBindingUtil.bind(helper.getConvertView());
        helper.addOnClickListener(R.id.bn_address)
                .addOnClickListener(R.id.tv_del_hit)
                .addOnClickListener(R.id.bn_del);

        binding.nameText.setText(address.consignee_name);
        binding.mobileText.setText(address.consignee_tel);
        // The parts are joined with no separators into a single string.
        binding.addressText.setText(address.province + address.city +
                address.district + address.street);
        // The listener changes the entity in place before posting, so the event carries the new
        // is_default value.
        binding.selectCheck.setOnMyCheckListener(new MyCheckView.OnCheckListener() {
            @Override
            public void onChecked() {
                address.is_default = 1;
                EventBus.getDefault().post(new UpdateAddressEvent(address));
            }

            @Override
            public void onUnchecked() {
                address.is_default = 0;
                EventBus.getDefault().post(new UpdateAddressEvent(address));
            }
        });
        // Only is_default 1 shows as checked; any other value shows unchecked.
        if (address.is_default == 1) binding.selectCheck.setChecked(true);
        else binding.selectCheck.setChecked(false);
    }

}
