// Stand-in for ProperRatingBar (io.techery.properratingbar.ProperRatingBar), not the real library: a
// horizontal row of star ticks showing a whole-number rating, inflatable from layout XML. Reads the
// optional layout attributes prb_totalTicks (default 5) and prb_defaultRating (default 0) by name.
package io.techery.properratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProperRatingBar extends LinearLayout {
    private static final int ON = Color.rgb(0xFF, 0xB3, 0x00), OFF = Color.rgb(0xBD, 0xBD, 0xBD);
    private int totalTicks = 5, rating;

    public ProperRatingBar(Context context) { this(context, null); }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int initial = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("prb_totalTicks".equals(attrs.getAttributeName(i))) totalTicks = Math.max(1, attrs.getAttributeIntValue(i, 5));
            if ("prb_defaultRating".equals(attrs.getAttributeName(i))) initial = attrs.getAttributeIntValue(i, 0);
        }
        for (int i = 0; i < totalTicks; i++) {
            // Ticks here get no click handling, so only setRating changes the rating, while
            // ProperRatingBar can let taps set it when made clickable.
            TextView tick = new TextView(context);
            tick.setText("\u2605");
            tick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            addView(tick);
        }
        setRating(initial);
    }

    public int getRating() { return rating; }

    /** Clamped to 0..total ticks; the first `rating` ticks are lit. */
    public void setRating(int value) {
        rating = Math.max(0, Math.min(value, totalTicks));
        for (int i = 0; i < totalTicks; i++) ((TextView) getChildAt(i)).setTextColor(i < rating ? ON : OFF);
        setContentDescription(rating + "/" + totalTicks);
    }

    public int getTotalTicks() { return totalTicks; }
}
