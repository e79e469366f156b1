/*
 * One phase row of ticket management, giving its phase Uid and its phase definition form data.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface ITicketManagementTicketPhaseItemFacade {
  AbstractFormData getPhaseDefinitionFormData();

  Uid getPhaseUid();
}
