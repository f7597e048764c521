/*
 * Checks the runner demo's printed output and StringBinarySearchTree removal. The demo's output
 * has all its whitespace collapsed to single spaces and must read as fifteen words in sorted
 * order.
 */
package sybase.scp.sa.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class RunnerTest
{
  @Test
  void demoPrintsTheWordsSorted()
  {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // System.out is swapped to capture the demo's output, and the finally block restores it even
    // if main throws.
    System.setOut(new PrintStream(out, true));
    try
    {
      runner.main(new String[0]);
    }
    finally
    {
      System.setOut(old);
    }
    assertEquals("aaaa ball coat dollar gorge hot joke large moon nanny opt soda ulp yoda zoo",
                 out.toString().trim().replaceAll("\\s+", " "));
  }

  @Test
  void removeKeepsOrderAndSizeAndRejectsAbsentValues()
  {
    StringBinarySearchTree tree = new StringBinarySearchTree();
    // "m" is added twice but the size is 5, so a duplicate is not counted. Removing "c" and "m"
    // from {a, c, e, m, x} leaves a, e, x and a size of 3.
    for (String s : new String[] {"m", "c", "x", "a", "e", "m"})
      tree.addElement(s);
    assertEquals(5, tree.size());
    tree.removeElement("c");
    tree.removeElement("m");
    assertArrayEquals(new String[] {"a", "e", "x"}, tree.toSortedArray());
    assertEquals(3, tree.size());
    assertThrows(Error.class, () -> tree.removeElement("zz"));
  }
}
