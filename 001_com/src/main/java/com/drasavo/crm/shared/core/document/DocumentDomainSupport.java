package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.report.DocumentTemplateCodeType;
import com.drasavo.crm.shared.core.report.TemplateTypeCodeType;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class DocumentDomainSupport implements IDocumentDomain {
  public static final int ID = 13014;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(DocumentKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(DocumentTypeCodeType.class);
    DomainRegistry.registerCodeType(DocumentTemplateCodeType.class);
    DomainRegistry.registerCodeType(TemplateTypeCodeType.class);
    DomainRegistry.registerPermission(CreateDocumentAdministrationPermission.class);
    DomainRegistry.registerPermission(DeleteDocumentAdministrationPermission.class);
    DomainRegistry.registerPermission(ReadDocumentAdministrationPermission.class);
    DomainRegistry.registerPermission(UpdateDocumentAdministrationPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return key != null ? key.getDescriptor().getName() + " " + key : null;
  }
}
