/*
 * Serves the course table pages: each public method builds a query object from its page parameter
 * and runs it with the form data and custom column descriptors, returning the filled table data.
 * The all-courses, personal and per-person course lists share one course base query, which checks
 * read permission and selects the course columns; a wrapper around it adds joins and columns. The
 * participant, evaluation and answer tables are standalone queries on their own root entity. The
 * participant query also computes, per person, the course days and cost already booked or approved
 * within the course's calendar year.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.configuration.parameter.BsiParameterPartition_aliased;
import com.drasavo.crm.server.core.configuration.parameter.BsiParameter_aliased;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterKey;
import com.drasavo.crm.shared.core.employee.course.AbstractCourseTablePageData;
import com.drasavo.crm.shared.core.employee.course.AllCourseTablePageData;
import com.drasavo.crm.shared.core.employee.course.AllCourseTablePageParam;
import com.drasavo.crm.shared.core.employee.course.CourseEvaluationAnswersTablePageData;
import com.drasavo.crm.shared.core.employee.course.CourseEvaluationAnswersTablePageParam;
import com.drasavo.crm.shared.core.employee.course.CourseEvaluationTablePageData;
import com.drasavo.crm.shared.core.employee.course.CourseEvaluationTablePageParam;
import com.drasavo.crm.shared.core.employee.course.CoursePersonTablePageData;
import com.drasavo.crm.shared.core.employee.course.CoursePersonTablePageParam;
import com.drasavo.crm.shared.core.employee.course.ICoursePageService;
import com.drasavo.crm.shared.core.employee.course.PersonCourseTablePageData;
import com.drasavo.crm.shared.core.employee.course.PersonCourseTablePageParam;
import com.drasavo.crm.shared.core.employee.course.PersonalCourseTablePageData;
import com.drasavo.crm.shared.core.employee.course.PersonalCourseTablePageParam;
import com.drasavo.crm.shared.core.employee.course.ReadCoursePermission;
import com.drasavo.crm.shared.core.employee.course.ReadCoursePersonPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * Each call creates a fresh query object, so the service holds no query state between requests.
 */
public class CoursePageService extends AbstractService implements ICoursePageService {

  @Override
  public AbstractTablePageData getAllCourseTableData(AllCourseTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    // execCreateCourseBaseQuery is called on every request, so a subclass that overrides it
    // changes the columns and permission check of all three course list pages at once.
    AllCourseTablePageQuery query = new AllCourseTablePageQuery(pageParam, execCreateCourseBaseQuery());
    return query.execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getPersonalCourseTableData(PersonalCourseTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    // Uses the same base query as the full list, extended with the registration state of the
    // person named in the parameter.
    PersonalCourseTablePageQuery query = new PersonalCourseTablePageQuery(pageParam, execCreateCourseBaseQuery());
    return query.execute(formData, customColumnDescriptors);
  }

  /**
   * Uses the same base query, narrowed by the wrapper to the courses linked to one person.
   */
  @Override
  public AbstractTablePageData getPersonCourseTableData(PersonCourseTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    PersonCourseTablePageQuery query = new PersonCourseTablePageQuery(pageParam, execCreateCourseBaseQuery());
    return query.execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getCoursePersonTableData(CoursePersonTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    // Not wrapped: the participant query builds its whole statement itself and needs only the page
    // parameter.
    CoursePersonTablePageQuery query = new CoursePersonTablePageQuery(pageParam);
    return query.execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getCourseEvaluationTableData(CourseEvaluationTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    CourseEvaluationTablePageQuery query = new CourseEvaluationTablePageQuery(pageParam);
    return query.execute(formData, customColumnDescriptors);
  }

  @Override
  public AbstractTablePageData getCourseEvaluationAnswersTableData(CourseEvaluationAnswersTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException {
    CourseEvaluationAnswersTablePageQuery query = new CourseEvaluationAnswersTablePageQuery(pageParam);
    return query.execute(formData, customColumnDescriptors);
  }

  /**
   * Factory hook for the shared course query; a subclass may return a subclass of
   * CourseTablePageBaseQuery to add columns or change the permission check.
   */
  protected CourseTablePageBaseQuery execCreateCourseBaseQuery() {
    return new CourseTablePageBaseQuery();
  }

  /**
   * Root query for the course lists, with a fixed column set whose aliases rename course fields
   * for the page: for example, companyKey appears as organiser, personKey as speaker and price as
   * cost.
   */
  protected static class CourseTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractCourseTablePageData> {

    /**
     * Created from the builder when the query is constructed, so getCourse and every wrapper see
     * the same course alias.
     */
    private final CourseBuilderParts.ICourseEntityPart m_courseEntity = getBuilder().newRootEntityPart(CourseBuilderParts.ICourseEntityPart.class);

    public CourseTablePageBaseQuery() {
    }

    @Override
    public CourseBuilderParts.ICourseEntityPart getRootEntityPart() {
      return m_courseEntity;
    }

    public BsiCourse_aliased getCourse() {
      return getRootEntityPart().getCourse();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Checked against the current partition only; a caller without ReadCoursePermission there
      // gets a VetoException with a localized message instead of data.
      if (!CoreAccess.quickCheck(ReadCoursePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // Selects only course columns, with no joins; the wrappers in this file add their joins and
      // extra columns in adaptContribution.
      return QL.select(
          QL.col(getCourse().key, "courseKey"),
          QL.col(getCourse().displayName, "title"),
          QL.col(getCourse().companyKey, "organiser"),
          QL.col(getCourse().personKey, "speaker"),
          QL.col(getCourse().evtStart, "startDateTime"),
          QL.col(getCourse().evtEnd, "endDateTime"),
          QL.col(getCourse().evtRegistrationDeadline, "deadline"),
          QL.col(getCourse().price, "cost"),
          QL.col(getCourse().goalLob, "goal"),
          QL.col(getCourse().levelUid, "level"),
          QL.col(getCourse().location, "location"),
          QL.col(getCourse().textLob, "notes"),
          QL.col(getCourse().showOnWeb, "showOnWeb"))
          .from(getCourse().TABLE)
          .toContribution();
    }

  }

  /**
   * Overrides nothing from the wrapper, so the result is exactly the base course query; the
   * parameter is only kept for getParam.
   */
  protected static class AllCourseTablePageQuery extends AbstractTablePageQueryWrapper<AllCourseTablePageData, CourseTablePageBaseQuery> {

    private final AllCourseTablePageParam m_param;

    public AllCourseTablePageQuery(AllCourseTablePageParam param, CourseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllCourseTablePageParam getParam() {
      return m_param;
    }

  }

  protected static class PersonalCourseTablePageQuery extends AbstractTablePageQueryWrapper<PersonalCourseTablePageData, CourseTablePageBaseQuery> {

    private final PersonalCourseTablePageParam m_param;
    private final BsiCoursePerson_aliased m_coursePerson;

    public PersonalCourseTablePageQuery(PersonalCourseTablePageParam param, CourseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      // Built in the constructor from the wrapper's builder, so the alias already exists when
      // adaptContribution uses it.
      m_coursePerson = new BsiCoursePerson_aliased(getBuilder().newAlias("cp"));
    }

    public PersonalCourseTablePageParam getParam() {
      return m_param;
    }

    public BsiCoursePerson_aliased getCoursePerson() {
      return m_coursePerson;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCourse_aliased course = getTablePageBaseQuery().getCourse();
      BsiCoursePerson_aliased coursePerson = getCoursePerson();
      // The person filter sits in the join condition rather than in a where clause, so every
      // course stays in the result and unregistered courses get null course-person columns.
      // registered is therefore FALSE when personKey is null and TRUE otherwise, and approved and
      // confirmed are null for unregistered courses. Moving the person condition into where would
      // drop all unregistered courses.
      contrib
          .select(QL.col(QL.caseWhen().when(QL.isNull(coursePerson.personKey), QL.FALSE).otherwise(QL.TRUE), "registered"))
          .select(QL.col(coursePerson.approveEmployeeKey, "approved"))
          .select(QL.col(coursePerson.confirmEmployeeKey, "confirmed"))
          .leftOuterJoin(coursePerson.TABLE,
              QL.eq(course.key, coursePerson.courseKey),
              QL.eq(coursePerson.personKey, getBinds().setPersonKey(getParam().getPersonKey())));
    }
  }

  protected static class PersonCourseTablePageQuery extends AbstractTablePageQueryWrapper<PersonCourseTablePageData, CourseTablePageBaseQuery> {

    private final PersonCourseTablePageParam m_param;
    private final BsiCoursePerson_aliased m_coursePerson;

    public PersonCourseTablePageQuery(PersonCourseTablePageParam param, CourseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      m_coursePerson = new BsiCoursePerson_aliased(getBuilder().newAlias("cp"));
    }

    public PersonCourseTablePageParam getParam() {
      return m_param;
    }

    public BsiCoursePerson_aliased getCoursePerson() {
      return m_coursePerson;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Joins course persons for the parameter's person with joinImplicit, not the left outer form
      // used elsewhere in this file, so only courses linked to that person remain; no columns are
      // added.
      contrib
          .joinImplicit(getTablePageBaseQuery().getCourse().joinCoursePersons, getCoursePerson().ALIAS,
              QL.eq(getCoursePerson().personKey, getBinds().setPersonKey(getParam().getPersonKey())));
    }
  }

  /**
   * Lists the participants of one course with their approval state, whether they answered the
   * evaluation, and their planned course days and cost for the course's year.
   */
  protected static class CoursePersonTablePageQuery extends AbstractTablePageQuery<CoursePersonTablePageData> {

    private final CoursePersonTablePageParam m_param;
    private final CoursePersonBuilderParts.ICoursePersonEntityPart m_entityPart;

    public CoursePersonTablePageQuery(CoursePersonTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(CoursePersonBuilderParts.ICoursePersonEntityPart.class);
    }

    public CoursePersonTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CoursePersonBuilderParts.ICoursePersonEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiCoursePerson_aliased getCoursePerson() {
      return getRootEntityPart().getCoursePerson();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Uses ReadCoursePersonPermission, unlike the other queries here, which check
      // ReadCoursePermission.
      if (!CoreAccess.quickCheck(ReadCoursePersonPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Uses fixed alias strings instead of builder aliases; cp and every other alias here must
      // stay distinct because they all occur in one statement.
      BsiCoursePerson_aliased coursePerson = new BsiCoursePerson_aliased("cp");
      BsiPerson_aliased person = new BsiPerson_aliased("p");
      // Row-level constraints are switched off for each joined or helper alias; cp is the only
      // alias created here that is left as it is.
      enableRowLevelConstraintForTableAlias(person.ALIAS, false);
      BsiCourseQuestion_aliased question = new BsiCourseQuestion_aliased("q");
      enableRowLevelConstraintForTableAlias(question.ALIAS, false);
      BsiCourseQuestionPerson_aliased questionPerson = new BsiCourseQuestionPerson_aliased("cq");
      enableRowLevelConstraintForTableAlias(questionPerson.ALIAS, false);

      // First union branch, booked course days: the time bookings (pr) of each employee, joined to
      // the employee (pe), to the employee month of the booking (pem) and to an activity of the
      // type id given below (pca).
      BsiResource_aliased pResource = new BsiResource_aliased("pr");
      enableRowLevelConstraintForTableAlias(pResource.ALIAS, false);
      // Second union branch, planned courses: course registrations (pcp) joined to their courses
      // (pp), counted only when both the approve key and the confirm key are set. When the person
      // has no delivered time sheet in the year, coalesce makes the branch start at fromDate.
      BsiCoursePerson_aliased pCoursePerson = new BsiCoursePerson_aliased("pcp");
      enableRowLevelConstraintForTableAlias(pCoursePerson.ALIAS, false);
      BsiCourse_aliased pCourse = new BsiCourse_aliased("pp");
      enableRowLevelConstraintForTableAlias(pCourse.ALIAS, false);
      BsiEmployee_aliased pEmployee = new BsiEmployee_aliased("pe");
      enableRowLevelConstraintForTableAlias(pEmployee.ALIAS, false);
      BsiEmployeeMonth_aliased pEmployeeMonth = new BsiEmployeeMonth_aliased("pem");
      enableRowLevelConstraintForTableAlias(pEmployeeMonth.ALIAS, false);
      // A second employee-month alias is needed because pem is joined to the month of each
      // booking, while pex is scanned in correlated subqueries for the latest month with a
      // delivered time sheet.
      BsiEmployeeMonth_aliased pEmployeeMonthX = new BsiEmployeeMonth_aliased("pex");
      enableRowLevelConstraintForTableAlias(pEmployeeMonthX.ALIAS, false);
      BsiProjectActivity_aliased pActivity = new BsiProjectActivity_aliased("pca");
      enableRowLevelConstraintForTableAlias(pActivity.ALIAS, false);
      // The working-day length comes from the partition value of the default_working_day parameter
      // (pwdp, matched on the employee's partition); coalesce falls back to the global value
      // (pwd).
      BsiParameter_aliased pParameter = new BsiParameter_aliased("pwd");
      enableRowLevelConstraintForTableAlias(pParameter.ALIAS, false);
      BsiParameterPartition_aliased pParameterPartition = new BsiParameterPartition_aliased("pwdp");
      enableRowLevelConstraintForTableAlias(pParameterPartition.ALIAS, false);
      // Loaded with getSuperUser; a null result, meaning no course for the key, is handled below
      // by using the current date.
      BsiCourse bsiCourse = JPA.getSuperUser(BsiCourse.class, getParam().getCourseKey());

      // the year is taken from the start date of the course (or the current date if the course is missing)
      Date fromDate = DateUtility.truncDateToYear(bsiCourse == null ? new Date() : bsiCourse.getEvtStart());
      // The window is one calendar year: a course starting in mid-June gives fromDate January 1 of
      // that year and toDate January 1 of the next. Both branches split that year at the month
      // after the last delivered time sheet: bookings before it count as done, and approved
      // courses starting from it count as planned, so no day falls into both.
      Date toDate = DateUtility.addYears(fromDate, 1);

      // Branch one: courseDays per booking is duration × (part-time factor ÷ working-day length),
      // where the factor is 1 when parttime is null, 0 when it is 0, and otherwise 100 ÷ parttime.
      // Example: 8 booked units at parttime 50 with a working day of 8 give 8 × (2 ÷ 8) = 2 days.
      // If an employee has no delivered month in the window, the max is null and the less-than
      // comparison filters out all bookings of that employee. Branch two sums price as courseCash
      // and round(datediff × 2) ÷ 2 as days: 1.3 days becomes round(2.6) ÷ 2 = 1.5. The outer
      // select sums both branches per personKey.
      QL.ISelectStatementAfterGroupBy plannedCourses = QL.select(
          QL.col(QL.cast("personKey", PersonKey.class.getName()), "personKey"),
          QL.col(QL.sum("courseDays"), "courseDays", AggregationType.AGGREGATED),
          QL.col(QL.sum("courseCash"), "courseCash", AggregationType.AGGREGATED))
          .from(QL.select(
              QL.col(pResource.employeeKey, "personKey"),
              QL.col(QL.sum(QL.multiplyDec(pResource.duration, QL.divideDec(
                  QL.caseWhen().when(QL.isNull(pEmployeeMonth.parttime), QL.castBigDecimal("1"))
                      .when(QL.eq(pEmployeeMonth.parttime, "0"), QL.castBigDecimal("0"))
                      .otherwise(QL.divideDec("100", pEmployeeMonth.parttime)),
                  QL.coalesce(
                      QL.select(pParameterPartition.valueDecimal)
                          .from(pParameterPartition.TABLE)
                          .where(QL.eq(pParameterPartition.parameterKey, getBinds().setParameterKey(ParameterKey.create("default_working_day"))),
                              QL.eq(pParameterPartition.partitionUid, pEmployee.partitionUid)),
                      QL.select(pParameter.valueDecimal)
                          .from(pParameter.TABLE)
                          .where(QL.eq(pParameter.key, getBinds().setParameterKey(ParameterKey.create("default_working_day")))))))), "courseDays", AggregationType.AGGREGATED),
              QL.col(QL.castBigDecimal("0"), "courseCash"))
              .from(pResource.TABLE)
              .joinImplicit(pResource.joinEmployee, pEmployee.ALIAS)
              .join(pEmployeeMonth.TABLE,
                  QL.eq(pResource.employeeKey, pEmployeeMonth.employeeKey),
                  QL.eq(QL.dateTruncMonth(pResource.evtWork), pEmployeeMonth.month))
              .joinImplicit(pResource.joinActivity, pActivity.ALIAS, QL.eq(pActivity.typeUid, 24772L))
              .where(QL.ge(pResource.evtWork, getBinds().setDate(fromDate)),
                  // Exclude all course days which are after time sheet delivery
                  QL.lt(pResource.evtWork,
                      QL.select(
                          QL.addMonths(QL.max(pEmployeeMonthX.month), "1"))
                          .from(pEmployeeMonthX.TABLE)
                          .where(QL.eq(pResource.employeeKey, pEmployeeMonthX.employeeKey),
                              QL.eq(pEmployeeMonthX.timeSheetDelivered, 1L),
                              QL.ge(pEmployeeMonthX.month, getBinds().setDate(fromDate)), QL.lt(pEmployeeMonthX.month, getBinds().setDate(toDate)))))
              .groupBy(pResource.employeeKey, pEmployee.partitionUid)

              .unionAllSelect(QL.col(pCoursePerson.personKey, "personKey"),
                  QL.col(QL.sum(QL.divideDec("round(" + QL.multiplyDec(
                      QL.datediff(pCourse.evtEnd, pCourse.evtStart), "2")
                      + ")",
                      "2")), "courseDays",
                      AggregationType.AGGREGATED),
                  QL.col(QL.sum(pCourse.price), "courseCash",
                      AggregationType.AGGREGATED))
              .from(pCourse.TABLE)
              .joinImplicit(pCourse.joinCoursePersons, pCoursePerson.ALIAS, QL.ne(pCoursePerson.approveEmployeeKey, QL.NULL_KEY), QL.ne(pCoursePerson.confirmEmployeeKey, QL.NULL_KEY))
              .where(QL.lt(pCourse.evtStart, getBinds().setDate(toDate)),
                  // Only courses starting after the last delivered time sheet month
                  QL.ge(pCourse.evtStart,
                      QL.coalesce(QL.select(QL.addMonths(QL.max(pEmployeeMonthX.month), "1"))
                          .from(pEmployeeMonthX.TABLE)
                          .where(QL.eq(pCoursePerson.personKey, pEmployeeMonthX.employeeKey),
                              QL.eq(pEmployeeMonthX.timeSheetDelivered, 1L),
                              QL.ge(pEmployeeMonthX.month, getBinds().setDate(fromDate)), QL.lt(pEmployeeMonthX.month, getBinds().setDate(toDate))), getBinds().setDate(fromDate))))
              .groupBy(pCoursePerson.personKey)).groupBy("personKey");

      // One row per registration for the course in the parameter. The course's questions and this
      // person's answers are left outer joined, so evaluationSubmitted is 0 when no answer matches
      // and 1 otherwise. PX is left joined on the person, so a participant with neither booked nor
      // planned days gets null planned columns.
      IContribution contrib = QL.select(
          QL.col(coursePerson.compositeKey, "coursePersonKey"),
          QL.col(person.displayName, "participant"),
          QL.col(coursePerson.approveEmployeeKey, "approved"),
          QL.col(coursePerson.confirmEmployeeKey, "confirmed"),
          QL.col(
              QL.caseWhen(QL.count(questionPerson.courseQuestionKey))
                  .when("0", "0")
                  .otherwise("1"),
              "evaluationSubmitted", AggregationType.AGGREGATED),
          QL.col("PX.courseDays", "courseDaysPlanned"),
          QL.col("PX.courseCash", "courseCashPlanned"))
          .from(coursePerson.TABLE)
          .joinImplicit(coursePerson.joinPerson, person.ALIAS)
          .leftOuterJoin(question.TABLE, QL.eq(question.courseKey, coursePerson.courseKey))
          .leftOuterJoin(questionPerson.TABLE, QL.eq(question.key, questionPerson.courseQuestionKey), QL.eq(coursePerson.personKey, questionPerson.personKey))
          .leftOuterJoin(QL.as(plannedCourses, "PX"), QL.eq(coursePerson.personKey, "PX.personKey"))
          .where(QL.eq(coursePerson.courseKey, getBinds().setCourseKey(getParam().getCourseKey())))
          .toContribution();

      return contrib;
    }
  }

  /**
   * Evaluation summary for one course, one row per question: the average, minimum and maximum
   * rating and the number of responses.
   */
  protected static class CourseEvaluationTablePageQuery extends AbstractTablePageQuery<CourseEvaluationTablePageData> {

    private final CourseEvaluationTablePageParam m_param;
    private final CourseQuestionBuilderParts.ICourseQuestionEntityPart m_entityPart;

    public CourseEvaluationTablePageQuery(CourseEvaluationTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(CourseQuestionBuilderParts.ICourseQuestionEntityPart.class);
    }

    public CourseEvaluationTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CourseQuestionBuilderParts.ICourseQuestionEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiCourseQuestion_aliased getCourseQuestion() {
      return getRootEntityPart().getCourseQuestion();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadCoursePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      BsiCourseQuestion_aliased cq = getCourseQuestion();
      // The answer alias comes from the builder, while the question alias comes from the root
      // entity part.
      BsiCourseQuestionPerson_aliased ca = new BsiCourseQuestionPerson_aliased(getBuilder().newAlias("ca"));

      // The answer table is left outer joined, so a question without answers still appears, with
      // numOfResponses 0 and a null average, minimum and maximum.
      IContribution contrib = QL.select(
          QL.col(cq.key, "questionKey"),
          QL.col(cq.displayName, "question"),
          QL.col(cq.sortcode, "columnSorting"),
          QL.col(QL.avg(ca.rating), "average", AggregationType.AGGREGATED),
          QL.col(QL.min(ca.rating), "minimum", AggregationType.AGGREGATED),
          QL.col(QL.max(ca.rating), "maximum", AggregationType.AGGREGATED),
          QL.col(QL.count(ca.personKey), "numOfResponses", AggregationType.AGGREGATED))
          .from(cq.TABLE)
          .leftOuterJoin(ca.TABLE, QL.eq(ca.courseQuestionKey, cq.key))
          .where(QL.eq(cq.courseKey, getBinds().setCourseKey(getParam().getCourseKey())))
          .toContribution();

      return contrib;
    }

    @Override
    public void postProcessData(CourseEvaluationTablePageData tablePageData) throws ProcessingException {
      // strip markup tags from the question text
      for (CourseEvaluationTablePageData.CourseEvaluationTableRowData row : tablePageData.getRows()) {
        String q = row.getQuestion();
        // Null or blank question texts are left untouched.
        if (StringUtility.hasText(q)) {
          // Removes every <…> sequence but keeps the text between the tags, so <b>Speed</b> ok?
          // becomes Speed ok?; entities such as &amp; are not decoded.
          row.setQuestion(q.replaceAll("<[^>]+>", ""));
        }
      }
    }
  }

  /**
   * Lists the single answers to one question: the answering person, the rating as mark and the
   * free text as comment.
   */
  protected static class CourseEvaluationAnswersTablePageQuery extends AbstractTablePageQuery<CourseEvaluationAnswersTablePageData> {

    private final CourseEvaluationAnswersTablePageParam m_param;
    private final CourseQuestionPersonBuilderParts.ICourseQuestionPersonEntityPart m_entityPart;

    public CourseEvaluationAnswersTablePageQuery(CourseEvaluationAnswersTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(CourseQuestionPersonBuilderParts.ICourseQuestionPersonEntityPart.class);
    }

    public CourseEvaluationAnswersTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CourseQuestionPersonBuilderParts.ICourseQuestionPersonEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    /**
     * Despite its name, returns the course-question-person alias of the root entity part.
     */
    public BsiCourseQuestionPerson_aliased getCourseQuestion() {
      return getRootEntityPart().getCourseQuestionPerson();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadCoursePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      final BsiPerson_aliased p = new BsiPerson_aliased(getBuilder().newAlias("p"));
      final BsiCourseQuestionPerson_aliased ca = getCourseQuestion();

      // The person is left outer joined, so an answer whose person cannot be joined is still
      // listed, with a null name.
      IContribution contrib = QL.select(
          QL.col(ca.personKey, "personKey"),
          QL.col(p.displayName, "name"),
          QL.col(ca.rating, "mark"),
          QL.col(ca.text, "comment"))
          .from(ca.TABLE)
          .leftOuterJoinImplicit(ca.joinPerson, p.ALIAS)
          .where(QL.eq(ca.courseQuestionKey, getBinds().setCourseQuestionKey(getParam().getQuestionKey())))
          .toContribution();
      return contrib;
    }
  }

}
