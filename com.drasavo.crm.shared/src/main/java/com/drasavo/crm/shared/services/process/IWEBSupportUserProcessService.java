/*
 * Declares load and store for WEBSupportUserFormData, plus removal by varargs numbers that returns
 * an int.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IWEBSupportUserProcessService extends IService{
  WEBSupportUserFormData load(WEBSupportUserFormData formData) throws ProcessingException;
  WEBSupportUserFormData store(WEBSupportUserFormData formData) throws ProcessingException;
  /**
   * Accepts any count of numbers, including none.
   */
  int remove(Long... nrs) throws ProcessingException;
}
