package com.drasavo.crm.shared.core.common;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Data model entity of the items of one domain key type.
 */
public interface ICoreDataModelEntityWithDomainKey extends IDataModelEntity {

  /**
   * Descriptor of the key type whose items this entity holds. The primary key attribute below
   * carries that item's key.
   */
  IDomainKeyDescriptor getDomainKeyDescriptor();

  /**
   * @return the attribute holding the item's key
   */
  IDataModelAttribute getPrimaryKeyAttribute();
}
