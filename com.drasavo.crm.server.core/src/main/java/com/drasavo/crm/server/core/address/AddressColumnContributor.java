package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

/**
 * Methods to help contributing Address data handled by the core Address Domain.
 * <p>
 * The 'contributeXY' methods will contribute a new column to the passed
 * contribution.
 * <p>
 * This contributed column will show either the electronic address value, or the
 * physical address column.
 */
public class AddressColumnContributor {
  private final CoreBinds m_binds;
  private BsiAddress_aliased m_address;
  private BsiCity_aliased m_city;
  private BsiGlobalText_aliased m_globalText;

  /**
   * Aliases come from the builder, so they do not clash with aliases already used in the query.
   */
  public AddressColumnContributor(IQueryBuilder builder) {
    this(builder.getBinds(), builder.newAlias("adr"), builder.newAlias("city"), builder.newAlias("gtext"));
  }

  /**
   * Use fixed alias names for the different table-aliases. The developer must
   * make sure that the alias-names do not exist in the contribution-query
   * before calling one of the contribute-methods.
   */
  public AddressColumnContributor(CoreBinds binds) {
    this(binds, "adr", "city", "gtext");
  }

  /**
   * Each alias wrapper is created once here. The setters replace a wrapper, and the getters always
   * return the current one, so changing an alias after contributing leaves the SQL already emitted
   * unchanged.
   */
  public AddressColumnContributor(CoreBinds binds, String addressTableAlias, String cityTableAlias, String globalTextTableAlias) {
    m_binds = binds;
    m_address = new BsiAddress_aliased(addressTableAlias);
    m_city = new BsiCity_aliased(cityTableAlias);
    m_globalText = new BsiGlobalText_aliased(globalTextTableAlias);
  }

  public CoreBinds getBinds() {
    return m_binds;
  }

  public BsiAddress_aliased getAddress() {
    return m_address;
  }

  /** Allow a different alias for bsi_address from here */
  public void setAddress(BsiAddress_aliased address) {
    m_address = address;
  }

  public BsiCity_aliased getCity() {
    return m_city;
  }

  /** Allow a different alias for bsi_city from here */
  public void setCity(BsiCity_aliased city) {
    m_city = city;
  }

  public BsiGlobalText_aliased getGlobalText() {
    return m_globalText;
  }

  /** Allow a different alias for bsi_global_text from here */
  public void setGlobalText(BsiGlobalText_aliased globalText) {
    m_globalText = globalText;
  }

  /**
   * The Contribution will show the electronic address if available, otherwise
   * the physical address
   */
  public void contributeAddressColumn(IContribution contribution, CharSequence addressKeyProperty, CharSequence addressColumnAlias) {
    // The coalesce runs on the unwrapped clauses and is wrapped by ensureValid once. Wrapping each
    // branch instead would still give NULL for a missing row, but with the check repeated.
    contribution.select(QL.col(
        ensureValid(
            // Show either electronic address or physical address
            QL.coalesce(internalRawElectronicAddressColumnClause(), internalRawPhysicalAddressColumnClause())),
        addressColumnAlias));
    // The mixed column can fall back to physical data, so the city and PO box text joins are
    // always needed here.
    addAdditionalJoins(contribution, addressKeyProperty, true);
  }

  /**
   * The Contribution will show the address corresponding to the given message
   * channel UID
   */
  public void contributeAddressColumn(Uid messageChannelUid, IContribution contribution, CharSequence addressKeyProperty, CharSequence addressColumnAlias) throws ProcessingException {
    Set<Uid> addressChannelUids = MessageChannelCodeType.getAddressChannelUids(messageChannelUid);
    if (addressChannelUids.isEmpty()) {
      // Without an address channel only a NULL column is selected and no joins are added.
      contribution.select(QL.col(QL.NULL_STRING, addressColumnAlias));
    }
    else {
      // Only the first channel of the set decides physical or electronic. The set must therefore
      // not mix both kinds, or the result depends on iteration order.
      contributeAddressColumn(contribution, addressKeyProperty, addressColumnAlias, AddressChannelCodeType.isPhysical(addressChannelUids.iterator().next()));
    }
  }

  /**
   * @param addressKeyProperty
   *          SQL expression for address-key property
   * @param physical
   *          true to contribute physical address data
   */
  public void contributeAddressColumn(IContribution contribution, CharSequence addressKeyProperty, CharSequence addressColumnAlias, boolean physical) {
    contribution.select(rawAddressColumn(addressColumnAlias, physical));
    addAdditionalJoins(contribution, addressKeyProperty, physical);
  }

  public void addAdditionalJoins(IContribution contribution, CharSequence addressKeyProperty, boolean isPhysicalRequired) {
    BsiAddress_aliased address = getAddress();
    if (addressKeyProperty != null) {
      // With a null key property the address table is not joined. The caller must then already
      // have the address alias in the query.
      contribution.leftOuterJoin(address.TABLE, QL.eq(addressKeyProperty, address.key));
    }
    // The city and global text aliases are joined through the address row. The address join has to
    // be present first, so this order matters.
    if (isPhysicalRequired) {
      contribution.leftOuterJoinImplicit(address.joinCity, getCity().ALIAS);
      contribution.leftOuterJoinImplicit(address.joinPostalPoBoxGlobalText, getGlobalText().ALIAS);
    }
  }

  public QL.ISelectElement rawAddressColumn(CharSequence addressColumnAlias, boolean physical) {
    if (physical) {
      return QL.col(rawPhysicalAddressColumnClause(), addressColumnAlias);
    }
    return QL.col(rawElectronicAddressColumnClause(), addressColumnAlias);
  }

  // yields NULL when there is no address row
  protected CharSequence ensureValid(CharSequence result) {
    // A missing address row gives a NULL key, which the coalesce turns into "0", so the whole
    // expression becomes NULL instead of a formatted string of empty parts. An address key of 0 is
    // treated the same way.
    return QL.caseWhen(QL.coalesce(getAddress().key, "0")).when("0", QL.NULL_STRING).otherwise(result);
  }

  /**
   * @return a SQL expression for the electronic address column
   */
  public CharSequence rawElectronicAddressColumnClause() {
    return ensureValid(internalRawElectronicAddressColumnClause());
  }

  /**
   * @return a SQL expression for the physical address column
   */
  public CharSequence rawPhysicalAddressColumnClause() {
    return ensureValid(internalRawPhysicalAddressColumnClause());
  }

  // Internal version of RawElectronicAddressColumnClause without ensureValid()
  // call
  protected String internalRawElectronicAddressColumnClause() {
    return getAddress().channelValue;
  }

  // Internal version of RawPhysicalAddressColumnClause without ensureValid()
  // call
  protected String internalRawPhysicalAddressColumnClause() {
    List<CharSequence> dataParts = getPhysicalDataParts();
    // The parts list is passed to printf as an array, so every part fills one placeholder of the
    // pattern in list order.
    return getBinds().printf(rawPhysicalAddressStringPattern(), dataParts.toArray(new CharSequence[dataParts.size()]));
  }

  /**
   * @return the GROUP BY columns required for {@link #rawAddressColumn}
   * @param physical
   *          see {@link #contributeAddressColumn(IContribution, CharSequence, CharSequence, boolean)}
   */
  public CharSequence[] getImplicitGroupByColumns(Boolean physical) {
    List<CharSequence> implicitGroupByColumns = new ArrayList<CharSequence>();
    // A null physical value includes both column sets, which covers the mixed column from the
    // coalesce variant. TRUE gives only the physical columns and FALSE only the electronic ones.
    if (!Boolean.TRUE.equals(physical)) {
      implicitGroupByColumns.addAll(getElectronicImplicitGroupByColumns());
    }
    if (!Boolean.FALSE.equals(physical)) {
      implicitGroupByColumns.addAll(getPhysicalImplicitGroupByColumns());
    }
    return implicitGroupByColumns.toArray(new CharSequence[implicitGroupByColumns.size()]);
  }

  protected List<CharSequence> getElectronicImplicitGroupByColumns() {
    List<CharSequence> dataParts = new ArrayList<CharSequence>();
    dataParts.add(getAddress().channelValue);
    return dataParts;
  }

  protected List<CharSequence> getPhysicalImplicitGroupByColumns() {
    // The group-by list reuses the same parts as the printf data. Every column in the formatted
    // string is then grouped, as an aggregate query needs.
    return getCommonPhysicalColumnParts();
  }

  protected List<CharSequence> getPhysicalDataParts() {
    return getCommonPhysicalColumnParts();
  }

  protected List<CharSequence> getCommonPhysicalColumnParts() {
    BsiAddress_aliased address = getAddress();
    BsiCity_aliased city = getCity();
    List<CharSequence> dataParts = new ArrayList<CharSequence>();

    dataParts.add(address.key);
    dataParts.add(address.postalAdditionalLine1);
    dataParts.add(address.postalAdditionalLine2);
    dataParts.add(getGlobalText().text);
    dataParts.add(address.postalPoBoxText);
    dataParts.add(address.postalDisplayStreet);
    dataParts.add(city.key);
    dataParts.add(city.zipCode);
    dataParts.add(city.city);
    dataParts.add(city.state);
    dataParts.add(city.countryUid);
    return dataParts;
  }

  /**
   * @return the raw SQL ready printf format-pattern for function
   *         {@link #internalRawPhysicalAddressColumnClause()}
   */
  protected String rawPhysicalAddressStringPattern() {
    // The eleven placeholders must match getPhysicalDataParts() in count and order. Adding a part
    // means adding a placeholder here at the same position.
    return "addressNr=[%s], AdditionalLine1=[%s], AdditionalLine2=[%s], PoBoxName=[%s], PoBoxText=[%s], Street=[%s], CityNr=[%s], ZipCode=[%s], City=[%s], State=[%s], CountryUid=[%s]";
  }

}
