// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView), not the real library: a plain
// ImageView (inflatable from layout XML) whose zoom is a double tap that toggles 1x / 2x around the
// tapped point. No pinch or pan.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final GestureDetector gestures;

    public PhotoView(Context context) { this(context, null); }

    public PhotoView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return true; }
            @Override public boolean onDoubleTap(MotionEvent e) {
                setPivotX(e.getX()); setPivotY(e.getY());
                // Scales the whole view between 1x and 2x, unlike PhotoView, which steps through
                // three scales of its image matrix.
                float s = getScale() > 1f ? 1f : 2f;
                setScaleX(s); setScaleY(s);
                return true;
            }
        });
    }

    public float getScale() { return getScaleX(); }

    @Override public boolean onTouchEvent(MotionEvent event) { return gestures.onTouchEvent(event) || super.onTouchEvent(event); }
}
