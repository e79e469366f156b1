/*
 * Service contract that supplies data for person table pages: each table method takes its own
 * parameter type, the form data of a search form and a list of custom column descriptors, and
 * returns the base AbstractTablePageData, which callers cast to the concrete page data they
 * expect. Two methods break this pattern: one returns raw rows as an Object matrix, the other
 * company folder parameters for one person key.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.advisor.AdvisorTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.company.CompanyFolderPageParam;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface IPersonPageService extends IService {
  AbstractTablePageData getCompanyPersonTableData(CompanyRolePersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAllPersonTableData(AllPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonChooseTableData(PersonChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getRecipientChooseTableData(RecipientChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getOwnPersonTableData(OwnPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getAdvisorTableData(AdvisorTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getRelationPersonTableData(RelationPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTeamPersonTableData(TeamPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Untyped rows: each column's meaning is fixed by position only, with no type checking for
   * callers.
   */
  Object[][] getPersonalOutlineData() throws ProcessingException;

  /**
   * Takes DistributorTablePageParam, a parameter class outside the AbstractPersonTablePageParam
   * hierarchy.
   */
  AbstractTablePageData getDistributorTableData(DistributorTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Keyed by a single person key rather than by a parameter object.
   */
  CompanyFolderPageParam[] getCompanyFolderPageParams(PersonKey personKey) throws ProcessingException;
}
