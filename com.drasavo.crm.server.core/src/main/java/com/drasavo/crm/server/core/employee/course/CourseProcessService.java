/*
 * Permission gate for creating, loading, storing and removing courses. Each method first checks a
 * CoreAccess permission and throws a VetoException with a localized text on refusal, then
 * delegates the work to ICourseBaseService. The methods return fresh form data created through
 * DomainRegistry rather than the form data that was passed in.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.common.CoreServerUtility;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.course.CourseFormData;
import com.drasavo.crm.shared.core.employee.course.CourseFormParam;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.employee.course.CreateCoursePermission;
import com.drasavo.crm.shared.core.employee.course.DeleteCoursePermission;
import com.drasavo.crm.shared.core.employee.course.ICourseProcessService;
import com.drasavo.crm.shared.core.employee.course.ReadCoursePermission;
import com.drasavo.crm.shared.core.employee.course.UpdateCourseLimitedPermission;
import com.drasavo.crm.shared.core.employee.course.UpdateCoursePermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CourseProcessService extends AbstractService implements ICourseProcessService {

  @Override
  public AbstractFormData prepareCreate(CourseFormParam param) throws ProcessingException {
    // Creation rights are checked against the current partition, since no course exists yet.
    if (!CoreAccess.check(new CreateCoursePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(CourseFormData.class);
    SERVICES.getService(ICourseBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    CourseFormData formData = (CourseFormData) abstractFormData;

    // check if this action is allowed
    if (!CoreAccess.check(new CreateCoursePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // service
    SERVICES.getService(ICourseBaseService.class).create(formData);
    // return
    CourseFormData retFormData = DomainRegistry.newFormData(CourseFormData.class);
    // Only the course key that the base service left on the submitted form data is copied into the
    // returned form data.
    retFormData.setCourseKey(formData.getCourseKey());
    return retFormData;
  }

  @Override
  public AbstractFormData load(CourseFormParam param) throws ProcessingException {
    // check if this action is allowed
    if (!CoreAccess.check(new ReadCoursePermission(param.getCourseKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    // service
    AbstractFormData formData = DomainRegistry.newFormData(CourseFormData.class);
    SERVICES.getService(ICourseBaseService.class).load(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    CourseFormData formData = (CourseFormData) abstractFormData;

    // check if this action is allowed
    if (!CoreAccess.check(new UpdateCoursePermission(formData.getCourseKey())) && !CoreAccess.check(new UpdateCourseLimitedPermission(formData.getCourseKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // service
    SERVICES.getService(ICourseBaseService.class).store(formData);
    // Store returns empty form data, not the stored values.
    AbstractFormData retFormData = DomainRegistry.newFormData(CourseFormData.class);

    return retFormData;
  }

  @Override
  public int remove(CourseKey... courseKey) throws ProcessingException {
    if (courseKey == null || courseKey.length == 0) {
      return 0;
    }

    // If getUnique returns a key, only that key is checked. Otherwise the partition-level quick
    // check must pass, and then every non-null key is checked one by one.
    CourseKey tmpCourseKey = CoreServerUtility.getUnique(courseKey);
    if (tmpCourseKey != null) {
      if (!CoreAccess.check(new DeleteCoursePermission(tmpCourseKey))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    else {
      // last check if privilege is given at least in one tenant.
      if (!CoreAccess.quickCheck(DeleteCoursePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
      for (CourseKey key : courseKey) {
        // A single refused key vetoes the whole removal. Null keys are skipped by the check but
        // still passed on to remove.
        if (key != null && !CoreAccess.check(new DeleteCoursePermission(key))) {
          throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
        }
      }
    }

    return SERVICES.getService(ICourseBaseService.class).remove(courseKey);
  }
}
