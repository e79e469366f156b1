/*
 * Declares the project activity service: the form lifecycle on ProjectActivityFormData plus bulk
 * operations keyed by varargs activity numbers.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProjectActivityProcessService extends IService {

  ProjectActivityFormData prepareCreate(ProjectActivityFormData formData) throws ProcessingException;

  ProjectActivityFormData create(ProjectActivityFormData formData) throws ProcessingException;

  ProjectActivityFormData load(ProjectActivityFormData formData) throws ProcessingException;

  ProjectActivityFormData store(ProjectActivityFormData formData) throws ProcessingException;

  int remove(Long... activityNrs) throws ProcessingException;

  /**
   * The four boolean flags come before the varargs activity numbers, since varargs must come last;
   * callers must keep the flag positions in order because the compiler cannot catch a swap.
   */
  int setBillable(boolean billable, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Long... activityNrs) throws ProcessingException;

}
