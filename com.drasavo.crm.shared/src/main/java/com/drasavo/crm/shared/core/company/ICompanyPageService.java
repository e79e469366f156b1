/*
 * Service that fills company table pages, with one method per page kind. Each method takes that
 * page's own parameter object, a form data and a list of CustomColumnDescriptor. It returns the
 * result typed only as AbstractTablePageData, so callers wanting typed rows cast to the matching
 * page-data class, such as GroupStructureCompanyTablePageData. Every method may throw
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface ICompanyPageService extends IService {
  /**
   * formData is typed as AbstractFormData, so any form data, for instance CompanySearchFormData,
   * can be passed; what is read from it is up to the implementation.
   */
  AbstractTablePageData getAllCompanyTableData(AllCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyChooseTableData(CompanyChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonRelationCompanyTableData(PersonRelationCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTargetPlanCompanyTableData(TargetPlanCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTeamCompanyTableData(TeamCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getProductCompanyTableData(ProductCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * The param carries the group's CompanyKey through getGroupCompanyKey.
   */
  AbstractTablePageData getGroupStructureCompanyTableData(GroupStructureCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonRoleCompanyTableData(PersonRoleCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * The param carries a UserKey; the matching row type, OwnCompanyTableRowData, adds a font and a
   * last communication date.
   */
  AbstractTablePageData getOwnCompanyTableData(OwnCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonRelationRoleCompanyTableData(PersonRelationRoleCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyInternTableData(CompanyInternTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
