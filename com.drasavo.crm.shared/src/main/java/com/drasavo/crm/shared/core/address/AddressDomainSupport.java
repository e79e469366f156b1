/*
 * Registers the address domain with the registry and supplies the helpers that create, check,
 * normalize, parse and compare address beans. initialize has to run before the domain's keys, code
 * types, permissions and data model entries can be found through DomainRegistry. The other methods
 * use no shared mutable state. They rely on the three compiled patterns and the small static
 * helpers at the end of the class. Data from AddressData is turned into address items by
 * createAddressItems, which fills physical beans through enrichAddressBean and passes electronic
 * values through normalizeChannelValue before the facade builds each item.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCountryParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the address domain: registers its keys, code types and permissions; creates, formats,
 * normalizes and compares addresses.
 */
public class AddressDomainSupport implements IAddressDomain {
  /**
   * Used only by getDisplayName, to warn when a city lookup fails.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AddressDomainSupport.class);
  /**
   * Fixed identifier of this domain, returned as is by getId.
   */
  public static final int ID = 74879;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Keys come first, then code types, then permissions, then data model entities. Attributes are
    // attached last, to entities registered earlier in this method. In registerDataModelEntity the
    // second class is registered under the first. PhysicalAddressEntity is the one entity
    // registered with null as that first argument.
    DomainRegistry.registerDomainKeyDescriptor(AddressKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(AddressUsageKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CityKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcAddressUsageKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcCountryPoBoxKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(AddressChannelCodeType.class);
    DomainRegistry.registerCodeType(AddressUsageCodeType.class);
    DomainRegistry.registerPermission(CreateAddressPermission.class);
    DomainRegistry.registerPermission(CreateCityPermission.class);
    DomainRegistry.registerPermission(DeleteAddressPermission.class);
    DomainRegistry.registerPermission(DeleteCityPermission.class);
    DomainRegistry.registerPermission(ReadAddressPermission.class);
    DomainRegistry.registerPermission(ReadCityPermission.class);
    DomainRegistry.registerPermission(UpdateAddressPermission.class);
    DomainRegistry.registerPermission(UpdateCityPermission.class);
    DomainRegistry.registerPermission(UpdateMergeCityPermission.class);
    DomainRegistry.registerDataModelEntity(null, AddressDataModelItems.PhysicalAddressEntity.class);
    // Company and person variable addresses each get a company sub-entity and a physical address
    // sub-entity.
    for (Class<? extends IDataModelEntity> variableAddressesEntity : Arrays.<Class<? extends IDataModelEntity>> asList(AddressDataModelItems.CompanyVariableAddressesEntity.class,
        AddressDataModelItems.PersonVariableAddressesEntity.class)) {
      DomainRegistry.registerDataModelEntity(variableAddressesEntity, AddressDataModelItems.VariableAddressesCompanyEntity.class);
      DomainRegistry.registerDataModelEntity(variableAddressesEntity, AddressDataModelItems.VariableAddressesPhysicalAddressEntity.class);
    }
    // Every company entity gets all four address sub-entities. The person loop below mirrors this,
    // while legal entities get only default, electronic and physical sub-entities, with no
    // variable addresses.
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(companyEntity, AddressDataModelItems.CompanyVariableAddressesEntity.class);
      DomainRegistry.registerDataModelEntity(companyEntity, AddressDataModelItems.CompanyDefaultAddressesEntity.class);
      DomainRegistry.registerDataModelEntity(companyEntity, AddressDataModelItems.CompanyElectronicAddressEntity.class);
      DomainRegistry.registerDataModelEntity(companyEntity, AddressDataModelItems.CompanyPhysicalAddressEntity.class);
    }
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, AddressDataModelItems.PersonVariableAddressesEntity.class);
      DomainRegistry.registerDataModelEntity(personEntity, AddressDataModelItems.PersonDefaultAddressesEntity.class);
      DomainRegistry.registerDataModelEntity(personEntity, AddressDataModelItems.PersonElectronicAddressEntity.class);
      DomainRegistry.registerDataModelEntity(personEntity, AddressDataModelItems.PersonPhysicalAddressEntity.class);
    }
    for (Class<? extends IDataModelEntity> legalEntityEntity : LegalEntityDataModelItems.LEGAL_ENTITY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(legalEntityEntity, AddressDataModelItems.LegalEntityDefaultAddressesEntity.class);
      DomainRegistry.registerDataModelEntity(legalEntityEntity, AddressDataModelItems.LegalEntityElectronicAddressEntity.class);
      DomainRegistry.registerDataModelEntity(legalEntityEntity, AddressDataModelItems.LegalEntityPhysicalAddressEntity.class);
    }
    // The three default addresses entities share one physical address sub-entity class.
    for (Class<? extends IDataModelEntity> defaultAddressesEntity : Arrays.<Class<? extends IDataModelEntity>> asList(AddressDataModelItems.LegalEntityDefaultAddressesEntity.class,
        AddressDataModelItems.CompanyDefaultAddressesEntity.class, AddressDataModelItems.PersonDefaultAddressesEntity.class)) {
      DomainRegistry.registerDataModelEntity(defaultAddressesEntity, AddressDataModelItems.DefaultAddressesPhysicalAddressEntity.class);
    }
    // The nine specific address attributes, one per channel, go on both variable addresses
    // entities and all three default addresses entities.
    for (Class<? extends IDataModelEntity> specificAddressesEntity : Arrays.<Class<? extends IDataModelEntity>> asList(AddressDataModelItems.CompanyVariableAddressesEntity.class,
        AddressDataModelItems.PersonVariableAddressesEntity.class, AddressDataModelItems.LegalEntityDefaultAddressesEntity.class,
        AddressDataModelItems.CompanyDefaultAddressesEntity.class, AddressDataModelItems.PersonDefaultAddressesEntity.class)) {
      DomainRegistry.registerDataModelAttribute(specificAddressesEntity, AddressDataModelItems.SpecificAddressTwitterAttribute.class);
      DomainRegistry.registerDataModelAttribute(specificAddressesEntity, AddressDataModelItems.SpecificAddressFacebookAttribute.class);
      DomainRegistry.registerDataModelAttribute(specificAddressesEntity, AddressDataModelItems.SpecificAddressXingAttribute.class);
      DomainRegistry.registerDataModelAttribute(specificAddressesEntity, AddressDataModelItems.SpecificAddressSkypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(specificAddressesEntity, AddressDataModelItems.SpecificAddressWebsiteAttribute.class);
      DomainRegistry.registerDataModelAttribute(specificAddressesEntity, AddressDataModelItems.SpecificAddressEmailAttribute.class);
      DomainRegistry.registerDataModelAttribute(specificAddressesEntity, AddressDataModelItems.SpecificAddressMobileAttribute.class);
      DomainRegistry.registerDataModelAttribute(specificAddressesEntity, AddressDataModelItems.SpecificAddressFaxAttribute.class);
      DomainRegistry.registerDataModelAttribute(specificAddressesEntity, AddressDataModelItems.SpecificAddressPhoneAttribute.class);
    }
    // The ten physical address attributes are attached to seven entities. These include the
    // marketing action recipient's physical address, so queries on it can filter by street, city,
    // country and so on.
    for (Class<? extends IDataModelEntity> physicalAddressEntity : Arrays.<Class<? extends IDataModelEntity>> asList(AddressDataModelItems.PhysicalAddressEntity.class,
        ActionDataModelItems.ActionRecipientPhysicalAddressEntity.class, AddressDataModelItems.VariableAddressesPhysicalAddressEntity.class,
        AddressDataModelItems.DefaultAddressesPhysicalAddressEntity.class, AddressDataModelItems.LegalEntityPhysicalAddressEntity.class,
        AddressDataModelItems.CompanyPhysicalAddressEntity.class, AddressDataModelItems.PersonPhysicalAddressEntity.class)) {
      DomainRegistry.registerDataModelAttribute(physicalAddressEntity, AddressDataModelItems.PhysicalAddressBlockAttribute.class);
      DomainRegistry.registerDataModelAttribute(physicalAddressEntity, AddressDataModelItems.PhysicalAddressCountryAttribute.class);
      DomainRegistry.registerDataModelAttribute(physicalAddressEntity, AddressDataModelItems.PhysicalAddressStateAttribute.class);
      DomainRegistry.registerDataModelAttribute(physicalAddressEntity, AddressDataModelItems.PhysicalAddressCityAttribute.class);
      DomainRegistry.registerDataModelAttribute(physicalAddressEntity, AddressDataModelItems.PhysicalAddressZipCodeAttribute.class);
      DomainRegistry.registerDataModelAttribute(physicalAddressEntity, AddressDataModelItems.PhysicalAddressStreetAttribute.class);
      DomainRegistry.registerDataModelAttribute(physicalAddressEntity, AddressDataModelItems.PhysicalAddressAdditionalLine2Attribute.class);
      DomainRegistry.registerDataModelAttribute(physicalAddressEntity, AddressDataModelItems.PhysicalAddressAdditionalLine1Attribute.class);
      DomainRegistry.registerDataModelAttribute(physicalAddressEntity, AddressDataModelItems.PhysicalAddressPoBoxAttribute.class);
      DomainRegistry.registerDataModelAttribute(physicalAddressEntity, AddressDataModelItems.PhysicalAddressChannelUidAttribute.class);
    }
    // Count attributes exist only on the owner-specific electronic and physical entities, one pair
    // each for legal entity, company and person.
    DomainRegistry.registerDataModelAttribute(AddressDataModelItems.LegalEntityElectronicAddressEntity.class, AddressDataModelItems.LegalEntityElectronicAddressCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(AddressDataModelItems.LegalEntityPhysicalAddressEntity.class, AddressDataModelItems.LegalEntityPhysicalAddressCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(AddressDataModelItems.CompanyElectronicAddressEntity.class, AddressDataModelItems.CompanyElectronicAddressCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(AddressDataModelItems.CompanyPhysicalAddressEntity.class, AddressDataModelItems.CompanyPhysicalAddressCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(AddressDataModelItems.PersonElectronicAddressEntity.class, AddressDataModelItems.PersonElectronicAddressCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(AddressDataModelItems.PersonPhysicalAddressEntity.class, AddressDataModelItems.PersonPhysicalAddressCountAttribute.class);
    // The eleven electronic address attributes, including the raw channel value and channel uid,
    // go on the action recipient and the three owner-specific electronic entities.
    for (Class<? extends IDataModelEntity> electronicAddressEntity : Arrays.<Class<? extends IDataModelEntity>> asList(ActionDataModelItems.ActionRecipientElectronicAddressEntity.class,
        AddressDataModelItems.LegalEntityElectronicAddressEntity.class, AddressDataModelItems.CompanyElectronicAddressEntity.class,
        AddressDataModelItems.PersonElectronicAddressEntity.class)) {
      DomainRegistry.registerDataModelAttribute(electronicAddressEntity, AddressDataModelItems.ElectronicAddressTwitterAttribute.class);
      DomainRegistry.registerDataModelAttribute(electronicAddressEntity, AddressDataModelItems.ElectronicAddressFacebookAttribute.class);
      DomainRegistry.registerDataModelAttribute(electronicAddressEntity, AddressDataModelItems.ElectronicAddressXingAttribute.class);
      DomainRegistry.registerDataModelAttribute(electronicAddressEntity, AddressDataModelItems.ElectronicAddressSkypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(electronicAddressEntity, AddressDataModelItems.ElectronicAddressWebsiteAttribute.class);
      DomainRegistry.registerDataModelAttribute(electronicAddressEntity, AddressDataModelItems.ElectronicAddressEmailAttribute.class);
      DomainRegistry.registerDataModelAttribute(electronicAddressEntity, AddressDataModelItems.ElectronicAddressMobileAttribute.class);
      DomainRegistry.registerDataModelAttribute(electronicAddressEntity, AddressDataModelItems.ElectronicAddressFaxAttribute.class);
      DomainRegistry.registerDataModelAttribute(electronicAddressEntity, AddressDataModelItems.ElectronicAddressPhoneAttribute.class);
      DomainRegistry.registerDataModelAttribute(electronicAddressEntity, AddressDataModelItems.ElectronicAddressChannelValueAttribute.class);
      DomainRegistry.registerDataModelAttribute(electronicAddressEntity, AddressDataModelItems.ElectronicAddressChannelUidAttribute.class);
    }
    // Usage attributes, like the counts above, are only registered on the six owner-specific
    // entities.
    DomainRegistry.registerDataModelAttribute(AddressDataModelItems.LegalEntityElectronicAddressEntity.class, AddressDataModelItems.LegalEntityElectronicAddressUsageAttribute.class);
    DomainRegistry.registerDataModelAttribute(AddressDataModelItems.LegalEntityPhysicalAddressEntity.class, AddressDataModelItems.LegalEntityPhysicalAddressUsageAttribute.class);
    DomainRegistry.registerDataModelAttribute(AddressDataModelItems.CompanyElectronicAddressEntity.class, AddressDataModelItems.CompanyElectronicAddressUsageAttribute.class);
    DomainRegistry.registerDataModelAttribute(AddressDataModelItems.CompanyPhysicalAddressEntity.class, AddressDataModelItems.CompanyPhysicalAddressUsageAttribute.class);
    DomainRegistry.registerDataModelAttribute(AddressDataModelItems.PersonElectronicAddressEntity.class, AddressDataModelItems.PersonElectronicAddressUsageAttribute.class);
    DomainRegistry.registerDataModelAttribute(AddressDataModelItems.PersonPhysicalAddressEntity.class, AddressDataModelItems.PersonPhysicalAddressUsageAttribute.class);
    // Default flag, company and key attributes are common to all eleven address-bearing entities
    // listed here.
    for (Class<? extends IDataModelEntity> addressEntity : Arrays.<Class<? extends IDataModelEntity>> asList(AddressDataModelItems.PhysicalAddressEntity.class,
        ActionDataModelItems.ActionRecipientElectronicAddressEntity.class, ActionDataModelItems.ActionRecipientPhysicalAddressEntity.class,
        AddressDataModelItems.VariableAddressesPhysicalAddressEntity.class, AddressDataModelItems.DefaultAddressesPhysicalAddressEntity.class,
        AddressDataModelItems.LegalEntityElectronicAddressEntity.class, AddressDataModelItems.LegalEntityPhysicalAddressEntity.class,
        AddressDataModelItems.CompanyElectronicAddressEntity.class, AddressDataModelItems.CompanyPhysicalAddressEntity.class,
        AddressDataModelItems.PersonElectronicAddressEntity.class, AddressDataModelItems.PersonPhysicalAddressEntity.class)) {
      DomainRegistry.registerDataModelAttribute(addressEntity, AddressDataModelItems.AddressDefaultAttribute.class);
      DomainRegistry.registerDataModelAttribute(addressEntity, AddressDataModelItems.AddressCompanyAttribute.class);
      DomainRegistry.registerDataModelAttribute(addressEntity, AddressDataModelItems.AddressKeyAttribute.class);
    }
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Only city keys have a display text here, read through CityLookupCall. A failed lookup is
    // logged and falls through to null, as does any other key type.
    if (key instanceof CityKey) {
      try {
        return CoreUtility.getKeyLookupText(CityLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }

  @Override
  public IAddressFormatter<AbstractAddressBean> createAddressFormatter() {
    // Both formatters are built once per call and captured by the returned formatter, so repeated
    // format calls reuse them.
    final PhysicalAddressFormatter physical = createPhysicalAddressFormatter();
    final ElectronicAddressFormatter electronic = createElectronicAddressFormatter();
    return new IAddressFormatter<AbstractAddressBean>() {
      @Override
      public String format(AbstractAddressBean bean) {
        // Dispatches on the bean's runtime type. A null bean or any other subclass yields null,
        // because instanceof is false for both.
        if (bean instanceof PhysicalAddressBean) {
          return physical.format((PhysicalAddressBean) bean);
        }
        return bean instanceof ElectronicAddressBean ? electronic.format((ElectronicAddressBean) bean) : null;
      }

      @Override
      public String formatUsages(AbstractAddressBean bean, String separator, int maxCount) {
        // Usage texts are formatted by the static helper on PhysicalAddressFormatter for every
        // bean kind, electronic ones included.
        return PhysicalAddressFormatter.formatUsageTexts(bean, separator, maxCount);
      }
    };
  }

  @Override
  public ElectronicAddressFormatter createElectronicAddressFormatter() {
    return new ElectronicAddressFormatter();
  }

  @Override
  public PhysicalAddressFormatter createPhysicalAddressFormatter() {
    return new PhysicalAddressFormatter();
  }

  @Override
  public boolean hasValidAddress(AbstractAddressBean addressBean, Uid addressChannelUid) throws ProcessingException {
    // A null channel uid skips the channel check. A non-null one must equal the bean's channel,
    // otherwise the bean is not valid for that channel.
    if (addressBean == null || (addressChannelUid != null && !addressChannelUid.equals(addressBean.getChannelUid()))) {
      return false;
    }
    if (addressBean instanceof PhysicalAddressBean) {
      PhysicalAddressBean p = (PhysicalAddressBean) addressBean;
      // A postal address counts as present if any one of street, PO box text, PO box name, zip
      // code or city is non-blank. Country or state alone is not enough.
      return !isEmpty(p.getStreet()) || !isEmpty(p.getPoBoxText()) || !isEmpty(p.getPoBoxName()) || !isEmpty(p.getZipCode()) || !isEmpty(p.getCity());
    }
    // Electronic beans need a non-blank channel value. Any other bean subclass is never valid.
    return addressBean instanceof ElectronicAddressBean && !isEmpty(((ElectronicAddressBean) addressBean).getChannelValue());
  }

  @Override
  public AbstractAddressBean createAddressBean(Uid channelUid) throws ProcessingException {
    // Channels that AddressChannelCodeType does not report as physical get an electronic bean,
    // with no further check of the uid.
    return AddressChannelCodeType.isPhysical(channelUid) ? createPhysicalAddressBean(channelUid) : createElectronicAddressBean(channelUid);
  }

  @Override
  public ElectronicAddressBean createElectronicAddressBean(Uid channelUid) {
    // Leaves the channel value null, to be set later.
    return createElectronicAddressBean(channelUid, null);
  }

  @Override
  public ElectronicAddressBean createElectronicAddressBean(Uid channelUid, String channelValue) {
    ElectronicAddressBean bean = new ElectronicAddressBean();
    bean.setChannelUid(channelUid);
    bean.setChannelValue(channelValue);
    return bean;
  }

  @Override
  public PhysicalAddressBean createPhysicalAddressBean(Uid channelUid) {
    PhysicalAddressBean bean = new PhysicalAddressBean();
    bean.setChannelUid(channelUid);
    return bean;
  }

  @Override
  public PhysicalAddressBean createPhysicalAddressBean() {
    // Without an explicit channel, a postal bean uses the AddressCode channel.
    return createPhysicalAddressBean(AddressChannelCodeType.AddressCode.UID);
  }

  /**
   * Completes a postal address without country by the partition's default country.
   */
  @Override
  public void enrichAddressBean(AbstractAddressBean addressBean, Uid partitionUid) throws ProcessingException {
    // Only physical beans with no country are touched. An existing country is never overwritten,
    // and electronic beans are left as they are.
    if (addressBean instanceof PhysicalAddressBean && ((PhysicalAddressBean) addressBean).getCountryUid() == null) {
      ((PhysicalAddressBean) addressBean).setCountryUid(PARAMETERS.getValue(DefaultCountryParameter.class));
    }
  }

  /**
   * Adds the addresses of the address data to the items: one postal address (the default one if the data says so) and
   * one electronic address per channel value given.
   */
  @Override
  public List<IAddressItemFacade<? extends AbstractAddressBean>> createAddressItems(IAddressItemsFacade addressItemFacade, AddressData addressData, Uid partitionUid) throws ProcessingException {
    // A new mutable list is returned even when nothing is added, and it is empty when either
    // argument is null.
    List<IAddressItemFacade<? extends AbstractAddressBean>> items = new ArrayList<IAddressItemFacade<? extends AbstractAddressBean>>();
    if (addressItemFacade == null || addressData == null) {
      return items;
    }
    // A postal item is made when either a non-blank street or a city key is given. Zip code alone
    // does not trigger one. The bean comes from the facade's default physical item and receives
    // the default flag, usages and, through enrichAddressBean, a country if it has none.
    if (!isEmpty(addressData.getStreet()) || addressData.getCityKey() != null) {
      IPhysicalAddressItemFacade item = addressItemFacade.createDefaultPhysicalAddress();
      PhysicalAddressBean bean = item.getAddressBean();
      bean.setStreet(addressData.getStreet());
      bean.setCityKey(addressData.getCityKey());
      bean.setDefaultAddress(addressData.isDefault());
      bean.setAddressUsageUids(addressData.getUsages());
      enrichAddressBean(bean, partitionUid);
      items.add(item);
    }
    // Electronic items are added in the order email, phone, mobile, fax, each only for a non-blank
    // value.
    addElectronic(items, addressItemFacade, AddressChannelCodeType.EmailCode.UID, addressData.getEmail());
    addElectronic(items, addressItemFacade, AddressChannelCodeType.PhoneCode.UID, addressData.getPhone());
    addElectronic(items, addressItemFacade, AddressChannelCodeType.MobileCode.UID, addressData.getMobile());
    addElectronic(items, addressItemFacade, AddressChannelCodeType.FaxCode.UID, addressData.getFax());
    return items;
  }

  private void addElectronic(List<IAddressItemFacade<? extends AbstractAddressBean>> items, IAddressItemsFacade facade, Uid channelUid, String value) throws ProcessingException {
    if (!isEmpty(value)) {
      // Values are normalized without a country code before the facade builds the item. For
      // example, phone "0041 44 123" becomes "+4144123".
      items.add(facade.createDefaultElectronicAddress(channelUid, normalizeChannelValue(channelUid, value, null)));
    }
  }

  /**
   * Trims the value; an email address is lower cased, a phone number keeps its digits and a leading plus (00 becomes +).
   */
  @Override
  public String normalizeChannelValue(Uid channelUid, String channelValue, String countryIsoCode) throws ProcessingException {
    // A null value is returned as null, while every other value is at least trimmed.
    if (channelValue == null) {
      return null;
    }
    String s = channelValue.trim();
    if (AddressChannelCodeType.EmailCode.UID.equals(channelUid)) {
      return s.toLowerCase();
    }
    if (isPhone(channelUid)) {
      // A plus is kept only if it leads the trimmed text, and every non-digit after it is dropped.
      // " 0041 (44) 123-45 " has no plus, gives digits "00414412345", loses the "00" and returns
      // "+414412345".
      boolean plus = s.startsWith("+");
      String digits = s.replaceAll("[^0-9]", "");
      if (!plus && digits.startsWith("00")) {
        plus = true;
        digits = digits.substring(2);
      }
      // If no digits remain, as in "n/a", the trimmed input is returned unchanged rather than an
      // empty string.
      return digits.length() == 0 ? s : (plus ? "+" : "") + digits;
    }
    // Channels that are neither email nor phone are only trimmed.
    return s;
  }

  @Override
  public void validateChannelValue(Uid channelUid, String channelValue) throws VetoException {
    // Null or blank values pass. Presence is not this method's concern.
    if (isEmpty(channelValue)) {
      return;
    }
    // The trimmed raw value is checked, not the normalized one. So "0041 44 123" passes the phone
    // pattern just as "+41 44 123" does.
    String s = channelValue.trim();
    if (AddressChannelCodeType.EmailCode.UID.equals(channelUid) && !EMAIL.matcher(s).matches()) {
      throw new VetoException("invalid email address: " + s);
    }
    // "+41 (44) 123-45" passes. "041 x" fails on the letter.
    if (isPhone(channelUid) && !PHONE.matcher(s).matches()) {
      throw new VetoException("invalid phone number: " + s);
    }
  }

  /**
   * @return true if both are the same kind of address with the same channel and main data
   */
  @Override
  public boolean isMainAddressDataEqual(AbstractAddressBean addressBean1, AbstractAddressBean addressBean2) {
    // Beans must share runtime class and channel uid, with two null channels counting as equal.
    // Otherwise they are never equal.
    if (addressBean1 == null || addressBean2 == null || addressBean1.getClass() != addressBean2.getClass() || !eq(addressBean1.getChannelUid(), addressBean2.getChannelUid())) {
      return false;
    }
    if (addressBean1 instanceof PhysicalAddressBean) {
      PhysicalAddressBean a = (PhysicalAddressBean) addressBean1;
      PhysicalAddressBean b = (PhysicalAddressBean) addressBean2;
      // Text fields compare trimmed and case-insensitively, and blank equals null. Country must
      // match exactly. PO box name and other fields are not compared, so two beans differing only
      // there count as equal.
      return eqText(a.getStreet(), b.getStreet()) && eqText(a.getZipCode(), b.getZipCode()) && eqText(a.getCity(), b.getCity()) && eq(a.getCountryUid(), b.getCountryUid())
      && eqText(a.getPoBoxText(), b.getPoBoxText());
    }
    // Reached only for non-physical beans of the same class, which are then cast to
    // ElectronicAddressBean.
    return eqText(((ElectronicAddressBean) addressBean1).getChannelValue(), ((ElectronicAddressBean) addressBean2).getChannelValue());
  }

  /**
   * @return true if the text holds a line with a zip code followed by a city
   */
  @Override
  public boolean hasRawPhysicalAddressData(String potentialRawPhysicalAddressData) {
    // Uses the same line splitting and zip-city search as rawPhysicalAddressDataToAddressBean, so
    // it is true exactly when that method returns a bean.
    return findZipCityLine(splitLines(potentialRawPhysicalAddressData)) >= 0;
  }

  /**
   * Reads a postal address from text: the line with zip code and city, the line before it as street.
   */
  @Override
  public PhysicalAddressBean rawPhysicalAddressDataToAddressBean(String rawData) {
    List<String> lines = splitLines(rawData);
    // The last line matching the zip-city pattern wins, because the search runs from the bottom.
    int i = findZipCityLine(lines);
    if (i < 0) {
      return null;
    }
    // The bean uses the default AddressCode channel. Country and other fields stay unset.
    PhysicalAddressBean bean = createPhysicalAddressBean();
    Matcher m = ZIP_CITY.matcher(lines.get(i));
    if (m.matches()) {
      // "Main St 1, CH-8000 Springfield" splits into "Main St 1" and "CH-8000 Springfield". That
      // gives zip "8000", city "Springfield" and street "Main St 1", and the "CH-" prefix is
      // dropped.
      bean.setZipCode(m.group(1));
      bean.setCity(m.group(2).trim());
    }
    // Only the single line directly above is taken as street. If the zip line is first, the street
    // stays unset.
    if (i > 0) {
      bean.setStreet(lines.get(i - 1));
    }
    return bean;
  }

  @Override
  public Uid[] getElectronicChannelUids() {
    return AddressChannelCodeType.getElectronicAddressUids();
  }

  @Override
  public void modifyAddressUsages(AbstractAddressBean addressBean, boolean add, Uid... usageUids) {
    // A null bean or a null array leaves everything unchanged.
    if (addressBean == null || usageUids == null) {
      return;
    }
    // The LinkedHashSet keeps the existing order, puts new uids after it and drops duplicates.
    // Existing [A, B] plus [B, C] gives [A, B, C], and removing [A] from that gives [B, C].
    Set<Uid> set = new LinkedHashSet<Uid>();
    if (addressBean.getAddressUsageUids() != null) {
      set.addAll(Arrays.asList(addressBean.getAddressUsageUids()));
    }
    if (add) {
      set.addAll(Arrays.asList(usageUids));
    }
    else {
      set.removeAll(Arrays.asList(usageUids));
    }
    // A new array is always written back, even when nothing changed. Any duplicates in the
    // original array are collapsed.
    addressBean.setAddressUsageUids(set.toArray(new Uid[set.size()]));
  }

  /**
   * One @ with no whitespace or extra @, and at least one dot in the part after @ with text on
   * both sides of it.
   */
  private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
  /**
   * Optional leading plus, then one or more digits, spaces, parentheses, slashes, dots or hyphens.
   */
  private static final Pattern PHONE = Pattern.compile("\\+?[0-9 ()/.\\-]+");
  /**
   * Optional one or two capital letters and a hyphen, then a 4 or 5 digit zip as group 1,
   * whitespace, and the city as group 2 starting with a non-space. "D-12345 Berlin" matches. A 3
   * or 6 digit number does not.
   */
  private static final Pattern ZIP_CITY = Pattern.compile("(?:[A-Z]{1,2}-)?([0-9]{4,5})\\s+(\\S.*)");

  private static boolean isPhone(Uid channelUid) {
    // A null channel is never a phone. Otherwise membership in the code type's phone message
    // channel uids decides.
    return channelUid != null && Arrays.asList(AddressChannelCodeType.getPhoneMessageChannelAddressUids()).contains(channelUid);
  }

  private static List<String> splitLines(String text) {
    List<String> lines = new ArrayList<String>();
    if (text != null) {
      // Runs of CR, LF and commas all separate lines. Each piece is trimmed and blank pieces are
      // dropped, so null or empty text yields an empty list.
      for (String line : text.split("[\\r\\n,]+")) {
        if (line.trim().length() > 0) {
          lines.add(line.trim());
        }
      }
    }
    return lines;
  }

  private static int findZipCityLine(List<String> lines) {
    // Scans from the last line upward and returns -1 for an empty list or when no line matches.
    for (int i = lines.size() - 1; i >= 0; i--) {
      if (ZIP_CITY.matcher(lines.get(i)).matches()) {
        return i;
      }
    }
    return -1;
  }

  private static boolean isEmpty(String s) {
    // Null and whitespace-only strings both count as empty.
    return s == null || s.trim().length() == 0;
  }

  private static boolean eq(Object a, Object b) {
    // Null-safe equality, where two nulls are equal.
    return a == null ? b == null : a.equals(b);
  }

  private static boolean eqText(String a, String b) {
    // Blank and null are equal to each other. Other values compare trimmed and ignoring case, so "
    // Main St " equals "main st".
    return isEmpty(a) ? isEmpty(b) : b != null && a.trim().equalsIgnoreCase(b.trim());
  }
}
