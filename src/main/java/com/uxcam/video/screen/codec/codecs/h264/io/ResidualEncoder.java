/*
 * Writes H.264 residual blocks in CAVLC form. Each run of scanned coefficients becomes a token
 * built from the coefficient count and trailing ones, then the trailing-one signs, the other
 * levels with an adaptive suffix length, and the total zeros and zero runs. For AC blocks the
 * token table comes from neighbour counts, which predictNc reads from leftNc and topNc.
 * encodeAcBlock writes its own token back into both arrays, so later blocks depend on earlier
 * ones. Chroma DC blocks use the fixed table picked from the chroma format in the constructor.
 */
package com.uxcam.video.screen.codec.codecs.h264.io;

import com.uxcam.video.screen.codec.b.a.c;
import com.uxcam.video.screen.codec.b.b.b;
import com.uxcam.video.screen.codec.b.c.a;
import com.uxcam.video.screen.codec.codecs.h264.a_2;
import com.uxcam.video.screen.codec.codecs.h264.io.model.MBType;
import com.uxcam.video.screen.codec.codecs.h264.io.model.SeqParameterSet;

public final class ResidualEncoder
{

	private int[] leftNc;
	private int[] topNc;
	private int mbWidth;
	private int blockMask;
	private b chromaFormat;
	private c chromaTable;

	public ResidualEncoder(SeqParameterSet sps, int mbHeightBits, int mbWidthBits)
	{
		chromaFormat = sps.chroma_format_idc;
		// chromaTable stays null for any format other than the three compared here.
		chromaTable = chromaFormat == b.b ? a_2.b :
			chromaFormat == b.d ? a_2.c :
			chromaFormat == b.f ? a_2.a[0] : null;

		mbWidth = sps.pic_width_in_mbs_minus1 + 1;
		// Example: mbWidthBits 2 gives mask 3, so blkX & blockMask indexes entries 0 to 3 of the
		// four-entry leftNc.
		blockMask = (1 << mbWidthBits) - 1;
		leftNc = new int[4];
		topNc = new int[mbWidth << mbHeightBits];
	}

	/**
	 * run[i] counts the zeros just before level[i]. Example, total 7, values 0,5,0,0,1,0,0: run is
	 * 1,2,2 and level is 5,1, so numCoeff is 2 and totalZeros 5. Dropping the two trailing zeros
	 * leaves totalZeros 3. There is one trailing one, so the token is 2<<4|1 = 33.
	 */
	private static int writeCoefficients(com.uxcam.video.screen.codec.b.a.b out, int[] coeffLevel, c[] totalZerosVlc, int start, int total, int[] scan, c coeffTokenVlc)
	{
		int[] run = new int[total];
		int[] level = new int[total];

		int totalZeros = 0;
		int coeffToken = 0;
		int j = 0;
		int numCoeff = 0;
		int trailingOne = 0;
		for (; j < total; j++)
		{
			int coeff = coeffLevel[scan[j + start]];
			if (coeff == 0)
			{
				run[numCoeff]++;
				totalZeros++;
			} else
			{
				level[numCoeff] = coeff;
				numCoeff++;
			}
		}
		// When every position is non-zero, run[numCoeff] would be past the array, hence the guard.
		if (numCoeff < total)
			totalZeros -= run[numCoeff];

		while (trailingOne < numCoeff && trailingOne < 3)
		{
			if (Math.abs(level[numCoeff - trailingOne - 1]) != 1)
				break;
			trailingOne++;
		}
		// The count sits above the low four bits, which is what predictNc reads back with >> 4.
		coeffTokenVlc.a(out, coeffToken = numCoeff << 4 | trailingOne);

		if (numCoeff > 0)
		{
			int k1;
			// sign bits of the trailing ones
			for (k1 = numCoeff - 1, j = trailingOne; k1 >= numCoeff - j; k1--)
			{
				// From here j holds trailingOne. Each sign is the level's top bit, 1 for a
				// negative level.
				int signBit = level[k1] >>> 31;
				out.a(signBit);
			}

			int suffixLength = 0;
			// More than 10 coefficients with fewer than three trailing ones starts the suffix at
			// one bit.
			if (numCoeff > 10 && trailingOne < 3)
				suffixLength = 1;

			for (k1 = numCoeff - j - 1; k1 >= 0; k1--)
			{
				int levelCode, levelValue = level[k1];
				int s = levelValue >> 31;
				// Positive v maps to 2v-2 and negative v to 2|v|-1; e.g. 3 gives 4 and -2 gives 3.
				levelCode = ((levelValue ^ s) - s << 1) + (levelValue >>> 31) - 2;

				// With fewer than three trailing ones, the first remaining level is the one that
				// stopped the count, so its magnitude is not 1 and its code is lowered by 2.
				if (k1 == numCoeff - j - 1 && j < 3)
					levelCode -= 2;

				int levelPrefix = levelCode >> suffixLength;
				int len;

				// Example, suffixLength 0, levelCode 4: prefix 4, so value 1 goes with width 5,
				// then the code with width 0.
				if (suffixLength == 0 && levelPrefix < 14 || suffixLength > 0 && levelPrefix < 15)
				{
					out.a(1, levelPrefix + 1);

					out.a(levelCode, suffixLength);
				} else if (suffixLength == 0 && levelCode < 30)
				{
					// Example, suffixLength 0, levelCode 20: value 1 goes with 15, then 20-14 = 6
					// with 4.
					out.a(1, 15);
					out.a(levelCode - (14), 4);
				} else
				{
					if (suffixLength == 0)
						levelCode -= 15;

					// escape code: widen the suffix until the level fits
					for (len = 12; ; len++)
					{
						// Example, suffixLength 0, levelCode 40: it drops to 25, and
						// 25-15-4096+4096 = 10 fits at len 12, so 1 goes with 16 and 10 with 12.
						if (levelCode - ((3 + len) << suffixLength) - (1 << len) + 4096 < (1 << len))
						{
							break;
						}
					}
					out.a(1, len + 4);

					out.a(levelCode - ((3 + len) << suffixLength) - (1 << len) + 4096, len);

				}

				if (suffixLength == 0)
					suffixLength = 1;

				// The threshold 3 << (suffixLength-1) is 3, 6, 12 and so on, and the suffix never
				// grows past 6.
				if (a.b(level[k1]) > (3 << (suffixLength - 1)) && suffixLength < 6)
					suffixLength++;
			}

			// total zeros followed by the zero runs between coefficients
			if (numCoeff < total)
			{
				// totalZerosVlc is indexed by coefficient count minus one. total_zeros is not sent
				// when every position holds a coefficient.
				totalZerosVlc[numCoeff - 1].a(out, totalZeros);
				// Runs go from the last coefficient back and stop once the zeros are used up;
				// run[0] is never passed.
				for (k1 = numCoeff - 1; k1 > 0 && totalZeros > 0; totalZeros -= run[k1], k1--)
				{
					// The table index is the zeros still left minus one, capped at 6.
					a_2.d[Math.min(6, totalZeros - 1)].a(out, run[k1]);
				}
			}

		}

		return coeffToken;
	}

	private static c predictNc(boolean leftAvailable, MBType left, int leftCode, boolean topAvailable, MBType top, int topCode)
	{
		// A missing neighbour type counts as zero coefficients.
		int leftCount = left == null ? 0 : leftCode >> 4;
		int topCount = top == null ? 0 : topCode >> 4;
		// Example: left 3 and top 4, both available, give (3+4+1)>>1 = 4; with one neighbour
		// available only its count is used.
		int nc = leftAvailable && topAvailable ? (leftCount + topCount + 1) >> 1 : leftAvailable ? leftCount : topAvailable ? topCount : 0;
		return a_2.a[Math.min(nc, 8)];
	}

	public final void encodeAcBlock(com.uxcam.video.screen.codec.b.a.b out, int mbX, int blkX, MBType leftMBType, MBType topMBType, int[] residual, c[] totalZerosVlc, int[] scan)
	{
		// Scan positions 1 to 15 are coded, skipping position 0. The returned token becomes the
		// left and top context for the blocks that follow.
		leftNc[blkX & blockMask] = topNc[mbX] = writeCoefficients(out, residual, totalZerosVlc, 1, 15, scan, predictNc(mbX != 0, leftMBType, leftNc[blkX & blockMask], blkX != 0, topMBType, topNc[mbX]));
	}

	public final void encodeChromaDc(com.uxcam.video.screen.codec.b.a.b out, int[] residual, c[] totalZerosVlc, int n, int[] scan)
	{
		// No neighbour prediction and no context update; n sets how many scan positions are coded.
		writeCoefficients(out, residual, totalZerosVlc, 0, n, scan, chromaTable);
	}

	public final void encodeChromaAc(com.uxcam.video.screen.codec.b.a.b out, int mbX, int blkX, MBType leftMBType, MBType topMBType, int[] residual, c[] totalZerosVlc, int[] scan)
	{
		// Predicts from the same contexts as encodeAcBlock, but codes all 16 positions and does
		// not store its token.
		writeCoefficients(out, residual, totalZerosVlc, 0, 16, scan, predictNc(mbX != 0, leftMBType, leftNc[blkX & blockMask], blkX != 0, topMBType, topNc[mbX]));
	}
}
