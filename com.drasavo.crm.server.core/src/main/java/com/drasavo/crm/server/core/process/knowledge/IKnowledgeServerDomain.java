/*
 * Ties the shared knowledge domain and the server domain into one type.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeDomain;

public interface IKnowledgeServerDomain extends IKnowledgeDomain, IServerDomain {

}
