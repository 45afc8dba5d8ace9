// Stand-in for a UXCam SDK internal codec class (com.uxcam.video.screen.codec.codecs.h264.io.model.SeqParameterSet),
// not the real library: the two SPS fields ResidualEncoder reads, filled from org.jcodec's SeqParameterSet.
package com.uxcam.video.screen.codec.codecs.h264.io.model;

import com.uxcam.video.screen.codec.b.b.b;

public class SeqParameterSet {
    public b chroma_format_idc;
    public int pic_width_in_mbs_minus1;

    public SeqParameterSet() {}

    public SeqParameterSet(org.jcodec.codecs.h264.io.model.SeqParameterSet sps) {
        chroma_format_idc = b.of(sps.getChromaFormatIdc());
        pic_width_in_mbs_minus1 = sps.getPicWidthInMbsMinus1();
    }
}
