/*
 * Collects a new delivery address from a form and a province/city/county picker, then sends it to
 * the user repository. bindContent builds the picker from the bundled city.json asset using the
 * injected Gson, then bindClicks wires the save text, the region field and the default row to
 * Action1 wrappers that call back into onSaveClicked, hideKeyboardOnTouch and toggleDefault.
 * submitAddress hides the save text while the request runs: success closes the screen, and failure
 * calls onSaveError to show the text again. The picked region lives in the province, city and
 * county fields, which the picker callback writes and submitAddress reads.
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
import com.velsania.vpanda.binding.ActivityAddAddressBinding;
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

public class AddAddressActivity extends TopBarActivity
{
    private ActivityAddAddressBinding binding;

    /**
     * Package-private so the members injector can assign it. bindContent reads it to parse
     * city.json, so injection must already have set it.
     */
    com.google.gson.Gson gson;
    UserRepository addressApi;

    /**
     * 当前默认状态
     */
    private int defaultFlag = 1;

    private AddressPicker addressPicker;
    private String consigneeName;
    private String consigneeTel;
    private String street;

    /**
     * These start as empty entities, so submitAddress has objects to read even when no region was
     * picked.
     */
    private Province province = new Province();
    private City city = new City();
    private County county = new County();
    /**
     * Taken from the "is_default" intent extra, and 0 when the extra is absent.
     */
    private int isDefault;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void injectComponent(AppInjector appInjector) {
        appInjector.inject(this);
    }

    @Override
    protected void bindContent(ViewDataBinding viewDataBinding) {
        binding = (ActivityAddAddressBinding) viewDataBinding;

        getRightText().setText("保存");
        getRightText().setVisibility(View.VISIBLE);
        showTitleBar("添加收货地址", true);

        // A value of 1 here makes submitAddress send 1 whatever the toggle shows.
        isDefault = getIntent().getIntExtra("is_default", 0);

        ArrayList<Province> data = new ArrayList<>();
        try {
            // Any failure while reading, parsing or building the picker lands in the catch below.
            // addressPicker then stays null, and touching the region field only hides the
            // keyboard.
            String json = cn.qqtheme.framework.util.ConvertUtils.toString(getAssets().open("city.json"));
            data.addAll(gson.fromJson(json,
                    new com.google.gson.reflect.TypeToken<List<Province>>() {}.getType()));
            addressPicker = new AddressPicker(this, data);
            addressPicker.setTextColor(Color.BLACK);
            addressPicker.setLineColor(Color.TRANSPARENT);
            addressPicker.setSubmitText("完成");
            addressPicker.setHideCounty(false);
            addressPicker.setSelectedItem("广东省", "深圳市", "福田区");
            addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province prvn, City cty, County cnty) {
                    province = prvn;
                    city = cty;
                    county = cnty;
                    // The three names are joined with single spaces for display.
                    binding.etProvince.setText(prvn.getAreaName() + " "
                            + cty.getAreaName() + " " + cnty.getAreaName());
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "数据初始化失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        bindClicks();
    }

    /**
     * throttleFirst keeps the first event and drops the rest for 500 ms, so a double tap cannot
     * submit twice. For touches, it also stops the down, move and up events of one gesture from
     * each opening the picker. The default row is not throttled, so every click toggles.
     */
    private void bindClicks()
    {
        // bind post button
        RxView.clicks(getRightText())
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(AddAddressSaveAction.create(this));

        // bind address selector
        RxView.touches(binding.etProvince)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(AddAddressTouchAction.create(this));

        // bind default setter
        RxView.clicks(binding.llSelect)
                .subscribe(AddAddressDefaultAction.create(this));

    }

    void onSaveClicked(Void unit) {
        submitAddress();
    }

    /**
     * Opens the picker only if it was built, then hides the soft keyboard of whichever view holds
     * focus.
     */
    void hideKeyboardOnTouch(MotionEvent event)
    {
        if (addressPicker != null) addressPicker.show();
        View view = getCurrentFocus();
        if (view != null) ResourceUtils.hideSoftInput(view);
    }

    /**
     * The check view and defaultFlag are flipped together so they always agree. For example, a
     * checked box becomes unchecked and defaultFlag becomes 0.
     */
    void toggleDefault(Void unit)
    {
        if (binding.select.getIsCheck()) {
            binding.select.setChecked(false);
            defaultFlag = 0;
        } else {
            binding.select.setChecked(true);
            defaultFlag = 1;
        }
    }

    /**
     * Hiding the save text blocks a second submit until onSaveError shows it again. Example of the
     * default value sent: intent is_default 0 with the toggle off sends 0, and is_default 1 with
     * the toggle off still sends 1. The request is dropped when the activity is destroyed.
     */
    private void submitAddress()
    {
        getRightText().setVisibility(View.GONE);
        consigneeName = binding.etConsigneeName.getText().toString().trim();
        consigneeTel = binding.etConsigneeTel.getText().toString().trim();
        street = binding.etAddressInfo.getText().toString().trim();

        // a default flag passed in by the caller takes precedence over the toggle
        addressApi.addAddress(consigneeName, consigneeTel, province.getAreaName(),
                city.getAreaName(), county.getAreaName(), street,
                (isDefault == 1) ? isDefault : defaultFlag)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(AddAddressErrorAction.create(this))
                .subscribe(new ProgressSubscriber<AddressEntity>(context)
                {
                    // On success the screen closes, so the save text never needs to come back.
                    @Override
                    protected void onSuccess(AddressEntity addressEntity) {
                        showToast("添加地址成功！");
                        finish();
                    }
                });
    }

    /**
     * Only the save text is restored, so the user can retry with the same form contents.
     */
    void onSaveError(Throwable throwable) {
        getRightText().setVisibility(View.VISIBLE);
    }

}
