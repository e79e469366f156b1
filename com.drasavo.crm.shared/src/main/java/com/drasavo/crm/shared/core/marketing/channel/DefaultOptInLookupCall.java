package com.drasavo.crm.shared.core.marketing.channel;

import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Arrays;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * The message channel codes a legal entity can opt in to ({@link #OPT_IN_CHANNELS}).
 */
public class DefaultOptInLookupCall extends CodeLookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * The message channels a legal entity can opt in to for marketing.
   */
  public static final Uid[] OPT_IN_CHANNELS = new Uid[]{MessageChannelCodeType.EmailCode.UID, MessageChannelCodeType.SMSCode.UID, MessageChannelCodeType.LetterCode.UID, MessageChannelCodeType.PhoneCode.UID, MessageChannelCodeType.FaxCode.UID};

  public DefaultOptInLookupCall() {
    super(MessageChannelCodeType.class);
  }

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    // Starts from every code of MessageChannelCodeType.
    List<LookupRow> rows = super.execCreateLookupRows();
    // Drops each code whose key is not in OPT_IN_CHANNELS; the list is rebuilt for every row, a
    // scan over five entries.
    rows.removeIf(row -> !Arrays.asList(OPT_IN_CHANNELS).contains(row.getKey()));
    return rows;
  }
}
