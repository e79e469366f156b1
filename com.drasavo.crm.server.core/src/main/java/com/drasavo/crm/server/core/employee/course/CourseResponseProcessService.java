/*
 * Guards course response forms with read and update permissions built from the question and person
 * keys, then delegates loading and storing to the response base service. It also finds, through
 * one SQL query, the question that follows a given one within its course. Questions are ordered by
 * sortcode, and equal sortcodes are ordered by key.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionKey;
import com.drasavo.crm.shared.core.employee.course.CourseResponseFormData;
import com.drasavo.crm.shared.core.employee.course.CourseResponseFormParam;
import com.drasavo.crm.shared.core.employee.course.ICourseResponseProcessService;
import com.drasavo.crm.shared.core.employee.course.ReadCourseQuestionPersonPermission;
import com.drasavo.crm.shared.core.employee.course.UpdateCourseQuestionPersonPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CourseResponseProcessService extends AbstractService implements ICourseResponseProcessService {

  @Override
  public AbstractFormData load(CourseResponseFormParam param) throws ProcessingException {
    // The permission receives the person key exactly as given, even when it is null; only the base
    // load then replaces a null person with the session user.
    if (!CoreAccess.check(new ReadCourseQuestionPersonPermission(param.getCourseQuestionKey(), param.getPersonKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(CourseResponseFormData.class);
    SERVICES.getService(ICourseResponseBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    CourseResponseFormData formData = (CourseResponseFormData) abstractFormData;
    // The update permission uses the person from the form, which load filled in, including the
    // session-user fallback.
    if (!CoreAccess.check(new UpdateCourseQuestionPersonPermission(formData.getCourseQuestionKey(), formData.getPerson().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(ICourseResponseBaseService.class).store(formData);

    // An empty form data is returned; the stored answer is not echoed back.
    return DomainRegistry.newFormData(CourseResponseFormData.class);
  }

  /**
   * returns null if there is no such question
   */
  @Override
  public CourseQuestionKey getNextQuestion(CourseQuestionKey currentQuestionKey) throws ProcessingException {

    // Three aliases of the same table: cqo is the current question, cqn a candidate, and cqn2 a
    // competitor that would come before the candidate.
    BsiCourseQuestion_aliased cqn = new BsiCourseQuestion_aliased("cqn");// next
    BsiCourseQuestion_aliased cqn2 = new BsiCourseQuestion_aliased("cqn2");
    BsiCourseQuestion_aliased cqo = new BsiCourseQuestion_aliased("cqo"); // old

    CoreBinds binds = new CoreBinds();

    // Candidates are questions of the same course with a sortcode greater than the current one. A
    // candidate is rejected if a question of that course above the current sortcode has a lower
    // sortcode, or the same sortcode with a smaller key. Example: current sortcode 10, others with
    // sortcode 20 and key 5, sortcode 20 and key 3, and sortcode 30. The query returns key 3. A
    // question sharing the current sortcode 10 is never returned.
    CourseQuestionKey nextQuestion = binds.applyQueryParameters(
        JPA.createSQL92Query(CourseQuestionKey.class,
            QL.select(cqn.key)
                .from(cqn.TABLE)
                .join(cqo.TABLE, QL.eq(cqn.courseKey, cqo.courseKey))
                .where(
                    QL.eq(cqo.key, binds.setCourseQuestionKey(currentQuestionKey)),
                    QL.gt(cqn.sortcode, cqo.sortcode),
                    QL.notExistsInTable(cqn2.TABLE)
                        .where(QL.eq(cqn2.courseKey, cqo.courseKey),
                            QL.or(
                                QL.lt(cqn2.sortcode, cqn.sortcode),
                                QL.and(
                                    QL.eq(cqn2.sortcode, cqn.sortcode),
                                    QL.lt(cqn2.key, cqn.key))),
                            QL.gt(cqn2.sortcode, cqo.sortcode)))))
        .uniqueResult();

    return nextQuestion;
  }
}
