/*
 * Groups a query id with its post-fetch loaders. The given set is kept without copying, so later
 * changes to it show in isEmpty and getLoaders, and a null set makes isEmpty throw.
 */
package com.drasavo.crm.server.core.common.qb;

import java.io.Serializable;
import java.util.Set;

public class PostFetchLoaderSet implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String m_queryId;
  private final Set<PostFetchLoader> m_loaders;

  public PostFetchLoaderSet(String queryId, Set<PostFetchLoader> loaders) {
    m_queryId = queryId;
    m_loaders = loaders;
  }

  public String getQueryId() {
    return m_queryId;
  }

  public boolean isEmpty() {
    return m_loaders.isEmpty();
  }

  public Set<PostFetchLoader> getLoaders() {
    return m_loaders;
  }
}
