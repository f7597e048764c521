package sybase.scp.sa.so;

//============================================================================


public class DBConnection  extends ASConnection 
{

} // end-of-class
