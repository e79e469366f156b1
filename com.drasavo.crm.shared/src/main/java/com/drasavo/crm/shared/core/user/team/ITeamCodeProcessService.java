/*
 * A team code service interface with load and prepareCreate taking a TeamCodeFormParam, and create
 * and store passing form data.
 */
package com.drasavo.crm.shared.core.user.team;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITeamCodeProcessService extends IService {
  AbstractFormData load(TeamCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  /**
   * Takes a parameter rather than form data and returns the form data that a create form starts
   * from.
   */
  AbstractFormData prepareCreate(TeamCodeFormParam param) throws ProcessingException;
}
