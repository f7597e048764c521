package sybase.sql.ASA;

/*
** Database metadata of a connection; the server's VM creates and fills it natively
*/
public final class SADatabaseMetaData
{
    private SADatabaseMetaData()
    {
    }
}
