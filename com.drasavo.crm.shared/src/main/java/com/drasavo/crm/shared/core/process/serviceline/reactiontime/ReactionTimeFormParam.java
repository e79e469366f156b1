/*
 * Serializable parameter for IReactionTimeProcessService.prepareCreate that carries a service line
 * key and a channel Uid. Both start as null and are set only through their setters, and nothing
 * here checks them, so either may stay null.
 */
package com.drasavo.crm.shared.core.process.serviceline.reactiontime;

import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ReactionTimeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private ServiceLineKey m_serviceLineKey;

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  private Uid m_channelUid;

  public Uid getChannelUid() {
    return m_channelUid;
  }

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }

  public void setChannelUid(Uid channelUid) {
    m_channelUid = channelUid;
  }
}
