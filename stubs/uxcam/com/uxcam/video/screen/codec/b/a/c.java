// Stand-in for a UXCam SDK internal codec class (obfuscated name com.uxcam.video.screen.codec.b.a.c), not the
// real library: a variable-length code table that hands on to org.jcodec.common.io.VLC.
package com.uxcam.video.screen.codec.b.a;

import org.jcodec.common.io.VLC;

public class c {
    public final VLC vlc;

    public c(VLC vlc) { this.vlc = vlc; }

    /** Writes the code for symbol code. */
    public void a(b out, int code) { vlc.writeVLC(out.writer, code); }
}
