/*
 * Server contract behind the ticket list pages. Nearly every method has one shape: a page-specific
 * parameter object sets the scope, for instance a person key, user key or relation key as in the
 * parameter classes here; the form data carries the search form's criteria; and the custom column
 * descriptors add extra columns. The result is table page data for the page to show.
 * getPersonalTableData is the exception, taking no arguments and returning raw rows.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface ITicketPageService extends IService {
  AbstractTablePageData getPersonTicketTableData(PersonTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getOwnBusinessTicketTableData(OwnBusinessTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getBusinessTicketTableData(BusinessTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTestcaseTicketTableData(TestcaseTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyTicketTableData(CompanyTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAllTicketTableData(AllTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTicketChooseTableData(TicketChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTopicTicketTableData(TopicTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonRelationTicketTableData(PersonRelationTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTeamTicketTableData(TeamTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getOwnTicketTableData(OwnTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getRelatedBusinessTicketTableData(RelatedBusinessTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Unlike the other methods, takes no parameter and returns untyped rows, so callers must know
   * each column's position and type.
   */
  List<Object[]> getPersonalTableData() throws ProcessingException;

  /**
   * Phase code table, served through the same parameter, search form and custom column pattern.
   */
  AbstractTablePageData getTicketPhaseCodeTableData(TicketPhaseCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
