/*
 * Registers the legal-entity domain in DomainRegistry when initialize runs. It first registers two
 * key descriptors, then data model entities and attributes. The root legal-entity entity is
 * registered on its own. Two link entities are added for every business entity class, and one link
 * entity plus ten attributes are added for every legal-entity entity class.
 */
package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class LegalEntityDomainSupport implements ILegalEntityDomain {
  /**
   * Constant returned by getId; since it is static and final, every instance reports the same id.
   */
  public static final int ID = 81934;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Both key descriptors are registered before any data model item. They come from the
    // singletons DynamicLegalEntityKeyDescriptor.INSTANCE and LegalEntityChannelKey.DESCRIPTOR.
    DomainRegistry.registerDomainKeyDescriptor(DynamicLegalEntityKeyDescriptor.INSTANCE);
    DomainRegistry.registerDomainKeyDescriptor(LegalEntityChannelKey.DESCRIPTOR);
    // The only registration whose first argument is null; every later call passes an entity class
    // there.
    DomainRegistry.registerDataModelEntity(null, LegalEntityDataModelItems.LegalEntityEntity.class);
    // Runs once per class in BUSINESS_ENTITIES and registers both link entities for each; an empty
    // array registers neither.
    for (Class<? extends IDataModelEntity> businessEntity : BusinessDataModelItems.BUSINESS_ENTITIES) {
      DomainRegistry.registerDataModelEntity(businessEntity, LegalEntityDataModelItems.BusinessToCustomerLegalEntityEntity.class);
      DomainRegistry.registerDataModelEntity(businessEntity, LegalEntityDataModelItems.BusinessToLegalEntityEntity.class);
    }
    // For every class in LEGAL_ENTITY_ENTITIES, registers the advisor-person link entity and the
    // same ten attributes, so a line added here extends all those entity classes at once.
    for (Class<? extends IDataModelEntity> legalEntityEntity : LegalEntityDataModelItems.LEGAL_ENTITY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(legalEntityEntity, LegalEntityDataModelItems.LegalEntityToAdvisorPersonEntity.class);
      DomainRegistry.registerDataModelAttribute(legalEntityEntity, LegalEntityDataModelItems.LegalEntityLastModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(legalEntityEntity, LegalEntityDataModelItems.LegalEntityLastModifiedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(legalEntityEntity, LegalEntityDataModelItems.LegalEntityRegisteredByAttribute.class);
      DomainRegistry.registerDataModelAttribute(legalEntityEntity, LegalEntityDataModelItems.LegalEntityRegisteredOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(legalEntityEntity, LegalEntityDataModelItems.LegalEntityCategoryAttribute.class);
      DomainRegistry.registerDataModelAttribute(legalEntityEntity, LegalEntityDataModelItems.LegalEntityNameAttribute.class);
      DomainRegistry.registerDataModelAttribute(legalEntityEntity, LegalEntityDataModelItems.LegalEntityAdvisorAttribute.class);
      DomainRegistry.registerDataModelAttribute(legalEntityEntity, LegalEntityDataModelItems.LegalEntityActiveAttribute.class);
      DomainRegistry.registerDataModelAttribute(legalEntityEntity, LegalEntityDataModelItems.LegalEntityNoAttribute.class);
      DomainRegistry.registerDataModelAttribute(legalEntityEntity, LegalEntityDataModelItems.LegalEntityKeyAttribute.class);
    }
    // These three attributes are attached to single link entity classes rather than inside a loop,
    // so each is registered exactly once per initialize call.
    DomainRegistry.registerDataModelAttribute(LegalEntityDataModelItems.BusinessToLegalEntityEntity.class, LegalEntityDataModelItems.BusinessToLegalEntityRoleAttribute.class);
    DomainRegistry.registerDataModelAttribute(LegalEntityDataModelItems.LegalEntityToAdvisorPersonEntity.class, LegalEntityDataModelItems.LegalEntityToAdvisorPersonTypeAttribute.class);
    DomainRegistry.registerDataModelAttribute(LegalEntityDataModelItems.LegalEntityToAdvisorPersonEntity.class, LegalEntityDataModelItems.LegalEntityToAdvisorPersonCountAttribute.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }
}
