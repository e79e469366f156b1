package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class RelationDomainSupport implements IRelationDomain {
  public static final int ID = 90277;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(RelationKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(RelationListKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(RelationAttributeCodeType.class);
    DomainRegistry.registerCodeType(RelationCodeType.class);
    DomainRegistry.registerCodeType(RelationPersonTypeCodeType.class);
    DomainRegistry.registerPermission(CreateRelationPermission.class);
    DomainRegistry.registerPermission(DeleteRelationPermission.class);
    DomainRegistry.registerPermission(ReadRelationPermission.class);
    DomainRegistry.registerPermission(UpdateRelationPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }
}
