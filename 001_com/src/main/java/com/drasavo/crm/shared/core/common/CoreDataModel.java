package com.drasavo.crm.shared.core.common;

import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * The data model of the application: the root entities the domains registered
 * (DomainRegistry.registerDataModelEntity with no parent).
 */
public class CoreDataModel implements IDataModel, Serializable {
  private static final long serialVersionUID = 1L;

  private final IDataModelEntity[] m_entities;

  public CoreDataModel() {
    List<IDataModelEntity> list = new ArrayList<IDataModelEntity>();
    for (Constructor<? extends IDataModelEntity> c : DomainRegistry.getDataModelRootEntities()) {
      try {
        list.add(c.newInstance());
      }
      catch (Exception e) {
        throw new IllegalStateException("cannot create data model entity " + c.getDeclaringClass(), e);
      }
    }
    m_entities = list.toArray(new IDataModelEntity[list.size()]);
  }

  @Override
  public IDataModelEntity[] getEntities() {
    return m_entities;
  }

  /**
   * the model has no attributes outside its entities
   */
  @Override
  public IDataModelAttribute[] getAttributes() {
    return new IDataModelAttribute[0];
  }
}
