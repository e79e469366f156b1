package com.drasavo.crm.shared.core.common;

import java.io.Serializable;

import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Core data model.
 */
public class CoreDataModel implements Serializable {
  private static final long serialVersionUID = 1L;
  private IDataModelEntity[] m_entities;

  public IDataModelEntity[] getEntities() {
    return m_entities;
  }

  public void setEntities(IDataModelEntity[] entities) {
    m_entities = entities;
  }
}
