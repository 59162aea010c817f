/*
 * A two-state toggle drawn as two stacked ImageViews from the checkView styleable, with one of
 * them visible for the current state. Index 0 gives the starting state (default false), index 1
 * the checked image and index 2 the unchecked one. Taps toggle the state only after
 * setOnMyCheckListener has installed the click handler, and each tap then reports the new state;
 * setChecked changes the display without reporting.
 */
package com.velsania.vpanda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velsania.vpanda.R;

public class MyCheckView extends FrameLayout {
    private Boolean checked;
    private OnCheckListener checkListener;
    private ImageView checkedView;
    private ImageView uncheckedView;

    public MyCheckView(Context context) {
        super(context);
    }

    public MyCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes  = context.obtainStyledAttributes(attrs,
                R.styleable.checkView);

        checkedView=new ImageView(context);
        checkedView.setScaleType(ImageView.ScaleType.FIT_XY);
        checkedView.setImageDrawable(attributes.getDrawable(1));
        addView(checkedView);
        uncheckedView=new ImageView(context);
        uncheckedView.setScaleType(ImageView.ScaleType.FIT_XY);
        uncheckedView.setImageDrawable(attributes.getDrawable(2));
        addView(uncheckedView);

        checked=attributes.getBoolean(0,false);
        if (checked){
            checkedView.setVisibility(VISIBLE);
            uncheckedView.setVisibility(GONE);
        }else {
            uncheckedView.setVisibility(VISIBLE);
            checkedView.setVisibility(GONE);
        }
        attributes.recycle();
    }

    public Boolean getIsCheck(){
        return checked;
    }
    public void setOnMyCheckListener(final OnCheckListener listener){
        this.checkListener=listener;
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips before the listener is called, so getIsCheck already returns the
                // new value inside onChecked or onUnchecked.
                if (checked) {
                    checked = false;
                    uncheckedView.setVisibility(VISIBLE);
                    checkedView.setVisibility(GONE);
                    listener.onUnchecked();
                } else {
                    checked = true;
                    checkedView.setVisibility(VISIBLE);
                    uncheckedView.setVisibility(GONE);
                    listener.onChecked();
                }
            }
        });
    }
    /**
     * Updates the images without calling the listener; a null argument throws NullPointerException
     * when it is unboxed in the if.
     */
    public void setChecked(Boolean isChecked){
        this.checked=isChecked;
        if (checked){
            checkedView.setVisibility(VISIBLE);
            uncheckedView.setVisibility(GONE);
        }else{
            uncheckedView.setVisibility(VISIBLE);
            checkedView.setVisibility(GONE);
        }
    }

    public interface OnCheckListener{
        public void onChecked();
        public void onUnchecked();
    }
}
