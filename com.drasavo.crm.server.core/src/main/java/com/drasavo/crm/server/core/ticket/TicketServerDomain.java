/*
 * Configures the server side of the ticket domain by extending the base class's initialization
 * hooks. Each hook adds ticket-specific registrations to shared registries: query builder parts,
 * JPA entities with partitioning and row-level constraints, row-level permission checks, adapters
 * and a code transfer handler. The nested constraint classes turn row access on ticket, ticket
 * history, testcase, testcase-ticket and testcycle rows into a condition on a parent entity's key.
 * Access to such a row therefore follows the rights on its owning business, ticket or testcase.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcase;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcaseTicket;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcaseTicket_aliased;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcase_aliased;
import com.drasavo.crm.server.core.ticket.testcase.TicketTestcaseBuilderParts;
import com.drasavo.crm.server.core.ticket.testcycle.BsiTestcycle;
import com.drasavo.crm.server.core.ticket.testcycle.BsiTestcycle_aliased;
import com.drasavo.crm.server.core.ticket.testcycle.TicketTestcycleBuilderParts;
import com.drasavo.crm.server.core.timemachine.TicketChangesBuilderParts;
import com.drasavo.crm.shared.core.business.DeleteBusinessPermission;
import com.drasavo.crm.shared.core.business.ReadBusinessPermission;
import com.drasavo.crm.shared.core.business.UpdateBusinessPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.CreateTicketPermission;
import com.drasavo.crm.shared.core.ticket.ITicketDomain;
import com.drasavo.crm.shared.core.ticket.ReadTicketManagementPermission;
import com.drasavo.crm.shared.core.ticket.ReadTicketPermission;
import com.drasavo.crm.shared.core.ticket.TicketDomainSupport;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeType;
import com.drasavo.crm.shared.core.ticket.UpdateAssignTicketPermission;
import com.drasavo.crm.shared.core.ticket.UpdateTicketManagementPermission;
import com.drasavo.crm.shared.core.ticket.UpdateTicketPermission;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class TicketServerDomain extends AbstractServerDomain implements ITicketServerDomain {

  public TicketServerDomain() {
    // The public constructor supplies a new TicketDomainSupport, while the protected one lets
    // subclasses pass another ITicketDomain.
    this(new TicketDomainSupport());
  }

  protected TicketServerDomain(ITicketDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected ITicketDomain getDomainSupport() {
    // Both constructors hand an ITicketDomain to super, so this narrowing cast holds as long as
    // the base class returns the object it was given.
    return (ITicketDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();

    // register user defined builder parts
    ServerDomainRegistry.registerBuilderParts(TicketChangesBuilderParts.class.getDeclaredClasses());
    // getDeclaredClasses yields every member class declared inside each parts holder, so a nested
    // builder part added to one of these holders is registered without touching this method.
    ServerDomainRegistry.registerBuilderParts(TicketBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(TicketTestcycleBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(TicketTestcaseBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    // BsiTicket is partitioned through its business join and is guarded by its own row-level
    // constraint.
    super.initializeJPAEntities();

    // register user defined JPA entities
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiTicket.class).accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid").rowLevelConstraint(new BsiTicketRowLevelConstraint()).build());
    // Tokens and lists are partitioned through two joins, first the item and then its business,
    // and carry no row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiTicketToken.class).accessCheckDefault()
        .partitionByManyToOneAndManyToOne("joinItem", "joinBusiness", "partitionUid").noRowLevelConstraint().build());
    // History rows reach their partition via the ticket and then its business, and their
    // constraint delegates to the ticket's.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiTicketHistory.class).accessCheckDefault()
        .partitionByManyToOneAndManyToOne("joinTicket", "joinBusiness", "partitionUid").rowLevelConstraint(new BsiTicketHistoryRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiTicketList.class).accessCheckDefault()
        .partitionByManyToOneAndManyToOne("joinItem", "joinBusiness", "partitionUid").noRowLevelConstraint().build());
    // Testcases, like tickets and testcycles, are partitioned directly by business.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiTestcase.class).accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid").rowLevelConstraint(new BsiTestcaseRowLevelConstraint()).build());
    // Testcase-ticket rows are partitioned through their testcase and then its business.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiTestcaseTicket.class).accessCheckDefault()
        .partitionByManyToOneAndManyToOne("joinTestcase", "joinBusiness", "partitionUid").rowLevelConstraint(new BsiTestcaseTicketRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiTestcycle.class).accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid").rowLevelConstraint(new BsiTestcycleRowLevelConstraint()).build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();

    // register user defined row level permission checks
    easyRegisterRowLevelPermissionCheck(UpdateTicketManagementPermission.class, RowLevelAccessType.SELECT, "businessKey");
    easyRegisterRowLevelPermissionCheck(CreateTicketPermission.class, RowLevelAccessType.SELECT, "personKey");
    easyRegisterRowLevelPermissionCheck(ReadTicketPermission.class, RowLevelAccessType.SELECT, "ticketKey");
    easyRegisterRowLevelPermissionCheck(UpdateTicketPermission.class, RowLevelAccessType.UPDATE, "ticketKey");
    easyRegisterRowLevelPermissionCheck(ReadTicketManagementPermission.class, RowLevelAccessType.SELECT, "businessKey");
    easyRegisterRowLevelPermissionCheck(UpdateAssignTicketPermission.class, RowLevelAccessType.UPDATE, "ticketKey");
  }

  @Override
  protected void initializeAdapters() {
    // Unlike the other hooks, this one does not call the super implementation. Adapters go to the
    // shared DomainRegistry, while the phase code transfer handler goes to the server registry.
    DomainRegistry.registerAdapter(TicketProcessFrameServerDomainAdapter.class);
    DomainRegistry.registerAdapter(TicketAttributeServerDomainAdapter.class);

    ServerDomainRegistry.registerCodeTransferHandler(TicketPhaseCodeType.class, TicketPhaseCodeTransferHandler.class);
  }

  /**
   * Guards ticket rows by the rights on their business. The constructor passes
   * ReadTicketPermission once and UpdateTicketPermission twice.
   */
  protected static class BsiTicketRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTicketRowLevelConstraint() {
      super(BsiTicket.class, ReadTicketPermission.class, UpdateTicketPermission.class, UpdateTicketPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The aliased wrapper makes businessKey refer to the table alias used in the current query,
      // so the generated condition binds to the right table instance when tickets are joined.
      BsiTicket_aliased ticket = new BsiTicket_aliased(tableAlias);
      // The business entity's constraint is applied to the ticket's foreign key, so a ticket is
      // accessible exactly when its business row would be for the same access type and permission.
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(accessType, ticket.businessKey, partitionUidAttribute,
                             permissionName);
    }
  }

  protected static class BsiTicketHistoryRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTicketHistoryRowLevelConstraint() {
      // History rows use the same ticket permissions as tickets themselves.
      super(BsiTicketHistory.class, ReadTicketPermission.class, UpdateTicketPermission.class, UpdateTicketPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiTicketHistory_aliased ticketHistory = new BsiTicketHistory_aliased(tableAlias);
      // The condition is built by BsiTicket's constraint on the history row's ticketKey, so
      // history rows follow the rights on their ticket.
      return RowLevelUtility.constraintFor(BsiTicket.class).createConstraintOnForeignKey(accessType, ticketHistory.ticketKey, partitionUidAttribute,
                             permissionName);
    }
  }

  protected static class BsiTestcaseRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTestcaseRowLevelConstraint() {
      // Testcases are checked with business permissions rather than ticket permissions.
      super(BsiTestcase.class, ReadBusinessPermission.class, UpdateBusinessPermission.class, DeleteBusinessPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiTestcase_aliased testcase = new BsiTestcase_aliased(tableAlias);
      // Same pattern as for tickets: the testcase's businessKey is checked with the business
      // constraint.
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(accessType, testcase.businessKey, partitionUidAttribute,
                             permissionName);
    }
  }

  protected static class BsiTestcaseTicketRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTestcaseTicketRowLevelConstraint() {
      // Testcase-ticket rows also use business permissions.
      super(BsiTestcaseTicket.class, ReadBusinessPermission.class, UpdateBusinessPermission.class, DeleteBusinessPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiTestcaseTicket_aliased testcaseTicket = new BsiTestcaseTicket_aliased(tableAlias);
      // The condition chains to BsiTestcase's constraint through testcaseKey, so visibility
      // depends on the owning testcase.
      return RowLevelUtility.constraintFor(BsiTestcase.class).createConstraintOnForeignKey(accessType, testcaseTicket.testcaseKey, partitionUidAttribute,
                             permissionName);
    }
  }

  protected static class BsiTestcycleRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiTestcycleRowLevelConstraint() {
      super(BsiTestcycle.class, ReadBusinessPermission.class, UpdateBusinessPermission.class, DeleteBusinessPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiTestcycle_aliased testcycle = new BsiTestcycle_aliased(tableAlias);
      // Testcycles are checked through their businessKey exactly as testcases are.
      return RowLevelUtility.constraintFor(BsiBusiness.class).createConstraintOnForeignKey(accessType, testcycle.businessKey, partitionUidAttribute,
                             permissionName);
    }
  }
}
