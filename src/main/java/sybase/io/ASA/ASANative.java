package sybase.io.ASA;

/**
 * Base of the classes whose methods the database server's VM implements natively.
 */
public class
ASANative
{
} // ASANative
