/*
 * Joins the shared groupware domain type with the server domain type, adding no members.
 */
package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.groupware.IGroupwareDomain;

public interface IGroupwareServerDomain extends IGroupwareDomain, IServerDomain {

}
