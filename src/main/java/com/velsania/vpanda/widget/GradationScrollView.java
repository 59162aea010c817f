/*
 * A ScrollView that reports every scroll-position change to one optional ScrollListener, passing
 * itself with the new and previous x and y offsets.
 */
package com.velsania.vpanda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class GradationScrollView extends ScrollView {

    public interface ScrollListener{

        void onScrolled(GradationScrollView scrollView, int x, int y, int oldX, int oldY);

    }
    private ScrollListener scrollListener=null;
    public GradationScrollView(Context context) {
        super(context);
    }
    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradationScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces any earlier listener; null turns reporting off.
     */
    public void setScrollViewListener(ScrollListener scrollListener){
        this.scrollListener=scrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The listener is called only after the ScrollView's own handling of the change.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, x, y, oldX, oldY);
        }
    }

}
