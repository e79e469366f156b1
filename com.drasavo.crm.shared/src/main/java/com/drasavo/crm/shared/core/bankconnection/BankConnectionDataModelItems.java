/*
 * Declares the data model types for bank connections: one top-level entity, two child entities for
 * person and company parents, and one attribute class per bank connection value. The top-level
 * entity and the child base both bind to BankConnectionKey's descriptor and name
 * BankConnectionKeyAttribute as primary key. BankConnectionDomainSupport decides where each entity
 * hangs and which attributes it gets.
 */
package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

public class BankConnectionDataModelItems {
  public static class BankConnectionBankCodeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BankConnectionCityAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Supplies its key descriptor and primary key attribute by overriding the two getters.
   */
  public static class BankConnectionEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return BankConnectionKey.DESCRIPTOR;
    }

    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      // Looks the attribute up among this entity's attributes; BankConnectionDomainSupport
      // registers BankConnectionKeyAttribute on it.
      return getAttribute(BankConnectionKeyAttribute.class);
    }
  }

  /**
   * Passes the same descriptor and key attribute class to the base constructor instead of
   * overriding getters, so both entity paths agree on the key.
   */
  public abstract static class AbstractChildBankConnectionEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    protected AbstractChildBankConnectionEntity() {
      super(BankConnectionKey.DESCRIPTOR, BankConnectionKeyAttribute.class);
    }
  }

  public static class BankConnectionFinanceInstituteAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BankConnectionIbanOrAccountNoAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The primary key attribute named by both entity kinds above; it has no members of its own.
   */
  public static class BankConnectionKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BankConnectionNotesAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BankConnectionSwiftBicAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BankConnectionZipCodeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Separate from PersonBankConnectionEntity only by class, so the registry can hang it under
   * company entities.
   */
  public static class CompanyBankConnectionEntity extends AbstractChildBankConnectionEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonBankConnectionEntity extends AbstractChildBankConnectionEntity {
    private static final long serialVersionUID = 1L;
  }
}
