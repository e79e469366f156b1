/*
 * Registers the communication and distributor parts of the server domain: query builder parts, JPA
 * entities with their partitioning and row-level constraints, single-permission row-level checks
 * and three domain adapters. Each initialize method that registers entities, builder parts or
 * checks first runs the superclass version and then adds its own entries to ServerDomainRegistry.
 * The nested constraint classes build QL conditions. Communications are checked against their
 * responsible user and distributors against their user. Person and reaction rows reuse the
 * constraint of their parent communication or distributor through its foreign key, so access to a
 * child row follows access to its parent.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.communication.CommunicationDomainSupport;
import com.drasavo.crm.shared.core.communication.CreateCommunicationPermission;
import com.drasavo.crm.shared.core.communication.CreateDistributorPermission;
import com.drasavo.crm.shared.core.communication.DeleteCommunicationPermission;
import com.drasavo.crm.shared.core.communication.DeleteDistributorPermission;
import com.drasavo.crm.shared.core.communication.ICommunicationDomain;
import com.drasavo.crm.shared.core.communication.ReadCommunicationPermission;
import com.drasavo.crm.shared.core.communication.ReadDistributorPermission;
import com.drasavo.crm.shared.core.communication.UpdateCommunicationPermission;
import com.drasavo.crm.shared.core.communication.UpdateDistributorPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

/**
 * Narrows the shared domain support to ICommunicationDomain and forwards the email subject helper
 * to it, adding no logic of its own.
 */
public class CommunicationServerDomain extends AbstractServerDomain implements ICommunicationServerDomain {

  /**
   * The default constructor plugs in CommunicationDomainSupport; the protected constructor below
   * lets a subclass pass a different ICommunicationDomain implementation.
   */
  public CommunicationServerDomain() {
    this(new CommunicationDomainSupport());
  }

  protected CommunicationServerDomain(ICommunicationDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected ICommunicationDomain getDomainSupport() {
    // The cast holds because both constructors hand the superclass only an ICommunicationDomain.
    return (ICommunicationDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // getDeclaredClasses returns every member class of CommunicationBuilderParts, non-public ones
    // included, so a nested class added there is registered without touching this method.
    ServerDomainRegistry.registerBuilderParts(CommunicationBuilderParts.class.getDeclaredClasses());
  }

  @Override
  public String createCommunicationSubjectForEmail(String subject, String from, String to) {
    return getDomainSupport().createCommunicationSubjectForEmail(subject, from, to);
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // Communications carry their own partitionUid property and are the only entity here whose
    // partition is read directly from itself and guarded by a row-level constraint.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiCommunication>(BsiCommunication.class)
            .accessCheckDefault()
            .partitionByProperty("partitionUid")
            .rowLevelConstraint(new BsiCommunicationRowLevelConstraint())
            .build());

    // Change rows, and likewise list and token rows, take their partition from the joined item via
    // joinItem and have no row-level constraint, so only the partition limits access to them.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiCommunicationChange>(BsiCommunicationChange.class)
            .accessCheckDefault()
            .partitionByManyToOne("joinItem", "partitionUid")
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiCommunicationList>(BsiCommunicationList.class)
            .accessCheckDefault()
            .partitionByManyToOne("joinItem", "partitionUid")
            .noRowLevelConstraint()
            .build());

    // Person and reaction rows are partitioned through joinCommunication, and their constraints
    // defer to the communication's own constraint.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiCommunicationPerson>(BsiCommunicationPerson.class)
            .accessCheckDefault()
            .partitionByManyToOne("joinCommunication", "partitionUid")
            .rowLevelConstraint(new BsiCommunicationPersonRowLevelConstraint())
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiCommunicationReaction>(BsiCommunicationReaction.class)
            .accessCheckDefault()
            .partitionByManyToOne("joinCommunication", "partitionUid")
            .rowLevelConstraint(new BsiCommunicationReactionRowLevelConstraint())
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiCommunicationReactionList>(BsiCommunicationReactionList.class)
            .accessCheckDefault()
            .partitionByManyToOne("joinCommunication", "partitionUid")
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiCommunicationToken>(BsiCommunicationToken.class)
            .accessCheckDefault()
            .partitionByManyToOne("joinItem", "partitionUid")
            .noRowLevelConstraint()
            .build());

    // Distributors are partitioned by the owning user's person key instead of a partition uid.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiDistributor>(BsiDistributor.class)
            .accessCheckDefault()
            .partitionByPersonKey("userKey")
            .rowLevelConstraint(new BsiDistributorRowLevelConstraint())
            .build());

    // Distributor members combine the partition of the joined distributor with the person key in
    // userKey.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiDistributorPerson>(BsiDistributorPerson.class)
            .accessCheckDefault()
            .partitionByManyToOneAndPersonKey("joinDistributor", "userKey")
            .rowLevelConstraint(new BsiDistributorPersonRowLevelConstraint())
            .build());

    // This is the only registration without accessCheckDefault; it is partitioned by its own key
    // as a uid.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiUcReaction>(BsiUcReaction.class)
            .partitionByUidProperty("key")
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiCommunicationStatus>(BsiCommunicationStatus.class)
            .accessCheckDefault()
            .partitionByManyToOne("joinCommunication", "partitionUid")
            .noRowLevelConstraint()
            .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();

    //single-permission authorization checks:
    easyRegisterRowLevelPermissionCheck(CreateCommunicationPermission.class, RowLevelAccessType.SELECT, "userKey");
    // Each call pairs a permission class with the access type it governs and the property holding
    // the key it is checked against. The two Create permissions are registered for SELECT on
    // userKey; the read, update and delete permissions use the communication or distributor key.
    easyRegisterRowLevelPermissionCheck(DeleteDistributorPermission.class, RowLevelAccessType.DELETE, "distributorKey");
    easyRegisterRowLevelPermissionCheck(ReadDistributorPermission.class, RowLevelAccessType.SELECT, "distributorKey");
    easyRegisterRowLevelPermissionCheck(ReadCommunicationPermission.class, RowLevelAccessType.SELECT, "communicationKey");
    easyRegisterRowLevelPermissionCheck(DeleteCommunicationPermission.class, RowLevelAccessType.DELETE, "communicationKey");
    easyRegisterRowLevelPermissionCheck(UpdateCommunicationPermission.class, RowLevelAccessType.UPDATE, "communicationKey");
    easyRegisterRowLevelPermissionCheck(CreateDistributorPermission.class, RowLevelAccessType.SELECT, "userKey");
    easyRegisterRowLevelPermissionCheck(UpdateDistributorPermission.class, RowLevelAccessType.UPDATE, "distributorKey");

  }

  @Override
  protected void initializeAdapters() {
    // Registers the process frame, time machine and attribute adapters for this domain; the time
    // machine one keeps the change history of a communication.
    DomainRegistry.registerAdapter(CommunicationProcessFrameServerDomainAdapter.class);
    DomainRegistry.registerAdapter(CommunicationTimemachineServerDomainAdapter.class);
    DomainRegistry.registerAdapter(CommunicationAttributeServerDomainAdapter.class);
  }

  //checks:
  protected static class BsiCommunicationRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCommunicationRowLevelConstraint() {
      // Binds the constraint to BsiCommunication and to its read, update and delete permission
      // classes.
      super(BsiCommunication.class, ReadCommunicationPermission.class, UpdateCommunicationPermission.class, DeleteCommunicationPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // Columns are built on tableAlias, so the condition refers to the same alias as the query it
      // is added to.
      BsiCommunication_aliased communication = new BsiCommunication_aliased(tableAlias);
      // Both parts must hold. The row's partition must pass the user partition check, and the
      // responsible user must pass the BsiUser constraint for the requested access type and
      // permission. The partition here comes from the communication's own column rather than from
      // partitionUidAttribute.
      return QL.and(
          // user partition check
          RowLevelUtility.helper().userPartitionCondition(communication.partitionUid),
          // single functional permission
          RowLevelUtility.constraintFor(BsiUser.class).createConstraintOnForeignKey(accessType, communication.responsibleUserKey, communication.partitionUid, permissionName));
    }
  }

  protected static class BsiDistributorRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiDistributorRowLevelConstraint() {
      super(BsiDistributor.class, ReadDistributorPermission.class, UpdateDistributorPermission.class, DeleteDistributorPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiDistributor_aliased distributor = new BsiDistributor_aliased(tableAlias);
      // single functional permission
      return RowLevelUtility.constraintFor(BsiUser.class).createConstraintOnForeignKey(accessType, distributor.userKey, partitionUidAttribute, permissionName);
    }
  }

  protected static class BsiCommunicationPersonRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCommunicationPersonRowLevelConstraint() {
      super(BsiCommunicationPerson.class, ReadCommunicationPermission.class, UpdateCommunicationPermission.class, DeleteCommunicationPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCommunicationPerson_aliased communicationPerson = new BsiCommunicationPerson_aliased(tableAlias);
      // single functional permission
      return RowLevelUtility.constraintFor(BsiCommunication.class).createConstraintOnForeignKey(accessType, communicationPerson.communicationKey, partitionUidAttribute, permissionName);
    }
  }

  protected static class BsiCommunicationReactionRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCommunicationReactionRowLevelConstraint() {
      super(BsiCommunicationReaction.class, ReadCommunicationPermission.class, UpdateCommunicationPermission.class, DeleteCommunicationPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCommunicationReaction_aliased communicationReaction = new BsiCommunicationReaction_aliased(tableAlias);
      // single functional permission
      return RowLevelUtility.constraintFor(BsiCommunication.class).createConstraintOnForeignKey(accessType, communicationReaction.communicationKey, partitionUidAttribute, permissionName);
    }
  }

  protected static class BsiDistributorPersonRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiDistributorPersonRowLevelConstraint() {
      super(BsiDistributorPerson.class, ReadDistributorPermission.class, UpdateDistributorPermission.class, DeleteDistributorPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiDistributorPerson_aliased distributorPerson = new BsiDistributorPerson_aliased(tableAlias);
      // single functional permission
      return RowLevelUtility.constraintFor(BsiDistributor.class).createConstraintOnForeignKey(accessType, distributorPerson.distributorKey, partitionUidAttribute, permissionName);
    }
  }

}
