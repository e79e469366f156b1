/*
 * Declares a Scout service for administering edit rules, with create, load and store calls that
 * each pass form data in and out.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IEditRulesAdministrationProcessService extends IService {

  EditRulesAdministrationFormData create(EditRulesAdministrationFormData formData) throws ProcessingException;

  EditRulesAdministrationFormData load(EditRulesAdministrationFormData formData) throws ProcessingException;

  EditRulesAdministrationFormData store(EditRulesAdministrationFormData formData) throws ProcessingException;

  /**
   * Deactivate and activate take rule numbers as varargs and return nothing.
   */
  void deactivate(Long... ruleNrs) throws ProcessingException;

  void activate(Long... ruleNrs) throws ProcessingException;
}
