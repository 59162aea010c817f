/*
 * Edits an existing address, passed in as the serializable "model" extra, and sends the changed
 * fields to the repository's updateAddress. bindContent fills the form from that entity first,
 * then builds the province/city/county picker from city.json with the injected Gson, preselected
 * on the stored region. Clicks on the save text, the region field and the default row reach
 * onSaveClicked, hideKeyboardOnTouch and toggleDefault through Action1 wrappers. fillForm, the
 * picker callback and submitAddress share the province, city and county fields, so a region left
 * untouched is sent back as stored.
 */
package com.velsania.vpanda.ui.user.address;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.EditAddressBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.AddressEntity;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.util.ResourceUtils;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EditAddressActivity extends TopBarActivity
{
    private EditAddressBinding binding;

    /**
     * fillForm and the picker setup read this without a null check, so the "model" extra is
     * required.
     */
    private AddressEntity editingAddress;

    com.google.gson.Gson gson;
    UserRepository addressApi;

    private AddressPicker addressPicker;
    private String consigneeName;
    private String consigneeTel;
    private String street;

    private Province province = new Province();
    private City city = new City();
    private County county = new County();
    /**
     * The starting value of 1 is replaced by fillForm from the entity, then flipped by
     * toggleDefault. This single value is what gets sent.
     */
    private int isDefault = 1;

    @Override
    protected int getContentLayoutId() { return R.layout.activity_edit_address; }

    @Override
    protected void bindContent(ViewDataBinding viewDataBinding) {
        binding = (EditAddressBinding) viewDataBinding;

        getRightText().setText("修改");
        getRightText().setVisibility(View.VISIBLE);
        showTitleBar("编辑收货地址", true);

        editingAddress = (AddressEntity) getIntent().getSerializableExtra("model");
        // Runs before the picker is built, so the region fields hold the stored names even if
        // city.json fails to load.
        fillForm();

        ArrayList<Province> data = new ArrayList<>();
        try {
            String json = cn.qqtheme.framework.util.ConvertUtils.toString(getAssets().open("city.json"));
            data.addAll(gson.fromJson(json,
                    new com.google.gson.reflect.TypeToken<List<Province>>() {}.getType()));
            addressPicker = new AddressPicker(this, data);
            addressPicker.setTextColor(Color.BLACK);
            addressPicker.setLineColor(Color.TRANSPARENT);
            addressPicker.setSubmitText("完成");
            addressPicker.setHideCounty(false);
            // Opens the picker on the address's stored province, city and district.
            addressPicker.setSelectedItem(editingAddress.province, editingAddress.city,
                    editingAddress.district);
            addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province prvn, City cty, County cnty) {
                    province = prvn;
                    city = cty;
                    county = cnty;
                    // After a pick, the names are shown separated by spaces, while fillForm joins
                    // them without spaces.
                    binding.tvProvince.setText(prvn.getAreaName() + " "
                            + cty.getAreaName() + " " + cnty.getAreaName());
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "数据初始化失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        bindClicks();
    }

    private void fillForm()
    {
        // Filling the shared entities means submitAddress sends the stored names when no new
        // region is picked.
        province.setAreaName(editingAddress.province);
        city.setAreaName(editingAddress.city);
        county.setAreaName(editingAddress.district);
        binding.etConsigneeName.setText(editingAddress.consignee_name);
        binding.etConsigneeTel.setText(editingAddress.consignee_tel);
        binding.tvProvince.setText(editingAddress.province + editingAddress.city + editingAddress.district);
        binding.etAddressInfo.setText(editingAddress.street);

        // isDefault and the check view start in step, and toggleDefault keeps them that way.
        isDefault = editingAddress.is_default;
        if (editingAddress.is_default == 1)
            binding.selectView.setChecked(true);
        else
            binding.selectView.setChecked(false);
    }

    @Override
    protected void injectComponent(AppInjector appInjector) {
        appInjector.inject(this);
    }

    /**
     * The save click goes through EditAddressSaveAction and the default toggle goes through
     * EditAddressDoneAction.
     */
    private void bindClicks()
    {
        // bind post button
        RxView.clicks(getRightText())
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(EditAddressSaveAction.create(this));

        // bind address selector
        RxView.touches(binding.tvProvince)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(EditAddressTouchAction.create(this));

        // bind default setter
        RxView.clicks(binding.llSelect)
                .subscribe(EditAddressDoneAction.create(this));
    }

    void onSaveClicked(Void unit) {
        submitAddress();
    }

    /**
     * Opens the picker only if it was built, then hides the soft keyboard of the focused view.
     */
    void hideKeyboardOnTouch(MotionEvent event) {
        if (addressPicker != null) addressPicker.show();
        View view = getCurrentFocus();
        if (view != null) ResourceUtils.hideSoftInput(view);
    }

    /**
     * Flips the check view and isDefault together. For example, unchecked becomes checked and
     * isDefault becomes 1.
     */
    void toggleDefault(Void unit) {
        if (binding.selectView.getIsCheck()) {
            binding.selectView.setChecked(false);
            isDefault = 0;
        } else {
            binding.selectView.setChecked(true);
            isDefault = 1;
        }
    }

    private void submitAddress()
    {
        // Hiding the save text blocks a second submit until onSaveError shows it again.
        getRightText().setVisibility(View.GONE);
        consigneeName = binding.etConsigneeName.getText().toString().trim();
        consigneeTel = binding.etConsigneeTel.getText().toString().trim();
        street = binding.etAddressInfo.getText().toString().trim();

        // The entity's address_id identifies the record, and every other field is sent from the
        // form as it is now.
        addressApi.updateAddress(editingAddress.address_id, consigneeName, consigneeTel, province.getAreaName(),
                city.getAreaName(), county.getAreaName(), street, isDefault)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(EditAddressErrorAction.create(this))
                .subscribe(new ProgressSubscriber<AddressEntity>(context)
                {
                    @Override
                    protected void onSuccess(AddressEntity addressEntity) {
                        // On success the screen closes, and the list refreshes in its onResume.
                        showToast("修改地址成功！");
                        finish();
                    }
                });
    }

    /**
     * Only the save text is restored, so the user can retry with the same edits.
     */
    void onSaveError(Throwable throwable) {
        getRightText().setVisibility(View.VISIBLE);
    }

}
