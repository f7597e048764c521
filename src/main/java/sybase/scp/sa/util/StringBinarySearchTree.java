package sybase.scp.sa.util;

import java.util.Vector;

public class StringBinarySearchTree
{

  /**
   * An empty node has null data and null children; a non-empty node always has two child trees,
   * either of which may be empty.
   */
  protected String data = null;
  protected StringBinarySearchTree leftTree = null, rightTree = null;
  /**
   * Element count of this subtree; every node on an insert or remove path updates its own.
   */
  int size;

  /**
   * Insert data into the tree which can not contain duplicate elements
   */
  public void addElement(Object obj)
  {
    // The string form is stored, and a null obj throws NullPointerException. Each level repeats
    // the contains walk.
    String value = obj.toString();

    // duplicates are not stored and do not change the size
    if (contains(value))
    {
      return;
    }

    // empty tree
    if (isEmpty())
    {
      // add the element and create two empty trees for it
      data = value;
      // Giving every filled node two empty children lets the other methods use leftTree and
      // rightTree without null checks.
      leftTree = new StringBinarySearchTree();
      rightTree = new StringBinarySearchTree();
    }
    else // non empty tree
    {
      // compare if value is smaller or bigger than the element in the node
      int comparison = value.compareTo(data);
      if (comparison < 0)
      {
        // value is smaller than the data at the node so add it to the left
        leftTree.addElement(value);
      }
      else if (comparison > 0)
      {
        // value is bigger than the element in the node so add it to the right
        rightTree.addElement(value);
      }
    }
    // increase size
    size++;
  }

  /**
   * Removes the specified element from the tree
   * @param value the element to be removed from the tree
   */
  public void removeElement(String value)
  {
    // can't remove from an empty tree we throw an error.
    if (isEmpty())
    {
      // An Error, not an Exception, when the value is absent; it is thrown before any size-- runs,
      // so no counts change.
      throw new Error("Object not found");
    }

    // compare if the values are the same
    int comparison = value.compareTo(data);
    // if the values are the same
    if (comparison == 0)
    {
      if (!leftTree.isEmpty())
      {
        // to remove the current node, we find the maxValue of the left tree and
        // put it in our current node so that the current node has a value which 
        // is smaller than all elements on the right and bigger than all elements 
        // on the left, then we remove the duplicate elements on the left
        data = leftTree.maxValue();
        leftTree.removeElement(data);
      }
      else if (!rightTree.isEmpty())
      {
        // to remove the current node, we find the minValue of the right tree and
        // put it in our current node so that the current node has a value which 
        // is smaller than all elements on the right and bigger than all elements 
        // on the left, then we remove the duplicate elements on the right
        data = rightTree.minValue();
        rightTree.removeElement(data);
      }
      else // this node is a leaf so we can just remove ourselves
      {
        // The node becomes empty again; a later addElement recreates its children.
        data = null;
        leftTree = null;
        rightTree = null;
      }
      // else if value is smaller than data then remove from left tree
    }
    else if (comparison < 0)
    {
      leftTree.removeElement(value);
        // else value is greater than data so remove from right tree
    }
    else
    {
      rightTree.removeElement(value);
    }

    // decrease size
    size--;
  }

  /**
   * Checks if the specified item exists in the tree
   */
  public boolean contains(String value)
  {

    // an empty tree obviously cannot contain anything
    if (isEmpty())
    {
      return false;
    }
    // compare if value is smaller or bigger than the element in the node
    int comparison = value.compareTo(data);
    // if data equals, we found it
    if (comparison == 0)
    {
      return true;
    }
    // else if we're smaller than the data, search left tree
    else if (comparison < 0)
    {
      return leftTree.contains(value);
        // else we're bigger so we search in the right tree
    }
    else
    {
      return rightTree.contains(value);
    }
  }

  /**
   * returns the max value in the tree
   */
  public String maxValue()
  {
    // an empty tree cannot have a max element
    if (isEmpty())
    {
      return null;
    }
    // if the right tree is empty, then we are at the max value
    else if (rightTree.isEmpty())
    {
      return data;
      // otherwise search right tree
    }
    return rightTree.maxValue();
  }

  /**
   * returns the minimum value in the tree
   */
  public String minValue()
  {
    // an empty tree cannot have a min value
    if (isEmpty())
    {
      return null;
    }
    // if the left tree is empty, then we are at the min value
    if (leftTree.isEmpty())
    {
      return data;
    }
    // otherwise search the left tree
    return leftTree.minValue();
  }

  /**
   * Ascending String.compareTo order, which is case-sensitive; an empty tree gives a zero-length
   * array. Values inserted already sorted form a one-sided chain, so recursion depth equals the
   * element count.
   */
  public String[] toSortedArray()
  {
    // an empty tree has no subtrees to traverse
    if (isEmpty())
    {
      return new String[0];
    }

    // build list and copy to array

    Vector list = new Vector();

    // traverse tree and get all the elements in it  

    if (!leftTree.isEmpty())
      leftTree.traverse(list);

    list.addElement(data);

    if (!rightTree.isEmpty())
      rightTree.traverse(list);

    // build array and copy over list

    String[] names = new String[list.size()];
    list.copyInto(names);

    return names;
  }

  // returns the information contained in the node.  You must make sure first
  // that the tree is not empty to guarantee a valid return value

  public String getElement()
  {
    return data;
  }

  // returns true if this tree has no elements

  public boolean isEmpty()
  {
    if (data == null)
      return true;
    else
      return false;
  }
  // returns if this tree is a leaf tree

  public boolean isLeaf()
  {
    // Only valid on a non-empty node; an empty node has null children.
    if (leftTree.isEmpty() && rightTree.isEmpty())
      return true;
    else
      return false;
  }
  // returns the number of elements in the tree

  public int size()
  {
    return size;
  }
  // Put the elements of the tree into a list by traversing the tree in order.  Once
  // the elements are in the list the calling method can use them in sorted order.
  // Since this method is private and only used by this class it assumes that the list
  // is non null.

  private void traverse(Vector list)
  {
    if (!leftTree.isEmpty())
      leftTree.traverse(list);

    list.addElement(data);

    if (!rightTree.isEmpty())
      rightTree.traverse(list);
  }

}
