/*
 * Lets a debug object report a classification as an int.
 */
package sybase.asa.procdebug;

public interface IDebugClass {

	int Classify();

}
