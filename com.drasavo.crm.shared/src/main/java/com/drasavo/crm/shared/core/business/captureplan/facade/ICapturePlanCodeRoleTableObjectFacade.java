package com.drasavo.crm.shared.core.business.captureplan.facade;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The capture plan configuration of a business role: ratings per influence (persons) and per category
 * (companies).
 */
public interface ICapturePlanCodeRoleTableObjectFacade {

  /**
   * Only a setter is declared, so the role uid cannot be read back through this facade.
   */
  void setBusinessRoleUid(Uid businessRoleUid);

  ICapturePlanCodeRoleTableInfluenceItemsFacade getInfluenceItems();

  ICapturePlanCodeRoleTableCategoryItemsFacade getCategoryItems();
}
