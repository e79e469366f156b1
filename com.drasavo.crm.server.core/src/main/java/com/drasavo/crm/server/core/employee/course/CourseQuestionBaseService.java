/*
 * Keeps course questions in the database: it fills form data from a parameter or from a stored
 * question, and writes questions back. create builds a new entity from the form, persists it and
 * writes the generated key back into the form data. store reads an existing entity and copies the
 * form onto it. Both go through formToBeanQuestion. remove deletes, for each given key, the person
 * responses of the question and then the question itself. None of these methods checks
 * permissions; they fill or read whatever form data they are handed.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionFormData;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionFormParam;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionKey;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class CourseQuestionBaseService extends AbstractService implements ICourseQuestionBaseService { // NOSONAR

  @Override
  public void prepareCreate(CourseQuestionFormParam param, AbstractFormData abstractFormData) {
    CourseQuestionFormData formData = (CourseQuestionFormData) abstractFormData;
    // Only the two keys are copied from the parameter, so the course and question fields of the
    // form stay empty until the user fills them.
    formData.setCourseQuestionKey(param.getCourseQuestionKey());
    formData.setCourseKey(param.getCourseKey());
  }

  @Override
  public void create(AbstractFormData abstractFormData) {
    CourseQuestionFormData formData = (CourseQuestionFormData) abstractFormData;

    BsiCourseQuestion cq = ServerDomainRegistry.newJPAEntity(BsiCourseQuestion.class);
    // Form values are copied before the partition is set, so a partition set by formToBeanQuestion
    // could not survive this step; it sets none.
    formToBeanQuestion(cq, formData);
    cq.setPartitionUid(PartitionUid.get());

    JPA.persist(cq);
    // The key exists only after persist, and callers read it from the form data, which is why it
    // is written back.
    formData.setCourseQuestionKey(cq.getKey());
  }

  @Override
  public void load(CourseQuestionFormParam param, AbstractFormData abstractFormData) {
    CourseQuestionFormData formData = (CourseQuestionFormData) abstractFormData;
    BsiCourseQuestion cq = JPA.get(BsiCourseQuestion.class, param.getCourseQuestionKey());

    formData.getCourse().setValue(cq.getCourseKey());
    formData.getQuestion().setValue(cq.getDisplayName());
    // The stored long is narrowed to int for the form field, so a sortcode above the int range
    // would wrap.
    formData.getSortorder().setValue(cq.getSortcode().intValue());
  }

  @Override
  public void store(AbstractFormData abstractFormData) {
    CourseQuestionFormData formData = (CourseQuestionFormData) abstractFormData;
    BsiCourseQuestion cq = JPA.get(BsiCourseQuestion.class, formData.getCourseQuestionKey());

    // No persist call follows; the partition and the form values are only set on the instance that
    // JPA.get returned.
    cq.setPartitionUid(PartitionUid.get());
    formToBeanQuestion(cq, formData);
  }

  @Override
  public int remove(CourseQuestionKey[] questionKeys) {
    int retVal = 0;
    // The count is raised once per key in the array, whatever number of rows the deletes affect,
    // so a key listed twice counts twice.
    for (CourseQuestionKey questionKey : questionKeys) {
      // remove responses
      CoreBinds binds = new CoreBinds();
      // Responses are deleted before the question, so no response row is left pointing at a
      // question that was removed.
      binds.applyQueryParameters(
          JPA.createSQL92Query(
              QL.deleteFrom("BsiCourseQuestionPerson")
                  .where(QL.eq("courseQuestionKey", binds.setCourseQuestionKey(questionKey)))))
          .executeUpdate();
      // remove question
      binds.clear();
      binds.applyQueryParameters(
          JPA.createSQL92Query(
              QL.deleteFrom("BsiCourseQuestion")
                  .where(QL.eq("key", binds.setCourseQuestionKey(questionKey)))))
          .executeUpdate();

      retVal++;
    }
    return retVal;
  }

  protected void formToBeanQuestion(BsiCourseQuestion cq, CourseQuestionFormData formData) {
    cq.setCourseKey(formData.getCourse().getValue());
    cq.setDisplayName(formData.getQuestion().getValue());
    // An empty sort order is stored as 0.
    cq.setSortcode(formData.getSortorder().getValue() == null ? 0 : formData.getSortorder().getValue().longValue());
  }

}
