/*
 * Write-only access to a ticket phase code that sets its assignable and responsible business phase
 * group keys.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.business.BusinessPhaseGroupKey;

public interface ITicketPhaseCodeObjectFacade {
  void setAssignableBusinessPhaseGroupKey(BusinessPhaseGroupKey assignableBusinessPhaseGroupKey);

  void setResponsibleBusinessPhaseGroupKey(BusinessPhaseGroupKey responsibleBusinessPhaseGroupKey);
}
