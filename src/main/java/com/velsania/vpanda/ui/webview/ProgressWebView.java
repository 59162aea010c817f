/*
 * A WebView that puts its own loading layout inside itself and moves that layout's progress bar as
 * pages load. A chrome client holds the view only weakly and updates the bar. At 100 the bar is
 * hidden, and a lower value shows it again at that level. The surrounding container is hidden
 * either at once or after a half-second fade, and this view is the fade's listener. On destroy,
 * the child views are removed and a static platform field found by reflection is cleared before
 * the WebView itself is torn down.
 */
package com.velsania.vpanda.ui.webview;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.velsania.vpanda.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 自带进度条的WebView
 */
public class ProgressWebView extends WebView implements Animation.AnimationListener {
	
	/**
	 * Looked up once per process. It stays null when the class or field cannot be found, and
	 * destroy then skips the clearing step.
	 */
	private static Field configCallbackField;
	
	static {
		try {
			Class<?> sBrowserFrameClass = Class.forName("android.webkit.BrowserFrame");
			configCallbackField = sBrowserFrameClass.getDeclaredField("sConfigCallback");
			configCallbackField.setAccessible(true);
		} catch (Exception ignored) {}
		
	}
	
	private RelativeLayout progressContainer;
	private ProgressBar progressBar;

	private Boolean hasLoaded = false;

	public ProgressWebView(Context context) {
		super(context);
		View loadingView = inflate(context, R.layout.load_progress_webview, null);
		progressContainer = (RelativeLayout) loadingView.findViewById(R.id.load_view);
		progressBar = (ProgressBar) loadingView.findViewById(R.id.progressBar);
		// The loading layout becomes a child of the WebView, so removeAllViews in destroy drops it
		// as well.
		this.addView(loadingView);
		ProgressChromeClient chromeClient = new ProgressChromeClient(this);
		setWebChromeClient(chromeClient);
	}
	
	
	@Override public void destroy() {
		removeAllViews();

		try {
			if(configCallbackField != null) {
				// The field is static, so the target instance is null. A reflective failure is
				// rethrown unchecked, and super.destroy is then not reached.
				configCallbackField.set(null, null);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		super.destroy();
	}
	
	private static class ProgressChromeClient extends WebChromeClient {
		/**
		 * Held weakly so that the client registered on the view does not itself keep the view
		 * alive.
		 */
		private WeakReference<ProgressWebView> viewRef;
		
		public ProgressChromeClient(ProgressWebView view) {
			viewRef = new WeakReference<>(view);
		}
		
		@Override public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			return super.onJsAlert(view, url, message, result);
		}
		
		@Override public void onProgressChanged(WebView view, int newProgress) {
			viewRef.get().progress = newProgress;
			if(newProgress >= 100) {
				viewRef.get().progressBar.setVisibility(View.GONE);
			} else {
                // Only switches GONE back to VISIBLE, so a later load makes the bar reappear. For
                // example, 100 hides the bar, then 10 shows it at level 10.
                if(viewRef.get().progressBar.getVisibility() == View.GONE)
                	viewRef.get().progressBar.setVisibility(View.VISIBLE);
                viewRef.get().progressBar.setProgress(newProgress);
            }
		}
	};

	private int progress;

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Reached when the animation started in fadeOutView ends, because this view is that
		// animation's listener.
		this.progressContainer.setVisibility(GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	public void hideProgressView() {
		if(this.progressContainer.getVisibility() != GONE) {
			this.progressContainer.setVisibility(GONE);
		}
	}

	public void fadeOutProgress() {
		if (this.progressContainer.getVisibility() == VISIBLE) {
			this.fadeOutView(this.progressContainer, 500);
		}
	}

	private void fadeOutView(View view, int duration) {
		AnimationSet animation = new AnimationSet(false);
		final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		animation.addAnimation(alphaAnimation);
		animation.setDuration(duration);
		animation.setAnimationListener(this);
		view.startAnimation(animation);
	}

}
