/*
 * ScrollView that turns off over-scroll on API levels above FROYO and never scrolls by itself to
 * bring a focused child into view; each constructor applies setMode.
 */
package com.eb.car_more_project.customView;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setMode();
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMode();
	}

	public MyScrollView(Context context) {
		super(context);
		setMode();
	}

	/**
	 * 关闭过滚动效果
	 */
	private void setMode() {
		if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.FROYO) {
			setOverScrollMode(OVER_SCROLL_NEVER);
		}
	}

	/**
	 * 子控件获取焦点时不自动滚动
	 */
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		// Returning zero tells ScrollView that no scroll is needed, so a child gaining focus
		// leaves the scroll position where it is.
		return 0;
	}

}
