/*
 * Builds a settings row by inflating a layout into this LinearLayout. It fills a title, a
 * description and the visibility of a hit view from XML attributes, and setters change them later.
 */
package com.velsania.vpanda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;

public class SettingBar extends LinearLayout {
    private TextView titleView;
    private TextView descView;
    private View hitView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index, so they depend on the declared order: 0 is the title, 1 is
        // the hit flag and 2 is the description. With null attrs, the texts come back empty and
        // the hit view stays hidden.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.settingBar);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.setting_bar, this, true);

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(typedArray.getText(0));

        descView = (TextView) findViewById(R.id.tv_desc);
        descView.setText(typedArray.getText(2));

        hitView = findViewById(R.id.hit);
        if (typedArray.getBoolean(1, false)) {
            hitView.setVisibility(VISIBLE);
        } else {
            hitView.setVisibility(GONE);
        }

        // Recycled only after all three reads.
        typedArray.recycle();
    }

    /**
     * GONE also removes the view's space from the row. A null argument throws on unboxing.
     */
    public void setHit(Boolean hited) {
        if (hited) {
            hitView.setVisibility(VISIBLE);
        } else {
            hitView.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

}
