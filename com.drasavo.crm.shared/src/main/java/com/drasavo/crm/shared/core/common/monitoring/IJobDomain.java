package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the job domain.
 */
public interface IJobDomain extends IDomain {
}
