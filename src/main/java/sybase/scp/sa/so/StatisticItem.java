/*
 * Records one statistic: property name and type are stored as given, while display name and
 * description are looked up through MessageText at construction. StatisticsRSO.doLoad copies these
 * values.
 */
package sybase.scp.sa.so;

import sybase.scp.sa.MessageText;

public class StatisticItem {

  public StatisticItem(String propName, int statType, String disName, String description){
    _propertyName = propName;
    _type = statType;
    _displayName = MessageText.getString(disName);
    _description = MessageText.getString(description);
  }

  public String getPropertyName(){return _propertyName;}
  public int getStatType(){return _type;}
  public String getDisplayName(){return _displayName;}
  public String getDescription(){return _description;}

  private int _type ;
  private String _propertyName = new String("");
  private String _displayName = new String("");
  private String _description = new String("");
}
