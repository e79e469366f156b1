/*
 * Query-builder entity parts for the course-person table, held in a holder class that cannot be
 * instantiated. The abstract part takes a table alias starting with "cp" from its builder and
 * wraps it in BsiCoursePerson_aliased. It exposes that table's composite key as its primary
 * attribute. The concrete part is a root part with no parent, and it uses the aliased table as its
 * table clause.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class CoursePersonBuilderParts implements DataModelConstants {
  /**
   * Private constructor, because only the nested types are meant to be used.
   */
  private CoursePersonBuilderParts() {
  }

  // ---------------------------------------------------------------------------------------------------------------
  // CoursePersonEntityPart
  // ---------------------------------------------------------------------------------------------------------------

  public interface ICoursePersonEntityPart extends IEntityPart {
    BsiCoursePerson_aliased getCoursePerson();
  }

  public abstract static class AbstractCoursePersonEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICoursePersonEntityPart {
    private final BsiCoursePerson_aliased m_coursePerson;

    protected AbstractCoursePersonEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias is requested from the builder once, in the constructor, and kept for the part's
      // lifetime.
      m_coursePerson = new BsiCoursePerson_aliased(getBuilder().newAlias("cp"));
    }

    @Override
    public BsiCoursePerson_aliased getCoursePerson() {
      return m_coursePerson;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_coursePerson.compositeKey;
    }
  }

  public static class CoursePersonEntityPart extends AbstractCoursePersonEntityPart<IEntityPart> implements ICoursePersonEntityPart {

    public CoursePersonEntityPart(IQueryBuilder builder) {
      // Passing a null parent makes this the top-level part of a query.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getCoursePerson().TABLE;
    }
  }
}
