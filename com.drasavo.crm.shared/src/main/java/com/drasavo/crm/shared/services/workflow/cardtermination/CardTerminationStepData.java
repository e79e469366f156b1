/*
 * Step data for the card termination step. It binds CardTerminationStepFormData to the shared step
 * base and adds one text field that holds an error from the mapping handler.
 */
package com.drasavo.crm.shared.services.workflow.cardtermination;

import com.drasavo.crm.shared.services.process.CardTerminationStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class CardTerminationStepData extends AbstractZalvovioWorkflowStepData<CardTerminationStepFormData> {
  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 753704L;

  /**
   * Ready-made texts for two failure cases: a missing termination status calls for manual
   * processing, and a missing identifier means the case cannot be processed.
   */
  public static final String MH_ERR_NO_TERMINATION_STATUS = "Automatische Kündigung eMes error, no Termination Status has been provided. Case must be manually processed";
  public static final String MH_ERR_NO_ACCOUNT = "Automatische Kündigung eMes error, it is not possible to find an identifier. Case can not be processed";
  /**
   * Null until setMappingHandlerErrMessage is called; the setter stores any text, not only the two
   * constants above.
   */
  private String m_mappingHandlerErrMessage = null;

  public String getMappingHandlerErrMessage() {
    return m_mappingHandlerErrMessage;
  }

  public void setMappingHandlerErrMessage(String message) {
    this.m_mappingHandlerErrMessage = message;
  }

}
