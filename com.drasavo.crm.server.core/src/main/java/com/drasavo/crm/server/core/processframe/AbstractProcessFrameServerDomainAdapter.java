/*
 * Base adapter for server-side process frame domain keys that turns off entity deletion: it
 * reports deletion as not allowed, and a delete request returns without doing anything.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyAdapterWithGenerics;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public abstract class AbstractProcessFrameServerDomainAdapter<T extends IDomainKey> extends AbstractDomainKeyAdapterWithGenerics<T> implements IProcessFrameServerDomainAdapter<T> {

  protected AbstractProcessFrameServerDomainAdapter() {
    super(0);
  }

  @Override
  public boolean isEntityDeleteAllowed() {
    return false;
  }

  @Override
  public void deleteEntity(T entityKey) throws ProcessingException {
  }

}
