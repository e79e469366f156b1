package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the category domain.
 */
public interface ICategoryDomain extends IDomain {
}
