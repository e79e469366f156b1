/*
 * Checks permissions and sort-order uniqueness for course question forms, then hands the work to
 * the base service. Each public method first calls CoreAccess.check with a permission built from
 * the course or question key, and throws a VetoException on refusal. Create and store then run
 * checkExists before delegating. Form data is created through DomainRegistry and filled by the
 * base service. create returns only the new key, and store returns empty form data.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionFormData;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionFormParam;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionKey;
import com.drasavo.crm.shared.core.employee.course.CreateCourseQuestionPermission;
import com.drasavo.crm.shared.core.employee.course.DeleteCoursePermission;
import com.drasavo.crm.shared.core.employee.course.ICourseQuestionProcessService;
import com.drasavo.crm.shared.core.employee.course.ReadCourseQuestionPermission;
import com.drasavo.crm.shared.core.employee.course.UpdateCourseQuestionPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.persistence.ObjectArrayResultTransformer;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CourseQuestionProcessService extends AbstractService implements ICourseQuestionProcessService {

  @Override
  public AbstractFormData prepareCreate(CourseQuestionFormParam param) throws ProcessingException {
    // The create permission is checked against the course key taken from the parameter, because no
    // form values exist yet.
    if (!CoreAccess.check(new CreateCourseQuestionPermission(param.getCourseKey()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    AbstractFormData fd = DomainRegistry.newFormData(CourseQuestionFormData.class);
    SERVICES.getService(ICourseQuestionBaseService.class).prepareCreate(param, fd);
    return fd;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    CourseQuestionFormData formData = (CourseQuestionFormData) abstractFormData;
    // Here the course comes from the Course field the user edited, not from the course key that
    // prepareCreate copied in.
    if (!CoreAccess.check(new CreateCourseQuestionPermission(formData.getCourse().getValue()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    // Uniqueness is checked before anything is written, so a clashing sortcode vetoes the create
    // with no entity persisted.
    checkExists(formData);
    SERVICES.getService(ICourseQuestionBaseService.class).create(formData);

    CourseQuestionFormData retFormData = DomainRegistry.newFormData(CourseQuestionFormData.class);
    // Only the generated key is sent back; every other field of the returned form data stays
    // empty.
    retFormData.setCourseQuestionKey(formData.getCourseQuestionKey());
    return retFormData;
  }

  @Override
  public AbstractFormData load(CourseQuestionFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadCourseQuestionPermission(param.getCourseQuestionKey()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    AbstractFormData fd = DomainRegistry.newFormData(CourseQuestionFormData.class);
    SERVICES.getService(ICourseQuestionBaseService.class).load(param, fd);
    return fd;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    CourseQuestionFormData formData = (CourseQuestionFormData) abstractFormData;
    // The update permission is keyed by the question, while the create permission is keyed by the
    // course.
    if (!CoreAccess.check(new UpdateCourseQuestionPermission(formData.getCourseQuestionKey()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    checkExists(formData);
    SERVICES.getService(ICourseQuestionBaseService.class).store(formData);

    // A fresh, empty form data is returned instead of the stored values.
    AbstractFormData retFormData = DomainRegistry.newFormData(CourseQuestionFormData.class);
    return retFormData;
  }

  @Override
  public int remove(CourseKey courseKey, CourseQuestionKey... questionKeys) throws ProcessingException {
    // The caller must be allowed to delete from the named course before any question is looked at.
    if (!CoreAccess.check(new DeleteCoursePermission(courseKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    if (questionKeys != null && questionKeys.length != 0) {
      for (CourseQuestionKey questionKey : questionKeys) {
        // Null entries are skipped by the check but stay in the array that goes to the base
        // service.
        if (questionKey == null) {
          continue;
        }
        BsiCourseQuestion cq = JPA.get(BsiCourseQuestion.class, questionKey);
        // Every question is also checked against its own stored course, so questions of another
        // course in the array cannot be removed under a permission for this one. A key with no
        // stored question causes no veto.
        if (cq != null && !CoreAccess.check(new DeleteCoursePermission(cq.getCourseKey()))) {
          throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
        }
      }
      return SERVICES.getService(ICourseQuestionBaseService.class).remove(questionKeys);
    }
    else {
      // A null or empty key array returns 0 without touching the database.
      return 0;
    }
  }

  /**
   * Vetoes a sortcode already used by another question of the same course. Example: if a course
   * has question A with sortcode 10 and B with 20, saving A with sort order 20 finds B and vetoes,
   * while saving A with 10 matches only A, which the key inequality excludes.
   */
  protected void checkExists(AbstractFormData abstractFormData) throws ProcessingException {
    CourseQuestionFormData formData = (CourseQuestionFormData) abstractFormData;
    CoreBinds binds = new CoreBinds();

    // An empty sort order is checked as 0, the same value that formToBeanQuestion stores for it.
    Long sortOrder = 0L;
    if (formData.getSortorder() != null && formData.getSortorder().getValue() != null) {
      sortOrder = Long.valueOf(formData.getSortorder().getValue().longValue());
    }
    StringBuilder check = new StringBuilder();
    check.append(" select 1 from ").append("BsiCourseQuestion").append(" ");
    // The set methods of the binds register each value and return the text placed in the SQL, so
    // the query gets no literal values.
    check.append(" where ").append("courseKey").append(" = ").append(binds.setCourseKey(formData.getCourse().getValue()));
    check.append(" and ").append("key").append(" <> ").append(binds.setCourseQuestionKey(formData.getCourseQuestionKey()));
    check.append(" and ").append("sortcode").append(" = ").append(binds.setLong(sortOrder)).append(" ");

    @SuppressWarnings("unchecked")
    Object[][] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, check.toString())).setResultTransformer(new ObjectArrayResultTransformer()).list().toArray(new Object[][]{});
    if (data.length > 0) {
      throw new VetoException(TEXTS.get("SortcodeMustBeUnique"));
    }
  }
}
