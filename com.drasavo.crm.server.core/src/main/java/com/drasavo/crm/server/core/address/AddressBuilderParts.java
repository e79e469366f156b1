/*
 * Builds the query parts that let a composer search reach addresses: entity parts join the address
 * table to persons, companies and legal entities, and attribute parts turn address columns,
 * usages, counts and per-channel values into selected columns and constraints. Physical and
 * electronic addresses share one address table and are told apart only by their channel uid, which
 * the entity parts restrict either in their join constraint or in their part defaults. The
 * specific, default and variable address parts select from a dual alias under an always-true join,
 * and their attribute parts read each value through a subselect correlated on the owner key.
 * Variable parts hold a map from channel uid to address key and an optional join column, which
 * must be filled before the attribute parts under them are built, because those parts copy the
 * derived conditions when they are constructed.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCountAttributePart;
import com.drasavo.crm.server.core.common.utility.BsiDual_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText_aliased;
import com.drasavo.crm.server.core.legalentity.BsiLegalEntityView_aliased;
import com.drasavo.crm.server.core.legalentity.LegalEntityBuilderParts;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType.AddressCode;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.AbstractAddressChannelUidAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.AbstractAddressUsageAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.AbstractElectronicAddressAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.AbstractSpecificAddressesEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.AbstractSpecificAddressesPhysicalAddressEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.AbstractSpecificElectronicAddressAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.AddressCompanyAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.AddressDefaultAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.AddressKeyAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.CompanyDefaultAddressesEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.CompanyElectronicAddressCountAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.CompanyElectronicAddressEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.CompanyElectronicAddressUsageAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.CompanyPhysicalAddressCountAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.CompanyPhysicalAddressEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.CompanyPhysicalAddressUsageAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.CompanyVariableAddressesEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.DefaultAddressesPhysicalAddressEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.ElectronicAddressChannelUidAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.ElectronicAddressChannelValueAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.ElectronicAddressEmailAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.ElectronicAddressFacebookAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.ElectronicAddressFaxAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.ElectronicAddressMobileAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.ElectronicAddressPhoneAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.ElectronicAddressSkypeAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.ElectronicAddressTwitterAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.ElectronicAddressWebsiteAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.ElectronicAddressXingAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.LegalEntityDefaultAddressesEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.LegalEntityElectronicAddressCountAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.LegalEntityElectronicAddressEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.LegalEntityElectronicAddressUsageAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.LegalEntityPhysicalAddressCountAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.LegalEntityPhysicalAddressEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.LegalEntityPhysicalAddressUsageAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PersonDefaultAddressesEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PersonElectronicAddressCountAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PersonElectronicAddressEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PersonElectronicAddressUsageAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PersonPhysicalAddressCountAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PersonPhysicalAddressEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PersonPhysicalAddressUsageAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PersonVariableAddressesEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PhysicalAddressAdditionalLine1Attribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PhysicalAddressAdditionalLine2Attribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PhysicalAddressBlockAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PhysicalAddressChannelUidAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PhysicalAddressCityAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PhysicalAddressCountryAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PhysicalAddressEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PhysicalAddressPoBoxAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PhysicalAddressStateAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PhysicalAddressStreetAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.PhysicalAddressZipCodeAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.SpecificAddressEmailAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.SpecificAddressFacebookAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.SpecificAddressFaxAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.SpecificAddressMobileAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.SpecificAddressPhoneAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.SpecificAddressSkypeAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.SpecificAddressTwitterAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.SpecificAddressWebsiteAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.SpecificAddressXingAttribute;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.VariableAddressesCompanyEntity;
import com.drasavo.crm.shared.core.address.AddressDataModelItems.VariableAddressesPhysicalAddressEntity;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Static holder for all address part types; the private constructor below keeps it from being
 * instantiated.
 */
@SuppressWarnings("squid:S1192")
public final class AddressBuilderParts implements DataModelConstants {

  /**
   * Written to in one place only: when VariableAddressesCompanyEntityPart cannot load an address
   * bean for a chosen address key.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AddressBuilderParts.class);

  private AddressBuilderParts() {
  }

  /**
   * Any part whose rows come from the address table; attribute parts read their columns through
   * getAddress, so they work under whichever address part is their parent.
   */
  public interface IAddressEntityPart extends IEntityPart {
    public BsiAddress_aliased getAddress();
  }

  /**
   * Physical addresses also expose the city alias and the PO box label alias, which the zip code,
   * city, state, country and PO box attribute parts read instead of the address alias.
   */
  public interface IPhysicalAddressEntityPart extends IAddressEntityPart {
    public BsiCity_aliased getCity();

    public BsiGlobalText_aliased getPoBoxGlobalText();
  }

  /**
   * Marker type for electronic address parts; the electronic attribute parts declare this as their
   * parent type, so at compile time they can only hang under an electronic address part.
   */
  public interface IElectronicAddressEntityPart extends IAddressEntityPart {
  }

  /**
   * The joined variants tie an address part to its owning person, company or legal entity part,
   * whose key the join constraint compares with the address item key.
   */
  public interface IPersonPhysicalAddressEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, IPhysicalAddressEntityPart {
  }

  public interface IPersonElectronicAddressEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, IElectronicAddressEntityPart {
  }

  public interface ICompanyPhysicalAddressEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, IPhysicalAddressEntityPart {
  }

  public interface ICompanyElectronicAddressEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, IElectronicAddressEntityPart {
  }

  public interface ILegalEntityPhysicalAddressEntityPart extends IJoinedEntityPart<LegalEntityBuilderParts.ILegalEntityEntityPart>, IPhysicalAddressEntityPart {
  }

  public interface ILegalEntityElectronicAddressEntityPart extends IJoinedEntityPart<LegalEntityBuilderParts.ILegalEntityEntityPart>, IElectronicAddressEntityPart {
  }

  /**
   * Parent of the per-channel subselect attributes: getItemKey yields the owner key column that
   * every subselect is correlated with, and addSpecificAttributeConditions lets the parent put its
   * own restrictions into each attribute's condition list before the attribute adds item key and
   * channel.
   */
  public interface ISpecificAddressesEntityPart extends IEntityPart {
    public String getItemKey();

    public void addSpecificAttributeConditions(AbstractSpecificElectronicAddressAttributePart<?, ?> part, List<ICondition> conditions);
  }

  public interface IPersonSpecificAddressesEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ISpecificAddressesEntityPart {
    public BsiPerson_aliased getPerson();
  }

  public interface ICompanySpecificAddressesEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ISpecificAddressesEntityPart {
    public BsiCompany_aliased getCompany();
  }

  public interface ILegalEntitySpecificAddressesEntityPart extends IJoinedEntityPart<LegalEntityBuilderParts.ILegalEntityEntityPart>, ISpecificAddressesEntityPart {
    public BsiLegalEntityView_aliased getLegalEntity();
  }

  /**
   * Default variants restrict each attribute subselect to addresses whose default flag is set.
   */
  public interface IDefaultAddressesEntityPart extends ISpecificAddressesEntityPart {
  }

  public interface IPersonDefaultAddressesEntityPart extends IPersonSpecificAddressesEntityPart, IDefaultAddressesEntityPart {
  }

  public interface ICompanyDefaultAddressesEntityPart extends ICompanySpecificAddressesEntityPart, IDefaultAddressesEntityPart {
  }

  public interface ILegalEntityDefaultAddressesEntityPart extends ILegalEntitySpecificAddressesEntityPart, IDefaultAddressesEntityPart {
  }

  /**
   * Variable variants pick addresses by explicit key: the map is looked up by a channel uid, and
   * the single join column names a key column that is used when the map has no entry for that
   * channel.
   */
  public interface IVariableAddressesEntityPart extends ISpecificAddressesEntityPart {
    public Map<Uid, AddressKey> getAddressChannelAddressKeys();

    public void setSingleJoinAddressKeyColumn(String singleJoinAddressKeyColumn);

    public String getSingleJoinAddressKeyColumn();
  }

  public interface IPersonVariableAddressesEntityPart extends IPersonSpecificAddressesEntityPart, IVariableAddressesEntityPart {
  }

  public interface ICompanyVariableAddressesEntityPart extends ICompanySpecificAddressesEntityPart, IVariableAddressesEntityPart {
  }

  /**
   * A company part reached through the addresses chosen by a variable addresses part; its join
   * constraint looks up the company those addresses reference.
   */
  public interface IVariableAddressesCompanyEntityPart extends IJoinedEntityPart<IVariableAddressesEntityPart>, CompanyBuilderParts.ICompanyEntityPart {
  }

  /**
   * A physical address joined under a specific addresses part, correlated on that part's item key.
   */
  public interface ISpecificPhysicalAddressEntityPart extends IJoinedEntityPart<ISpecificAddressesEntityPart>, IPhysicalAddressEntityPart {
  }

  /**
   * Base for every part whose table is the address table; the address key serves as the primary
   * attribute, and one alias object backs both the table clause and every column the attribute
   * parts read from this part.
   */
  public static abstract class AbstractAddressEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IAddressEntityPart {

    private final BsiAddress_aliased m_address;

    protected AbstractAddressEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias is taken from the builder with the prefix a in the constructor, so it is fixed
      // for the part's whole life and shared by all attribute parts below it.
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiAddress_aliased getAddress() {
      return m_address;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_address.key;
    }

    @Override
    protected CharSequence tableClause() {
      return getAddress().TABLE;
    }

  }

  /**
   * Reads the channel uid column, the value that separates physical from electronic addresses and
   * one electronic channel from another.
   */
  public static abstract class AbstractAddressChannelUidAttributePart extends AbstractColumnPartByAttribute<IAddressEntityPart, AbstractAddressChannelUidAttribute> {

    public AbstractAddressChannelUidAttributePart(IAddressEntityPart parent, AbstractAddressChannelUidAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    /**
     * @return a char sequence.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getAddress().channelUid;
    }
  }

  /**
   * The physical and electronic variants only narrow the parent and attribute types; both read the
   * same channel uid column.
   */
  public static class PhysicalAddressChannelUidAttributePart extends AbstractAddressChannelUidAttributePart {

    public PhysicalAddressChannelUidAttributePart(IPhysicalAddressEntityPart parent, PhysicalAddressChannelUidAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class ElectronicAddressChannelUidAttributePart extends AbstractAddressChannelUidAttributePart {

    public ElectronicAddressChannelUidAttributePart(IElectronicAddressEntityPart parent, ElectronicAddressChannelUidAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class AddressKeyAttributePart extends AbstractColumnPartByAttribute<IAddressEntityPart, AddressKeyAttribute> {

    public AddressKeyAttributePart(IAddressEntityPart parent, AddressKeyAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    /**
     * @return a char sequence.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getAddress().key;
    }
  }

  /**
   * Reads the company key column stored on the address row itself, not a key reached through a
   * join.
   */
  public static class AddressCompanyAttributePart extends AbstractColumnPartByAttribute<IAddressEntityPart, AddressCompanyAttribute> {

    public AddressCompanyAttributePart(IAddressEntityPart parent, AddressCompanyAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    /**
     * @return a char sequence.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getAddress().companyKey;
    }
  }

  /**
   * Reads the default flag column, the same column the default addresses parts compare with true.
   */
  public static class AddressDefaultAttributePart extends AbstractColumnPartByAttribute<IAddressEntityPart, AddressDefaultAttribute> {

    public AddressDefaultAttributePart(IAddressEntityPart parent, AddressDefaultAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    /**
     * @return a char sequence.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getAddress().defaultAddress;
    }
  }

  /**
   * Usage attribute: an address can carry several usage rows, so the part reports itself as one to
   * many and reaches the usages through its own usage alias with the prefix au, created once in
   * the constructor.
   */
  public static abstract class AbstractAddressUsageAttributePart extends AbstractColumnPartByAttribute<IAddressEntityPart, AbstractAddressUsageAttribute> {

    private final BsiAddressUsage_aliased m_addressUsage;

    public AbstractAddressUsageAttributePart(IAddressEntityPart parent, AbstractAddressUsageAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
      m_addressUsage = new BsiAddressUsage_aliased(getBuilder().newAlias("au"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence columnClause() {
      return m_addressUsage.usageUid;
    }

    @Override
    public IContribution createColumns() {

      // When isOptionalColumn is true, the usage uid is read by a subselect on the usage table
      // correlated with the parent's primary attribute, and no usage join is added to the main
      // query for the column.
      if (isOptionalColumn()) {
        return QL.contribution().//
            select(//
                QL.select(columnClause()).from(m_addressUsage.TABLE).where(//
                    QL.eq(m_addressUsage.addressKey, getParent().getPrimaryAttribute())//
                ), //
                getAlias(), //
                AggregationType.NOT_AGGREGATED, //
                getParent().getPrimaryAttribute()//
            );
      }

      // Otherwise the column goes through the implicit join along the address's usage relation
      // under the au alias.
      return super.createColumns().joinImplicit(getParent().getAddress().joinAddressUsages, m_addressUsage.ALIAS);
    }

    @Override
    public IContribution createConstraints() {
      // Constraints always use the implicit usage join, even in the optional column case, so
      // filtering on a usage depends on that join whether or not the column is a subselect.
      return super.createConstraints().joinImplicit(getParent().getAddress().joinAddressUsages, m_addressUsage.ALIAS);
    }
  }

  /**
   * The six usage subclasses only fix the parent type to the matching person, company or legal
   * entity address part; column, join and constraint logic all come from the base.
   */
  public static class PersonPhysicalAddressUsageAttributePart extends AbstractAddressUsageAttributePart {

    public PersonPhysicalAddressUsageAttributePart(PersonPhysicalAddressEntityPart parent, PersonPhysicalAddressUsageAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class PersonElectronicAddressUsageAttributePart extends AbstractAddressUsageAttributePart {

    public PersonElectronicAddressUsageAttributePart(PersonElectronicAddressEntityPart parent, PersonElectronicAddressUsageAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class CompanyPhysicalAddressUsageAttributePart extends AbstractAddressUsageAttributePart {

    public CompanyPhysicalAddressUsageAttributePart(CompanyPhysicalAddressEntityPart parent, CompanyPhysicalAddressUsageAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class CompanyElectronicAddressUsageAttributePart extends AbstractAddressUsageAttributePart {

    public CompanyElectronicAddressUsageAttributePart(CompanyElectronicAddressEntityPart parent, CompanyElectronicAddressUsageAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class LegalEntityPhysicalAddressUsageAttributePart extends AbstractAddressUsageAttributePart {

    public LegalEntityPhysicalAddressUsageAttributePart(LegalEntityPhysicalAddressEntityPart parent, LegalEntityPhysicalAddressUsageAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class LegalEntityElectronicAddressUsageAttributePart extends AbstractAddressUsageAttributePart {

    public LegalEntityElectronicAddressUsageAttributePart(LegalEntityElectronicAddressEntityPart parent, LegalEntityElectronicAddressUsageAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  /**
   * Physical base: adds the city alias with the prefix ci and the PO box label alias with the
   * prefix pbn, both created once per part.
   */
  public static abstract class AbstractPhysicalAddressEntityPart<PARENT extends IEntityPart> extends AbstractAddressEntityPart<PARENT> implements IPhysicalAddressEntityPart {
    private final BsiCity_aliased m_city;
    private final BsiGlobalText_aliased m_poBoxGlobalText;

    protected AbstractPhysicalAddressEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_city = new BsiCity_aliased(getBuilder().newAlias("ci"));
      m_poBoxGlobalText = new BsiGlobalText_aliased(getBuilder().newAlias("pbn"));
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Both joins are left outer, so an address without a city or a PO box label is still
      // returned, with empty values in the columns read from those aliases.
      contrib.leftOuterJoinImplicit(getAddress().joinCity, m_city.ALIAS);
      contrib.leftOuterJoinImplicit(getAddress().joinPostalPoBoxGlobalText, m_poBoxGlobalText.ALIAS);
      // The subclass joins are added before the inherited ones.
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiCity_aliased getCity() {
      return m_city;
    }

    @Override
    public BsiGlobalText_aliased getPoBoxGlobalText() {
      return m_poBoxGlobalText;
    }

    @Override
    protected void appendPartDefaults(IContribution contrib) {
      super.appendPartDefaults(contrib);
      // Keeps only rows whose channel uid is in the list of physical address uids, passed as one
      // list bind typed as Uid.
      contrib.where(QL.in(getAddress().channelUid, getBuilder().getBinds().setList(AddressChannelCodeType.getPhysicalAddressUids(), Uid.class)));
    }
  }

  /**
   * Root part for searches that start from addresses themselves: it passes no parent and does not
   * use the entity argument.
   */
  public static class PhysicalAddressEntityPart extends AbstractPhysicalAddressEntityPart<IEntityPart> implements IPhysicalAddressEntityPart {

    public PhysicalAddressEntityPart(IQueryBuilder builder, PhysicalAddressEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getAddress().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution contrib) {
      super.appendPartDefaults(contrib);
      // On top of the physical channel filter, the row whose key equals the null key constant is
      // dropped, the same exclusion the joined parts put in their join constraints.
      contrib.where(QL.ne(getAddress().key, QL.NULL_KEY));
    }
  }

  public static class PhysicalAddressPoBoxAttributePart extends AbstractColumnPartByAttribute<IPhysicalAddressEntityPart, PhysicalAddressPoBoxAttribute> {

    public PhysicalAddressPoBoxAttributePart(IPhysicalAddressEntityPart parent, PhysicalAddressPoBoxAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    @Override
    protected CharSequence columnClause() {

      // Combines the PO box label text from the global text alias and the address's own PO box
      // text, separated by a space, and trims trailing blanks from the result; both parts come
      // from left outer joined or address columns, so either can be empty.
      return QL.rtrim(getBuilder().getBinds().printf("%s %s", getParent().getPoBoxGlobalText().text, getParent().getAddress().postalPoBoxText));
    }

  }

  public static class PhysicalAddressAdditionalLine1AttributePart extends AbstractColumnPartByAttribute<IPhysicalAddressEntityPart, PhysicalAddressAdditionalLine1Attribute> {

    public PhysicalAddressAdditionalLine1AttributePart(IPhysicalAddressEntityPart parent, PhysicalAddressAdditionalLine1Attribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    @Override
    protected CharSequence columnClause() {
      // Additional lines, street and PO box text come straight from the address alias.
      return getParent().getAddress().postalAdditionalLine1;
    }

  }

  public static class PhysicalAddressAdditionalLine2AttributePart extends AbstractColumnPartByAttribute<IPhysicalAddressEntityPart, PhysicalAddressAdditionalLine2Attribute> {

    public PhysicalAddressAdditionalLine2AttributePart(IPhysicalAddressEntityPart parent, PhysicalAddressAdditionalLine2Attribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAddress().postalAdditionalLine2;
    }

  }

  public static class PhysicalAddressStreetAttributePart extends AbstractColumnPartByAttribute<IPhysicalAddressEntityPart, PhysicalAddressStreetAttribute> {

    public PhysicalAddressStreetAttributePart(IPhysicalAddressEntityPart parent, PhysicalAddressStreetAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAddress().postalDisplayStreet;
    }

  }

  public static class PhysicalAddressZipCodeAttributePart extends AbstractColumnPartByAttribute<IPhysicalAddressEntityPart, PhysicalAddressZipCodeAttribute> {

    public PhysicalAddressZipCodeAttributePart(IPhysicalAddressEntityPart parent, PhysicalAddressZipCodeAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    @Override
    protected CharSequence columnClause() {
      // Zip code, city, state and country come from the city alias, so they are empty whenever the
      // left outer city join finds no row.
      return getParent().getCity().zipCode;
    }

  }

  public static class PhysicalAddressCityAttributePart extends AbstractColumnPartByAttribute<IPhysicalAddressEntityPart, PhysicalAddressCityAttribute> {

    public PhysicalAddressCityAttributePart(IPhysicalAddressEntityPart parent, PhysicalAddressCityAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCity().city;
    }

  }

  public static class PhysicalAddressStateAttributePart extends AbstractColumnPartByAttribute<IPhysicalAddressEntityPart, PhysicalAddressStateAttribute> {

    public PhysicalAddressStateAttributePart(IPhysicalAddressEntityPart parent, PhysicalAddressStateAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCity().state;
    }

  }

  public static class PhysicalAddressCountryAttributePart extends AbstractColumnPartByAttribute<IPhysicalAddressEntityPart, PhysicalAddressCountryAttribute> {

    public PhysicalAddressCountryAttributePart(IPhysicalAddressEntityPart parent, PhysicalAddressCountryAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCity().countryUid;
    }

  }

  /**
   * Electronic base: adds no aliases of its own; it only restricts the channel in its part
   * defaults.
   */
  public static abstract class AbstractElectronicAddressEntityPart<PARENT extends IEntityPart> extends AbstractAddressEntityPart<PARENT> implements IElectronicAddressEntityPart {

    protected AbstractElectronicAddressEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    protected void appendPartDefaults(IContribution contrib) {
      super.appendPartDefaults(contrib);
      // Same pattern as the physical base but with the electronic uid list, so the part sees
      // electronic channels only.
      contrib.where(QL.in(getAddress().channelUid, getBuilder().getBinds().setList(AddressChannelCodeType.getElectronicAddressUids(), Uid.class)));
    }
  }

  /**
   * Reads the raw channel value for whatever electronic channel the row has, with no channel check
   * of its own.
   */
  public static class ElectronicAddressChannelValueAttributePart extends AbstractColumnPartByAttribute<IElectronicAddressEntityPart, ElectronicAddressChannelValueAttribute> {

    public ElectronicAddressChannelValueAttributePart(IElectronicAddressEntityPart parent, ElectronicAddressChannelValueAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAddress().channelValue;
    }

  }

  /**
   * Per-channel electronic attribute: the attribute object carries the channel uid, and both the
   * column and the constraints are limited to that channel.
   */
  public static abstract class AbstractElectronicAddressAttributePart<A extends AbstractElectronicAddressAttribute> extends AbstractColumnPartByAttribute<IElectronicAddressEntityPart, AbstractElectronicAddressAttribute> {

    public AbstractElectronicAddressAttributePart(IElectronicAddressEntityPart parent, A attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAddress().channelValue;
    }

    @Override
    protected IContribution defaultConstraintContribution(ICondition constraintClause) {
      // Every constraint on this attribute is ANDed with channel uid equal to the attribute's
      // channel, so a search on a phone value only matches phone rows; with no constraint the
      // channel check alone is used, which keeps only rows of that channel.
      ICondition attributePartCondition = QL.eq(getParent().getAddress().channelUid, getParent().getBuilder().getBinds().setUid(getAttribute().getAddressChannelUid()));
      if (constraintClause == null) {
        return super.defaultConstraintContribution(attributePartCondition);
      }
      else {
        return super.defaultConstraintContribution(QL.and(constraintClause, attributePartCondition));
      }
    }

    @Override
    public IContribution createColumns() {
      // Each column gets its own address alias, built as "a" plus the column alias, and reads its
      // value by a subselect on the same address key and this attribute's channel. Addresses of
      // other channels therefore stay in the result with an empty value.
      BsiAddress_aliased alias = new BsiAddress_aliased("a" + getAlias());
      // The parent's address key is passed as the last select argument, beside the alias and the
      // not-aggregated flag.
      return QL.contribution()//
          .select(//
              QL.select(alias.channelValue).from(alias.TABLE).where(//
                  QL.and(QL.eq(alias.key, getParent().getAddress().key), QL.eq(alias.channelUid, getBuilder().getBinds().setUid(getAttribute().getAddressChannelUid())))//
              ), //
              getAlias(), //
              AggregationType.NOT_AGGREGATED, //
              getParent().getAddress().key//
          );
    }
  }

  /**
   * The nine channel subclasses (phone, fax, mobile, email, website, Skype, Xing, Facebook,
   * Twitter) only fix the attribute type; the channel uid comes from the attribute.
   */
  public static class ElectronicAddressPhoneAttributePart extends AbstractElectronicAddressAttributePart<ElectronicAddressPhoneAttribute> {

    public ElectronicAddressPhoneAttributePart(IElectronicAddressEntityPart parent, ElectronicAddressPhoneAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class ElectronicAddressFaxAttributePart extends AbstractElectronicAddressAttributePart<ElectronicAddressFaxAttribute> {

    public ElectronicAddressFaxAttributePart(IElectronicAddressEntityPart parent, ElectronicAddressFaxAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

  }

  public static class ElectronicAddressMobileAttributePart extends AbstractElectronicAddressAttributePart<ElectronicAddressMobileAttribute> {

    public ElectronicAddressMobileAttributePart(IElectronicAddressEntityPart parent, ElectronicAddressMobileAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

  }

  public static class ElectronicAddressEmailAttributePart extends AbstractElectronicAddressAttributePart<ElectronicAddressEmailAttribute> {

    public ElectronicAddressEmailAttributePart(IElectronicAddressEntityPart parent, ElectronicAddressEmailAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

  }

  public static class ElectronicAddressWebsiteAttributePart extends AbstractElectronicAddressAttributePart<ElectronicAddressWebsiteAttribute> {

    public ElectronicAddressWebsiteAttributePart(IElectronicAddressEntityPart parent, ElectronicAddressWebsiteAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

  }

  public static class ElectronicAddressSkypeAttributePart extends AbstractElectronicAddressAttributePart<ElectronicAddressSkypeAttribute> {

    public ElectronicAddressSkypeAttributePart(IElectronicAddressEntityPart parent, ElectronicAddressSkypeAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

  }

  public static class ElectronicAddressXingAttributePart extends AbstractElectronicAddressAttributePart<ElectronicAddressXingAttribute> {

    public ElectronicAddressXingAttributePart(IElectronicAddressEntityPart parent, ElectronicAddressXingAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

  }

  public static class ElectronicAddressFacebookAttributePart extends AbstractElectronicAddressAttributePart<ElectronicAddressFacebookAttribute> {

    public ElectronicAddressFacebookAttributePart(IElectronicAddressEntityPart parent, ElectronicAddressFacebookAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

  }

  public static class ElectronicAddressTwitterAttributePart extends AbstractElectronicAddressAttributePart<ElectronicAddressTwitterAttribute> {

    public ElectronicAddressTwitterAttributePart(IElectronicAddressEntityPart parent, ElectronicAddressTwitterAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }

  }

  /**
   * Joins a person's physical addresses: one to many with no many-to-one column, so the link is
   * made entirely by the join constraint.
   */
  public static class PersonPhysicalAddressEntityPart extends AbstractPhysicalAddressEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonPhysicalAddressEntityPart {

    public PersonPhysicalAddressEntityPart(PersonBuilderParts.IPersonEntityPart parent, PersonPhysicalAddressEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // The address item key is compared with the person key; the join keeps physical channels
      // only and excludes the null key row, so a person with two physical addresses yields two
      // joined rows.
      return QL.and(//
          QL.eq(getParent().getPerson().key, getAddress().itemKey), //
          QL.in(getAddress().channelUid, getBuilder().getBinds().setList(AddressChannelCodeType.getPhysicalAddressUids(), Uid.class)), //
          QL.ne(getAddress().key, QL.NULL_KEY)//
      );
    }

  }

  /**
   * The count parts inherit all their logic; their type parameters only tie each count to its
   * matching address part and attribute.
   */
  public static class PersonPhysicalAddressCountAttributePart extends AbstractCountAttributePart<IPersonPhysicalAddressEntityPart, PersonPhysicalAddressCountAttribute> {

    public PersonPhysicalAddressCountAttributePart(IPersonPhysicalAddressEntityPart parent, PersonPhysicalAddressCountAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class PersonElectronicAddressEntityPart extends AbstractElectronicAddressEntityPart<PersonBuilderParts.IPersonEntityPart>
      implements IPersonElectronicAddressEntityPart {

    public PersonElectronicAddressEntityPart(PersonBuilderParts.IPersonEntityPart parent, PersonElectronicAddressEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Same link as the physical variant, but with the electronic uid list, so only electronic
      // channels join.
      return QL.and(//
          QL.eq(getParent().getPerson().key, getAddress().itemKey), //
          QL.in(getAddress().channelUid, getBuilder().getBinds().setList(AddressChannelCodeType.getElectronicAddressUids(), Uid.class)), //
          QL.ne(getAddress().key, QL.NULL_KEY)//
      );
    }

  }

  public static class PersonElectronicAddressCountAttributePart extends AbstractCountAttributePart<IPersonElectronicAddressEntityPart, PersonElectronicAddressCountAttribute> {

    public PersonElectronicAddressCountAttributePart(IPersonElectronicAddressEntityPart parent, PersonElectronicAddressCountAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  /**
   * Company physical addresses: the same join shape as the person variant, keyed on the company
   * key.
   */
  public static class CompanyPhysicalAddressEntityPart extends AbstractPhysicalAddressEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyPhysicalAddressEntityPart {

    public CompanyPhysicalAddressEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, CompanyPhysicalAddressEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(//
          QL.eq(getParent().getCompany().key, getAddress().itemKey), //
          QL.in(getAddress().channelUid, getBuilder().getBinds().setList(AddressChannelCodeType.getPhysicalAddressUids(), Uid.class)), //
          QL.ne(getAddress().key, QL.NULL_KEY)//
      );
    }

  }

  public static class CompanyPhysicalAddressCountAttributePart extends AbstractCountAttributePart<ICompanyPhysicalAddressEntityPart, CompanyPhysicalAddressCountAttribute> {

    public CompanyPhysicalAddressCountAttributePart(ICompanyPhysicalAddressEntityPart parent, CompanyPhysicalAddressCountAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class CompanyElectronicAddressEntityPart extends AbstractElectronicAddressEntityPart<CompanyBuilderParts.ICompanyEntityPart>
      implements ICompanyElectronicAddressEntityPart {

    public CompanyElectronicAddressEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, CompanyElectronicAddressEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // The join checks the owner key against the item key and excludes the null key row; it
      // places no condition on the channel uid.
      return QL.and(QL.eq(getParent().getCompany().key, getAddress().itemKey), QL.ne(getAddress().key, QL.NULL_KEY));
    }

  }

  public static class CompanyElectronicAddressCountAttributePart extends AbstractCountAttributePart<ICompanyElectronicAddressEntityPart, CompanyElectronicAddressCountAttribute> {

    public CompanyElectronicAddressCountAttributePart(ICompanyElectronicAddressEntityPart parent, CompanyElectronicAddressCountAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  /**
   * Legal entity physical addresses: the same join shape as the person variant, keyed on the legal
   * entity key.
   */
  public static class LegalEntityPhysicalAddressEntityPart extends AbstractPhysicalAddressEntityPart<LegalEntityBuilderParts.ILegalEntityEntityPart>
      implements ILegalEntityPhysicalAddressEntityPart {

    public LegalEntityPhysicalAddressEntityPart(LegalEntityBuilderParts.ILegalEntityEntityPart parent, LegalEntityPhysicalAddressEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Owner key, physical channel list and null key exclusion, as in the person and company
      // physical parts.
      return QL.and(//
          QL.eq(getParent().getLegalEntity().key, getAddress().itemKey), //
          QL.in(getAddress().channelUid, getBuilder().getBinds().setList(AddressChannelCodeType.getPhysicalAddressUids(), Uid.class)), //
          QL.ne(getAddress().key, QL.NULL_KEY)//
      );
    }

  }

  public static class LegalEntityPhysicalAddressCountAttributePart extends AbstractCountAttributePart<ILegalEntityPhysicalAddressEntityPart, LegalEntityPhysicalAddressCountAttribute> {

    public LegalEntityPhysicalAddressCountAttributePart(ILegalEntityPhysicalAddressEntityPart parent, LegalEntityPhysicalAddressCountAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class LegalEntityElectronicAddressEntityPart extends AbstractElectronicAddressEntityPart<LegalEntityBuilderParts.ILegalEntityEntityPart>
      implements ILegalEntityElectronicAddressEntityPart {

    public LegalEntityElectronicAddressEntityPart(LegalEntityBuilderParts.ILegalEntityEntityPart parent, LegalEntityElectronicAddressEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // As in the company electronic part, only the owner key and the null key exclusion are
      // checked; no condition is put on the channel uid.
      return QL.and(QL.eq(getParent().getLegalEntity().key, getAddress().itemKey), QL.ne(getAddress().key, QL.NULL_KEY));
    }

  }

  public static class LegalEntityElectronicAddressCountAttributePart extends AbstractCountAttributePart<ILegalEntityElectronicAddressEntityPart, LegalEntityElectronicAddressCountAttribute> {

    public LegalEntityElectronicAddressCountAttributePart(ILegalEntityElectronicAddressEntityPart parent, LegalEntityElectronicAddressCountAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  /**
   * Base for the specific addresses parts; the entity argument is not used, and the builder comes
   * from the parent.
   */
  public static abstract class AbstractSpecificAddressesEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ISpecificAddressesEntityPart {

    protected AbstractSpecificAddressesEntityPart(PARENT parent, AbstractSpecificAddressesEntity entity) {
      super(parent.getBuilder(), parent);
    }
  }

  /**
   * Physical address under a specific addresses parent; it is declared not one to many, and the
   * default and variable subclasses add conditions that narrow the match to the default address or
   * to a chosen key.
   */
  public static class SpecificAddressesPhysicalAddressEntityPart<PARENT extends ISpecificAddressesEntityPart> extends AbstractAddressEntityPart<PARENT>
      implements ISpecificPhysicalAddressEntityPart {

    private final BsiCity_aliased m_city;
    private final BsiGlobalText_aliased m_poBoxName;

    protected SpecificAddressesPhysicalAddressEntityPart(PARENT parent, AbstractSpecificAddressesPhysicalAddressEntity entity) {
      super(parent.getBuilder(), parent);

      // Its own alias prefixes sci and spbn, different from the ci and pbn of the plain physical
      // parts.
      m_city = new BsiCity_aliased(getBuilder().newAlias("sci"));
      m_poBoxName = new BsiGlobalText_aliased(getBuilder().newAlias("spbn"));
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Left outer joins as in the physical base, so a missing city or PO box label leaves empty
      // columns instead of dropping the address.
      contrib.leftOuterJoinImplicit(getAddress().joinCity, m_city.ALIAS);
      contrib.leftOuterJoinImplicit(getAddress().joinPostalPoBoxGlobalText, m_poBoxName.ALIAS);
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiCity_aliased getCity() {
      return m_city;
    }

    @Override
    public BsiGlobalText_aliased getPoBoxGlobalText() {
      return m_poBoxName;
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Correlates on the parent's item key, which is the key column of the person, company or
      // legal entity above the specific addresses part, then applies the null key and physical
      // channel filters.
      return QL.and(//
          QL.eq(getParent().getItemKey(), getAddress().itemKey), //
          QL.ne(getAddress().key, QL.NULL_KEY), //
          QL.in(getAddress().channelUid, getBuilder().getBinds().setList(AddressChannelCodeType.getPhysicalAddressUids(), Uid.class)) //
      );
    }

  }

  /**
   * Whole address block column: the column expression, implicit group-by columns and extra joins
   * all come from a contributor supplied by the address server domain.
   */
  public static class PhysicalAddressBlockAttributePart extends AbstractColumnPartByAttribute<IPhysicalAddressEntityPart, PhysicalAddressBlockAttribute> {
    private final AddressColumnContributor m_addressColumnContributor;

    public PhysicalAddressBlockAttributePart(IPhysicalAddressEntityPart parent, PhysicalAddressBlockAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);

      // The contributor is created once per part from the domain registry and bound to this part's
      // builder; createColumns and createConstraints both use the same instance.
      m_addressColumnContributor = DomainRegistry.getDomain(IAddressServerDomain.class).createAddressWithRecipientColumnContributor(getBuilder());

    }

    @Override
    protected CharSequence columnClause() {
      return m_addressColumnContributor.rawPhysicalAddressColumnClause();
    }

    @Override
    public IContribution createColumns() {
      // The column is wrapped with the aggregation type from the composer data and is marked
      // aggregated or not according to isAggregation; the contributor supplies the implicit
      // group-by columns.
      IContribution contrib = QL.contribution().//
          select(//
              QueryBuilderUtility.createAggregatedAttribute(getData().getAggregationType(), columnClause()), //
              getAlias(), //
              isAggregation() ? AggregationType.AGGREGATED : AggregationType.NOT_AGGREGATED, //
              m_addressColumnContributor.getImplicitGroupByColumns(true)//
          );

      // The contributor's joins are keyed on the parent's address key and are added both here and
      // in createConstraints, so the block expression has its joined tables in either case.
      m_addressColumnContributor.addAdditionalJoins(contrib, getParent().getAddress().key, true);
      return contrib;
    }

    @Override
    public IContribution createConstraints() {
      // Constraints keep the inherited contribution and only add the contributor's joins.
      IContribution contrib = super.createConstraints();
      m_addressColumnContributor.addAdditionalJoins(contrib, getParent().getAddress().key, true);
      return contrib;
    }

  }

  /**
   * Physical address under a default addresses parent: the inherited correlation plus the default
   * flag.
   */
  public static class DefaultAddressesPhysicalAddressEntityPart extends SpecificAddressesPhysicalAddressEntityPart<IDefaultAddressesEntityPart> {

    public DefaultAddressesPhysicalAddressEntityPart(IDefaultAddressesEntityPart parent, DefaultAddressesPhysicalAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public ICondition joinConstraint() {

      ICondition fromParent = super.joinConstraint();
      // The inherited join is ANDed with default flag equal to a true bind, so only the owner's
      // default physical address matches.
      return QL.and(fromParent, QL.eq(getAddress().defaultAddress, getBuilder().getBinds().setBoolean(true)));
    }
  }

  /**
   * Physical address under a variable addresses parent, chosen by key instead of by a join
   * constraint of its own.
   */
  public static class VariableAddressesPhysicalAddressEntityPart extends SpecificAddressesPhysicalAddressEntityPart<IVariableAddressesEntityPart> {

    public VariableAddressesPhysicalAddressEntityPart(IVariableAddressesEntityPart parent, VariableAddressesPhysicalAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    protected void appendPartDefaults(IContribution contrib) {
      super.appendPartDefaults(contrib);
      // Looks up the key stored under the physical address channel uid AddressCode.UID; the
      // physical address therefore comes from that single map entry, not from the per-channel
      // entries the electronic attributes use.
      AddressKey addressKey = getParent().getAddressChannelAddressKeys().get(AddressCode.UID);
      if (addressKey != null) {
        // A known key pins the part to exactly that address.
        contrib.where(QL.eq(getAddress().key, getBuilder().getBinds().setAddressKey(addressKey)));
      }
      else if (getParent().getSingleJoinAddressKeyColumn() != null) {
        // Without a key, the address key must equal the parent's single join column and the
        // channel must be AddressCode.UID.
        contrib.where(QL.and(//
            QL.eq(getAddress().key, getParent().getSingleJoinAddressKeyColumn()), //
            QL.eq(getAddress().channelUid, getBuilder().getBinds().setUid(AddressCode.UID))//
        ));

      }
      else {
        // With neither a key nor a join column, the condition TRUE = FALSE makes the part match no
        // row instead of an arbitrary address.
        contrib.where(QL.eq(QL.TRUE, QL.FALSE));
      }
    }
  }

  /**
   * Per-channel value read from a specific addresses parent by a correlated subselect; each
   * instance owns its alias with the prefix sa and a list of conditions that becomes the
   * subselect's where clause.
   */
  public static abstract class AbstractSpecificElectronicAddressAttributePart<PARENT extends ISpecificAddressesEntityPart, A extends AbstractSpecificElectronicAddressAttribute>
      extends AbstractColumnPartByAttribute<PARENT, AbstractSpecificElectronicAddressAttribute> {

    private final BsiAddress_aliased m_address;
    private final List<ICondition> m_conditions;

    public AbstractSpecificElectronicAddressAttributePart(PARENT parent, A attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
      // The alias must be set before the parent is called, because the parent's
      // addSpecificAttributeConditions reads part.getAddress to build its conditions.
      m_address = new BsiAddress_aliased(getBuilder().newAlias("sa"));
      m_conditions = new ArrayList<>();
      // Parent conditions come first and are computed now: a variable parent reads its key map and
      // join column at this moment, so those must be set before this part is built, and later
      // changes to them do not reach it.
      parent.addSpecificAttributeConditions(this, getConditinos());
      // After the parent's conditions, the subselect always correlates on the owner key and the
      // attribute's channel uid.
      getConditinos().add(QL.eq(getAddress().itemKey, getParent().getItemKey()));
      getConditinos().add(QL.eq(getAddress().channelUid, getParent().getBuilder().getBinds().setUid(getAttribute().getAddressChannelUid())));
    }

    /**
     * Returns the live list, not a copy; the parent and defaultConstraintContribution change it
     * directly.
     */
    protected List<ICondition> getConditinos() {
      return m_conditions;
    }

    /**
     * Package-private so the parent parts in this file can build conditions on the part's own
     * alias.
     */
    BsiAddress_aliased getAddress() {
      return m_address;
    }

    @Override
    protected CharSequence columnClause() {
      return getAddress().channelValue;
    }

    protected CharSequence getAttributeSelect() {
      // Example: for a default addresses parent and an email attribute, the where list is default
      // flag = true, item key = owner key, channel uid = email uid, all ANDed in the subselect.
      return QL.select(columnClause()).from(getAddress().TABLE).where(getConditinos().toArray(new ICondition[getConditinos().size()]));
    }

    @Override
    public IContribution createColumns() {
      // The subselect itself is the column, not aggregated, with the parent's item key passed as
      // its last argument.
      return QL.contribution().//
          select(//
              QL.col(getAttributeSelect(), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getItemKey()) //
          );
    }

    @Override
    protected IContribution defaultConstraintContribution(ICondition constraintClause) {
      // the constraint is only part of the subselect built here, not of the shared condition list
      if (constraintClause != null) {
        getConditinos().add(constraintClause);
      }
      CharSequence attributeSelect = getAttributeSelect();
      if (constraintClause != null) {
        getConditinos().remove(constraintClause);
      }
      // The constraint becomes an exists test on the subselect, so an owner passes when at least
      // one address of this channel meets the parent's conditions and the constraint.
      return super.defaultConstraintContribution(QL.exists(attributeSelect));
    }

    /**
     * Variable parents use this to look up the per-channel address key; it can be null, a case the
     * person variable parent handles separately.
     */
    public Uid getAddressChannelUid() {
      return getAttribute().getAddressChannelUid();
    }
  }

  /**
   * The nine specific channel subclasses only fix the attribute type; the channel uid and all
   * query logic come from the base.
   */
  public static class SpecificElectronicAddressPhoneAttributePart
      extends AbstractSpecificElectronicAddressAttributePart<ISpecificAddressesEntityPart, SpecificAddressPhoneAttribute> {

    public SpecificElectronicAddressPhoneAttributePart(ISpecificAddressesEntityPart parent, SpecificAddressPhoneAttribute attribute,
        ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class SpecificElectronicAddressFaxAttributePart extends AbstractSpecificElectronicAddressAttributePart<ISpecificAddressesEntityPart, SpecificAddressFaxAttribute> {

    public SpecificElectronicAddressFaxAttributePart(ISpecificAddressesEntityPart parent, SpecificAddressFaxAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class SpecificElectronicAddressMobileAttributePart extends AbstractSpecificElectronicAddressAttributePart<ISpecificAddressesEntityPart, SpecificAddressMobileAttribute> {

    public SpecificElectronicAddressMobileAttributePart(ISpecificAddressesEntityPart parent, SpecificAddressMobileAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class SpecificElectronicAddressEmailAttributePart extends AbstractSpecificElectronicAddressAttributePart<ISpecificAddressesEntityPart, SpecificAddressEmailAttribute> {

    public SpecificElectronicAddressEmailAttributePart(ISpecificAddressesEntityPart parent, SpecificAddressEmailAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class SpecificElectronicAddressWebsiteAttributePart extends AbstractSpecificElectronicAddressAttributePart<ISpecificAddressesEntityPart, SpecificAddressWebsiteAttribute> {

    public SpecificElectronicAddressWebsiteAttributePart(ISpecificAddressesEntityPart parent, SpecificAddressWebsiteAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class SpecificElectronicAddressSkypeAttributePart extends AbstractSpecificElectronicAddressAttributePart<ISpecificAddressesEntityPart, SpecificAddressSkypeAttribute> {

    public SpecificElectronicAddressSkypeAttributePart(ISpecificAddressesEntityPart parent, SpecificAddressSkypeAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class SpecificElectronicAddressXingAttributePart extends AbstractSpecificElectronicAddressAttributePart<ISpecificAddressesEntityPart, SpecificAddressXingAttribute> {

    public SpecificElectronicAddressXingAttributePart(ISpecificAddressesEntityPart parent, SpecificAddressXingAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class SpecificElectronicAddressFacebookAttributePart extends AbstractSpecificElectronicAddressAttributePart<ISpecificAddressesEntityPart, SpecificAddressFacebookAttribute> {

    public SpecificElectronicAddressFacebookAttributePart(ISpecificAddressesEntityPart parent, SpecificAddressFacebookAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  public static class SpecificElectronicAddressTwitterAttributePart extends AbstractSpecificElectronicAddressAttributePart<ISpecificAddressesEntityPart, SpecificAddressTwitterAttribute> {

    public SpecificElectronicAddressTwitterAttributePart(ISpecificAddressesEntityPart parent, SpecificAddressTwitterAttribute attribute, ComposerAttributeNodeData composerAttributeNode) {
      super(parent, attribute, composerAttributeNode);
    }
  }

  /**
   * Person specific addresses: joins a dual alias under the condition TRUE = TRUE with no primary
   * attribute, so the part only provides the person key that the attribute subselects correlate
   * with.
   */
  public static class PersonSpecificAddressesEntityPart extends AbstractSpecificAddressesEntityPart<PersonBuilderParts.IPersonEntityPart>
      implements IPersonSpecificAddressesEntityPart {

    private final BsiDual_aliased m_dual;

    public PersonSpecificAddressesEntityPart(PersonBuilderParts.IPersonEntityPart parent, AbstractSpecificAddressesEntity entity) {
      super(parent, entity);
      // The dual alias uses the prefix du; the company and legal entity variants use the same
      // prefix.
      m_dual = new BsiDual_aliased(getBuilder().newAlias("du"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.eq(QL.TRUE, QL.TRUE);
    }

    @Override
    public BsiPerson_aliased getPerson() {
      return getParent().getPerson();
    }

    @Override
    public String getItemKey() {
      // The person key column is what every attribute subselect under this part compares with the
      // address item key.
      return getParent().getPerson().key;
    }

    @Override
    public String getPrimaryAttribute() {
      // Returns null, as the part has no key column of its own.
      return null;
    }

    @Override
    protected CharSequence tableClause() {
      return m_dual.TABLE;
    }

    /**
     * Plain specific addresses add nothing, so the subselect is restricted only by item key and
     * channel from the attribute part.
     */
    @Override
    public void addSpecificAttributeConditions(AbstractSpecificElectronicAddressAttributePart<?, ?> part, List<ICondition> conditions) {

    }

  }

  /**
   * Company counterpart of the person specific addresses part, keyed on the company key.
   */
  public static class CompanySpecificAddressesEntityPart extends AbstractSpecificAddressesEntityPart<CompanyBuilderParts.ICompanyEntityPart>
      implements ICompanySpecificAddressesEntityPart {

    private final BsiDual_aliased m_dual;

    public CompanySpecificAddressesEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, AbstractSpecificAddressesEntity entity) {
      super(parent, entity);
      m_dual = new BsiDual_aliased(getBuilder().newAlias("du"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.eq(QL.TRUE, QL.TRUE);
    }

    @Override
    public BsiCompany_aliased getCompany() {
      return getParent().getCompany();
    }

    @Override
    public String getItemKey() {
      return getParent().getCompany().key;
    }

    @Override
    public String getPrimaryAttribute() {
      return null;
    }

    @Override
    protected CharSequence tableClause() {
      return m_dual.TABLE;
    }

    @Override
    public void addSpecificAttributeConditions(AbstractSpecificElectronicAddressAttributePart<?, ?> part, List<ICondition> conditions) {

    }

  }

  /**
   * Legal entity counterpart, keyed on the legal entity key.
   */
  public static class LegalEntitySpecificAddressesEntityPart extends AbstractSpecificAddressesEntityPart<LegalEntityBuilderParts.ILegalEntityEntityPart>
      implements ILegalEntitySpecificAddressesEntityPart {

    private final BsiDual_aliased m_dual;

    public LegalEntitySpecificAddressesEntityPart(LegalEntityBuilderParts.ILegalEntityEntityPart parent, AbstractSpecificAddressesEntity entity) {
      super(parent, entity);
      m_dual = new BsiDual_aliased(getBuilder().newAlias("du"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.eq(QL.TRUE, QL.TRUE);
    }

    @Override
    public BsiLegalEntityView_aliased getLegalEntity() {
      return getParent().getLegalEntity();
    }

    @Override
    public String getItemKey() {
      return getParent().getLegalEntity().key;
    }

    @Override
    public String getPrimaryAttribute() {
      return null;
    }

    @Override
    protected CharSequence tableClause() {
      return m_dual.TABLE;
    }

    @Override
    public void addSpecificAttributeConditions(AbstractSpecificElectronicAddressAttributePart<?, ?> part, List<ICondition> conditions) {

    }

  }

  public static class PersonDefaultAddressesEntityPart extends PersonSpecificAddressesEntityPart
      implements IPersonDefaultAddressesEntityPart {

    public PersonDefaultAddressesEntityPart(PersonBuilderParts.IPersonEntityPart parent, PersonDefaultAddressesEntity entity) {
      super(parent, entity);
    }

    @Override
    public void addSpecificAttributeConditions(AbstractSpecificElectronicAddressAttributePart<?, ?> part, List<ICondition> conditions) {
      // Adds default flag equal to a true bind on the attribute's own alias, so the subselect
      // picks the owner's default address of that channel.
      conditions.add(QL.eq(part.getAddress().defaultAddress, part.getBuilder().getBinds().setBoolean(true)));
    }

  }

  public static class CompanyDefaultAddressesEntityPart extends CompanySpecificAddressesEntityPart
      implements ICompanyDefaultAddressesEntityPart {

    public CompanyDefaultAddressesEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, CompanyDefaultAddressesEntity entity) {
      super(parent, entity);
    }

    @Override
    public void addSpecificAttributeConditions(AbstractSpecificElectronicAddressAttributePart<?, ?> part, List<ICondition> conditions) {
      conditions.add(QL.eq(part.getAddress().defaultAddress, part.getBuilder().getBinds().setBoolean(true)));
    }

  }

  public static class LegalEntityDefaultAddressesEntityPart extends LegalEntitySpecificAddressesEntityPart
      implements ILegalEntityDefaultAddressesEntityPart {

    public LegalEntityDefaultAddressesEntityPart(LegalEntityBuilderParts.ILegalEntityEntityPart parent, LegalEntityDefaultAddressesEntity entity) {
      super(parent, entity);
    }

    @Override
    public void addSpecificAttributeConditions(AbstractSpecificElectronicAddressAttributePart<?, ?> part, List<ICondition> conditions) {
      conditions.add(QL.eq(part.getAddress().defaultAddress, part.getBuilder().getBinds().setBoolean(true)));
    }

  }

  /**
   * Person variable addresses: chooses, per channel, an explicit address key, a join column, or
   * the default address.
   */
  public static class PersonVariableAddressesEntityPart extends PersonSpecificAddressesEntityPart
      implements IPersonVariableAddressesEntityPart {

    /**
     * The getter returns this map itself, so entries are added through it; channel uids with no
     * entry fall through to the join column or the default fallback.
     */
    private Map<Uid, AddressKey> m_addressChannelAddressKeys = new HashMap<>();
    private String m_singleJoinAddressKeyColumn;

    public PersonVariableAddressesEntityPart(PersonBuilderParts.IPersonEntityPart parent, PersonVariableAddressesEntity entity) {
      super(parent, entity);
    }

    @Override
    public Map<Uid, AddressKey> getAddressChannelAddressKeys() {
      return m_addressChannelAddressKeys;
    }

    @Override
    public void addSpecificAttributeConditions(AbstractSpecificElectronicAddressAttributePart<?, ?> part, List<ICondition> conditions) {
      // Example: when the map holds a key under the email uid, an email attribute's subselect is
      // pinned to that address key, and the item key and channel conditions added afterwards still
      // apply.
      AddressKey addressKey = getAddressChannelAddressKeys().get(part.getAddressChannelUid());
      if (addressKey != null) {
        conditions.add(QL.eq(part.getAddress().key, part.getBuilder().getBinds().setAddressKey(addressKey)));
      }
      else if (m_singleJoinAddressKeyColumn != null) {
        // No key but a join column: the address key must equal that column and the channel must
        // match the attribute.
        conditions.add(QL.and(//
            QL.eq(part.getAddress().key, m_singleJoinAddressKeyColumn), //
            QL.eq(part.getAddress().channelUid, part.getBuilder().getBinds().setUid(part.getAddressChannelUid()))//
        ));
      }
      else {
        // With neither, the person variant falls back to the default address of the attribute's
        // channel; with no channel uid, TRUE = FALSE makes the subselect empty.
        if (part.getAddressChannelUid() != null) {
          conditions.add(QL.eq(part.getAddress().channelUid, part.getBuilder().getBinds().setUid(part.getAddressChannelUid())));
          conditions.add(QL.eq(part.getAddress().defaultAddress, QL.TRUE));
        }
        else {
          conditions.add(QL.eq(QL.TRUE, QL.FALSE));
        }
      }

    }

    @Override
    public void setSingleJoinAddressKeyColumn(String singleJoinAddressKeyColumn) {
      m_singleJoinAddressKeyColumn = singleJoinAddressKeyColumn;
    }

    @Override
    public String getSingleJoinAddressKeyColumn() {
      return m_singleJoinAddressKeyColumn;
    }
  }

  /**
   * Company variable addresses: same choices as the person variant except the default fallback.
   */
  public static class CompanyVariableAddressesEntityPart extends CompanySpecificAddressesEntityPart
      implements ICompanyVariableAddressesEntityPart {

    private Map<Uid, AddressKey> m_addressChannelAddressKeys = new HashMap<>();
    private String m_singleJoinAddressKeyColumn;

    public CompanyVariableAddressesEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, CompanyVariableAddressesEntity entity) {
      super(parent, entity);
    }

    @Override
    public Map<Uid, AddressKey> getAddressChannelAddressKeys() {
      return m_addressChannelAddressKeys;
    }

    @Override
    public void addSpecificAttributeConditions(AbstractSpecificElectronicAddressAttributePart<?, ?> part, List<ICondition> conditions) {
      AddressKey addressKey = getAddressChannelAddressKeys().get(part.getAddressChannelUid());
      if (addressKey != null) {
        conditions.add(QL.eq(part.getAddress().key, part.getBuilder().getBinds().setAddressKey(addressKey)));
      }
      else if (m_singleJoinAddressKeyColumn != null) {
        conditions.add(QL.and(//
            QL.eq(part.getAddress().key, m_singleJoinAddressKeyColumn), //
            QL.eq(part.getAddress().channelUid, part.getBuilder().getBinds().setUid(part.getAddressChannelUid()))//
        ));
      }
      else {
        // Without a key or a join column the company variant adds TRUE = FALSE, so the subselect
        // returns nothing.
        conditions.add(QL.eq(QL.TRUE, QL.FALSE));
      }
    }

    @Override
    public void setSingleJoinAddressKeyColumn(String singleJoinAddressKeyColumn) {
      m_singleJoinAddressKeyColumn = singleJoinAddressKeyColumn;
    }

    @Override
    public String getSingleJoinAddressKeyColumn() {
      return m_singleJoinAddressKeyColumn;
    }

  }

  /**
   * Company reached from a variable addresses parent by looking up which company the chosen
   * addresses reference.
   */
  public static class VariableAddressesCompanyEntityPart extends CompanyBuilderParts.AbstractCompanyEntityPart<IVariableAddressesEntityPart>
      implements IVariableAddressesCompanyEntityPart {

    public VariableAddressesCompanyEntityPart(IVariableAddressesEntityPart parent, VariableAddressesCompanyEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public ICondition joinConstraint() {

      // The map comes from the parent, so its entries must be present when this join constraint is
      // built.
      Map<Uid, AddressKey> addressKeys = getParent().getAddressChannelAddressKeys();
      if (addressKeys != null && addressKeys.size() > 0) {
        AbstractAddressBean addressBean = null;
        // The first address, in map iteration order, whose referenced company key carries the
        // company descriptor decides the join; a HashMap gives no fixed order, so with several
        // such addresses the one chosen follows that order.
        for (AddressKey addressKey : addressKeys.values()) {
          if (addressKey != null) {
            try {
              // Each call loads the address bean through the address service, so the lookup is
              // repeated every time joinConstraint is called.
              addressBean = SERVICES.getService(IAddressBaseService.class).loadAddressBean(addressKey);
              if (addressBean.getReferencedCompanyKey() != null) {
                // References with another descriptor are skipped, so only a company key can
                // produce a join.
                if (CompareUtility.equals(addressBean.getReferencedCompanyKey().getDescriptor(), CompanyKey.DESCRIPTOR)) {
                  return QL.and(//
                      QL.eq(getCompany().key, getBuilder().getBinds().setDomainKey(addressBean.getReferencedCompanyKey()))//
                  );
                }
              }
            }
            catch (ProcessingException e) {
              // A failed load is logged and the loop moves on to the next key.
              LOG.warn("SERVICES.getService(IAddressBaseService.class).loadAddress(addressKey) was unable to load an AddressBean with " + addressKey);
            }
          }
        }
      }
      // With no usable company, including a null or empty map, TRUE = FALSE makes the join match
      // nothing.
      return QL.and(//
          QL.eq(QL.TRUE, QL.FALSE)//
      );
    }

  }
}
