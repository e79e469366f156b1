/*
 * Server service contract that merges one domain root key into another key of the same type,
 * reporting failures as ProcessingException.
 */
package com.drasavo.crm.server.core.common.merge;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IMergeBaseService extends IServerService {

  <T extends IDomainRootKey> void merge(T oldDomainKey, T newDomainKey) throws ProcessingException;

}
