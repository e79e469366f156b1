/*
 * Stand-in for the framework's entity path (the entities walked from the data model root to an entity), written from
 * the project's callers. Immutable.
 */
package org.eclipse.scout.rt.shared.data.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntityPath {

  static final EntityPath EMPTY = new EntityPath();

  private final List<IDataModelEntity> m_elements;

  public EntityPath() {
    m_elements = Collections.emptyList();
  }

  private EntityPath(List<IDataModelEntity> elements) {
    m_elements = Collections.unmodifiableList(elements);
  }

  public int size() {
    return m_elements.size();
  }

  public boolean isEmpty() {
    return m_elements.isEmpty();
  }

  public IDataModelEntity get(int index) {
    return m_elements.get(index);
  }

  public IDataModelEntity lastElement() {
    return m_elements.isEmpty() ? null : m_elements.get(m_elements.size() - 1);
  }

  List<IDataModelEntity> elements() {
    return m_elements;
  }

  public EntityPath addToEnd(IDataModelEntity e) {
    List<IDataModelEntity> list = new ArrayList<IDataModelEntity>(m_elements);
    list.add(e);
    return new EntityPath(list);
  }

  public AttributePath addToEnd(IDataModelAttribute a) {
    return new AttributePath(this, a);
  }

  public EntityPath subPath(int fromIndex, int toIndex) {
    return new EntityPath(new ArrayList<IDataModelEntity>(m_elements.subList(fromIndex, toIndex)));
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof EntityPath && ((EntityPath) obj).m_elements.equals(m_elements);
  }

  @Override
  public int hashCode() {
    return m_elements.hashCode();
  }

  @Override
  public String toString() {
    return "EntityPath" + m_elements;
  }
}
