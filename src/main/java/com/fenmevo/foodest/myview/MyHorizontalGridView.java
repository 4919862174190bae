/*
 * GridView that lays out all its current children in a single row, sizing its width from the
 * column width and the horizontal spacing.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

import com.fenmevo.foodest.R;

public class MyHorizontalGridView extends GridView {
	
	/**
	 * Column width in pixels. Only the two-argument constructor reads it from attributes,
	 * defaulting to 300. The other constructors leave it at 0 until setMyColumnWidth is called.
	 */
	private float columnWidth = 0;
	

	public MyHorizontalGridView(Context context) {
		super(context);
	}

	public MyHorizontalGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public MyHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setMyColumnWidth(float columnWidth) {
		this.columnWidth = columnWidth;
	}
	
	
	private void init(AttributeSet attrs) {
		TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.MyHorizontalGridView);
		columnWidth = array.getDimension(0, 300);
		array.recycle();
	}
	

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		if(getChildCount() > 0){
			// Example: 4 children, columnWidth 300 and spacing 10 give 4*310=1240 as the upper
			// width limit, with one column per child.
			int newWidth = (int) (getChildCount() * (columnWidth + getHorizontalSpacing()));
			
			int expandSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.AT_MOST);
			
			this.setNumColumns(getChildCount());
			super.onMeasure(expandSpec, heightMeasureSpec);
		}else{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
		
	}
}
