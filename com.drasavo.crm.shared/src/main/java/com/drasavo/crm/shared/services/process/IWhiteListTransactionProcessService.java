/*
 * Adds two calls to the generic workflow contract, which is typed on WhiteListTransactionFormData,
 * so this interface also inherits every method of IGenericWorkflowProcessService.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.workflow.GenericWorkflowData;

public interface IWhiteListTransactionProcessService extends IGenericWorkflowProcessService<WhiteListTransactionFormData> {
  /**
   * Takes five separate values, four Long ids and a String reference, and returns nothing.
   */
  void createGFBookingCase(Long tiNr, Long clientNr, Long contractItemNr, Long moduleNr, String reference) throws ProcessingException;
  /**
   * Takes a GenericWorkflowData and returns a WhiteListTransactionFormData.
   */
  WhiteListTransactionFormData saveWhiteListTransactions(GenericWorkflowData workflowData) throws ProcessingException;
}
