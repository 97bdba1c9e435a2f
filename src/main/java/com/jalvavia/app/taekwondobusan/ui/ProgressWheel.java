/*
 * Draws a 100-degree arc that rotates while spinning: spin sets a flag and invalidates, and each
 * onDraw advances the angle and schedules the next frame until the view stops being visible.
 */
package com.jalvavia.app.taekwondobusan.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc, shown while something loads.
 */
public class ProgressWheel extends View {
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mBounds = new RectF();
	private boolean mSpinning = false;
	private int mAngle = 0;

	public ProgressWheel(Context context) {
		this(context, null);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setColor(Color.DKGRAY);
		mPaint.setStrokeWidth(8);
	}

	public void setBarColor(int color) {
		mPaint.setColor(color);
	}

	public void setBarWidth(int width) {
		mPaint.setStrokeWidth(width);
	}

	public void spin() {
		mSpinning = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = mPaint.getStrokeWidth();
		// Inset by the stroke width so the round-capped stroke stays inside; a 100×60 view with
		// width 8 gets size 44 and bounds (28, 8, 72, 52).
		float size = Math.min(getWidth(), getHeight()) - 2 * inset;
		mBounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
		// Starting at mAngle - 90 puts the arc's start at twelve o'clock when mAngle is 0.
		canvas.drawArc(mBounds, mAngle - 90, 100, false, mPaint);
		if (mSpinning && getVisibility() == VISIBLE) {
			// 8 degrees every 16 ms is a full turn in 45 frames, about 0.72 s.
			mAngle = (mAngle + 8) % 360;
			postInvalidateDelayed(16);
		}
	}
}
