/*
 * Builds exactly one lookup row for a SWOT column by filling a message template with values from
 * several sources. The template comes from the first of four message code types that knows the
 * message uid. The attribute text comes from the first of four attribute code types that knows the
 * attribute uid. Further tokens are filled from plain names set by the caller, and from code texts
 * that replaceCode resolves from the per-token uids. Callers set the uids and names before the
 * lookup runs; without an attribute uid the row shows the code name instead.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.code.AdditionalInformationForProjectCodeType;
import com.drasavo.crm.shared.services.code.CompanyRoleCodeType;
import com.drasavo.crm.shared.services.code.MissingTargetAttributeCodeType;
import com.drasavo.crm.shared.services.code.ProjectPersonRelationCodeType;
import com.drasavo.crm.shared.services.code.ProjectProbabilitiesCodeType;
import com.drasavo.crm.shared.services.code.SWOTCompanyCategoryCodeType;
import com.drasavo.crm.shared.services.code.SWOTCompanyMessageCodeType;
import com.drasavo.crm.shared.services.code.SWOTCompanyRatingCodeType;
import com.drasavo.crm.shared.services.code.SWOTPersonInfluenceCodeType;
import com.drasavo.crm.shared.services.code.SWOTPersonMessageCodeType;
import com.drasavo.crm.shared.services.code.SWOTPersonRatingCodeType;
import com.drasavo.crm.shared.services.code.SWOTProjectAttributesCodeType;
import com.drasavo.crm.shared.services.code.SWOTProjectMessagesCodeType;
import com.drasavo.crm.shared.services.code.TargetingAnalysisCodeType;
import com.drasavo.crm.shared.services.code.TargetingMessagesCodeType;
import com.drasavo.crm.shared.services.code.TargetingPersonRatingCodeType;
import com.drasavo.crm.shared.services.code.TargetingPersonRoleCodeType;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class ColumnSWOTLookupCall extends LocalLookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ColumnSWOTLookupCall.class);

  private static final long serialVersionUID = 1L;

  private Long m_attributeUid = null;
  private String m_codeName = null;
  private Long m_messageUid = null;
  /**
   * Inserted verbatim for #competitorName# and #buyerName#, without any code lookup.
   */
  private String m_competitorName;
  private String m_buyerName;
  /**
   * Each of these uids is resolved by replaceCode against fixed code types. A null uid leaves its
   * token in the text untouched.
   */
  private Long m_valueUid;
  private Long m_buyerTypeUid;
  private Long m_influenceUid;
  private Long m_ratingUid;
  private Long m_competitorUid;
  private Long m_categoryUid;

  public void setCompetitorName(String value) {
    m_competitorName = value;
  }

  public void setBuyerName(String value) {
    m_buyerName = value;
  }

  public void setValueUid(Long value) {
    m_valueUid = value;
  }

  public void setBuyerTypeUid(Long value) {
    m_buyerTypeUid = value;
  }

  public void setInfluenceUid(Long value) {
    m_influenceUid = value;
  }

  public void setRatingUid(Long value) {
    m_ratingUid = value;
  }

  public void setCompetitorUid(Long value) {
    m_competitorUid = value;
  }

  public void setCategoryUid(Long value) {
    m_categoryUid = value;
  }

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

  public String getCompetitorName() {
    return m_competitorName;
  }

  public String getBuyerName() {
    return m_buyerName;
  }

  public Long getValueUid() {
    return m_valueUid;
  }

  public Long getBuyerTypeUid() {
    return m_buyerTypeUid;
  }

  public Long getInfluenceUid() {
    return m_influenceUid;
  }

  public Long getRatingUid() {
    return m_ratingUid;
  }

  public Long getCompetitorUid() {
    return m_competitorUid;
  }

  public Long getCategoryUid() {
    return m_categoryUid;
  }

  @SuppressWarnings("unchecked")
  private String replaceCode(String msg, String key, @SuppressWarnings("rawtypes") Class<? extends AbstractCodeType> type, Long uid) {
    if (uid != null) {
      ICode code = CODES.getCodeType(type).getCode(uid);
      if (code != null) {
        String valueStr = code.getText();
        msg = StringUtility.replace(msg, key, valueStr);
      }
    }
    return msg;
  }

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> ret = new ArrayList<LookupRow>();

    String text = null;
    if (getAttributeUid() == null) {
      // With no attribute uid, no template is resolved and the code name becomes the row text.
      text = getCodeName();
    }
    else {
      // Tries each message code type in turn and reads the text once, from the first code found,
      // so a uid present in several types resolves to the earliest.
      ICode codeMsg = CODES.getCodeType(TargetingMessagesCodeType.class).getCode(getMessageUid());
      String msg = null;
      if (codeMsg == null) {
        codeMsg = CODES.getCodeType(SWOTCompanyMessageCodeType.class).getCode(getMessageUid());
      }
      if (codeMsg == null) {
        codeMsg = CODES.getCodeType(SWOTPersonMessageCodeType.class).getCode(getMessageUid());
      }
      if (codeMsg == null) {
        codeMsg = CODES.getCodeType(SWOTProjectMessagesCodeType.class).getCode(getMessageUid());
      }
      if (codeMsg != null) {
        msg = codeMsg.getText();
      }
      // Resolves the attribute text with the same first-hit rule over four attribute code types.
      ICode codeAttr = CODES.getCodeType(TargetingAnalysisCodeType.class).getCode(getAttributeUid());
      String att = null;
      if (codeAttr == null) {
        codeAttr = CODES.getCodeType(TargetingPersonRatingCodeType.class).getCode(getAttributeUid());
      }
      if (codeAttr == null) {
        codeAttr = CODES.getCodeType(TargetingPersonRoleCodeType.class).getCode(getAttributeUid());
      }
      if (codeAttr == null) {
        codeAttr = CODES.getCodeType(MissingTargetAttributeCodeType.class).getCode(getAttributeUid());
      }
      if (codeAttr != null) {
        att = codeAttr.getText();
      }
      msg = StringUtility.replace(msg, "#attributeValue#", att);
      msg = StringUtility.replace(msg, "#competitorName#", getCompetitorName());
      msg = StringUtility.replace(msg, "#buyerName#", getBuyerName());
      // Reuses the attribute uid, this time against SWOTProjectAttributesCodeType, so one uid can
      // feed both #attributeValue# and #attributeType#.
      msg = replaceCode(msg, "#attributeType#", SWOTProjectAttributesCodeType.class, getAttributeUid());
      // The same value uid is tried in two code types. Example: if the uid exists only in
      // ProjectProbabilitiesCodeType, this call leaves "#value#" in place and the next call fills
      // it. If it exists in both, the first type wins because the token is already gone.
      msg = replaceCode(msg, "#value#", AdditionalInformationForProjectCodeType.class, getValueUid());
      msg = replaceCode(msg, "#value#", ProjectProbabilitiesCodeType.class, getValueUid());
      msg = replaceCode(msg, "#buyerType#", ProjectPersonRelationCodeType.class, getBuyerTypeUid());
      msg = replaceCode(msg, "#influence#", SWOTPersonInfluenceCodeType.class, getInfluenceUid());
      // Same two-step pattern as #value#: the company rating type is tried before the person
      // rating type for the same uid.
      msg = replaceCode(msg, "#rating#", SWOTCompanyRatingCodeType.class, getRatingUid());
      msg = replaceCode(msg, "#rating#", SWOTPersonRatingCodeType.class, getRatingUid());
      msg = replaceCode(msg, "#competitorType#", CompanyRoleCodeType.class, getCompetitorUid());
      msg = replaceCode(msg, "#category#", SWOTCompanyCategoryCodeType.class, getCategoryUid());
      // Removes double spaces left around a substituted token in a single replace-all pass, so "a
      // b" becomes "a b".
      text = StringUtility.replace(msg, "  ", " ");
    }
    // The row key is the message uid, the text is the second element, and the row is always
    // enabled.
    LookupRow row = new LookupRow(new Object[]{getMessageUid(), text, null, null, null, null, null, Boolean.TRUE});
    ret.add(row);

    return ret;
  }
}
