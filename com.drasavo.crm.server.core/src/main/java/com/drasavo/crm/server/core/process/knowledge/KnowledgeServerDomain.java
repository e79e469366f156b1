/*
 * Registers the knowledge domain's server-side parts: four JPA entities with their partitioning
 * and row-level access rules, the query builder parts, a configuration transfer adapter, a job and
 * a report variable extension. Each part is added through an initialize override. Every override
 * except initializeJobs first calls the superclass version and then adds its own registrations.
 * The parent BsiKnowledge entity holds the partition and the permission check. Its child entities
 * either reach both through their joinKnowledge or knowledgeKey link, or, for languages, take only
 * the partition.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.knowledge.DeleteKnowledgePermission;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeDomain;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeDomainSupport;
import com.drasavo.crm.shared.core.process.knowledge.ReadKnowledgePermission;
import com.drasavo.crm.shared.core.process.knowledge.UpdateKnowledgePermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class KnowledgeServerDomain extends AbstractServerDomain implements IKnowledgeServerDomain {

  public KnowledgeServerDomain() {
    // The public constructor always uses KnowledgeDomainSupport, while subclasses can pass a
    // different IKnowledgeDomain through the protected constructor.
    this(new KnowledgeDomainSupport());
  }

  protected KnowledgeServerDomain(IKnowledgeDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IKnowledgeDomain getDomainSupport() {
    // The cast relies on the support handed to the superclass being an IKnowledgeDomain, which
    // both constructors ensure through their parameter types.
    return (IKnowledgeDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // The parent entity carries its own partitionUid property, and its reads, updates and deletes
    // are filtered by BsiKnowledgeRowLevelConstraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiKnowledge.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .rowLevelConstraint(new BsiKnowledgeRowLevelConstraint())
        .build()
    );

    // Child rows have no partition column of their own, so the partition is taken from the
    // parent's partitionUid through the joinKnowledge many-to-one.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiKnowledgePerson.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinKnowledge", "partitionUid")
        .rowLevelConstraint(new BsiKnowledgePersonRowLevelConstraint())
        .build()
    );

    // Language rows are partitioned through the parent like the other children but get no
    // row-level constraint, only the default access check.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiKnowledgeLanguage.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinKnowledge", "partitionUid")
        .noRowLevelConstraint()
        .build()
    );

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiKnowledgeProcess.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinKnowledge", "partitionUid")
        .rowLevelConstraint(new BsiKnowledgeProcessRowLevelConstraint())
        .build()
    );
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Every nested class declared in KnowledgeBuilderParts is registered; getDeclaredClasses
    // returns member classes of any visibility but not inherited ones.
    ServerDomainRegistry.registerBuilderParts(KnowledgeBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
  }

  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();
    DomainRegistry.registerAdapter(KnowledgeTransferServerDomainAdapter.class);
  }

  @Override
  protected void initializeJobs() {
    ServerDomainRegistry.registerJob(new KnowledgeJob());
  }

  @Override
  protected void initializeReportVariableExtensions() {
    super.initializeReportVariableExtensions();
    ServerDomainRegistry.registerReportVariableExtension(KnowledgeVariableExtension.class);
  }

  /**
   * Links BsiKnowledge to the read, update and delete knowledge permissions, in that order.
   */
  protected static class BsiKnowledgeRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiKnowledgeRowLevelConstraint() {
      super(BsiKnowledge.class,
          ReadKnowledgePermission.class,
          UpdateKnowledgePermission.class,
          DeleteKnowledgePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiKnowledge_aliased knowledge = new BsiKnowledge_aliased(tableAlias);
      // The condition only requires that the current user holds permissionName in the row's
      // partition; the access type and key attribute do not affect it.
      return RowLevelUtility.helper().hasPermission(knowledge.partitionUid, permissionName);
    }
  }

  protected static class BsiKnowledgePersonRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiKnowledgePersonRowLevelConstraint() {
      super(BsiKnowledgePerson.class,
          ReadKnowledgePermission.class,
          UpdateKnowledgePermission.class,
          DeleteKnowledgePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiKnowledgePerson_aliased knowledgePerson = new BsiKnowledgePerson_aliased(tableAlias);
      // Delegates to the BsiKnowledge constraint on the knowledgeKey foreign key, so a person row
      // passes only when its parent knowledge row would pass for the same access type and
      // permission.
      return RowLevelUtility.constraintFor(BsiKnowledge.class).createConstraintOnForeignKey(accessType, knowledgePerson.knowledgeKey, partitionUidAttribute, permissionName);
    }
  }

  protected static class BsiKnowledgeProcessRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiKnowledgeProcessRowLevelConstraint() {
      super(BsiKnowledgeProcess.class,
          ReadKnowledgePermission.class,
          UpdateKnowledgePermission.class,
          DeleteKnowledgePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiKnowledgeProcess_aliased knowledgeProcess = new BsiKnowledgeProcess_aliased(tableAlias);
      // The same foreign-key delegation as for person rows, applied here to process rows.
      return RowLevelUtility.constraintFor(BsiKnowledge.class).createConstraintOnForeignKey(accessType, knowledgeProcess.knowledgeKey, partitionUidAttribute, permissionName);
    }
  }
}
