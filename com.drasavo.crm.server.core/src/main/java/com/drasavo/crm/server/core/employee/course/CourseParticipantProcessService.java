/*
 * Permission gate for registering, removing, approving and confirming course participants. Each
 * method checks CoreAccess permissions, throws a VetoException with a localized text when access
 * is refused, and then delegates to ICourseParticipantBaseService, which does the storage and the
 * mailing. After a course's registration deadline, only users who hold UpdateCoursePermission for
 * that course may still register or unregister participants.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.course.ApproveCoursePermission;
import com.drasavo.crm.shared.core.employee.course.ConfirmCoursePermission;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.employee.course.CourseParticipantFormData;
import com.drasavo.crm.shared.core.employee.course.CourseParticipantFormParam;
import com.drasavo.crm.shared.core.employee.course.CoursePersonKey;
import com.drasavo.crm.shared.core.employee.course.CreateCoursePersonPermission;
import com.drasavo.crm.shared.core.employee.course.DeleteCoursePersonPermission;
import com.drasavo.crm.shared.core.employee.course.ICourseParticipantProcessService;
import com.drasavo.crm.shared.core.employee.course.UpdateCoursePermission;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CourseParticipantProcessService extends AbstractService implements ICourseParticipantProcessService {

  @Override
  public AbstractFormData prepareCreate(CourseParticipantFormParam param) throws ProcessingException {
    // With both keys known, the permission is checked for that exact course and person. Otherwise
    // only a coarse check against the current partition is possible.
    if (param.getPersonKey() != null && param.getCourseKey() != null) {
      if (!CoreAccess.check(new CreateCoursePersonPermission(param.getCourseKey(), param.getPersonKey()))) {
        throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
      }
    }
    else {
      if (!CoreAccess.quickCheck(CreateCoursePersonPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
      }
    }

    // Fresh form data is created here and then prefilled by the base service.
    AbstractFormData formData = DomainRegistry.newFormData(CourseParticipantFormData.class);
    SERVICES.getService(ICourseParticipantBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    CourseParticipantFormData formData = (CourseParticipantFormData) abstractFormData;

    // check if user is authorized
    if (!CoreAccess.check(new CreateCoursePersonPermission(formData.getCourse().getValue(), formData.getParticipant().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // check if registration exists
    if (isParticipant(formData.getCourse().getValue(), formData.getParticipant().getValue())) {
      throw new VetoException(TEXTS.get("DataAlreadyExists"));
    }

    // check if registration deadline has passed and the user is not privileged to still register
    if (isRegisterDeadlinePassed(formData.getCourse().getValue())) {
      if (!CoreAccess.check(new UpdateCoursePermission(formData.getCourse().getValue()))) {
        throw new VetoException(TEXTS.get("TheRegistrationDeadlineHasPassed"));
      }
    }

    SERVICES.getService(ICourseParticipantBaseService.class).create(formData);
    // Returns empty form data, not the data that was stored.
    return DomainRegistry.newFormData(CourseParticipantFormData.class);
  }

  @Override
  public int remove(CoursePersonKey... keys) throws ProcessingException {
    if (keys == null || keys.length == 0) {
      return 0;
    }

    // check if user is authorized
    List<CoursePersonKey> grantedKeys = new ArrayList<CoursePersonKey>();
    // Keys without delete permission are silently dropped. A permitted key whose deadline has
    // passed, held by a user without update rights, vetoes the whole call before anything is
    // deleted. For example, with keys A (not permitted) and C (permitted, deadline open), only C
    // is removed.
    for (CoursePersonKey key : keys) {
      if (CoreAccess.check(new DeleteCoursePersonPermission(key))) {
        if (isRegisterDeadlinePassed(key.getCourseKey())) {
          if (!CoreAccess.check(new UpdateCoursePermission(key.getCourseKey()))) {
            throw new VetoException(TEXTS.get("TheRegistrationDeadlineHasPassed"));
          }
        }
        grantedKeys.add(key);
      }
    }

    // If no key at all survived the permission filter, the call is vetoed instead of returning 0.
    if (grantedKeys.isEmpty()) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    // Returns how many links the base service actually deleted, which can be fewer than the
    // granted keys.
    return SERVICES.getService(ICourseParticipantBaseService.class).remove(grantedKeys.toArray(new CoursePersonKey[grantedKeys.size()]));
  }

  @Override
  public int approve(CoursePersonKey... keys) throws ProcessingException {
    if (keys == null || keys.length == 0) {
      return 0;
    }

    List<CoursePersonKey> grantedKeys = new ArrayList<CoursePersonKey>();
    for (CoursePersonKey key : keys) {
      if (CoreAccess.check(new ApproveCoursePermission(key))) {
        grantedKeys.add(key);
      }
    }

    // The veto fires only for a single refused key. With several keys and none granted, an empty
    // array reaches the base service, which returns 0.
    if (keys.length == 1 && grantedKeys.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    return SERVICES.getService(ICourseParticipantBaseService.class).approve(grantedKeys.toArray(new CoursePersonKey[grantedKeys.size()]));
  }

  @Override
  public int confirm(CoursePersonKey... keys) throws ProcessingException {
    if (keys == null || keys.length == 0) {
      return 0;
    }

    List<CoursePersonKey> grantedKeys = new ArrayList<CoursePersonKey>();
    for (CoursePersonKey key : keys) {
      if (CoreAccess.check(new ConfirmCoursePermission(key))) {
        grantedKeys.add(key);
      }
    }

    // Same single-key veto rule as in approve.
    if (keys.length == 1 && grantedKeys.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    return SERVICES.getService(ICourseParticipantBaseService.class).confirm(grantedKeys.toArray(new CoursePersonKey[grantedKeys.size()]));
  }

  @Override
  public boolean isParticipant(CourseKey courseKey, PersonKey personKey) throws ProcessingException {
    // Existence test by composite key; the row's content is not examined.
    if (JPA.get(BsiCoursePerson.class, CoursePersonKey.createEx(courseKey, personKey)) != null) {
      return true;
    }
    return false;
  }

  /**
   * A course without a deadline never counts as past its deadline. Today is truncated to midnight
   * and must be strictly after the deadline, so registration stays open through the whole deadline
   * day, even for a deadline with a time of day, and closes from the following day.
   */
  protected boolean isRegisterDeadlinePassed(CourseKey courseKey) {
    BsiCourse course = JPA.get(BsiCourse.class, courseKey);
    if (course.getEvtRegistrationDeadline() == null) {
      return false;
    }
    Date today = DateUtility.truncDate(new Date());

    return today.after(course.getEvtRegistrationDeadline());
  }
}
