/*
 * Server service contract for advisor code entries held in form data: prepareCreate fills form
 * data for a new entry that create saves, and load fills it for the entry an AdvisorCodeFormParam
 * selects, which store saves.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IAdvisorCodeBaseService extends IServerService {

  /**
   * Gets a new entry for creation.
   */
  void prepareCreate(AdvisorCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(AdvisorCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

}
