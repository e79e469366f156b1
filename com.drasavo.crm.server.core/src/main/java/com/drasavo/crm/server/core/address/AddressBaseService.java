/*
 * Loads, validates and stores the postal and electronic addresses that belong to a domain item
 * such as a person or company, and maps between persisted address entities and the shared address
 * beans. Reads go through one central query method that joins city, company and PO box data and
 * then attaches address usages and a recipient. Writes start from an address table, run validation
 * and normalization over every non-deleted row before any row is stored, and then insert, update
 * or delete each row. Storing an address may also create a city, sync its usage rows and push
 * changes to child addresses that inherit from it.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.DefaultCoreServerSession;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.country.ICountryCodeBaseService;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AbstractAddressTableData;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressRecipientBean;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.address.AddressUsageKey;
import com.drasavo.crm.shared.core.address.CityFormData;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.CountryBean;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.ICityObjectFacade;
import com.drasavo.crm.shared.core.address.ICityProcessService;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.ListUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Server service holding the load and store logic for addresses; most helpers are protected so
 * subclasses can change single steps such as the recipient or full-name computation.
 */
public class AddressBaseService extends AbstractService implements IAddressBaseService {

  /**
   * Looks up one address by key through the central loader with no type, channel or default
   * filter. Returns null for a null key or when nothing matches, otherwise the first bean found.
   */
  @Override
  public AbstractAddressBean loadAddressBean(AddressKey addressKey) throws ProcessingException {
    if (addressKey == null) {
      return null;
    }
    // The itemKey argument is null here, so the address key alone limits the result.
    AbstractAddressBean[] addresses = loadAddressBeans(addressKey, null, false, false, false);
    if (addresses.length == 0) {
      return null;
    }
    return addresses[0];
  }

  /**
   * Loads all addresses of an item, optionally limited to the given channels; an empty or absent
   * channel list means every channel.
   */
  @Override
  public AbstractAddressBean[] loadAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException {
    return loadAddressBeans(null, itemKey, false, false, false, channelUids);
  }

  /**
   * Central read path used by every load method. At least one of addressKey and itemKey must be
   * set. The flags and the channel list each add a filter condition, so all given filters must
   * hold. Rows whose channel has no bean type are left out, so the result can be shorter than the
   * number of stored rows.
   */
  protected AbstractAddressBean[] loadAddressBeans(AddressKey addressKey, IDomainRootKey itemKey, boolean onlyPhysicalAddresses, boolean onlyElectronicAddresses, boolean defaultAddressesOnly, Uid... allowedAddressChannelUids) throws ProcessingException {
    // Without either key the query would return the addresses of all items, so this is rejected up
    // front.
    if (addressKey == null && itemKey == null) {
      throw new IllegalArgumentException("Either addressKey or itemKey needs to be set in order to limit the resultset.");
    }
    List<AbstractAddressBean> addresses = new ArrayList<>();
    // The alias names are reused in every condition below, and the usage query further down uses
    // the same conditions, so both queries must keep the alias "a" for the address table.
    BsiAddress_aliased address = new BsiAddress_aliased("a");
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    BsiCity_aliased zipCity = new BsiCity_aliased("ci");
    BsiGlobalText_aliased poBox = new BsiGlobalText_aliased("p");
    BsiAddressUsage_aliased usage = new BsiAddressUsage_aliased("u");
    CoreBinds binds = new CoreBinds();
    List<QL.ICondition> conditions = new ArrayList<>();
    if (addressKey != null) {
      conditions.add(QL.eq(address.key, binds.setDomainKey(addressKey)));
    }
    if (itemKey != null) {
      conditions.add(QL.eq(address.itemKey, binds.setDomainKey(itemKey)));
    }
    // The physical and electronic flags add separate IN conditions on the same column, so setting
    // both at once applies both lists together.
    if (onlyPhysicalAddresses) {
      conditions.add(QL.in(address.channelUid, binds.setList(AddressChannelCodeType.getPhysicalAddressUids(), Uid.class)));
    }
    if (onlyElectronicAddresses) {
      conditions.add(QL.in(address.channelUid, binds.setList(AddressChannelCodeType.getElectronicAddressUids(), Uid.class)));
    }
    // The varargs array can be null or empty when a caller passes no channels; only a non-empty
    // array restricts the channels.
    if(allowedAddressChannelUids != null && allowedAddressChannelUids.length > 0) {
      conditions.add(QL.in(address.channelUid, binds.setList(allowedAddressChannelUids)));
    }
    if (defaultAddressesOnly) {
      conditions.add(QL.eq(address.defaultAddress, binds.setBoolean(true)));
    }

    // Each result row holds the address entity, the three company name parts as one String array,
    // then zip, city, state, country and the PO box text, in this column order; the casts in the
    // loop below rely on this order. Left outer joins keep addresses that have no company, city or
    // PO box text.
    QL.ISelectStatement query = QL.select(
        address.ALIAS,
        QL.newObjectArray(String.class.getName(), company.name1, company.name2, company.name3),
        zipCity.zipCode,
        zipCity.city,
        zipCity.state,
        zipCity.countryUid,
        poBox.text
        )
        .from(address.TABLE)
        .leftOuterJoinImplicit(address.joinCompany, company.ALIAS)
        .leftOuterJoinImplicit(address.joinCity, zipCity.ALIAS)
        .leftOuterJoinImplicit(address.joinPostalPoBoxGlobalText, poBox.ALIAS)
        .where(conditions.toArray(new QL.ICondition[conditions.size()]));

    // The same binds object supplies the parameters for both queries, which works because the
    // second query uses the identical condition list.
    List<Object[]> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, query)).list();

    // read address usages
    query = QL.select(address.key, usage.usageUid)
        .from(address.TABLE)
        .joinImplicit(address.joinAddressUsages, usage.ALIAS)
        .where(conditions.toArray(new QL.ICondition[conditions.size()]));

    // This query uses an inner join, so addresses without any usage produce no usage rows at all.
    List<Object[]> usageRows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, query)).list();

    // Groups the usage rows by address key; for example rows (7, A) and (7, B) give 7 -> {A, B}.
    // Duplicates collapse because each value is a set.
    Map<AddressKey, Set<Uid>> usageMap = new HashMap<>();
    for (Object[] row : usageRows) {
      AddressKey key = (AddressKey) row[0];
      Uid usageUid = (Uid) row[1];

      Set<Uid> usages = usageMap.get(key);
      if (usages == null) {
        usages = new HashSet<>();
      }
      usages.add(usageUid);

      usageMap.put(key, usages);
    }

    // With an item key all addresses share one owner, so the recipient is loaded once before the
    // loop.
    AddressRecipientBean recipient = null;
    if (itemKey != null) {
      recipient = loadRecipient(itemKey);
    }

    for (Object[] row : rows) {
      BsiAddress crmAddress = (BsiAddress) row[0];

      String[] referencedItemNames = (String[]) row[1];
      String zip = (String) row[2];
      String city = (String) row[3];
      String state = (String) row[4];
      Uid countryUid = (Uid) row[5];
      String poBoxName = (String) row[6];

      // When only an address key was given, the recipient comes from the item key of the first row
      // and is reused for any later row.
      if (recipient == null) {
        recipient = loadRecipient(crmAddress.getItemKey());
      }

      // Returns null for channels without a bean type, which skips the row entirely.
      AbstractAddressBean addressBean = createAddressBean(crmAddress);
      if (addressBean != null) {
        // The company name parts from the joined company are combined into a multi-line name by
        // the company domain.
        addressBean.setReferencedCompanyName(DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameMultiLined(referencedItemNames));

        // Addresses without usage rows keep whatever usage array the new bean starts with.
        Set<Uid> usages = usageMap.get(crmAddress.getKey());
        if (usages != null) {
          addressBean.setAddressUsageUids(usages.toArray(new Uid[usages.size()]));
        }
        // Zip, city, state and country come from the joined city row and not from the address
        // entity; only physical beans receive them and the recipient.
        if (addressBean instanceof PhysicalAddressBean) {
          PhysicalAddressBean physAddress = (PhysicalAddressBean) addressBean;
          physAddress.setZipCode(zip);
          physAddress.setCity(city);
          physAddress.setState(state);
          physAddress.setCountryUid(countryUid);
          physAddress.setPoBoxName(poBoxName);
          physAddress.setRecipient(recipient);
        }
        addresses.add(addressBean);
      }
    }
    return addresses.toArray(new AbstractAddressBean[addresses.size()]);
  }

  /**
   * Returns the default address of each channel, keyed by channel. If a channel has more than one
   * default address, the later row replaces the earlier one in the map.
   */
  @Override
  public Map<Uid, AbstractAddressBean> loadDefaultAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException {
    Map<Uid, AbstractAddressBean> addresses = new HashMap<>();
    for (AbstractAddressBean bean : loadAddressBeans(null, itemKey, false, false, true, channelUids)) {
      // The channel value comes from the bean, which was filled from the entity.
      addresses.put(bean.getChannelUid(), bean);
    }
    return addresses;
  }

  /**
   * Returns null when the item has no single default postal address or when the bean loaded for
   * that channel is not a physical one.
   */
  @Override
  public PhysicalAddressBean loadDefaultPhysicalAddressBean(IDomainRootKey itemKey) throws ProcessingException {
    AbstractAddressBean address = loadDefaultAddress(itemKey, AddressChannelCodeType.AddressCode.UID);
    if (!(address instanceof PhysicalAddressBean)) {
      return null;
    }
    return (PhysicalAddressBean) address;
  }

  @Override
  public ElectronicAddressBean loadDefaultElectronicAddressBean(IDomainRootKey itemKey, Uid channelUid) throws ProcessingException {
    AbstractAddressBean address = loadDefaultAddress(itemKey, channelUid);
    if (!(address instanceof ElectronicAddressBean)) {
      return null;
    }
    return (ElectronicAddressBean) address;
  }

  /**
   * Returns a bean only when exactly one default address of the channel exists; zero or several
   * matches give null. A null item key also gives null, while a null channel is an error because
   * it would lift the channel filter.
   */
  protected AbstractAddressBean loadDefaultAddress(IDomainRootKey itemKey, Uid channelUid) throws ProcessingException {
    if (itemKey == null) {
      return null;
    }
    if (channelUid == null) {
      throw new ProcessingException("channelUid must not be null!");
    }

    // The flag for default-only limits the query to rows marked as default.
    AbstractAddressBean[] addresses = loadAddressBeans(null, itemKey, false, false, true, channelUid);
    if (addresses.length == 1) {
      return addresses[0];
    }
    return null;
  }

  /**
   * Builds the recipient from a person or company; any other key type yields an empty recipient
   * bean rather than null.
   */
  protected AddressRecipientBean loadRecipient(IDomainRootKey key) throws ProcessingException {
    AddressRecipientBean recipient = new AddressRecipientBean();
    if (key instanceof PersonKey) {
      loadPersonRecipient(recipient, (PersonKey) key);
    }
    else if (key instanceof CompanyKey) {
      loadCompanyRecipient(recipient, (CompanyKey) key);
    }

    return recipient;
  }

  /** OK to overwrite */
  protected void loadPersonRecipient(AddressRecipientBean recipient, PersonKey personKey) {
    // Fills salutation, title and full name from the stored person; a null key or a missing person
    // leaves the recipient unchanged.
    if (personKey == null) {
      return;
    }
    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    if (person == null) {
      return;
    }

    recipient.setSalutationUid(person.getSalutationUid());
    recipient.setTitle(person.getTitle());
    // The name format is decided by computePersonFullName, so overriding that method changes every
    // person recipient.
    recipient.setName(computePersonFullName(person.getFirstName(), person.getLastName()));
  }

  /** OK to overwrite */
  protected void loadCompanyRecipient(AddressRecipientBean recipient, CompanyKey companyKey) {
    // A null key or missing company leaves the recipient unchanged, as for persons.
    if (companyKey == null) {
      return;
    }
    BsiCompany company = JPA.get(BsiCompany.class, companyKey);
    if (company == null) {
      return;
    }

    // The three company name parts are joined by the company domain, the same way the central
    // loader builds referenced company names.
    recipient.setName(DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameMultiLined(company.getName1(), company.getName2(), company.getName3()));
    recipient.setCompanyRecipient(true);
  }

  /** OK to overwrite */
  protected String computePersonFullName(String firstName, String lastName) {
    // Joins first and last name with one space.
    return StringUtility.join(" ", firstName, lastName);
  }

  /**
   * Loads only electronic channels, optionally further limited to the given ones, and casts the
   * result array to the electronic bean array type.
   */
  @Override
  public ElectronicAddressBean[] loadElectronicAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException {
    AbstractAddressBean[] addresses = loadAddressBeans(null, itemKey, false, true, false, channelUids);
    return TypeCastUtility.castValue(addresses, ElectronicAddressBean[].class);
  }

  @Override
  public PhysicalAddressBean[] loadPhysicalAddressBeans(IDomainRootKey itemKey) throws ProcessingException {
    AbstractAddressBean[] addresses = loadAddressBeans(null, itemKey, true, false, false);
    return TypeCastUtility.castValue(addresses, PhysicalAddressBean[].class);
  }

  /**
   * Creates a bean that matches the entity's channel and copies the stored values into it; a null
   * entity or a channel without bean type gives null.
   */
  protected AbstractAddressBean createAddressBean(BsiAddress crmAddress) throws ProcessingException {
    if (crmAddress == null) {
      return null;
    }
    AbstractAddressBean addressBean = createAddressBean(crmAddress.getChannelUid());
    if (addressBean != null) {
      fromEntityBeanToDataBean(crmAddress, addressBean);
    }
    return addressBean;
  }

  /**
   * Chooses the bean class for a channel through the address server domain.
   */
  protected AbstractAddressBean createAddressBean(Uid channelUid) throws ProcessingException {
    // Internal phone addresses get no bean, so they never appear in any load result of this
    // service.
    if (AddressChannelCodeType.InternalPhoneCode.UID == channelUid) {
      return null;
    }

    return DomainRegistry.getDomain(IAddressServerDomain.class).createAddressBean(channelUid);
  }

  /**
   * Fills an address box: the table rows, a default country and the recipient of the item. The
   * table must be loaded first because the default country is taken from it.
   */
  @Override
  public void loadAddressBox(AbstractFormFieldData addressesBoxField, IDomainRootKey itemKey) throws ProcessingException {
    AbstractAddressesBoxData addressesBox = (AbstractAddressesBoxData) addressesBoxField;

    Uid defaultCountryUid = null;

    AbstractAddressesBoxData.AddressTable addressTable = addressesBox.getAddressTable();
    loadAddressTable(addressTable, itemKey);

    // The loop does not stop at the first hit, so if several default physical addresses exist the
    // last one in table order sets the country.
    for (AbstractAddressTableData.AbstractAddressTableRowData row : addressTable.getRows()) {
      if (row.getAddressBean().isDefaultAddress() && row.getAddressBean() instanceof PhysicalAddressBean) {
        defaultCountryUid = ((PhysicalAddressBean) row.getAddressBean()).getCountryUid();
      }
    }

    CountryBean defaultCountry = null;
    // Without a default physical address, the country of the session location is tried first and
    // then the country of the current locale.
    if (defaultCountryUid == null) {
      defaultCountry = SERVICES.getService(ICountryCodeBaseService.class).getCountry(DefaultCoreServerSession.get().getLocationUid());
      if (defaultCountry == null) {
        defaultCountry = SERVICES.getService(ICountryCodeBaseService.class).getCountry(LocaleThreadLocal.get().getCountry());
      }
    }
    else {
      defaultCountry = SERVICES.getService(ICountryCodeBaseService.class).getCountry(defaultCountryUid);
    }

    addressesBox.setDefaultCountry(defaultCountry);

    // The recipient is loaded again here and is independent of the rows loaded above.
    addressesBox.setRecipient(loadRecipient(itemKey));
  }

  /**
   * Adds one table row per stored address of the item; a null item key leaves the table as it is.
   */
  public void loadAddressTable(AbstractTableFieldBeanData addressTableField, IDomainRootKey itemKey) throws ProcessingException {
    AbstractAddressTableData addressTable = (AbstractAddressTableData) addressTableField;
    if (itemKey != null) {
      AbstractAddressBean[] addressData = loadAddressBeans(null, itemKey, false, false, false);

      for (AbstractAddressBean address : addressData) {
        AbstractAddressTableData.AbstractAddressTableRowData row = null;
        row = addressTable.addRow();
        row.setAddressBean(address);
      }
    }
  }

  /**
   * Validation runs over all non-deleted rows before any row is written, so a veto stops the store
   * with nothing persisted by this method. The review status is notified only after every row was
   * stored.
   */
  @Override
  public void storeAddressBox(AbstractFormFieldData addressesBoxField, IDomainRootKey itemKey) throws ProcessingException {
    AbstractAddressesBoxData addressBox = (AbstractAddressesBoxData) addressesBoxField;
    // Deleted rows are left out so they neither need a default nor get validated.
    Set<AbstractAddressBean> addresses = preprocessAddressTable(addressBox.getAddressTable());
    checkAndNormalize(addresses);

    // Works on the table rows, not on the set above, so deleted rows are processed here as well.
    storeAddressTable(addressBox.getAddressTable(), itemKey);

    //Review Status
    SERVICES.getService(IReviewStatusSupportService.class).notifyNewAddressesAdded(itemKey);
  }

  /**
   * Rows are stored in table order, each through storeAddressTableRow.
   */
  protected void storeAddressTable(AbstractTableFieldBeanData addressTableField, IDomainRootKey itemKey) throws ProcessingException {

    AbstractAddressTableData addressTable = (AbstractAddressTableData) addressTableField;

    for (AbstractAddressTableData.AbstractAddressTableRowData row : addressTable.getRows()) {
      storeAddressTableRow(row, itemKey);
    }
  }

  /**
   * First checks that every used channel has a default address, then normalizes and validates each
   * electronic value and finally checks mandatory fields. Normalization changes the beans in
   * place, so the normalized value is the one stored later.
   */
  protected void checkAndNormalize(Collection<AbstractAddressBean> addresses) throws ProcessingException {
    Set<Uid> missingDefaultChannelUids = getMissingDefaultChannelUids(addresses);
    handleMissingDefaultChannelUids(missingDefaultChannelUids);

    IAddressDomain domain = DomainRegistry.getDomain(IAddressDomain.class);

    for (AbstractAddressBean address : addresses) {
      if (address instanceof ElectronicAddressBean) {
        ElectronicAddressBean elAddress = (ElectronicAddressBean) address;
        // The value is normalized before validation so that validation sees the stored form.
        elAddress.setChannelValue(domain.normalizeChannelValue(elAddress.getChannelUid(), elAddress.getChannelValue(), null));
        domain.validateChannelValue(address.getChannelUid(), ((ElectronicAddressBean) address).getChannelValue());
      }
      checkMandatoryAttributes(address);
    }

  }

  /**
   * A physical address needs either a city key or all of zip, city and country; for example zip
   * and city without a country and with no city key are vetoed. An electronic address needs a
   * non-null channel value. Both vetoes list the missing field in the message.
   */
  protected void checkMandatoryAttributes(AbstractAddressBean address) throws VetoException {
    if (address instanceof PhysicalAddressBean) {
      PhysicalAddressBean physAddress = (PhysicalAddressBean) address;
      // Only null counts as missing here; an empty string passes this check.
      boolean zipCityCountryComplete = (physAddress.getZipCode() != null && physAddress.getCity() != null && physAddress.getCountryUid() != null);
      if (physAddress.getCityKey() == null && !zipCityCountryComplete) {
        throw new VetoException(TEXTS.get("VetoMissingMandatoryAddressAttributes"),
            TEXTS.get("FormEmptyMandatoryFieldsMessage") + "\n\n" + "- " + TEXTS.get("City"));
      }
    }
    else if (address instanceof ElectronicAddressBean) {
      ElectronicAddressBean elAddress = (ElectronicAddressBean) address;
      // The message names the channel by the text of its code.
      if (elAddress.getChannelValue() == null) {
        String channelName = CODES.getCodeType(AddressChannelCodeType.class).getCode(address.getChannelUid()).getText();
        throw new VetoException(TEXTS.get("VetoMissingMandatoryAddressAttributes"),
            TEXTS.get("FormEmptyMandatoryFieldsMessage") + "\n\n" + "- " + channelName);
      }
    }
  }

  /**
   * Collects the address beans of all rows except deleted ones, which have row state 3. Because
   * the result is a set, a bean object used by two rows appears only once.
   */
  protected Set<AbstractAddressBean> preprocessAddressTable(AbstractAddressTableData addressTable) {
    // count the non-deleted addresses per channel
    Map<Uid, Integer> channelUidCount = new HashMap<>();
    Set<AbstractAddressBean> addresses = new HashSet<>();

    for (AbstractAddressTableData.AbstractAddressTableRowData row : addressTable.getRows()) {
      // Deleted rows are skipped here as well so the count covers only addresses that remain.
      if (row.getRowState() == 3) {
        continue;
      }
      Integer count = channelUidCount.get(row.getAddressBean().getChannelUid());
      if (count == null) {
        count = 0;
      }
      channelUidCount.put(row.getAddressBean().getChannelUid(), count + 1);
    }

    // Second pass over the rows, again skipping deleted ones.
    for (AbstractAddressTableData.AbstractAddressTableRowData row : addressTable.getRows()) {
      if (row.getRowState() == 3) {
        continue;
      }

      addresses.add(row.getAddressBean());
    }

    return addresses;
  }

  /**
   * Does nothing for an empty set; otherwise throws a veto whose detail lists the names of all
   * channels that lack a default address.
   */
  protected void handleMissingDefaultChannelUids(Set<Uid> missingDefaultChannelUids) throws ProcessingException {

    if (missingDefaultChannelUids.isEmpty()) {
      return;
    }

    List<String> channelTexts = new ArrayList<>();
    for (Uid channelUid : missingDefaultChannelUids) {
      channelTexts.add(CODES.getCodeType(AddressChannelCodeType.class).getCode(channelUid).getText());
    }

    // The channel names are joined into one string for the detail text.
    String missingChannels = ListUtility.format(channelTexts);

    throw new VetoException(TEXTS.get("VetoMissingDefaultAddress") + "\r\n\r\n" + TEXTS.get("VetoMissingDefaultAddressDetail", missingChannels));
  }

  /**
   * @return all channels which have a set of addresses without a default address
   */
  protected Set<Uid> getMissingDefaultChannelUids(Collection<AbstractAddressBean> addresses) throws ProcessingException {

    // For each channel used by at least one address, checks whether any address of that channel is
    // the default; for example two e-mail addresses that are both not default put the e-mail
    // channel in the result.
    Set<Uid> usedChannels = new HashSet<>();
    Set<Uid> missingDefaultChannelUids = new HashSet<>();

    for (AbstractAddressBean addressBean : addresses) {
      usedChannels.add(addressBean.getChannelUid());
    }

    // Each channel is checked against all addresses, so the work grows with channels times
    // addresses.
    for (Uid channelUid : usedChannels) {
      boolean hasDefaultAddress = false;
      for (AbstractAddressBean addressBean : addresses) {
        if ((channelUid == addressBean.getChannelUid()) && addressBean.isDefaultAddress()) {
          hasDefaultAddress = true;
        }
      }
      // A channel that has no addresses at all never lands in this set.
      if (!hasDefaultAddress) {
        missingDefaultChannelUids.add(channelUid);
      }
    }
    return missingDefaultChannelUids;
  }

  /**
   * Stores or deletes one row by its state; rows with any other state are left untouched.
   */
  protected void storeAddressTableRow(AbstractAddressTableData.AbstractAddressTableRowData row, IDomainRootKey itemKey) throws ProcessingException {
    AbstractAddressBean addressBean = row.getAddressBean();
    // The item key is set before storing so the entity is linked to the item that owns the table.
    addressBean.setItemKey(itemKey);

    // row states: 1 inserted, 2 updated, 3 deleted
    if (row.getRowState() == 1 || row.getRowState() == 2) {
      storeAddress(addressBean);
    }
    else if (row.getRowState() == 3) {
      AddressKey addressKey = addressBean.getAddressKey();
      deleteAddress(addressKey);
    }
  }

  /**
   * Writes one address bean to its entity, creating the entity when no entity exists for the key.
   * The steps run in this order: city, entity lookup, master inheritance, mapping, usages and
   * child updates.
   */
  protected void storeAddress(AbstractAddressBean addressBean) throws ProcessingException {
    // maybe the old one has to be deleted (clear of field value)
    if (addressBean instanceof ElectronicAddressBean) {
      ElectronicAddressBean elAddressBean = (ElectronicAddressBean) addressBean;
      // An electronic address that already exists but now has an empty value is deleted instead of
      // stored, together with its usages and children.
      if (elAddressBean.getAddressKey() != null && !StringUtility.hasText(elAddressBean.getChannelValue())) {

        deleteAddress(elAddressBean.getAddressKey());
        return;
      }
    }

    // The city is stored first so the city key is set on the bean before it is mapped to the
    // entity.
    if (addressBean instanceof PhysicalAddressBean) {
      storeCity((PhysicalAddressBean) addressBean);
    }
    AddressKey addressKey = addressBean.getAddressKey();
    // When no entity exists for this key, a new one is created with that key and persisted.
    BsiAddress crmAddress = JPA.get(BsiAddress.class, addressKey);
    if (crmAddress == null) {
      crmAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
      crmAddress.setKey(addressKey);
      crmAddress = JPA.persistOrOverwrite(crmAddress);
    }

    // An address with a master takes over the master's values before mapping, so inherited values
    // overwrite those entered on this bean.
    if (addressBean.getMasterAddressKey() != null) {
      AbstractAddressBean masterAbstractAddressBean = loadAddressBean(addressBean.getMasterAddressKey());
      //do the inheritance mapping
      addressBean.adoptAddress(masterAbstractAddressBean);
    }

    // The key is taken from the entity so that a key assigned on persist reaches the bean before
    // usages are stored with it.
    addressBean.setAddressKey(crmAddress.getKey());
    fromDataBeanToEntityBean(addressBean, crmAddress);

    // Usage rows are keyed by the address key, so this must follow the step that sets the key.
    storeAddressUsages(addressBean);

    // Every address inheriting from this one is refreshed after the new values were mapped.
    updateChildAddresses(crmAddress.getKey());
  }

  /**
   * Finds all addresses whose master key is the given key and lets the address server domain
   * update each of them from the master entity.
   */
  @Override
  public void updateChildAddresses(AddressKey masterAddressKey) throws ProcessingException {
    BsiAddress masterAddress = JPA.get(BsiAddress.class, masterAddressKey);
    CoreBinds binds = new CoreBinds();
    // The query is built from plain table and column names and returns full entities.
    List<BsiAddress> childAddresses = binds.applyQueryParameters(JPA.createSQL92Query(BsiAddress.class,
        QL.select("*").from("BsiAddress").where(QL.eq("masterAddressKey", binds.setAddressKey(masterAddressKey))))).list();
    for (BsiAddress childAddress : childAddresses) {
      DomainRegistry.getDomain(IAddressServerDomain.class).updateChildAddress(masterAddress, childAddress);
    }

  }

  /**
   * Sets a city key on the bean, reusing a matching stored city or creating a new one. It does
   * nothing when a city key is already set or when country, zip or city name is missing or empty.
   */
  protected void storeCity(PhysicalAddressBean addressBean) throws ProcessingException {
    if (addressBean.getCityKey() != null) {
      return; // data is already persisted
    }

    // Without all three values no city can be looked up or created, and the bean keeps a null city
    // key.
    if (addressBean.getCountryUid() == null ||
        StringUtility.isNullOrEmpty(addressBean.getZipCode()) ||
        StringUtility.isNullOrEmpty(addressBean.getCity())) {
      return;
    }

    // create new city (if no existing city could be found)
    AbstractFormData formData = DomainRegistry.newFormData(CityFormData.class);
    ICityObjectFacade facade = DomainRegistry.newObjectFacade(ICityObjectFacade.class, formData);
    facade.setCountryUid(addressBean.getCountryUid());
    facade.setZipCode(addressBean.getZipCode());
    facade.setCity(addressBean.getCity());

    // Looks for stored cities matching the country, zip and name set on the facade.
    List<CityKey> existingCityKeys = SERVICES.getService(ICityBaseService.class).findCityKeys(formData, true);

    if (existingCityKeys.size() > 0) {
      CityKey oldestCityKey = null;
      // Picks the city with the smallest numeric key among the matches; for example keys 42 and 17
      // give 17.
      for (CityKey cityKey : existingCityKeys) {
        if (oldestCityKey == null || cityKey.unwrap() < oldestCityKey.unwrap()) {
          oldestCityKey = cityKey;
        }
      }
      addressBean.setCityKey(oldestCityKey);
      return; // city with the same zip code and city name is already available in the database.
    }
    else {
      // No match was found, so a new city is created and its key is read back through the facade.
      formData = SERVICES.getService(ICityProcessService.class).create(formData);
      addressBean.setCityKey(facade.getCityKey());
    }

  }

  /**
   * Syncs the stored usage rows with the bean's usage array: for example stored {A, B} and bean
   * {B, C} delete A, keep B and add C. The bean must already carry its address key.
   */
  protected void storeAddressUsages(AbstractAddressBean addressBean) throws ProcessingException {
    List<Uid> existingUsages = new LinkedList<>();
    // delete addressusages which are no longer valid
    List<BsiAddressUsage> crmAddressUsages = BsiAddressUsage.find(addressBean.getAddressKey(), null);

    // Usages that remain valid are remembered so they are not inserted a second time below.
    for (BsiAddressUsage crmUsage : crmAddressUsages) {
      if (!ArrayUtility.containsAny(addressBean.getAddressUsageUids(), crmUsage.getUsageUid())) {
        JPA.delete(crmUsage);
      }
      else {
        existingUsages.add(crmUsage.getUsageUid());
      }
    }
    // add new addressusages
    for (Uid addressUsageUid : addressBean.getAddressUsageUids()) {
      // Each new usage gets a composite key built from the address key and the usage code.
      if (!existingUsages.contains(addressUsageUid)) {
        BsiAddressUsage crmAddressUsage = ServerDomainRegistry.newJPAEntity(BsiAddressUsage.class);
        AddressUsageKey key = AddressUsageKey.createEx(addressBean.getAddressKey(), addressUsageUid);
        crmAddressUsage.setCompositeKey(key);
        JPA.persist(crmAddressUsage);
      }
    }
  }

  /**
   * Deletes an address with its usages and, depth first, every address inheriting from it. If no
   * entity exists for the key, only the usage rows are removed.
   */
  @Override
  public void deleteAddress(AddressKey addressKey) throws ProcessingException {
    // Usage rows are removed before the address they refer to.
    List<BsiAddressUsage> crmAddressUsages = BsiAddressUsage.find(addressKey, null);

    for (BsiAddressUsage crmUsage : crmAddressUsages) {
      JPA.delete(crmUsage);
    }

    // Children are deleted through this same method, so their usages and their own children go
    // too, before the parent is removed.
    BsiAddress address = JPA.get(BsiAddress.class, addressKey);
    if (address != null) {
      // search for bsi addresses inheriting from this Address
      List<BsiAddress> childAddresses = BsiAddress.findChildren(address.getKey(), null);
      // A null or empty child list skips the recursion.
      if (childAddresses != null && childAddresses.size() > 0) {
        for (BsiAddress childAddress : childAddresses) {
          deleteAddress(childAddress.getKey());
        }
      }
      // we delete the selected address at the end!
      JPA.delete(address);
      // start Review Status
      if (address.getItemKey() instanceof ILegalEntityKey) {
        SERVICES.getService(IReviewStatusSupportService.class).notifyAddressDeleted(address.getKey());
      }
      // end Review Status
    }
  }

  /**
   * Returns the stored usage codes of an address, or an empty array when it has none.
   */
  @Override
  public Uid[] getAddressUsageUids(AddressKey addressKey) {
    List<Uid> addressUsages = new LinkedList<>();
    for (BsiAddressUsage crmAddressUsage : BsiAddressUsage.find(addressKey, null)) {
      addressUsages.add(crmAddressUsage.getUsageUid());
    }

    return addressUsages.toArray(new Uid[addressUsages.size()]);
  }

  /**
   * Copies the fields that physical and electronic addresses share from the entity to the bean,
   * including key, owner, master, default flag, channel, company, notes and validity range.
   */
  protected void fromEntityBeanToDataBeanBaseValues(BsiAddress crmAddress, AbstractAddressBean addressBean) throws ProcessingException {
    addressBean.setAddressKey(crmAddress.getKey());
    addressBean.setItemKey(crmAddress.getItemKey());
    addressBean.setMasterAddressKey(crmAddress.getMasterAddressKey());
    addressBean.setDefaultAddress(crmAddress.isDefaultAddress());
    addressBean.setChannelUid(crmAddress.getChannelUid());
    addressBean.setReferencedCompanyKey(crmAddress.getCompanyKey());
    addressBean.setNotes(crmAddress.getTextLob());
    addressBean.setValidFrom(crmAddress.getEvtValidFrom());
    addressBean.setValidTo(crmAddress.getEvtValidTo());
  }

  /**
   * Chooses the mapping by the bean's runtime type; any other bean type is rejected.
   */
  protected void fromEntityBeanToDataBean(BsiAddress crmAddress, AbstractAddressBean addressBean) throws ProcessingException {
    if (addressBean instanceof PhysicalAddressBean) {
      fromEntityBeanToDataBean(crmAddress, (PhysicalAddressBean) addressBean);
    }
    else if (addressBean instanceof ElectronicAddressBean) {
      fromEntityBeanToDataBean(crmAddress, (ElectronicAddressBean) addressBean);
    }
    else {
      // Only physical and electronic beans have a mapping.
      throw new IllegalArgumentException("Unknown type of address bean.");
    }
  }

  protected void fromEntityBeanToDataBean(BsiAddress crmAddress, ElectronicAddressBean addressBean) throws ProcessingException {
    fromEntityBeanToDataBeanBaseValues(crmAddress, addressBean);
    addressBean.setChannelValue(crmAddress.getChannelValue());
  }

  protected void fromEntityBeanToDataBean(BsiAddress crmAddress, PhysicalAddressBean addressBean) throws ProcessingException {
    fromEntityBeanToDataBeanBaseValues(crmAddress, addressBean);
    addressBean.setAdditionalLine1(crmAddress.getPostalAdditionalLine1());
    addressBean.setAdditionalLine2(crmAddress.getPostalAdditionalLine2());
    addressBean.setStreet(crmAddress.getPostalDisplayStreet());
    addressBean.setPoBoxText(crmAddress.getPostalPoBoxText());
    addressBean.setPoBoxGlobalTextKey(crmAddress.getPostalPoBoxGlobalTextKey());
    addressBean.setCityKey(crmAddress.getCityKey());
  }

  /**
   * Copies the shared fields from the bean to the entity. The address key is not set here, since
   * storeAddress sets it on the entity itself.
   */
  protected void fromDataBeanToEntityBeanBaseValues(AbstractAddressBean addressBean, BsiAddress crmAddress) throws ProcessingException {
    crmAddress.setItemKey(addressBean.getItemKey());
    crmAddress.setMasterAddressKey(addressBean.getMasterAddressKey());
    crmAddress.setDefaultAddress(addressBean.isDefaultAddress());
    crmAddress.setChannelUid(addressBean.getChannelUid());
    crmAddress.setTextLob(addressBean.getNotes());
    crmAddress.setEvtValidFrom(addressBean.getValidFrom());
    crmAddress.setEvtValidTo(addressBean.getValidTo());
    crmAddress.setCompanyKey(addressBean.getReferencedCompanyKey());
  }

  /**
   * Chooses the reverse mapping by the bean's runtime type; any other type is rejected.
   */
  protected void fromDataBeanToEntityBean(AbstractAddressBean addressBean, BsiAddress crmAddress) throws ProcessingException {
    if (addressBean instanceof PhysicalAddressBean) {
      fromDataBeanToEntityBean((PhysicalAddressBean) addressBean, crmAddress);
    }
    else if (addressBean instanceof ElectronicAddressBean) {
      fromDataBeanToEntityBean((ElectronicAddressBean) addressBean, crmAddress);
    }
    else {
      throw new IllegalArgumentException("Unknown type of address bean.");
    }
  }

  protected void fromDataBeanToEntityBean(ElectronicAddressBean addressBean, BsiAddress crmAddress) throws ProcessingException {
    this.fromDataBeanToEntityBeanBaseValues(addressBean, crmAddress);
    crmAddress.setChannelValue(addressBean.getChannelValue());
  }

  protected void fromDataBeanToEntityBean(PhysicalAddressBean addressBean, BsiAddress crmAddress) throws ProcessingException {
    this.fromDataBeanToEntityBeanBaseValues(addressBean, crmAddress);
    crmAddress.setPostalAdditionalLine1(addressBean.getAdditionalLine1());
    crmAddress.setPostalAdditionalLine2(addressBean.getAdditionalLine2());
    crmAddress.setPostalPoBoxGlobalTextKey(addressBean.getPoBoxGlobalTextKey());
    crmAddress.setPostalPoBoxText(addressBean.getPoBoxText());
    crmAddress.setPostalDisplayStreet(addressBean.getStreet());
    crmAddress.setCityKey(addressBean.getCityKey());
  }

  /**
   * Returns the electronic address of the channel chosen by usage priority; the postal channel is
   * rejected because its bean would be a physical one.
   */
  @Override
  public ElectronicAddressBean loadElectronicAddressByPriority(IDomainRootKey itemKey, Uid channelUid, Uid... addressUsagePriorities) throws ProcessingException {
    // The postal channel is compared with the code's uid constant and stopped before any query
    // runs.
    if (channelUid == AddressChannelCodeType.AddressCode.UID) {
      throw new IllegalArgumentException("channelUid of code [" + AddressChannelCodeType.AddressCode.class.getName() + "] is not a valid electronic channel");
    }
    return (ElectronicAddressBean) getAddressBeanByPriority(itemKey, channelUid, addressUsagePriorities);
  }

  /**
   * Same ranking as for electronic addresses, fixed to the postal channel.
   */
  @Override
  public PhysicalAddressBean loadPhysicalAddressByPriority(IDomainRootKey itemKey, Uid... addressUsagePriorities) throws ProcessingException {
    return (PhysicalAddressBean) getAddressBeanByPriority(itemKey, AddressChannelCodeType.AddressCode.UID, addressUsagePriorities);
  }

  /**
   * Picks one address of an item and channel by usage priority. Returns null when item, channel or
   * priority array is null or when no address matches. Ranking, in order: position of a matching
   * usage among the given priorities, then default addresses first, then the sum of the configured
   * priorities of the address's other usages, highest first, then the smallest address key.
   */
  @Override
  public AbstractAddressBean getAddressBeanByPriority(IDomainRootKey itemKey, Uid channelUid, Uid... addressUsagePriorities) throws ProcessingException {
    // do querying
    if (itemKey != null && channelUid != null && addressUsagePriorities != null) {
      // Holds the growing UNION ALL statement; it stays null until the first part is added.
      QL.ISelectStatementAfterWhere select = null;

      BsiAddress_aliased address = new BsiAddress_aliased("a");
      BsiAddressUsage_aliased addressUsage = new BsiAddressUsage_aliased("au");
      CoreBinds binds = new CoreBinds();

      // active address usage codes not given as argument, ordered by their configured priority
      List<Object[]> usagePriorityList = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.select(
              "key",
              QL.col(QL.coalesce("valueDecimal", "0"), "PRIO"))
              .from("BsiUc")
              .where(
                  QL.eq("codeType", binds.setLong(AddressUsageCodeType.ID)),
                  QL.eq("active", binds.setBoolean(true)),
                  addressUsagePriorities.length > 0 ?
                      QL.not(QL.in("key", binds.setList(addressUsagePriorities, Uid.class)))
                      :
                      null)
              .orderBy("PRIO DESC")))
          .list();

      // Example with given priorities [A, B] and remaining active codes [C, D]: the list becomes
      // A, B, null, C, D, where null stands for addresses without any usage.
      List<Uid> usageListToProcess = new LinkedList<>();

      // Step 1 - Add the given usage priorities in their order
      for (Uid uid : addressUsagePriorities) {
        usageListToProcess.add(uid);
      }

      // Null is added only once, even when a caller passes it among the priorities.
      if (!usageListToProcess.contains(null)) {
        usageListToProcess.add(null);
      }

      // Step 2 - Add the remaining usages by their configured priority
      for (Object[] row : usagePriorityList) {
        usageListToProcess.add((Uid) row[0]);
      }

      // Step 3 - Iterate through the priority list and create a union all query
      binds.clear();
      // One SELECT part is built for each usage in the list, and all parts are joined with UNION
      // ALL.
      for (int i = 0; i < usageListToProcess.size(); i++) {
        // A usage from the given priorities gets its list index as rank, any other usage gets
        // 999999999; with A, B, null, C, D this gives ranks 0, 1 and then 999999999 for the last
        // three. The subquery sums the configured priority values of the address's other usages,
        // with 0 when there are none.
        CharSequence[] columns = new CharSequence[] {
            QL.col(address.key, "address_nr"),
            QL.col(QL.castInt(binds.setInteger(ArrayUtility.containsAny(addressUsagePriorities, usageListToProcess.get(i)) ? i : 999999999)), "usagePriority"),
            QL.col(address.defaultAddress, "default_address"),
            QL.col(
                QL.coalesce(
                    QL.select(QL.sum("valueDecimal"))
                        .from("BsiUc")
                        .where(
                            QL.in("key",
                                QL.select("usageUid")
                                    .from("BsiAddressUsage")
                                    .where(
                                        QL.eq("addressKey", address.key),
                                        QL.ne("usageUid", binds.setUid(usageListToProcess.get(i)))))
                            ),
                    "0"),
                "otherUsagesPriority")
        };

        // The left outer join keeps addresses without usages, and for the null entry the condition
        // picks exactly those rows.
        QL.ICondition addressUsageCondition = null;

        if (usageListToProcess.get(i) != null) {
          addressUsageCondition = QL.eq(addressUsage.usageUid, binds.setUid(usageListToProcess.get(i)));
        }
        else {
          addressUsageCondition = QL.isNull(addressUsage.usageUid);
        }

        // The first part starts the statement and every later part is appended as a union with the
        // same item and channel filter.
        if (select == null) {
          select = QL.select(columns)
              .from(address.TABLE)
              .leftOuterJoinImplicit(address.joinAddressUsages, addressUsage.ALIAS)
              .where(QL.and(
                  QL.eq(address.itemKey, binds.setDomainKey(itemKey)),
                  QL.eq(address.channelUid, binds.setUid(channelUid)),
                  addressUsageCondition));
        }
        else {
          select.unionAllSelect(columns)
              .from(address.TABLE)
              .leftOuterJoinImplicit(address.joinAddressUsages, addressUsage.ALIAS)
              .where(QL.and(
                  QL.eq(address.itemKey, binds.setDomainKey(itemKey)),
                  QL.eq(address.channelUid, binds.setUid(channelUid)),
                  addressUsageCondition));
        }
      }

      // An address with several usages appears in several parts; sorting by rank first makes its
      // best rank decide where it lands.
      if (select != null) {
        List<Object[]> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
            select.orderBy("usagePriority", "default_address DESC", "otherUsagesPriority DESC", "address_nr"))).list();

        if (rows.size() > 0) {
          // Only the key of the top row is used, and the full bean is loaded through
          // loadAddressBean.
          return loadAddressBean(TypeCastUtility.castValue(rows.get(0)[0], AddressKey.class));
        }
      }
    }

    return null;
  }

  /**
   * Returns the postal address of the item that refers to the given company, preferring a default
   * one.
   */
  @Override
  public PhysicalAddressBean loadReferencedPhysicalAddressBean(IDomainRootKey itemKey, CompanyKey companyKey) throws ProcessingException {
    return (PhysicalAddressBean) loadAddress(itemKey, companyKey, AddressChannelCodeType.AddressCode.UID);
  }

  @Override
  public ElectronicAddressBean loadReferencedElectronicAddressBean(IDomainRootKey itemKey, CompanyKey companyKey, Uid addressChannel) throws ProcessingException {
    return (ElectronicAddressBean) loadAddress(itemKey, companyKey, addressChannel);
  }

  /**
   * Selects one address key of the item, filtered by company and channel when those are given,
   * with default addresses sorted before others and then by key. The item key must not be null
   * because its descriptor is read to build the query.
   */
  protected AbstractAddressBean loadAddress(IDomainRootKey itemKey, CompanyKey companyKey, Uid addressChannel) throws ProcessingException {
    BsiAddress_aliased address = new BsiAddress_aliased("a");
    CoreBinds binds = new CoreBinds();
    // The item key is matched by both its key part and its type, so equal numbers of different
    // item types do not collide.
    AddressKey addressKey = binds.applyQueryParameters(JPA.createSQL92Query(AddressKey.class,
        QL.select(address.key)
            .from(address.TABLE)
            .where(
                QL.eq(address.itemKey_key0, binds.setDomainKey(itemKey)),
                QL.eq(address.itemKey_typeId, binds.setDomainKeyDescriptor(itemKey.getDescriptor())),
                (companyKey != null ? QL.eq(address.companyKey, binds.setCompanyKey(companyKey)) : null),
                (addressChannel != null ? QL.eq(address.channelUid, binds.setUid(addressChannel)) : null))
            .orderBy((address.defaultAddress) + " DESC", address.key)))
        .uniqueResult();

    // No matching address gives null instead of an empty bean.
    if (addressKey == null) {
      return null;
    }
    return loadAddressBean(addressKey);
  }

  /**
   * Returns all PO box names as a map from text key to text, read from the global texts of the PO
   * box name type.
   */
  @Override
  public Map<GlobalTextKey, String> loadAllPoBoxNames() throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiGlobalText_aliased ucPoBoxName = new BsiGlobalText_aliased("po");

    // Only global texts of the PO box name type are selected.
    List<BsiGlobalText> poBoxNames = binds.applyQueryParameters(JPA.createSQL92Query(BsiGlobalText.class,
        QL.select(ucPoBoxName.ALIAS)
            .from(ucPoBoxName.TABLE)
            .where(QL.eq(ucPoBoxName.typeUid, binds.setUid(GlobalTextTypeCodeType.PoBoxNameCode.UID)))))
        .list();
    Map<GlobalTextKey, String> poBoxMap = new HashMap<>();

    for (BsiGlobalText poBoxName : poBoxNames) {
      poBoxMap.put(poBoxName.getKey(), poBoxName.getText());
    }

    return poBoxMap;
  }
}
