package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Business domain.
 */
public interface IBusinessDomain extends IDomain {
}
