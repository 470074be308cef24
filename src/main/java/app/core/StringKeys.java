/*
 * Holds 62 string constants, each built at class initialisation by a decode call, alternating
 * between Messages for odd-numbered keys and LogTextResolver for even-numbered ones. Interface
 * fields are implicitly public static final. Because these values come from method calls, they are
 * not compile-time constants. Reading any of them therefore initialises the interface and runs all
 * 62 decode calls in declaration order.
 */
package app.core;

public interface StringKeys {

	/**
	 * An exception thrown by any decode call surfaces as ExceptionInInitializerError on first
	 * access. After that, every later access to the interface fails with NoClassDefFoundError.
	 */
	String stringKey01 	= 		Messages.decode( "" );
	String stringKey02 	= 		LogTextResolver.decode( "" );
	String stringKey03 	= 		Messages.decode( "" );
	String stringKey04 	= 		LogTextResolver.decode( "" );
	String stringKey05 	= 		Messages.decode( "" );
	String stringKey06 	= 		LogTextResolver.decode( "" );
    String stringKey07 	= 		Messages.decode( "" );
    String stringKey08 	= 		LogTextResolver.decode( "" );
    String stringKey09 	= 		Messages.decode( "" );
    String stringKey10 	= 		LogTextResolver.decode( "" );
    String stringKey11 	= 		Messages.decode( "" );
    String stringKey12 	= 		LogTextResolver.decode( "" );
    String stringKey13 	= 		Messages.decode( "" );
    String stringKey14 	= 		LogTextResolver.decode( "" );
    String stringKey15 	= 		Messages.decode( "" );
    String stringKey16 	= 		LogTextResolver.decode( "" );
    String stringKey17 	= 		Messages.decode( "" );
    String stringKey18 	= 		LogTextResolver.decode( "" );
    String stringKey19 	= 		Messages.decode( "" );
    String stringKey20 	= 		LogTextResolver.decode( "" );
    String stringKey21 	= 		Messages.decode( "" );
    String stringKey22 	= 		LogTextResolver.decode( "" );
    String stringKey23 	= 		Messages.decode( "" );
    String stringKey24 	= 		LogTextResolver.decode( "" );
    String stringKey25 	= 		Messages.decode( "" );
    String stringKey26 	= 		LogTextResolver.decode( "" );
    String stringKey27 	= 		Messages.decode( "" );
    String stringKey28 	= 		LogTextResolver.decode( "" );
    String stringKey29 	= 		Messages.decode( "" );
    String stringKey30 	= 		LogTextResolver.decode( "" );
    String stringKey31 	= 		Messages.decode( "" );
    String stringKey32 	= 		LogTextResolver.decode( "" );

    /**
     * Keys 33 to 62 keep the same odd and even alternation between the two decoders. A class that
     * merely implements the interface does not trigger these calls; only reading a constant does.
     */
    String stringKey33 	= 		Messages.decode( "" );
    String stringKey34 	= 		LogTextResolver.decode( "" );
    String stringKey35 	= 		Messages.decode( "" );
    String stringKey36 	= 		LogTextResolver.decode( "" );
    String stringKey37 	= 		Messages.decode( "" );
    String stringKey38 	= 		LogTextResolver.decode( "" );
    String stringKey39 	= 		Messages.decode( "" );
    String stringKey40 	= 		LogTextResolver.decode( "" );
    String stringKey41 	= 		Messages.decode( "" );
    String stringKey42 	= 		LogTextResolver.decode( "" );
    String stringKey43 	= 		Messages.decode( "" );
    String stringKey44 	= 		LogTextResolver.decode( "" );
    String stringKey45 	= 		Messages.decode( "" );
    String stringKey46 	= 		LogTextResolver.decode( "" );
    String stringKey47 	= 		Messages.decode( "" );
    String stringKey48 	= 		LogTextResolver.decode( "" );
    String stringKey49 	= 		Messages.decode( "" );
    String stringKey50 	= 		LogTextResolver.decode( "" );
    String stringKey51 	= 		Messages.decode( "" );
    String stringKey52 	= 		LogTextResolver.decode( "" );
    String stringKey53 	= 		Messages.decode( "" );
    String stringKey54 	= 		LogTextResolver.decode( "" );
    String stringKey55 	= 		Messages.decode( "" );
    String stringKey56 	= 		LogTextResolver.decode( "" );
    String stringKey57 	= 		Messages.decode( "" );
    String stringKey58 	= 		LogTextResolver.decode( "" );
    String stringKey59 	= 		Messages.decode( "" );
    String stringKey60 	= 		LogTextResolver.decode( "" );
    String stringKey61 	= 		Messages.decode( "" );
    String stringKey62 	= 		LogTextResolver.decode( "" );


}
