// Stand-in for the Slider library (com.komi.slider), not the real library: how an attached activity slides away.
package com.komi.slider;

import android.graphics.Color;
import com.komi.slider.position.SliderPosition;

public class SliderConfig {
    Integer primaryColor, secondaryColor; // null: leave the status bar alone
    SliderPosition position = SliderPosition.LEFT;
    float velocityThreshold = 5f, distanceThreshold = 0.25f, edgeSize = 0.18f;
    boolean edge;

    public Integer getPrimaryColor() { return primaryColor; }
    public Integer getSecondaryColor() { return secondaryColor; }
    public SliderPosition getPosition() { return position; }
    public float getVelocityThreshold() { return velocityThreshold; }
    public float getDistanceThreshold() { return distanceThreshold; }
    public boolean isEdgeOnly() { return edge; }

    public static class Builder {
        private final SliderConfig c = new SliderConfig();

        /** Status bar colour at rest. */
        public Builder primaryColor(int color) { c.primaryColor = color; return this; }
        /** Status bar colour the slide fades to. */
        public Builder secondaryColor(int color) { c.secondaryColor = color; return this; }
        public Builder position(SliderPosition p) { c.position = p; return this; }
        /** Fling speed (px/s) that closes the activity. */
        public Builder velocityThreshold(float v) { c.velocityThreshold = v; return this; }
        /** Slid fraction of the view (0..1) that closes the activity on release. */
        public Builder distanceThreshold(float d) { c.distanceThreshold = d; return this; }
        /** Only slides that start within edgeSize of the edge count. */
        public Builder edge(boolean on) { c.edge = on; return this; }
        public Builder edgeSize(float fraction) { c.edgeSize = fraction; return this; }
        public SliderConfig build() { return c; }
    }

    static int blend(int from, int to, float f) {
        return Color.argb((int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }
}
