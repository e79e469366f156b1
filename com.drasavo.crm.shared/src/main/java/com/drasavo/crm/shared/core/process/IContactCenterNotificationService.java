/*
 * Service contract for sending two kinds of notification about a domain object, one for an SLA
 * status and one for an assignment; both take the object's key and a status Uid.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface IContactCenterNotificationService extends IService {
  void sendSlaNotification(IDomainKey key, Uid slaStatus) throws ProcessingException;

  void sendAssignementNotification(IDomainKey key, Uid slaStatus) throws ProcessingException;
}
