package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * Key of a legal entity: a person or a company.
 */
public interface ILegalEntityKey extends IDomainRootKey {
}
