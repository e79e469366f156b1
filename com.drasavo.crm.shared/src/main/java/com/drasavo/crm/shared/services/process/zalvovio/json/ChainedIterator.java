/*
 * Read-only iterator that walks two sets one after the other without copying them into a new
 * collection.
 */
package com.drasavo.crm.shared.services.process.zalvovio.json;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Iterates the elements of the first set, then those of the second.
 */
public class ChainedIterator implements Iterator<Object> {

  private final Iterator<Object> m_first;
  private final Iterator<Object> m_second;

  public ChainedIterator(Set<Object> first, Set<Object> second) {
    m_first = first.iterator();
    m_second = second.iterator();
  }

  @Override
  public boolean hasNext() {
    return m_first.hasNext() || m_second.hasNext();
  }

  @Override
  public Object next() {
    // The first set is drained before the second is touched; for {a} and {b} the order is a then
    // b, and an element present in both sets is returned twice.
    if (m_first.hasNext()) {
      return m_first.next();
    }
    if (m_second.hasNext()) {
      return m_second.next();
    }
    throw new NoSuchElementException();
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
