/*
 * Joins the shared document domain with the server domain contract, adding no members.
 */
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.document.IDocumentDomain;

public interface IDocumentServerDomain extends IDocumentDomain, IServerDomain {

}
