/*
 * Declares the soft-phone service contract. Three table loaders each take a SoftPhoneFormData and
 * hand one back, calls can be removed by number, and a CTI call state event can be stored. Every
 * method may throw ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.cti.shared.provider.CallStateEvent;

public interface ISoftPhoneProcessService extends IService{
  SoftPhoneFormData loadPhoneNoTable(SoftPhoneFormData formData) throws ProcessingException;
  SoftPhoneFormData loadPersonTable(SoftPhoneFormData formData) throws ProcessingException;
  SoftPhoneFormData loadCallHistoryTable(SoftPhoneFormData formData) throws ProcessingException;
  /**
   * Varargs, so any count of call numbers may be passed, including none; the int result goes back
   * to the caller.
   */
  int removeCalls(Long... callNrs) throws ProcessingException;
  void storeCallStateEvent(CallStateEvent call) throws ProcessingException;
}
