/*
 * Contract for the server-side bulk edit of several businesses: load fills form data from a
 * parameter, and store writes that form data back.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.MultiBusinessFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMultiBusinessBaseService extends IServerService {

  void load(MultiBusinessFormParam input, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

}
