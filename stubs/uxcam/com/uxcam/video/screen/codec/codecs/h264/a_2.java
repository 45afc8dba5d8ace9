// Stand-in for a UXCam SDK internal codec class (obfuscated name com.uxcam.video.screen.codec.codecs.h264.a_2),
// not the real library: the H.264 CAVLC tables ResidualEncoder reads, taken from org.jcodec.codecs.h264.H264Const.
package com.uxcam.video.screen.codec.codecs.h264;

import com.uxcam.video.screen.codec.b.a.c;
import org.jcodec.codecs.h264.H264Const;
import org.jcodec.common.io.VLC;

public final class a_2 {
    private a_2() {}

    /** coeff_token tables by nC class (0..8, index = min(nC, 8)). */
    public static final c[] a = wrap(H264Const.CoeffToken, 9);
    /** coeff_token for 4:2:0 chroma DC. */
    public static final c b = new c(H264Const.coeffTokenChromaDCY420);
    /** coeff_token for 4:2:2 chroma DC. */
    public static final c c = new c(H264Const.coeffTokenChromaDCY422);
    /** run_before tables by zeros left (1..6, and 7 or more), index = min(6, zerosLeft - 1). */
    public static final c[] d = wrap(H264Const.run, 7);

    private static c[] wrap(VLC[] vlcs, int n) {
        c[] out = new c[n];
        for (int i = 0; i < n; i++) out[i] = new c(vlcs[i]);
        return out;
    }
}
