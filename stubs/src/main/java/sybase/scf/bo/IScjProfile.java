// Stand-in for the console host's profile: named strings kept for a provider or a saved connection.
package sybase.scf.bo;

public interface IScjProfile
{
    public String readString(String key);

    public void writeString(String key, String value);

    public String readEncryptedString(String key);

    public void writeEncryptedString(String key, String value);

    public void deleteString(String key);
}
