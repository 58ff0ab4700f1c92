package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.fmt.impl.DefaultMessageFormat;
import com.selvevia.streamer.messages.market.DataMessage;

// Base of the message implementations; holds the formatter their toString methods share.
public abstract class DataMessageImpl implements DataMessage {

	/**
	 * Created once at class load; get(this) selects the formatter for each message instance.
	 */
	protected final static MessageFormat MESSAGE_FORMAT = new DefaultMessageFormat();

}
