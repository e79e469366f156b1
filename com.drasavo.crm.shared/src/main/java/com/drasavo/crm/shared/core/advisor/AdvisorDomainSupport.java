/*
 * Registers the advisor domain with the DomainRegistry when initialize runs. It registers two key
 * descriptors and two code types, then the advisor code entity and attribute under every person
 * and company entity.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class AdvisorDomainSupport implements IAdvisorDomain {
  /**
   * Number returned by getId.
   */
  public static final int ID = 76772;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(CompanyAdvisorKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonAdvisorKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(AdvisedTypeCodeType.class);
    DomainRegistry.registerCodeType(AdvisorCodeType.class);
    // Person entities get the person variants and company entities the company variants, so each
    // parent class maps to advisor child types of its own kind.
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, AdvisorDataModelItems.PersonAdvisorCodeEntity.class);
      DomainRegistry.registerDataModelAttribute(personEntity, AdvisorDataModelItems.PersonAdvisorCodeAttribute.class);
    }
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(companyEntity, AdvisorDataModelItems.CompanyAdvisorCodeEntity.class);
      DomainRegistry.registerDataModelAttribute(companyEntity, AdvisorDataModelItems.CompanyAdvisorCodeAttribute.class);
    }
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Returns null for every key, so this domain supplies no display names.
    return null;
  }
}
