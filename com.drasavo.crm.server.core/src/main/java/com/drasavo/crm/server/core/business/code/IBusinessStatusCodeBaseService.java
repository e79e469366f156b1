package com.drasavo.crm.server.core.business.code;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Persistence operations for business status codes. Permission checks and cache handling are left
 * to the calling process service.
 */
public interface IBusinessStatusCodeBaseService extends IServerService {

  /**
   * Prepare the default values of form data
   *
   * @param formParam
   * @param formData
   * @throws ProcessingException
   */
  void prepareCreate(BusinessStatusCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  /**
   * Creates the actual code for the formData
   *
   * @param formData
   * @throws ProcessingException
   */
  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * Load the data from the database
   *
   * @param formParam
   * @param formData
   * @throws ProcessingException
   */
  void load(BusinessStatusCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  /**
   * Update the data in the database
   *
   * @param formData
   * @throws ProcessingException
   */
  void store(AbstractFormData formData) throws ProcessingException;
}
