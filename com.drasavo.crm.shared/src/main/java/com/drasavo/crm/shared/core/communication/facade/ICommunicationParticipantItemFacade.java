/*
 * Read-only view of one participant: a distributor flag and a role Uid.
 */
package com.drasavo.crm.shared.core.communication.facade;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface ICommunicationParticipantItemFacade {
  boolean getDistributor();

  Uid getRole();
}
