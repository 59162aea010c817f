/*
 * Supplies the guide pages as ImageViews, one per drawable in pageImages, and lets ViewPager add
 * them to and remove them from its container.
 */
package com.velsania.vpanda.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velsania.vpanda.R;

public class GuideViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private int[] pageImages = {
            R.mipmap.start_guide_1,
            R.mipmap.start_guide_2,
            R.mipmap.start_guide_3
    };

    public GuideViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Three images give three pages, so the last page index is 2, the value GuideActivity
        // compares currentPage against.
        return pageImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // ViewPager asks only for positions from 0 to getCount() minus 1, which keeps the array
        // index in bounds.
        imageView.setImageResource(pageImages[position]);
        // CENTER draws the image at its own size in the middle of the view, without scaling.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
