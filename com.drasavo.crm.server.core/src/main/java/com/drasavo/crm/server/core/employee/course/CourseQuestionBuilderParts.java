/*
 * Supplies query-builder entity parts for the course question table. Each part gets a table alias
 * from its builder with the prefix "cq". It exposes that aliased table through getCourseQuestion
 * and names its key column as the primary attribute.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class CourseQuestionBuilderParts implements DataModelConstants { // NOSONAR

  /**
   * The outer class only holds nested types and is never instantiated.
   */
  private CourseQuestionBuilderParts() {
  }

  public static abstract class AbstractCourseQuestionEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICourseQuestionEntityPart {

    private final BsiCourseQuestion_aliased m_courseQuestion;

    /**
     * The alias is requested from the builder once, at construction, so every clause this part
     * builds refers to the same aliased table.
     */
    protected AbstractCourseQuestionEntityPart(final IQueryBuilder builder, final PARENT parent) {
      super(builder, parent);
      m_courseQuestion = new BsiCourseQuestion_aliased(this.getBuilder().newAlias("cq"));
    }

    @Override
    public BsiCourseQuestion_aliased getCourseQuestion() {
      return this.m_courseQuestion;
    }

    @Override
    public String getPrimaryAttribute() {
      // The question key column is used as the attribute that identifies a row of this part.
      return this.m_courseQuestion.key;
    }

  }

  /**
   * Root form of the part: the parent is null, and its table clause is the aliased question table.
   */
  public static class CourseQuestionEntityPart extends AbstractCourseQuestionEntityPart<IEntityPart> implements ICourseQuestionEntityPart {

    public CourseQuestionEntityPart(final IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return this.getCourseQuestion().TABLE;
    }

  }

  /**
   * Lets other parts reach the aliased question table and its columns through any course question
   * part.
   */
  public static interface ICourseQuestionEntityPart extends IEntityPart {

    BsiCourseQuestion_aliased getCourseQuestion();
  }

}
