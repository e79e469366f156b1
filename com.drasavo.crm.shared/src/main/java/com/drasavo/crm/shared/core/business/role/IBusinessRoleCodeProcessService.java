/*
 * Service contract for creating, loading, preparing and storing business role code forms, and for
 * loading the code rows. BusinessRoleCodeType.execLoadCodes calls loadBusinessRoleCodes with
 * BusinessRoleCodeRow.class and treats a null result as an empty list.
 */
package com.drasavo.crm.shared.core.business.role;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import org.eclipse.scout.service.IService;

public interface IBusinessRoleCodeProcessService extends IService {

  AbstractFormData create(AbstractFormData data) throws ProcessingException;

  AbstractFormData load(BusinessRoleCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData data) throws ProcessingException;

  <T extends BusinessRoleCodeRow> List<T> loadBusinessRoleCodes(Class<T> codeRowType) throws ProcessingException;

  AbstractFormData prepareCreate(BusinessRoleCodeFormParam param) throws ProcessingException;
}
