package com.drasavo.crm.shared.core.business.facade;

/**
 * The roles of a business.
 */
public interface IBusinessRoleItemsFacade {

  /**
   * Returns all roles at once as an array. This facade offers no way to add one.
   */
  IBusinessRoleItemFacade[] getItems();
}
