/*
 * Loads and saves one person's answer to one course question: a rating and a free text, stored in
 * a row keyed by the question and the person. load falls back to the session user when no person
 * is given. It fills the question text and any existing answer. store deletes the row when both
 * the rating and the text are empty; otherwise it creates the row if needed and sets both values.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionPersonKey;
import com.drasavo.crm.shared.core.employee.course.CourseResponseFormData;
import com.drasavo.crm.shared.core.employee.course.CourseResponseFormParam;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class CourseResponseBaseService extends AbstractService implements ICourseResponseBaseService { // NOSONAR

  @Override
  public void load(CourseResponseFormParam param, AbstractFormData abstractFormData) {
    CourseResponseFormData formData = (CourseResponseFormData) abstractFormData;

    // The question key and person are set before the lookup, so even when the question no longer
    // exists the form still names what was asked for.
    formData.setCourseQuestionKey(param.getCourseQuestionKey());

    if (param.getPersonKey() == null) {
      // A null person in the parameter means the current session user answers.
      formData.getPerson().setValue(AbstractCoreServerSession.get().getUserPersonKey());
    }
    else {
      formData.getPerson().setValue(param.getPersonKey());
    }

    BsiCourseQuestion courseQuestion = JPA.get(BsiCourseQuestion.class, param.getCourseQuestionKey());
    if (courseQuestion == null) {
      // A missing question ends loading early, leaving question, mark and response empty.
      return;
    }
    formData.getQuestion().setValue(courseQuestion.getDisplayName());

    // load response
    BsiCourseQuestionPerson courseQuestionPerson = JPA.get(BsiCourseQuestionPerson.class,
        CourseQuestionPersonKey.createEx(param.getCourseQuestionKey(), formData.getPerson().getValue()));
    if (courseQuestionPerson != null) {
      formData.getMark().setValue(courseQuestionPerson.getRating());
      formData.getResponse().setValue(courseQuestionPerson.getText());
    }
  }

  @Override
  public void store(AbstractFormData abstractFormData) {
    CourseResponseFormData formData = (CourseResponseFormData) abstractFormData;
    CourseQuestionPersonKey key = CourseQuestionPersonKey.createEx(formData.getCourseQuestionKey(), formData.getPerson().getValue());
    // A blank text with no mark counts as no answer, and the stored row is deleted instead of
    // being kept with empty values.
    if (StringUtility.isNullOrEmpty(formData.getResponse().getValue()) && (formData.getMark().getValue() == null)) {
      JPA.delete(BsiCourseQuestionPerson.class, key);
    }
    else {
      BsiCourseQuestionPerson courseQuestionPerson = JPA.get(BsiCourseQuestionPerson.class, key);
      if (courseQuestionPerson == null) {
        // A new row gets its composite key and is persisted before rating and text are set; after
        // that, the new row and an existing one take the same path.
        courseQuestionPerson = ServerDomainRegistry.newJPAEntity(BsiCourseQuestionPerson.class);
        courseQuestionPerson.setCompositeKey(key);
        JPA.persist(courseQuestionPerson);
      }
      courseQuestionPerson.setRating(formData.getMark().getValue());
      courseQuestionPerson.setText(formData.getResponse().getValue());
    }
  }

}
