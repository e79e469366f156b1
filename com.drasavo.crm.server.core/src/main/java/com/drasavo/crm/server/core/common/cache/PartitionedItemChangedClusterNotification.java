/*
 * Carries a cluster notification that names an upper-bound class and a list of data classes below
 * it. It only keeps what the constructor receives and hands it back through getters and toString.
 */
package com.drasavo.crm.server.core.common.cache;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

import java.util.List;

public class PartitionedItemChangedClusterNotification<S> implements IClusterNotification {

  private static final long serialVersionUID = 1L;

  private List<Class<? extends S>> m_dataClasses;
  private Class<S> m_upperBoundClass;

  public PartitionedItemChangedClusterNotification(Class<?> upperBoundClass, List<Class<? extends S>> dataClasses) {
    m_dataClasses = dataClasses;
    // Generics are erased, so this cast checks nothing at run time. A class of the wrong type
    // surfaces only where the stored value is later used as Class<S>.
    m_upperBoundClass = (Class<S>) upperBoundClass;
  }

  public List<Class<? extends S>> getDataClasses() {
    return m_dataClasses;
  }

  public Class<S> getUpperBoundClass() {
    return m_upperBoundClass;
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder();
    s.append(getClass().toString());
    // Produces text such as "class …Notification {class A;[class B, class C]}". A null list prints
    // as "null".
    s.append(" {").append(getUpperBoundClass()).append(";").append(getDataClasses()).append("}");
    return s.toString();
  }
}
