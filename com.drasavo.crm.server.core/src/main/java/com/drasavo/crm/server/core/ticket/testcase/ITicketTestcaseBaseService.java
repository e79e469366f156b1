/*
 * Service contract for the test case form life cycle, prepareCreate then create for a new test
 * case and load then store for an existing one, each exchanging values through AbstractFormData
 * filled in place, plus bulk moves of test cases into and out of test cycles.
 */
package com.drasavo.crm.server.core.ticket.testcase;

import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.ticket.testcase.TicketTestcaseFormParam;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ITicketTestcaseBaseService extends IService {

  void prepareCreate(TicketTestcaseFormParam ticketTestcaseFormParam, AbstractFormData formDataOut) throws ProcessingException;

  void create(AbstractFormData formDataIn) throws ProcessingException;

  void load(TicketTestcaseFormParam testcaseFormParam, AbstractFormData formDataOut) throws ProcessingException;

  void store(AbstractFormData formDataIn) throws ProcessingException;

  /**
   * Points every given test case at the given cycle; in TicketTestcaseBaseService a null or empty
   * key array does nothing.
   */
  void addTestcaseToTestcycle(TestcycleKey ticketTestcycleKey, TestcaseKey... testcaseKey) throws ProcessingException;

  /**
   * Detaches the given test cases from the cycle they belong to.
   */
  void removeTestcaseFromTestcycle(TestcaseKey... testcaseKey) throws ProcessingException;
}
