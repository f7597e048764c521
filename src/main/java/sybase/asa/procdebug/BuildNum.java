/*
 * Holds one build identifier as a compile-time constant for the debugger.
 */
package sybase.asa.procdebug;

/**
 * <P>Build number.</P>
 */

interface BuildNum {
  public static final int ID = 159486;
}
