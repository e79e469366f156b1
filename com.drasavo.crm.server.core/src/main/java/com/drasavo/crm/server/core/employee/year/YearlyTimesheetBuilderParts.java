/*
 * Query-builder parts for searching employee-year rows: a root entity part owns an aliased
 * BsiEmployeeYear table, and two column parts map the search form's year-from and year-to fields
 * onto that table's year column. The column parts reach the alias through their parent's
 * getEmployeeYear, so they must be attached to an IYearlyTimesheetEntityPart.
 */
package com.drasavo.crm.server.core.employee.year;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.employee.year.YearlyTimesheetSearchFormData;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holder for nested types only; the private constructor prevents instances.
 */
public final class YearlyTimesheetBuilderParts implements DataModelConstants {

  private YearlyTimesheetBuilderParts() {
  }

  public interface IYearlyTimesheetEntityPart extends IEntityPart {
    BsiEmployeeYear_aliased getEmployeeYear();
  }

  public static abstract class AbstractYearlyTimesheetEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IYearlyTimesheetEntityPart {

    /**
     * Field initializers run after super(builder, parent) returns, so getBuilder() is called only
     * once the superclass constructor has run; each part asks the builder for its own "ey" alias.
     */
    private final BsiEmployeeYear_aliased m_employeeYear = new BsiEmployeeYear_aliased(getBuilder().newAlias("ey"));

    protected AbstractYearlyTimesheetEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiEmployeeYear_aliased getEmployeeYear() {
      return m_employeeYear;
    }

    /**
     * The employee key column serves as the primary attribute of this entity part.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_employeeYear.employeeKey;
    }
  }

  public static class YearlyTimesheetEntityPart extends AbstractYearlyTimesheetEntityPart<IEntityPart> implements IYearlyTimesheetEntityPart {

    public YearlyTimesheetEntityPart(IQueryBuilder builder) {
      // A null parent makes this the root part, whose table clause is the aliased year table.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getEmployeeYear().TABLE;
    }
  }

  public static class EmployeeYearFromFieldPart extends AbstractColumnPartByField<IYearlyTimesheetEntityPart, YearlyTimesheetSearchFormData.YearFrom> {

    public EmployeeYearFromFieldPart(IYearlyTimesheetEntityPart parent, YearlyTimesheetSearchFormData.YearFrom data) {
      // Both column parts return the same year column; they differ only in the form field they
      // read and the number passed to the superclass.
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployeeYear().year;
    }

  }

  public static class EmployeeYearToFieldPart extends AbstractColumnPartByField<IYearlyTimesheetEntityPart, YearlyTimesheetSearchFormData.YearTo> {

    public EmployeeYearToFieldPart(IYearlyTimesheetEntityPart parent, YearlyTimesheetSearchFormData.YearTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployeeYear().year;
    }

  }

}
