/*
 * Shows the user's saved addresses and lets them add, edit or delete one, pick one for an order,
 * or change the default. A LoadAndRetryManager wraps the RecyclerView and switches between
 * loading, content, empty and retry views. onResume reloads every time, so returning from the add
 * or edit screen refreshes the rows. The adapter's check views post UpdateAddressEvent on
 * EventBus; updateAddress receives it on the main thread, saves, then reloads. EventBus
 * registration in bindContent is balanced by unregistration in onDestroy. Request errors come back
 * through Action1 wrappers into onDeleteError and onLoadError.
 */
package com.velsania.vpanda.ui.user.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityAddressListBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.AddressEntity;
import com.velsania.vpanda.entity.AddressListEntity;
import com.velsania.vpanda.event.CurrentAddressEvent;
import com.velsania.vpanda.event.UpdateAddressEvent;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.util.DialogUtils;
import com.velsania.vpanda.util.log.LogUtils;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends TopBarActivity
{
    private ActivityAddressListBinding binding;
    UserRepository addressApi;

    private LoadAndRetryManager loadService;
    private int sourceFrom;
    private AlertDialog deleteDialog;

    /**
     * Never assigned in this class, yet setupList and loadAddresses use it, so it must be set
     * before bindContent runs.
     */
    AddressListAdapter adapter;
    private ImageView rightImage;
    /**
     * Holds the last successful list result and stays null until the first load succeeds.
     * onLoadError reads it to choose between the retry view and the content view.
     */
    public AddressListEntity addressListEntity;
    public ArrayList<AddressEntity> addresses = new ArrayList<>();
    /**
     * The row tapped most recently. The delete dialog's confirm button reads it when clicked.
     */
    private AddressEntity selectedAddress;

    @Override
    protected void injectComponent(AppInjector component) {
        component.inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void bindContent(ViewDataBinding viewDataBinding) {
        binding = (ActivityAddressListBinding) viewDataBinding;

        // Registering makes updateAddress receive UpdateAddressEvent. The matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
        rightImage = getRightImage();
        rightImage.setVisibility(View.VISIBLE);

        loadService = LoadAndRetryManager.create(binding.recyclerView, new LoadAndRetryCallback() {
            @Override
            public void bindRetryButton(View view) {
                // The retry button on the error view goes through AddressListRetryAction.
                RxView.clicks(view.findViewById(R.id.error_btn_retry))
                        .subscribe(AddressListRetryAction.create(AddressListActivity.this));
            }

            @Override
            public void bindEmptyView(View view) {
                ImageView imgEmpty = (ImageView) view.findViewById(R.id.iv_empty);
                TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                TextView tvBn = (TextView) view.findViewById(R.id.tv_bn);
                imgEmpty.setImageResource(R.mipmap.edit);
                tvDesc.setText("还没有添加收货地址哦～");
                tvBn.setVisibility(View.GONE);
            }
        });

        // The "from" extra defaults to 2003. Only 3000 changes the title, and it also makes a row
        // tap pick the address instead of editing it.
        sourceFrom = getIntent().getIntExtra("from", 2003);
        if (sourceFrom == 3000) {
            showTitleBar("选择收货地址", true);
        } else {
            showTitleBar("地址管理", true);
        }

        setupList();
        bindClicks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers both the first display and every return from the add or edit screens.
        reloadAddresses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void bindClicks()
    {
        RxView.clicks(rightImage)
                .subscribe(AddressListAddClickAction.create(this));
    }

    /**
     * Reached from the top-bar image through AddressListAddClickAction.
     */
    void onAddClicked(Void unit) {
        ActivityNavigator.startAddAddressActivity(context, 1);
    }

    /**
     * Shows the loading view before requesting. loadAddresses alone, as used after a failed
     * update, leaves the current view in place.
     */
    final void reloadAddresses()
    {
        loadService.showLoading();
        loadAddresses();
    }

    private void setupList()
    {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Receives clicks on the child views the adapter registered (bn_address, tv_del_hit,
        // bn_del). The tapped row is stored first so the dialog and the navigation both use it.
        binding.recyclerView.addOnItemTouchListener(
                new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                selectedAddress = adapter.getItem(i);
                switch (view.getId()) {
                    case R.id.bn_del:
                    case R.id.tv_del_hit:
                        showDeleteDialog();
                        break;
                    case R.id.bn_address:
                        // 3000: opened to pick an address for an order
                        if (sourceFrom == 3000) {
                            // The chosen entity is posted to whoever listens for
                            // CurrentAddressEvent, and the list closes.
                            EventBus.getDefault().post(new CurrentAddressEvent(selectedAddress));
                            finish();
                        } else {
                            ActivityNavigator.startEditAddressActivity(context, selectedAddress);
                        }
                        break;
                }
            }
        });
    }

    private void showDeleteDialog()
    {
        // The dialog is built once and reused. Its confirm callback reads selectedAddress at click
        // time, so it always deletes the row tapped last.
        if (deleteDialog == null) {
            deleteDialog = DialogUtils.createConfirmDialog(context, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteAddress(selectedAddress.address_id);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteDialog.dismiss();
                }
            }, R.string.dialog_del_address_message,
                    R.string.ok_message, R.string.cancel_message);
        }
        deleteDialog.show();
    }

    private void deleteAddress(String addressId)
    {
        // The loading view covers the list during the request. Success reloads the list; failure
        // goes through AddressListErrorAction to onDeleteError.
        loadService.showLoading();
        addressApi.deleteAddress(addressId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(AddressListErrorAction.create(this))
                .subscribe(new ProgressSubscriber<AddressEntity>(context, false)
                {
                    @Override
                    protected void onSuccess(AddressEntity addr) {
                        showToast("删除地址成功");
                        reloadAddresses();
                    }
                });
    }

    void onDeleteError(Throwable e) {
        loadService.showContent();
        showToast("删除地址失败");
    }

    public void loadAddresses()
    {
        addressApi.getAddressList()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(AddressListLoadErrorAction.create(this))
                .subscribe(new ProgressSubscriber<AddressListEntity>(context, false)
                {
                    @Override
                    protected void onSuccess(AddressListEntity addrList) {
                        addressListEntity = addrList;
                        // A null list shows the empty view. An empty but non-null list is passed
                        // to setNewData and the content view is shown.
                        if (addrList.list == null)
                            loadService.showEmpty();
                        else {
                            adapter.setNewData(addrList.list);
                            loadService.showContent();
                        }
                    }
                });
    }

    /**
     * The retry view appears only while no list has ever loaded. A failed reload after a
     * successful one shows the last list again.
     */
    void onLoadError(Throwable throwable) {
        if (addressListEntity == null || addressListEntity.list == null)
            loadService.showRetry();
        else
            loadService.showContent();
    }

    /**
     * Runs on the main thread because it changes views. Events come from the adapter's check
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddress(UpdateAddressEvent updateAddressEvent)
    {
        LogUtils.trace();
        loadService.showLoading();
        // Sends every field of the event's entity, whose is_default the adapter has already
        // changed.
        addressApi.updateAddress(updateAddressEvent.model.address_id,
                updateAddressEvent.model.consignee_name,
                updateAddressEvent.model.consignee_tel,
                updateAddressEvent.model.province,
                updateAddressEvent.model.city,
                updateAddressEvent.model.district,
                updateAddressEvent.model.street,
                updateAddressEvent.model.is_default)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        // A failed save reloads the list too, so the rows show the stored state again.
        .doOnError(e -> loadAddresses())
        .subscribe(new ProgressSubscriber<AddressEntity>(context) {
            @Override
            protected void onSuccess(AddressEntity addr) {
                // Reloading refreshes every row, because the server may change the default flag on
                // other addresses.
                reloadAddresses();
            }
        });
    }

}
