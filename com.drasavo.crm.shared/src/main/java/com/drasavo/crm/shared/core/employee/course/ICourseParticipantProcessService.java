/*
 * Handles course participants. prepareCreate and create exchange AbstractFormData for adding one,
 * while remove, approve and confirm take any number of CoursePersonKey pairs and return an int.
 * isParticipant tests one course and person pair.
 */
package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.service.IService;

public interface ICourseParticipantProcessService extends IService {
  AbstractFormData prepareCreate(CourseParticipantFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  int remove(CoursePersonKey... keys) throws ProcessingException;

  int approve(CoursePersonKey... keys) throws ProcessingException;

  int confirm(CoursePersonKey... keys) throws ProcessingException;

  boolean isParticipant(CourseKey courseKey, PersonKey personKey) throws ProcessingException;
}
