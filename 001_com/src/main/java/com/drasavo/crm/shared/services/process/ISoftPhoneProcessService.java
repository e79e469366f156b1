package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.commons.service.cti.CallStateEvent;

/**
 * Service contract for the soft phone form. Each table loader fills and returns the form data it
 * is given.
 */
public interface ISoftPhoneProcessService extends IService{
  SoftPhoneFormData loadPhoneNoTable(SoftPhoneFormData formData) throws ProcessingException;
  SoftPhoneFormData loadPersonTable(SoftPhoneFormData formData) throws ProcessingException;
  SoftPhoneFormData loadCallHistoryTable(SoftPhoneFormData formData) throws ProcessingException;
  /**
   * Takes any number of call numbers. The int result is a count, but the interface does not define
   * what it counts.
   */
  int removeCalls(Long... callNrs) throws ProcessingException;
  /**
   * Accepts one call state event per call.
   */
  void storeCallStateEvent(CallStateEvent call) throws ProcessingException;
}
