/*
 * Declares the Scout service contract for course participants, with a create call that passes form
 * data in and out and a remove call.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICourseParticipantProcessService extends IService {

  CourseParticipantFormData create(CourseParticipantFormData formData) throws ProcessingException;

  /**
   * Takes an array of participant numbers and an array of course numbers, and returns an int.
   */
  int remove(Long[] courseParticipantNrs, Long[] courseNrs) throws ProcessingException;

}
