/*
 * Base for RRS result steps, with five Long entity inputs, no outputs and three fields for the
 * rating details, the scores and the document numbers. The fields start null and change only
 * through their setters. The getters hand back the stored references unchanged.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.services.process.RrsResultWizardFormData;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsDetails;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsScore;

public abstract class RrsResultStepData extends AbstractRrsStepData<RrsResultWizardFormData> {

  private static final long serialVersionUID = 1L;

  private RrsDetails m_rrsDetails;
  private RrsScore m_rrsScores;
  /**
   * setDocumentNrs keeps the caller's array itself rather than a copy, so later changes the caller
   * makes to it show up here.
   */
  private Long[] m_documentNrs;

  public RrsResultStepData(long definitionNr, String definitionText, RrsType rrsType) {
    // The input layout matches the identification step: PERSON through USER_CODE, each paired with
    // a Long type at the same index.
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY, BsiCrmEntity.ACCOUNT, BsiCrmEntity.CARD, BsiCrmEntity.USER_CODE},
        null,
        new Class[]{Long.class, Long.class, Long.class, Long.class, Long.class},
        null,
        rrsType);
    setDefinitionNr(definitionNr);
    setDefinitionText(definitionText);
    setDefinitionActive(false);
  }

  public void setRrsDetails(RrsDetails rrsDetails) {
    this.m_rrsDetails = rrsDetails;
  }

  public RrsDetails getRrsDetails() {
    return this.m_rrsDetails;
  }

  public void setRrsScores(RrsScore rrsScores) {
    this.m_rrsScores = rrsScores;
  }

  public RrsScore getRrsScores() {
    return this.m_rrsScores;
  }

  public void setDocumentNrs(Long[] documentNrs) {
    this.m_documentNrs = documentNrs;
  }

  public Long[] getDocumentNrs() {
    return this.m_documentNrs;
  }

}
