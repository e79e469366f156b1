package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Key of an advisor assignment of a legal entity of type T.
 */
public interface ILegalEntityAdvisorKey<T extends ILegalEntityKey> extends IDomainCompositeKey {

  /**
   * Returned as T so callers get the concrete key type, such as PersonKey from a PersonAdvisorKey.
   */
  T getLegalEntityKey();

  UserKey getAdvisorUserKey();

  Uid getAdvisorUid();
}
