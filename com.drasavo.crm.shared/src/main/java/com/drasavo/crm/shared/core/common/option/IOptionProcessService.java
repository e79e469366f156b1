/*
 * Declares two operations: reading cached data as an untyped Object, and storing any form data.
 * Either may throw ProcessingException, so callers must handle it.
 */
package com.drasavo.crm.shared.core.common.option;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IOptionProcessService {

  Object getCachedData() throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;
}
