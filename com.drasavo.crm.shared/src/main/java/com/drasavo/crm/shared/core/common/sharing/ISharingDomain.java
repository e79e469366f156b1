package com.drasavo.crm.shared.core.common.sharing;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the sharing domain.
 */
public interface ISharingDomain extends IDomain {
}
