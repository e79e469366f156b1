/*
 * Step data for the card termination transactions step, binding its own form data type to the
 * shared step base and declaring a definition number constant.
 */
package com.drasavo.crm.shared.services.workflow.cardtermination;

import com.drasavo.crm.shared.services.process.CardTerminationTransactionsStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class CardTerminationTransactionsStepData extends AbstractZalvovioWorkflowStepData<CardTerminationTransactionsStepFormData> {
  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 753703L;
}
