/*
 * A service interface that loads substitution rule form data from a parameter and stores form data
 * back, returning form data from both calls.
 */
package com.drasavo.crm.shared.core.user.substitution;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISubstitutionRuleProcessService extends IService {
  /**
   * Returns the general AbstractFormData type, so callers cast it to the concrete form data they
   * expect.
   */
  AbstractFormData load(SubstitutionRuleFormParam formParam) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
