package com.drasavo.crm.server.core.common.option;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.common.option.OptionFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * User options: loading and storing the option form, and copying the user's settings into the
 * session.
 */
public interface IOptionBaseService extends IServerService {

  /**
   * OptionBaseService casts formData to OptionFormData, so form data of any other type fails with
   * ClassCastException.
   */
  void load(OptionFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Stores for the current session user, with the same OptionFormData requirement as load.
   */
  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Copies the settings stored for the session user into the current server session.
   */
  void syncUserSettingsToSession() throws ProcessingException;

  /**
   * Returns the settings string a newly created user starts with.
   */
  String getSettingsStringForNewUser() throws ProcessingException;
}
