// Stand-in for the framework's SQL92 session (org.eclipse.scout.rt.persistence.sql92), written from its callers.
package org.eclipse.scout.rt.persistence.sql92;

import java.io.Serializable;

import org.eclipse.scout.rt.persistence.HQuery;
import org.hibernate.Session;

/**
 * Default {@link ISql92Session} on one Hibernate session.
 */
public class DefaultSql92Session implements ISql92Session {
  private final ISql92SessionFactory m_factory;
  private final Session m_session;
  private boolean m_superUserMode;

  public DefaultSql92Session(ISql92SessionFactory factory, Session session) {
    m_factory = factory;
    m_session = session;
  }

  @Override
  public Session getSession() {
    return m_session;
  }

  @Override
  public ISql92SessionFactory getSql92SessionFactory() {
    return m_factory;
  }

  @Override
  public boolean isSuperUserMode() {
    return m_superUserMode;
  }

  @Override
  public void setSuperUserMode(boolean superUserMode) {
    m_superUserMode = superUserMode;
  }

  @Override
  public boolean contains(Object entity) {
    return m_session.contains(entity);
  }

  @Override
  public void detach(Object entity) {
    m_session.evict(entity);
  }

  @Override
  public void flush() {
    m_session.flush();
  }

  @Override
  public void flushAndClear() {
    m_session.flush();
    m_session.clear();
  }

  @Override
  public void persist(Object entity) {
    m_session.persist(entity);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T persistOrOverwrite(T entity) {
    return (T) m_session.merge(entity);
  }

  @Override
  public void refresh(Object entity) {
    m_session.refresh(entity);
  }

  @Override
  public boolean exists(Class<?> type, Serializable key) {
    return m_session.get(type, key) != null;
  }

  /**
   * A persistent instance is removed; a detached one is deleted by its key.
   */
  @Override
  public void delete(Object entity) {
    m_session.delete(entity);
  }

  @Override
  public boolean delete(Class<?> type, Object key) {
    Object entity = m_session.get(type, (Serializable) key);
    if (entity == null) {
      return false;
    }
    m_session.delete(entity);
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T get(Class<T> type, Serializable key) {
    return (T) m_session.get(type, key);
  }

  @Override
  public <T> HQuery<T> createSQL92Query(Class<T> resultType, CharSequence sql92Text, boolean superUser) {
    return new HQuery<T>(m_factory, this, resultType, sql92Text.toString(), !superUser && !m_superUserMode);
  }

  @Override
  public String createSQL92Text(CharSequence sql92Text, boolean includeRowLevelConstraints) {
    return new Sql92Translator(m_factory, includeRowLevelConstraints && !m_superUserMode, null, null).translate(sql92Text.toString());
  }
}
