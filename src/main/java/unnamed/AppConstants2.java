package unnamed;

/**
 * TIMEOUT_MILLIS is 60 * 5 * 1000 = 300000 milliseconds, five minutes.
 */
public class AppConstants2 {
	
	public static final String VERSION = "1";
	
	/**
     * This constant stores the default timeout value in milliseconds.
     * 
     * 
     */
	public static final int TIMEOUT_MILLIS = (60 * 5 * 1000); // 5min
}
