// Stand-in for the framework class org.eclipse.scout.commons.ArrayComparator (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders table rows (Object[]) ascending by the given columns; text by the locale's collation, null first.
 */
public class ArrayComparator implements Comparator<Object[]> {
  private final Collator m_collator;
  private final int[] m_sortColumns;

  public ArrayComparator(Locale locale, int... sortColumns) {
    m_collator = Collator.getInstance(locale != null ? locale : Locale.getDefault());
    m_sortColumns = sortColumns;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public int compare(Object[] r1, Object[] r2) {
    if (r1 == null || r2 == null) {
      return r1 == null ? (r2 == null ? 0 : -1) : 1;
    }
    if (m_sortColumns == null) {
      return 0;
    }
    for (int col : m_sortColumns) {
      Object a = r1[col];
      Object b = r2[col];
      int c;
      if (a == null || b == null) {
        c = (a == null ? (b == null ? 0 : -1) : 1);
      }
      else if (a instanceof String && b instanceof String) {
        c = m_collator.compare(a, b);
      }
      else if (a instanceof Comparable && a.getClass().isInstance(b)) {
        c = ((Comparable) a).compareTo(b);
      }
      else {
        c = m_collator.compare(a.toString(), b.toString());
      }
      if (c != 0) {
        return c;
      }
    }
    return 0;
  }
}
