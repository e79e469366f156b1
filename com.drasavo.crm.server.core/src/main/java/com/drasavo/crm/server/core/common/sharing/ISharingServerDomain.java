/*
 * Combines the shared sharing domain contract with the server domain contract and adds no members.
 */
package com.drasavo.crm.server.core.common.sharing;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.common.sharing.ISharingDomain;

public interface ISharingServerDomain extends ISharingDomain, IServerDomain {

}
