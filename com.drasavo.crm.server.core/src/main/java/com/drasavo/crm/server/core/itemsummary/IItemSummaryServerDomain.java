/*
 * Combines the shared item summary domain with the server domain contract into one type.
 */
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryDomain;

public interface IItemSummaryServerDomain extends IItemSummaryDomain, IServerDomain {

}
