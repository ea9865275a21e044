/*
 * Draws a dark-gray outline with a fill in mColor whose width is mProgress percent of the inner
 * width. setProgress jumps at once; smoothTo sets mTarget and posts mStep, which moves mProgress
 * one step toward it every 10 ms, redrawing, until they match.
 */
package com.zaltanor.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 电池进度：电池外框内按进度(0..100)填充，未修复时为红色
 */

public class BatteryProgressView extends View {

    private Paint mPaint = new Paint();
    private int mColor = Color.RED;
    private int mProgress;
    private int mTarget;

    public BatteryProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(4);
    }

    public void setProgress(int progress) {
        mProgress = mTarget = progress;
        invalidate();
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    public void smoothTo(int progress) {
        mTarget = progress;
        // Removing a pending step first keeps two step chains from running together at double
        // speed.
        removeCallbacks(mStep);
        post(mStep);
    }

    private Runnable mStep = new Runnable() {
        @Override
        public void run() {
            if (mProgress != mTarget) {
                mProgress += mProgress < mTarget ? 1 : -1;
                invalidate();
                postDelayed(this, 10);
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(Color.DKGRAY);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, mPaint);
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.FILL);
        // For a view 216 px wide at progress 50, the fill ends at 8 + 200*50/100 = 108.
        canvas.drawRect(8, 8, 8 + (getWidth() - 16) * mProgress / 100, getHeight() - 8, mPaint);
    }
}
