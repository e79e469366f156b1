/*
 * Wires the DWH domain into the server by registering its query column part, two JPA entities,
 * row-level permission checks and code transfer and export handlers with ServerDomainRegistry.
 * Each initialize hook registers one kind of item.
 */
package com.drasavo.crm.server.core.dwh;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.dwh.internal.DwhIndexCodeExportHandler;
import com.drasavo.crm.server.core.dwh.internal.DwhIndexCodeTransferHandler;
import com.drasavo.crm.shared.core.dwh.DwhDomainSupport;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeType;
import com.drasavo.crm.shared.core.dwh.IDwhDomain;
import com.drasavo.crm.shared.core.dwh.ReadDwhTargetPermission;
import com.drasavo.crm.shared.core.dwh.UpdateDwhTargetPermission;

import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class DwhServerDomain extends AbstractServerDomain implements IDwhServerDomain {
  public DwhServerDomain() {
    this(new DwhDomainSupport());
  }

  /**
   * Lets a subclass supply another IDwhDomain, while the public constructor uses DwhDomainSupport.
   */
  protected DwhServerDomain(IDwhDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IDwhDomain getDomainSupport() {
    // Both constructors hand only an IDwhDomain to the superclass, which is what this cast relies
    // on.
    return (IDwhDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    ServerDomainRegistry.registerColumnPart(DwhIndexAttributePart.class);
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiDwhIndex.class).accessCheckDefault().noPartition().build());
    // Unlike the index entity above, which keeps the default access check and has no partition,
    // the definition entity is partitioned by its key uid and has no row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcDwhIndex.class).partitionByUidProperty("key").noRowLevelConstraint().build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    // Both permissions, the update one included, are checked for SELECT access against the userKey
    // property.
    easyRegisterRowLevelPermissionCheck(UpdateDwhTargetPermission.class, RowLevelAccessType.SELECT, "userKey");
    easyRegisterRowLevelPermissionCheck(ReadDwhTargetPermission.class, RowLevelAccessType.SELECT, "userKey");
  }

  @Override
  protected void initializeAdapters() {
    // The base adapters are registered first, and the DWH code handlers are added on top.
    super.initializeAdapters();

    ServerDomainRegistry.registerCodeTransferHandler(DwhIndexCodeType.class, DwhIndexCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeExportHandler(DwhIndexCodeType.ID, DwhIndexCodeExportHandler.class);
  }

}
