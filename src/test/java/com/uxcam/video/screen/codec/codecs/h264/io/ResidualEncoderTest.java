/*
 * Round-trip test of H.264 residual coding. ResidualEncoder writes two AC blocks, one after the
 * other, into a 64-byte buffer, and jcodec's CAVLC reader then parses them in the same order; the
 * reader must give back exactly the arrays that were written. Both sides are built from one jcodec
 * sequence parameter set with 4:2:0 chroma and a picture two macroblocks wide (width minus one is
 * 1), so their coding contexts match.
 */
package com.uxcam.video.screen.codec.codecs.h264.io;

import static org.junit.Assert.assertArrayEquals;

import com.uxcam.video.screen.codec.b.a.b;
import com.uxcam.video.screen.codec.b.a.c;
import com.uxcam.video.screen.codec.codecs.h264.a_2;
import com.uxcam.video.screen.codec.codecs.h264.io.model.SeqParameterSet;
import java.nio.ByteBuffer;
import java.util.Arrays;
import org.jcodec.codecs.h264.H264Const;
import org.jcodec.codecs.h264.io.CAVLC;
import org.jcodec.common.io.BitReader;
import org.jcodec.common.model.ColorSpace;
import org.junit.Test;

/** The residual blocks ResidualEncoder writes, read back with jcodec's CAVLC reader. */
public class ResidualEncoderTest {
    @Test
    public void blocksReadBackAsWritten() {
        org.jcodec.codecs.h264.io.model.SeqParameterSet sps = new org.jcodec.codecs.h264.io.model.SeqParameterSet();
        sps.chromaFormatIdc = ColorSpace.YUV420J;
        sps.picWidthInMbsMinus1 = 1;
        ResidualEncoder encoder = new ResidualEncoder(new SeqParameterSet(sps), 2, 2);
        // The total-zeros tables come from jcodec on both sides, so the writer and the reader code
        // zero runs with identical tables.
        c[] totalZeros = Arrays.stream(H264Const.totalZeros16).map(c::new).toArray(c[]::new);
        // an AC block leaves position 0 (the DC) out; the second has large levels (longer level codes)
        int[] first = {0, 3, 0, -1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        int[] second = {0, -40, 17, 5, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, -1};
        ByteBuffer buf = ByteBuffer.allocate(64);
        b out = new b(buf);
        encoder.encodeAcBlock(out, 0, 0, null, null, first, totalZeros, H264Const.identityMapping16);
        encoder.encodeAcBlock(out, 0, 0, null, null, second, totalZeros, H264Const.identityMapping16);
        out.writer.flush();
        // flip limits the buffer to the bytes written and rewinds it, so the reader starts at the
        // first block. The writer is flushed beforehand so that the limit covers everything
        // written.
        buf.flip();

        BitReader in = BitReader.createBitReader(buf);
        CAVLC reader = new CAVLC(sps, null, 2, 2);
        int[] read = new int[16];
        // Left and top neighbours are marked unavailable, just as the encoder received nulls for
        // them. Reading starts at coefficient 1 and takes 15 coefficients, which matches AC blocks
        // whose slot 0 stays 0 in both expected arrays.
        reader.readACBlock(in, read, 0, 0, false, null, false, null, 1, 15, H264Const.identityMapping16);
        assertArrayEquals(first, read);
        read = new int[16];
        reader.readACBlock(in, read, 0, 0, false, null, false, null, 1, 15, H264Const.identityMapping16);
        assertArrayEquals(second, read);
    }
}
