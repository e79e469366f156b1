/*
 * Service contract that loads the rows of the various case table pages. Every method has the same
 * shape: a page-specific parameter object, the search form data and a list of custom column
 * descriptors go in, the base AbstractTablePageData comes out, and failures surface as
 * ProcessingException. The parameter type differs per method; for example,
 * CompanyCaseTablePageParam carries a CompanyKey.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface ICasePageService extends IService {
  /**
   * formData is typed as the base AbstractFormData, so callers may pass a CaseSearchFormData or
   * any other form data without a compile-time check.
   */
  AbstractTablePageData getAllCaseTableData(AllCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * The declared result is the base page data, so typed row access requires a cast by the caller.
   */
  AbstractTablePageData getCompanyCaseTableData(CompanyCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getServiceLineCaseTableData(ServiceLineCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonCaseTableData(PersonCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getActionCaseTableData(ActionCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonRelationCaseTableData(PersonRelationCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getInProgressCaseTableData(InProgressCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getOverdueCaseTableData(OverdueCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Takes EscalatedCaseTablePageParam, which declares no fields of its own, so its inputs are
   * those of the common case page parameter.
   */
  AbstractTablePageData getEscalatedCaseTableData(EscalatedCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTwitterCaseTableData(TwitterCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getOwnCaseTableData(OwnCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getActionUserCaseTableData(ActionUserCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTeamCaseTableData(TeamCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Nothing in this signature, or in the others here, says whether the custom column list may be
   * null or empty.
   */
  AbstractTablePageData getAnonymiseCasesTableData(AnonymiseCasesTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAnonymiseCaseAdminTableData(AnonymiseCaseAdminTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
