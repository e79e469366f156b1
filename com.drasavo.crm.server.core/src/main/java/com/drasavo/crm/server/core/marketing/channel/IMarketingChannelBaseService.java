/*
 * Service contract for reading and writing a legal entity's marketing channel opt-ins through a
 * channel box data object; every operation can throw ProcessingException.
 */
package com.drasavo.crm.server.core.marketing.channel;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.channel.AbstractMarketingChannelBoxData;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IMarketingChannelBaseService extends IServerService {

  /**
   * In the shown implementation, this loads the box and then pre-checks the default channels.
   */
  void prepareCreateChannels(ILegalEntityKey key, AbstractMarketingChannelBoxData marketingChannelBoxData) throws ProcessingException;

  void insertDefaultChannels(ILegalEntityKey key) throws ProcessingException;

  void storeChannels(ILegalEntityKey legalEntityKey, AbstractMarketingChannelBoxData marketingChannelBoxData) throws ProcessingException;

  void loadChannels(ILegalEntityKey legalEntityKey, AbstractMarketingChannelBoxData marketingChannelBoxData) throws ProcessingException;

}
