/*
 * A settings row inflated from icon_setting_bar and filled once from the iconSettingBar styleable:
 * an icon, a title, a description and an optional view with id hit. After construction only the
 * title and description can change, through setTitle and setDesc.
 */
package com.velsania.vpanda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;

public  class IconSettingBar extends LinearLayout {
    private View hitView;
    private ImageView icon;
    private TextView title;
    private TextView desc;

    /**
     * Inflates the layout with no attributes.
     */
    public IconSettingBar(Context context) {
        this(context, null);
    }

    public IconSettingBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes  = context.obtainStyledAttributes(attrs,
                R.styleable.iconSettingBar);
        LayoutInflater.from(context).inflate(R.layout.icon_setting_bar,this, true);
        icon=(ImageView)findViewById(R.id.icon);
        // Index 0 is the icon; with no drawable the icon view is GONE rather than left empty.
        if(attributes.getDrawable(0)==null){
            icon.setVisibility(View.GONE);
        }else{
            icon.setImageDrawable(attributes.getDrawable(0));
        }
        title=(TextView)findViewById(R.id.title);
        title.setText(attributes.getText(1));
        desc=(TextView)findViewById(R.id.tv_desc);
        desc.setText(attributes.getText(3));
        // Index 2 defaults to true, so the hit view stays as inflated unless the attribute is set
        // to false.
        if (!attributes.getBoolean(2,true)){
            hitView=findViewById(R.id.hit);
            hitView.setVisibility(GONE);
        }
        // recycle comes after the last read; the TypedArray must not be used after this.
        attributes.recycle();
    }
    public void setTitle(String title){
        this.title.setText(title);
    }
    public void setDesc(String desc){
        this.desc.setText(desc);
    }
}
