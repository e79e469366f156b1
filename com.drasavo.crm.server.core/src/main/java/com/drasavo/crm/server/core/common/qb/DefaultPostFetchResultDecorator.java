/*
 * Hibernate result transformer that replaces reference keys in each fetched row with values from a
 * set of post-fetch loaders. transformTuple mutates the row array in place and passes one lazily
 * created loader cache shared by all rows, while transformList returns the list unchanged.
 */
package com.drasavo.crm.server.core.common.qb;

import java.util.List;

import org.hibernate.transform.BasicTransformerAdapter;

public class DefaultPostFetchResultDecorator extends BasicTransformerAdapter implements IPostFetchResultDecorator {
  private static final long serialVersionUID = 1L;

  private final PostFetchLoaderSet m_loaderSet;
  private boolean m_enabled;
  /**
   * Transient and created on first use, so a deserialized decorator starts without a cache and
   * builds a new one.
   */
  private transient PostFetchLoaderCache m_cache;

  public DefaultPostFetchResultDecorator(PostFetchLoaderSet loaderSet) {
    m_loaderSet = loaderSet;
    m_enabled = true;
  }

  @Override
  final public PostFetchLoaderSet getLoaderSet() {
    return m_loaderSet;
  }

  @Override
  public boolean isEnabled() {
    return m_enabled;
  }

  @Override
  public void setEnabled(boolean b) {
    m_enabled = b;
  }

  @Override
  public Object transformTuple(Object[] row, String[] columnNames) {
    if (!isEnabled()) {
      return row;
    }

    if (m_loaderSet.isEmpty()) {
      return row;
    }

    if (m_cache == null) {
      m_cache = new PostFetchLoaderCache();
    }
    postFetchRow(row, m_cache);
    return row;
  }

  @Override
  @SuppressWarnings("rawtypes")
  public List transformList(List list) {
    return list;
  }

  /**
   * transform by mutating the current array
   */
  protected void postFetchRow(Object[] row, PostFetchLoaderCache cache) {
    if (row == null || row.length == 0) {
      return;
    }

    int colCount = row.length;
    for (PostFetchLoader loader : m_loaderSet.getLoaders()) {
      int colIndex = loader.getResultSetIndex();
      // Loaders whose result set index falls outside the row, for example index 5 on a 5-column
      // row, are skipped.
      if (colIndex >= 0 && colIndex < colCount) {
        Object referenceKey = row[colIndex];
        row[colIndex] = loader.loadValue(referenceKey, cache);
      }
    }
  }
}
