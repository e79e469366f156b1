// Stand-in for the framework class org.eclipse.scout.commons.CompositeObject (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A key made of several values; equal when all values are equal, ordered value by value (null first).
 */
public class CompositeObject implements Comparable<CompositeObject>, Serializable {
  private static final long serialVersionUID = 1L;

  private final Object[] m_values;

  public CompositeObject(Object... values) {
    m_values = values != null ? values.clone() : new Object[0];
  }

  public Object getComponent(int index) {
    return m_values[index];
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CompositeObject && Arrays.deepEquals(m_values, ((CompositeObject) o).m_values);
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(m_values);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public int compareTo(CompositeObject o) {
    int n = Math.min(m_values.length, o.m_values.length);
    for (int i = 0; i < n; i++) {
      Object a = m_values[i];
      Object b = o.m_values[i];
      int c;
      if (a == null || b == null) {
        c = (a == null ? (b == null ? 0 : -1) : 1);
      }
      else if (a instanceof Comparable && a.getClass().isInstance(b)) {
        c = ((Comparable) a).compareTo(b);
      }
      else {
        c = a.toString().compareTo(b.toString());
      }
      if (c != 0) {
        return c;
      }
    }
    return Integer.compare(m_values.length, o.m_values.length);
  }

  @Override
  public String toString() {
    return "CompositeObject" + Arrays.deepToString(m_values);
  }
}
