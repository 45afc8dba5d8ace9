// Stand-in for a UXCam SDK internal codec class (obfuscated name com.uxcam.video.screen.codec.b.a.b, as
// ResidualEncoder imports it), not the real library: a bit writer that hands on to org.jcodec.common.io.BitWriter.
package com.uxcam.video.screen.codec.b.a;

import java.nio.ByteBuffer;
import org.jcodec.common.io.BitWriter;

public class b {
    public final BitWriter writer;

    public b(ByteBuffer buf) { this(new BitWriter(buf)); }
    public b(BitWriter writer) { this.writer = writer; }

    /** Writes one bit. */
    public void a(int bit) { writer.write1Bit(bit); }

    /** Writes the low nBits bits of value, most significant first. */
    public void a(int value, int nBits) { writer.writeNBit(value, nBits); }
}
