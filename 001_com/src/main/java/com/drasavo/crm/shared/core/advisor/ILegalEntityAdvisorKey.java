package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

/**
 * Key of an advisor assignment of a legal entity of type T.
 */
public interface ILegalEntityAdvisorKey<T extends ILegalEntityKey> extends IDomainCompositeKey {
  Object getAdvisorUid();

  Object getAdvisorUserKey();

  Object getLegalEntityKey();
}
