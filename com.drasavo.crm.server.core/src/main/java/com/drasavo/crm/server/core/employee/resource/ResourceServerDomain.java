/*
 * Registers the resource domain on the server. It registers the query builder parts, the
 * BsiResource JPA entity partitioned through its employee join, and row-level checks that map each
 * resource permission to an access type and a key attribute. Row-level access to resources is
 * derived from the owning employee through the nested constraint class.
 */
package com.drasavo.crm.server.core.employee.resource;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.BsiEmployee;
import com.drasavo.crm.shared.core.employee.resource.CreateResourcePermission;
import com.drasavo.crm.shared.core.employee.resource.DeleteResourcePermission;
import com.drasavo.crm.shared.core.employee.resource.IResourceDomain;
import com.drasavo.crm.shared.core.employee.resource.ReadResourcePermission;
import com.drasavo.crm.shared.core.employee.resource.ResourceDomainSupport;
import com.drasavo.crm.shared.core.employee.resource.UpdateResourcePermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class ResourceServerDomain extends AbstractServerDomain implements IResourceServerDomain {
  public ResourceServerDomain() {
    // The default constructor uses ResourceDomainSupport, and the protected constructor accepts
    // another IResourceDomain.
    this(new ResourceDomainSupport());
  }

  protected ResourceServerDomain(IResourceDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IResourceDomain getDomainSupport() {
    // The cast holds because the only constructor that takes a support object requires an
    // IResourceDomain.
    return (IResourceDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Every nested class declared in ResourceBuilderParts is registered as a builder part.
    ServerDomainRegistry.registerBuilderParts(ResourceBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // The partition uid is reached through the joinEmployee many-to-one, so a resource is
    // partitioned by its employee's partition uid. The nested constraint below is attached as its
    // row-level constraint.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<>(BsiResource.class)
            .accessCheckDefault()
            .partitionByManyToOne("joinEmployee", "partitionUid")
            .rowLevelConstraint(new BsiResourceRowLevelConstraint())
            .build());

  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // Create permission is checked as a SELECT on employeeKey because a new resource has no key
    // yet. The other three permissions are keyed by resourceKey.
    easyRegisterRowLevelPermissionCheck(CreateResourcePermission.class, RowLevelAccessType.SELECT, "employeeKey");

    easyRegisterRowLevelPermissionCheck(UpdateResourcePermission.class, RowLevelAccessType.UPDATE, "resourceKey");

    easyRegisterRowLevelPermissionCheck(DeleteResourcePermission.class, RowLevelAccessType.DELETE, "resourceKey");

    easyRegisterRowLevelPermissionCheck(ReadResourcePermission.class, RowLevelAccessType.SELECT, "resourceKey");

  }

  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();
  }

  /**
   * Covers the read, update and delete permissions. Create permission is not among them.
   */
  protected static class BsiResourceRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiResourceRowLevelConstraint() {
      super(BsiResource.class, ReadResourcePermission.class, UpdateResourcePermission.class, DeleteResourcePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The aliased view binds the resource attributes to the table alias used in the current
      // query, so the condition refers to the right join.
      BsiResource_aliased resource = new BsiResource_aliased(tableAlias);
      // The condition is built on the resource's employeeKey using the row-level constraint for
      // BsiEmployee. Resource access therefore follows the employee rules for the same access type
      // and permission name.
      return RowLevelUtility
          .constraintFor(BsiEmployee.class)
          .createConstraintOnForeignKey(accessType, resource.employeeKey, partitionUidAttribute, permissionName);
    }
  }

}
