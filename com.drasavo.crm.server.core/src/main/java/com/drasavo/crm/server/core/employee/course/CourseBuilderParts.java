/*
 * Query-builder parts for course search. CourseEntityPart adds the course table under an alias
 * taken from the builder, and each field part turns one CourseSearchFormData field into a
 * condition on a column of that alias. The title, organiser and date parts supply only a column
 * expression. The participant and speaker parts use QL.NULL_LONG as their column and filter in
 * createConstraints, using a person token-search subquery; they add no condition when the service
 * returns no subquery.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.employee.course.CourseSearchFormData;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

public final class CourseBuilderParts implements DataModelConstants {

  private CourseBuilderParts() {
  }

  public interface ICourseEntityPart extends IEntityPart {

    BsiCourse_aliased getCourse();
  }

  /**
   * Common base for course entity parts: it holds the aliased course metadata that field parts
   * reach through getParent().getCourse().
   */
  public abstract static class AbstractCourseEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICourseEntityPart {

    private final BsiCourse_aliased m_course;

    protected AbstractCourseEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias comes from the builder's newAlias, so the table name and every column name of
      // this part carry that alias.
      m_course = new BsiCourse_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public BsiCourse_aliased getCourse() {
      return m_course;
    }

    @Override
    public String getPrimaryAttribute() {
      // The primary attribute is the aliased key column, for example "c1.key" if the builder
      // returned "c1".
      return m_course.key;
    }
  }

  public static class CourseEntityPart
      extends AbstractCourseEntityPart<IEntityPart>
      implements ICourseEntityPart {

    public CourseEntityPart(IQueryBuilder builder) {
      // A null parent makes this the top-level course entity; its table clause is the aliased
      // BsiCourse table.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getCourse().TABLE;
    }
  }

  public static class CourseTitleFieldPart extends AbstractColumnPartByField<ICourseEntityPart, CourseSearchFormData.Title> {

    public CourseTitleFieldPart(ICourseEntityPart parent, CourseSearchFormData.Title data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCourse().displayName;
    }

  }

  public static class CourseOrganiserFieldPart extends AbstractColumnPartByField<ICourseEntityPart, CourseSearchFormData.Organiser> {

    public CourseOrganiserFieldPart(ICourseEntityPart parent, CourseSearchFormData.Organiser data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCourse().companyKey;
    }

  }

  public static class CourseParticipantFieldPart extends AbstractColumnPartByField<ICourseEntityPart, CourseSearchFormData.Participant> {

    public CourseParticipantFieldPart(ICourseEntityPart parent, CourseSearchFormData.Participant data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // A placeholder column; the real filtering is done in createConstraints below.
      return QL.NULL_LONG;
    }

    @Override
    public IContribution createConstraints() {

      // Builds a person subquery from the entered participant text; a null result means no
      // constraint is added and the method returns null.
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);

      if (inSelect != null) {
        // The link table gets its own alias from the builder, separate from the outer course
        // alias. The resulting condition is: course key IN (select courseKey from the link table
        // where personKey IN the token-search subquery).
        BsiCoursePerson_aliased coursePerson = new BsiCoursePerson_aliased(getParent().getBuilder().newAlias("cpx"));

        return QL.contribution().where(
            QL.in(getParent().getCourse().key,
                QL.select(
                    coursePerson.courseKey
                    )
                .from(coursePerson.TABLE)
                .where(
                    QL.in(coursePerson.personKey, inSelect))));
      }

      return null;
    }

  }

  public static class CourseSpeakerFieldPart extends AbstractColumnPartByField<ICourseEntityPart, CourseSearchFormData.Speaker> {

    public CourseSpeakerFieldPart(ICourseEntityPart parent, CourseSearchFormData.Speaker data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return QL.NULL_LONG;
    }

    @Override
    public IContribution createConstraints() {
      // Same token search as for participants, but it is matched against the course's own speaker
      // column, without a link table.
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);
      if (inSelect != null) {
        // The person key subselect is matched directly against the course's speaker column.
        return QL.contribution().where(
            QL.in(getParent().getCourse().personKey, inSelect));
      }
      return null;
    }

  }

  public static class CourseDateFromFieldPart extends AbstractColumnPartByField<ICourseEntityPart, CourseSearchFormData.DateFrom> {

    public CourseDateFromFieldPart(ICourseEntityPart parent, CourseSearchFormData.DateFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      // The column is the later of start and end; for a course running from the 3rd to the 5th it
      // is the 5th.
      return QL.dateGreatest(getParent().getCourse().evtStart, getParent().getCourse().evtEnd);
    }

  }

  public static class CourseDateToFieldPart extends AbstractColumnPartByField<ICourseEntityPart, CourseSearchFormData.DateTo> {

    public CourseDateToFieldPart(ICourseEntityPart parent, CourseSearchFormData.DateTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      // The column is the earlier of start and end; for the same course from the 3rd to the 5th it
      // is the 3rd.
      return QL.dateLeast(getParent().getCourse().evtStart, getParent().getCourse().evtEnd);
    }

  }

}
