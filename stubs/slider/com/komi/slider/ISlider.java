// Stand-in for the Slider library (com.komi.slider), not the real library: the handle SliderUtils.attachActivity returns.
package com.komi.slider;

public interface ISlider {
    /** Stops reacting to slides until unlock(). */
    void lock();
    void unlock();
}
