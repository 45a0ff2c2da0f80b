/*
 * ListView that switches off the over-scroll glow and measures itself at its full content height,
 * so every row is laid out when it sits inside a scrolling parent. Each constructor calls setMode
 * once the superclass has built the view.
 */
package com.eb.car_more_project.customView;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MyListView extends ListView {
	public MyListView(Context context) {
		super(context);
		setMode();
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setMode();
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMode();
	}

	/**
	 * 关闭过滚动效果
	 */
	private void setMode() {
		if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.GINGERBREAD) {
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}


	/**
	 * 按内容全部展开高度，便于嵌套在滚动控件中
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){

		// MeasureSpec keeps its mode in the top two bits, so the shift keeps the size within the
		// 30 bits that remain; with AT_MOST, ListView adds up the heights of all rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,

				MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, expandSpec);

	}

}
