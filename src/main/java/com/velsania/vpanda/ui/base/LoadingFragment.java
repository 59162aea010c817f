/*
 * Fragment base holding a LoadingPager which, when set, is hidden after the view is destroyed.
 */
package com.velsania.vpanda.ui.base;

import com.velsania.vpanda.widget.LoadingPager;

public abstract class LoadingFragment extends BaseFragment{

    protected LoadingPager loadingPager;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(loadingPager != null){
            loadingPager.hideLoading();
        }
    }
}
