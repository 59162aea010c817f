/*
 * Layers a loading animation and a content view in one FrameLayout. The constructor inflates
 * pager_anima_loading, whose root must be a LoadingLayout, and shows it. setSuccessView adds the
 * caller's view hidden, and hideLoading sets the animation GONE, which through
 * LoadingLayout.setVisibility also stops its loop.
 */
package com.velsania.vpanda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.velsania.vpanda.R;

public class LoadingPager extends FrameLayout implements View.OnClickListener {
    private final Context context;

    private LoadingLayout loadingView;
    private Button retryButton;
    private View contentView = null;
    private View successView;
    private OnRetryListener retryListener;
    private int status = 0;

    public LoadingPager(Context context) {
        super(context);
        this.context = context;
        initLoading();
    }

    public LoadingPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLoading();
    }

    @Override
    public void onClick(View v) {
        // A click is forwarded only when it comes from retryButton and a retry listener is set.
        if (v == retryButton && retryListener != null) {
            retryListener.onRetry();
        }
    }

    private void initLoading() {
        if (loadingView==null){
            loadingView = (LoadingLayout)View.inflate(getContext(), R.layout.pager_anima_loading,null);
            addView(loadingView);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void setSuccessView(View view) {
        // Only the first view passed is kept and later calls are ignored; it is added GONE, so it
        // stays hidden until the caller shows it.
        if (this.successView==null){
            this.successView = view;
            addView(successView);
            successView.setVisibility(View.GONE);
        }
    }

    public void setOnRetryLoadDataListener(OnRetryListener onRetryLoadDataListener) {
        this.retryListener = onRetryLoadDataListener;
    }

    public interface OnRetryListener {
        void onRetry();
    }

    public void hideLoading() {
        if (loadingView!=null)
            loadingView.setVisibility(GONE);
    }
}
