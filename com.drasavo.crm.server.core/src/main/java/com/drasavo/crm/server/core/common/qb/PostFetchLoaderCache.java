/*
 * Per-run store for post-fetch results keyed by result-set index and reference key, plus named
 * custom objects such as compiled queries. Both maps are plain HashMaps created on the first put,
 * so reads before any put answer false or null.
 */
package com.drasavo.crm.server.core.common.qb;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.CompositeObject;

public class PostFetchLoaderCache {

  private Map<CompositeObject, Object> m_referenceKeyToValueCache;
  private Map<String, Object> m_custumPropertyCache;

  public boolean containsValueFor(int resultSetIndex, Object referenceKey) {
    if (m_referenceKeyToValueCache == null) {
      return false;
    }
    // The key pairs the index with the reference key, so the same key loaded by two loaders is
    // cached separately.
    return m_referenceKeyToValueCache.containsKey(new CompositeObject(resultSetIndex, referenceKey));
  }

  public Object getValue(int resultSetIndex, Object referenceKey) {
    if (m_referenceKeyToValueCache == null) {
      return null;
    }
    return m_referenceKeyToValueCache.get(new CompositeObject(resultSetIndex, referenceKey));
  }

  public void putValue(int resultSetIndex, Object referenceKey, Object value) {
    if (m_referenceKeyToValueCache == null) {
      m_referenceKeyToValueCache = new HashMap<CompositeObject, Object>();
    }
    m_referenceKeyToValueCache.put(new CompositeObject(resultSetIndex, referenceKey), value);
  }

  @SuppressWarnings("unchecked")
  public <T> T getCustomProperty(String key) {
    if (m_custumPropertyCache == null) {
      return null;
    }
    // The cast is unchecked, so a caller that expects the wrong type fails where the result is
    // assigned.
    return (T) m_custumPropertyCache.get(key);
  }

  public void putCustomProperty(String key, Object value) {
    if (m_custumPropertyCache == null) {
      m_custumPropertyCache = new HashMap<String, Object>();
    }
    m_custumPropertyCache.put(key, value);
  }

}
