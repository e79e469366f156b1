/*
 * Domain entry point for relations. initialize fills the domain registry with two key descriptors,
 * three code types, four permissions and the data model links. getId returns the fixed ID, and
 * getDisplayName returns null for every key.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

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
    // Attaches the relation entity as a child of each person entity in
    // PersonDataModelItems.PERSON_ENTITIES. If that list is empty, no person entity gets
    // relations, but the attributes below are still registered.
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, RelationDataModelItems.PersonRelationEntity.class);
    }
    // All five attributes are registered on the relation entity itself, not on the person
    // entities, so they are reached through that entity.
    DomainRegistry.registerDataModelAttribute(RelationDataModelItems.PersonRelationEntity.class, RelationDataModelItems.PersonRelationCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(RelationDataModelItems.PersonRelationEntity.class, RelationDataModelItems.PersonRelationRoleAttribute.class);
    DomainRegistry.registerDataModelAttribute(RelationDataModelItems.PersonRelationEntity.class, RelationDataModelItems.RelationNameAttribute.class);
    DomainRegistry.registerDataModelAttribute(RelationDataModelItems.PersonRelationEntity.class, RelationDataModelItems.RelationTypeAttribute.class);
    DomainRegistry.registerDataModelAttribute(RelationDataModelItems.PersonRelationEntity.class, RelationDataModelItems.RelationKeyAttribute.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Returns null for any key, so this domain supplies no display names.
    return null;
  }
}
