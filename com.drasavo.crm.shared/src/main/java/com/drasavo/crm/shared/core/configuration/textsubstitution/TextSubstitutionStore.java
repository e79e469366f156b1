/*
 * Caches substitution rules per locale. getSubstitutionRules loads a locale's list from the given
 * service on its first request and keeps it until invalidate clears the whole map and notifies the
 * registered listeners. The map and the listener list are only touched while holding the store's
 * monitor.
 */
package com.drasavo.crm.shared.core.configuration.textsubstitution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Cache of the substitution rules per locale, loaded on first use until invalidated.
 */
public class TextSubstitutionStore {
  private final Map<Locale, List<SubstitutionRule>> m_rules = new HashMap<Locale, List<SubstitutionRule>>();
  private final List<ITextSubstitutionStoreListener> m_listeners = new ArrayList<ITextSubstitutionStoreListener>();

  /**
   * @return the rules of the locale, loaded through the service if not cached
   */
  public synchronized List<SubstitutionRule> getSubstitutionRules(Locale locale, ITextSubstitutionProcessService service) {
    List<SubstitutionRule> rules = m_rules.get(locale);
    // Stored lists are never null, so null here means the locale is not cached yet.
    if (rules == null) {
      try {
        // Copied and wrapped unmodifiable, so all callers share one list they cannot change, and
        // later changes to the service's list do not reach the cache.
        rules = Collections.unmodifiableList(new ArrayList<SubstitutionRule>(service.getSubstitutionRules(locale)));
      }
      catch (ProcessingException e) {
        // Wraps the checked exception as an unchecked one; nothing is cached, so the next call for
        // that locale tries again.
        throw new IllegalStateException("cannot load the substitution rules of " + locale, e);
      }
      m_rules.put(locale, rules);
    }
    return rules;
  }

  /**
   * drops the cached rules and tells the listeners
   */
  public void invalidate() {
    List<ITextSubstitutionStoreListener> listeners;
    synchronized (this) {
      m_rules.clear();
      // Listeners are copied under the lock and called after it is released, so a listener may add
      // or remove listeners or call back into the store without a ConcurrentModificationException.
      listeners = new ArrayList<ITextSubstitutionStoreListener>(m_listeners);
    }
    for (ITextSubstitutionStoreListener l : listeners) {
      l.rulesInvalidated();
    }
  }

  public synchronized void addTextSubstitutionStoreListener(ITextSubstitutionStoreListener listener) {
    m_listeners.add(listener);
  }

  public synchronized void removeTextSubstitutionStoreListener(ITextSubstitutionStoreListener listener) {
    m_listeners.remove(listener);
  }
}
