/*
 * Read-only view of an entry-communication search: status Uids, responsible team and user, service
 * line and a flag.
 */
package com.drasavo.crm.shared.core.communication.facade;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.user.UserKey;

public interface IEntryCommunicationSearchObjectFacade {
  /**
   * Boxed, so it can be null.
   */
  Boolean getAllEntryCommunicationsOfMyServiceLines();

  Uid[] getEntryCommunicationStatus();

  Uid getResponsibleTeam();

  UserKey getResponsibleUser();

  ServiceLineKey getServiceLine();
}
