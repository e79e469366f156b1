/*
 * Hibernate result transformer that replaces one named column's numeric value in each result row
 * with a domain key built by the given descriptor.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.hibernate.transform.BasicTransformerAdapter;

public class LongDomainKeyResultTransformer extends BasicTransformerAdapter {
  private static final long serialVersionUID = -2270799366561749595L;

  private final String m_alias;
  private final IDomainKeyDescriptor m_keyDesc;
  private int m_columnIndex = -1;

  public LongDomainKeyResultTransformer(String alias, IDomainKeyDescriptor keyDesc) throws ProcessingException {
    m_alias = alias;
    if (keyDesc == null) {
      throw new IllegalArgumentException("keyDescClass is null");
    }
    // The key is built from one Long value, so only descriptors with cardinality one are accepted.
    if (keyDesc.cardinality() != 1) {
      throw new ProcessingException("key cardinality != 1 [" + keyDesc + "]");
    }
    m_keyDesc = keyDesc;
  }

  /**
   * Replaces the long value in the column of the alias by a domain key.
   */
  @Override
  public Object transformTuple(Object[] tuple, String[] aliases) {
    // The first call finds the column by a case-insensitive alias match and caches its position,
    // so one instance suits one column layout.
    if (-1 == m_columnIndex) {
      for (int i = 0; i < aliases.length; i++) {
        if (StringUtility.equalsIgnoreCase(aliases[i], m_alias)) {
          m_columnIndex = i;
          // With the index now set, this recursive call skips the search and converts the row.
          return transformTuple(tuple, aliases);
        }
      }
      throw new IllegalArgumentException("alias not found in query");
    }
    if (tuple != null && tuple.length >= m_columnIndex) {
      // The cell is cast to Long and wrapped in a one-element array for the descriptor, and the
      // key is written back into the same tuple array.
      Long key = TypeCastUtility.castValue(tuple[m_columnIndex], Long.class);
      Object domainKey = m_keyDesc.newInstance(new Object[]{key});
      tuple[m_columnIndex] = domainKey;
    }
    return tuple;
  }
}
