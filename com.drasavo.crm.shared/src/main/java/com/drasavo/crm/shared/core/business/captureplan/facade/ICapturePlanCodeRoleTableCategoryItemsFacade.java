package com.drasavo.crm.shared.core.business.captureplan.facade;

/**
 * The category items of a capture plan role.
 */
public interface ICapturePlanCodeRoleTableCategoryItemsFacade {

  /**
   * Returns the added item so the caller can set its fields.
   */
  ICapturePlanCodeRoleTableCategoryItemFacade addItem();

  ICapturePlanCodeRoleTableCategoryItemFacade[] getItems();
}
