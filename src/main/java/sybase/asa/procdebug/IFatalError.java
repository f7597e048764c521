/*
 * Receiver for unrecoverable errors, given as either a Throwable or a message.
 */
package sybase.asa.procdebug;

public interface IFatalError {

	void FatalError(Throwable x);

	void FatalError(String x);

}
