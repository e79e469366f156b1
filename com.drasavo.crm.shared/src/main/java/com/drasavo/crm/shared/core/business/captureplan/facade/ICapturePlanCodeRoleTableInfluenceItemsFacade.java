package com.drasavo.crm.shared.core.business.captureplan.facade;

/**
 * The influence items of a capture plan role.
 */
public interface ICapturePlanCodeRoleTableInfluenceItemsFacade {

  /**
   * Returns the added item so the caller can set its fields.
   */
  ICapturePlanCodeRoleTableInfluenceItemFacade addItem();

  ICapturePlanCodeRoleTableInfluenceItemFacade[] getItems();
}
