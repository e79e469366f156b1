package com.drasavo.crm.shared.core.common;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

/**
 * Entity of the items of one domain key type below another entity (e.g. a person's tasks): the subclass names the key
 * type and the class of the attribute holding the key.
 */
public abstract class AbstractCoreDataModelEntityWithDomainKey extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
  private static final long serialVersionUID = 1L;
  private final IDomainKeyDescriptor m_domainKeyDescriptor;
  /**
   * Looked up on each call by exact class among getAttributes, so it must name a concrete
   * attribute class registered for this entity class.
   */
  private final Class<? extends IDataModelAttribute> m_primaryKeyAttributeClass;

  protected AbstractCoreDataModelEntityWithDomainKey(IDomainKeyDescriptor domainKeyDescriptor, Class<? extends IDataModelAttribute> primaryKeyAttributeClass) {
    m_domainKeyDescriptor = domainKeyDescriptor;
    m_primaryKeyAttributeClass = primaryKeyAttributeClass;
  }

  @Override
  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  @Override
  public IDataModelAttribute getPrimaryKeyAttribute() {
    // Null when no attribute of exactly that class is registered.
    return getAttribute(m_primaryKeyAttributeClass);
  }
}
