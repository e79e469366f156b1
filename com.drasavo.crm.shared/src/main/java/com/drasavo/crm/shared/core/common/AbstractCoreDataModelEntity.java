package com.drasavo.crm.shared.core.common;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import com.drasavo.crm.shared.core.configuration.attribute.ConfigurationDataModelInjector;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Abstract core data model entity.
 */
public class AbstractCoreDataModelEntity implements IDataModelEntity, Serializable {
  private static final long serialVersionUID = 1L;
  private IDataModelEntity m_parentEntity;
  private boolean m_visible = true;
  /**
   * Null until the first getEntities call, then fixed for the life of this instance, so
   * registrations made later are not seen here.
   */
  private IDataModelEntity[] m_entities;
  private IDataModelAttribute[] m_attributes;
  private boolean m_columnClause = true;

  public boolean isColumnClause() {
    return m_columnClause;
  }

  public void setColumnClause(boolean columnClause) {
    m_columnClause = columnClause;
  }

  /**
   * The class name without the "Entity" suffix.
   */
  @Override
  public String getText() {
    // Example: PersonChangesEntity gives PersonChanges.
    String name = getClass().getSimpleName();
    return name.endsWith("Entity") ? name.substring(0, name.length() - "Entity".length()) : name;
  }

  @Override
  public IDataModelEntity getParentEntity() {
    return m_parentEntity;
  }

  public void setParentEntity(IDataModelEntity parentEntity) {
    m_parentEntity = parentEntity;
  }

  /**
   * The child entities the domains registered for this entity class (DomainRegistry.registerDataModelEntity) and, for
   * an entity of items with a key, the folders of their configured fields, created on first use.
   */
  @Override
  public IDataModelEntity[] getEntities() {
    if (m_entities == null) {
      List<IDataModelEntity> list = new ArrayList<IDataModelEntity>();
      // Every entity instance builds its own child instances, so the same entity class appears as
      // a separate object under every parent.
      for (Constructor<? extends IDataModelEntity> c : DomainRegistry.getDataModelChildEntities(getClass())) {
        IDataModelEntity e = newInstance(c);
        // Only entities of this hierarchy learn their parent; other IDataModelEntity
        // implementations keep whatever parent they report.
        if (e instanceof AbstractCoreDataModelEntity) {
          ((AbstractCoreDataModelEntity) e).setParentEntity(this);
        }
        list.add(e);
      }
      // Registered children come first, configured folder entities after them.
      if (this instanceof ICoreDataModelEntityWithDomainKey) {
        list.addAll(ConfigurationDataModelInjector.createFolderEntities(this, ((ICoreDataModelEntityWithDomainKey) this).getDomainKeyDescriptor()));
      }
      m_entities = list.toArray(new IDataModelEntity[list.size()]);
    }
    return m_entities;
  }

  /**
   * The attributes the domains registered for this entity class (DomainRegistry.registerDataModelAttribute), created on
   * first use.
   */
  @Override
  public IDataModelAttribute[] getAttributes() {
    if (m_attributes == null) {
      List<IDataModelAttribute> list = new ArrayList<IDataModelAttribute>();
      for (Constructor<? extends IDataModelAttribute> c : DomainRegistry.getDataModelAttributes(getClass())) {
        IDataModelAttribute a = newInstance(c);
        if (a instanceof AbstractCoreDataModelAttribute) {
          ((AbstractCoreDataModelAttribute) a).setParentEntity(this);
        }
        list.add(a);
      }
      m_attributes = list.toArray(new IDataModelAttribute[list.size()]);
    }
    return m_attributes;
  }

  /**
   * @return the attribute of exactly that class, null if this entity has none
   */
  @Override
  public IDataModelAttribute getAttribute(Class<? extends IDataModelAttribute> attributeClass) {
    for (IDataModelAttribute a : getAttributes()) {
      // Exact class match: a subclass of the requested class is not returned.
      if (a.getClass() == attributeClass) {
        return a;
      }
    }
    return null;
  }

  @Override
  public IDataModelEntity getEntity(Class<? extends IDataModelEntity> entityClass) {
    for (IDataModelEntity e : getEntities()) {
      // Same exact-class rule as getAttribute.
      if (e.getClass() == entityClass) {
        return e;
      }
    }
    return null;
  }

  /**
   * A joined entity may have several rows per parent row unless a subclass says otherwise.
   */
  @Override
  public boolean isOneToMany() {
    return true;
  }

  @Override
  public boolean isVisible() {
    return m_visible;
  }

  @Override
  public void setVisible(boolean visible) {
    m_visible = visible;
  }

  /**
   * Needs a constructor callable without arguments; any failure, including one thrown by the
   * constructor, becomes an IllegalStateException naming the class.
   */
  private static <T> T newInstance(Constructor<? extends T> c) {
    try {
      return c.newInstance();
    }
    catch (Exception e) {
      throw new IllegalStateException("cannot create data model item " + c.getDeclaringClass(), e);
    }
  }
}
