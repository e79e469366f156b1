// Stand-in for the framework class org.eclipse.scout.commons.LRUCache (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A bounded cache: beyond its size the least recently used entry goes, and entries older than the timeout
 * (milliseconds since put) count as gone. Listeners hear of every value that leaves the cache.
 */
public class LRUCache<K, V> {

  /**
   * Told of every value that leaves the cache (evicted, expired, removed, cleared).
   */
  public interface DisposeListener {
    void valueDisposed(Object key, Object value);
  }

  private final int m_size;
  private final long m_timeout;
  private final LinkedHashMap<K, Object[]> m_map;
  private final List<DisposeListener> m_listeners = new ArrayList<DisposeListener>();

  public LRUCache(int size, long timeout) {
    m_size = size;
    m_timeout = timeout;
    m_map = new LinkedHashMap<K, Object[]>(16, 0.75f, true);
  }

  public synchronized void addDisposeListener(DisposeListener listener) {
    m_listeners.add(listener);
  }

  @SuppressWarnings("unchecked")
  public synchronized V get(K key) {
    Object[] e = m_map.get(key);
    if (e == null) {
      return null;
    }
    if (isExpired(e)) {
      m_map.remove(key);
      fireDisposed(key, e[0]);
      return null;
    }
    return (V) e[0];
  }

  /**
   * @return true if the key holds a value that has not expired.
   */
  public synchronized boolean containsKey(K key) {
    Object[] e = m_map.get(key);
    return e != null && !isExpired(e);
  }

  public synchronized void put(K key, V value) {
    Object[] old = m_map.put(key, new Object[]{value, System.currentTimeMillis()});
    if (old != null && old[0] != value) {
      fireDisposed(key, old[0]);
    }
    Iterator<Map.Entry<K, Object[]>> it = m_map.entrySet().iterator();
    while (it.hasNext() && (m_map.size() > m_size)) {
      Map.Entry<K, Object[]> eldest = it.next();
      it.remove();
      fireDisposed(eldest.getKey(), eldest.getValue()[0]);
    }
  }

  public synchronized void remove(K key) {
    Object[] e = m_map.remove(key);
    if (e != null) {
      fireDisposed(key, e[0]);
    }
  }

  public synchronized void clear() {
    List<Map.Entry<K, Object[]>> entries = new ArrayList<Map.Entry<K, Object[]>>(m_map.entrySet());
    m_map.clear();
    for (Map.Entry<K, Object[]> e : entries) {
      fireDisposed(e.getKey(), e.getValue()[0]);
    }
  }

  private boolean isExpired(Object[] e) {
    return m_timeout > 0 && System.currentTimeMillis() - ((Long) e[1]).longValue() > m_timeout;
  }

  private void fireDisposed(Object key, Object value) {
    for (DisposeListener l : new ArrayList<DisposeListener>(m_listeners)) {
      l.valueDisposed(key, value);
    }
  }
}
