// Stand-in for the Slider library (com.komi.slider), not the real library: attachActivity wraps the
// activity's content in a panel that follows a drag along the configured axis and finishes the
// activity when the drag passes distanceThreshold of the view or is flung faster than
// velocityThreshold; otherwise the content slides back.
package com.komi.slider;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class SliderUtils {
    private SliderUtils() {}

    public static ISlider attachActivity(Activity activity, SliderConfig config) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeViewAt(0);
        Panel panel = new Panel(activity, activity, content, config);
        decor.addView(panel, 0);
        if (config.primaryColor != null) activity.getWindow().setStatusBarColor(config.primaryColor);
        return panel;
    }

    private static final class Panel extends FrameLayout implements ISlider {
        private final Activity activity;
        private final View content;
        private final SliderConfig config;
        private final int slop;
        private VelocityTracker tracker;
        private boolean locked, allowed, dragging;
        private float downX, downY;

        Panel(Context context, Activity activity, View content, SliderConfig config) {
            super(context);
            this.activity = activity; this.content = content; this.config = config;
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        @Override public void lock() { locked = true; }
        @Override public void unlock() { locked = false; }

        private boolean horizontal() { return config.position.isHorizontal(); }
        private float size() { return horizontal() ? getWidth() : getHeight(); }

        /** Movement along the slide axis, limited to the allowed direction. */
        private float offset(MotionEvent e) {
            float d = horizontal() ? e.getX() - downX : e.getY() - downY;
            int dir = config.position.direction();
            return dir > 0 ? Math.max(0, d) : dir < 0 ? Math.min(0, d) : d;
        }

        private void show(float offset) {
            if (horizontal()) content.setTranslationX(offset); else content.setTranslationY(offset);
            if (config.primaryColor != null && config.secondaryColor != null && size() > 0)
                activity.getWindow().setStatusBarColor(SliderConfig.blend(config.primaryColor, config.secondaryColor, Math.min(1f, Math.abs(offset) / size())));
        }

        @Override public boolean onInterceptTouchEvent(MotionEvent e) {
            if (locked) return false;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX(); downY = e.getY(); dragging = false;
                    float at = horizontal() ? downX : downY, edgePx = config.edgeSize * size();
                    int dir = config.position.direction();
                    allowed = !config.edge || (dir >= 0 && at <= edgePx) || (dir <= 0 && at >= size() - edgePx);
                    if (tracker != null) tracker.recycle();
                    tracker = VelocityTracker.obtain();
                    tracker.addMovement(e);
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (tracker != null) tracker.addMovement(e);
                    float along = Math.abs(offset(e)), across = Math.abs(horizontal() ? e.getY() - downY : e.getX() - downX);
                    dragging = allowed && along > slop && along > across;
                    return dragging;
                default:
                    return false;
            }
        }

        @Override public boolean onTouchEvent(MotionEvent e) {
            if (locked || !allowed) return false;
            if (tracker == null) tracker = VelocityTracker.obtain();
            tracker.addMovement(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_MOVE:
                    dragging = true;
                    show(offset(e));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float off = offset(e);
                    tracker.computeCurrentVelocity(1000);
                    float v = horizontal() ? tracker.getXVelocity() : tracker.getYVelocity();
                    int dir = config.position.direction();
                    boolean fling = Math.abs(v) > config.velocityThreshold && (dir == 0 || Math.signum(v) == dir) && (off == 0 || Math.signum(v) == Math.signum(off));
                    boolean far = size() > 0 && Math.abs(off) > config.distanceThreshold * size();
                    tracker.recycle(); tracker = null; dragging = false;
                    if (e.getActionMasked() == MotionEvent.ACTION_UP && (far || fling)) close(off != 0 ? Math.signum(off) : Math.signum(v));
                    else settle();
                    return true;
                default:
                    return true;
            }
        }

        private void close(float sign) {
            float target = sign * size();
            (horizontal() ? content.animate().translationX(target) : content.animate().translationY(target))
                    .setDuration(150).withEndAction(() -> { activity.finish(); activity.overridePendingTransition(0, 0); });
        }

        private void settle() {
            (horizontal() ? content.animate().translationX(0) : content.animate().translationY(0)).setDuration(150)
                    .withEndAction(() -> show(0));
        }
    }
}
