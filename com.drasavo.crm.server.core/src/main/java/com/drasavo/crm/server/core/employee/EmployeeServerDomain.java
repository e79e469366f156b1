/*
 * Wires the employee and timesheet area into the server domain framework by overriding the init
 * hooks of AbstractServerDomain, which register query builder parts, JPA entities, row-level
 * permission checks and an attribute adapter. Each row-level constraint class turns a permission
 * into a query condition that filters rows. The employee constraint computes that condition from
 * the permission level and whether the row is the user's own employee. The constraints for child,
 * history, month and year rows apply the employee rule to their employeeKey instead of defining
 * their own.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth_aliased;
import com.drasavo.crm.server.core.employee.month.BsiMonthlyWork;
import com.drasavo.crm.server.core.employee.month.MonthlyTimesheetBuilderParts;
import com.drasavo.crm.server.core.employee.report.BudgetBuilderParts;
import com.drasavo.crm.server.core.employee.year.BsiEmployeeYear;
import com.drasavo.crm.server.core.employee.year.BsiEmployeeYear_aliased;
import com.drasavo.crm.server.core.employee.year.YearlyTimesheetBuilderParts;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.CreateEmployeePermission;
import com.drasavo.crm.shared.core.employee.EmployeeDomainSupport;
import com.drasavo.crm.shared.core.employee.IEmployeeDomain;
import com.drasavo.crm.shared.core.employee.ReadEmployeePermission;
import com.drasavo.crm.shared.core.employee.ReadEmployeePrivateAddressPermission;
import com.drasavo.crm.shared.core.employee.ReadTimesheetPermission;
import com.drasavo.crm.shared.core.employee.ReadTimesheetReportPermission;
import com.drasavo.crm.shared.core.employee.UpdateEmployeePermission;
import com.drasavo.crm.shared.core.employee.UpdateEmployeePrivateAddressPermission;
import com.drasavo.crm.shared.core.employee.month.CreateMonthlyTimesheetForCustomersPermission;
import com.drasavo.crm.shared.core.employee.month.CreateMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.month.CreateTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.month.CreateTimesheetReportPermission;
import com.drasavo.crm.shared.core.employee.month.DeleteMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.month.DeleteTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.month.ReadMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.month.ReadTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.month.UpdateMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.month.UpdateTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.portfolio.planning.ReadAbsencePlanningPermission;
import com.drasavo.crm.shared.core.employee.portfolio.planning.ReadEmployeePlanningPermission;
import com.drasavo.crm.shared.core.employee.portfolio.planning.ReadPortfolioPlanningPermission;
import com.drasavo.crm.shared.core.employee.year.CreateYearlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.year.DeleteYearlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.year.ReadYearlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.year.UpdateYearlyTimesheetPermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class EmployeeServerDomain extends AbstractServerDomain implements IEmployeeServerDomain {

  /**
   * The default constructor supplies EmployeeDomainSupport; the protected one lets a subclass pass
   * another IEmployeeDomain, which getDomainSupport then returns.
   */
  public EmployeeServerDomain() {
    this(new EmployeeDomainSupport());
  }

  protected EmployeeServerDomain(IEmployeeDomain domainSupport) {
    super(domainSupport);
  }

  /**
   * The cast holds because both constructors can only hand an IEmployeeDomain to super.
   */
  @Override
  protected IEmployeeDomain getDomainSupport() {
    return (IEmployeeDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    // Each hook calls super first so the base domain's registrations exist before the
    // employee-specific ones are added.
    super.initializeQueryBuilder();
    // getDeclaredClasses registers every nested class of each holder, so a nested class added to
    // one of these holders is registered without touching this method.
    ServerDomainRegistry.registerBuilderParts(EmployeeBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(YearlyTimesheetBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(MonthlyTimesheetBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(BudgetBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // BsiEmployee is partitioned by its own partitionUid property, while the dependent entities
    // below take the partition from the joined employee (or item) through a many-to-one join.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmployee>(BsiEmployee.class).accessCheckDefault().partitionByProperty("partitionUid").rowLevelConstraint(new BsiEmployeeRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiChild>(BsiChild.class).accessCheckDefault().partitionByManyToOne("joinEmployee", "partitionUid").rowLevelConstraint(new BsiChildRowLevelConstraint()).build());
    // BsiMonthlyWork is registered with no partition and with no row-level constraint call in its
    // chain.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiMonthlyWork>(BsiMonthlyWork.class).accessCheckDefault().noPartition().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmployeeHistory>(BsiEmployeeHistory.class).accessCheckDefault().partitionByManyToOne("joinEmployee", "partitionUid").rowLevelConstraint(new BsiEmployeeHistoryRowLevelConstraint()).build());
    // BsiEmployeeList takes its partition via joinItem rather than joinEmployee and explicitly has
    // no row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmployeeList>(BsiEmployeeList.class).accessCheckDefault().partitionByManyToOne("joinItem", "partitionUid").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmployeeMonth>(BsiEmployeeMonth.class).accessCheckDefault().partitionByManyToOne("joinEmployee", "partitionUid").rowLevelConstraint(new BsiEmployeeMonthRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmployeeYear>(BsiEmployeeYear.class).accessCheckDefault().partitionByManyToOne("joinEmployee", "partitionUid").rowLevelConstraint(new BsiEmployeeYearRowLevelConstraint()).build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // Most checks use SELECT on employeeKey. The exceptions are CreateTimesheetReportPermission
    // (employeeMonthKey), ReadPortfolioPlanningPermission (portfolioKey),
    // CreateMonthlyTimesheetForCustomersPermission (businessKey), CreateEmployeePermission
    // (partitionUid), and UpdateEmployeePermission, the only one using UPDATE.
    easyRegisterRowLevelPermissionCheck(ReadMonthlyTimesheetPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(CreateTimesheetReportPermission.class, RowLevelAccessType.SELECT, "employeeMonthKey");
    easyRegisterRowLevelPermissionCheck(DeleteMonthlyTimesheetPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(UpdateYearlyTimesheetPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(ReadTimesheetPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(UpdateMonthlyTimesheetPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(ReadEmployeePrivateAddressPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(DeleteYearlyTimesheetPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(DeleteTimesheetAdminPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(UpdateEmployeePrivateAddressPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(ReadTimesheetAdminPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(CreateYearlyTimesheetPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(ReadYearlyTimesheetPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(ReadPortfolioPlanningPermission.class, RowLevelAccessType.SELECT, "portfolioKey");
    easyRegisterRowLevelPermissionCheck(ReadAbsencePlanningPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(UpdateTimesheetAdminPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(CreateMonthlyTimesheetForCustomersPermission.class, RowLevelAccessType.SELECT, "businessKey");
    easyRegisterRowLevelPermissionCheck(CreateTimesheetAdminPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(CreateMonthlyTimesheetPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(ReadTimesheetReportPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(ReadEmployeePlanningPermission.class, RowLevelAccessType.SELECT, "employeeKey");
    easyRegisterRowLevelPermissionCheck(ReadEmployeePermission.class, RowLevelAccessType.SELECT, "employeeKey");
    // A create permission is checked against partitionUid, since no employee key is available to
    // test against.
    easyRegisterRowLevelPermissionCheck(CreateEmployeePermission.class, RowLevelAccessType.SELECT, "partitionUid");
    easyRegisterRowLevelPermissionCheck(UpdateEmployeePermission.class, RowLevelAccessType.UPDATE, "employeeKey");
  }

  @Override
  protected void initializeAdapters() {
    DomainRegistry.registerAdapter(EmployeeAttributeServerDomainAdapter.class);
  }

  /**
   * Row-level rule for employee rows; the other constraints in this class delegate to it through
   * RowLevelUtility.constraintFor(BsiEmployee.class).
   */
  protected static class BsiEmployeeRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiEmployeeRowLevelConstraint() {
      // Arguments are the entity and its read, update and third permission; the month and year
      // constraints fill the third slot with a delete permission, while this one repeats
      // UpdateEmployeePermission there.
      super(BsiEmployee.class, ReadEmployeePermission.class, UpdateEmployeePermission.class, UpdateEmployeePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The alias lets the condition refer to the same table alias as the query it is added to.
      // Trace: level 100 yields 1, so 1 = 1 and the row passes. Level 10 yields 1 only if
      // ownUserCondition matches employee.key, so another user's employee row yields 0. Any other
      // level, such as 50, falls to otherwise(0) and the row is filtered out.
      BsiEmployee_aliased employee = new BsiEmployee_aliased(tableAlias);
      // permission level 100 grants all rows, level 10 only the user's own employee row
      return QL.eq(1L,
      QL.caseWhen(
      RowLevelUtility.helper().permissionLevelByPartitionUid(employee.partitionUid, permissionName)).
      when(100L, 1L)
      .when(10L, QL.caseWhen()
      .when(RowLevelUtility.helper().ownUserCondition(employee.key), 1L).otherwise(0L)).otherwise(0L));
    }
  }

  protected static class BsiEmployeeHistoryRowLevelConstraint extends AbstractRowLevelConstraint {

    /**
     * Uses the employee read and update permissions, so history rows are governed by the same
     * permissions as the employee record.
     */
    public BsiEmployeeHistoryRowLevelConstraint() {
      super(BsiEmployeeHistory.class, ReadEmployeePermission.class, UpdateEmployeePermission.class, UpdateEmployeePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // History rows have no rule of their own: the employee constraint is applied to the history
      // row's employeeKey, so a history row is visible under the same level and own-user test as
      // the employee it points to.
      BsiEmployeeHistory_aliased employeeHistory = new BsiEmployeeHistory_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiEmployee.class).createConstraintOnForeignKey(accessType, employeeHistory.employeeKey, partitionUidAttribute, permissionName);
    }
  }

  protected static class BsiEmployeeMonthRowLevelConstraint extends AbstractRowLevelConstraint {

    /**
     * Monthly timesheets are checked against their own read, update and delete permissions, but
     * the row filter still comes from the owning employee.
     */
    public BsiEmployeeMonthRowLevelConstraint() {
      super(BsiEmployeeMonth.class, ReadMonthlyTimesheetPermission.class, UpdateMonthlyTimesheetPermission.class, DeleteMonthlyTimesheetPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The aliased month table supplies employeeKey, and the employee constraint builds the
      // condition on that foreign key using the monthly timesheet permissionName passed in.
      BsiEmployeeMonth_aliased employeeMonth = new BsiEmployeeMonth_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiEmployee.class).createConstraintOnForeignKey(accessType, employeeMonth.employeeKey, partitionUidAttribute, permissionName);
    }
  }

  protected static class BsiEmployeeYearRowLevelConstraint extends AbstractRowLevelConstraint {

    /**
     * Same pattern as the monthly constraint, with the yearly timesheet read, update and delete
     * permissions.
     */
    public BsiEmployeeYearRowLevelConstraint() {
      super(BsiEmployeeYear.class, ReadYearlyTimesheetPermission.class, UpdateYearlyTimesheetPermission.class, DeleteYearlyTimesheetPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // Yearly rows are filtered through their employeeKey with the employee rule, so level 10
      // users see only the year rows of their own employee.
      BsiEmployeeYear_aliased employeeYear = new BsiEmployeeYear_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiEmployee.class).createConstraintOnForeignKey(accessType, employeeYear.employeeKey, partitionUidAttribute, permissionName);
    }
  }

  protected static class BsiChildRowLevelConstraint extends AbstractRowLevelConstraint {

    /**
     * Child rows reuse the employee read and update permissions, like the history constraint.
     */
    public BsiChildRowLevelConstraint() {
      super(BsiChild.class, ReadEmployeePermission.class, UpdateEmployeePermission.class, UpdateEmployeePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // Child rows follow the employee rule via child.employeeKey, matching the
      // partitionByManyToOne("joinEmployee", ...) registration used for BsiChild.
      BsiChild_aliased child = new BsiChild_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiEmployee.class).createConstraintOnForeignKey(accessType, child.employeeKey, partitionUidAttribute, permissionName);
    }
  }
}
