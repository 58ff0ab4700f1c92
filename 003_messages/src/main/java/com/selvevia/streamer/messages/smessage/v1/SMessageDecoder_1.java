package com.selvevia.streamer.messages.smessage.v1;

import com.selvevia.streamer.messages.smessage.SMessage;

/**
* Decodes a SMessage from a string. Format as follows
* 
* <figure><code>
*	VHHHHHSSSSSSSSSSSSSSSSSSSSTTTTTTTTTTTTTTTTTTTTUUUUUEMLLLLLLLLLLP*
* </code></figure>
*
*<figcaption><p align="center"><b>Where:</b></p></figcaption>
*<ul><li>V || Version.</li>
*<li>HHHHH || Header length.</li>
*<li>SSSSSSSSSSSSSSSSSSSS || Sequence number.</li>
*<li>TTTTTTTTTTTTTTTTTTTT || Timestamp.</li>
*<li>UUUUU || Id.</li>
*<li>E || Encoding.</li>
*<li>M || Mimetype.</li>
*<li>LLLLLLLLLL || Payload length.</li>
*<li>P* || Payload, starting at the header length.</li></ul>
*
*/
public class SMessageDecoder_1 {

	/**
	 * Reads fixed-width fields by offset and does not check the version character. Short input
	 * throws StringIndexOutOfBoundsException, and a non-digit field throws NumberFormatException.
	 */
	public SMessage decode( String str ) {
		// skip version
		int beginidx = SMessageCodec_1.VERSION_LENGTH_CHAR;
		int endidx = beginidx+SMessageCodec_1.HEADERLENGTH_LENGTH_CHAR;
		
		int headerlength = new Integer( str.substring( beginidx, endidx ) );

		beginidx = endidx;
		endidx += SMessageCodec_1.SEQUENCENUMBER_LENGTH_CHAR;

		long sequencenumber = new Long( str.substring( beginidx, endidx ) );

		beginidx = endidx;
		endidx += SMessageCodec_1.TIMESTAMP_LENGTH_CHAR;

		long timestamp = new Long( str.substring( beginidx, endidx ) );

		beginidx = endidx;
		endidx += SMessageCodec_1.ID_LENGTH_CHAR;

		int id = new Integer( str.substring(beginidx, endidx) );

		beginidx = endidx;
		++endidx;

		char encoding = str.charAt( beginidx );

		beginidx = endidx;
		++endidx;

		char mimetype = str.charAt( beginidx );

		beginidx = endidx;
		endidx += SMessageCodec_1.PAYLOADLENGTH_LENGTH_CHAR;

		long payloadlength = new Long( str.substring(beginidx, endidx) );

		// The start comes from the header length field, but the end is the fixed header end (63)
		// plus payloadlength. They agree only when that field holds 63, as the encoder writes.
		beginidx = headerlength;
		endidx = (int)( endidx+payloadlength );

		String payload = str.substring( beginidx, endidx );

		return new SMessage_1( sequencenumber, timestamp, id, encoding, 
				mimetype, payload );
	}}
