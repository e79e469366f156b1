// Stand-in for the framework class org.eclipse.scout.rt.persistence.sql92.DefaultSql92SessionFactory, written from its callers.
package org.eclipse.scout.rt.persistence.sql92;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.persister.entity.AbstractEntityPersister;

/**
 * Default {@link ISql92SessionFactory} on a Hibernate session factory.
 */
public class DefaultSql92SessionFactory implements ISql92SessionFactory {
  private final SessionFactoryImplementor m_factory;
  private DefaultTableColumnConnectionImplementor m_connectionImplementor = new DefaultTableColumnConnectionImplementor();
  private final Map<String, String[]> m_procedureTables = new HashMap<String, String[]>();
  private final Map<Class<?>, String[]> m_rowLevelConstraints = new HashMap<Class<?>, String[]>();
  private Map<String, AbstractEntityPersister> m_persistersByName;
  private final Map<Class<?>, AbstractEntityPersister> m_persistersByType = new HashMap<Class<?>, AbstractEntityPersister>();

  public DefaultSql92SessionFactory(SessionFactoryImplementor factory) {
    m_factory = factory;
  }

  @Override
  public SessionFactoryImplementor getSessionFactoryImplementor() {
    return m_factory;
  }

  @Override
  public ISql92Session openSession() {
    return new DefaultSql92Session(this, m_factory.openSession());
  }

  @Override
  public void setTableColumnConnectionImplementor(DefaultTableColumnConnectionImplementor implementor) {
    m_connectionImplementor = implementor;
  }

  @Override
  public DefaultTableColumnConnectionImplementor getTableColumnConnectionImplementor() {
    return m_connectionImplementor;
  }

  @Override
  public synchronized void registerStoredProcedureTableSynchronization(String functionName, String[] tableNames) {
    m_procedureTables.put(functionName.toUpperCase(), tableNames);
  }

  @Override
  public synchronized String[] getStoredProcedureTableSynchronization(String functionName) {
    return m_procedureTables.get(functionName.toUpperCase());
  }

  @Override
  public synchronized void registerRowLevelConstraint(Class<?> entityType, String selectConstraint, String updateConstraint, String deleteConstraint) {
    m_rowLevelConstraints.put(entityType, new String[]{selectConstraint, updateConstraint, deleteConstraint});
  }

  /**
   * The constraints of the type and of its supertypes, all of which must hold.
   */
  @Override
  public synchronized String getRowLevelConstraint(Class<?> entityType, RowLevelAccessType accessType) {
    List<String> parts = new ArrayList<String>();
    for (Map.Entry<Class<?>, String[]> e : m_rowLevelConstraints.entrySet()) {
      if (e.getKey().isAssignableFrom(entityType)) {
        String c = e.getValue()[accessType.ordinal()];
        if (c != null) {
          parts.add("(" + c + ")");
        }
      }
    }
    if (parts.isEmpty()) {
      return null;
    }
    StringBuilder buf = new StringBuilder();
    for (String p : parts) {
      buf.append(buf.length() > 0 ? " AND " : "").append(p);
    }
    return buf.toString();
  }

  @Override
  public synchronized AbstractEntityPersister getPersister(String entityName) {
    if (m_persistersByName == null) {
      m_persistersByName = new HashMap<String, AbstractEntityPersister>();
      for (ClassMetadata md : m_factory.getAllClassMetadata().values()) {
        if (md instanceof AbstractEntityPersister && md.getMappedClass() != null) {
          m_persistersByName.put(md.getMappedClass().getSimpleName(), (AbstractEntityPersister) md);
        }
      }
    }
    return m_persistersByName.get(entityName);
  }

  /**
   * An exact mapped class first; for an interface the mapped class named like it without the leading I, else any
   * mapped class implementing it.
   */
  @Override
  public synchronized AbstractEntityPersister getPersister(Class<?> type) {
    if (m_persistersByType.containsKey(type)) {
      return m_persistersByType.get(type);
    }
    AbstractEntityPersister found = null;
    ClassMetadata exact = m_factory.getClassMetadata(type);
    if (exact instanceof AbstractEntityPersister) {
      found = (AbstractEntityPersister) exact;
    }
    else {
      String preferred = type.getSimpleName().startsWith("I") ? type.getSimpleName().substring(1) : null;
      for (ClassMetadata md : m_factory.getAllClassMetadata().values()) {
        Class<?> c = md.getMappedClass();
        if (md instanceof AbstractEntityPersister && c != null && type.isAssignableFrom(c)) {
          if (found == null || c.getSimpleName().equals(preferred)) {
            found = (AbstractEntityPersister) md;
          }
        }
      }
    }
    m_persistersByType.put(type, found);
    return found;
  }
}
