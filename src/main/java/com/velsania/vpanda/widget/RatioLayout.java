package com.velsania.vpanda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.velsania.vpanda.R;

public class RatioLayout extends FrameLayout {
	private float ratio;
	private int relative = 0;
	/**
	 * 在布局文件中应用自定义控件时调用
	 */
	public RatioLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RatioLayout);
		// When ratio defaults to 0, no ratio is applied and FrameLayout measures normally.
		ratio = typedArray.getFloat(R.styleable.RatioLayout_rl_ratio, 0);
		relative = typedArray.getInt(R.styleable.RatioLayout_rl_relative, 0);
		typedArray.recycle();
	}
	/**
	 * new 对象时调用
	 */
	public RatioLayout(Context context) {
		this(context, null);
	}

	/**
	 * 设置图片的宽高比例
	 * 
	 * @param ratio
	 */
	public void setRatio(float ratio) {
		this.ratio = ratio;
	}
	/**
	 * 设置影响父容器的因素是高还是宽
	 * @param relative 0 宽 1 高
	 */
	public void setReleative(int relative){
		this.relative = relative;
	}

	/**
	 * 系统会调用该方法来真正确定控件的大小
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 1. 知道控件的宽和高
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// Width-driven mode needs an EXACTLY width, a nonzero ratio and relative == 0. Any other
		// combination measures as a plain FrameLayout.
		if(widthMode==MeasureSpec.EXACTLY&&ratio!=0&&relative==0){
		// 2.知道图片的比例
		// 3.根据比例修改控件的 高和宽. 宽固定 , 修改高.
			int realWidth = width - getPaddingLeft() - getPaddingRight();
			// The content height is the content width divided by ratio, rounded to the nearest pixel.
			// Example: 700 / 1.5 = 466.67, plus 0.5 gives 467.
			int realHeight = (int) (realWidth/ratio + 0.5f);
			// 告孩子的: measureChildren takes the padding off again, so it gets the padded size and a
			// match-parent child gets exactly the content box.
			int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(realHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
			measureChildren(childWidthMeasureSpec, childHeightMeasureSpec);
			setMeasuredDimension(width,realHeight + getPaddingTop() + getPaddingBottom());
		}else if(heightMode==MeasureSpec.EXACTLY&&ratio!=0&&relative==1){
			int realHeight = height - getPaddingTop() - getPaddingBottom();
			// 高度固定
			// 修改宽度
			int realWidth = (int) (realHeight*ratio+0.5f);
			// 告孩子的, with the padding that measureChildren takes off again
			int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(realWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
			int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
			measureChildren(childWidthMeasureSpec, childHeightMeasureSpec);
			// The height stays as the parent gave it, and only the width is derived.
			setMeasuredDimension(realWidth + getPaddingLeft() + getPaddingRight(), height);
		}else{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
