/*
 * Binds the home topic header, which has a focus picture view, four icon layouts, a topic title
 * and four image and title pairs, and fills those four pairs from a list of activities.
 * setActivities stores the list and schedules a rebind. executeBindings takes the first four
 * entries and pushes each picture URL to ImageUtils.loadImage and each title to a text view. Dirty
 * bit 0x1 records a list change and bit 0x2 records invalidateAll, and either one triggers a full
 * refresh of all four pairs. The other views are exposed for callers to fill themselves.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.data.image.ImageUtils;
import com.velsania.vpanda.entity.HomePageEntity;
import com.velsania.vpanda.ui.home.widget.HomeFocusPicView;

import java.util.List;

public class FragmentHomeTopicHeaderViewBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * The ids start at slot 9 because slots 1 to 8 are taken by the four picture and title views.
     * Those views are absent from this table, so mapBindings finds them through their own binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_focus_view, 9);
        sViewsWithIds.put(R.id.icon_1, 10);
        sViewsWithIds.put(R.id.icon_2, 11);
        sViewsWithIds.put(R.id.icon_3, 12);
        sViewsWithIds.put(R.id.icon_4, 13);
        sViewsWithIds.put(R.id.tv_topic_title, 14);
    }

    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 is set by setActivities and bit 0x2 by invalidateAll. executeBindings takes a
     * snapshot of both and resets them to zero.
     */
    private long mDirtyFlags = -1L;

    public final HomeFocusPicView homeFocusView;

    /**
     * Holds the list that executeBindings reads; it may be null, in which case all four pairs are
     * cleared.
     */
    private List<HomePageEntity.Activity> activities;

    public final RelativeLayout icon1;

    public final RelativeLayout icon2;

    public final RelativeLayout icon3;

    public final RelativeLayout icon4;

    private final ImageView activityPic0;

    private final TextView activityTitle0;

    private final ImageView activityPic1;

    private final TextView activityTitle1;

    private final ImageView activityPic2;

    private final TextView activityTitle2;

    private final ImageView activityPic3;

    private final TextView activityTitle3;

    public final TextView topicTitle;

    public FragmentHomeTopicHeaderViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 15 covers the root, the eight tagged activity views and the six id-mapped
        // views.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 15, includes, sViewsWithIds);
        this.homeFocusView = (HomeFocusPicView) bindings[9];
        this.icon1 = (RelativeLayout) bindings[10];
        this.icon2 = (RelativeLayout) bindings[11];
        this.icon3 = (RelativeLayout) bindings[12];
        this.icon4 = (RelativeLayout) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each tagged activity view has its binding tag cleared once it has been mapped, as the
        // root does.
        this.activityPic0 = (ImageView) bindings[1];
        this.activityPic0.setTag(null);
        this.activityTitle0 = (TextView) bindings[2];
        this.activityTitle0.setTag(null);
        this.activityPic1 = (ImageView) bindings[3];
        this.activityPic1.setTag(null);
        this.activityTitle1 = (TextView) bindings[4];
        this.activityTitle1.setTag(null);
        this.activityPic2 = (ImageView) bindings[5];
        this.activityPic2.setTag(null);
        this.activityTitle2 = (TextView) bindings[6];
        this.activityTitle2.setTag(null);
        this.activityPic3 = (ImageView) bindings[7];
        this.activityPic3.setTag(null);
        this.activityTitle3 = (TextView) bindings[8];
        this.activityTitle3.setTag(null);
        this.topicTitle = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 so that a full invalidation can be told apart from a list change, which
            // sets 0x1. Both fall under the 0x3 mask in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable this binding accepts. Its value is cast to a List, so a
        // non-List value throws ClassCastException, and any other id returns false.
        switch (variableId) {
            case 4 :
                setActivities((List<HomePageEntity.Activity>) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setActivities(List<HomePageEntity.Activity> Activities) {
        this.activities = Activities;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses, so a change made
            // during a rebind sets a fresh bit and is picked up by the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners using the same id that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step so that concurrent setters
            // cannot lose a change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityTitle3 = null;
        java.lang.String activityTitle0 = null;
        java.lang.String activityTitle1 = null;
        java.lang.String activityTitle2 = null;
        // The list field is read once into a local so that all four slots in this pass come from
        // the same list.
        java.util.List<HomePageEntity.Activity> activities = this.activities;
        java.lang.String activityPic3 = null;
        java.lang.String activityPic0 = null;
        java.lang.String activityPic1 = null;
        java.lang.String activityPic2 = null;
        com.velsania.vpanda.entity.HomePageEntity.Activity activitiesInt3 = null;
        com.velsania.vpanda.entity.HomePageEntity.Activity activitiesInt0 = null;
        com.velsania.vpanda.entity.HomePageEntity.Activity activitiesInt1 = null;
        com.velsania.vpanda.entity.HomePageEntity.Activity activitiesInt2 = null;

        // Runs when either bit 0x1 or bit 0x2 is set, that is, on a list change or a full
        // invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activities != null) {
                // getFromList returns null for an index outside the list. For example, a list of
                // two activities fills slots 0 and 1 and leaves slots 2 and 3 null.
                activitiesInt3 = getFromList(activities, 3);
                activitiesInt0 = getFromList(activities, 0);
                activitiesInt1 = getFromList(activities, 1);
                activitiesInt2 = getFromList(activities, 2);
            }


            // A null entry leaves both its picture URL and its title null, and those nulls are
            // still passed to the views below.
            if (activitiesInt3 != null) {
                activityPic3 = activitiesInt3.pic_url;
                activityTitle3 = activitiesInt3.title;
            }
            if (activitiesInt0 != null) {
                activityPic0 = activitiesInt0.pic_url;
                activityTitle0 = activitiesInt0.title;
            }
            if (activitiesInt1 != null) {
                activityPic1 = activitiesInt1.pic_url;
                activityTitle1 = activitiesInt1.title;
            }
            if (activitiesInt2 != null) {
                activityPic2 = activitiesInt2.pic_url;
                activityTitle2 = activitiesInt2.title;
            }
        }
        // Every one of the four pairs is written on each pass. For example, after a list of four
        // is replaced by a list of two, pairs 2 and 3 receive null values.
        if ((dirtyFlags & 0x3L) != 0) {
            // Image loading goes through the app's ImageUtils helper, while titles go through the
            // library's TextViewBindingAdapter.
            ImageUtils.loadImage( this.activityPic0, activityPic0);
            TextViewBindingAdapter.setText(this.activityTitle0, activityTitle0);
            ImageUtils.loadImage( this.activityPic1, activityPic1);
            TextViewBindingAdapter.setText(this.activityTitle1, activityTitle1);
            ImageUtils.loadImage( this.activityPic2, activityPic2);
            TextViewBindingAdapter.setText(this.activityTitle2, activityTitle2);
            ImageUtils.loadImage( this.activityPic3, activityPic3);
            TextViewBindingAdapter.setText(this.activityTitle3, activityTitle3);
        }
    }
    public static FragmentHomeTopicHeaderViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a ViewDataBinding layout tag.
        if (!"layout/fragment_home_topic_header_view_0".equals(view.getTag())) {
            // Thrown when the view is untagged or was inflated from a layout other than the topic
            // header.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeTopicHeaderViewBinding(bindingComponent, view);
    }
}
