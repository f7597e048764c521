/*
 * Builds exceptions whose localized message comes from the plugin's resource bundle. Each
 * constructor looks up the text for msgKey through MessageText.getString and fills in up to four
 * string arguments through MessageFormat. It stores the result with setLocalizedMessage.
 * MessageText.initializeResourceBundle must have loaded the bundle before any of these run.
 */
package sybase.scp.sa;

import sybase.scf.util.SCException;

//------------------------------------------------------------------------
// ASAException is used for filling in ASpecific exception messages
//
//------------------------------------------------------------------------
public class ASAException extends SCException
{
   /**
    * No MessageText is built here, so the bundle text is used literally and any braces or quote
    * characters in it appear unchanged.
    */
   public ASAException(String msgKey)
   {
      String text;
      
      text = MessageText.getString(msgKey);
      
      this.setLocalizedMessage(text);
   }
   
   public ASAException(String msgKey, String arg1)
   {
      String text;
      
      text = MessageText.getString(msgKey);
      // The arguments fill placeholders {0}, {1} and so on in order; for example, the pattern
      // "Table {0} not found" with arg1 "T1" gives "Table T1 not found".
      text = new MessageText(text, arg1).toString();
      
      this.setLocalizedMessage(text);
   }

   public ASAException(String msgKey, String arg1, String arg2)
   {
      String text;
      
      text = MessageText.getString(msgKey);
      text = new MessageText(text, arg1, arg2).toString();
      
      this.setLocalizedMessage(text);
   }

   public ASAException(String msgKey, String arg1, String arg2,
                         String arg3)
   {
      String text;
      
      text = MessageText.getString(msgKey);
      text = new MessageText(text, arg1, arg2, arg3).toString();
      
      this.setLocalizedMessage(text);
   }

   public ASAException(String msgKey, String arg1, String arg2,
                         String arg3, String arg4)
   {
      String text;
      
      text = MessageText.getString(msgKey);
      text = new MessageText(text, arg1, arg2, arg3, arg4).toString();
      
      this.setLocalizedMessage(text);
   }
}
