/*
 * Groups the data model entities and attributes for addresses as static nested classes of a holder
 * class with no members of its own. Most classes only declare a serial version and get their
 * behaviour from the core base classes. Two additions stand out. The channel-specific electronic
 * attributes set a channel UID in their constructors. The address entities are bound to
 * AddressKey, with AddressKeyAttribute as primary key. Parallel families for companies, legal
 * entities and persons, and for the default and variable address sets, use the same bases.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

public class AddressDataModelItems {
  /**
   * Base of the channel UID attributes for postal and electronic addresses. It adds nothing to the
   * core attribute.
   */
  public abstract static class AbstractAddressChannelUidAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Base of the usage attributes of company, legal entity and person addresses.
   */
  public abstract static class AbstractAddressUsageAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Carries the channel that an electronic address attribute stands for. Subclasses set it in
   * their constructors, and it stays null where no constructor sets it.
   */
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

  /**
   * Base of the entities for the default and variable address sets of companies, legal entities
   * and persons.
   */
  public abstract static class AbstractSpecificAddressesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Extends the child address entity, so it inherits the AddressKey binding. Its subclasses are
   * the postal entities of the default and variable address sets.
   */
  public abstract static class AbstractSpecificAddressesPhysicalAddressEntity extends AbstractChildAddressEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Keeps a channel field of its own. Its getter and setter override the parent's, so the channel
   * set by the subclass constructors is stored here and the inherited field stays null.
   */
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

  /**
   * The company, default-flag and key attributes rely entirely on the core attribute base.
   * AddressKeyAttribute is the primary key class passed by the address entities below.
   */
  public static class AddressCompanyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class AddressDefaultAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class AddressKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Like the variable-set entities of companies and persons and the default-set entities of legal
   * entities and persons, this entity extends AbstractSpecificAddressesEntity without adding
   * members.
   */
  public static class CompanyDefaultAddressesEntity extends AbstractSpecificAddressesEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The count attributes of companies, legal entities and persons differ only by class name.
   */
  public static class CompanyElectronicAddressCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The electronic and physical address entities of companies, legal entities and persons are
   * child address entities. The base constructor binds each of them to AddressKey and
   * AddressKeyAttribute.
   */
  public static class CompanyElectronicAddressEntity extends AbstractChildAddressEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Usage attributes per owner kind share AbstractAddressUsageAttribute and add nothing of their
   * own.
   */
  public static class CompanyElectronicAddressUsageAttribute extends AbstractAddressUsageAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyPhysicalAddressCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyPhysicalAddressEntity extends AbstractChildAddressEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyPhysicalAddressUsageAttribute extends AbstractAddressUsageAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyVariableAddressesEntity extends AbstractSpecificAddressesEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Postal entity of the default address set. VariableAddressesPhysicalAddressEntity is its
   * counterpart for the variable set.
   */
  public static class DefaultAddressesPhysicalAddressEntity extends AbstractSpecificAddressesPhysicalAddressEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Channel UID attribute for electronic addresses. PhysicalAddressChannelUidAttribute is the
   * postal counterpart on the same base.
   */
  public static class ElectronicAddressChannelUidAttribute extends AbstractAddressChannelUidAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressChannelValueAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressEmailAttribute extends AbstractElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;

    /**
     * Sets the email channel at construction, so each new instance reports EmailCode.UID until the
     * setter changes it.
     */
    public ElectronicAddressEmailAttribute() {
      setAddressChannelUid(AddressChannelCodeType.EmailCode.UID);
    }
  }

  /**
   * No constructor sets a channel here, so getAddressChannelUid returns null. The same holds for
   * the Skype and Xing attributes.
   */
  public static class ElectronicAddressFacebookAttribute extends AbstractElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressFaxAttribute extends AbstractElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;

    /**
     * Fax channel, set the same way as email. Mobile, phone, Twitter and website follow with their
     * own UIDs.
     */
    public ElectronicAddressFaxAttribute() {
      setAddressChannelUid(AddressChannelCodeType.FaxCode.UID);
    }
  }

  public static class ElectronicAddressMobileAttribute extends AbstractElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;

    public ElectronicAddressMobileAttribute() {
      setAddressChannelUid(AddressChannelCodeType.MobileCode.UID);
    }
  }

  public static class ElectronicAddressPhoneAttribute extends AbstractElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;

    public ElectronicAddressPhoneAttribute() {
      setAddressChannelUid(AddressChannelCodeType.PhoneCode.UID);
    }
  }

  public static class ElectronicAddressSkypeAttribute extends AbstractElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ElectronicAddressTwitterAttribute extends AbstractElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;

    public ElectronicAddressTwitterAttribute() {
      setAddressChannelUid(AddressChannelCodeType.TwitterCode.UID);
    }
  }

  public static class ElectronicAddressWebsiteAttribute extends AbstractElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;

    /**
     * The website attribute maps to the channel named Www in AddressChannelCodeType.
     */
    public ElectronicAddressWebsiteAttribute() {
      setAddressChannelUid(AddressChannelCodeType.WwwCode.UID);
    }
  }

  public static class ElectronicAddressXingAttribute extends AbstractElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The legal entity classes repeat the company family on the same bases: a default-set entity,
   * count attributes, child address entities and usage attributes.
   */
  public static class LegalEntityDefaultAddressesEntity extends AbstractSpecificAddressesEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityElectronicAddressCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityElectronicAddressEntity extends AbstractChildAddressEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityElectronicAddressUsageAttribute extends AbstractAddressUsageAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityPhysicalAddressCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityPhysicalAddressEntity extends AbstractChildAddressEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityPhysicalAddressUsageAttribute extends AbstractAddressUsageAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The person classes repeat the same family again, with a variable-set entity added.
   */
  public static class PersonDefaultAddressesEntity extends AbstractSpecificAddressesEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonElectronicAddressCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonElectronicAddressEntity extends AbstractChildAddressEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonElectronicAddressUsageAttribute extends AbstractAddressUsageAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonPhysicalAddressCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonPhysicalAddressEntity extends AbstractChildAddressEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonPhysicalAddressUsageAttribute extends AbstractAddressUsageAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonVariableAddressesEntity extends AbstractSpecificAddressesEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The postal attributes, one class per part of a postal address, add no members.
   */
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

  /**
   * Top-level postal address entity. Unlike the child entities, it implements the domain key
   * interface itself and returns the AddressKey descriptor.
   */
  public static class PhysicalAddressEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return AddressKey.DESCRIPTOR;
    }

    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      // Looks the primary key attribute up by class on each call instead of keeping a reference to
      // it.
      return getAttribute(AddressKeyAttribute.class);
    }
  }

  /**
   * Shared base of the child address entities. It passes the AddressKey descriptor and the
   * AddressKeyAttribute class to the core base, so subclasses need no code for the binding.
   */
  public abstract static class AbstractChildAddressEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    protected AbstractChildAddressEntity() {
      super(AddressKey.DESCRIPTOR, AddressKeyAttribute.class);
    }
  }

  /**
   * PO box, state, street and zip code complete the postal attributes, again with no members of
   * their own.
   */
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

  /**
   * These are the specific-address counterparts of the electronic attributes. Their channel goes
   * into the field of AbstractSpecificElectronicAddressAttribute.
   */
  public static class SpecificAddressEmailAttribute extends AbstractSpecificElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;

    public SpecificAddressEmailAttribute() {
      setAddressChannelUid(AddressChannelCodeType.EmailCode.UID);
    }
  }

  /**
   * As with the plain attributes, the Facebook, Skype and Xing variants set no channel, so it
   * reads null.
   */
  public static class SpecificAddressFacebookAttribute extends AbstractSpecificElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class SpecificAddressFaxAttribute extends AbstractSpecificElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;

    /**
     * Fax, mobile, phone, Twitter and website variants each set their channel UID in the
     * constructor.
     */
    public SpecificAddressFaxAttribute() {
      setAddressChannelUid(AddressChannelCodeType.FaxCode.UID);
    }
  }

  public static class SpecificAddressMobileAttribute extends AbstractSpecificElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;

    public SpecificAddressMobileAttribute() {
      setAddressChannelUid(AddressChannelCodeType.MobileCode.UID);
    }
  }

  public static class SpecificAddressPhoneAttribute extends AbstractSpecificElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;

    public SpecificAddressPhoneAttribute() {
      setAddressChannelUid(AddressChannelCodeType.PhoneCode.UID);
    }
  }

  public static class SpecificAddressSkypeAttribute extends AbstractSpecificElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class SpecificAddressTwitterAttribute extends AbstractSpecificElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;

    public SpecificAddressTwitterAttribute() {
      setAddressChannelUid(AddressChannelCodeType.TwitterCode.UID);
    }
  }

  public static class SpecificAddressWebsiteAttribute extends AbstractSpecificElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;

    public SpecificAddressWebsiteAttribute() {
      setAddressChannelUid(AddressChannelCodeType.WwwCode.UID);
    }
  }

  public static class SpecificAddressXingAttribute extends AbstractSpecificElectronicAddressAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Company entity inside the variable address set. It is based on the company model's child
   * entity rather than on an address base.
   */
  public static class VariableAddressesCompanyEntity extends CompanyDataModelItems.AbstractChildCompanyEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Postal entity of the variable address set, keyed by AddressKey like the other child address
   * entities.
   */
  public static class VariableAddressesPhysicalAddressEntity extends AbstractSpecificAddressesPhysicalAddressEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Plain entity with no domain key binding of its own, unlike the child address entities.
   */
  public static class VariableAddressesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }
}
