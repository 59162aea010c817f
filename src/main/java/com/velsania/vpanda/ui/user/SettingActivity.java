/*
 * Shows a settings screen with a title bar, a fixed version label and two rows that each open a
 * web page in the app's topic web view. When the base class hands over the inflated layout, the
 * binding is cached first, then the title is set, clicks are wired and the version text is
 * written, so each later step can read the binding.
 */
package com.velsania.vpanda.ui.user;

import android.databinding.ViewDataBinding;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.SettingBinding;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.TopBarActivity;

/**
 * 设置
 *
 */
public class SettingActivity extends TopBarActivity {

    private SettingBinding binding;

    @Override
    protected void injectComponent(AppInjector appInjector) {
        appInjector.inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void bindContent(ViewDataBinding dataBinding) {
        // The binding must be stored before bindClicks and showVersion run, since both dereference
        // it.
        binding = (SettingBinding) dataBinding;
        showTitleBar("设置",true);
        bindClicks();
        showVersion();
    }

    private void showVersion(){
        binding.tvVersion.setText("1.0.0");
    }



    private void openFeedback(Void aVoid) {
        ActivityNavigator.startTopicWebViewActivity(getContext(), "http://api.shop.example/m/user/feedback?tag=m_app");
    }

    private void bindClicks(){
        RxView.clicks(binding.sbFeedBack).subscribe(this::openFeedback);
        RxView.clicks(binding.sbPing).subscribe(this::openRemark);
    }

    private void openRemark(Void aVoid) {

        ActivityNavigator.startTopicWebViewActivity(getContext(), "http://m.shop.example/m/app/remark");
    }

}
