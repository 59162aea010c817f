/*
 * An RxAppCompatActivity whose onCreateView override only delegates to the superclass, so view
 * inflation behaves as in the parent.
 */
package com.velsania.vpanda.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class BaseAutoLayoutActivity extends RxAppCompatActivity {
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}
