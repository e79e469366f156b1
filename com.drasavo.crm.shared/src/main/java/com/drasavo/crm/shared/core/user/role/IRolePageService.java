/*
 * Service contract that fills the four role and permission table pages. Each method takes the
 * page's own param, the search form data and a list of custom column descriptors, and returns the
 * table data of the base type, which callers cast to the page's concrete class. Failures surface
 * as ProcessingException.
 */
package com.drasavo.crm.shared.core.user.role;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IRolePageService extends IService {
  AbstractTablePageData getRoleTableData(RoleTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getRolePermissionTableData(RolePermissionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPermissionTableData(PermissionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPermissionRoleTableData(PermissionRoleTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

}
