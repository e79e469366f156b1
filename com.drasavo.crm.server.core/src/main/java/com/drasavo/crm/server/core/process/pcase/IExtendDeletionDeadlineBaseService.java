/*
 * Server service that stores a form data object of any subtype and reports failures as
 * ProcessingException.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IExtendDeletionDeadlineBaseService extends IServerService {
  void store(AbstractFormData formData) throws ProcessingException;
}
