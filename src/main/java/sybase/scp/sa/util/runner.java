/*
 * Inserts fifteen strings into a StringBinarySearchTree, then prints each entry of the array that
 * toSortedArray returns, one per line.
 */
package sybase.scp.sa.util;

class runner {

   public static void main ( String[] args ) {

      StringBinarySearchTree sbst = new StringBinarySearchTree();

      // The strings are added in this fixed, unsorted order.
      sbst.addElement( "moon" );
      sbst.addElement( "gorge" );
      sbst.addElement( "opt" );
      sbst.addElement( "nanny" );
      sbst.addElement( "zoo" );
      sbst.addElement( "coat" );
      sbst.addElement( "large" );
      sbst.addElement( "ball" );
      sbst.addElement( "dollar" );
      sbst.addElement( "aaaa" );
      sbst.addElement( "joke" );
      sbst.addElement( "ulp" );
      sbst.addElement( "hot" );
      sbst.addElement( "soda" );
      sbst.addElement( "yoda" );

      String [] stringList = sbst.toSortedArray();

      // Printing follows the array's index order; an empty array prints nothing.
      for ( int i = 0; i < stringList.length; i++ )
         System.out.println( stringList[i] );

   }

}
