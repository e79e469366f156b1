/*
 * Server-side address domain that plugs address handling into the base server domain. It overrides
 * the base class's initialize methods, each calling super first, to register query-builder parts,
 * JPA entities with their access, partition and row-level settings, row-level permission checks
 * and a code export handler. Most public methods hand off to the IAddressDomain support object
 * given to the constructor. Its own logic covers comparing and merging BsiAddress entities,
 * copying master address data onto a child, building the SQL row-level filter for addresses, and
 * turning a phone number into a LIKE search pattern.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressData;
import com.drasavo.crm.shared.core.address.AddressDomainSupport;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.CreateAddressPermission;
import com.drasavo.crm.shared.core.address.DeleteAddressPermission;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.ElectronicAddressFormatter;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.IAddressFormatter;
import com.drasavo.crm.shared.core.address.IAddressItemFacade;
import com.drasavo.crm.shared.core.address.IAddressItemsFacade;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressFormatter;
import com.drasavo.crm.shared.core.address.ReadAddressPermission;
import com.drasavo.crm.shared.core.address.UpdateAddressPermission;
import com.drasavo.crm.shared.core.address.UpdateMergeCityPermission;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.shared.TEXTS;

/**
 * Deprecation warnings are suppressed for the whole class, not for single members.
 */
@SuppressWarnings("deprecation")
public class AddressServerDomain extends AbstractServerDomain implements IAddressServerDomain {

  public AddressServerDomain() {
    // By default the support object is an AddressDomainSupport; subclasses can pass another
    // IAddressDomain through the protected constructor.
    this(new AddressDomainSupport());
  }

  protected AddressServerDomain(IAddressDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IAddressDomain getDomainSupport() {
    // The cast relies on both constructors handing an IAddressDomain to the base class, so every
    // delegating method below gets the address-specific support.
    return (IAddressDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    // Base registrations run before the address and city builder parts are added.
    super.initializeQueryBuilder();

    // Query-Parts registration
    ServerDomainRegistry.registerBuilderParts(AddressBuilderParts.class.getDeclaredClasses());
    // getDeclaredClasses passes every nested class of AddressBuilderParts and CityBuilderParts, so
    // adding a nested part class registers it with no other change.
    ServerDomainRegistry.registerBuilderParts(CityBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    // The views registered after the four tables use fewer builder calls: the usage-priority view
    // only calls build, the physical-usage view reuses the address constraint through a subclass,
    // and the country PO-box view is partitioned by its countryUid property and has no row-level
    // constraint.
    super.initializeJPAEntities();

    // -- Standard entity registrations
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiCity.class)
        .accessCheckDefault()
        .noPartition()
        .build());
    // Only the address table, not city or usage, gets the custom row-level constraint defined
    // below in this class.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiAddress.class)
        .accessCheckDefault()
        .noPartition()
        .rowLevelConstraint(new BsiAddressRowLevelConstraint())
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiAddressUsage.class)
        .accessCheckDefault()
        .noPartition()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcAddressUsage.class)
        .accessCheckDefault()
        .noPartition()
        .build());

    // AddressUsagePriority view registration
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiAddressUsagePriorityView.class)
        .build());

    // PhysicalAdressUsageView view registration
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiPhysicalAddressUsageView.class)
        .noPartition()
        .rowLevelConstraint(new BsiPhysicalAddressUsageViewRowLevelConstraint())
        .build());

    // DefaultAddressView view registration
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiDefaultAddressView.class)
        .noPartition()
        .build());

    // Country PO-Box view registration
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiUcCountryPoBox.class)
        .partitionByUidProperty("countryUid")
        .noRowLevelConstraint()
        .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // Creation is checked as an UPDATE against the owning itemKey rather than an addressKey.
    easyRegisterRowLevelPermissionCheck(CreateAddressPermission.class, RowLevelAccessType.UPDATE, "itemKey");
    easyRegisterRowLevelPermissionCheck(ReadAddressPermission.class, RowLevelAccessType.SELECT, "addressKey");
    easyRegisterRowLevelPermissionCheck(UpdateAddressPermission.class, RowLevelAccessType.UPDATE, "addressKey");
    easyRegisterRowLevelPermissionCheck(DeleteAddressPermission.class, RowLevelAccessType.DELETE, "addressKey");
    // Merging cities names both the old and the new city key, so the check covers both cities.
    easyRegisterRowLevelPermissionCheck(UpdateMergeCityPermission.class, RowLevelAccessType.UPDATE, "oldCityKey", "newCityKey");
  }

  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();
    // Usage codes of AddressUsageCodeType are exported through AddressUsageCodeExportHandler.
    ServerDomainRegistry.registerCodeExportHandler(AddressUsageCodeType.ID, AddressUsageCodeExportHandler.class);
  }

  @Override
  public IAddressFormatter<AbstractAddressBean> createAddressFormatter() {
    // The formatter factories return whatever the support object builds, so a custom
    // IAddressDomain changes formatting for all callers of this domain.
    return getDomainSupport().createAddressFormatter();
  }

  @Override
  public ElectronicAddressFormatter createElectronicAddressFormatter() {
    return getDomainSupport().createElectronicAddressFormatter();
  }

  @Override
  public PhysicalAddressFormatter createPhysicalAddressFormatter() {
    return getDomainSupport().createPhysicalAddressFormatter();
  }


  /**
   * Compares two address entities.
   *
   * @param address1
   *          First address object.
   * @param address2
   *          Second address object.
   * @param ignoreNullValues
   *          if <b>true</b> the parameters compareChannelUid, compareChannelValue, comparePostalStreet, comparePoBox, comparePostalAdditionalLine1,
   *          comparePostalAdditionalLine2 and comparePostalZipCode will be set to <b>false</b>, if either value of address1 or address2 is <b>null</b>.
   * @param compareChannelUid
   *          if <b>true</b> compares the channelUid of address1 and address2.
   * @param compareChannelValue
   *          if <b>true</b> compares the channelValue of address1 and address2.
   * @param comparePostalStreet
   *          if <b>true</b> compares the postalStreet field of address1 and address2.
   * @param comparePoBox
   *          if <b>true</b> compares the postalPoBoxText field of address1 and address2.
   * @param comparePostalAdditionalLine1
   *          if <b>true</b> compares the postalAdditionalLine1 field of address1 and address2.
   * @param comparePostalAdditionalLine2
   *          if <b>true</b> compares the postalAdditionalLine2 field of address1 and address2.
   * @param comparePostalZipCode
   *          if <b>true</b> compares the CityKey of address1 and address2.
   * @return <b>true</b> if all compared fields are equal, otherwise <b>false</b>.
   *         <b>false</b> if no field was compared (e.g. called with all parameter set to false or a value is <b>null</b> and ignoreNullValues is set to
   *         <b>true</b>).
   */
  @Override
  public boolean isSameAddress(BsiAddress address1, BsiAddress address2, boolean ignoreNullValues, boolean compareChannelUid, boolean compareChannelValue, boolean comparePostalStreet,
      boolean comparePoBox, boolean comparePostalAdditionalLine1, boolean comparePostalAdditionalLine2, boolean comparePostalZipCode) {
    // Each check is joined with &&, so once a field differs the later equality calls are skipped,
    // but those fields still count toward comparedFields.
    boolean isSameAddress = true;
    int comparedFields = 0;

    // With ignoreNullValues a flag is switched off when either side is null; without it, null
    // values are passed to the comparison as they are. Unlike the other fields, a channelUid match
    // does not increment comparedFields, so it can make the result false but never makes it true
    // on its own.
    compareChannelUid = compareChannelUid && (!ignoreNullValues || (address1.getChannelUid() != null && address2.getChannelUid() != null));
    if (compareChannelUid) {
      isSameAddress = isSameAddress && CompareUtility.equals(address1.getChannelUid(), address2.getChannelUid());
    }
    compareChannelValue = compareChannelValue && (!ignoreNullValues || (address1.getChannelValue() != null && address2.getChannelValue() != null));
    if (compareChannelValue) {
      // Channel values and all postal text fields are compared without regard to case.
      isSameAddress = isSameAddress && StringUtility.equalsIgnoreCase(address1.getChannelValue(), address2.getChannelValue());
      comparedFields++;
    }
    comparePostalStreet = comparePostalStreet && (!ignoreNullValues || (address1.getPostalDisplayStreet() != null && address2.getPostalDisplayStreet() != null));
    if (comparePostalStreet) {
      isSameAddress = isSameAddress && StringUtility.equalsIgnoreCase(address1.getPostalDisplayStreet(), address2.getPostalDisplayStreet());
      comparedFields++;
    }

    comparePoBox = comparePoBox && (!ignoreNullValues || (address1.getPostalPoBoxText() != null && address2.getPostalPoBoxText() != null));
    if (comparePoBox) {
      isSameAddress = isSameAddress && StringUtility.equalsIgnoreCase(address1.getPostalPoBoxText(), address2.getPostalPoBoxText());
      comparedFields++;
    }

    comparePostalAdditionalLine1 = comparePostalAdditionalLine1 && (!ignoreNullValues || (address1.getPostalAdditionalLine1() != null && address2.getPostalAdditionalLine1() != null));
    if (comparePostalAdditionalLine1) {
      isSameAddress = isSameAddress && StringUtility.equalsIgnoreCase(address1.getPostalAdditionalLine1(), address2.getPostalAdditionalLine1());
      comparedFields++;
    }
    comparePostalAdditionalLine2 = comparePostalAdditionalLine2 && (!ignoreNullValues || (address1.getPostalAdditionalLine2() != null && address2.getPostalAdditionalLine2() != null));
    if (comparePostalAdditionalLine2) {
      isSameAddress = isSameAddress && StringUtility.equalsIgnoreCase(address1.getPostalAdditionalLine2(), address2.getPostalAdditionalLine2());
      comparedFields++;
    }
    // Under ignoreNullValues a CityKey of 0 is treated like null. For example, keys 0 and 5 are
    // not compared at all, while without ignoreNullValues they are compared and differ.
    comparePostalZipCode = comparePostalZipCode && (!ignoreNullValues || (address1.getCityKey() != null && address2.getCityKey() != null &&
        CompareUtility.notEquals(address1.getCityKey(), CityKey.create(0L)) && CompareUtility.notEquals(address2.getCityKey(), CityKey.create(0L))));
    if (comparePostalZipCode) {
      isSameAddress = isSameAddress && CompareUtility.equals(address1.getCityKey(), address2.getCityKey());
      comparedFields++;
    }

    // Example: ignoreNullValues true, comparing street and zip code. Streets "Main St" and "main
    // st" match, and address1 has a null city key so the zip check is skipped. That gives
    // comparedFields 1 and a true result. With every flag switched off the method returns false.
    if (isSameAddress && comparedFields > 0) {
      return true;
    }
    return false;
  }

  /**
   * Fills all empty fields of address1 taken from address2.
   *
   * @param address1
   *          Address that needs its fields to be filled.
   * @param address2
   *          Second address object.
   */
  @Override
  public void fillEmptyPhysicalAddressFieldsRightToLeft(BsiAddress address1, BsiAddress address2) {
    // Only null fields are filled, so an empty string counts as set. Channel uid, channel value
    // and partition are never taken from address2.
    if (address1.getCompanyKey() == null) {
      address1.setCompanyKey(address2.getCompanyKey());
    }
    if (address1.getMasterAddressKey() == null) {
      address1.setMasterAddressKey(address2.getMasterAddressKey());
    }
    if (address1.getPostalPoBoxText() == null) {
      address1.setPostalPoBoxText(address2.getPostalPoBoxText());
    }
    if (address1.getPostalAdditionalLine1() == null) {
      address1.setPostalAdditionalLine1(address2.getPostalAdditionalLine1());
    }
    if (address1.getPostalAdditionalLine2() == null) {
      address1.setPostalAdditionalLine2(address2.getPostalAdditionalLine2());
    }
    if (address1.getPostalDisplayStreet() == null) {
      address1.setPostalDisplayStreet(address2.getPostalDisplayStreet());
    }
    if (address1.getTextLob() == null) {
      address1.setTextLob(address2.getTextLob());
    }
    // A city key of 0 is not null and is therefore kept here, unlike in isSameAddress.
    if (address1.getCityKey() == null) {
      address1.setCityKey(address2.getCityKey());
    }
  }

  /**
   * @param masterAddress
   *          the master address
   * @param childAddress
   *          the child address of masterAddress, updated with the data of masterAddress
   * @throws ProcessingException
   */
  @Override
  public void updateChildAddress(BsiAddress masterAddress, BsiAddress childAddress) throws ProcessingException {
    // the child address must belong to the master address and have the same channelUid
    if (CompareUtility.notEquals(masterAddress.getKey(), childAddress.getMasterAddressKey())) {
      // Both checks run before any setter, so a thrown exception leaves childAddress unchanged.
      throw new ProcessingException(TEXTS.get("Error"), "The childAddress (" + childAddress.getKey() + ") is not a child of masterAddress (" + masterAddress.getKey() + ")");
    }

    if (CompareUtility.notEquals(masterAddress.getChannelUid(), childAddress.getChannelUid())) {
      throw new ProcessingException(TEXTS.get("Error"), "The childAddress (" + childAddress.getKey() + ") has not the same channelUid as its masterAddress (" + masterAddress.getKey() + ")");
    }

    // The company key comes from the master's company key, or else from its item key when that is
    // a CompanyKey. If neither applies, the child keeps its own company key.
    if (masterAddress.getCompanyKey() != null) {
      childAddress.setCompanyKey(masterAddress.getCompanyKey());
    }
    else if (masterAddress.getItemKey() instanceof CompanyKey) {
      childAddress.setCompanyKey((CompanyKey) masterAddress.getItemKey());
    }
    // From here on the values are copied unconditionally, nulls included, so the child ends up
    // matching the master rather than only gaining its missing fields.
    childAddress.setChannelValue(masterAddress.getChannelValue());
    childAddress.setPartitionUid(masterAddress.getPartitionUid());

    // The PO-box global text key is copied along with the PO-box text so both stay consistent on
    // the child.
    childAddress.setPostalPoBoxGlobalTextKey(masterAddress.getPostalPoBoxGlobalTextKey());
    childAddress.setPostalPoBoxText(masterAddress.getPostalPoBoxText());
    childAddress.setPostalAdditionalLine1(masterAddress.getPostalAdditionalLine1());
    childAddress.setPostalAdditionalLine2(masterAddress.getPostalAdditionalLine2());
    childAddress.setPostalDisplayStreet(masterAddress.getPostalDisplayStreet());
    childAddress.setCityKey(masterAddress.getCityKey());
  }

  @Override
  public boolean hasValidAddress(AbstractAddressBean addressBean, Uid addressChannelUid) throws ProcessingException {
    // The validity check comes entirely from the support object for the given channel.
    return getDomainSupport().hasValidAddress(addressBean, addressChannelUid);
  }

  /**
   * Row level constraint - filters rows on base address based on the permissions of the current user.
   */
  protected static class BsiAddressRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiAddressRowLevelConstraint() {
      // One constraint instance covers read, update and delete on BsiAddress; the access type
      // passed to createImpl selects which check applies.
      super(BsiAddress.class, ReadAddressPermission.class, UpdateAddressPermission.class, DeleteAddressPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The aliased entity binds the column references to the caller's table alias, so the
      // condition fits into the outer query.
      BsiAddress_aliased address = new BsiAddress_aliased(tableAlias);
      // The filter has the form "1 = CASE ...". Rows in partition 1 are checked against the
      // permissions on their owning itemKey. Rows in any other partition must belong to the
      // current user's partition. For example, a partition-1 row whose item the user may not
      // access yields 0, so 1 = 0 fails and the row is hidden.
      return QL.eq(1L,
          // partition 1 checks the item permission, any other partition the user's partition
          QL.caseWhen(address.partitionUid)
            .when(1L,
              QL.caseWhen()
                // Check if user has permission to this entity
                .when(RowLevelUtility.helper().<BsiAddress> dynamicItemRowLevelConstraint(accessType, BsiAddress.class, address.itemKey, null), 1L)
                  .otherwise(0L))
            .otherwise(
              QL.caseWhen()
                // Check if the address belongs to the partition of the user
                .when(RowLevelUtility.helper().userPartitionCondition(address.partitionUid), 1L)
                  .otherwise(0L))
      );
    }
  }

  /**
   * Row level constraint - filters rows on base address based on the permissions of the current user.
   */
  protected static class BsiPhysicalAddressUsageViewRowLevelConstraint extends BsiAddressRowLevelConstraint {
    /**
     * The implicit super call keeps BsiAddress as the entity and the same three permissions.
     */
    public BsiPhysicalAddressUsageViewRowLevelConstraint() {
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The same address condition is built over the view's alias, so the view is filtered through
      // its partitionUid and itemKey columns exactly as the address table is.
      return super.createImpl(accessType, tableAlias, keyAttribute, partitionUidAttribute, permissionName);
    }
  }

  @Override
  public AbstractAddressBean createAddressBean(Uid channelUid) throws ProcessingException {
    // The bean type for a channel is chosen by the support object.
    return getDomainSupport().createAddressBean(channelUid);
  }

  @Override
  public ElectronicAddressBean createElectronicAddressBean(Uid channelUid) {
    return getDomainSupport().createElectronicAddressBean(channelUid);
  }

  @Override
  public ElectronicAddressBean createElectronicAddressBean(Uid channelUid, String channelValue) {
    return getDomainSupport().createElectronicAddressBean(channelUid, channelValue);
  }

  @Override
  public PhysicalAddressBean createPhysicalAddressBean(Uid channelUid) {
    return getDomainSupport().createPhysicalAddressBean(channelUid);
  }

  @Override
  public PhysicalAddressBean createPhysicalAddressBean() {
    return getDomainSupport().createPhysicalAddressBean();
  }

  @Override
  public AddressColumnContributor createAddressColumnContributor(CoreBinds binds) {
    // Contributors can be built from either plain binds or a query builder, depending on how the
    // caller assembles its statement.
    return new AddressColumnContributor(binds);
  }

  @Override
  public AddressColumnContributor createAddressColumnContributor(IQueryBuilder builder) {
    return new AddressColumnContributor(builder);
  }

  @Override
  public AddressWithRecipientColumnContributor createAddressWithRecipientColumnContributor(CoreBinds binds) {
    // Same choice of binds or builder, for columns that also carry the recipient.
    return new AddressWithRecipientColumnContributor(binds);
  }

  @Override
  public AddressWithRecipientColumnContributor createAddressWithRecipientColumnContributor(IQueryBuilder builder) {
    return new AddressWithRecipientColumnContributor(builder);
  }

  @Override
  public void enrichAddressBean(AbstractAddressBean addressBean, Uid partitionUid) throws ProcessingException {
    // The partition is passed through so the support object can enrich the bean in the context of
    // that partition.
    getDomainSupport().enrichAddressBean(addressBean, partitionUid);
  }

  @Override
  public List<IAddressItemFacade<? extends AbstractAddressBean>> createAddressItems(IAddressItemsFacade addressItemFacade, AddressData addressData, Uid partitionUid) throws ProcessingException {
    // Item facades are built by the support object from the given address data and partition.
    return getDomainSupport().createAddressItems(addressItemFacade, addressData, partitionUid);
  }

  @Override
  public String normalizeChannelValue(Uid channelUid, String channelValue, String countryIsoCode) throws ProcessingException {
    // The country ISO code lets normalization depend on the country, for example for phone
    // numbers.
    return getDomainSupport().normalizeChannelValue(channelUid, channelValue, countryIsoCode);
  }

  @Override
  public void validateChannelValue(Uid channelUid, String channelValue) throws VetoException {
    // A failed validation is reported as a VetoException thrown by the support object.
    getDomainSupport().validateChannelValue(channelUid, channelValue);
  }

  @Override
  public boolean isMainAddressDataEqual(AbstractAddressBean addressBean1, AbstractAddressBean addressBean2) {
    // What counts as main address data is decided by the support object, not by isSameAddress
    // above.
    return getDomainSupport().isMainAddressDataEqual(addressBean1, addressBean2);
  }

  @Override
  public boolean hasRawPhysicalAddressData(String potentialRawPhysicalAddressData) {
    // The support object first checks whether a string looks like raw physical address data;
    // rawPhysicalAddressDataToAddressBean then parses such a string.
    return getDomainSupport().hasRawPhysicalAddressData(potentialRawPhysicalAddressData);
  }

  @Override
  public PhysicalAddressBean rawPhysicalAddressDataToAddressBean(String rawData) {
    return getDomainSupport().rawPhysicalAddressDataToAddressBean(rawData);
  }

  @Override
  public Uid[] getElectronicChannelUids() {
    // Lists the channel uids the support object treats as electronic.
    return getDomainSupport().getElectronicChannelUids();
  }

  @Override
  public void modifyAddressUsages(AbstractAddressBean addressBean, boolean add, Uid... usageUids) {
    // The add flag chooses whether the given usage uids are added to the bean or removed from it.
    getDomainSupport().modifyAddressUsages(addressBean, add, usageUids);
  }

  @Override
  public String preparePhoneNumberSearchString(String rawPhoneNumberSearchString) {
    // Example: "+41 (0)44 123-45" loses "(0" to give "+41 )44 123-45", then loses brackets, spaces
    // and hyphens to give "+414412345", and is returned as "%+414412345%".
    if (StringUtility.hasText(rawPhoneNumberSearchString)) {
      String number = rawPhoneNumberSearchString.replaceAll("\\(0", "");
      number = number.replaceAll("[() -]", "");
      // Leading zeros are dropped while an optional leading plus is kept, so "0044123" becomes
      // "44123" and "+0041" becomes "+41".
      number = number.replaceFirst("^(\\+?)0+", "$1");
      return "%" + number + "%";
    }

    // Null or blank input yields "%%", which in a LIKE match accepts any value.
    return "%%";
  }

}
