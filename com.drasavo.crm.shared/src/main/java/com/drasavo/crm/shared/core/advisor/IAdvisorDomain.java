package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Advisor domain.
 */
public interface IAdvisorDomain extends IDomain {
}
