// Stand-in for the Slider library (com.komi.slider), not the real library: the edge(s) an activity can be slid away from.
package com.komi.slider.position;

public enum SliderPosition {
    LEFT, RIGHT, TOP, BOTTOM, HORIZONTAL, VERTICAL;

    public boolean isHorizontal() { return this == LEFT || this == RIGHT || this == HORIZONTAL; }

    /** +1: only towards positive x/y (from LEFT/TOP), -1: only negative, 0: both ways. */
    public int direction() { return this == LEFT || this == TOP ? 1 : this == RIGHT || this == BOTTOM ? -1 : 0; }
}
