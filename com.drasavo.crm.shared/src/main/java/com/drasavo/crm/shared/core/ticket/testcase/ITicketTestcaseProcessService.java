/*
 * Service contract for the testcase lifecycle and its table pages. The form methods pass general
 * form data: prepareCreate and create for new testcases, load, loadForCopy and store for existing
 * ones. The three table methods each take a page filter, search form data and custom column
 * descriptors.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface ITicketTestcaseProcessService extends IService {
  AbstractFormData prepareCreate(TicketTestcaseFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(TicketTestcaseFormParam param) throws ProcessingException;

  AbstractFormData loadForCopy(TicketTestcaseFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  AbstractTablePageData getBusinessRelatedTestcaseTableData(BusinessRelatedTestcaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTestcycleTicketTestcaseTableData(TestcycleTicketTestcaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTicketRelatedTestcaseTableData(TicketRelatedTestcaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Takes one test cycle and any number of testcases, so one call can link several; the varargs
   * array may also be empty.
   */
  void addTestcaseToTestcycle(TestcycleKey ticketTestcycleKey, TestcaseKey... testcaseKey) throws ProcessingException;

  /**
   * Names no test cycle, only the testcases to detach.
   */
  void removeTestcaseFromTestcycle(TestcaseKey... testcaseKey) throws ProcessingException;
}
