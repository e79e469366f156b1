package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the LegalEntity domain.
 */
public interface ILegalEntityDomain extends IDomain {
}
