package com.selvevia.streamer.messages.smessage.v1;

/**
* NOT FOR CLIENT USE.
*
* Used by smessage codec to keep track of field lengths.
*/
class SMessageCodec_1 {

	public static final int USHORT_LENGTH_CHAR = 5;		//length of short in decimal string with leading zero's.
	public static final int USHORT_MIN = 0;				//min unsigned short value.
	/**
	 * 32767 - (-32768) = 65535, the largest value that fits in USHORT_LENGTH_CHAR digits.
	 */
	public static final int USHORT_MAX = Short.MAX_VALUE-Short.MIN_VALUE;

	/**
	 * Twenty characters hold any long, since Long.MIN_VALUE is a minus sign and 19 digits.
	 */
	public static final int LONG_LENGTH_CHAR = 20;

	public static int UINT_LENGTH_CHAR = 10;		//length of uint in decimal string with leading zero's.
	public static final long UINT_MIN = 0;			//min unsigned int value.
	//the int cast clamps the value to Integer.MAX_VALUE.
	public static final long UINT_MAX = (int)( Math.pow(2.0, 32.0)-1.0 );

	public static final int VERSION_LENGTH_CHAR = 1;

	public static final int HEADERLENGTH_LENGTH_CHAR = USHORT_LENGTH_CHAR;

	public static final int SEQUENCENUMBER_LENGTH_CHAR = LONG_LENGTH_CHAR;

	public static final int TIMESTAMP_LENGTH_CHAR = LONG_LENGTH_CHAR;

	public static final int ID_LENGTH_CHAR = USHORT_LENGTH_CHAR;

	public static final int ENCODING_LENGTH_CHAR = 1;

	public static final int MIMETYPE_LENGTH_CHAR = 1;

	public static final int PAYLOADLENGTH_LENGTH_CHAR = SMessageCodec_1.UINT_LENGTH_CHAR;

	/**
	 * 1+5+20+20+5+1+1+10 = 63, the offset the encoder's payload starts at.
	 */
	public static final int HEADER_LENGTH_CHAR = VERSION_LENGTH_CHAR+HEADERLENGTH_LENGTH_CHAR+
		SEQUENCENUMBER_LENGTH_CHAR+TIMESTAMP_LENGTH_CHAR+ID_LENGTH_CHAR+ENCODING_LENGTH_CHAR+
			MIMETYPE_LENGTH_CHAR+PAYLOADLENGTH_LENGTH_CHAR;
}
