package com.drasavo.crm.shared.core.process.serviceline.reactiontime;

import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

/**
 * Getter and setter pair that lets code read and assign a service line key on any implementing
 * object.
 */
public interface IReactionTimeObjectFacade {
  ServiceLineKey getServiceLineKey();

  void setServiceLineKey(ServiceLineKey serviceLineKey);
}
