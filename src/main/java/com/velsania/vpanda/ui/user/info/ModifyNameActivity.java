/*
 * Screen for editing the user's nickname. bindContent fills the field with the cached name and
 * wires the title bar's save text so that a click leads to submitName. submitName sends the
 * trimmed name to UserRepository.updateUserName. On success it posts a ModifyNameSuccessEvent
 * carrying that name, which UserInfoActivity uses to refresh its nickname row, and then closes.
 * Errors go through ModifyNameErrorAction to onSubmitError.
 */
package com.velsania.vpanda.ui.user.info;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ModifyNameBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.UserEntity;
import com.velsania.vpanda.event.ModifyNameSuccessEvent;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.ActivityEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ModifyNameActivity extends TopBarActivity {

    @Inject UserRepository userRepository;

    private ModifyNameBinding nameBinding;

    private LoadAndRetryManager loadManager;

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void bindContent(ViewDataBinding binding) {
        nameBinding = (ModifyNameBinding) binding;
        // The loading overlay wraps the binding's root view. Content shows at once, because the
        // current name comes from the cached user rather than a request.
        loadManager = LoadAndRetryManager.create(nameBinding.root, new ModifyNameRetryListener(this));
        loadManager.showContent();

        showTitleBar("填写昵称", true);
        getRightText().setText("保存");
        getRightText().setVisibility(View.VISIBLE);

        bindSaveClick();

        showCurrentName();
    }

    final void showCurrentName() {
        nameBinding.etName.setText(getUserStatusHelper().getUser().user_name);
        // Puts the cursor at the end of the prefilled name.
        nameBinding.etName.setSelection(getUserStatusHelper().getUser().user_name.length());
    }

    private void submitName() {
        loadManager.showLoading();
        // Trimmed before sending, so leading and trailing spaces are never saved. Declared final
        // so the success callback can post it.
        final String name = nameBinding.etName.getText().toString().trim();
        userRepository
                .updateUserName(name)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(ModifyNameErrorAction.create(this))
                .subscribe(new ProgressSubscriber<UserEntity>(getContext()) {
                    @Override protected void onSuccess(UserEntity entity) {
                        showToast("修改昵称成功！");
                        loadManager.showContent();
                        // The event carries the name that was sent, not a value read from the
                        // response entity.
                        EventBus.getDefault().post(new ModifyNameSuccessEvent(name));
                        finish();
                    }
                });
    }

    /**
     * Brings the form back from the loading state and reports the failure. The typed name stays in
     * the field.
     */
    void onSubmitError(Throwable throwable) {
        loadManager.showContent();
        showToast("修改昵称失败！");
    }

    private void bindSaveClick() {
        RxView.clicks(getRightText()).subscribe(ModifyNameClickAction.create(this));
    }

    void onSaveClicked(Void nothing) {
        submitName();
    }

}
