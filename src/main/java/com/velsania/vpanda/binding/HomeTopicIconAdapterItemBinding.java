/*
 * Shows one HomePageEntity.Activity as a list item. Its pic_url is loaded into an ImageView, and
 * its title and desc go into two TextViews. setActivity, or setVariable with id 3, stores the
 * object, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings copies and clears the flags under the lock. If either bit was set, it reads the
 * three fields and pushes them to the views. All four views fill slots without any id lookup,
 * since sViewsWithIds is null.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.velsania.vpanda.data.image.ImageUtils;

public class HomeTopicIconAdapterItemBinding extends android.databinding.ViewDataBinding  {

    private final android.widget.RelativeLayout itemLayout;

    public final android.widget.ImageView icon;

    private final android.widget.TextView title;

    private final android.widget.TextView desc;

    private com.velsania.vpanda.entity.HomePageEntity.Activity activity;

    private long dirtyFlags = -1;
    public HomeTopicIconAdapterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.desc = (android.widget.TextView) bindings[3];
        this.desc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, separate from setActivity's 0x1. The 0x3 mask in executeBindings
                // catches both a full refresh and a variable change.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 3 is the only variable id this binding accepts, and setActivity announces its
            // change under the same number.
            case 3: {
                setActivity((com.velsania.vpanda.entity.HomePageEntity.Activity) variable);
                return true;
            }
        }
        return false;
    }

    public void setActivity(com.velsania.vpanda.entity.HomePageEntity.Activity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending 0x2 from invalidateAll is kept.
            dirtyFlags |= 1;
        }
        // Notifies observers of this binding under id 3, then schedules the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String activityTitle = null;
        java.lang.String activityPicUrl = null;
        java.lang.String activityDesc = null;
        // Reads the field once into a local, so all three values come from the same object even if
        // setActivity runs meanwhile.
        com.velsania.vpanda.entity.HomePageEntity.Activity activity = this.activity;

        if ((dirtyFlags & 0x3L) != 0) {

                // When activity is null, the three locals stay null, and null is then passed to
                // the image loader and to both text setters.
                if (activity != null) {
                    // read activity.title
                    activityTitle = activity.title;
                    // read activity.pic_url
                    activityPicUrl = activity.pic_url;
                    // read activity.desc
                    activityDesc = activity.desc;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setActivity(a), the flags are 0x1, or 0x3 if the initial refresh has
            // not run yet. The mask test passes, and a.pic_url, a.title and a.desc reach the icon,
            // title and desc views.
            ImageUtils.loadImageGlide(this.icon, activityPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, activityTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.desc, activityDesc);
        }
    }
    public static HomeTopicIconAdapterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/home_topic_icon_adapter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeTopicIconAdapterItemBinding(bindingComponent, view);
    }
    // static attributes
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four slots are filled without id lookup. Each of those views has its
        // tag cleared in the constructor.
        sViewsWithIds = null;
    }
}
