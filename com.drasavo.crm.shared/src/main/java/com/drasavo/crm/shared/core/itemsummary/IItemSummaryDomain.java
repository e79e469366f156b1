package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Item Summary domain.
 */
public interface IItemSummaryDomain extends IDomain {
}
