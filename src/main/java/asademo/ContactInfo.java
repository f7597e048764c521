package asademo;

/**
 * A contact's address and phone, stored as a Java object in the column jdba.contact.JContactInfo.
 */
public class ContactInfo implements java.io.Serializable {
	public String street;
	public String city;
	public String state;
	public String phone;
}
