/*
 * Serializable client notification that carries an item base class together with the list of item
 * classes that changed in a partitioned cache.
 */
package com.drasavo.crm.shared.core.common.cache;

import java.util.List;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Tells the clients that items of a partitioned cache changed.
 */
public class PartitionedItemChangedClientNotification<S> implements IClientNotification {
  private static final long serialVersionUID = 1L;

  private final Class<?> m_upperBoundClass;
  /**
   * The list is kept exactly as it was passed in, without a copy, so it must not be changed after
   * the notification is built.
   */
  private final List<Class<? extends S>> m_dataClasses;

  public PartitionedItemChangedClientNotification(Class<?> upperBoundClass, List<Class<? extends S>> dataClasses) {
    m_upperBoundClass = upperBoundClass;
    m_dataClasses = dataClasses;
  }

  public Class<?> getUpperBoundClass() {
    return m_upperBoundClass;
  }

  public List<Class<? extends S>> getDataClasses() {
    return m_dataClasses;
  }
}
