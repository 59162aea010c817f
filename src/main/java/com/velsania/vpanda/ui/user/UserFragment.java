/*
 * Drives the personal-center tab: a collapsing header whose title fades in with scroll,
 * order-status buttons with count badges, a coupon count, address and avatar entries, plus
 * settings, about and support-call actions. Clicks that do not depend on login are bound once when
 * the layout is bound. On each resume the fragment checks login state and either shows loading,
 * wires the account buttons to their screens and fetches personal info from UserRepository, or
 * resets the header to a logged-out look and sends every account button to login. A successful
 * fetch is kept in personalInfo and also handed to the user status helper.
 */
package com.velsania.vpanda.ui.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.FragmentUserBinding;
import com.velsania.vpanda.data.image.ImageUtils;
import com.velsania.vpanda.data.imageloader.ImageLoadOptions;
import com.velsania.vpanda.data.imageloader.glide.CircleCropTransformation;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.PersonalInfoEntity;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.BaseFragment;
import com.velsania.vpanda.util.DialogUtils;
import com.velsania.vpanda.util.log.LogUtils;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;

import javax.inject.Inject;

/**
 * 我的中心
 */
public class UserFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener{

    private FragmentUserBinding binding;
    private ImageLoadOptions imageLoader;

    /**
     * Set only by a successful load; showUserInfo reads it, so it is null until then.
     */
    private PersonalInfoEntity personalInfo;

    private LoadAndRetryManager loadAndRetryManager;

    @Inject
    UserRepository userRepository;

    /**
     * Created on the first support tap and reused afterwards, so the dialog and its listeners are
     * built once per fragment instance.
     */
    private AlertDialog dialog;

    @Override
    protected void injectComponent(AppInjector appInjector) {
        appInjector.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void bindLayout(ViewDataBinding dataBinding) {
        binding = (FragmentUserBinding) dataBinding;
        imageLoader = new ImageLoadOptions.Builder().build();
        // The retry callback binds nothing, so the manager is used here only to switch between its
        // loading and content states.
        loadAndRetryManager = LoadAndRetryManager.create(binding.coordinator, new LoadAndRetryCallback() {
            @Override
            public void bindRetryButton(View view) {

            }
        });
        // Starts in the content state; onResume switches to loading only for logged-in users.
        loadAndRetryManager.showContent();
        // These three entries behave the same whether or not the user is logged in, so they are
        // bound once here rather than on each resume.
        RxView.clicks(binding.settingIcon).subscribe(this::openSettings);
        RxView.clicks(binding.onlineServiceBar).subscribe(this::onServerClick);
        RxView.clicks(binding.aboutBar).subscribe(this::openAbout);
    }
    //打开设置
    final void openSettings(Void aVoid) {
        ActivityNavigator.startSettingActivity(getContext());
    }

    final void onServerClick(Void aVoid) {
        showServerDialog();
    }

    final void openAbout(Void aVoid) {
        ActivityNavigator.startTopicWebViewActivity(getContext(), "http://m.shop.example/m/user/about?tag=m_app");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so the header drives the title only while the
        // fragment is resumed.
        binding.appBar.addOnOffsetChangedListener(this);
        // Reports a fixed analytics event id on every resume.
        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "11001003");
        // Logged-in users get their own pages; everyone else is sent to login
        if (getUserStatusHelper().isLoggedIn()) {
            // Loading stays visible until the success path or onLoadError calls showContent.
            loadAndRetryManager.showLoading();
            bindLoggedInClicks();
            loadUserInfo();
        } else {
            bindLoggedOutClicks();
            showLoggedOutState();
        }
    }

    /**
     * Undoes what an earlier logged-in resume may have shown: default avatar, hidden nickname and
     * badges, the login/register link visible and a coupon count of "0".
     */
    private void showLoggedOutState() {
        binding.avatar.setImageResource(R.mipmap.avatar_default);
        binding.nickname.setVisibility(View.GONE);
        binding.loginRegister.setVisibility(View.VISIBLE);
        binding.discountNum.setText("0");
        binding.paymentNum.setVisibility(View.GONE);
        binding.deliverNum.setVisibility(View.GONE);
        binding.receiptNum.setVisibility(View.GONE);
        binding.signNum.setVisibility(View.GONE);

    }

    @Override
    public void onPause() {
        super.onPause();
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    private void loadUserInfo() {
        // bindUntilEvent ends the request when the view is destroyed, so neither callback touches
        // a binding that no longer exists.
        userRepository.getPersonalInfo().compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnError(this::onLoadError)
                .subscribe(new ProgressSubscriber<PersonalInfoEntity>(getContext(), false) {
                    @Override
                    protected void onSuccess(PersonalInfoEntity entity) {
                        // personalInfo must be assigned before showUserInfo, which reads every
                        // value from this field rather than from the entity argument.
                        personalInfo = entity;
                        getUserStatusHelper().setUser(entity.user);
                        showUserInfo();
                        loadAndRetryManager.showContent();
                    }
                });
    }

    /**
     * Only leaves the loading state; the header keeps whatever it showed before the request.
     */
    private void onLoadError(Throwable throwable) {
        loadAndRetryManager.showContent();
    }

    private void showUserInfo() {
        // The avatar URL goes through ImageUtils.toImageUrl, is circle-cropped and shows the
        // default avatar until the image arrives.
        Glide.with(this).load(ImageUtils.toImageUrl(personalInfo.user.head_pic_url))
                .transform(new BitmapTransformation[]{new CircleCropTransformation(getContext())})
                .placeholder(R.mipmap.avatar_default)
                .into(binding.avatar);
        // TextUtils.isEmpty treats null and "" alike, so a user whose user_name is empty or null
        // is shown by user_tel instead.
        binding.nickname.setText(TextUtils.isEmpty(personalInfo.user.user_name) ? personalInfo.user.user_tel : personalInfo.user.user_name);
        binding.nickname.setVisibility(View.VISIBLE);
        binding.loginRegister.setVisibility(View.GONE);

        // can_use is shown as is, while each deal count below is dereferenced by equals, so those
        // counts must be non-null.
        binding.discountNum.setText(personalInfo.coupon.can_use);
        // A count of exactly "0" hides its badge; any other string is shown as is. The sign badge is
        // always hidden.
        if (personalInfo.deal.paymentNum.equals("0")) {
            binding.paymentNum.setVisibility(View.GONE);
        } else {
            binding.paymentNum.setText(personalInfo.deal.paymentNum);
            binding.paymentNum.setVisibility(View.VISIBLE);
        }
        if (personalInfo.deal.deliverNum.equals("0")) {
            binding.deliverNum.setVisibility(View.GONE);
        } else {
            binding.deliverNum.setText(personalInfo.deal.deliverNum);
            binding.deliverNum.setVisibility(View.VISIBLE);
        }
        if (personalInfo.deal.receiptNum.equals("0")) {
            binding.receiptNum.setVisibility(View.GONE);
        } else {
            binding.receiptNum.setText(personalInfo.deal.receiptNum);
            binding.receiptNum.setVisibility(View.VISIBLE);
        }
        binding.signNum.setVisibility(View.GONE);
    }

    /**
     * RxView.clicks installs the view's click listener, so these subscriptions take over from
     * whatever bindLoggedOutClicks set on an earlier resume.
     */
    private void bindLoggedInClicks() {
        RxView.clicks(binding.myOrderButton).subscribe(this::openAllDeals);
        RxView.clicks(binding.paymentButton).subscribe(this::openUnpaidDeals);
        RxView.clicks(binding.deliverButton).subscribe(this::openUnshippedDeals);
        RxView.clicks(binding.receiptButton).subscribe(this::openShippedDeals);
        RxView.clicks(binding.signButton).subscribe(this::openSignedDeals);
        RxView.clicks(binding.discountButton).subscribe(this::openCoupons);
        RxView.clicks(binding.addressBar).subscribe(this::openAddresses);
        RxView.clicks(binding.avatar).subscribe(this::openUserInfo);
    }

    final void openAllDeals(Void aVoid) {
        // Each deal button passes its own index to startMyDealActivity: 0 from the all-orders
        // button, then 1 to 4 from the payment, deliver, receipt and sign buttons.
        ActivityNavigator.startMyDealActivity(getContext(),0);
    }

    final void openUnpaidDeals(Void aVoid) {
        ActivityNavigator.startMyDealActivity(getContext(),1);
    }

    final void openUnshippedDeals(Void aVoid) {
        ActivityNavigator.startMyDealActivity(getContext(),2);
    }

    final void openShippedDeals(Void aVoid) {
        ActivityNavigator.startMyDealActivity(getContext(),3);
    }

    final void openSignedDeals(Void aVoid) {
        ActivityNavigator.startMyDealActivity(getContext(),4);
    }
    //打开优惠券
    final void openCoupons(Void aVoid) {
        ActivityNavigator.startMyCouponListActivity(getContext());
    }

    final void openAddresses(Void aVoid) {
        ActivityNavigator.startAddressListActivity(getContext(),2003);
    }

    //打开个人信息
    final void openUserInfo(Void aVoid) {
        ActivityNavigator.startUserInfoActivity(getContext());
    }

    /**
     * Logged-out counterpart: the same eight account views plus the login/register link all open
     * the login screen.
     */
    private void bindLoggedOutClicks() {
        RxView.clicks(binding.myOrderButton).subscribe(this::loginFromMyOrders);
        RxView.clicks(binding.paymentButton).subscribe(this::loginFromPayment);
        RxView.clicks(binding.deliverButton).subscribe(this::loginFromDeliver);
        RxView.clicks(binding.receiptButton).subscribe(this::loginFromReceipt);
        RxView.clicks(binding.signButton).subscribe(this::loginFromSign);
        RxView.clicks(binding.discountButton).subscribe(this::loginFromDiscount);
        RxView.clicks(binding.addressBar).subscribe(this::loginFromAddress);
        RxView.clicks(binding.avatar).subscribe(this::loginFromAvatar);
        RxView.clicks(binding.loginRegister).subscribe(this::openLogin);
    }

    final void loginFromMyOrders(Void aVoid) {
        ActivityNavigator.startLoginActivity(getContext());
    }

    final void loginFromPayment(Void aVoid) {
        ActivityNavigator.startLoginActivity(getContext());
    }

    final void loginFromDeliver(Void aVoid) {
        ActivityNavigator.startLoginActivity(getContext());
    }

    final void loginFromReceipt(Void aVoid) {
        ActivityNavigator.startLoginActivity(getContext());
    }

    final void loginFromSign(Void aVoid) {
        ActivityNavigator.startLoginActivity(getContext());
    }

    final void loginFromDiscount(Void aVoid) {
        ActivityNavigator.startLoginActivity(getContext());
    }

    final void loginFromAddress(Void aVoid) {
        ActivityNavigator.startLoginActivity(getContext());
    }

    final void loginFromAvatar(Void aVoid) {
        ActivityNavigator.startLoginActivity(getContext());
    }

    private void openLogin(Void aVoid) {
        ActivityNavigator.startLoginActivity(getContext());
    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // AppBarLayout reports offsets from 0 when expanded down to minus the total scroll range
        // when collapsed; with a range of 300, offsets 0, -150 and -300 give title alpha 0, 0.5
        // and 1.
        LogUtils.debug("onOffsetChanged",(offset+","+appBarLayout.getTotalScrollRange()));
        // Fade the top bar title in as the app bar collapses
        binding.topbarTitle.setAlpha(Math.abs((float)offset/(float)appBarLayout.getTotalScrollRange()));
    }

    private void showServerDialog() {
        if (dialog == null) {
            // The positive button dials the support number; the negative one dismisses through the
            // outer field, because the callback's own dialog parameter shadows it.
            dialog = DialogUtils.createConfirmDialog(getContext(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityNavigator.dialSupportNumber(getContext());
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UserFragment.this.dialog.dismiss();
                }
            }, R.string.dialog_server_message, R.string.ok_message, R.string.cancel_message);
        }
        // Reopens the same cached dialog with the same listeners on each tap.
        dialog.show();
    }
}
