/*
 * Binds one topic list row by loading the entity's banner_pic into the banner image and setting
 * the container's top padding from topic.show(). setTopic, or setVariable with id 6, stores the
 * entity, sets flag 0x1 and requests a rebind. executeBindings then copies and clears the flags
 * under the lock and applies both values whenever bit 0x1 or 0x2 is set.
 */
package com.velsania.vpanda.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velsania.vpanda.R;
import com.velsania.vpanda.entity.TopicListEntity;

public class TopicListItemBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	public final ImageView bannerImage;
	public final LinearLayout container;
	// variables
	private TopicListEntity.TopicEntity topic;

	/**
	 * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2, which
	 * still passes the 0x3 mask, so the first executeBindings() applies the topic.
	 */
	private long dirtyFlags = -1L;

	public TopicListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.bannerImage = (ImageView) bindings[1];
		this.bannerImage.setTag(null);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x2 marks a full refresh with no new topic. The 0x3 mask in executeBindings covers
			// both this bit and setTopic's 0x1.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		// Id 6 is the only accepted variable. The cast throws ClassCastException for a non-null
		// object of another type.
		case 6:
			setTopic((TopicListEntity.TopicEntity) variable);
			variableSet = true;
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setTopic(TopicListEntity.TopicEntity Topic) {
		this.topic = Topic;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// Notifies property 6, the same id that setVariable accepts.
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.Boolean show = null;
		float containerLayoutMarginTop = 0f;

		java.lang.String topicBannerPic = null;
		com.velsania.vpanda.entity.TopicListEntity.TopicEntity topic = this.topic;

		// Both the image load and the padding are computed only when bit 0x1 or 0x2 is set.
		// Otherwise they keep their defaults and are not applied.
		if ((dirtyFlags & 0x3L) != 0) {

			// With a null topic, topicBannerPic and show stay null, so loadImage receives null and
			// the padding stays 0f.
			if (topic != null) {
				// read topic.banner_pic
				topicBannerPic = topic.banner_pic;
				// read topic.show()
				show = topic.show();
			}
			if ((dirtyFlags & 0x3L) != 0) {
				// show is a Boolean, and a null value takes the else branch just like false.
				if (show != null && show) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}

			// Example: show() true gives the dp_8 dimension and false gives dp_0. A null show
			// skips this step and leaves the padding at 0f.
			if (show != null) {
				// read show ? @dimen/dp_8 : @dimen/dp_0
				containerLayoutMarginTop = show ? getRoot().getResources().getDimension(R.dimen.dp_8) : getRoot().getResources().getDimension(R.dimen.dp_0);
			}
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {
			// Both calls run on every pass that has 0x1 or 0x2 set, even with a null topic, so a
			// reused row gets its image and padding rewritten each time.
			com.velsania.vpanda.data.image.ImageUtils.loadImage(this.bannerImage, topicBannerPic);
			android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.container, containerLayoutMarginTop);
		}
	}
	// flag mapping
	//   flag 0 (0x1L): topic
	//   flag 1 (0x2L): null
	//   flag 2 (0x4L): topic.show()?@dimen/dp_8:@dimen/dp_0
	//   flag 3 (0x8L): topic.show()?@dimen/dp_8:@dimen/dp_0
	// flag mapping end

	public static TopicListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// view must have a tag
		if (!"layout/topic_list_item_0".equals(view.getTag())) {
			// Thrown when the row's tag is null or is not exactly this literal.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new TopicListItemBinding(bindingComponent, view);
	}
}
