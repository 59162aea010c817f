/*
 * Account settings screen that shows the cached user's avatar, nickname, gender, birthday and
 * phone, and lets each editable item be changed. Row clicks go through small Action1 wrappers to
 * handlers that open pickers, the avatar dialog, or the nickname and password screens. Gender and
 * birthday edits call UserRepository and update their row on success. An avatar is first uploaded
 * as base64, and then its returned path is saved as the head picture in a second request. The
 * activity stays registered on EventBus from bindContent to onDestroy and forwards activity
 * results to the avatar dialog.
 */
package com.velsania.vpanda.ui.user.info;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityUserInfoBinding;
import com.velsania.vpanda.data.image.ImageUtils;
import com.velsania.vpanda.data.imageloader.glide.CircleCropTransformation;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.UploadBase64Entity;
import com.velsania.vpanda.entity.UserEntity;
import com.velsania.vpanda.event.ModifyNameSuccessEvent;
import com.velsania.vpanda.event.UserOutLoginEvent;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.util.PriceFormatter;
import com.velsania.vpanda.util.ResourceUtils;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户设置、个人信息
 * 
 */
public class UserInfoActivity extends TopBarActivity {

    @Inject UserRepository userRepository;

    private ActivityUserInfoBinding userInfoBinding;

    private LoadAndRetryManager loadManager;

    /**
     * The two pickers and the avatar dialog are built on first use and reused afterwards, so their
     * settings and listeners are applied only once.
     */
    private cn.qqtheme.framework.picker.DatePicker datePicker;
    private cn.qqtheme.framework.picker.OptionPicker       genderPicker;
    private AvatarPickerDialog avatarPicker;

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void bindContent(ViewDataBinding binding) {
        userInfoBinding = (ActivityUserInfoBinding) binding;

        // Paired with the unregister in onDestroy. Without this registration, modifyNameSuccess
        // never receives an event.
        EventBus.getDefault().register(this);
        showTitleBar("账户设置", true);

        // Unlike on the edit screens, the loading overlay here is attached to the activity itself.
        loadManager = LoadAndRetryManager.create(this, new UserInfoRetryListener(this));
        loadManager.showContent();

        bindClicks();

        refreshUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void bindClicks() {
        RxView.clicks(userInfoBinding.rlAvatar).subscribe(UserInfoAvatarClickAction.create(this));
        RxView.clicks(userInfoBinding.sbUserName).subscribe(UserInfoNicknameClickAction.create(this));
        RxView.clicks(userInfoBinding.sbGender).subscribe(UserInfoGenderClickAction.create(this));
        RxView.clicks(userInfoBinding.sbBirthday).subscribe(UserInfoBirthdayClickAction.create(this));
        RxView.clicks(userInfoBinding.sbRestPassword).subscribe(UserInfoPasswordClickAction.create(this));
        RxView.clicks(userInfoBinding.bnLogout).subscribe(UserInfoLogoutClickAction.create(this));
    }

    final void onAvatarClicked(Void nothing) {
        showAvatarPicker();
    }

    final void onNicknameClicked(Void nothing) {
        ActivityNavigator.startModifyNameActivity(context);
    }

    void onGenderClicked(Void nothing) {
        showGenderPicker();
    }

    void onBirthdayClicked(Void nothing) {
        showDatePicker();
    }

    void onPasswordClicked(Void nothing) {
        ActivityNavigator.startModifyPasswordActivity(getContext());
    }

    void onLogoutClicked(Void nothing) {
        logout();
    }

    final void refreshUserInfo() {
        // Everything shown comes from the cached user, with no network call.
        UserEntity user = getUserStatusHelper().getUser();
        Glide.with(this)
                .load(ImageUtils.toImageUrl(user.head_pic_url))
                .transform(new CircleCropTransformation(getContext()))
                .placeholder(R.mipmap.avatar_info)
                .into(userInfoBinding.ivAvatar);
        userInfoBinding.sbUserName.setDesc(user.user_name);
        // Gender codes 1 and 2 map to male and female. Any other value leaves the row's
        // description unchanged.
        if (user.gender == 1) {
            userInfoBinding.sbGender.setDesc("男");
        } else if (user.gender == 2) {
            userInfoBinding.sbGender.setDesc("女");
        }
        if (!TextUtils.isEmpty(user.birthday)) {
            userInfoBinding.sbBirthday.setDesc(user.birthday);
        }
        if (!TextUtils.isEmpty(user.user_tel)) {
            userInfoBinding.sbMobile.setDesc(user.user_tel);
        }
        // The reset-password row and its divider are shown only when the user has a phone number.
        if (TextUtils.isEmpty(user.user_tel)) {
            userInfoBinding.line.setVisibility(View.GONE);
            userInfoBinding.sbRestPassword.setVisibility(View.GONE);
        } else {
            userInfoBinding.line.setVisibility(View.VISIBLE);
            userInfoBinding.sbRestPassword.setVisibility(View.VISIBLE);
        }
    }

    private void showGenderPicker() {
        if (genderPicker == null) {
            genderPicker = new cn.qqtheme.framework.picker.OptionPicker(this, new String[]{"男", "女"});
            genderPicker.setOffset(2);
            genderPicker.setTextColor(Color.BLACK);
            genderPicker.setLineColor(Color.TRANSPARENT);
            genderPicker.setSelectedIndex(1);
            genderPicker.setTextSize(20);
            genderPicker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                @Override public void onOptionPicked(int i, String s) {
                    // The index is zero-based, so i + 1 gives the codes that refreshUserInfo
                    // reads. Picking "女" at index 1 sends 2, and its text is kept for the row.
                    updateGender(i + 1, s);
                }
            });
        }
        genderPicker.show();
    }

    private void showAvatarPicker() {
        if (avatarPicker == null) {
            avatarPicker = new AvatarPickerDialog(this);
            avatarPicker.setAnimationStyle(R.style.AnimBottom);
            avatarPicker.setOnGetBitmapListener(new AvatarPickerDialog.BitmapListener() {
                @Override public void onBitmapReceived(Bitmap bitmap) {
                    // The dialog is dismissed as soon as the upload begins. The upload then runs
                    // with the screen's own loading state.
                    uploadAvatar(bitmap);
                    avatarPicker.dismiss();
                }
            });
        }
        avatarPicker.show();
    }

    private void logout() {
        EventBus.getDefault().post(new UserOutLoginEvent(true));
        // After the logout event is posted, the screen stays open for 600 ms and then finishes.
        ResourceUtils.postDelayed(new Runnable() {
            @Override public void run() {
                finish();
            }
        }, 600);
    }

    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new cn.qqtheme.framework.picker.DatePicker(this, 0);
            // Selectable dates run from 1920-01-01 to the date when the picker is first built.
            // Because the picker is reused, that end date stays fixed for the life of the
            // activity.
            datePicker.setRangeStart(1920, 1, 1);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so one is added: March gives 2 + 1 = 3.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            datePicker.setRangeEnd(year, month, day);
            datePicker.setSelectedItem(1990, 1, 1);
            datePicker.setTextColor(Color.BLACK);
            datePicker.setLineColor(Color.TRANSPARENT);
            datePicker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
                @Override public void onDatePicked(String year, String month, String day) {
                    // The three picker strings are joined with hyphens. The result is both sent to
                    // the server and shown on the row after success.
                    updateBirthday(year + "-" + month + "-" + day);
                }
            });
        }
        datePicker.show();
    }

    private void updateGender(final int value, final String text) {
        // Loading is shown before the request, and the success path hides it again.
        loadManager.showLoading();
        userRepository
                .updateGender(value)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(UserInfoSaveErrorAction.create(this))
                .subscribe(new ProgressSubscriber<UserEntity>(getContext()) {
                    @Override protected void onSuccess(UserEntity entity) {
                        showToast("修改性别成功！");
                        // The row shows the picker's text for the chosen entry, not a value taken
                        // from the response.
                        userInfoBinding.sbGender.setDesc(text);
                        loadManager.showContent();
                    }
                });
    }

    void onGenderError(Throwable e) {
        loadManager.showContent();
        showToast("修改性别失败！");
    }

    private void updateBirthday(final String birthday) {
        loadManager.showLoading();
        userRepository
                .updateBirthday(birthday)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(UserInfoErrorHandlerAction.create(this))
                .subscribe(new ProgressSubscriber<UserEntity>(getContext()) {
                    @Override protected void onSuccess(UserEntity entity) {
                        showToast("修改生日成功！");
                        // The row shows the hyphen-joined string that was sent.
                        userInfoBinding.sbBirthday.setDesc(birthday);
                        loadManager.showContent();
                    }
                });
    }

    void onBirthdayError(Throwable throwable) {
        loadManager.showContent();
        showToast("修改生日失败！");
    }

    @Override 
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arrive here because the dialog launches gallery, camera and crop through this
        // activity. Before the dialog exists, there is nothing to forward.
        if (avatarPicker != null) {
            avatarPicker.handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadAvatar(Bitmap bitmap) {
        loadManager.showLoading();
        // The encoded string and its length are sent together. An empty encoding stops with a
        // failure toast before any request is made.
        String base64 = PriceFormatter.toBase64(bitmap);
        if (TextUtils.isEmpty(base64)) {
            showToast("上传头像失败！");
        } else {
            userRepository
                    .uploadBase64(base64, base64.length())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnError(UserInfoUploadErrorAction.create(this))
                    .subscribe(new ProgressSubscriber<UploadBase64Entity>(getContext()) {
                        @Override protected void onSuccess(UploadBase64Entity entity) {
                            // Second step: the full path that the upload returned is saved as the
                            // user's head picture.
                            updateAvatarUrl(entity.pic_name_full_path);
                        }
                    });
        }
    }

    void onAvatarUploadError(Throwable throwable) {
        loadManager.showContent();
        showToast("上传头像失败！");
    }

    private void updateAvatarUrl(final String url) {
        userRepository
                .updateHeadPic(url)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(UserInfoErrorAction.create(this))
                .subscribe(new ProgressSubscriber<UserEntity>(getContext()) {
                    @Override protected void onSuccess(UserEntity entity) {
                        showToast("上传头像成功！");
                        // Loads the new picture straight from the saved url, using the same
                        // circular crop as refreshUserInfo plus a cross-fade.
                        Glide.with(getActivity())
                                .load(url)
                                .crossFade()
                                .transform(new CircleCropTransformation(getContext()))
                                .into(userInfoBinding.ivAvatar);
                        loadManager.showContent();
                    }
                });
    }

    void onAvatarUpdateError(Throwable throwable) {
        loadManager.showContent();
        showToast("上传头像失败！");
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the row can be set directly. Only
     * the displayed text changes here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyNameSuccess(ModifyNameSuccessEvent event) {
        userInfoBinding.sbUserName.setDesc(event.name);
    }

}
