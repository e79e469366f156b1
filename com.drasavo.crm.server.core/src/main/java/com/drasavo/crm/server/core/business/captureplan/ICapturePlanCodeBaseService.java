/*
 * Server service contract for capture plan code forms. It has one load and store pair for business
 * entries and another for company and person entries, each reading or writing the passed form
 * data.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICapturePlanCodeBaseService extends IServerService {

  /**
   * Unlike the other methods here, this one declares no ProcessingException, so implementations
   * cannot throw that checked exception from it.
   */
  void load(CapturePlanCodeFormParam formParam, AbstractFormData formData);

  void loadBusiness(AbstractFormData formData) throws ProcessingException;

  void storeBusiness(AbstractFormData formData) throws ProcessingException;

  void loadCompanyAndPerson(AbstractFormData formData) throws ProcessingException;

  void storeCompanyAndPerson(AbstractFormData formData) throws ProcessingException;

}
