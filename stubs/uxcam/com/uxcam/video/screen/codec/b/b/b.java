// Stand-in for a UXCam SDK internal codec class (obfuscated name com.uxcam.video.screen.codec.b.b.b), not the
// real library: the chroma formats ResidualEncoder compares, each tied to org.jcodec's ColorSpace.
package com.uxcam.video.screen.codec.b.b;

import org.jcodec.common.model.ColorSpace;

public final class b {
    public static final b b = new b(ColorSpace.YUV420J), d = new b(ColorSpace.YUV422), f = new b(ColorSpace.YUV444);
    public final ColorSpace colorSpace;

    private b(ColorSpace cs) { colorSpace = cs; }

    /** The format of a jcodec chroma_format_idc ColorSpace (4:2:0, 4:2:2 or 4:4:4), else null. */
    public static b of(ColorSpace cs) {
        if (cs == ColorSpace.YUV420 || cs == ColorSpace.YUV420J) return b;
        if (cs == ColorSpace.YUV422 || cs == ColorSpace.YUV422J) return d;
        if (cs == ColorSpace.YUV444 || cs == ColorSpace.YUV444J) return f;
        return null;
    }
}
