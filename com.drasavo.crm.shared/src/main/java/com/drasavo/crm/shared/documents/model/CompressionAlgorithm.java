package com.drasavo.crm.shared.documents.model;

import java.util.Hashtable;

public enum CompressionAlgorithm {

	/**
	 * Unknown compression scheme.
	 */
	COMPRESSION_ALGORITHM_UNKNOWN(-1, ""),
	/**
	 * No compression.
	 */
	COMPRESSION_ALGORITHM_NONE(1, "None"),
	/**
	 * LZW compression.
	 */
	COMPRESSION_ALGORITHM_LZW(5, "LZW"),
	/**
	 * Code for original JPEG-in-TIFF compression which has been deprecated
	 */
	COMPRESSION_JPEG(6, "JPEG"),
	/**
	 * Code for TIFF TTN2 proposal JPEG-in-TIFF compression
	 */
	COMPRESSION_JPEG_TTN2(7, ""),
	/**
	 * Macintosh RLE compression and the same as the TIFF PackBits scheme
	 */
	COMPRESSION_ALGORITHM_PACKBITS(0x8005, "PackBits"),
	/**
	 * lossless compression (also known as Zip-in-TIFF)
	 */
	COMPRESSION_DEFLATE(0x80B2, ""),
	/**
	 * CCITT Group 3 1-Dimensional Modified Huffman run-length encoding
	 */
	COMPRESSION_ALGORITHM_CCITT_GROUP_3_1D(2, ""),
	/**
	 * CCITT T.4 bilevel compression (CCITT Group 3 2D facsimile compression)
	 */
	COMPRESSION_ALGORITHM_CCITT_GROUP_3_2D(3, ""),
	/**
	 * CCITT T.6 bilevel compression (CCITT Group 4 facsimile compression)
	 */
	COMPRESSION_ALGORITHM_CCITT_GROUP_4_T4(4, "CCITT T.4"),
	/**
	 * CCITT T.6 bilevel compression (CCITT Group 4 facsimile compression)
	 */
	COMPRESSION_ALGORITHM_CCITT_GROUP_4_T6(6, "CCITT T.6");

	/**
	 * Long descriptions returned by toString. Every constant needs an entry here, because
	 * Hashtable.get returns null for a missing key.
	 */
	private static Hashtable<CompressionAlgorithm, String> algDescs;

	static {
		algDescs = new Hashtable<CompressionAlgorithm, String>();
		algDescs.put(COMPRESSION_ALGORITHM_UNKNOWN, "Unknown");
		algDescs.put(COMPRESSION_ALGORITHM_NONE, "None");
		algDescs.put(COMPRESSION_ALGORITHM_LZW, "LZW");
		algDescs.put(COMPRESSION_JPEG, "Code for original JPEG-in-TIFF compression which has been deprecated");
		algDescs.put(COMPRESSION_JPEG_TTN2, "JPEG-in-TIFF");
		algDescs.put(COMPRESSION_ALGORITHM_PACKBITS, "PackBits");
		algDescs.put(COMPRESSION_DEFLATE, "lossless compression (also known as Zip-in-TIFF)");
		algDescs.put(COMPRESSION_ALGORITHM_CCITT_GROUP_3_1D, "CCITT Group 3 1-Dimensional Modified Huffman run-length encoding");
		algDescs.put(COMPRESSION_ALGORITHM_CCITT_GROUP_3_2D, "CCITT T.4 bilevel compression (CCITT Group 3 2D facsimile compression)");
		algDescs.put(COMPRESSION_ALGORITHM_CCITT_GROUP_4_T4, "CCITT T.6 bilevel compression (CCITT Group 4 facsimile compression)");
		algDescs.put(COMPRESSION_ALGORITHM_CCITT_GROUP_4_T6, "CCITT T.6 bilevel compression (CCITT Group 4 facsimile compression)");
	}

	private final int numCode;
	private final String stringCode;

	private CompressionAlgorithm(int numCode, String stringCode) {
		this.numCode = numCode;
		this.stringCode = stringCode;
	}

	public int numCode() {
		return numCode;
	}

	public String stringCode() {
		return stringCode;
	}

	/**
	 * Returns the first constant in declaration order whose code matches. Any unmatched code
	 * yields COMPRESSION_ALGORITHM_UNKNOWN.
	 */
	public static CompressionAlgorithm fromNumCode(int code) {
		for (CompressionAlgorithm type : values()) {
			if (type.numCode() == code) {
				return type;
			}
		}
		return COMPRESSION_ALGORITHM_UNKNOWN;
	}

	/**
	 * Matching ignores case, so "lzw" yields COMPRESSION_ALGORITHM_LZW. Null or unmatched input
	 * yields COMPRESSION_ALGORITHM_UNKNOWN.
	 */
	public static CompressionAlgorithm fromStringCode(String stringCode) {
		for (CompressionAlgorithm type : values()) {
			if (type.stringCode().equalsIgnoreCase(stringCode)) {
				return type;
			}
		}
		return COMPRESSION_ALGORITHM_UNKNOWN;
	}

	/**
	 * Returns the description from algDescs, which can differ from stringCode. Pass stringCode(),
	 * not toString(), to fromStringCode.
	 */
	@Override
	public String toString() {
		return algDescs.get(this);
	}

}
