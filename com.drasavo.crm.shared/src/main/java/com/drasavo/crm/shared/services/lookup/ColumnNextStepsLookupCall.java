/*
 * Builds exactly one lookup row whose text is a message template with its placeholders filled by
 * an attribute's text. The message uid is looked up only in TargetingMessagesCodeType. The
 * attribute uid is tried against five code types in a fixed order, and the first type that knows
 * it wins. Callers set both uids before the lookup runs. The row key is always the message uid,
 * even when no text could be built.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.code.AdditionalInformationForCompanyCodeType;
import com.drasavo.crm.shared.services.code.TargetingAnalysisCodeType;
import com.drasavo.crm.shared.services.code.TargetingMessagesCodeType;
import com.drasavo.crm.shared.services.code.TargetingPersonRoleCodeType;
import com.drasavo.crm.shared.services.code.TargetingStrategyCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class ColumnNextStepsLookupCall extends LocalLookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ColumnSWOTLookupCall.class);

  private static final long serialVersionUID = 1L;

  private Long m_attributeUid = null;
  private Long m_messageUid = null;

  public Long getAttributeUid() {
    return m_attributeUid;
  }

  public void setAttributeUid(Long attributeUid) {
    m_attributeUid = attributeUid;
  }

  public Long getMessageUid() {
    return m_messageUid;
  }

  public void setMessageUid(Long messageUid) {
    m_messageUid = messageUid;
  }

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> ret = new ArrayList<LookupRow>();

    String text = null;
    // Without an attribute uid no template is resolved, but a row is still returned, keyed by the
    // message uid with null text.
    if (getAttributeUid() == null) {
      text = null;
    }
    else {
      String msg = null;
      ICode codeMsg = CODES.getCodeType(TargetingMessagesCodeType.class).getCode(getMessageUid());
      if (codeMsg != null) {
        msg = codeMsg.getText();
      }
      String att = null;
      // The order of the lookups matters: a uid present in several code types resolves to the
      // earliest one, starting with TargetingMessagesCodeType itself.
      ICode codeAttr = CODES.getCodeType(TargetingMessagesCodeType.class).getCode(getAttributeUid());
      if (codeAttr == null) {
        codeAttr = CODES.getCodeType(TargetingAnalysisCodeType.class).getCode(getAttributeUid());
      }
      if (codeAttr == null) {
        codeAttr = CODES.getCodeType(AdditionalInformationForCompanyCodeType.class).getCode(getAttributeUid());
      }
      if (codeAttr == null) {
        codeAttr = CODES.getCodeType(TargetingStrategyCodeType.class).getCode(getAttributeUid());
      }
      if (codeAttr == null) {
        codeAttr = CODES.getCodeType(TargetingPersonRoleCodeType.class).getCode(getAttributeUid());
      }
      if (codeAttr != null) {
        att = codeAttr.getText();
      }
      // The same attribute text fills four different tokens, so any template using one of them
      // shows the attribute; for example "Contact #role# today" with attribute text "Buyer"
      // becomes "Contact Buyer today".
      msg = StringUtility.replace(msg, "#attributeValue#", att);
      msg = StringUtility.replace(msg, "#info#", att);
      msg = StringUtility.replace(msg, "#analysis#", att);
      msg = StringUtility.replace(msg, "#role#", att);
      // Removes double spaces left around a substituted token in a single replace-all pass, so "a
      // b" becomes "a b", while three spaces become two.
      text = StringUtility.replace(msg, "  ", " ");
    }
    // Positions follow LookupRow's key, text, icon, tooltip, background, foreground, font, enabled
    // order; only key, text and enabled are set, and the row is always enabled.
    LookupRow row = new LookupRow(new Object[]{getMessageUid(), text, null, null, null, null, null, Boolean.TRUE});
    ret.add(row);

    return ret;
  }
}
