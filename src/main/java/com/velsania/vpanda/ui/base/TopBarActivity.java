/*
 * Activity base that uses a shared title-bar layout and inflates the subclass's content layout
 * into its container. BaseActivity.onCreate passes the title-bar binding to bindLayout. bindLayout
 * makes the back button call finish, adds the content view, then calls bindContent. Subclasses
 * show or hide the bar with showTitleBar and can reach the right-side text and image views.
 */
package com.velsania.vpanda.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityTitleBarBinding;

public abstract class TopBarActivity extends BaseActivity {

    private ActivityTitleBarBinding binding;
    private ViewDataBinding contentBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_bar;
    }

    @Override
    protected void bindLayout(ViewDataBinding dataBinding) {
        binding = (ActivityTitleBarBinding) dataBinding;
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getContentLayoutId() != 0) {
            // The content is inflated without a parent and then added to contentContainer. A
            // content id of 0 leaves contentBinding null, and bindContent then receives null.
            contentBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getContentLayoutId(), null, false);
            binding.contentContainer.addView(contentBinding.getRoot());
        }
        bindContent(contentBinding);
    }

    abstract protected void bindContent(ViewDataBinding dataBinding);

    /**
     * A null or empty title hides the whole bar and left is ignored. Otherwise left decides
     * whether the back arrow shows; it is unboxed, so it must not be null in that case.
     */
    protected void showTitleBar(String title, Boolean left) {
        if (TextUtils.isEmpty(title)) {
            binding.titleBar.getRoot().setVisibility(View.GONE);
        } else {
            binding.titleBar.getRoot().setVisibility(View.VISIBLE);
            binding.titleBar.title.setText(title);
            binding.titleBar.ivBack.setVisibility(left ? View.VISIBLE : View.GONE);
        }
    }

    public TextView getRightText() {
        return binding.titleBar.tvRight;
    }
    public ImageView getRightImage() {
        return binding.titleBar.ivRight;
    }
    public ImageView getRightBigImage() {
        return binding.titleBar.ivRightBig;
    }
    abstract protected int getContentLayoutId();
}
