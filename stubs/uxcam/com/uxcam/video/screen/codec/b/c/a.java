// Stand-in for a UXCam SDK internal codec class (obfuscated name com.uxcam.video.screen.codec.b.c.a), not the
// real library: integer math that hands on to org.jcodec.common.tools.MathUtil.
package com.uxcam.video.screen.codec.b.c;

import org.jcodec.common.tools.MathUtil;

public final class a {
    private a() {}

    /** Absolute value. */
    public static int b(int v) { return MathUtil.abs(v); }
}
