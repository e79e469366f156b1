/*
 * Registers the bank connection domain with the DomainRegistry when initialize runs. It registers
 * three key descriptors, one attribute code type and the create, delete, read and update
 * permissions. It then registers the top-level entity with no parent, a person child under every
 * person entity and a company child under every company entity. Finally it gives all three entity
 * classes the same eight attributes in the same order.
 */
package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import java.util.Arrays;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class BankConnectionDomainSupport implements IBankConnectionDomain {
  /**
   * Number returned by getId.
   */
  public static final int ID = 48068;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // BankConnectionKey.DESCRIPTOR registered below is also the descriptor the data model entities
    // name.
    DomainRegistry.registerDomainKeyDescriptor(BankConnectionChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BankConnectionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BankConnectionListKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(BankConnectionAttributeCodeType.class);
    DomainRegistry.registerPermission(CreateBankConnectionPermission.class);
    DomainRegistry.registerPermission(DeleteBankConnectionPermission.class);
    DomainRegistry.registerPermission(ReadBankConnectionPermission.class);
    DomainRegistry.registerPermission(UpdateBankConnectionPermission.class);
    // Registered with a null parent, unlike the loops below, which pass a person or company entity
    // class.
    DomainRegistry.registerDataModelEntity(null, BankConnectionDataModelItems.BankConnectionEntity.class);
    // Runs once per person entity class, hanging the same PersonBankConnectionEntity class under
    // each.
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, BankConnectionDataModelItems.PersonBankConnectionEntity.class);
    }
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(companyEntity, BankConnectionDataModelItems.CompanyBankConnectionEntity.class);
    }
    // Attributes are registered per bank connection entity class, not per parent, so this loop
    // runs exactly three times however many person and company entities exist.
    for (Class<? extends IDataModelEntity> bankConnectionEntity : Arrays.<Class<? extends IDataModelEntity>> asList(BankConnectionDataModelItems.BankConnectionEntity.class,
        BankConnectionDataModelItems.PersonBankConnectionEntity.class, BankConnectionDataModelItems.CompanyBankConnectionEntity.class)) {
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionCityAttribute.class);
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionZipCodeAttribute.class);
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionNotesAttribute.class);
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionFinanceInstituteAttribute.class);
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionBankCodeAttribute.class);
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionSwiftBicAttribute.class);
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionIbanOrAccountNoAttribute.class);
      // BankConnectionKeyAttribute is the class BankConnectionEntity and
      // AbstractChildBankConnectionEntity name as primary key, and each of the three entities gets
      // it here.
      DomainRegistry.registerDataModelAttribute(bankConnectionEntity, BankConnectionDataModelItems.BankConnectionKeyAttribute.class);
    }
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Returns null for every key, so this domain supplies no display names.
    return null;
  }
}
