/*
 * Declares the remote operations on capture plan red flags: preparing, creating, loading, storing
 * and removing red flags, resolving a red flag key to a BusinessKey, and filling the communication
 * and tasks tables of red flag form data. Every operation can fail with a ProcessingException.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.service.IService;

public interface ICapturePlanRedFlagProcessService extends IService {
  AbstractFormData prepareCreate(CapturePlanRedFlagFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(CapturePlanRedFlagFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  int remove(CapturePlanRedFlagKey... redFlagKeyArray) throws ProcessingException;

  BusinessKey getBusinessKey(CapturePlanRedFlagKey redFlagKey) throws ProcessingException;

  AbstractFormData loadCommunicationTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadTasksTable(AbstractFormData formData) throws ProcessingException;
}
