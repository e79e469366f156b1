/*
 * Declares the service that loads the data for the communication table pages. All fourteen methods
 * share one shape: a page-specific parameter object, the search form data and a list of custom
 * column descriptors go in, and table page data comes out. ProcessingException signals failures.
 * Only the parameter type tells the pages apart, since form data and custom columns are typed
 * generally.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface ICommunicationPageService extends IService {
  /**
   * The declared return type is the base page data class, so typed rows are reached only by
   * casting the result to the page's own data class.
   */
  AbstractTablePageData getPersonCommunicationTableData(PersonCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getBusinessCommunicationTableData(BusinessCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyCommunicationTableData(CompanyCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAllCommunicationTableData(AllCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCommunicationChooseTableData(CommunicationChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getActionCommunicationTableData(ActionCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getActionUserCommunicationTableData(ActionUserCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonRelationCommunicationTableData(PersonRelationCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCommercialCommunicationTableData(CommercialCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTeamCommunicationTableData(TeamCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getOwnCommunicationTableData(OwnCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getNoReactionCommunicationTableData(NoReactionCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * EntryCommunicationTablePageParam adds no fields to the shared parameter, so anything beyond
   * the shared page parameters must arrive through formData or customColumns.
   */
  AbstractTablePageData getEntryCommunicationTableData(EntryCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * As with every method here, formData is typed as AbstractFormData, so the declaration does not
   * tie any page to a particular search form class.
   */
  AbstractTablePageData getAllCommunicationContactCenterTableData(AllCommunicationContactCenterTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
