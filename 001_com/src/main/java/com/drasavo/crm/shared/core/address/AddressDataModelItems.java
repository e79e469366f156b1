package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

public class AddressDataModelItems {
  public abstract static class AbstractAddressChannelUidAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public abstract static class AbstractAddressUsageAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public abstract static class AbstractElectronicAddressAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;

    private Uid m_addressChannelUid;

    public Uid getAddressChannelUid() {
      return m_addressChannelUid;
    }

    public void setAddressChannelUid(Uid addressChannelUid) {
      m_addressChannelUid = addressChannelUid;
    }
  }

  public abstract static class AbstractSpecificAddressesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public abstract static class AbstractSpecificAddressesPhysicalAddressEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public abstract static class AbstractSpecificElectronicAddressAttribute extends AbstractElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;

    private Uid m_addressChannelUid;

    public Uid getAddressChannelUid() {
      return m_addressChannelUid;
    }

    public void setAddressChannelUid(Uid addressChannelUid) {
      m_addressChannelUid = addressChannelUid;
    }
  }

  public static class AddressCompanyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class AddressDefaultAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class AddressKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyDefaultAddressesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyElectronicAddressCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyElectronicAddressEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyElectronicAddressUsageAttribute extends AbstractAddressUsageAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyPhysicalAddressCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyPhysicalAddressEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyPhysicalAddressUsageAttribute extends AbstractAddressUsageAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyVariableAddressesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class DefaultAddressesPhysicalAddressEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressChannelUidAttribute extends AbstractAddressChannelUidAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressChannelValueAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressEmailAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressFacebookAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressFaxAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressMobileAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressPhoneAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressSkypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressTwitterAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressWebsiteAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressXingAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityDefaultAddressesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityElectronicAddressCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityElectronicAddressEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityElectronicAddressUsageAttribute extends AbstractAddressUsageAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityPhysicalAddressCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityPhysicalAddressEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityPhysicalAddressUsageAttribute extends AbstractAddressUsageAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonDefaultAddressesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonElectronicAddressCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonElectronicAddressEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonElectronicAddressUsageAttribute extends AbstractAddressUsageAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonPhysicalAddressCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonPhysicalAddressEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonPhysicalAddressUsageAttribute extends AbstractAddressUsageAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonVariableAddressesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PhysicalAddressAdditionalLine1Attribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PhysicalAddressAdditionalLine2Attribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PhysicalAddressBlockAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PhysicalAddressChannelUidAttribute extends AbstractAddressChannelUidAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PhysicalAddressCityAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PhysicalAddressCountryAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PhysicalAddressEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PhysicalAddressPoBoxAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PhysicalAddressStateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PhysicalAddressStreetAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PhysicalAddressZipCodeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class SpecificAddressEmailAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class SpecificAddressFacebookAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class SpecificAddressFaxAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class SpecificAddressMobileAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class SpecificAddressPhoneAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class SpecificAddressSkypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class SpecificAddressTwitterAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class SpecificAddressWebsiteAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class SpecificAddressXingAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class VariableAddressesCompanyEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class VariableAddressesPhysicalAddressEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class VariableAddressesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }
}
