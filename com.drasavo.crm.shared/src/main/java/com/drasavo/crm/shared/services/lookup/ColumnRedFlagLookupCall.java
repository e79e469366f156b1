/*
 * Builds exactly one lookup row for a red-flag column from a message template and an attribute
 * text, falling back to a caller-supplied code name. The message uid is searched in four message
 * code types, and the attribute uid in four attribute code types, each in a fixed order where the
 * first hit wins. The attribute text then replaces four placeholder tokens in the template.
 * Callers set the attribute uid, the message uid and the code name before the lookup runs.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.code.MissingTargetAttributeCodeType;
import com.drasavo.crm.shared.services.code.SWOTCompanyMessageCodeType;
import com.drasavo.crm.shared.services.code.SWOTPersonMessageCodeType;
import com.drasavo.crm.shared.services.code.SWOTProjectMessagesCodeType;
import com.drasavo.crm.shared.services.code.TargetingAnalysisCodeType;
import com.drasavo.crm.shared.services.code.TargetingMessagesCodeType;
import com.drasavo.crm.shared.services.code.TargetingPersonRatingCodeType;
import com.drasavo.crm.shared.services.code.TargetingPersonRoleCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class ColumnRedFlagLookupCall extends LocalLookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ColumnRedFlagLookupCall.class);

  private static final long serialVersionUID = 1L;

  private Long m_attributeUid = null;
  /**
   * Fallback text, used when no attribute uid is set or when the substitution chain ends with null
   * text.
   */
  private String m_codeName = null;
  private Long m_messageUid = null;

  public Long getAttributeUid() {
    return m_attributeUid;
  }

  public void setAttributeUid(Long attributeUid) {
    m_attributeUid = attributeUid;
  }

  public String getCodeName() {
    return m_codeName;
  }

  public void setCodeName(String codeName) {
    m_codeName = codeName;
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
    // With no attribute uid, no code lookup happens at all and the row shows the code name as is.
    if (getAttributeUid() == null) {
      text = getCodeName();
    }
    else {
      String msg = null;
      // Each step only runs while msg is still null, so a code found with null text lets the
      // search continue into the next type. Each found code is fetched twice, once to test it and
      // once to read its text.
      if (CODES.getCodeType(TargetingMessagesCodeType.class).getCode(getMessageUid()) != null) {
        msg = CODES.getCodeType(TargetingMessagesCodeType.class).getCode(getMessageUid()).getText();
      }
      if (msg == null && CODES.getCodeType(SWOTCompanyMessageCodeType.class).getCode(getMessageUid()) != null) {
        msg = CODES.getCodeType(SWOTCompanyMessageCodeType.class).getCode(getMessageUid()).getText();
      }
      if (msg == null && CODES.getCodeType(SWOTPersonMessageCodeType.class).getCode(getMessageUid()) != null) {
        msg = CODES.getCodeType(SWOTPersonMessageCodeType.class).getCode(getMessageUid()).getText();
      }
      if (msg == null && CODES.getCodeType(SWOTProjectMessagesCodeType.class).getCode(getMessageUid()) != null) {
        msg = CODES.getCodeType(SWOTProjectMessagesCodeType.class).getCode(getMessageUid()).getText();
      }
      String att = null;
      // Attribute resolution follows the same first-non-null-text rule over a different set of
      // four code types than the message search.
      if (CODES.getCodeType(TargetingAnalysisCodeType.class).getCode(getAttributeUid()) != null) {
        att = CODES.getCodeType(TargetingAnalysisCodeType.class).getCode(getAttributeUid()).getText();
      }
      if (att == null && CODES.getCodeType(TargetingPersonRatingCodeType.class).getCode(getAttributeUid()) != null) {
        att = CODES.getCodeType(TargetingPersonRatingCodeType.class).getCode(getAttributeUid()).getText();
      }
      if (att == null && CODES.getCodeType(TargetingPersonRoleCodeType.class).getCode(getAttributeUid()) != null) {
        att = CODES.getCodeType(TargetingPersonRoleCodeType.class).getCode(getAttributeUid()).getText();
      }
      if (att == null && CODES.getCodeType(MissingTargetAttributeCodeType.class).getCode(getAttributeUid()) != null) {
        att = CODES.getCodeType(MissingTargetAttributeCodeType.class).getCode(getAttributeUid()).getText();
      }
      // The one attribute text fills all four tokens; for example "#analysis# is missing" with
      // attribute text "Budget" becomes "Budget is missing".
      msg = StringUtility.replace(msg, "#attributeValue#", att);
      msg = StringUtility.replace(msg, "#info#", att);
      msg = StringUtility.replace(msg, "#analysis#", att);
      msg = StringUtility.replace(msg, "#role#", att);
      // Removes double spaces left around a substituted token in a single replace-all pass, so "a
      // b" becomes "a b".
      text = StringUtility.replace(msg, "  ", " ");
      // Covers a chain that ends with null text, so the column shows the code name rather than an
      // empty cell.
      if (text == null) {
        text = m_codeName;
      }
    }
    // The row key is the message uid and the text sits in the second position. Icon, tooltip,
    // colours and font stay null, and the row is always enabled.
    LookupRow row = new LookupRow(new Object[]{getMessageUid(), text, null, null, null, null, null, Boolean.TRUE});
    ret.add(row);

    return ret;
  }
}
