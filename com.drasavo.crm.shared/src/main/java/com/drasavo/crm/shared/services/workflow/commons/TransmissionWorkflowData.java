/*
 * Adds three Boolean fields and one String field to ZalvovioWorkflowData, and
 * AbstractInsuranceWorkflowData extends it to inherit them. Every member is a plain getter or
 * setter with no checks or defaults.
 */
package com.drasavo.crm.shared.services.workflow.commons;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.ZalvovioWorkflowData;

public class TransmissionWorkflowData extends ZalvovioWorkflowData {

  private static final long serialVersionUID = -1993360427788078830L;
  
  /**
   * The Boolean wrappers here take three states, since each is null until set. Unboxing one into a
   * boolean before its setter has run throws NullPointerException.
   */
  private Boolean m_bamSkipped;
  
  private String m_bamLetter;
  private Boolean m_createBamLetterFlag;
  private Boolean m_failedRequestsHandledManually;

  public TransmissionWorkflowData() {
    super();
  }
  
  
  // USER FUNCTIONS
  public Boolean isBamSkipped() {
    // Returns null if setBamSkipped has never been called.
    return m_bamSkipped;
  }

  public void setBamSkipped(Boolean skipped) {
    this.m_bamSkipped = skipped;
  }

  public final Boolean getFailedRequestsHandledManually() {
    return m_failedRequestsHandledManually;
  }
  
  public final void setFailedRequestsHandledManually( Boolean failedRequestsHandledManually ) {
    this.m_failedRequestsHandledManually = failedRequestsHandledManually;
  }

  public final Boolean getCreateBamLetterFlag() {
    return m_createBamLetterFlag;
  }
  
  public final void setCreateBamLetterFlag( Boolean createBamLetterFlag ) {
    this.m_createBamLetterFlag = createBamLetterFlag;
  }

  public final String getBamLetter() {
    return m_bamLetter;
  }
  
  public final void setBamLetter( String bamLetter ) {
    this.m_bamLetter = bamLetter;
  }

}
