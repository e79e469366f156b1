/*
 * Joins the shared code domain contract and the server domain contract under one server-side type.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.configuration.code.ICodeDomain;

public interface ICodeServerDomain extends ICodeDomain, IServerDomain {

}
