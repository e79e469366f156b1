package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
public interface IBusinessRoleObjectFacade {
  void setCustomerKey(ILegalEntityKey iLegalEntityKey);

  IBusinessRoleRatingItemFacade getRatingItems();

  void setBusinessKey(BusinessKey businessKey);

  void setOldBusinessKey(BusinessKey businessKey);
}
