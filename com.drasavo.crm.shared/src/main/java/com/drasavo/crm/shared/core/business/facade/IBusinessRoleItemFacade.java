package com.drasavo.crm.shared.core.business.facade;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

/**
 * One role (customer and role) of a business.
 */
public interface IBusinessRoleItemFacade {

  /**
   * The customer key can be replaced, while the role Uid can only be read here.
   */
  ILegalEntityKey getCustomerKey();

  void setCustomerKey(ILegalEntityKey customerKey);

  Uid getRoleUid();
}
