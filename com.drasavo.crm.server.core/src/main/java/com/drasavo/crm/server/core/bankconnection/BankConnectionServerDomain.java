/*
 * Registers the bank connection domain with the server. This covers its three JPA entities with
 * their partition rules, its time-machine and attribute adapters, row-level permission checks for
 * read, update and delete, and the query builder parts. The public constructor uses the shared
 * BankConnectionDomainSupport. The protected constructor lets a subclass pass its own support
 * object, which getDomainSupport casts back to IBankConnectionDomain.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionDomainSupport;
import com.drasavo.crm.shared.core.bankconnection.DeleteBankConnectionPermission;
import com.drasavo.crm.shared.core.bankconnection.IBankConnectionDomain;
import com.drasavo.crm.shared.core.bankconnection.ReadBankConnectionPermission;
import com.drasavo.crm.shared.core.bankconnection.UpdateBankConnectionPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class BankConnectionServerDomain extends AbstractServerDomain implements IBankConnectionServerDomain {
  public BankConnectionServerDomain() {
    this(new BankConnectionDomainSupport());
  }

  protected BankConnectionServerDomain(IBankConnectionDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IBankConnectionDomain getDomainSupport() {
    return (IBankConnectionDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    // The main entity carries partitionUid itself. The change and list entities below are
    // partitioned instead through the partitionUid of the entity reached via joinItem.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiBankConnection>(BsiBankConnection.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .noRowLevelConstraint()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiBankConnectionChange>(BsiBankConnectionChange.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinItem", "partitionUid")
        .noRowLevelConstraint()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiBankConnectionList>(BsiBankConnectionList.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinItem", "partitionUid")
        .noRowLevelConstraint()
        .build());

  }

  @Override
  protected void initializeAdapters() {
    DomainRegistry.registerAdapter(BankConnectionTimemachineServerDomainAdapter.class);

    DomainRegistry.registerAdapter(BankConnectionAttributeServerDomainAdapter.class);
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    // Each permission class is tied to one access type and checked through the bankConnectionKey
    // property.
    easyRegisterRowLevelPermissionCheck(ReadBankConnectionPermission.class, RowLevelAccessType.SELECT, "bankConnectionKey");
    easyRegisterRowLevelPermissionCheck(UpdateBankConnectionPermission.class, RowLevelAccessType.UPDATE, "bankConnectionKey");
    easyRegisterRowLevelPermissionCheck(DeleteBankConnectionPermission.class, RowLevelAccessType.DELETE, "bankConnectionKey");
  }

  @Override
  protected void initializeQueryBuilder() {
    // Every nested class declared in BankConnectionBuilderParts is registered, including
    // IBankConnectionEntityPart, which the page query uses as its root entity part.
    ServerDomainRegistry.registerBuilderParts(BankConnectionBuilderParts.class.getDeclaredClasses());
  }
}
