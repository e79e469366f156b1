/*
 * Service contract for soft phone work: a check on a root key, removal of calls by key, and a
 * field change handler.
 */
package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.IService;

public interface ISoftPhoneProcessService extends IService {
  boolean isCallPersonOrCompanyPossible(IDomainRootKey key) throws ProcessingException;

  int removeCalls(CtiCallKey... ctiCallKey) throws ProcessingException;

  /**
   * Returns form data rather than void, and the changed field is passed by its class.
   */
  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;
}
