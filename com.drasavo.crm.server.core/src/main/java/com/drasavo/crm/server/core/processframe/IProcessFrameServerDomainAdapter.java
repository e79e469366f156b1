/*
 * Extends the shared process frame adapter with a server-side query on whether entity deletion is
 * allowed and a call that deletes an entity by key.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomainAdapter;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IProcessFrameServerDomainAdapter<T extends IDomainKey> extends IProcessFrameDomainAdapter<T> {

  boolean isEntityDeleteAllowed();

  /**
   * Can fail with a ProcessingException, so callers must handle a delete that does not go through.
   */
  void deleteEntity(T caseFrameKey) throws ProcessingException;

}
