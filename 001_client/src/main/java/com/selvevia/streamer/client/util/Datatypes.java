package com.selvevia.streamer.client.util;

import com.selvevia.streamer.client.Datatype;
import com.selvevia.streamer.messages.market.MarketdataType;

/**
 * A utility class for converting {@link Datatype}s to {@link MarketdataType}s.
 */
public final class Datatypes {

	private Datatypes() { }

	/**
	 * @return an array of part internal {@link MarketdataType}s for each given {@link Datatype}.
	 */
	public static final MarketdataType [] map( final Datatype [] in ) {
		final MarketdataType [] out = new MarketdataType[ in.length ] ;
		for ( int i = 0 ; i < in.length ; i++ ) out[ i ] = Datatypes.map( in[ i ] ) ;
		return out ;
	}

	/**
	 * @return the part internal representation for the given {@link Datatype}
	 */
	public static final MarketdataType map( final Datatype in )
	{
		if ( in == null ) return null ;

		switch ( in ) {
			case INTERVAL : return MarketdataType.INTERVAL ;
			case MMQUOTE : return MarketdataType.MMQUOTE ;
			case NETHOUSEPOSITION : return MarketdataType.NETHOUSEPOSITION ;
			case ORDERBOOK : return MarketdataType.ORDERBOOK ;
			case PRICEDATA : return MarketdataType.PRICEDATA ;
			case QUOTE : return MarketdataType.QUOTE ;
			case TRADE : return MarketdataType.TRADE ;
			case LASTSALE : return MarketdataType.LASTSALE ;
			case LIMITUPLIMITDOWN : return MarketdataType.LIMITUPLIMITDOWN ;
			case IVGREEKS : return MarketdataType.IVGREEKS ;
			case IMBALANCESTATUS : return MarketdataType.IMBALANCESTATUS ;
			default:
				throw new IllegalArgumentException(
						String.format( "No mapping defined for '%s'." , in ) ) ;
		}
	}


}
