/*
 * Server contract behind the ticket report pages. Every method takes the page's own parameter
 * object, the search form data and the custom column descriptors, and returns table page data, so
 * only the parameter type and the report built differ. The testcase report takes its parameter
 * class from the testcase subpackage, while the parameter classes of all others sit in this
 * package.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.ticket.testcase.TicketTestcaseReportTablePageParam;
import org.eclipse.scout.service.IService;

public interface ITicketReportPageService extends IService {
  AbstractTablePageData getTicketReportTableData(TicketReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getClassificationTableData(ClassificationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTicketReportByBusinessTableData(TicketReportByBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTopicReportTableData(TopicReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Its parameter, PersonPhaseReportTablePageParam, carries only a phase schema Uid and does not
   * extend the common ticket page parameter.
   */
  AbstractTablePageData getPersonPhaseReportTableData(PersonPhaseReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTicketPersonPlannedWorkTableData(TicketPersonPlannedWorkTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getGroupedTopicReportTableData(GroupedTopicReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTicketTestcaseReportTableData(TicketTestcaseReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getDefaultTicketControlReportTableData(DefaultTicketControlReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTeamTicketControlReportTableData(TeamTicketControlReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
