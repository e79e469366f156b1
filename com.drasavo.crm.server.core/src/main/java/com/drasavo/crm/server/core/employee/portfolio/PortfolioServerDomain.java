/*
 * Registers the four portfolio JPA entities with ServerDomainRegistry, gives each the default
 * access check and a partition source, and attaches row-level constraints to all of them except
 * BsiPortfolioWeek. It also ties portfolio permissions to row-level access types and key
 * attributes, and registers the query builder parts. The nested constraint classes produce QL
 * conditions that chain: portfolio rows depend on the owning employee's constraint, and portfolio
 * employee week rows depend on the portfolio constraint through their portfolio key.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.BsiEmployee;
import com.drasavo.crm.shared.core.employee.portfolio.CreatePortfolioPermission;
import com.drasavo.crm.shared.core.employee.portfolio.IPortfolioDomain;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioDomainSupport;
import com.drasavo.crm.shared.core.employee.portfolio.ReadPortfolioPermission;
import com.drasavo.crm.shared.core.employee.portfolio.UpdatePortfolioPermission;
import com.drasavo.crm.shared.core.employee.portfolio.planning.ReadEmployeePlanningPermission;
import com.drasavo.crm.shared.core.employee.portfolio.planning.UpdatePortfolioNeedsPermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class PortfolioServerDomain extends AbstractServerDomain implements IPortfolioServerDomain {

  public PortfolioServerDomain() {
    // Uses the module's default PortfolioDomainSupport as the domain support object.
    this(new PortfolioDomainSupport());
  }

  /**
   * This constructor may be called by subclasses of this domain that explicitly want to specify a domain support
   * object which is not the default support object provided by the module.
   */
  protected PortfolioServerDomain(IPortfolioDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IPortfolioDomain getDomainSupport() {
    // The cast relies on the superclass returning the object given to its constructor, which both
    // constructors supply as an IPortfolioDomain.
    return (IPortfolioDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // Week rows have no partition column of their own, so their partition comes from the
    // partitionUid of the portfolio reached through joinPortfolio; with no row-level constraint,
    // only the default access check and the partition apply.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPortfolioWeek>(BsiPortfolioWeek.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinPortfolio", "partitionUid")
        .noRowLevelConstraint()
        .build());

    // Same partition path as the week entity, but each row is also filtered through its
    // portfolio's row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPortfolioEmployeeWeek>(BsiPortfolioEmployeeWeek.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinPortfolio", "partitionUid")
        .rowLevelConstraint(new BsiPortfolioEmployeeWeekRowLevelConstraint())
        .build());

    // The portfolio carries partitionUid itself, which is the column the ManyToOne partition
    // registrations above and below reach through joinPortfolio.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPortfolio>(BsiPortfolio.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .rowLevelConstraint(new BsiPortfolioRowLevelConstraint())
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPortfolioBusiness>(BsiPortfolioBusiness.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinPortfolio", "partitionUid")
        .rowLevelConstraint(new BsiPortfolioBusinessRowLevelConstraint())
        .build());

  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();

    // Each call links a permission class to one row-level access type and names the attribute that
    // holds the key checked against that permission.
    easyRegisterRowLevelPermissionCheck(ReadPortfolioPermission.class, RowLevelAccessType.SELECT, "portfolioKey");
    easyRegisterRowLevelPermissionCheck(CreatePortfolioPermission.class, RowLevelAccessType.SELECT, "personKey");
    easyRegisterRowLevelPermissionCheck(UpdatePortfolioPermission.class, RowLevelAccessType.UPDATE, "portfolioKey");

  }

  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();

  }

  @Override
  protected void initializeQueryBuilder() {

    // getDeclaredClasses returns every member class declared directly in PortfolioBuilderParts,
    // whatever its visibility, but none inherited from a superclass.
    ServerDomainRegistry.registerBuilderParts(PortfolioBuilderParts.class.getDeclaredClasses());

  }

  protected static class BsiPortfolioRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiPortfolioRowLevelConstraint() {
      // Read access is governed by ReadPortfolioPermission, and both remaining permission slots by
      // UpdatePortfolioPermission.
      super(BsiPortfolio.class,
          ReadPortfolioPermission.class,
          UpdatePortfolioPermission.class,
          UpdatePortfolioPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiPortfolio_aliased portfolio = new BsiPortfolio_aliased(tableAlias);

      // A portfolio row passes only if it lies in the user's partition and the user also passes
      // the BsiEmployee constraint for the portfolio's employeeKey, with the same access type and
      // permission name. A portfolio is therefore reachable only where its employee is.
      return QL.and(RowLevelUtility.helper().userPartitionCondition(portfolio.partitionUid),
          RowLevelUtility.constraintFor(BsiEmployee.class).createConstraintOnForeignKey(accessType, portfolio.employeeKey, portfolio.partitionUid, permissionName));
    }
  }

  /**
   * If the user has permission to read or update an employee he/she will be allowed to read or update this employee’s
   * portfolio weeks.
   */
  protected static class BsiPortfolioEmployeeWeekRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiPortfolioEmployeeWeekRowLevelConstraint() {
      super(
          BsiPortfolioEmployeeWeek.class,
          ReadEmployeePlanningPermission.class,
          UpdatePortfolioNeedsPermission.class,
          UpdatePortfolioNeedsPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased(tableAlias);
      // Delegates to the BsiPortfolio constraint through the week's portfolioKey, which in turn
      // requires access to the portfolio's employee. The partition attribute passed in is handed
      // on unchanged instead of an aliased column.
      return RowLevelUtility.constraintFor(BsiPortfolio.class).createConstraintOnForeignKey(accessType, portfolioEmployeeWeek.portfolioKey, partitionUidAttribute, permissionName);

    }
  }

  protected static class BsiPortfolioBusinessRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiPortfolioBusinessRowLevelConstraint() {
      // Uses the same read and update permissions as the portfolio constraint itself.
      super(BsiPortfolioBusiness.class,
          ReadPortfolioPermission.class,
          UpdatePortfolioPermission.class,
          UpdatePortfolioPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiPortfolioEmployeeWeek_aliased portfolioEmployeeWeek = new BsiPortfolioEmployeeWeek_aliased(tableAlias);
      return RowLevelUtility.constraintFor(BsiPortfolio.class).createConstraintOnForeignKey(accessType, portfolioEmployeeWeek.portfolioKey, partitionUidAttribute, permissionName);
    }
  }

}
