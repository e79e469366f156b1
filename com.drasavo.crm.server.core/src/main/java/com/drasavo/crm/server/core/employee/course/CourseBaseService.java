/*
 * Server-side create, load, store and remove for courses, moving values between CourseFormData and
 * the BsiCourse entity through the two protected mapping methods. create persists a new BsiCourse
 * and stamps it with the current partition. It then writes the course key into the form data,
 * copies the form values onto the entity, and gives the course its own copy of every global
 * default question. remove works per course key and deletes dependents first: course-person links,
 * then the course's questions, then the course itself. prepareCreate does nothing.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.employee.course.CourseFormData;
import com.drasavo.crm.shared.core.employee.course.CourseFormParam;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionKey;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CourseBaseService extends AbstractService implements ICourseBaseService {

  @Override
  public void prepareCreate(CourseFormParam param, AbstractFormData formData) throws ProcessingException {
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    CourseFormData formData = (CourseFormData) abstractFormData;
    // The entity is persisted before any field is set, so every value below is set on an entity
    // already passed to JPA.persist.
    BsiCourse course = ServerDomainRegistry.newJPAEntity(BsiCourse.class);
    JPA.persist(course);
    course.setPartitionUid(PartitionUid.get());

    // This must run before insertDefaultQuestionaryForCourse, which reads formData.getCourseKey()
    // to link each copied question to this course.
    formData.setCourseKey(course.getKey());
    this.fromFormDataToEntityBean(formData, course);
    this.insertDefaultQuestionaryForCourse(formData);
  }

  @Override
  public void load(CourseFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // If no course exists for the key, the null bean makes fromEntityBeanToFormData return at once
    // and the form data stays unchanged.
    BsiCourse bean = JPA.get(BsiCourse.class, param.getCourseKey());
    this.fromEntityBeanToFormData(bean, abstractFormData);
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    CourseFormData formData = (CourseFormData) abstractFormData;
    // As in load, a null bean here makes the mapping a no-op, so nothing is stored.
    BsiCourse course = JPA.get(BsiCourse.class, formData.getCourseKey());
    this.fromFormDataToEntityBean(formData, course);
  }

  @Override
  public int remove(CourseKey[] courseKey) {
    // Counts the processed keys, one per loop pass: an empty array returns 0, while a null array
    // throws a NullPointerException in the for-each.
    int retVal = 0;
    // The alias and the binds are created once and reused for every key; each pass binds its own
    // key through setCourseKey in the where clause.
    BsiCourseQuestion_aliased courseQuestion = new BsiCourseQuestion_aliased("cq");
    CoreBinds binds = new CoreBinds();

    for (CourseKey key : courseKey) {
      // first delete all coursePerson relations
      for (BsiCoursePerson cp : BsiCoursePerson.find(key, null)) {
        JPA.delete(cp);
      }

      //delete questions
      CourseQuestionKey[] questionNrs = binds.applyQueryParameters(JPA.createSQL92Query(CourseQuestionKey.class,
          QL.select(courseQuestion.key)
          .from(courseQuestion.TABLE)
          .where(
              QL.eq(courseQuestion.courseKey, binds.setCourseKey(key))
              ))).arrayResult();
      // The question keys selected for this course are removed through the question service, not
      // deleted directly here.
      SERVICES.getService(ICourseQuestionBaseService.class).remove(questionNrs);

      //delete course
      JPA.delete(JPA.get(BsiCourse.class, key));

      //increment
      retVal++;
    }
    return retVal;

  }

  /**
   * Returns without changes if either argument is null.
   */
  protected void fromFormDataToEntityBean(AbstractFormData abstractFormData, BsiCourse bean) {
    if ((bean == null) || (abstractFormData == null)) {
      return;
    }
    CourseFormData formData = (CourseFormData) abstractFormData;
    bean.setDisplayName(formData.getTitle().getValue());
    bean.setCompanyKey(formData.getOrganiser().getValue());

    bean.setEvtStart(formData.getStartDateTime().getValue());
    bean.setEvtEnd(formData.getEndDateTime().getValue());
    bean.setEvtRegistrationDeadline(formData.getRegistrationDeadline().getValue());
    bean.setPrice(formData.getPrice().getValue());
    bean.setLocation(formData.getCity().getValue());
    bean.setLevelUid(formData.getLevel().getValue());
    bean.setGoalLob(formData.getTarget().getValue());
    bean.setTextLob(formData.getRemark().getValue());
    bean.setPersonKey(formData.getSpeaker().getValue());
    // BooleanUtility.nvl turns an unset checkbox value into false, so a null never reaches
    // setShowOnWeb.
    bean.setShowOnWeb(BooleanUtility.nvl(formData.getShowOnWeb().getValue()));
  }

  /**
   * Reverse of fromFormDataToEntityBean, with the same null guard; it also writes the entity key
   * into the form data.
   */
  protected void fromEntityBeanToFormData(BsiCourse bean, AbstractFormData abstractFormData) {
    if ((bean == null) || (abstractFormData == null)) {
      return;
    }
    CourseFormData formData = (CourseFormData) abstractFormData;
    formData.setCourseKey(bean.getKey());
    formData.getTitle().setValue(bean.getDisplayName());
    formData.getOrganiser().setValue(bean.getCompanyKey());
    formData.getSpeaker().setValue(bean.getPersonKey());
    formData.getStartDateTime().setValue(bean.getEvtStart());
    formData.getEndDateTime().setValue(bean.getEvtEnd());
    formData.getRegistrationDeadline().setValue(bean.getEvtRegistrationDeadline());
    formData.getPrice().setValue(bean.getPrice());
    formData.getCity().setValue(bean.getLocation());
    formData.getLevel().setValue(bean.getLevelUid());
    formData.getTarget().setValue(bean.getGoalLob());
    formData.getRemark().setValue(bean.getTextLob());
    formData.getShowOnWeb().setValue(bean.isShowOnWeb());
  }

  /**
   * Every BsiGlobalCourseQuestion row whose key differs from QL.NULL_KEY becomes a new
   * BsiCourseQuestion that copies only displayName and sortcode. For example, three global rows
   * produce three course questions for the new course.
   */
  protected void insertDefaultQuestionaryForCourse(CourseFormData formData) throws ProcessingException {
    for (BsiGlobalCourseQuestion cdq : JPA.createSQL92Query(BsiGlobalCourseQuestion.class,
        QL.select(QL.col("*"))
        .from("BsiGlobalCourseQuestion")
        .where(
            QL.ne("key", QL.NULL_KEY)
            )).list()) {
      BsiCourseQuestion cq = ServerDomainRegistry.newJPAEntity(BsiCourseQuestion.class);
      JPA.persist(cq);

      cq.setCourseKey(formData.getCourseKey());
      cq.setDisplayName(cdq.getDisplayName());
      cq.setSortcode(cdq.getSortcode());

    }
  }
}
