/*
 * Activity base holding a LoadingPager which, when set, is hidden after the activity is destroyed.
 */
package com.velsania.vpanda.ui.base;

import com.velsania.vpanda.widget.LoadingPager;

public abstract class TopBarLoadingActivity extends BaseActivity {
    protected LoadingPager loadingPager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loadingPager != null){
            loadingPager.hideLoading();
        }
    }

}
