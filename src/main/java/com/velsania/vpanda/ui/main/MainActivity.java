/*
 * Hosts the app's main tabbed screen and reacts to app-wide cart and login events. bindContent
 * registers with EventBus, builds the pager and tab bar, applies the intent's tab choice, opens
 * the activity's Realm and starts an update check; onDestroy undoes the registration and closes
 * the Realm. Cart adds and cart merges go to the server first and touch local Realm data only on
 * success. The update result feeds StoragePermissionHelper, which calls back into startUpdate, the
 * rationale dialog, finishIfForceUpdate and showStoragePermissionDenied.
 */
package com.velsania.vpanda.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.MainBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.CartRepository;
import com.velsania.vpanda.data.repository.UpdateRepository;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.data.store.CartStore;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.AddCartEntity;
import com.velsania.vpanda.entity.CartItemEntity;
import com.velsania.vpanda.entity.CombineCartEntity;
import com.velsania.vpanda.entity.UserEntity;
import com.velsania.vpanda.event.AddCartEvent;
import com.velsania.vpanda.event.AddCartSuccessEvent;
import com.velsania.vpanda.event.UserLoginSuccessEvent;
import com.velsania.vpanda.event.UserOutLoginEvent;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.ui.main.widget.MainTabLinerLayout;
import com.velsania.vpanda.util.DeviceUtils;
import com.velsania.vpanda.util.ResourceUtils;
import com.velsania.vpanda.util.ToastUtils;
import com.velsania.vpanda.util.log.LogUtils;
import com.velsania.vpanda.widget.LazyViewPager;
import com.shelwee.update.UpdateHelper;
import com.shelwee.update.pojo.UpdateInfo;
import com.trello.rxlifecycle.ActivityEvent;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends TopBarActivity implements MainTabLinerLayout.CheckedChangeListener, MainTabLinerLayout.StartSwitchListener {

    CartRepository cartRepository;
    UpdateRepository updateRepository;
    UserRepository userRepository;
    PersistentCookieJar cookieJar;
    private MainFragmentPagerAdapter pagerAdapter;
    private MainBinding binding10;
    private Realm realm;
    private CartStore cartSyncer;
    private UpdateHelper updateHelper;
    private UpdateInfo updateInfo;
    /**
     * Time in ms of the last back press that only showed the exit hint; 0 means no press yet.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void bindContent(ViewDataBinding binding) {
        LogUtils.d("deviceInfo", DeviceUtils.getDeviceInfo(context));
        EventBus.getDefault().register(this);
        binding10 = (MainBinding) binding;
        // The adapter is created in setupViewPager, so it must run before the title for page 0 is
        // read below.
        setupViewPager();
        setupTabListeners();
        showTitleBar(pagerAdapter.getTitle(0), false);
        handleIntent(getIntent());
        // This Realm stays open for the activity's lifetime and is closed in onDestroy; cartSyncer
        // writes through it.
        realm = Realm.getDefaultInstance();
        cartSyncer = new CartStore(realm);
        checkUpdate();
    }

    /**
     * Sets up our ViewPager
     */
    private void setupViewPager() {
        // An existing adapter is kept, so a second call reuses the same tab fragments.
        if (pagerAdapter == null) {
            pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
        }
        binding10.viewPager.setAdapter(pagerAdapter);
        binding10.viewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitleBar(pagerAdapter.getTitle(position), false);
                // The right-hand top bar text is hidden on every page except index 2.
                if (position != 2) {
                    getRightText().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets up our TabEventListeners
     */
    private void setupTabListeners() {
        binding10.mainTabView.setOnCheckedChangeListener(this);
        binding10.mainTabView.setOnStartSwitchListener(this);
    }

    /**
     * When our tab bar is clicked,
     * update ViewPager to switch tabs.
     */
    @Override
    public void onCheckedChanged(int position) {
        binding10.viewPager.setCurrentItem(position, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        int type = intent.getIntExtra("type", 0);
        LogUtils.d("handleIntent", "" + type);
        // A missing extra falls back to 2000 and selects the first tab, and 2001 to 2003 select
        // tabs 1 to 3. Any other value leaves the current tab unchanged, even though the log line
        // above reports a missing extra as 0.
        switch (intent.getIntExtra("type", 2000)) {
            case 2000:
                binding10.mainTabView.selectTab(0);
                break;
            case 2001:
                binding10.mainTabView.selectTab(1);
                break;
            case 2002:
                binding10.mainTabView.selectTab(2);
                break;
            case 2003:
                binding10.mainTabView.selectTab(3);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final AddCartEvent event) {
        // The quantity is sent as a string. On success the item is saved locally through
        // cartSyncer, and the toast reports that local save. AddCartSuccessEvent is posted either
        // way, and binding to DESTROY stops the callback once the activity is gone.
        cartRepository.addToCart(event.cartItemEntity.sku_id,
                "" + event.cartItemEntity.num)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ProgressSubscriber<AddCartEntity>(context, false) {
                    @Override
                    protected void onSuccess(AddCartEntity addCartEntity) {
                        boolean result = cartSyncer.saveObject(event.cartItemEntity);
                        if (result) {
                            showToast("添加购物车成功！");
                        } else {
                            showToast("添加购物车失败！");
                        }
                        EventBus.getDefault().post(new AddCartSuccessEvent());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLoginSuccessEvent event) {
        // A separate Realm instance reads the local cart. It is closed at the end of this method,
        // after the request string has been built from its results.
        Realm cartRealm = Realm.getDefaultInstance();
        RealmResults<CartItemEntity> cartItems = cartRealm.where(CartItemEntity.class).findAll();
        if (cartItems.size() != 0) {
            // Items are joined as sku,num pairs separated by |. For example, sku 101 with qty 2
            // and sku 205 with qty 1 give "101,2|205,1". An empty cart sends no request.
            StringBuilder cartItemString = new StringBuilder();
            for (int i = 0; i < cartItems.size(); i++) {
                CartItemEntity cartItem = cartItems.get(i);
                cartItemString.append(cartItem.sku_id).append(",").append(cartItem.num);
                if (i != cartItems.size() - 1) {
                    cartItemString.append("|");
                }
            }
            cartRepository.combineCart(cartItemString.toString())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new ProgressSubscriber<CombineCartEntity>(context, false) {
                        @Override
                        protected void onSuccess(CombineCartEntity combineCartEntity) {
                            // The local cart is cleared only once the server has merged it, on
                            // this activity's own realm, which stays open until onDestroy.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.deleteAll();
                                }
                            });
                        }
                    });
        }
        cartRealm.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserOutLoginEvent event) {
        // A network logout first sends the server logout, then clears the local user state 500 ms
        // later; otherwise only the local state is cleared.
        if (event.isNetLogout) {
            logout();
            ResourceUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getUserStatusHelper().logout();
                }
            }, 500);
        } else {
            getUserStatusHelper().logout();
        }
    }

    /**
     * The success callback does nothing; the caller clears local user state separately.
     */
    private void logout() {
        userRepository.logout().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ProgressSubscriber<UserEntity>(context) {
                    @Override
                    protected void onSuccess(UserEntity userEntity) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in bindContent, so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
        cartSyncer = null;
        realm.close();
        // updateHelper exists only if startUpdate ran.
        if (updateHelper != null) {
            updateHelper.onDestory();
        }
    }

    @Override
    public Boolean onStartSwitch(int position) {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms leave the app. A press 1500 ms after the hint exits, while
        // one at 2500 ms shows the hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            ToastUtils.show(getApplicationContext(), ResourceUtils.getString(R.string.exit_app_message));
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    private void checkUpdate() {
        // The installed version is passed as a fixed string. Any update_state other than 1 starts
        // the storage permission flow, whose outcome reaches startUpdate or finishIfForceUpdate.
        updateRepository.checkUpdate("1.0.0")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ProgressSubscriber<UpdateInfo>(getContext(), false) {
                    @Override
                    protected void onSuccess(UpdateInfo updateInfo) {
                        MainActivity.this.updateInfo = updateInfo;
                        if (MainActivity.this.updateInfo.update_state != 1) {
                            StoragePermissionHelper.requestStoragePermission(MainActivity.this);
                        }
                    }
                });
    }

    /**
     * StoragePermissionHelper calls this once storage permission is held; it relies on updateInfo
     * having been set by checkUpdate.
     */
    void startUpdate() {
        updateHelper = new UpdateHelper.Builder(getContext()).isAutoInstall(true).isHintNewVersion(false).build();
        updateHelper.showUpdateUI(updateInfo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the results so the helper can finish the storage permission flow it started
        // with request code 0.
        StoragePermissionHelper.onRequestResult(this, requestCode, grantResults);
    }

    /**
     * The dialog buttons reach onPermissionAllowed and onPermissionDenied through the listener
     * classes, which proceed with or cancel the pending request.
     */
    void showStoragePermissionRationale(permissions.dispatcher.PermissionRequest callback) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton(R.string.button_allow, PermissionAllowListener.create(callback))
                .setNegativeButton(R.string.button_deny, PermissionDenyListener.create(callback))
                .show();
    }

    /**
     * proceed makes StoragePermissionCallback ask the system for the permission again.
     */
    static void onPermissionAllowed(permissions.dispatcher.PermissionRequest callback, DialogInterface dialog, int which) {
        callback.proceed();
    }

    static void onPermissionDenied(permissions.dispatcher.PermissionRequest callback, DialogInterface dialog, int which) {
        callback.cancel();
    }

    /**
     * Only update_state 3 ends the activity; any other state keeps it open after the permission is
     * refused.
     */
    void finishIfForceUpdate() {
        if (updateInfo.update_state == 3) {
            finish();
        }
    }

    /**
     * Reached when the permission is refused and the system no longer advises showing a rationale.
     */
    void showStoragePermissionDenied() {
        showToast("软件更新需要存储权限，已经被您禁用，无法更新！");
    }
}
