/*
 * Registers the document domain with the server. It adds query builder parts for documents and
 * templates, the BsiDocument JPA entity with default access checks, no partition and a row-level
 * constraint, permission checks per access type, and a transfer adapter. Each initialize method
 * calls its super version first and then adds its own registrations. The public constructor uses
 * DocumentDomainSupport, while the protected one lets subclasses pass another IDocumentDomain.
 */
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.report.TemplateBuilderParts;
import com.drasavo.crm.shared.core.document.CreateDocumentAdministrationPermission;
import com.drasavo.crm.shared.core.document.DeleteDocumentAdministrationPermission;
import com.drasavo.crm.shared.core.document.DocumentDomainSupport;
import com.drasavo.crm.shared.core.document.IDocumentDomain;
import com.drasavo.crm.shared.core.document.ReadDocumentAdministrationPermission;
import com.drasavo.crm.shared.core.document.UpdateDocumentAdministrationPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class DocumentServerDomain extends AbstractServerDomain implements IDocumentServerDomain {

  public DocumentServerDomain() {
    this(new DocumentDomainSupport());
  }

  protected DocumentServerDomain(IDocumentDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IDocumentDomain getDomainSupport() {
    return (IDocumentDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Every nested class declared in the two builder-parts classes is registered.
    ServerDomainRegistry.registerBuilderParts(DocumentBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(TemplateBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiDocument>(BsiDocument.class).accessCheckDefault().noPartition().rowLevelConstraint(new BsiDocumentRowLevelConstraint()).build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // The create permission is checked as UPDATE access against the itemKey parameter; read,
    // update and delete are checked against documentKey.
    easyRegisterRowLevelPermissionCheck(CreateDocumentAdministrationPermission.class, RowLevelAccessType.UPDATE, "itemKey");
    easyRegisterRowLevelPermissionCheck(ReadDocumentAdministrationPermission.class, RowLevelAccessType.SELECT, "documentKey");
    easyRegisterRowLevelPermissionCheck(UpdateDocumentAdministrationPermission.class, RowLevelAccessType.UPDATE, "documentKey");
    easyRegisterRowLevelPermissionCheck(DeleteDocumentAdministrationPermission.class, RowLevelAccessType.DELETE, "documentKey");
  }

  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();
    DomainRegistry.registerAdapter(DocumentTransferServerDomainAdapter.class);
  }

  /**
   * Ties the read, update and delete permissions to BsiDocument rows.
   */
  protected static class BsiDocumentRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiDocumentRowLevelConstraint() {
      super(BsiDocument.class, ReadDocumentAdministrationPermission.class, UpdateDocumentAdministrationPermission.class, DeleteDocumentAdministrationPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType type, String tableName, CharSequence keyColumn, CharSequence partitionUidColumn, CharSequence permissionName) {
      // The alias takes the outer table name so the condition refers to the same table alias as
      // the query it is added to.
      BsiDocument_aliased document = new BsiDocument_aliased(tableName);
      // The condition is built from the document's itemKey column and the partition column;
      // keyColumn and permissionName are not used.
      return RowLevelUtility.helper().dynamicItemRowLevelConstraint(type, BsiDocument.class, document.itemKey, partitionUidColumn);
    }

  }

}
