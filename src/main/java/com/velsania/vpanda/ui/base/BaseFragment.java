/*
 * Base class for fragments. onCreate injects dependencies through the hosting BaseActivity's
 * component. onCreateView inflates the subclass layout once through data binding and caches the
 * binding, returning the same root view on later calls. Resume and pause log and report page start
 * and end to MobclickAgent under the class name. Two drawable arrays hold animation frames for
 * subclasses.
 */
package com.velsania.vpanda.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsania.vpanda.R;
import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.util.ToastUtils;
import com.velsania.vpanda.util.log.LogUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base Fragment.
 */
public abstract class BaseFragment extends RxFragment {

    abstract protected int getLayoutId();

    abstract protected void bindLayout(ViewDataBinding dataBinding);

    abstract protected void injectComponent(AppInjector activityComponent);

    protected final String className = getClass().getSimpleName();

    private ViewDataBinding binding;
    /**
     * Becomes true after the first layout binding and stays true for the fragment's life.
     */
    public Boolean viewCreated = false;
    /**
     * Frames are listed in playback order: the pull frames first, then the refreshing frames in
     * the next array.
     */
    protected int[] loadingAnimRes = new int[]{R.drawable.mt_pull, R.drawable.mt_pull01, R.drawable.mt_pull02, R.drawable.mt_pull03, R.drawable.mt_pull04, R.drawable.mt_pull05};
    protected int[] refreshingAnimRes = new int[]{R.drawable.mt_refreshing01, R.drawable.mt_refreshing02, R.drawable.mt_refreshing03, R.drawable.mt_refreshing04, R.drawable.mt_refreshing05, R.drawable.mt_refreshing06};

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(className, new Object[]{});
        com.umeng.analytics.MobclickAgent.onPageStart(className);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(className, new Object[]{});
        com.umeng.analytics.MobclickAgent.onPageEnd(className);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(className, new Object[]{});
        // The host must be a BaseActivity, because getActivityComponent casts it.
        injectComponent(getActivityComponent());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.d(className, new Object[]{});
        // The binding outlives view destruction, so inflation and bindLayout run only on the first
        // call and later calls reuse the cached root.
        if (binding == null) {
            LogUtils.d(className, new Object[]{});
            if (getLayoutId() != 0) {
                // attachToParent is false, so the fragment manager adds the returned root to the
                // container itself.
                binding = DataBindingUtil.inflate(inflater, getLayoutId(),container,false);
            }
            bindLayout(binding);
            viewCreated = true;
        }
        // A fragment without a layout has no view.
        if (binding == null) {
            return null;
        }
        // A cached root view may still be attached to an earlier container.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }

        return binding.getRoot();
    }

    public AppInjector getActivityComponent() {
        // This returns the host activity's cached component, the same instance the activity
        // injected itself from.
        return ((BaseActivity) getActivity()).getActivityComponent();
    }

    public void showToast(String text) {
        ToastUtils.show(getContext(), text);
    }

    public UserRepository getUserStatusHelper() {
        return userStatusHelper;
    }

    public UserRepository userStatusHelper;


}
