package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.report.ReadTQMPermission;
import com.drasavo.crm.shared.core.report.ReadWIPPermission;
import com.drasavo.crm.shared.core.report.UpdateTemplatePermission;
import com.drasavo.crm.shared.core.report.ReadReportRegistrationPermission;
import com.drasavo.crm.shared.core.report.CreateDocumentPermission;
import com.drasavo.crm.shared.core.report.CreateTemplatePermission;
import com.drasavo.crm.shared.core.report.ReadTemplatePermission;
import com.drasavo.crm.shared.core.report.DeleteTemplatePermission;
import com.drasavo.crm.shared.core.report.ReadBudgetPermission;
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
    DomainRegistry.registerPermission(ReadBudgetPermission.class);
    DomainRegistry.registerPermission(DeleteTemplatePermission.class);
    DomainRegistry.registerPermission(ReadTemplatePermission.class);
    DomainRegistry.registerPermission(CreateTemplatePermission.class);
    DomainRegistry.registerPermission(CreateDocumentPermission.class);
    DomainRegistry.registerPermission(ReadReportRegistrationPermission.class);
    DomainRegistry.registerPermission(UpdateTemplatePermission.class);
    DomainRegistry.registerPermission(ReadWIPPermission.class);
    DomainRegistry.registerPermission(ReadTQMPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }
}
