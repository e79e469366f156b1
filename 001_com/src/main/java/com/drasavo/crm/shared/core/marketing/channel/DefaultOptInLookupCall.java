package com.drasavo.crm.shared.core.marketing.channel;

import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class DefaultOptInLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * The message channels a legal entity can opt in to for marketing.
   */
  public static final Uid[] OPT_IN_CHANNELS = new Uid[]{MessageChannelCodeType.EmailCode.UID, MessageChannelCodeType.SMSCode.UID, MessageChannelCodeType.LetterCode.UID, MessageChannelCodeType.PhoneCode.UID, MessageChannelCodeType.FaxCode.UID};

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IDefaultOptInLookupService.class;
  }
}
