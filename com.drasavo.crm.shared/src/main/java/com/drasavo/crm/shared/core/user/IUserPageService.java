/*
 * Service that fills the user table pages, with one method per page. Each method takes that page's
 * parameter object, a form data and a list of custom column descriptors, and returns table page
 * data. Every method returns the base type AbstractTablePageData. A caller therefore casts the
 * result to the concrete page data, such as AllUserTablePageData, and that cast throws
 * ClassCastException if the service returns another type.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.user.external.ExternalUserTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IUserPageService extends IService {
  /**
   * The param selects the page's rows, as CompanyUserTablePageParam does with its company key,
   * while AllUserTablePageParam carries no values.
   */
  AbstractTablePageData getAllUserTableData(AllUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getRoleUserTableData(RoleUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPartitionUserTableData(PartitionUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPermissionUserTableData(PermissionUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyUserTableData(CompanyUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTeamUserTableData(TeamUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getInternalUserTableData(InternalUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * ExternalUserTablePageParam comes from the external subpackage, unlike the other parameter
   * types here.
   */
  AbstractTablePageData getExternalUserTableData(ExternalUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

}
