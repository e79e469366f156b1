/*
 * Joins the shared process frame domain contract with the server domain contract in one type.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;

public interface IProcessFrameServerDomain extends IProcessFrameDomain, IServerDomain {
}
