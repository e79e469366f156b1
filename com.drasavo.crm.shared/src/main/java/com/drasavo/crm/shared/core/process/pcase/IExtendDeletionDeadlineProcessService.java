/*
 * Service contract with a single operation, which stores form data for extending a deletion
 * deadline and returns form data.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IExtendDeletionDeadlineProcessService extends IService {
  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
