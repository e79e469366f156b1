/*
 * Registers the task domain on the server: query builder parts from TaskBuilderParts, JPA entities
 * for tasks and their child records, row-level permission checks for the four task permissions,
 * and three domain adapters. Of the entities, only BsiTask carries its own row-level constraint,
 * which is based on the task's partition and its responsible user.
 */
package com.drasavo.crm.server.core.task;

import static com.drasavo.crm.server.core.domain.RowLevelUtility.constraintFor;
import static com.drasavo.crm.server.core.domain.RowLevelUtility.helper;
import static com.drasavo.crm.server.core.domain.ServerDomainRegistry.registerBuilderParts;
import static com.drasavo.crm.server.core.domain.ServerDomainRegistry.registerJPAEntity;
import static com.drasavo.crm.shared.core.domain.DomainRegistry.registerAdapter;
import static org.eclipse.scout.ql.QL.and;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.task.CreateTaskPermission;
import com.drasavo.crm.shared.core.task.DeleteTaskPermission;
import com.drasavo.crm.shared.core.task.ITaskDomain;
import com.drasavo.crm.shared.core.task.ReadTaskPermission;
import com.drasavo.crm.shared.core.task.TaskDomainSupport;
import com.drasavo.crm.shared.core.task.UpdateTaskPermission;

import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class TaskServerDomain extends AbstractServerDomain implements ITaskServerDomain {

  /**
   * A task row passes only if it meets the user's partition condition and the BsiUser row-level
   * constraint, applied to responsibleUserKey, allows the requested access. Access to a task
   * therefore follows access to its responsible user.
   */
  protected static class BsiTaskRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiTaskRowLevelConstraint() {
      super(BsiTask.class, ReadTaskPermission.class, UpdateTaskPermission.class, DeleteTaskPermission.class);
    }

    @Override
    protected ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiTask_aliased task = new BsiTask_aliased(tableAlias);
      return and(
        helper().userPartitionCondition(task.partitionUid),
        constraintFor(BsiUser.class).createConstraintOnForeignKey(accessType, task.responsibleUserKey, task.partitionUid, permissionName));
    }
  }

  /**
   * TaskDomainSupport is the default; the protected constructor lets subclasses pass another
   * ITaskDomain.
   */
  public TaskServerDomain() {
    this(new TaskDomainSupport());
  }

  protected TaskServerDomain(ITaskDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected ITaskDomain getDomainSupport() {
    // The cast relies on the domain support handed up in the constructor, which is always typed as
    // ITaskDomain.
    return (ITaskDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Every nested class declared in TaskBuilderParts is registered, including the ITaskEntityPart
    // that the report queries use as their root.
    registerBuilderParts(TaskBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // The change, token and list entities take their partition from the parent reached through
    // joinItem and have no row-level constraint of their own.
    registerJPAEntity(new JPAEntityRegistrationBuilder<BsiTaskChange>(BsiTaskChange.class).accessCheckDefault().partitionByManyToOne("joinItem", "partitionUid").noRowLevelConstraint().build());
    registerJPAEntity(new JPAEntityRegistrationBuilder<BsiTaskToken>(BsiTaskToken.class).accessCheckDefault().partitionByManyToOne("joinItem", "partitionUid").noRowLevelConstraint().build());
    registerJPAEntity(new JPAEntityRegistrationBuilder<BsiTask>(BsiTask.class).accessCheckDefault().partitionByProperty("partitionUid").rowLevelConstraint(new BsiTaskRowLevelConstraint()).build());
    registerJPAEntity(new JPAEntityRegistrationBuilder<BsiTaskList>(BsiTaskList.class).accessCheckDefault().partitionByManyToOne("joinItem", "partitionUid").noRowLevelConstraint().build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    easyRegisterRowLevelPermissionCheck(DeleteTaskPermission.class, RowLevelAccessType.DELETE, "taskKey");
    easyRegisterRowLevelPermissionCheck(UpdateTaskPermission.class, RowLevelAccessType.UPDATE, "taskKey");
    // Create is checked as SELECT on a user key, which matches CreateTaskPermission being built
    // from the responsible user key. Delete, update and read are checked against the task key.
    easyRegisterRowLevelPermissionCheck(CreateTaskPermission.class, RowLevelAccessType.SELECT, "userKey");
    easyRegisterRowLevelPermissionCheck(ReadTaskPermission.class, RowLevelAccessType.SELECT, "taskKey");
  }

  @Override
  protected void initializeAdapters() {
    registerAdapter(TaskProcessFrameServerDomainAdapter.class);
    registerAdapter(TaskTimemachineServerDomainAdapter.class);
    registerAdapter(TaskAttributeServerDomainAdapter.class);
  }
}
