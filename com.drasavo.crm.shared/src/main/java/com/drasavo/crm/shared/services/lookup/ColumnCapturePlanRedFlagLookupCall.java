/*
 * Builds one lookup row locally, through LocalLookupCall's execCreateLookupRows rather than a
 * lookup service. The row's key is messageUid and its text is a red-flag label. Callers set the
 * filter properties first. swotId then selects either the plain codeNameRedFlag text or a composed
 * label. The composed label is the ProjectSWOTCodeType text, then ": ", then a message template
 * taken from one of four message code types, with its placeholders filled by replaceCode from
 * further code types in the shared CODES registry.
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
import com.drasavo.crm.shared.services.code.ProjectSWOTCodeType;
import com.drasavo.crm.shared.services.code.SWOTCompanyCategoryCodeType;
import com.drasavo.crm.shared.services.code.SWOTCompanyMessageCodeType;
import com.drasavo.crm.shared.services.code.SWOTCompanyRatingCodeType;
import com.drasavo.crm.shared.services.code.SWOTPersonInfluenceCodeType;
import com.drasavo.crm.shared.services.code.SWOTPersonMessageCodeType;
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

public class ColumnCapturePlanRedFlagLookupCall extends LocalLookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ColumnCapturePlanRedFlagLookupCall.class);
  private static final long serialVersionUID = 1L;

  private Long companyNr = null;
  private String codeNameCompany = null;
  private Long personNr = null;
  private String lastName = null;
  /**
   * competitorUid, categoryUid, buyerUid, influenceUid and ratingUid each fill one placeholder
   * through replaceCode and are skipped when null.
   */
  private Long competitorUid = null;
  private Long categoryUid = null;
  private Long buyerUid = null;
  private Long influenceUid = null;
  private Long ratingUid = null;
  /**
   * Searched in four attribute code types for #attributeValue#, and separately in
   * SWOTProjectAttributesCodeType for #attributeType#.
   */
  private Long attributeUid = null;

  private Long valueUid = null;
  private Long redFlagNr = null;
  /**
   * Selects the label form: zero gives the plain codeNameRedFlag text, and any other value must be
   * a ProjectSWOTCodeType code whose text prefixes the message.
   */
  private Long swotId = null;
  private String codeNameRedFlag = null;

  private Long messageUid = null;

  /**
   * Always returns a list of exactly one row, whatever the inputs; this method itself does no
   * filtering by the inherited key or text.
   */
  @Override
  public List<LookupRow> execCreateLookupRows()
      throws ProcessingException {

    List<LookupRow> ret = new ArrayList<LookupRow>();

    String text = null;
    // swotId is unboxed for this comparison, so it must be set before the call. Zero gives the
    // plain codeNameRedFlag text with no prefix or placeholder filling.
    if (getSwotId() == 0) {
      text = getCodeNameRedFlag();
    }
    else {
      // Text starts with the SWOT code's label followed by ": ", and msg is later appended to
      // that prefix.
      text = CODES.getCodeType(ProjectSWOTCodeType.class).getCode(getSwotId()).getText() + ": ";

      String msg = null;
      // The four message code types are tried in this order and the first that knows messageUid
      // wins, so an id shared by two types takes the earlier one's text. If none knows it, msg
      // stays null.
      ICode codeMsg = CODES.getCodeType(TargetingMessagesCodeType.class).getCode(getMessageUid());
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

      String attr = null;
      // The same first-match search runs for attributeUid across four attribute code types. The
      // found text becomes attr; with no match, attr stays null.
      ICode codeAttr = CODES.getCodeType(TargetingAnalysisCodeType.class).getCode(getAttributeUid());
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
        attr = codeAttr.getText();
      }

      msg = StringUtility.replace(msg, "#attributeValue#", attr);
      // From here on each placeholder is filled only when its id is set and resolves to a code, so
      // unresolved placeholders stay in the text.
      msg = replaceCode(msg, "#attributeType#", SWOTProjectAttributesCodeType.class, getAttributeUid());
      // #value# is tried against two code types. Once the first fills it, the placeholder is gone,
      // so the second has an effect only when valueUid is not a code of
      // AdditionalInformationForProjectCodeType.
      msg = replaceCode(msg, "#value#", AdditionalInformationForProjectCodeType.class, getValueUid());
      msg = replaceCode(msg, "#value#", ProjectProbabilitiesCodeType.class, getValueUid());
      msg = replaceCode(msg, "#buyerType#", ProjectPersonRelationCodeType.class, getBuyerUid());
      msg = replaceCode(msg, "#influence#", SWOTPersonInfluenceCodeType.class, getInfluenceUid());
      msg = replaceCode(msg, "#rating#", SWOTCompanyRatingCodeType.class, getRatingUid());
      msg = replaceCode(msg, "#competitorType#", CompanyRoleCodeType.class, getCompetitorUid());
      msg = replaceCode(msg, "#category#", SWOTCompanyCategoryCodeType.class, getCategoryUid());

      // Double spaces become single ones before the message is appended after the prefix.
      String cleaned = StringUtility.replace(msg, "  ", " ");
      // With no message text, the row shows only the SWOT label followed by ": ".
      text = cleaned == null ? text : text + cleaned;
    }

    // The cells are the key, the text, unset cells and a final true. The key is messageUid
    // whichever branch built the text.
    LookupRow row =
        new LookupRow(new Object[] {
            getMessageUid(),
            text,
            null,
            null,
            null,
            null,
            null,
            true});

    ret.add(row);

    return ret;
  }

  /**
   * Returns msg unchanged when uid is null or the code type has no code for it. Example: msg
   * "Rating: #rating#" with a ratingUid whose code text is "High" gives "Rating: High".
   */
  private String replaceCode(String msg, String key, Class<? extends AbstractCodeType> type, Long uid) {
    if (uid != null) {
      ICode code = CODES.getCodeType(type).getCode(uid);
      if (code != null) {
        String valueStr = code.getText();
        msg = StringUtility.replace(msg, key, valueStr);
      }
    }
    return msg;
  }

  public Long getCompanyNr() {
    return companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    this.companyNr = companyNr;
  }

  public String getCodeNameCompany() {
    return codeNameCompany;
  }

  public void setCodeNameCompany(String codeNameCompany) {
    this.codeNameCompany = codeNameCompany;
  }

  public Long getPersonNr() {
    return personNr;
  }

  public void setPersonNr(Long personNr) {
    this.personNr = personNr;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public Long getCompetitorUid() {
    return competitorUid;
  }

  public void setCompetitorUid(Long competitorUid) {
    this.competitorUid = competitorUid;
  }

  public Long getCategoryUid() {
    return categoryUid;
  }

  public void setCategoryUid(Long categoryUid) {
    this.categoryUid = categoryUid;
  }

  public Long getBuyerUid() {
    return buyerUid;
  }

  public void setBuyerUid(Long buyerUid) {
    this.buyerUid = buyerUid;
  }

  public Long getInfluenceUid() {
    return influenceUid;
  }

  public void setInfluenceUid(Long influenceUid) {
    this.influenceUid = influenceUid;
  }

  public Long getRatingUid() {
    return ratingUid;
  }

  public void setRatingUid(Long ratingUid) {
    this.ratingUid = ratingUid;
  }

  public Long getAttributeUid() {
    return attributeUid;
  }

  public void setAttributeUid(Long attributeUid) {
    this.attributeUid = attributeUid;
  }

  public Long getValueUid() {
    return valueUid;
  }

  public void setValueUid(Long valueUid) {
    this.valueUid = valueUid;
  }

  public Long getRedFlagNr() {
    return redFlagNr;
  }

  public void setRedFlagNr(Long redFlagNr) {
    this.redFlagNr = redFlagNr;
  }

  public Long getSwotId() {
    return swotId;
  }

  /**
   * Must receive a non-null value before execCreateLookupRows runs, since that method unboxes it.
   */
  public void setSwotId(Long swotId) {
    this.swotId = swotId;
  }

  public String getCodeNameRedFlag() {
    return codeNameRedFlag;
  }

  public void setCodeNameRedFlag(String codeNameRedFlag) {
    this.codeNameRedFlag = codeNameRedFlag;
  }

  public Long getMessageUid() {
    return messageUid;
  }

  public void setMessageUid(Long messageUid) {
    this.messageUid = messageUid;
  }
}
