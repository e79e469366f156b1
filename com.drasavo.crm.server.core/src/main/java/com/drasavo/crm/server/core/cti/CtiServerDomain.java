/*
 * Registers the CTI call entity with the domain registry and attaches a row-level constraint that
 * decides which call rows a user may read or update. The constraint becomes a query condition: a
 * call row qualifies when some address of an employee the user may access holds the call's CTI
 * line as its channel value.
 */
package com.drasavo.crm.server.core.cti;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.BsiEmployee;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.shared.core.cti.CtiDomainSupport;
import com.drasavo.crm.shared.core.cti.ICtiDomain;
import com.drasavo.crm.shared.core.cti.ReadCtiCallPermission;
import com.drasavo.crm.shared.core.cti.UpdateCtiCallPermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class CtiServerDomain extends AbstractServerDomain implements ICtiServerDomain {

  public CtiServerDomain() {
    // The default constructor uses CtiDomainSupport; subclasses can pass another ICtiDomain
    // through the protected constructor.
    this(new CtiDomainSupport());
  }

  protected CtiServerDomain(ICtiDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected ICtiDomain getDomainSupport() {
    return (ICtiDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // Runs after the superclass has registered its entities, and uses the default access check, no
    // partition and the CTI call constraint.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<>(BsiCtiCall.class)
            .accessCheckDefault()
            .noPartition()
            .rowLevelConstraint(new BsiCtiCallRowLevelConstraint())
            .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
  }

  protected static class BsiCtiCallRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiCtiCallRowLevelConstraint() {
      // ReadCtiCallPermission is passed first, and UpdateCtiCallPermission fills both later
      // permission arguments of the base constraint.
      super(BsiCtiCall.class, ReadCtiCallPermission.class, UpdateCtiCallPermission.class, UpdateCtiCallPermission.class);
    }

    @Override
    protected QL.ICondition createWrappedImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // Passing null as the alias leaves the call's ctiLine unqualified in the condition.
      return createImpl(accessType, null, keyAttribute, partitionUidAttribute, permissionName);
    }

    /**
     * A call is accessible if an accessible employee has an address whose channel value matches the call's CTI line.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The fixed aliases emp__ and adr__ keep the subquery's tables apart from the outer call
      // alias. The join also pins the address item type, and the where clause pins the channel
      // code. It then nests the employee's own row-level constraint for the same access type and
      // permission.
      BsiCtiCall_aliased ctiCall = new BsiCtiCall_aliased(tableAlias);
      BsiEmployee_aliased employee = new BsiEmployee_aliased("emp__");
      BsiAddress_aliased address = new BsiAddress_aliased("adr__");
      return QL.existsInTable(address.TABLE)
          .join(employee.TABLE, QL.eq(employee.key, address.itemKey_key0), QL.eq(address.itemKey_typeId, 318596L))
          .where(QL.eq(address.channelUid, 114031L),
              QL.eq(address.channelValue, ctiCall.ctiLine),
              RowLevelUtility.constraintFor(BsiEmployee.class).createConstraintOnPrimaryKey(accessType, employee.ALIAS, employee.partitionUid, permissionName)
          );
    }
  }
}
