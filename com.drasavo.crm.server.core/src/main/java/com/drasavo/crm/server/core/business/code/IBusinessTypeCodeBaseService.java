package com.drasavo.crm.server.core.business.code;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Persistence operations for business type codes. BusinessTypeCodeProcessService performs the
 * permission checks and cache reload around these calls.
 */
public interface IBusinessTypeCodeBaseService extends IServerService {

  /**
   * Prepare the default values of form data
   *
   * @param formParam
   * @param formData
   * @throws ProcessingException
   */
  void prepareCreate(BusinessTypeCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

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
  void load(BusinessTypeCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  /**
   * Update the data in the database
   *
   * @param formData
   * @throws ProcessingException
   */
  void store(AbstractFormData formData) throws ProcessingException;
}
