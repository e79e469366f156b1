/*
 * Server operations for ticket testcycles. prepareCreate and load take a TicketTestcycleFormParam
 * and return form data, while create and store take form data back and return form data. All four
 * are typed as AbstractFormData, so callers cast to the concrete form data. The two table methods
 * each take their page's parameter object, a search form's data and a list of custom column
 * descriptors, and return table page data.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface ITicketTestcycleProcessService extends IService {
  AbstractFormData prepareCreate(TicketTestcycleFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(TicketTestcycleFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Takes the business-scoped parameter, whose BusinessKey narrows the rows; the ticket variant
   * below takes a parameter with no fields.
   */
  AbstractTablePageData getBusinessRelatedTestCycleTableData(BusinessRelatedTestCycleTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTicketRelatedTestCycleTableData(TicketRelatedTestCycleTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
