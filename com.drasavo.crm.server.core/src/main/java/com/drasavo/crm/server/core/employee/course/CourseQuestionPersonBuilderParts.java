/*
 * Supplies query-builder entity parts for the table that holds per-person course question
 * responses. Each part takes a table alias prefixed "cqp" from its builder and exposes it through
 * getCourseQuestionPerson. It reports the composite key as its primary attribute, since a row is
 * identified by a question and a person together.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class CourseQuestionPersonBuilderParts implements DataModelConstants { // NOSONAR

  private CourseQuestionPersonBuilderParts() {
  }

  public static abstract class AbstractCourseQuestionPersonEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICourseQuestionPersonEntityPart {

    /**
     * Holds the aliased response table; it is created once per part, so all clauses of the part
     * share the same alias.
     */
    private final BsiCourseQuestionPerson_aliased m_courseQuestionPerson;

    protected AbstractCourseQuestionPersonEntityPart(final IQueryBuilder builder, final PARENT parent) {
      super(builder, parent);
      m_courseQuestionPerson = new BsiCourseQuestionPerson_aliased(this.getBuilder().newAlias("cqp"));
    }

    @Override
    public BsiCourseQuestionPerson_aliased getCourseQuestionPerson() {
      return this.m_courseQuestionPerson;
    }

    @Override
    public String getPrimaryAttribute() {
      // The composite key column identifies a response row, unlike question parts, which use a
      // single key.
      return this.m_courseQuestionPerson.compositeKey;
    }

  }

  /**
   * Stand-alone part with a null parent, whose FROM clause is the aliased response table.
   */
  public static class CourseQuestionPersonEntityPart extends AbstractCourseQuestionPersonEntityPart<IEntityPart> implements ICourseQuestionPersonEntityPart {

    public CourseQuestionPersonEntityPart(final IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return this.getCourseQuestionPerson().TABLE;
    }

  }

  /**
   * Gives other parts access to the response table columns without depending on a concrete part
   * class.
   */
  public static interface ICourseQuestionPersonEntityPart extends IEntityPart {

    BsiCourseQuestionPerson_aliased getCourseQuestionPerson();
  }

}
