/*
 * Process-frame adapter for communications that always permits deleting the entity and carries out
 * the deletion through the communication base service.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.processframe.AbstractProcessFrameServerDomainAdapter;
import com.drasavo.crm.shared.core.communication.CommunicationKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class CommunicationProcessFrameServerDomainAdapter extends AbstractProcessFrameServerDomainAdapter<CommunicationKey> {

  public CommunicationProcessFrameServerDomainAdapter() {
    super();
  }

  @Override
  public boolean isEntityDeleteAllowed() {
    // Deletion is permitted for every communication, with no per-entity check.
    return true;
  }

  @Override
  public void deleteEntity(CommunicationKey domainKey) throws ProcessingException {
    SERVICES.getService(ICommunicationBaseService.class).<CommunicationKey> remove(true, domainKey);
  }
}
