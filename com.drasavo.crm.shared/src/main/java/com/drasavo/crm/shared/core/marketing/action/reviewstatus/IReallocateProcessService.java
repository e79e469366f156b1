/*
 * Service contract for reallocation: loadReallocate builds form data from a ReallocateFormParam,
 * and storeReallocate takes form data back. Both report failures with ProcessingException.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IReallocateProcessService extends IService {
  AbstractFormData loadReallocate(ReallocateFormParam param) throws ProcessingException;

  void storeReallocate(AbstractFormData abstractFormData) throws ProcessingException;
}
