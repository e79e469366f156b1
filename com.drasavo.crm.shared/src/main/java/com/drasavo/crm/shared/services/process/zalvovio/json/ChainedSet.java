/*
 * Presents a child set created empty here and a caller's parent set as one collection, with reads
 * checking both and writes going to the child alone, so the parent can be shared without being
 * changed through this object.
 */
package com.drasavo.crm.shared.services.process.zalvovio.json;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * <h3>ChainedSet</h3> A Set that layers a writable child set over a parent set; lookups see both, changes only
 * affect the child.
 */
public class ChainedSet implements Set {

  Set<Object> parent;
  Set<Object> child;

  public ChainedSet(Set<Object> parent) {
    this.parent = parent;
    this.child = new HashSet<Object>();
  }

  @Override
  public int size() {
    // Child {a} with parent {b, c} gives 3.
    return child.size() + parent.size();
  }

  @Override
  public boolean isEmpty() {
    // A non-empty parent keeps this set non-empty even after clear().
    return child.isEmpty() && parent.isEmpty();
  }

  @Override
  public boolean contains(Object o) {
    return child.contains(o) || parent.contains(o);
  }

  @Override
  public Iterator iterator() {
    return new ChainedIterator(child, parent);
  }

  @Override
  public Object[] toArray() {
    // Child {x} with parent {y, z} yields [x, y, z]: child elements first.
    Object[] carr = child.toArray();
    Object[] parr = parent.toArray();
    Object[] combined = new Object[carr.length + parr.length];
    System.arraycopy(carr, 0, combined, 0, carr.length);
    System.arraycopy(parr, 0, combined, carr.length, parr.length);
    return combined;
  }

  @Override
  public Object[] toArray(Object[] a) {
    throw new IllegalStateException("Not implemeneted");
  }

  @Override
  public boolean add(Object o) {
    return child.add(o);
  }

  @Override
  public boolean remove(Object o) {
    // An element held only in the parent stays visible: remove returns false and contains still
    // finds it.
    return child.remove(o);
  }

  @Override
  public boolean containsAll(Collection c) {
    // each element may be found in either the child or the parent set
    for (Object o : c) {
      if (!contains(o)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean addAll(Collection c) {
    return child.addAll(c);
  }

  @Override
  public boolean retainAll(Collection c) {
    // Parent elements outside c survive and still count in size and contains.
    return child.retainAll(c);
  }

  @Override
  public boolean removeAll(Collection c) {
    return child.removeAll(c);
  }

  @Override
  public void clear() {
    child.clear();
  }

  public Set<Object> getParent() {
    return parent;
  }
}
