/*
 * Builds SQL fragments for legal-entity searches from composer attributes and search-form fields,
 * using the QL query DSL. Entity parts hold an aliased legal-entity view and expose it to
 * attribute and field parts. Those parts return a column expression through columnClause, a
 * select-list entry through createColumns and a filter through createConstraints. Most parts ask
 * the shared builder for their own table aliases in the constructor, and every bind value goes
 * through the builder's CoreBinds. Join parts connect a business or an advisor person to a legal
 * entity, and the static helper getWhereForOwnRelationLegalEntity builds an IN condition over
 * companies and persons related to one person key.
 */
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiBusinessRoleView_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedOnAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractRegisteredByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractRegisteredOnAttributePart;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.business.BusinessKeyDescriptor;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.BusinessToCustomerLegalEntityEntity;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.BusinessToLegalEntityEntity;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.BusinessToLegalEntityRoleAttribute;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityActiveAttribute;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityAdvisorAttribute;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityCategoryAttribute;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityEntity;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityKeyAttribute;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityLastModifiedByAttribute;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityLastModifiedOnAttribute;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityNameAttribute;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityNoAttribute;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityRegisteredByAttribute;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityRegisteredOnAttribute;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityToAdvisorPersonCountAttribute;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityToAdvisorPersonEntity;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDataModelItems.LegalEntityToAdvisorPersonTypeAttribute;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.Active;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.Advisor;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.City;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.Email;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.Keywords;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.LastCommunicationFrom;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.LastCommunicationTo;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.LastTaskFrom;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.LastTaskTo;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.LegalEntityName;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.OpenEntity;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.Own;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.Phone;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData.ZipCode;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.task.TaskKeyDescriptor;
import com.drasavo.crm.shared.core.ticket.TicketKeyDescriptor;

import java.util.Date;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.ql.QL.ISelectStatementAfterHaving;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds only nested part types, their interfaces and one static helper; the private constructor
 * keeps it from being instantiated.
 */
public final class LegalEntityBuilderParts implements DataModelConstants {

  private LegalEntityBuilderParts() {
  }

  /**
   * Base for every part whose rows are legal entities: it creates the aliased legal-entity view
   * once per instance and uses its key as the primary attribute that child parts correlate on.
   */
  @SuppressWarnings("unchecked")
  public static abstract class AbstractLegalEntityEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILegalEntityEntityPart {

    /**
     * Aliased view handed to attribute and field parts through getLegalEntity, so their columns
     * and sub-selects refer to this part's table reference.
     */
    private final BsiLegalEntityView_aliased m_legalEntity;

    protected AbstractLegalEntityEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Each instance asks the builder for a fresh alias with prefix "le", created in the
      // constructor so it exists before any column or constraint is generated.
      m_legalEntity = new BsiLegalEntityView_aliased(getBuilder().newAlias("le"));
    }

    @Override
    public BsiLegalEntityView_aliased getLegalEntity() {
      return m_legalEntity;
    }

    @Override
    public String getPrimaryAttribute() {
      // Child parts such as the key attribute and the advisor and address sub-selects correlate on
      // this column.
      return m_legalEntity.key;
    }
  }

  /**
   * Root legal-entity part: it passes a null parent, so the query starts FROM the legal-entity
   * view itself rather than joining it to another entity.
   */
  public static class LegalEntityEntityPart extends AbstractLegalEntityEntityPart<IEntityPart> implements ILegalEntityEntityPart {

    public LegalEntityEntityPart(IQueryBuilder builder, LegalEntityEntity entity) {
      super(builder, null);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Added to the part's defaults, so rows whose key_key0 equals the string "0" are excluded
      // from every query rooted here, whatever the user filters.
      defaults.where(QL.ne(getLegalEntity().key_key0, "0"));
    }

    @Override
    protected CharSequence tableClause() {
      return getLegalEntity().TABLE;
    }
  }

  /**
   * Exposes the legal-entity key through the parent's primary attribute, so it follows whatever
   * column the parent entity part reports.
   */
  public static class LegalEntityKeyAttributePart extends AbstractColumnPartByAttribute<ILegalEntityEntityPart, LegalEntityKeyAttribute> {

    public LegalEntityKeyAttributePart(ILegalEntityEntityPart parent, LegalEntityKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  public static class LegalEntityNoAttributePart extends AbstractColumnPartByAttribute<ILegalEntityEntityPart, LegalEntityNoAttribute> {

    public LegalEntityNoAttributePart(ILegalEntityEntityPart parent, LegalEntityNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLegalEntity().legalEntityNo;
    }
  }

  public static class LegalEntityActiveAttributePart extends AbstractColumnPartByAttribute<ILegalEntityEntityPart, LegalEntityActiveAttribute> {

    public LegalEntityActiveAttributePart(ILegalEntityEntityPart parent, LegalEntityActiveAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLegalEntity().active;
    }
  }

  /**
   * Advisor filter on the legal-entity advisor view, which can hold several rows per legal entity;
   * it gets its own alias with prefix "la".
   */
  public static class LegalEntityAdvisorAttributePart extends AbstractColumnPartByAttribute<ILegalEntityEntityPart, LegalEntityAdvisorAttribute> {

    private final BsiLegalEntityAdvisorView_aliased m_legalEntityAdvisor;

    public LegalEntityAdvisorAttributePart(ILegalEntityEntityPart parent, LegalEntityAdvisorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_legalEntityAdvisor = new BsiLegalEntityAdvisorView_aliased(getBuilder().newAlias("la"));
    }

    /**
     * Marks the attribute as one-to-many, because one legal entity can be linked to several
     * advisor rows.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence columnClause() {
      return m_legalEntityAdvisor.advisorUserKey;
    }

    /**
     * Operators 35 and 34 are handled before the value is looked at: they only test whether
     * advisor rows exist for the entity. Every other operator is reduced to its positive form and
     * tested inside a correlated EXISTS.
     */
    @Override
    public IContribution createConstraints() {
      // no advisor assigned to the legal entity
      if (getData().getOperator() == 35) {
        return QL.contribution().where(QL.notExistsInTable(m_legalEntityAdvisor.TABLE).where(QL.eq(getParent().getPrimaryAttribute(), m_legalEntityAdvisor.legalEntityKey)));
      }
      // any advisor assigned to the legal entity
      if (getData().getOperator() == 34) {
        return QL.contribution().where(QL.existsInTable(m_legalEntityAdvisor.TABLE).where(QL.eq(getParent().getPrimaryAttribute(), m_legalEntityAdvisor.legalEntityKey)));
      }
      // If the operator set on the node differs from its positive form, the operator was a negated
      // one and the EXISTS built below is wrapped in NOT.
      int positiveOperator = QueryBuilderUtility.toPositiveOperator(getData().getOperator());
      boolean negation = getData().getOperator() != positiveOperator;
      // Correlates advisor rows to the entity's primary key and applies the positive comparison to
      // advisorUserKey inside the same sub-select.
      ISelectStatementAfterWhere condition = QL
          .existsInTable(m_legalEntityAdvisor.TABLE).where(
              QL.eq(getParent().getPrimaryAttribute(), m_legalEntityAdvisor.legalEntityKey),
              defaultPositiveConstraintClause(columnClause()));
      // Negating outside the EXISTS keeps an entity only when none of its advisor rows satisfy the
      // positive form. With advisors A and B, a negated filter whose positive form matches A drops
      // the entity, even though B does not match.
      return QL.contribution().where(negation ? QL.not(condition) : condition);
    }
  }

  public static class LegalEntityNameAttributePart extends AbstractColumnPartByAttribute<ILegalEntityEntityPart, LegalEntityNameAttribute> {

    public LegalEntityNameAttributePart(ILegalEntityEntityPart parent, LegalEntityNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLegalEntity().displayName;
    }
  }

  public static class LegalEntityCategoryAttributePart extends AbstractCategoryAttributePart<ILegalEntityEntityPart, LegalEntityCategoryAttribute> {

    public LegalEntityCategoryAttributePart(ILegalEntityEntityPart parent, LegalEntityCategoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  /**
   * The four audit-field parts below reuse the generic registered and modified bases, and each
   * hands them the same "BsiPersonChange" argument, so all four resolve their data the same way.
   */
  public static class LegalEntityRegisteredOnAttributePart extends AbstractRegisteredOnAttributePart<ILegalEntityEntityPart, LegalEntityRegisteredOnAttribute> {

    public LegalEntityRegisteredOnAttributePart(ILegalEntityEntityPart parent, LegalEntityRegisteredOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiPersonChange");
    }
  }

  public static class LegalEntityRegisteredByAttributePart extends AbstractRegisteredByAttributePart<ILegalEntityEntityPart, LegalEntityRegisteredByAttribute> {

    public LegalEntityRegisteredByAttributePart(ILegalEntityEntityPart parent, LegalEntityRegisteredByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiPersonChange");
    }
  }

  public static class LegalEntityLastModifiedOnAttributePart extends AbstractLastModifiedOnAttributePart<ILegalEntityEntityPart, LegalEntityLastModifiedOnAttribute> {

    public LegalEntityLastModifiedOnAttributePart(ILegalEntityEntityPart parent, LegalEntityLastModifiedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiPersonChange");
    }
  }

  public static class LegalEntityLastModifiedByAttributePart extends AbstractLastModifiedByAttributePart<ILegalEntityEntityPart, LegalEntityLastModifiedByAttribute> {

    public LegalEntityLastModifiedByAttributePart(ILegalEntityEntityPart parent, LegalEntityLastModifiedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiPersonChange");
    }
  }

  /**
   * Field counterpart of the active attribute: it maps the form's Active field onto the same
   * active column of the view.
   */
  public static class LegalEntityActiveFieldPart extends AbstractColumnPartByField<ILegalEntityEntityPart, Active> {

    public LegalEntityActiveFieldPart(ILegalEntityEntityPart parent, Active data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLegalEntity().active;
    }
  }

  /**
   * Advisor form field: it looks up advisors through the person advisor table, correlated on the
   * view's personKey, with its own alias prefix "pa".
   */
  public static class LegalEntityAdvisorFieldPart extends AbstractColumnPartByField<ILegalEntityEntityPart, Advisor> {

    private final BsiPersonAdvisor_aliased m_personAdvisor;

    public LegalEntityAdvisorFieldPart(ILegalEntityEntityPart parent, Advisor data) {
      super(parent, data, 20);
      m_personAdvisor = new BsiPersonAdvisor_aliased(getBuilder().newAlias("pa"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_personAdvisor.advisorUserKey;
    }

    @Override
    public IContribution createColumns() {
      // A correlated sub-select takes MIN of the advisor user keys, so a person with advisors 7
      // and 12 shows one value, 7, and the legal-entity row is not duplicated.
      return QL.contribution().select(QL
          .select(QL.min(columnClause())).from(m_personAdvisor.TABLE).where(QL.eq(getParent().getLegalEntity().personKey, m_personAdvisor.personKey)), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getLegalEntity().personKey);
    }

    @Override
    public IContribution createConstraints() {
      // Filters through EXISTS on the person advisor rows of the view's personKey. When the view
      // row has a null personKey, the equality is never true and the entity does not match.
      ISelectStatement innerSelect = QL
          .select("1").from(m_personAdvisor.TABLE).where(
              QL.eq(getParent().getLegalEntity().personKey, m_personAdvisor.personKey),
              defaultConstraintClause(columnClause()));
      return QL.contribution().where(QL.exists(innerSelect));
    }
  }

  /**
   * Join from a legal entity to its advisor persons: it goes through the legal-entity advisor view
   * (alias prefix "lea") and then into the person table that the person entity base works on.
   */
  public static class LegalEntityToAdvisorPersonEntityPart extends PersonBuilderParts.AbstractPersonEntityPart<ILegalEntityEntityPart>
      implements ILegalEntityToAdvisorPersonEntityPart {

    private final BsiLegalEntityAdvisorView_aliased m_legalEntityAdvisor;

    public LegalEntityToAdvisorPersonEntityPart(ILegalEntityEntityPart parent, LegalEntityToAdvisorPersonEntity entity) {
      super(parent.getBuilder(), parent);
      m_legalEntityAdvisor = new BsiLegalEntityAdvisorView_aliased(getBuilder().newAlias("lea"));
    }

    @Override
    public boolean isOneToMany() {
      // One legal entity can have several advisor rows, so this join can multiply parent rows.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getLegalEntityAdvisor().TABLE;
    }

    @Override
    public BsiLegalEntityAdvisorView_aliased getLegalEntityAdvisor() {
      return m_legalEntityAdvisor;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Returns null; the link to the parent is given only through joinConstraint.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Joins the advisor view to the parent legal entity by the legal-entity key.
      return QL.eq(getParent().getLegalEntity().key, getLegalEntityAdvisor().legalEntityKey);
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The person table is joined on advisorUserKey before the base joins are added, so anything
      // the base appends comes after the person table in the join list.
      contrib.join(joinType, getPerson().TABLE,
          QL.eq(getPerson().key, getLegalEntityAdvisor().advisorUserKey));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public IContribution createColumns() {
      // Groups by the parent legal-entity key, so columns from this one-to-many join collapse to
      // one row per legal entity. An entity with three advisor rows yields one row instead of
      // three.
      return super.createColumns().implicitGroupBy(getParent().getLegalEntity().key);
    }
  }

  public static class LegalEntityToAdvisorPersonCountAttributePart extends AbstractColumnPartByAttribute<ILegalEntityToAdvisorPersonEntityPart, LegalEntityToAdvisorPersonCountAttribute> {

    public LegalEntityToAdvisorPersonCountAttributePart(ILegalEntityToAdvisorPersonEntityPart parent, LegalEntityToAdvisorPersonCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The DISTINCT prefix applies when this column is placed inside an aggregate such as COUNT:
      // advisor keys 7, 7 and 12 then count as 2, not 3.
      return new StringBuilder("DISTINCT ").append(getParent().getLegalEntityAdvisor().advisorUserKey).toString();
    }
  }

  public static class LegalEntityToAdvisorPersonTypeAttributePart extends AbstractColumnPartByAttribute<ILegalEntityToAdvisorPersonEntityPart, LegalEntityToAdvisorPersonTypeAttribute> {

    public LegalEntityToAdvisorPersonTypeAttributePart(ILegalEntityToAdvisorPersonEntityPart parent, LegalEntityToAdvisorPersonTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Type of the advisor link, read from advisorUid on the parent join's advisor view.
      return getParent().getLegalEntityAdvisor().advisorUid;
    }
  }

  /**
   * Address form part: it shows a city for each legal entity and filters by the City and ZipCode
   * form fields. It owns an address alias with prefix "a" and a city alias with prefix "z".
   */
  public static class AddressFormPart extends AbstractColumnPartByForm<ILegalEntityEntityPart, LegalEntitySearchFormData> {

    private final BsiAddress_aliased m_address;
    private final BsiCity_aliased m_city;

    public AddressFormPart(ILegalEntityEntityPart parent, LegalEntitySearchFormData data) {
      super(parent, data);
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_city = new BsiCity_aliased(getBuilder().newAlias("z"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_city.city;
    }

    @Override
    public IContribution createColumns() {
      // table column representations
      return QL.contribution().select(QL
          .select(QL.min(columnClause()))
          .from(m_address.TABLE)
          .joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(QL.eq(getParent().getPrimaryAttribute(), m_address.itemKey), QL.eq(m_address.channelUid, getBuilder().getBinds().setUid(AddressChannelCodeType.AddressCode.UID)), QL.eq(m_address.defaultAddress, getBuilder().getBinds().setBoolean(true))),
          getAlias(),
          AggregationType.NOT_AGGREGATED,
          getParent().getPrimaryAttribute());
    }

    /**
     * Each field counts only if its value is set, and toLikePattern converts it first. Each
     * remaining value becomes a case-insensitive prefix match: a city that toLikePattern leaves as
     * Bern is bound as Bern% and also matches Bernex.
     */
    @Override
    public IContribution createConstraints() {
      City cityField = getData().getCity();
      ZipCode zipCodeField = getData().getZipCode();
      String city = QueryBuilderUtility.toLikePattern(cityField.isValueSet() ? cityField.getValue() : null);
      String zipCode = QueryBuilderUtility.toLikePattern(zipCodeField.isValueSet() ? zipCodeField.getValue() : null);
      // With neither city nor zip code present, no constraint is contributed, so the address table
      // is not consulted at all.
      if (StringUtility.isNullOrEmpty(city) && StringUtility.isNullOrEmpty(zipCode)) {
        return null;
      }
      CoreBinds binds = getBuilder().getBinds();
      // check city and zip code
      ISelectStatement innerExists = QL
          .existsInTable(m_address.TABLE)
          .joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(
              QL.eq(m_address.itemKey, getParent().getLegalEntity().key),
              StringUtility.hasText(city) ? QL.ilike(m_city.city, binds.setString(city + "%")) : null,
              StringUtility.hasText(zipCode) ? QL.ilike(m_city.zipCode, binds.setString(zipCode + "%")) : null);
      // The exists statement is also a condition, which is why it can be cast and passed to where
      // directly.
      return QL.contribution().where((ICondition) innerExists);
    }
  }

  /**
   * Last-communication part: it shows the most recent communication start for the entity and
   * filters by the LastCommunicationFrom and LastCommunicationTo form fields.
   */
  public static class LegalEntityLastCommunicationPart extends AbstractColumnPartByForm<ILegalEntityEntityPart, LegalEntitySearchFormData> {

    private final BsiCommunicationPerson_aliased m_communicationPerson;
    private final BsiCommunication_aliased m_communication;

    public LegalEntityLastCommunicationPart(ILegalEntityEntityPart parent, LegalEntitySearchFormData data) {
      super(parent, data);
      m_communicationPerson = new BsiCommunicationPerson_aliased(getBuilder().newAlias("cpx"));
      m_communication = new BsiCommunication_aliased(getBuilder().newAlias("cx"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_communication.evtStart;
    }

    @Override
    public IContribution createColumns() {
      // table column representations
      return QL.contribution().select(QL
          .select(QL.max(columnClause()))
          .from(m_communicationPerson.TABLE)
          .joinImplicit(m_communicationPerson.joinCommunication, m_communication.ALIAS)
          .where(QL.eq(getParent().getLegalEntity().personKey, m_communicationPerson.personKey)),
          getAlias(),
          AggregationType.NOT_AGGREGATED,
          getParent().getPrimaryAttribute());
    }

    /**
     * Date-range filter over the latest communication. With both dates set, it requires
     * MAX(evtStart minus one day) before toDate and MAX(coalesce of evtEnd and evtStart) on or
     * after fromDate. For example, with toDate 10 March, a latest start of 10 March becomes 9
     * March and still passes. Single dates go through defaultConstraintClause with operator 51 or
     * 55.
     */
    @Override
    public IContribution createConstraints() {
      LastCommunicationFrom fromField = getData().getLastCommunicationFrom();
      LastCommunicationTo toField = getData().getLastCommunicationTo();
      Date fromDate = fromField.isValueSet() ? fromField.getValue() : null;
      Date toDate = toField.isValueSet() ? toField.getValue() : null;
      CoreBinds binds = getBuilder().getBinds();

      // No date set means no constraint; the communication tables are not queried.
      if (fromDate == null && toDate == null) {
        return null;
      }

      ICondition condition;
      if (fromDate != null && toDate != null) {
        condition = QL.and(
            QL.lt(QL.max(QL.addDays(m_communication.evtStart, "-1")), binds.setDate(toDate)),
            QL.ge(QL.max(QL.coalesce(m_communication.evtEnd, m_communication.evtStart)), binds.setDate(fromDate)));
      }
      else if (fromDate != null) {
        condition = defaultConstraintClause(QL.max(m_communication.evtStart), 51, fromDate);
      }
      else {
        condition = defaultConstraintClause(QL.max(QL.coalesce(m_communication.evtEnd, m_communication.evtStart)), 55, toDate);
      }

      // Two grouped branches share the same HAVING condition. The first collects company keys
      // whose communications satisfy it. The second collects person keys from communication person
      // rows, excluding role 336474. UNION ALL merges both sets.
      ISelectStatementAfterHaving having = QL
          .selectDistinct(m_communication.companyKey).from(m_communication.TABLE)
          .where(QL.eq(m_communication.companyKey, getParent().getLegalEntity().companyKey))
          .groupBy(m_communication.companyKey)
          .having(condition)
          .unionAllSelectDistinct(m_communicationPerson.personKey)
          .from(m_communication.TABLE)
          .joinImplicit(m_communication.joinCommunicationPersons, m_communicationPerson.ALIAS)
          .where(
              QL.eq(m_communicationPerson.personKey, getParent().getLegalEntity().personKey),
              QL.ne(m_communicationPerson.roleUid, 336474L))
          .groupBy(m_communicationPerson.personKey)
          .having(condition);
      // The key_key0 of the view is compared against the union, so an entity matches if either its
      // company key or its person key appears in it.
      return QL.contribution().where(QL.in(getParent().getLegalEntity().key_key0, having));
    }
  }

  /**
   * Last-task part: it shows the latest planned task date and filters by the LastTaskFrom and
   * LastTaskTo form fields. It keeps its own task alias with prefix "cx".
   */
  public static class LegalEntityLastTaskPart extends AbstractColumnPartByForm<ILegalEntityEntityPart, LegalEntitySearchFormData> {

    private final BsiTask_aliased m_task;

    public LegalEntityLastTaskPart(ILegalEntityEntityPart parent, LegalEntitySearchFormData data) {
      super(parent, data);
      m_task = new BsiTask_aliased(getBuilder().newAlias("cx"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_task.evtPlanned;
    }

    @Override
    public IContribution createColumns() {
      // table column representations
      return QL.contribution().select(QL
          .select(QL.max(columnClause()))
          .from(m_task.TABLE)
          .where(QL.eq(getParent().getLegalEntity().key_key0, m_task.personKey)),
          getAlias(),
          AggregationType.NOT_AGGREGATED,
          getParent().getPrimaryAttribute());
    }

    /**
     * Same range logic as the communication filter, but both bounds use evtPlanned. With both
     * dates set, MAX(evtPlanned minus one day) must be before toDate and MAX(evtPlanned) on or
     * after fromDate.
     */
    @Override
    public IContribution createConstraints() {
      LastTaskFrom fromField = getData().getLastTaskFrom();
      LastTaskTo toField = getData().getLastTaskTo();
      Date fromDate = fromField.isValueSet() ? fromField.getValue() : null;
      Date toDate = toField.isValueSet() ? toField.getValue() : null;
      CoreBinds binds = getBuilder().getBinds();

      // Without any date the filter is skipped and no task sub-select is added.
      if (fromDate == null && toDate == null) {
        return null;
      }

      ICondition condition;
      if (fromDate != null && toDate != null) {
        condition = QL.and(
            QL.lt(QL.max(QL.addDays(m_task.evtPlanned, "-1")), binds.setDate(toDate)),
            QL.ge(QL.max(m_task.evtPlanned), binds.setDate(fromDate)));
      }
      else if (fromDate != null) {
        condition = defaultConstraintClause(QL.max(m_task.evtPlanned), 51, fromDate);
      }
      else {
        condition = defaultConstraintClause(QL.max(m_task.evtPlanned), 55, toDate);
      }

      // Tasks link to the entity either by personKey or by companyKey. Requiring the key to differ
      // from "0" stops a task whose key is "0" from matching an entity whose key is also "0". The
      // aggregate condition then goes into HAVING.
      return QL.contribution().where(QL
          .existsInTable(m_task.TABLE)
          .where(QL.or(
              QL.and(QL.eq(m_task.personKey, getParent().getLegalEntity().personKey), QL.ne(m_task.personKey, "0")),
              QL.and(QL.eq(m_task.companyKey, getParent().getLegalEntity().companyKey), QL.ne(m_task.companyKey, "0")))).having(condition));
    }
  }

  /**
   * Email filter with no column of its own (columnClause returns null); it only restricts rows
   * through an address sub-select under alias prefix "x".
   */
  public static class LegalEntityEmailFieldPart extends AbstractColumnPartByField<ILegalEntityEntityPart, Email> {

    private final BsiAddress_aliased m_address;

    public LegalEntityEmailFieldPart(ILegalEntityEntityPart parent, Email data) {
      super(parent, data, 0);
      m_address = new BsiAddress_aliased(getBuilder().newAlias("x"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The input is lowercased and trimmed, "*" becomes "%", and a trailing "%" is ensured. For
      // example, " Info*@Ex " becomes "info%@ex%".
      String value = getData().getValue().toLowerCase().trim();
      if (StringUtility.isNullOrEmpty(value)) {
        return null;
      }
      // replace wildcard star
      value = value.replace("*", "%");
      // start-like search only
      if (!value.endsWith("%")) {
        value += "%";
      }
      // EXISTS over the entity's address rows of channel 113641. Both sides are passed through
      // lower(), so case in the stored value does not affect the match.
      ISelectStatement innerSelect = QL
          .existsInTable(m_address.TABLE)
          .where(
              QL.eq(m_address.itemKey, getParent().getLegalEntity().key),
              QL.eq(m_address.channelUid, 113641L),
              QL.like(QL.lower(m_address.channelValue), QL.lower(getBuilder().getBinds().setString(value))));
      return QL.contribution().where((ICondition) innerSelect);
    }
  }

  /**
   * Phone filter built like the email filter, but on address channel 113638.
   */
  public static class LegalEntityPhoneFieldPart extends AbstractColumnPartByField<ILegalEntityEntityPart, Phone> {
    private final BsiAddress_aliased m_address;

    public LegalEntityPhoneFieldPart(ILegalEntityEntityPart parent, Phone data) {
      super(parent, data, 0);
      m_address = new BsiAddress_aliased(getBuilder().newAlias("x"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Same normalization as for email: "+41 *" becomes "+41 %", a prefix search.
      String value = getData().getValue().toLowerCase().trim();
      if (StringUtility.isNullOrEmpty(value)) {
        return null;
      }
      // replace wildcard star
      value = value.replace("*", "%");
      // start-like search only
      if (!value.endsWith("%")) {
        value += "%";
      }
      // The bound pattern is compared with channelValue as stored, without lower() on either side.
      ISelectStatement innerSelect = QL
          .existsInTable(m_address.TABLE)
          .where(
              QL.eq(m_address.itemKey, getParent().getLegalEntity().key),
              QL.eq(m_address.channelUid, 113638L),
              QL.like(m_address.channelValue, getBuilder().getBinds().setString(value)));
      return QL.contribution().where((ICondition) innerSelect);
    }
  }

  /**
   * Own-relations filter: when the Own field is checked, only legal entities related to the
   * session user's person key remain.
   */
  public static class LegalEntityOwnFieldPart extends AbstractColumnPartByField<ILegalEntityEntityPart, Own> {

    public LegalEntityOwnFieldPart(ILegalEntityEntityPart parent, Own data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // An unset value counts as false, so only an explicit true adds the constraint.
      boolean value = BooleanUtility.nvl(getData().getValue());
      if (!value) {
        return null;
      }
      // The view's key_key0 is tested against the relation keys of the current user, taken from
      // the server session.
      return (QL.contribution().where(getWhereForOwnRelationLegalEntity(getParent().getLegalEntity().key_key0, getBuilder(), AbstractCoreServerSession.get().getUserPersonKey())));
    }
  }

  /**
   * Builds key_key0-style IN conditions from a union of four sub-selects. They yield companies the
   * person belongs to, companies the person advises, the person's own key if it has a person
   * relation row, and persons the person advises. UNION removes duplicate keys, and each call
   * allocates four new aliases from the builder.
   */
  public static ICondition getWhereForOwnRelationLegalEntity(CharSequence aliasNameAndAttribute, IQueryBuilder builder, PersonKey personKey) {
    // One bind for the person key is created and reused in all four branches.
    CharSequence personBind = builder.getBinds().setPersonKey(personKey);

    BsiCompanyPerson_aliased ownCompanyPerson = new BsiCompanyPerson_aliased(builder.newAlias("cp"));
    BsiCompanyAdvisor_aliased ownCompanyAdvisor = new BsiCompanyAdvisor_aliased(builder.newAlias("ca"));
    BsiPersonRelation_aliased ownPersonPerson = new BsiPersonRelation_aliased(builder.newAlias("pp"));
    BsiPersonAdvisor_aliased ownPersonAdvisor = new BsiPersonAdvisor_aliased(builder.newAlias("pa"));

    // build subselect...
    ISelectStatementAfterWhere select = QL.select(ownCompanyPerson.companyKey).from(ownCompanyPerson.TABLE)
        .where(QL.eq(ownCompanyPerson.personKey, personBind))
        .unionSelect(ownCompanyAdvisor.companyKey).from(ownCompanyAdvisor.TABLE)
        .where(QL.eq(ownCompanyAdvisor.advisorUserKey, personBind))
        .unionSelect(ownPersonPerson.personKey).from(ownPersonPerson.TABLE)
        .where(QL.eq(ownPersonPerson.personKey, personBind))
        .unionSelect(ownPersonAdvisor.personKey).from(ownPersonAdvisor.TABLE)
        .where(QL.eq(ownPersonAdvisor.advisorUserKey, personBind));

    return QL.in(aliasNameAndAttribute, select);
  }

  /**
   * Name filter that delegates tokenizing and matching to the duplicate detector service, which
   * builds separate key queries for companies and for persons.
   */
  public static class LegalEntityNameFieldPart extends AbstractColumnPartByField<ILegalEntityEntityPart, LegalEntityName> {

    public LegalEntityNameFieldPart(ILegalEntityEntityPart parent, LegalEntityName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLegalEntity().displayName;
    }

    @Override
    public IContribution createConstraints() {
      IDuplicateDetectorBaseService duplicateSvc = SERVICES.getService(IDuplicateDetectorBaseService.class);
      // Either query may come back null; the three branches below combine whichever queries exist.
      ISelectStatement legalNameCompanyInValue = duplicateSvc.createTokenSearchQueryForCompany(getBuilder().getBinds(), getData().getValue(), null);
      ISelectStatement personNameInValue = duplicateSvc.createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);
      if (legalNameCompanyInValue != null && personNameInValue != null) {
        // Both statements are appended as text into "(company) union all (person)", so a key found
        // by either search passes the IN; duplicate keys do no harm inside IN.
        String sql = new StringBuilder("(").append(legalNameCompanyInValue).append(") union all (").append(personNameInValue).append(")").toString();
        return QL.contribution().where(QL.in(getParent().getLegalEntity().key_key0, sql));
      }

      if (legalNameCompanyInValue != null) {
        return QL.contribution().where(QL.in(getParent().getLegalEntity().key_key0, legalNameCompanyInValue));
      }
      if (personNameInValue != null) {
        return QL.contribution().where(QL.in(getParent().getLegalEntity().key_key0, personNameInValue));
      }
      // Neither search produced a query, so the name field adds no filter.
      return null;
    }
  }

  /**
   * check for: - communications - tasks (open) - business (yellow status) - open tickets - cases
   */
  public static class LegalEntityOpenEntityFieldPart extends AbstractColumnPartByField<ILegalEntityEntityPart, OpenEntity> {

    //
    // Communication
    //
    private BsiCommunication_aliased m_communication = null;
    /**
     * The aliases in this class start null and are created only when createConstraints first meets
     * a matching key type. Unselected types allocate no alias, and a repeated call reuses the
     * existing ones.
     */
    private BsiCommunicationPerson_aliased m_communicationPerson = null;

    //
    // Task
    //
    private BsiTask_aliased m_task = null;

    //
    // Business
    //
    private BsiBusiness_aliased m_business = null;
    private BsiBusinessRoleView_aliased m_businessRole = null;

    //
    // Ticket
    //
    private BsiTicket_aliased m_ticket = null;

    //
    // Case
    //
    private BsiCase_aliased m_case = null;
    private BsiCompanyPerson_aliased m_companyPerson = null;
    private BsiUcCompanyPersonRole_aliased m_ucCompanyPersonRole = null;

    public LegalEntityOpenEntityFieldPart(ILegalEntityEntityPart parent, OpenEntity data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The field holds the selected key descriptor types; an empty selection adds no constraint.
      IDomainKeyDescriptor[] value = getData().getValue();
      if (value.length <= 0) {
        return null;
      }

      // empty seed select, each selected entity type adds its keys by union
      Object innerSelect = QL
          .select("1").from("BsiDual").where(QL.eq(1L, 0L));

      // Each selected type appends its union branches to the seed, and descriptors of other types
      // add nothing. For example, selecting only tasks yields seed ∪ responsibles ∪ persons ∪
      // companies of tasks whose evtEnd is null.
      for (IDomainKeyDescriptor domainKeyDescriptor : value) {
        // Communications add person keys of their communication persons, excluding role 336474,
        // where the status differs from 3513, plus company keys of communications whose status
        // equals 3512.
        if (domainKeyDescriptor instanceof CommunicationKeyDescriptor) {
          if (m_communication == null) {
            m_communication = new BsiCommunication_aliased(getBuilder().newAlias("C"));
          }
          if (m_communicationPerson == null) {
            m_communicationPerson = new BsiCommunicationPerson_aliased(getBuilder().newAlias("CP"));
          }
          // all persons which are assigned to a communication
          innerSelect = ((ISelectStatementAfterWhere) innerSelect).unionSelect(m_communicationPerson.personKey).from(m_communication.TABLE)
              .joinImplicit(m_communication.joinCommunicationPersons, m_communicationPerson.ALIAS, QL.ne(m_communicationPerson.roleUid, 336474L))
              .where(QL.ne(m_communication.statusUid, 3513L));
          // all companies assigned to a communication
          innerSelect = ((ISelectStatementAfterWhere) innerSelect).unionSelect(m_communication.companyKey).from(m_communication.TABLE)
              .where(QL.eq(m_communication.statusUid, 3512L));
        }
        else if (domainKeyDescriptor instanceof TaskKeyDescriptor) {
          // A task counts as open when evtEnd is null; its responsible user, person and company
          // keys are all added.
          if (m_task == null) {
            m_task = new BsiTask_aliased(getBuilder().newAlias("T"));
          }
          // all responsibles to an open task
          innerSelect = ((ISelectStatementAfterWhere) innerSelect).unionSelect(m_task.responsibleUserKey).from(m_task.TABLE).where(QL.isNull(m_task.evtEnd));
          // all persons to an open task
          innerSelect = ((ISelectStatementAfterWhere) innerSelect).unionSelect(m_task.personKey).from(m_task.TABLE).where(QL.isNull(m_task.evtEnd));
          // all companies to an open task
          innerSelect = ((ISelectStatementAfterWhere) innerSelect).unionSelect(m_task.companyKey).from(m_task.TABLE).where(QL.isNull(m_task.evtEnd));
        }
        else if (domainKeyDescriptor instanceof BusinessKeyDescriptor) {
          // Business roles are kept only if their business has one of the status UIDs that
          // BusinessStatusReportColorCodeType lists for yellow; compositeKey_key0 of each such
          // role is added.
          if (m_business == null) {
            m_business = new BsiBusiness_aliased(getBuilder().newAlias("P"));
          }
          if (m_businessRole == null) {
            m_businessRole = new BsiBusinessRoleView_aliased(getBuilder().newAlias("pp"));
          }
          // all persons and companies assigned to an open business
          innerSelect = ((ISelectStatementAfterWhere) innerSelect).unionSelect(m_businessRole.compositeKey_key0).from(m_businessRole.TABLE)
              .join(m_business.TABLE, QL.and(QL.eq(m_business.key, m_businessRole.businessKey),
                  QL.in(m_business.statusUid, getBuilder().getBinds().setList(BusinessStatusReportColorCodeType.getStatusUidsForYellow(), Uid.class))));
        }
        else if (domainKeyDescriptor instanceof TicketKeyDescriptor) {
          // The ticket branch reuses the business alias when the business branch already created
          // it. Each union branch is a separate sub-select, so the shared alias does not conflict.
          if (m_ticket == null) {
            m_ticket = new BsiTicket_aliased(getBuilder().newAlias("T"));
          }
          if (m_business == null) {
            m_business = new BsiBusiness_aliased(getBuilder().newAlias("P"));
          }
          // all responsible persons of an open ticket
          innerSelect = ((ISelectStatementAfterWhere) innerSelect).unionSelect(m_ticket.responsiblePersonKey).from(m_ticket.TABLE).where(QL.isNull(m_ticket.evtEnd));
          // all reporting persons of an open ticket
          innerSelect = ((ISelectStatementAfterWhere) innerSelect).unionSelect(m_ticket.reportPersonKey).from(m_ticket.TABLE).where(QL.isNull(m_ticket.evtEnd));
          // all customers of the business of an open ticket
          innerSelect = ((ISelectStatementAfterWhere) innerSelect).unionSelect(m_business.customerKey_key0).from(m_ticket.TABLE)
              .joinImplicit(m_ticket.joinBusiness, m_business.ALIAS)
              .where(QL.isNull(m_ticket.evtEnd));
        }
        else if (domainKeyDescriptor instanceof CaseKeyDescriptor) {
          // Cases add person keys where the case status differs from 75959.
          if (m_case == null) {
            m_case = new BsiCase_aliased(getBuilder().newAlias("T"));
          }
          // all persons assigned to a case
          innerSelect = ((ISelectStatementAfterWhere) innerSelect).unionSelect(m_case.personKey).from(m_case.TABLE).where(QL.ne(m_case.statusUid, 75959L));
          if (m_companyPerson == null) {
            m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("CP"));
          }
          if (m_ucCompanyPersonRole == null) {
            m_ucCompanyPersonRole = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("CPR"));
          }
          // all companies of the persons assigned to a case
          innerSelect = ((ISelectStatementAfterWhere) innerSelect).unionSelect(m_companyPerson.companyKey).from(m_case.TABLE)
              .join(m_companyPerson.TABLE, QL.eq(m_case.personKey, m_companyPerson.personKey))
              .joinImplicit(m_companyPerson.joinUcRole, m_ucCompanyPersonRole.ALIAS)
              .where(QL.ne(m_case.statusUid, 75959L), QL.ne(m_ucCompanyPersonRole.useForDisplayName, 1L));
        }
      }

      // The finished union chain is passed as SQL text to IN against key_key0, hence the cast to
      // CharSequence.
      return QL.contribution().where(QL.in(getParent().getLegalEntity().key_key0, (CharSequence) innerSelect));
    }
  }

  /**
   * Keywords filter: a full-text search across companies, persons, documents and company
   * addresses, with aliases created lazily on first use.
   */
  public static class LegalEntityKeywordsFieldPart extends AbstractColumnPartByField<ILegalEntityEntityPart, Keywords> {

    //
    // Company
    //
    private BsiCompany_aliased m_company = null;

    //
    // Person
    //
    private BsiPerson_aliased m_person = null;

    //
    // Document
    //
    private BsiDocument_aliased m_document = null;

    //
    // Address
    //
    private BsiAddress_aliased m_address = null;
    /**
     * Used only together with the address alias, for the zip-code and address branches.
     */
    private BsiCity_aliased m_city = null;

    public LegalEntityKeywordsFieldPart(ILegalEntityEntityPart parent, Keywords data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The keywords are uppercased and turned into a full-text query by the utility domain. When
      // that yields null or empty text, no constraint is added and no aliases are created.
      String value = getData().getValue().toUpperCase();
      String fullTextQ = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(value);
      if (StringUtility.isNullOrEmpty(fullTextQ)) {
        return null;
      }

      if (m_company == null) {
        m_company = new BsiCompany_aliased(getBuilder().newAlias("CX"));
      }

      if (m_person == null) {
        m_person = new BsiPerson_aliased(getBuilder().newAlias("PX"));
      }

      if (m_document == null) {
        m_document = new BsiDocument_aliased(getBuilder().newAlias("DX"));
      }

      if (m_address == null) {
        m_address = new BsiAddress_aliased(getBuilder().newAlias("AX"));
      }
      if (m_city == null) {
        m_city = new BsiCity_aliased(getBuilder().newAlias("CIX"));
      }

      // A union of five branches: companies and persons whose textLob matches; documents of item
      // types 318594 or 318596; company addresses whose postalAdditionalLine1 matches; and company
      // addresses whose city zip code matches. Each CONTAINS score must be above 0. For documents,
      // content and text scores are added, so scores 0 and 5 give 5 and the document counts.
      ISelectStatement inSelect = QL.select(m_company.key).from(m_company.TABLE).where(
          QL.gt(QL.contains(m_company.textLob, getBuilder().getBinds().setString(fullTextQ)), "0"))
          .unionSelect(m_document.itemKey_key0).from(m_document.TABLE).where(
              QL.in(m_document.itemKey_typeId, getBuilder().getBinds().setList(new Integer[]{318594, 318596}, Integer.class)),
              QL.gt(QL.plusDec(
                  QL.contains(m_document.content, getBuilder().getBinds().setString(fullTextQ)),
                  QL.contains(m_document.text, getBuilder().getBinds().setString(fullTextQ))), "0"))
          .unionSelect(m_person.key).from(m_person.TABLE).where(
              QL.gt(QL.contains(m_person.textLob, getBuilder().getBinds().setString(fullTextQ)), "0"))
          .unionSelect(m_address.itemKey_key0).from(m_address.TABLE).joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(
              QL.eq(m_address.itemKey_typeId, getBuilder().getBinds().setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
              QL.gt(QL.contains(m_address.postalAdditionalLine1, getBuilder().getBinds().setString(fullTextQ)), "0"))
          .unionSelect(m_address.itemKey_key0).from(m_address.TABLE)
          .joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(QL.eq(m_address.itemKey_typeId, getBuilder().getBinds().setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)), QL.gt(QL.contains(m_city.zipCode, getBuilder().getBinds().setString(fullTextQ)), "0"));
      // The keys collected from all branches are matched against the view's key_key0.
      return QL.contribution().where(QL.in(getParent().getLegalEntity().key_key0, inSelect));
    }
  }

  /**
   * Join from a business to its legal entities through the business role view (alias prefix "br");
   * a business may have many roles, so the join is one-to-many.
   */
  public static class BusinessToLegalEntityEntityPart extends AbstractLegalEntityEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToLegalEntityEntityPart {

    private final BsiBusinessRoleView_aliased m_businessRole;

    public BusinessToLegalEntityEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessToLegalEntityEntity entity) {
      super(parent.getBuilder(), parent);
      m_businessRole = new BsiBusinessRoleView_aliased(getBuilder().newAlias("br"));
    }

    @Override
    public BsiBusinessRoleView_aliased getBusinessRole() {
      return m_businessRole;
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      // The role view is the joined table, and the legal-entity view is added after it in
      // additionalJoins.
      return getBusinessRole().TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Uses the join type the caller passes, so an outer join to the roles also joins the legal
      // entity in outer fashion.
      contrib.join(joinType, getLegalEntity().TABLE, QL.eq(getBusinessRole().legalEntityKey, getLegalEntity().key));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Links role rows to the parent business through its primary attribute.
      return QL.eq(getParent().getPrimaryAttribute(), getBusinessRole().businessKey);
    }
  }

  public static class BusinessToLegalEntityRoleAttributePart extends AbstractColumnPartByAttribute<IBusinessToLegalEntityEntityPart, BusinessToLegalEntityRoleAttribute> {

    /**
     * The constructor takes the concrete join part, while the generic parent type is the interface
     * that supplies getBusinessRole.
     */
    public BusinessToLegalEntityRoleAttributePart(BusinessToLegalEntityEntityPart parent, BusinessToLegalEntityRoleAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Role of the legal entity in the business, taken from roleUid on the parent join's role
      // alias.
      return getParent().getBusinessRole().roleUid;
    }
  }

  /**
   * Many-to-one join from a business to its customer: each business row joins at most one
   * legal-entity row, by customerKey.
   */
  public static class BusinessToCustomerLegalEntityEntityPart extends AbstractLegalEntityEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToCustomerLegalEntityEntityPart {

    public BusinessToCustomerLegalEntityEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessToCustomerLegalEntityEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getLegalEntity().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The business customerKey is the attribute used for the many-to-one link.
      return getParent().getBusiness().customerKey;
    }

    @Override
    public ICondition joinConstraint() {
      // Joins the legal-entity view by matching its key to the parent business customerKey.
      return QL.eq(getParent().getBusiness().customerKey, getLegalEntity().key);
    }
  }

  /**
   * Common contract for parts whose rows are legal entities; child parts use getLegalEntity to
   * build columns on the parent's alias.
   */
  public static interface ILegalEntityEntityPart extends IEntityPart {

    BsiLegalEntityView_aliased getLegalEntity();
  }

  /**
   * Legal-entity part reached from a business through role rows; it also exposes the role alias
   * for role attributes.
   */
  public static interface IBusinessToLegalEntityEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, ILegalEntityEntityPart {

    BsiBusinessRoleView_aliased getBusinessRole();
  }

  /**
   * Legal-entity part reached from a business as its customer; it adds no members beyond the
   * joined and legal-entity contracts.
   */
  public static interface IBusinessToCustomerLegalEntityEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, ILegalEntityEntityPart {
  }

  /**
   * Person part reached from a legal entity through advisor links; it exposes the advisor view
   * alias for the count and type attributes.
   */
  public static interface ILegalEntityToAdvisorPersonEntityPart extends IJoinedEntityPart<ILegalEntityEntityPart>, PersonBuilderParts.IPersonEntityPart {

    BsiLegalEntityAdvisorView_aliased getLegalEntityAdvisor();
  }
}
