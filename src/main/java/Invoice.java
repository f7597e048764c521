/**
 * Holds two line items and returns their sum with a fixed 15% tax added; costs 10 and 20 give 30 ×
 * 1.15 = 34.5.
 */
public class Invoice {
     public String lineItem1Description;
     public double lineItem1Cost;
     public String lineItem2Description;
     public double lineItem2Cost;
     public double totalSum ()
     {
          double taxfactor = 1.0 + rateOfTaxation();
          double runningsum = lineItem1Cost +
               lineItem2Cost;
          runningsum = runningsum * taxfactor;
          return runningsum;
     }
     public static double rateOfTaxation ()
     {
          double rate = 0.15;
          return rate;
     }
}
