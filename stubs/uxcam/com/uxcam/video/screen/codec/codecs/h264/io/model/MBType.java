// Stand-in for a UXCam SDK internal codec class (com.uxcam.video.screen.codec.codecs.h264.io.model.MBType), not
// the real library: a macroblock type, holding org.jcodec's MBType. ResidualEncoder only tests it for null.
package com.uxcam.video.screen.codec.codecs.h264.io.model;

public final class MBType {
    public final org.jcodec.codecs.h264.io.model.MBType type;

    public MBType(org.jcodec.codecs.h264.io.model.MBType type) { this.type = type; }
}
