/*
 * Marker interface joining the shared category domain with the server domain contract, without
 * adding any members.
 */
package com.drasavo.crm.server.core.common.category;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.common.category.ICategoryDomain;

public interface ICategoryServerDomain extends ICategoryDomain, IServerDomain {

}
