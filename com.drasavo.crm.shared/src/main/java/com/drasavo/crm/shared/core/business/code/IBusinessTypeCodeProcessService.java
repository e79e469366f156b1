/*
 * Service contract behind the business type code form and code list. Create, load, store and
 * prepareCreate exchange form data, while loadBusinessTypeCodes returns the rows that
 * BusinessTypeCodeType turns into codes.
 */
package com.drasavo.crm.shared.core.business.code;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import org.eclipse.scout.service.IService;

public interface IBusinessTypeCodeProcessService extends IService {

  AbstractFormData create(AbstractFormData source) throws ProcessingException;

  AbstractFormData load(BusinessTypeCodeFormParam formParam) throws ProcessingException;

  AbstractFormData store(AbstractFormData source) throws ProcessingException;

  <T extends BusinessTypeCodeRow> List<T> loadBusinessTypeCodes(Class<T> type) throws ProcessingException;

  AbstractFormData prepareCreate(BusinessTypeCodeFormParam formParam) throws ProcessingException;
}
