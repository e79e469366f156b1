package com.drasavo.crm.shared.core.common;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Finds the entities of domain key types in a data model.
 */
public final class CoreDataModelUtility {

  private CoreDataModelUtility() {
  }

  /**
   * @return the first of the entities that holds items of the key type, null if none
   */
  public static ICoreDataModelEntityWithDomainKey getRootEntityFor(IDataModelEntity[] entities, IDomainKeyDescriptor keyDesc) {
    if (entities == null || keyDesc == null) {
      return null;
    }
    // Only the given array is searched, not child entities; the first entity whose key descriptor
    // equals the one given wins.
    for (IDataModelEntity e : entities) {
      if (e instanceof ICoreDataModelEntityWithDomainKey && keyDesc.equals(((ICoreDataModelEntityWithDomainKey) e).getDomainKeyDescriptor())) {
        return (ICoreDataModelEntityWithDomainKey) e;
      }
    }
    return null;
  }

  /**
   * @return the path to the root entity of the key type, null if the model has none
   */
  public static EntityPath getRootEntityPathFor(IDataModel dataModel, IDomainKeyDescriptor keyDesc) {
    ICoreDataModelEntityWithDomainKey e = dataModel != null ? getRootEntityFor(dataModel.getEntities(), keyDesc) : null;
    // A one-element path holding just the root entity.
    return e != null ? new EntityPath().addToEnd(e) : null;
  }
}
