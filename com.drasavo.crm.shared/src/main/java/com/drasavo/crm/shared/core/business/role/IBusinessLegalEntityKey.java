package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

/**
 * Key of a role that a legal entity (person or company) has in a business.
 */
public interface IBusinessLegalEntityKey extends IDomainCompositeKey {

  BusinessKey getBusinessKey();

  /**
   * This is the company part or the person part, depending on the implementing key class.
   */
  ILegalEntityKey getLegalEntityKey();

  Uid getRoleUid();
}
