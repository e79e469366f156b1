/*
 * Registers the server-side parts of the project activity domain: query builder parts, three JPA
 * entities with their partitioning and row-level constraints, row-level permission checks, an
 * adapter and a code transfer handler. Each initialize method except initializeAdapters first
 * calls its super version, then registers with ServerDomainRegistry or DomainRegistry. Row-level
 * access on BsiProjectActivity is derived from the constraint on BsiBusiness through the
 * activity's business key.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.activity.CreateImportActivityGroupPermission;
import com.drasavo.crm.shared.core.employee.activity.CreateProjectActivityPermission;
import com.drasavo.crm.shared.core.employee.activity.DeleteProjectActivityPermission;
import com.drasavo.crm.shared.core.employee.activity.IProjectActivityDomain;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityCodeType;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityDomainSupport;
import com.drasavo.crm.shared.core.employee.activity.ReadProjectActivityPermission;
import com.drasavo.crm.shared.core.employee.activity.UpdateMergeProjectActivityPermission;
import com.drasavo.crm.shared.core.employee.activity.UpdateMoveProjectActivityPermission;
import com.drasavo.crm.shared.core.employee.activity.UpdateProjectActivityPermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class ProjectActivityServerDomain extends AbstractServerDomain implements IProjectActivityServerDomain {

  public ProjectActivityServerDomain() {
    // The default constructor supplies ProjectActivityDomainSupport; subclasses can pass another
    // IProjectActivityDomain through the protected constructor.
    this(new ProjectActivityDomainSupport());
  }

  protected ProjectActivityServerDomain(IProjectActivityDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IProjectActivityDomain getDomainSupport() {
    // The cast holds because both constructors accept only an IProjectActivityDomain for the super
    // constructor.
    return (IProjectActivityDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Every nested class declared in ProjectActivityBuilderParts is registered as a builder part.
    ServerDomainRegistry.registerBuilderParts(ProjectActivityBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // Activities have no partition of their own; their partition is taken from partitionUid of the
    // business reached through joinBusiness.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiProjectActivity>(BsiProjectActivity.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid")
        .rowLevelConstraint(new BsiProjectActivityRowLevelConstraint())
        .build());

    // List rows reach their partition through two joins, first joinItem and then joinBusiness, and
    // get default access checks but no row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiProjectActivityList>(BsiProjectActivityList.class)
        .accessCheckDefault()
        .partitionByManyToOneAndManyToOne("joinItem", "joinBusiness", "partitionUid")
        .noRowLevelConstraint()
        .build());

    // Partitioned by its own key uid property, with neither the default access check nor a
    // row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcProjectActivity>(BsiUcProjectActivity.class)
        .partitionByUidProperty("key")
        .noRowLevelConstraint()
        .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();

    // Each entry binds a permission class to an access type and to the property that holds the key
    // being checked.
    easyRegisterRowLevelPermissionCheck(UpdateProjectActivityPermission.class, RowLevelAccessType.UPDATE, "projectActivityKey");
    easyRegisterRowLevelPermissionCheck(UpdateMergeProjectActivityPermission.class, RowLevelAccessType.UPDATE, "projectActivityKey");
    // Both create-style permissions are checked as SELECT access on businessKey, matching the
    // create permission that the process service builds from the business key.
    easyRegisterRowLevelPermissionCheck(CreateImportActivityGroupPermission.class, RowLevelAccessType.SELECT, "businessKey");
    easyRegisterRowLevelPermissionCheck(ReadProjectActivityPermission.class, RowLevelAccessType.SELECT, "projectActivityKey");
    easyRegisterRowLevelPermissionCheck(DeleteProjectActivityPermission.class, RowLevelAccessType.DELETE, "projectActivityKey");
    easyRegisterRowLevelPermissionCheck(UpdateMoveProjectActivityPermission.class, RowLevelAccessType.UPDATE, "projectActivityKey");
    easyRegisterRowLevelPermissionCheck(CreateProjectActivityPermission.class, RowLevelAccessType.SELECT, "businessKey");
  }

  @Override
  protected void initializeAdapters() {
    DomainRegistry.registerAdapter(ActivityAttributeServerDomainAdapter.class);
    ServerDomainRegistry.registerCodeTransferHandler(ProjectActivityCodeType.class, ProjectActivityCodeTransferHandler.class);
  }

  /**
   * Row level access on project activities is derived from the access on their business.
   */
  protected static class BsiProjectActivityRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiProjectActivityRowLevelConstraint() {
      // The constraint covers the read, update and delete permissions of project activities.
      super(BsiProjectActivity.class, ReadProjectActivityPermission.class, UpdateProjectActivityPermission.class, DeleteProjectActivityPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // Binding the entity view to the query's table alias makes businessKey refer to the activity
      // table used in the surrounding query.
      BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased(tableAlias);
      // Builds the business constraint on the activity's businessKey foreign key, with the same
      // access type, partition attribute and permission name, so an activity is reachable only
      // where its business is.
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(accessType, projectActivity.businessKey, partitionUidAttribute, permissionName);
    }

  }
}
