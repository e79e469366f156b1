package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Cti domain.
 */
public interface ICtiDomain extends IDomain {
}
