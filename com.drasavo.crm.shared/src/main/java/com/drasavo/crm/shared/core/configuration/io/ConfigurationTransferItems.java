package com.drasavo.crm.shared.core.configuration.io;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The items of a configuration transfer by their source system key, with their dependencies.
 */
public class ConfigurationTransferItems implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Told about every newly registered item.
   */
  public interface IRegistrationListener {
    void itemRegistered(ConfigurationTransferItem item);
  }

  private final ConfigurationTransferItemStatus.Operation m_operation;
  /**
   * Keyed by IDomainKey for keyed items and by name for the others. Registration order is kept and
   * decides the sort order among unrelated items.
   */
  private final Map<Object, ConfigurationTransferItem> m_items = new LinkedHashMap<Object, ConfigurationTransferItem>();
  /**
   * Transient, so the listeners are not serialized with the items.
   */
  private final transient List<IRegistrationListener> m_listeners = new ArrayList<IRegistrationListener>();

  /**
   * @param operation
   *          export or import
   */
  public ConfigurationTransferItems(ConfigurationTransferItemStatus.Operation operation) {
    m_operation = operation;
  }

  public ConfigurationTransferItemStatus.Operation getOperation() {
    return m_operation;
  }

  public void addRegistrationListener(IRegistrationListener listener) {
    m_listeners.add(listener);
  }

  public ConfigurationTransferItem getConfigurationTransferItem(IDomainKey key) {
    return m_items.get(key);
  }

  /**
   * @return the item of the key; a new item is registered and announced to the listeners
   */
  public ConfigurationTransferItem getOrCreateConfigurationTransferItem(IDomainKey key) {
    return getOrCreate(key, key);
  }

  /**
   * @return the item of a configuration part that has no domain key (e.g. the languages and
   *         partitions), by its name
   */
  public ConfigurationTransferItem getOrCreateConfigurationTransferItem(String name) {
    return getOrCreate(name, null);
  }

  private ConfigurationTransferItem getOrCreate(Object id, IDomainKey key) {
    ConfigurationTransferItem item = m_items.get(id);
    if (item == null) {
      item = new ConfigurationTransferItem(key);
      if (key == null) {
        // Only items registered by name get their name as identifier.
        item.setIdentifier((String) id);
      }
      // The item is stored before the listeners hear of it, so a listener looking it up finds it.
      m_items.put(id, item);
      // Iterates over a copy, so a listener may add listeners without a
      // ConcurrentModificationException.
      for (IRegistrationListener l : new ArrayList<IRegistrationListener>(m_listeners)) {
        l.itemRegistered(item);
      }
    }
    return item;
  }

  /**
   * item depends on dependency (which is transferred first)
   */
  public void addDependency(ConfigurationTransferItem item, ConfigurationTransferItem dependency) {
    // Null items and self-dependencies are ignored. A repeated dependency is kept once by the set.
    if (item != null && dependency != null && item != dependency) {
      item.getDependencies().add(dependency);
    }
  }

  public boolean hasErrors() {
    for (ConfigurationTransferItem item : m_items.values()) {
      if (item.hasErrors()) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return the items, each after the items it depends on (cycles are broken in registration order)
   */
  public List<ConfigurationTransferItem> getSortedConfigurationTransferItems() {
    // Depth-first, with each item added after its dependencies. If A depends on B, B on A, and A
    // was registered first, the result is [B, A]. An item reached only as a dependency still
    // appears. Recursion depth grows with the longest dependency chain.
    List<ConfigurationTransferItem> result = new ArrayList<ConfigurationTransferItem>();
    Set<ConfigurationTransferItem> visiting = new HashSet<ConfigurationTransferItem>();
    Set<ConfigurationTransferItem> done = new HashSet<ConfigurationTransferItem>();
    for (ConfigurationTransferItem item : m_items.values()) {
      visit(item, visiting, done, result);
    }
    return result;
  }

  private static void visit(ConfigurationTransferItem item, Set<ConfigurationTransferItem> visiting, Set<ConfigurationTransferItem> done, List<ConfigurationTransferItem> result) {
    // An item already on the current path returns at once, which is where a cycle is broken.
    if (done.contains(item) || !visiting.add(item)) {
      return;
    }
    for (ConfigurationTransferItem dep : item.getDependencies()) {
      visit(dep, visiting, done, result);
    }
    visiting.remove(item);
    done.add(item);
    result.add(item);
  }
}
