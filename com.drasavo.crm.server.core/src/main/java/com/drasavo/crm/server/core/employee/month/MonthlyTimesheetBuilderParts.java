/*
 * Query-builder parts for searching monthly timesheets. The entity part owns an aliased
 * BsiEmployeeMonth table, names that table as its table clause and uses the employee key column as
 * its primary attribute. The two field parts bind the search form's month-from and month-to fields
 * to the month column of their parent's table, so both bounds act on one column.
 */
package com.drasavo.crm.server.core.employee.month;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.employee.month.MonthlyTimesheetSearchFormData;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class MonthlyTimesheetBuilderParts implements DataModelConstants {

  /**
   * Private constructor, since the class only holds nested types.
   */
  private MonthlyTimesheetBuilderParts() {
  }

  public static interface IMonthlyTimesheetEntityPart extends IEntityPart {

    BsiEmployeeMonth_aliased getEmployeeMonth();
  }

  public static abstract class AbstractMonthlyTimesheetEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IMonthlyTimesheetEntityPart {

    private final BsiEmployeeMonth_aliased m_employeeMonth;

    protected AbstractMonthlyTimesheetEntityPart(final IQueryBuilder builder, final PARENT parent) {
      super(builder, parent);

      // The alias is created once per part, so every clause this part produces refers to the same
      // table alias.
      m_employeeMonth = new BsiEmployeeMonth_aliased(getBuilder().newAlias("em"));
    }

    @Override
    public BsiEmployeeMonth_aliased getEmployeeMonth() {
      return m_employeeMonth;
    }

    @Override
    public String getPrimaryAttribute() {
      // The employee key column serves as the primary attribute, even though rows are keyed by
      // employee and month.
      return m_employeeMonth.employeeKey;
    }
  }

  public static class MonthlyTimesheetEntityPart extends AbstractMonthlyTimesheetEntityPart<IEntityPart> implements IMonthlyTimesheetEntityPart {

    public MonthlyTimesheetEntityPart(final IQueryBuilder builder) {
      // A null parent makes this the root part of a query.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getEmployeeMonth().TABLE;
    }
  }

  public static class EmployeeMonthFromFieldPart extends AbstractColumnPartByField<IMonthlyTimesheetEntityPart, MonthlyTimesheetSearchFormData.MonthFrom> {
    public EmployeeMonthFromFieldPart(final IMonthlyTimesheetEntityPart parent, final MonthlyTimesheetSearchFormData.MonthFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      // Both field parts return this same column; which bound each one expresses is left to the
      // base class and the form field it carries.
      return getParent().getEmployeeMonth().month;
    }
  }

  public static class EmployeeMonthToFieldPart extends AbstractColumnPartByField<IMonthlyTimesheetEntityPart, MonthlyTimesheetSearchFormData.MonthTo> {
    public EmployeeMonthToFieldPart(final IMonthlyTimesheetEntityPart parent, final MonthlyTimesheetSearchFormData.MonthTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      // Same column as the from part, taken from the parent's aliased table.
      return getParent().getEmployeeMonth().month;
    }
  }
}
