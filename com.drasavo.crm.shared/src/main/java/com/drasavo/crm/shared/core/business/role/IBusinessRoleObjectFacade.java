package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

/**
 * Facade over the form data of a business role (customer, role and their previous values, ratings).
 */
public interface IBusinessRoleObjectFacade {

  void setBusinessKey(BusinessKey businessKey);

  /**
   * Each old value sits beside its new one for business, customer and role, as in the old values
   * of BusinessRoleFormData.
   */
  void setOldBusinessKey(BusinessKey oldBusinessKey);

  void setCustomerKey(ILegalEntityKey customerKey);

  void setOldCustomerKey(ILegalEntityKey oldCustomerKey);

  void setRoleUid(Uid roleUid);

  void setOldRoleUid(Uid oldRoleUid);

  void setRatingUid(Uid ratingUid);

  void setInfluenceUid(Uid influenceUid);

  IBusinessRoleRatingItemsFacade getRatingItems();
}
