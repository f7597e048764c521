package sybase.scp.sa.so;

/**
 * Thrown when a service operation fails; carries an error ID.
 *
 **/

public class ServiceException extends Exception{

	/* ERROR IDs */
	public static final int UNKNOWN = 0;
	/**
	 * Failure IDs are negative; 0 means the cause is not known.
	 */
	public static final int DELETE_PENDING = -1;
	public static final int REMOVE_FAILED = -2;
	public static final int INSTALL_FAILED = -3;
	public static final int CHANGE_CONFIG_FAILED = -4;

	int _errorID;

	/**
	 * Without an ID the error is UNKNOWN.
	 */
	public ServiceException(){
		_errorID = UNKNOWN;
	}

	public ServiceException(int errorID){
		_errorID = errorID;
	}

	public int getErrorID(){
		return _errorID;
	}
}
