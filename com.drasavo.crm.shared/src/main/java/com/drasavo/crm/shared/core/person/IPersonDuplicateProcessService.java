/*
 * Loads form data for a PersonDuplicateFormParam; T is inferred at the call site, so a wrong
 * target type fails only at run time.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IPersonDuplicateProcessService extends IService {
  <T extends AbstractFormData> T load(PersonDuplicateFormParam param) throws ProcessingException;
}
