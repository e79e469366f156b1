/*
 * Registers the relation domain's server-side parts with the shared registries. These are three
 * persistence entities with their partitioning and row-level rules, row-level checks for the four
 * relation permissions, an attribute adapter, a code export handler and query builder parts. The
 * entity, permission-check and query-builder initializers call their superclass version first, so
 * inherited registrations stay in place. The nested constraint class supplies the row-level query
 * condition for BsiRelation and is attached to it in initializeJPAEntities.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.IRowLevelPermissionEvaluator;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.relation.CreateRelationPermission;
import com.drasavo.crm.shared.core.person.relation.DeleteRelationPermission;
import com.drasavo.crm.shared.core.person.relation.IRelationDomain;
import com.drasavo.crm.shared.core.person.relation.ReadRelationPermission;
import com.drasavo.crm.shared.core.person.relation.RelationDomainSupport;
import com.drasavo.crm.shared.core.person.relation.UpdateRelationPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class RelationServerDomain extends AbstractServerDomain implements IRelationServerDomain {

  /**
   * The public constructor uses the default relation domain support; subclasses can pass another
   * IRelationDomain through the protected one.
   */
  public RelationServerDomain() {
    this(new RelationDomainSupport());
  }

  protected RelationServerDomain(IRelationDomain domainSupport) {
    super(domainSupport);
  }

  /**
   * The cast holds because the only constructor that sets the support accepts an IRelationDomain.
   */
  @Override
  protected IRelationDomain getDomainSupport() {
    return (IRelationDomain) super.getDomainSupport();
  }

  /**
   * BsiRelation is partitioned by its own partitionUid and filtered by the row-level constraint
   * below. BsiRelationList is partitioned through the partitionUid of its joinItem, without
   * row-level filtering. BsiUcRelation is partitioned by its uid key and, unlike the other two,
   * registers no default access check.
   */
  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // Relation
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiRelation>(BsiRelation.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .rowLevelConstraint(new BsiRelationRowLevelConstraint())
        .build());

    // Relation list
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiRelationList>(BsiRelationList.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinItem", "partitionUid")
        .noRowLevelConstraint()
        .build());

    // Relation usecase
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcRelation>(BsiUcRelation.class)
        .partitionByUidProperty("key")
        .noRowLevelConstraint()
        .build());

  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();

    // Create, read and delete go through the generic helper with the named permission property and
    // access type. Update needs its own evaluator because it may carry either one relation key or
    // several person keys.
    easyRegisterRowLevelPermissionCheck(CreateRelationPermission.class, RowLevelAccessType.SELECT, "personKeys");
    easyRegisterRowLevelPermissionCheck(ReadRelationPermission.class, RowLevelAccessType.SELECT, "relationKey");
    easyRegisterRowLevelPermissionCheck(DeleteRelationPermission.class, RowLevelAccessType.DELETE, "relationKeys");

    ServerDomainRegistry.registerRowLevelPermissionCheck(UpdateRelationPermission.class, new IRowLevelPermissionEvaluator<UpdateRelationPermission>() {
      @Override
      public Boolean evaluate(UpdateRelationPermission p) throws ProcessingException {
        // A level of 0 for the current partition denies the permission before any key is looked
        // at.
        int level = CoreAccess.getLevel(p.getClass(), PartitionUid.get()).getValue();
        if (level == 0) {
          return false;
        }
        else {
          // A single relation key takes precedence, and its UPDATE access result is returned as
          // is, including null.
          if (p.getRelationKey() != null) {
            return ServerDomainRegistry.checkDomainKeyAccess(RowLevelAccessType.UPDATE, p.getRelationKey());
          }
          else if (p.getPersonKeys() != null) {
            // Only an explicit FALSE for some person key denies; a null result counts as no
            // objection. For example, keys A and B returning TRUE and null give true, while TRUE
            // and FALSE give false. An empty array also gives true.
            for (PersonKey item : p.getPersonKeys()) {
              if (Boolean.FALSE.equals(ServerDomainRegistry.checkDomainKeyAccess(RowLevelAccessType.UPDATE, item))) {
                return false;
              }
            }
            return true;
          }
          else {
            // With neither a relation key nor person keys there is nothing to check, and null is
            // returned instead of true or false.
            return null;
          }
        }
      }
    });
  }

  @Override
  protected void initializeAdapters() {
    DomainRegistry.registerAdapter(RelationAttributeServerDomainAdapter.class);

    ServerDomainRegistry.registerCodeExportHandler(71086L, RelationCodeExportHandler.class);
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Every class declared inside RelationBuilderParts is registered as a builder part.
    ServerDomainRegistry.registerBuilderParts(RelationBuilderParts.class.getDeclaredClasses());
  }

  /**
   * Row-level constraint for BsiRelation, covering the read, update and delete relation
   * permissions.
   */
  protected static class BsiRelationRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiRelationRowLevelConstraint() {

      super(BsiRelation.class,
          ReadRelationPermission.class,
          UpdateRelationPermission.class,
          DeleteRelationPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiRelation_aliased relation = new BsiRelation_aliased(tableAlias);

      // The condition tests the permission name against the row's partitionUid only. The access
      // type, key attribute and partition attribute arguments are not used.
      return RowLevelUtility.helper().hasPermission(relation.partitionUid, permissionName);
    }
  }
}
