// Stand-in for the framework class org.eclipse.scout.commons.TTLCache (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

/**
 * A cache whose entries live for a time (milliseconds).
 */
public class TTLCache<K, V> {
  private long m_ttl;

  public TTLCache() {
  }

  /**
   * Only stored; unlike the framework cache, this stub holds no entries to expire.
   */
  public void setTTL(long millis) {
    m_ttl = millis;
  }
}
