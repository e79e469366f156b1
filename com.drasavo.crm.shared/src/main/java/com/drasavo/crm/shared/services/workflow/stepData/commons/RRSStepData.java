/*
 * Generic step-data base for the RRS step data classes, parameterised by form data type, adding
 * three holders: inquiry parameters, a score and details. Each is a plain reference property, null
 * until set, stored and returned as given with no copying or checks, so subclasses only choose the
 * form type.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.data.rrs.RRSDetails;
import com.drasavo.crm.shared.data.rrs.RRSInquiryParameters;
import com.drasavo.crm.shared.data.rrs.RRSScore;
import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class RRSStepData<T extends AbstractZalvovioFormData> extends AbstractZalvovioWorkflowStepData<T> {

  private static final long serialVersionUID = 1L;

  /**
   * Nothing here ties the score or details to these parameters; each setter updates only its own
   * field.
   */
  private RRSInquiryParameters rrsInquiryParameters;

  private RRSScore             rrsScore;

  private RRSDetails           rrsDetails;

  public RRSInquiryParameters getRrsInquiryParameters() {
    return rrsInquiryParameters;
  }

  public void setRrsInquiryParameters(
      RRSInquiryParameters rrsInquiryParameters) {
    this.rrsInquiryParameters = rrsInquiryParameters;
  }

  public RRSScore getRrsScore() {
    return rrsScore;
  }

  public void setRrsScore(RRSScore rrsScore) {
    this.rrsScore = rrsScore;
  }

  public RRSDetails getRrsDetails() {
    return rrsDetails;
  }

  public void setRrsDetails(RRSDetails rrsDetails) {
    this.rrsDetails = rrsDetails;
  }

}
