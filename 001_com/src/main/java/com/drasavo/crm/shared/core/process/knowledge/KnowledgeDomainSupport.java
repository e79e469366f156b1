package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class KnowledgeDomainSupport implements IKnowledgeDomain {
  public static final int ID = 37902;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(KnowledgeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(KnowledgeLanguageKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(KnowledgePersonKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(KnowledgeProcessKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(KnowledgeInvalidateBehaviourCodeType.class);
    DomainRegistry.registerCodeType(KnowledgeProcessTypeCodeType.class);
    DomainRegistry.registerCodeType(KnowledgeStatusCodeType.class);
    DomainRegistry.registerPermission(CreateKnowledgePermission.class);
    DomainRegistry.registerPermission(DeleteKnowledgePermission.class);
    DomainRegistry.registerPermission(ReadKnowledgePermission.class);
    DomainRegistry.registerPermission(UpdateKnowledgePermission.class);
    DomainRegistry.registerParameter(KnowhowMaxValidityPeriodParameter.class);
    DomainRegistry.registerParameter(CaseCreationBeforeKnowledgeInvalidityDaysParameter.class);
    DomainRegistry.registerParameter(DefaultKnowledgeModifyProcessParameter.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return key != null ? key.getDescriptor().getName() + " " + key : null;
  }
}
