/*
 * Supplies query-builder parts that turn company entities, company attributes and company
 * search-form fields into SQL contributions for an IQueryBuilder. Entity parts each own an aliased
 * company table and define how it joins to a parent entity such as a person, business, task,
 * communication, ticket, payment, legal entity or another company. Attribute and field parts hang
 * off an ICompanyEntityPart parent and reach company columns through its getCompany() alias.
 * Columns come from columnClause or createColumns and filters from createConstraints; a null
 * contribution adds nothing. Table aliases come from the builder's newAlias, and values enter the
 * SQL through the builder's CoreBinds.
 */
package com.drasavo.crm.server.core.company;

import static com.drasavo.crm.server.core.common.qb.QueryBuilderUtility.toPositiveOperator;
import static org.eclipse.scout.commons.StringUtility.hasText;
import static org.eclipse.scout.ql.AggregationType.NOT_AGGREGATED;
import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.business.payment.PaymentBuilderParts;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IBuilderPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedOnAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractRegisteredByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractRegisteredOnAttributePart;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.legalentity.BsiLegalEntityChannel_aliased;
import com.drasavo.crm.server.core.legalentity.LegalEntityBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.server.core.task.TaskBuilderParts;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.server.core.ticket.TicketBuilderParts;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.business.BusinessKeyDescriptor;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.BusinessCompanyCountAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.BusinessCompanyCustomerEntity;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.BusinessCompanyEntity;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.BusinessCompanyRoleAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CommunicationCompanyEntity;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyActiveAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyAdvisorAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyAllowedChannelAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyCategoryAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyCompanyCountAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyCompanyEntity;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyCompanyNoAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyCompanyNotesAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyCompanyParticipationPercentAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyCompanyTypeAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyEntity;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyImportAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyKeyAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyLanguageAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyLastModifiedByAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyLastModifiedOnAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyName1Attribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyName2Attribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyName3Attribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyNameAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyNoInteractionsAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyPreferredChannelAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyRatingAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyRegisteredByAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyRegisteredOnAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyRemarkAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanySegmentationAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyShortNameAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.CompanyTypeAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.LegalEntityCompanyEntity;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.PaymentCompanyEntity;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.PersonCompanyRoleAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.PersonCompanyRoleCountAttribute;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.PersonRoleToCompanyEntity;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.TaskCompanyEntity;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems.TicketCompanyEntity;
import com.drasavo.crm.shared.core.company.CompanyInternSearchFormData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanySearchFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.task.TaskKeyDescriptor;
import com.drasavo.crm.shared.core.ticket.TicketKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Builder parts for {@linkplain BsiCompany} and related hierarchical parts
 *
 */
@SuppressWarnings("boxing")
public final class CompanyBuilderParts implements DataModelConstants {

  /**
   * The private constructor means the class is only a holder for the nested part types and the
   * static helper; it cannot be instantiated from outside.
   */
  private CompanyBuilderParts() {
  }

  /**
   * common information about {@linkplain BsiCompany} based on access to {@link #getCompany()}.
   */
  public static interface ICompanyEntityPart extends IEntityPart {
    /**
     * Returns the company table alias that attribute and field parts use for their column and
     * condition expressions, whichever entity path led to the company.
     */
    BsiCompany_aliased getCompany();
  }

  /**
   * common information about {@linkplain BsiCompany} based on access to {@link #getCompany()}.
   */
  public abstract static class AbstractCompanyEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICompanyEntityPart {

    /**
     * Created once in the constructor and kept for the part's life, so every column, join and
     * default condition of this part names the same company alias.
     */
    private final BsiCompany_aliased m_company;

    /**
     * Subclasses pass the builder and their parent entity part; the root company part passes a
     * null parent.
     */
    protected AbstractCompanyEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The builder is read through getBuilder() after the super call because the super
      // constructor receives it; each entity part requests its own alias with prefix c rather than
      // sharing one.
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    @Override
    public String getPrimaryAttribute() {
      // The company key is the primary attribute; the child parts and correlated subqueries in
      // this file compare against it, for example eq(getParent().getPrimaryAttribute(), ...).
      return m_company.key;
    }
  }

  /**
   * {@link CompanyEntity}
   * <p>
   * Begin of hierarchical company parts.
   */
  public static class CompanyEntityPart extends AbstractCompanyEntityPart<IEntityPart> implements ICompanyEntityPart {

    /**
     * Root of the company hierarchy: it passes a null parent, so it is joined to nothing and its
     * table is the FROM source of the query.
     */
    public CompanyEntityPart(IQueryBuilder builder, CompanyEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Every root company query gets the filter key <> '0'; several joined company parts below
      // repeat the same filter in their join conditions, so a row keyed '0' stays out on those
      // paths too.
      defaults.where(ne(getCompany().key, "0"));
    }

  }

  //
  // column attributes
  //
  public static class CompanyCategoryAttributePart extends AbstractCategoryAttributePart<ICompanyEntityPart, CompanyCategoryAttribute> {

    /**
     * All SQL for the category attribute comes from AbstractCategoryAttributePart; this class only
     * ties it to a company entity part as parent.
     */
    public CompanyCategoryAttributePart(ICompanyEntityPart parent, CompanyCategoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

  }

  /**
   * The simple column attributes from here on differ only in which column of the parent's company
   * alias columnClause returns; column selection and constraints come from
   * AbstractColumnPartByAttribute.
   */
  public static class CompanyKeyAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyKeyAttribute> {

    public CompanyKeyAttributePart(ICompanyEntityPart parent, CompanyKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().key;
    }
  }

  public static class CompanyShortNameAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyShortNameAttribute> {

    public CompanyShortNameAttributePart(ICompanyEntityPart parent, CompanyShortNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The short name reads displayName, the same column the company name search fields report.
      return getParent().getCompany().displayName;
    }
  }

  public static class CompanyLanguageAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyLanguageAttribute> {

    public CompanyLanguageAttributePart(ICompanyEntityPart parent, CompanyLanguageAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().languageUid;
    }
  }

  public static class CompanyTypeAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyTypeAttribute> {

    public CompanyTypeAttributePart(ICompanyEntityPart parent, CompanyTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().typeUid;
    }
  }

  public static class CompanyRatingAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyRatingAttribute> {

    public CompanyRatingAttributePart(ICompanyEntityPart parent, CompanyRatingAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().ratingUid;
    }
  }

  public static class CompanyCompanyNoAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyCompanyNoAttribute> {

    public CompanyCompanyNoAttributePart(ICompanyEntityPart parent, CompanyCompanyNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Company number is a plain column on the company row, so the inherited column and
      // constraint handling needs no joins.
      return getParent().getCompany().companyNo;
    }
  }

  public static class CompanyName1AttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyName1Attribute> {

    public CompanyName1AttributePart(ICompanyEntityPart parent, CompanyName1Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().name1;
    }
  }

  public static class CompanyName2AttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyName2Attribute> {

    public CompanyName2AttributePart(ICompanyEntityPart parent, CompanyName2Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().name2;
    }
  }

  public static class CompanyName3AttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyName3Attribute> {

    public CompanyName3AttributePart(ICompanyEntityPart parent, CompanyName3Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().name3;
    }
  }

  public static class CompanyActiveAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyActiveAttribute> {

    public CompanyActiveAttributePart(ICompanyEntityPart parent, CompanyActiveAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().active;
    }
  }

  public static class CompanyNameAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyNameAttribute> {

    public CompanyNameAttributePart(ICompanyEntityPart parent, CompanyNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The name is a single-line expression built by the company server domain from this part's
      // company alias; a new CoreBinds instance is created for each call and handed to the domain
      // method.
      CoreBinds binds = new CoreBinds();
      ICompanyServerDomain companyDomain = DomainRegistry.getDomain(ICompanyServerDomain.class);
      return companyDomain.getCompanyNameSingleLined(getParent().getCompany(), binds);
    }
  }

  public static class CompanyRegisteredOnAttributePart extends AbstractRegisteredOnAttributePart<ICompanyEntityPart, CompanyRegisteredOnAttribute> {

    public CompanyRegisteredOnAttributePart(ICompanyEntityPart parent, CompanyRegisteredOnAttribute attribute, ComposerAttributeNodeData data) {
      // The registered-on, last-modified-on, registered-by and last-modified-by parts all pass the
      // fixed alias name BsiCompanyChange to their base classes instead of one generated by
      // newAlias.
      super(parent, attribute, data, "BsiCompanyChange"); // hard coded alias in case attributes for multiple
      // entities are used
    }

  }

  public static class CompanyLastModifiedOnAttributePart extends AbstractLastModifiedOnAttributePart<ICompanyEntityPart, CompanyLastModifiedOnAttribute> {

    public CompanyLastModifiedOnAttributePart(ICompanyEntityPart parent, CompanyLastModifiedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiCompanyChange"); // hard coded alias in case attributes for multiple
      // entities are used
    }

  }

  public static class CompanyRegisteredByAttributePart extends AbstractRegisteredByAttributePart<ICompanyEntityPart, CompanyRegisteredByAttribute> {

    public CompanyRegisteredByAttributePart(ICompanyEntityPart parent, CompanyRegisteredByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiCompanyChange"); // hard coded alias in case attributes for multiple
      // entities are used
    }

  }

  public static class CompanyLastModifiedByAttributePart extends AbstractLastModifiedByAttributePart<ICompanyEntityPart, CompanyLastModifiedByAttribute> {

    public CompanyLastModifiedByAttributePart(ICompanyEntityPart parent, CompanyLastModifiedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiCompanyChange"); // hard coded alias in case attributes for multiple
      // entities are used
    }
  }

  public static class CompanyNoInteractionsAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyNoInteractionsAttribute> {

    public CompanyNoInteractionsAttributePart(ICompanyEntityPart parent, CompanyNoInteractionsAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The no-interactions attribute reads the mailingDisabled column of the company row.
      return getParent().getCompany().mailingDisabled;
    }
  }

  public static class CompanyPreferredChannelAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyPreferredChannelAttribute> {

    public CompanyPreferredChannelAttributePart(ICompanyEntityPart parent, CompanyPreferredChannelAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The preferred channel is a single uid column on the company row, unlike the allowed
      // channels below, which live in a separate table with one row per channel.
      return getParent().getCompany().preferredChannelUid;
    }
  }

  public static class CompanyAllowedChannelAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyAllowedChannelAttribute> {

    /**
     * Alias for the legal-entity channel rows of this company, created once so that createColumns
     * and createConstraints of this part refer to the same alias.
     */
    private final BsiLegalEntityChannel_aliased m_legalEntityChannel;

    public CompanyAllowedChannelAttributePart(ICompanyEntityPart parent, CompanyAllowedChannelAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_legalEntityChannel = new BsiLegalEntityChannel_aliased(getBuilder().newAlias("lec"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_legalEntityChannel.channelUid;
    }

    @Override
    public boolean isOneToMany() {
      // Marks the attribute as yielding many values per company, since a company can have several
      // channel rows.
      return true;
    }

    @Override
    public IContribution createColumns() {
      // Two ways to produce the column: for a non-optional column the channel table is joined
      // implicitly through the company's joinLegalEntityChannels, giving one result row per
      // channel; for an optional column a correlated subquery selects channelUid where
      // legalEntityKey equals the company key, added unaggregated and keyed by the primary
      // attribute, so the main row set is not joined against the channel table.
      if (!isOptionalColumn()) {
        return super.createColumns().joinImplicit(getParent().getCompany().joinLegalEntityChannels, m_legalEntityChannel.ALIAS);
      }
      ISelectStatementAfterWhere from = select(columnClause())
          .from(m_legalEntityChannel.TABLE)
          .where(eq(m_legalEntityChannel.legalEntityKey, getParent().getPrimaryAttribute()));
      return contribution().select(from, getAlias(), NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // toPositiveOperator maps the requested operator to its positive form; when that form
      // differs from the request, addNot is true and the finished condition is wrapped in not().
      int operator = toPositiveOperator(getData().getOperator());
      boolean addNot = getData().getOperator() != operator;
      // The condition is company key IN the channel rows of this company whose channelUid meets
      // the positive clause. When negated, the whole IN is negated, so a company with no channel
      // rows at all passes as well, not only one whose channels all fail the clause.
      ICondition condition = in(getParent().getPrimaryAttribute(), select(m_legalEntityChannel.legalEntityKey_key0)
          .from(m_legalEntityChannel.TABLE)
          .where(
              eq(getParent().getPrimaryAttribute(), m_legalEntityChannel.legalEntityKey),
              defaultPositiveConstraintClause(m_legalEntityChannel.channelUid)
          ));
      return contribution().where(addNot ? not(condition) : condition);
    }
  }

  public static class CompanyAdvisorAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyAdvisorAttribute> {

    private final BsiCompanyAdvisor_aliased m_companyAdvisor;

    public CompanyAdvisorAttributePart(ICompanyEntityPart parent, CompanyAdvisorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Advisor rows of the company under alias prefix ca; this part has no createColumns
      // override, so the column comes from the inherited handling of advisorUserKey.
      m_companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence columnClause() {
      return m_companyAdvisor.advisorUserKey;
    }

    @Override
    public IContribution createConstraints() {
      // Operator code 35 ignores the entered value and keeps companies that have no advisor row at
      // all, through NOT EXISTS correlated on the company key.
      if (getData().getOperator() == 35) {
        ICondition condition = notExistsInTable(m_companyAdvisor.TABLE).where(
            eq(getParent().getPrimaryAttribute(), m_companyAdvisor.companyKey)
            );
        return contribution()
            .where(condition);
      }
      // Operator code 34 is the mirror case: EXISTS any advisor row for the company, again without
      // looking at the value. Both codes return before toPositiveOperator is consulted.
      if (getData().getOperator() == 34) {
        ICondition condition = existsInTable(m_companyAdvisor.TABLE).where(
            eq(getParent().getPrimaryAttribute(), m_companyAdvisor.companyKey)
            );
        return contribution()
            .where(condition);
      }
      // Every other operator follows the positive-then-negate pattern: EXISTS an advisor row of
      // this company whose advisorUserKey meets the positive clause. When the operator's positive
      // form differs, asking for advisor U yields NOT EXISTS of such a row, which also keeps
      // companies with no advisors.
      int operator = toPositiveOperator(getData().getOperator());
      boolean addNot = getData().getOperator() != operator;
      ICondition condition = existsInTable(m_companyAdvisor.TABLE).where(
          eq(getParent().getPrimaryAttribute(), m_companyAdvisor.companyKey),
          defaultPositiveConstraintClause(columnClause()));

      return contribution().where(addNot ? not(condition) : condition);
    }
  }

  public static class CompanyImportAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanyImportAttribute> {

    private final BsiCompanyImport_aliased m_companyImport;

    public CompanyImportAttributePart(ICompanyEntityPart parent, CompanyImportAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Import rows of the company under alias prefix ci; columns follow the channel attribute's
      // layout and constraints the advisor attribute's.
      m_companyImport = new BsiCompanyImport_aliased(getBuilder().newAlias("ci"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_companyImport.importMetaKey;
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public IContribution createColumns() {
      // A non-optional column joins the import rows through joinCompanyImports, one result row per
      // import; an optional one uses a correlated unaggregated subquery on companyKey instead.
      if (!isOptionalColumn()) {
        return super.createColumns().joinImplicit(getParent().getCompany().joinCompanyImports, m_companyImport.ALIAS);
      }
      ISelectStatementAfterWhere from = select(columnClause())
          .from(m_companyImport.TABLE)
          .where(eq(m_companyImport.companyKey, getParent().getPrimaryAttribute()));
      return contribution().select(from, getAlias(), NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // Codes 35 and 34 test only for the absence or presence of any import row of the company,
      // independent of the entered value.
      if (getData().getOperator() == 35) {
        ICondition condition = notExistsInTable(m_companyImport.TABLE).where(
            eq(getParent().getPrimaryAttribute(), m_companyImport.companyKey)
            );
        return contribution()
            .where(condition);
      }
      if (getData().getOperator() == 34) {
        ICondition condition = existsInTable(m_companyImport.TABLE).where(
            eq(getParent().getPrimaryAttribute(), m_companyImport.companyKey)
            );
        return contribution()
            .where(condition);
      }

      // Remaining operators: EXISTS an import row of the company whose importMetaKey meets the
      // positive clause, wrapped in not() when addNot is true.
      int operator = toPositiveOperator(getData().getOperator());
      boolean addNot = getData().getOperator() != operator;
      ICondition condition = existsInTable(m_companyImport.TABLE).where(
          eq(getParent().getPrimaryAttribute(), m_companyImport.companyKey),
          defaultPositiveConstraintClause(columnClause()));

      return contribution().where(addNot ? not(condition) : condition);
    }
  }

  public static class CompanySegmentationAttributePart extends AbstractColumnPartByAttribute<ICompanyEntityPart, CompanySegmentationAttribute> {

    private final BsiCompanySegmentation_aliased m_companyType;

    public CompanySegmentationAttributePart(ICompanyEntityPart parent, CompanySegmentationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Segmentation rows of the company under alias prefix ct.
      m_companyType = new BsiCompanySegmentation_aliased(getBuilder().newAlias("ct"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence columnClause() {
      return m_companyType.segmentationUid;
    }

    @Override
    public IContribution createColumns() {
      // Same column strategy as the other one-to-many attributes: implicit join through
      // joinCompanySegmentations when not optional, correlated subquery over segmentationUid
      // otherwise.
      if (!isOptionalColumn()) {
        return super.createColumns().joinImplicit(getParent().getCompany().joinCompanySegmentations, m_companyType.ALIAS);
      }
      ISelectStatementAfterWhere from = select(columnClause())
          .from(m_companyType.TABLE)
          .where(eq(m_companyType.companyKey, getParent().getPrimaryAttribute()));
      return contribution().select(from, getAlias(), NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // No special operator codes here; every operator goes through the EXISTS form on
      // segmentationUid, negated with not() when the positive form differs from the request.
      int operator = toPositiveOperator(getData().getOperator());
      boolean addNot = getData().getOperator() != operator;
      ICondition condition = existsInTable(m_companyType.TABLE)
          .where(
              eq(getParent().getPrimaryAttribute(), m_companyType.companyKey),
              defaultPositiveConstraintClause(columnClause())
              );

      return contribution().where(addNot ? not(condition) : condition);
    }
  }

  public static class CompanyRemarkAttributePart extends AbstractFullTextAttributePart<ICompanyEntityPart, CompanyRemarkAttribute> {

    public CompanyRemarkAttributePart(ICompanyEntityPart parent, CompanyRemarkAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The remark text is searched through AbstractFullTextAttributePart, which gets the textLob
      // column from here.
      return getParent().getCompany().textLob;
    }

    @Override
    public PostFetchColumn createPostFetchColumn() {
      // A separate select of textLob from the company table is rendered to text with the named
      // placeholder :postFetchKey_ in place of a key value, so the statement is not tied to one
      // company.
      String selectClause = select(col(columnClause())).from(getParent().getCompany().TABLE).where(eq(getParent().getPrimaryAttribute(), ":postFetchKey_")).toString();
      // The post-fetch column pairs that statement text with the company's primary attribute and
      // this part's alias.
      return new PostFetchColumn(getParent().getPrimaryAttribute(), getAlias(), selectClause, true);
    }
  }

  //
  // attributes in search form
  //
  public static class CompanyNameFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanySearchFormData.CompanyName> {

    public CompanyNameFieldPart(ICompanyEntityPart parent, CompanySearchFormData.CompanyName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // Although the column is displayName, the constraint below does not compare it; it filters
      // by company key through the token search.
      return getParent().getCompany().displayName;
    }

    @Override
    public IContribution createConstraints() {
      final IDuplicateDetectorBaseService service = SERVICES.getService(IDuplicateDetectorBaseService.class);
      // The duplicate-detector service builds a token search subquery from the entered name and
      // the query's CoreBinds. When it returns null the part returns null and the field adds no
      // filter; otherwise the company key must be IN the returned subquery.
      CharSequence companyInValue = service.createTokenSearchQueryForCompany(getBuilder().getBinds(), null, getData().getValue());
      if (companyInValue != null) {
        return contribution().where(in(getParent().getCompany().key, companyInValue));
      }
      return null;
    }
  }

  public static class LastCommunicationPart extends AbstractColumnPartByForm<ICompanyEntityPart, CompanySearchFormData> {

    private final BsiCommunication_aliased m_communication;

    public LastCommunicationPart(ICompanyEntityPart parent, CompanySearchFormData data) {
      super(parent, data);
      // Communication alias, prefix cx, used by both the column subquery and the constraint
      // subquery.
      m_communication = new BsiCommunication_aliased(getBuilder().newAlias("cx"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_communication.evtStart;
    }

    @Override
    public IContribution createColumns() {
      // The column is the latest evtStart among the company's communications, from a correlated
      // max() subquery; a company with no communications gets null there.
      ISelectStatementAfterWhere from = select(max(columnClause()))
          .from(m_communication.TABLE)
          .where(eq(getParent().getPrimaryAttribute(), m_communication.companyKey));
      return contribution().select(from, getAlias(), NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // A bound counts only when its field value is set; an unset field behaves like a null date.
      Date from = getData().getLastCommunicationFrom().isValueSet() ? getData().getLastCommunicationFrom().getValue() : null;
      Date to = getData().getLastCommunicationTo().isValueSet() ? getData().getLastCommunicationTo().getValue() : null;

      CoreBinds binds = getBuilder().getBinds();

      // With neither bound set the part adds no constraint.
      if (from == null && to == null) {
        return null;
      } else {
        ICondition condition;

        if (from != null && to != null) {
          // With both bounds, aggregates over all the company's communications are tested. The
          // upper check shifts the latest start back one day and compares with <, so any start on
          // the to day passes: with to = day D at midnight, a start at D 15:00 passes (D−1 15:00 <
          // D) but D+1 00:00 does not (D is not < D). The lower check uses the latest end, or the
          // start where the end is null.
          condition = and(
              lt(max(addDays(m_communication.evtStart, "-1")), binds.setDate(to)), // half-open interval
              ge(max(coalesce(m_communication.evtEnd, m_communication.evtStart)), binds.setDate(from)) // closed interval
              );
        } else if (from != null) {
          // Only a from bound: the latest evtStart is compared with from using operator code 51.
          condition = defaultConstraintClause(max(m_communication.evtStart), 51, from);
        } else {
          // Only a to bound: the latest end, falling back to the start, is compared with to using
          // operator code 55.
          condition = defaultConstraintClause(max(coalesce(m_communication.evtEnd, m_communication.evtStart)), 55, to);
        }
        // The aggregate condition sits in the HAVING of an EXISTS grouped by companyKey and
        // correlated on the company key; a company with no communications forms no group and is
        // excluded whatever the bounds.
        return contribution().where(
            existsInTable(m_communication.TABLE).where(
                eq(m_communication.companyKey, getParent().getCompany().key)).groupBy(m_communication.companyKey).having(condition));
      }
    }
  }

  public static class LastTaskPart extends AbstractColumnPartByForm<ICompanyEntityPart, CompanySearchFormData> {

    private final BsiTask_aliased m_task;

    public LastTaskPart(ICompanyEntityPart parent, CompanySearchFormData data) {
      super(parent, data);
      // Task alias, prefix cx, used by the column subquery and the constraint subquery of this
      // part.
      m_task = new BsiTask_aliased(getBuilder().newAlias("cx"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_task.evtPlanned;
    }

    @Override
    public IContribution createColumns() {
      // The column is the latest evtPlanned among the company's tasks, null when it has none.
      ISelectStatementAfterWhere from = select(max(columnClause()))
          .from(m_task.TABLE)
          .where(eq(getParent().getPrimaryAttribute(), m_task.companyKey));
      return contribution().select(from, getAlias(), NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      Date from = getData().getLastTaskFrom().isValueSet() ? getData().getLastTaskFrom().getValue() : null;
      Date to = getData().getLastTaskTo().isValueSet() ? getData().getLastTaskTo().getValue() : null;

      CoreBinds binds = getBuilder().getBinds();
      if (from == null && to == null) {
        return null;
      } else {
        ICondition condition;

        // Same bound handling as the communication part, but every check uses evtPlanned,
        // including the lower check when both bounds are given.
        if (from != null && to != null) {
          condition = and(
              lt(max(addDays(m_task.evtPlanned, "-1")), binds.setDate(to)), // half-open interval
              ge(max(m_task.evtPlanned), binds.setDate(from)) // closed interval
              );
        } else if (from != null) {
          condition = defaultConstraintClause(max(m_task.evtPlanned), 51, from);
        } else {
          condition = defaultConstraintClause(max(m_task.evtPlanned), 55, to);
        }
        // Here HAVING has no GROUP BY, so all tasks of the company form one group; with no tasks
        // max() is null, the comparison is not true, EXISTS finds no row and such companies are
        // excluded.
        return contribution().where(
            exists(
                select("1")
                    .from(m_task.TABLE)
                    .where(eq(m_task.companyKey, getParent().getCompany().key))
                    .having(condition)));
      }
    }
  }

  public static class SegmentationFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanySearchFormData.Segmentation> {

    private BsiCompanySegmentation_aliased m_companySegmentation = null;

    public SegmentationFieldPart(ICompanyEntityPart parent, CompanySearchFormData.Segmentation data) {
      super(parent, data, 24);
      // Segmentation alias with prefix CTX for the IN subquery; the null initializer is replaced
      // right here in the constructor.
      m_companySegmentation = new BsiCompanySegmentation_aliased(getBuilder().newAlias("CTX"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_companySegmentation.segmentationUid;
    }

    @Override
    public IContribution createConstraints() {
      // The company key must be IN the companyKey values of segmentation rows whose
      // segmentationUid meets the default clause for the entered value; unlike the segmentation
      // attribute, there is no negation handling.
      return contribution().where(
          in(getParent().getCompany().key,
              select(m_companySegmentation.companyKey).from(m_companySegmentation.TABLE).where(defaultConstraintClause(columnClause()))));
    }

  }

  public static class CompanyTypeFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanySearchFormData.CompanyType> {

    public CompanyTypeFieldPart(ICompanyEntityPart parent, CompanySearchFormData.CompanyType data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // Only columnClause is supplied; the type filter itself is the base class's default handling
      // of typeUid.
      return getParent().getCompany().typeUid;
    }
  }

  public static class CompanyKeywordsFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanySearchFormData.Keywords> {

    /**
     * The four aliases stay null until createConstraints first needs them and are then reused on
     * later calls.
     */
    private BsiCompany_aliased m_company = null;
    private BsiDocument_aliased m_document = null;
    private BsiAddress_aliased m_address = null;
    private BsiCity_aliased m_city = null;

    public CompanyKeywordsFieldPart(ICompanyEntityPart parent, CompanySearchFormData.Keywords data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      // A null column: the keywords field adds only a constraint, no column.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The value is upper-cased before the utility domain turns it into a full-text query; when
      // that query is null or empty no constraint is added and no alias is created.
      String q = getData().getValue().toUpperCase();
      String fullTextQ = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(q);
      if (StringUtility.isNullOrEmpty(fullTextQ)) {
        return null;
      }
      if (m_company == null) {
        m_company = new BsiCompany_aliased(getBuilder().newAlias("CX"));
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

      // Union of company keys from four sources, each kept when its contains() score is above
      // zero: the company's own text; documents with item type id 318594L, whose content and text
      // scores are added so a hit in either counts (0 + 5 = 5 > 0); address postalAdditionalLine1;
      // and the city zipCode of addresses. Both address branches require the item type of the
      // company key descriptor.
      ISelectStatement inSubQuery = select(m_company.key).from(m_company.TABLE).where(gt(contains(m_company.textLob, getBuilder().getBinds().setString(fullTextQ)), "0")).unionSelect(
          m_document.itemKey_key0)
          .from(m_document.TABLE)
          .where(
              eq(m_document.itemKey_typeId, 318594L),
              gt(plusDec(contains(m_document.content, getBuilder().getBinds().setString(fullTextQ)), contains(m_document.text, getBuilder().getBinds().setString(fullTextQ))), "0"))
          .unionSelect(m_address.itemKey_key0)
          .from(m_address.TABLE)
          .joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(
              eq(m_address.itemKey_typeId, getBuilder().getBinds().setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
              gt(contains(m_address.postalAdditionalLine1, getBuilder().getBinds().setString(fullTextQ)), "0"))
          .unionSelect(m_address.itemKey_key0)
          .from(m_address.TABLE)
          .joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(
              eq(m_address.itemKey_typeId, getBuilder().getBinds().setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
              gt(contains(m_city.zipCode, getBuilder().getBinds().setString(fullTextQ)), "0")
              )
          ;
      // The company must appear in that union to pass.
      return contribution().where(in(getParent().getCompany().key, inSubQuery));
    }

  }

  public static class CompanyInternNameFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanyInternSearchFormData.CompanyName> {

    public CompanyInternNameFieldPart(ICompanyEntityPart parent, CompanyInternSearchFormData.CompanyName data) {
      // Same token-search name filter as CompanyNameFieldPart, here for the intern search form's
      // name field.
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().displayName;
    }

    @Override
    public IContribution createConstraints() {
      final IDuplicateDetectorBaseService service = SERVICES.getService(IDuplicateDetectorBaseService.class);
      // A null result from the token search means no filter; otherwise the company key must be IN
      // the subquery.
      CharSequence companyInValue = service.createTokenSearchQueryForCompany(getBuilder().getBinds(), null, getData().getValue());
      if (companyInValue != null) {
        return contribution().where(in(getParent().getCompany().key, companyInValue));
      }
      return null;
    }
  }

  public static class CompanyInternActiveFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanyInternSearchFormData.CompanyStateBox> {

    public CompanyInternActiveFieldPart(ICompanyEntityPart parent, CompanyInternSearchFormData.CompanyStateBox data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // The intern state box filters on the active column through the base class's default
      // constraint handling.
      return getParent().getCompany().active;
    }
  }

  public static class ActiveFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanySearchFormData.Active> {

    public ActiveFieldPart(ICompanyEntityPart parent, CompanySearchFormData.Active data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // Same active column as the intern state box, driven by the normal search form's Active
      // field.
      return getParent().getCompany().active;
    }
  }

  public static class RatingFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanySearchFormData.Rating> {

    public RatingFieldPart(ICompanyEntityPart parent, CompanySearchFormData.Rating data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // Rating filter on ratingUid through the base class's default handling, the same column as
      // the rating attribute.
      return getParent().getCompany().ratingUid;
    }
  }

  public static class AddressFormPart extends AbstractColumnPartByForm<ICompanyEntityPart, CompanySearchFormData> {

    private final BsiAddress_aliased m_address;
    private final BsiCity_aliased m_city;

    public AddressFormPart(ICompanyEntityPart parent, CompanySearchFormData data) {
      super(parent, data);
      // Address alias with prefix a and city alias with prefix z, shared by createColumns and
      // createConstraints.
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_city = new BsiCity_aliased(getBuilder().newAlias("z"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_city.city;
    }

    @Override
    public IContribution createColumns() {
      // The column is the lowest city value among the company's default addresses on the
      // AddressCode channel; min() reduces several matching addresses to one city per company.
      ISelectStatementAfterWhere from = select(min(columnClause()))
          .from(m_address.TABLE)
          .joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(
              eq(getParent().getPrimaryAttribute(), m_address.itemKey),
              eq(m_address.channelUid, getBuilder().getBinds().setUid(AddressChannelCodeType.AddressCode.UID)),
              eq(m_address.defaultAddress, getBuilder().getBinds().setBoolean(true))
              );
      return contribution().select(from, getAlias(), NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      final CompanySearchFormData.City city = getData().getCity();
      final CompanySearchFormData.ZipCode zip = getData().getZipCode();

      // Each unset field becomes null before toLikePattern; when both resulting patterns are null
      // or empty no constraint is added.
      String extractedCity = QueryBuilderUtility.toLikePattern(city.isValueSet() ? city.getValue() : null);
      String extractedZip = QueryBuilderUtility.toLikePattern(zip.isValueSet() ? zip.getValue() : null);
      if (StringUtility.isNullOrEmpty(extractedCity) && StringUtility.isNullOrEmpty(extractedZip)) {
        return null;
      } else {
        CoreBinds binds = getBuilder().getBinds();
        // EXISTS an address of the company, joined to its city, whose city and zip start with the
        // given patterns, matched case-insensitively through ilike and a trailing %; a missing
        // pattern is passed as null in place of its condition. Unlike the column, any address row
        // counts here, not only default ones on the AddressCode channel.
        ISelectStatement selectStatement = existsInTable(m_address.TABLE)
            .joinImplicit(m_address.joinCity, m_city.ALIAS)
            .where(
                eq(m_address.itemKey, getParent().getCompany().key),
                hasText(extractedCity) ? ilike(m_city.city, binds.setString(extractedCity + "%")) : null,
                hasText(extractedZip) ? ilike(m_city.zipCode, binds.setString(extractedZip + "%")) : null);
        return contribution().where((ICondition) selectStatement);
      }
    }
  }

  public static class CompanyOpenEntityFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanySearchFormData.OpenEntity> {
    /**
     * Aliases for the open-item union branches, created when a branch first needs them and kept
     * for later calls; the business alias serves both the business and the ticket branch,
     * whichever runs first.
     */
    private BsiCommunication_aliased m_communication = null;
    private BsiTask_aliased m_task = null;
    private BsiBusiness_aliased m_business = null;
    private BsiBusinessCompany_aliased m_businessCompany = null;
    private BsiTicket_aliased m_ticket = null;
    private BsiCase_aliased m_case = null;
    private BsiCompanyPerson_aliased m_companyPerson = null;
    private BsiUcCompanyPersonRole_aliased m_ucCompanyPersonRole = null;

    public CompanyOpenEntityFieldPart(ICompanyEntityPart parent, CompanySearchFormData.OpenEntity data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      // A null column: this field only restricts which companies match.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The value is an array of key descriptors whose classes choose which kinds of open items to
      // look for; an empty array adds no constraint.
      IDomainKeyDescriptor[] keys = getData().getValue();
      if (keys.length <= 0) {
        return null;
      }

      // The seed select returns NULL_KEY from BsiDual only so every branch below can be appended
      // with unionSelect.
      ISelectStatementAfterWhere unionSubSelect = select(NULL_KEY)
          .from("BsiDual")
          .where(eq(1L, 0L)); // 1=0 is always false, so the union starts empty

      // Each descriptor adds one union branch chosen by its class; descriptors of other classes
      // add nothing, so an array holding only such descriptors leaves the empty seed and no
      // company matches.
      for (IDomainKeyDescriptor key : keys) {
        if (key instanceof CommunicationKeyDescriptor) {
          if (m_communication == null) {
            m_communication = new BsiCommunication_aliased(getBuilder().newAlias("C"));
          }
          // Communication branch: companies of communications whose statusUid is 3512L.
          unionSubSelect = unionSubSelect
              .unionSelect(m_communication.companyKey)
              .from(m_communication.TABLE)
              .where(eq(m_communication.statusUid, 3512L));
        } else if (key instanceof TaskKeyDescriptor) {
          if (m_task == null) {
            m_task = new BsiTask_aliased(getBuilder().newAlias("T"));
          }
          // Task branch: companies of tasks that have no evtEnd.
          unionSubSelect = unionSubSelect
              .unionSelect(m_task.companyKey)
              .from(m_task.TABLE)
              .where(
                  isNull(m_task.evtEnd));
        } else if (key instanceof BusinessKeyDescriptor) {
          if (m_business == null) {
            m_business = new BsiBusiness_aliased(getBuilder().newAlias("P"));
          }
          if (m_businessCompany == null) {
            m_businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("PP"));
          }
          // Business branch: companies linked to a business whose statusUid is in the list from
          // getStatusUidsForYellow, applied as the join condition on the business.
          unionSubSelect = unionSubSelect
              .unionSelect(m_businessCompany.companyKey)
              .from(m_businessCompany.TABLE)
              .joinImplicit(m_businessCompany.joinBusiness, m_business.ALIAS, in(m_business.statusUid, getBuilder().getBinds().setList(BusinessStatusReportColorCodeType.getStatusUidsForYellow(), Uid.class)));
        } else if (key instanceof TicketKeyDescriptor) {
          if (m_ticket == null) {
            m_ticket = new BsiTicket_aliased(getBuilder().newAlias("T"));
          }
          if (m_business == null) {
            m_business = new BsiBusiness_aliased(getBuilder().newAlias("P"));
          }

          // Ticket branch: the customer key of the ticket's business, for tickets with no evtEnd
          // whose business customer has type id 318594L.
          unionSubSelect = unionSubSelect
              .unionSelect(m_business.customerKey_key0)
              .from(m_ticket.TABLE)
              .joinImplicit(m_ticket.joinBusiness, m_business.ALIAS)
              .where(
                  eq(m_business.customerKey_typeId, 318594L),
                  isNull(m_ticket.evtEnd));
        } else if (key instanceof CaseKeyDescriptor) {
          if (m_case == null) {
            m_case = new BsiCase_aliased(getBuilder().newAlias("T"));
          }
          if (m_companyPerson == null) {
            m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("CP"));
          }
          if (m_ucCompanyPersonRole == null) {
            m_ucCompanyPersonRole = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("CPR"));
          }

          // Case branch: companies the case's person is linked to, excluding cases with statusUid
          // 75959L and links whose role has useForDisplayName 1.
          unionSubSelect = unionSubSelect
              .unionSelect(m_companyPerson.companyKey)
              .from(m_case.TABLE)
              .join(m_companyPerson.TABLE, eq(m_case.personKey, m_companyPerson.personKey))
              .joinImplicit(m_companyPerson.joinUcRole, m_ucCompanyPersonRole.ALIAS)
              .where(
                  ne(m_case.statusUid, 75959L),
                  ne(m_ucCompanyPersonRole.useForDisplayName, 1L));
        }
      }
      // A company matches when its key appears in any branch of the union.
      return contribution().where(
          in(getParent().getCompany().key, unionSubSelect)
          );
    }
  }

  public static class CompanyMonetaryPart extends AbstractColumnPartByForm<ICompanyEntityPart, CompanySearchFormData> {

    /**
     * Aliases created on the first createConstraints call that passes the early return, then
     * reused.
     */
    private BsiUcCurrency_aliased m_currency = null;
    private BsiPayment_aliased m_payment = null;
    private BsiBusiness_aliased m_business = null;

    public CompanyMonetaryPart(ICompanyEntityPart parent, CompanySearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      // createColumns returns defaultNullColumn(), so this part adds no computed value of its own
      // to the result.
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      // Values are read with getValue() directly; a null value means that bound is absent.
      Date timeFrameFrom = getData().getTimeFrameFrom().getValue();
      Date timeFrameTo = getData().getTimeFrameTo().getValue();
      Long turnoverFrom = getData().getTurnoverFrom().getValue();
      Long turnoverTo = getData().getTurnoverTo().getValue();
      Uid currencyCode = getData().getCurrency().getValue();

      // Without any date or turnover bound the part adds no constraint; a currency alone does not
      // filter.
      if (timeFrameFrom == null && timeFrameTo == null && turnoverFrom == null && turnoverTo == null) {
        return null;
      }

      // The EXISTS below computes turnover in HAVING without GROUP BY, over all matching payments
      // of the company together: each invoiceAmount is divided by 1 + tax, then by the exchange
      // rate, and the sum is compared with the bounds. Example: 1080 with tax 0.08 and rate 1.2
      // gives 1080 / 1.08 = 1000, then 1000 / 1.2 ≈ 833.33.
      CoreBinds binds = getBuilder().getBinds();
      if (m_currency == null) {
        m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
      }
      if (m_payment == null) {
        m_payment = new BsiPayment_aliased(getBuilder().newAlias("p"));
      }
      if (m_business == null) {
        m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
      }

      // The EXISTS covers the company's businesses with customer type id 318594L, joined to their
      // payments of paymentTypeUid 8588L and to the currency rows with the same currencyDate and
      // the chosen currencyUid; invoice dates are limited by the time frame, each missing bound
      // passed as null in place of its condition.
      return contribution().where(
          existsInTable(m_business.TABLE)
              .joinImplicit(m_business.joinPayments, m_payment.ALIAS, eq(m_payment.paymentTypeUid, 8588L))
              .join(m_currency.TABLE, eq(m_currency.currencyDate, m_payment.currencyDate))
              .where(
                  eq(m_currency.currencyUid, binds.setUid(currencyCode)),
                  eq(m_business.customerKey_typeId, 318594L),
                  eq(m_business.customerKey, getParent().getCompany().key),
                  timeFrameFrom == null ? null : ge(m_payment.evtInvoice, binds.setDate(timeFrameFrom)),
                  timeFrameTo == null ? null : le(m_payment.evtInvoice, binds.setDate(timeFrameTo))
                  )
              .having(
                  turnoverFrom == null ? null : ge(sum(divideDec(divideDec(m_payment.invoiceAmount, plusDec("1", m_payment.tax)), m_currency.exchangeRate)), binds.setLong(turnoverFrom)),
                  turnoverTo == null ? null : le(sum(divideDec(divideDec(m_payment.invoiceAmount, plusDec("1", m_payment.tax)), m_currency.exchangeRate)), binds.setLong(turnoverTo))
              ));
    }
  }

  // next level of hierarchical parts

  /**
   * {@link PersonRoleToCompanyEntity}
   */
  public static interface IPersonRoleToCompanyEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ICompanyEntityPart {

    /**
     * Returns the alias of the company-person link rows that connect the parent person to the
     * company.
     */
    BsiCompanyPerson_aliased getPersonToCompany();
  }

  public static class PersonRoleToCompanyEntityPart extends AbstractCompanyEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonRoleToCompanyEntityPart {

    /**
     * Link-table alias; the link table is this part's FROM table and the company is joined onto
     * it.
     */
    private final BsiCompanyPerson_aliased m_personToCompany;

    public PersonRoleToCompanyEntityPart(PersonBuilderParts.IPersonEntityPart parent, PersonRoleToCompanyEntity entity) {
      // The builder is taken from the parent person part, so both parts contribute to the same
      // query.
      super(parent.getBuilder(), parent);
      m_personToCompany = new BsiCompanyPerson_aliased(getBuilder().newAlias("pc"));
    }

    @Override
    public boolean isOneToMany() {
      // One person can be linked to several companies, or to one company in several roles.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getPersonToCompany().TABLE;
    }

    @Override
    public BsiCompanyPerson_aliased getPersonToCompany() {
      return m_personToCompany;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType type) {
      // Joins the company through the link's joinCompany with the same key <> '0' filter as the
      // root part, using the join type the caller supplies, before the base class adds its joins.
      contrib
          .joinImplicit(type, getPersonToCompany().joinCompany, getCompany().ALIAS, ne(getCompany().key, "0"));
      super.additionalJoins(contrib, type);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null; // do not use as join condition
    }

    /**
     * Returns true only when columns are selected and neither a column nor a constraint of this
     * part is a PersonCompanyRoleAttributePart; with a role column or role filter, one row per
     * role is what the query asks for.
     */
    public boolean requiresRelationUniqueness() {
      // case 1: if no column or a companyPersonRole column is selected, then no uniqueness (company-role id) is required
      if (getColumns().isEmpty()) {
        return false;
      }
      for (IBuilderPart col : getColumns()) {
        if (col instanceof PersonCompanyRoleAttributePart) {
          return false;
        }
      }
      // case 2: if a constraint on company-role attribute, then no uniqueness (company-role id) is required
      for (IBuilderPart col : getConstraints()) {
        if (col instanceof PersonCompanyRoleAttributePart) {
          return false;
        }
      }
      // otherwise we need uniqueness (company-role id) to have no duplicate entries
      return true;
    }

    @Override
    public ICondition joinConstraint() {
      // The parent person's key is matched to the link's personKey; the company side is joined in
      // additionalJoins.
      return eq(getParent().getPrimaryAttribute(), m_personToCompany.personKey);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // uniqueness (if multiple company-person-relations)
      if (requiresRelationUniqueness()) {
        // When uniqueness is needed, a fresh cpx alias is created on each call and only the link
        // row with the highest roleUid per person and company is kept. Example: person P linked to
        // company C with roles 5 and 9 keeps only the row with role 9, so C appears once for P.
        BsiCompanyPerson_aliased cpx = new BsiCompanyPerson_aliased(getBuilder().newAlias("cpx"));
        ICondition condition = eq(m_personToCompany.roleUid,
            select(max(cpx.roleUid))
                .from(cpx.TABLE)
                .where(
                    eq(cpx.personKey, m_personToCompany.personKey),
                    eq(cpx.companyKey, m_personToCompany.companyKey)
                    ));
        // For an optional column, rows with a null roleUid are kept as well instead of being
        // dropped by the uniqueness condition.
        defaults.where(isOptionalColumn() ? or(condition, isNull(m_personToCompany.roleUid)) : condition);
      }
    }
  }

  public static class PersonCompanyRoleAttributePart extends AbstractColumnPartByAttribute<IPersonRoleToCompanyEntityPart, PersonCompanyRoleAttribute> {

    public PersonCompanyRoleAttributePart(IPersonRoleToCompanyEntityPart parent, PersonCompanyRoleAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The link's roleUid, the column whose presence turns off the uniqueness filter of the
      // parent part.
      return getParent().getPersonToCompany().roleUid;
    }
  }

  public static class PersonCompanyRoleCountAttributePart extends AbstractColumnPartByAttribute<IPersonRoleToCompanyEntityPart, PersonCompanyRoleCountAttribute> {

    public PersonCompanyRoleCountAttributePart(IPersonRoleToCompanyEntityPart parent, PersonCompanyRoleCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Prefixes the company key with the DISTINCT keyword; inside an aggregate such as count, a
      // company linked in several roles then counts once.
      return new StringBuilder("DISTINCT ").append(getParent().getPersonToCompany().companyKey).toString();
    }
  }

  /**
   * {@link CompanyCompanyEntity}
   */
  public static interface ICompanyToCompanyEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, ICompanyEntityPart {

    /**
     * Returns the alias of the company-company relation rows linking the parent company to this
     * one.
     */
    BsiCompanyCompany_aliased getCompanyCompany();

  }

  public static class CompanyToCompanyEntityPart extends AbstractCompanyEntityPart<ICompanyEntityPart> implements ICompanyToCompanyEntityPart {

    private final BsiCompanyCompany_aliased m_companyCompany;

    public CompanyToCompanyEntityPart(ICompanyEntityPart parent, CompanyCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      // Relation alias; unlike the person and business links, the FROM table here is the company
      // itself and the relation table is joined in additionalJoins.
      m_companyCompany = new BsiCompanyCompany_aliased(getBuilder().newAlias("cc"));
    }

    @Override
    public BsiCompanyCompany_aliased getCompanyCompany() {
      return m_companyCompany;
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null; // do not use as join condition
    }

    /**
     * Same rule as the person-role part, keyed on CompanyCompanyTypeAttributePart: true only when
     * columns are selected and no column or constraint is of that class.
     */
    public boolean requiresRelationUniqueness() {
      // case 1: if no column or a companyCompany type column is selected, then no uniqueness (company-company id) is required
      if (getColumns().isEmpty()) {
        return false;
      }
      for (IBuilderPart col : getColumns()) {
        if (col instanceof CompanyCompanyTypeAttributePart) {
          return false;
        }
      }
      // case 2: if a constraint on company-company type attribute, then no uniqueness (company-company id) is required
      for (IBuilderPart col : getConstraints()) {
        if (col instanceof CompanyCompanyTypeAttributePart) {
          return false;
        }
      }
      // otherwise we need uniqueness (company-company id) to have no duplicate entries
      return true;
    }

    @Override
    public ICondition joinConstraint() {
      // Relations match in both directions: with parent A, a row (group A, company B) yields B
      // through the first branch and a row (group B, company A) yields B through the second.
      ICondition condition = or(
          and(
              eq(m_companyCompany.groupCompanyKey, getCompany().key),
              eq(m_companyCompany.companyKey, getParent().getPrimaryAttribute())),
          and(
              eq(m_companyCompany.companyKey, getCompany().key),
              eq(m_companyCompany.groupCompanyKey, getParent().getPrimaryAttribute())));
      return condition;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // uniqueness (if multiple company-company-relations)
      if (requiresRelationUniqueness()) {
        // Uniqueness keeps only the relation row with the highest relationUid per group and
        // company pair, using a fresh ccx alias on each call; with an optional column, rows with a
        // null relationUid are kept as well.
        BsiCompanyCompany_aliased ccx = new BsiCompanyCompany_aliased(getBuilder().newAlias("ccx"));
        ICondition condition = eq(m_companyCompany.relationUid,
            select(max(ccx.relationUid))
                .from(ccx.TABLE)
                .where(
                    eq(ccx.groupCompanyKey, m_companyCompany.groupCompanyKey),
                    eq(ccx.companyKey, m_companyCompany.companyKey)
                    ));
        defaults.where(isOptionalColumn() ? or(condition, isNull(m_companyCompany.relationUid)) : condition);
      }
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType type) {
      // The relation table is joined with only the key <> '0' filter on the company; how relation
      // rows tie to the two companies comes from joinConstraint.
      contrib
          .join(type, m_companyCompany.TABLE, ne(getCompany().key, "0"));
      super.additionalJoins(contrib, type);
    }
  }

  public static class CompanyCompanyCountAttributePart extends AbstractColumnPartByAttribute<ICompanyToCompanyEntityPart, CompanyCompanyCountAttribute> {

    public CompanyCompanyCountAttributePart(ICompanyToCompanyEntityPart parent, CompanyCompanyCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The count and the type attribute both read relationUid of the relation row.
      return getParent().getCompanyCompany().relationUid;
    }
  }

  public static class CompanyCompanyTypeAttributePart extends AbstractColumnPartByAttribute<ICompanyToCompanyEntityPart, CompanyCompanyTypeAttribute> {

    public CompanyCompanyTypeAttributePart(ICompanyToCompanyEntityPart parent, CompanyCompanyTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompanyCompany().relationUid;
    }
  }

  public static class CompanyCompanyNotesAttributePart extends AbstractColumnPartByAttribute<ICompanyToCompanyEntityPart, CompanyCompanyNotesAttribute> {

    public CompanyCompanyNotesAttributePart(ICompanyToCompanyEntityPart parent, CompanyCompanyNotesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompanyCompany().text;
    }
  }

  public static class CompanyCompanyParticipationPercentAttributePart extends AbstractColumnPartByAttribute<ICompanyToCompanyEntityPart, CompanyCompanyParticipationPercentAttribute> {

    public CompanyCompanyParticipationPercentAttributePart(ICompanyToCompanyEntityPart parent, CompanyCompanyParticipationPercentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Participation percentage comes from sharePercentage of the relation row, so it belongs to
      // the relation, not to either company.
      return getParent().getCompanyCompany().sharePercentage;
    }
  }

  /**
   * {@link BusinessCompanyEntity}
   */
  public static interface IBusinessToCompanyEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, ICompanyEntityPart {

    /**
     * Returns the business-company link alias that connects the parent business to this company.
     */
    BsiBusinessCompany_aliased getBusinessToCompany();
  }

  public static class BusinessToCompanyEntityPart extends AbstractCompanyEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToCompanyEntityPart {

    private final BsiBusinessCompany_aliased m_businessToCompany;

    public BusinessToCompanyEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      // Link alias with prefix bc; the link table is the FROM table and the company is joined onto
      // it.
      m_businessToCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("bc"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getBusinessToCompany().TABLE;
    }

    @Override
    public BsiBusinessCompany_aliased getBusinessToCompany() {
      return m_businessToCompany;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType type) {
      // Joins the company via the link's joinCompany, excluding key '0', with the caller's join
      // type, then lets the base class add its joins.
      contrib
          .joinImplicit(type, getBusinessToCompany().joinCompany, getCompany().ALIAS, ne(getCompany().key, "0"));
      super.additionalJoins(contrib, type);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null; // do not use as join condition
    }

    /**
     * True only when columns are selected and no column or constraint is a
     * BusinessCompanyRoleAttributePart.
     */
    public boolean requiresRelationUniqueness() {
      // case 1: if no column or a companyRole column is requested, no uniqueness (role id) is required
      if (getColumns().isEmpty()) {
        return false;
      }
      for (IBuilderPart col : getColumns()) {
        if (col instanceof BusinessCompanyRoleAttributePart) {
          return false;
        }
      }
      // case 2: if a constraint on company-role is present, then no uniqueness (role id) is required
      for (IBuilderPart col : getConstraints()) {
        if (col instanceof BusinessCompanyRoleAttributePart) {
          return false;
        }
      }
      // otherwise we need uniqueness (role id) to have no duplicate entries
      return true;
    }

    @Override
    public ICondition joinConstraint() {
      // The parent business key is matched to the link's businessKey.
      return eq(getParent().getPrimaryAttribute(), m_businessToCompany.businessKey);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // uniqueness (if multiple business-company-relations)
      if (requiresRelationUniqueness()) {
        // Keeps only the link row with the highest roleUid per company and business, with a fresh
        // bcx alias per call; optional columns also keep rows with a null roleUid.
        BsiBusinessCompany_aliased bcx = new BsiBusinessCompany_aliased(getBuilder().newAlias("bcx"));
        ICondition condition = eq(m_businessToCompany.roleUid,
            select(max(bcx.roleUid))
                .from(bcx.TABLE)
                .where(
                    eq(bcx.companyKey, m_businessToCompany.companyKey),
                    eq(bcx.businessKey, m_businessToCompany.businessKey)
                    ));
        defaults.where(isOptionalColumn() ? or(condition, isNull(m_businessToCompany.roleUid)) : condition);
      }
    }
  }

  public static class BusinessCompanyCountAttributePart extends AbstractColumnPartByAttribute<IBusinessToCompanyEntityPart, BusinessCompanyCountAttribute> {

    public BusinessCompanyCountAttributePart(IBusinessToCompanyEntityPart parent, BusinessCompanyCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // DISTINCT with a leading space before the company key, the same approach as the person-role
      // count, so a company with several roles on one business counts once.
      return new StringBuilder(" DISTINCT ").append(getParent().getBusinessToCompany().companyKey).toString();
    }
  }

  public static class BusinessCompanyRoleAttributePart extends AbstractColumnPartByAttribute<IBusinessToCompanyEntityPart, BusinessCompanyRoleAttribute> {

    public BusinessCompanyRoleAttributePart(IBusinessToCompanyEntityPart parent, BusinessCompanyRoleAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBusinessToCompany().roleUid;
    }
  }

  /**
   * {@link BusinessCompanyCustomerEntity}
   */
  public static interface IBusinessToCustomerCompanyEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, ICompanyEntityPart {
  }

  /**
   * Customer company of a business, a many-to-one path: there is no link table and the company is
   * joined directly on the business's customerKey.
   */
  public static class BusinessToCustomerCompanyEntityPart extends AbstractCompanyEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToCustomerCompanyEntityPart {

    public BusinessToCustomerCompanyEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessCompanyCustomerEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public ICondition joinConstraint() {
      // Joins on business customerKey equal to the company key; manyToOneJoinAttribute reports the
      // same customerKey column.
      return eq(getParent().getBusiness().customerKey, getCompany().key);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getBusiness().customerKey;
    }
  }

  /**
   * {@link TaskCompanyEntity}
   */
  public static interface ITaskToCompanyEntityPart extends IJoinedEntityPart<TaskBuilderParts.ITaskEntityPart>, ICompanyEntityPart {
  }

  /**
   * Company of a task, reached many-to-one through the task's companyKey.
   */
  public static class TaskToCompanyEntityPart extends AbstractCompanyEntityPart<TaskBuilderParts.ITaskEntityPart> implements ITaskToCompanyEntityPart {

    public TaskToCompanyEntityPart(TaskBuilderParts.ITaskEntityPart parent, TaskCompanyEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public ICondition joinConstraint() {
      // Matches the task's companyKey and keeps out the company keyed '0'.
      return and(
          eq(getParent().getTask().companyKey, getCompany().key),
          ne(getCompany().key, "0")
          );
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getTask().companyKey;
    }
  }

  /**
   * {@link CommunicationCompanyEntity}
   */
  public static interface ICommunicationToCompanyEntityPart extends IJoinedEntityPart<CommunicationBuilderParts.ICommunicationEntityPart>, ICompanyEntityPart {
  }

  /**
   * Company of a communication, same many-to-one shape as the task path, through the
   * communication's companyKey.
   */
  public static class CommunicationToCompanyEntityPart extends AbstractCompanyEntityPart<CommunicationBuilderParts.ICommunicationEntityPart> implements ICommunicationToCompanyEntityPart {

    public CommunicationToCompanyEntityPart(CommunicationBuilderParts.ICommunicationEntityPart parent, CommunicationCompanyEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public ICondition joinConstraint() {
      return and(
          eq(getParent().getCommunication().companyKey, getCompany().key),
          ne(getCompany().key, "0")
          );
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getCommunication().companyKey;
    }
  }

  /**
   * {@link TicketCompanyEntity}
   */
  public static interface ITicketToCompanyEntityPart extends IJoinedEntityPart<TicketBuilderParts.ITicketEntityPart>, ICompanyEntityPart {
  }

  public static class TicketToCompanyEntityPart extends AbstractCompanyEntityPart<TicketBuilderParts.ITicketEntityPart> implements ITicketToCompanyEntityPart {

    private final BsiBusiness_aliased m_business;

    public TicketToCompanyEntityPart(TicketBuilderParts.ITicketEntityPart parent, TicketCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      // The ticket reaches its company through its business: the business, alias prefix b, is this
      // part's FROM table.
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_business.TABLE;
    }

    /**
     * The business is tied to the ticket by joinConstraint; here the company is joined on the
     * business's customerKey, excluding key '0', before the base class joins.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType type) {
      /** joins the company that is the customer of the ticket's business */
      contrib
          .join(type, getCompany().TABLE,
              and(
                  eq(m_business.customerKey, getCompany().key),
                  ne(getCompany().key, "0")
              ));
      super.additionalJoins(contrib, type);
    }

    @Override
    public ICondition joinConstraint() {
      // Ticket businessKey equals business key, the first step of the ticket → business → company
      // path.
      return eq(getParent().getTicket().businessKey, m_business.key);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getTicket().businessKey;
    }
  }

  /**
   * {@link PaymentCompanyEntity}
   */
  public static interface IPaymentToCompanyEntityPart extends IJoinedEntityPart<PaymentBuilderParts.IPaymentEntityPart>, ICompanyEntityPart {
  }

  public static class PaymentToCompanyEntityPart extends AbstractCompanyEntityPart<PaymentBuilderParts.IPaymentEntityPart> implements IPaymentToCompanyEntityPart {

    private final BsiBusiness_aliased m_business;

    public PaymentToCompanyEntityPart(PaymentBuilderParts.IPaymentEntityPart parent, PaymentCompanyEntity entity) {
      super(parent.getBuilder(), parent);
      // The payment path mirrors the ticket path: payment → business (prefix b) → customer
      // company.
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_business.TABLE;
    }

    /**
     * The company join goes through the business's joinCompany with customerKey_typeId 318594L and
     * key <> '0' as extra join conditions.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType type) {
      /** joins the company that is the customer of the payment's business */
      contrib
          .joinImplicit(type, m_business.joinCompany, getCompany().ALIAS, eq(m_business.customerKey_typeId, 318594L), ne(getCompany().key, "0"));
      super.additionalJoins(contrib, type);
    }

    @Override
    public ICondition joinConstraint() {
      // Payment businessKey equals business key; manyToOneJoinAttribute reports the payment's
      // businessKey column.
      return eq(getParent().getPayment().businessKey, m_business.key);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getPayment().businessKey;
    }
  }

  public static interface ILegalEntityToCompanyEntityPart extends IJoinedEntityPart<LegalEntityBuilderParts.ILegalEntityEntityPart>, ICompanyEntityPart {
  }

  /**
   * A legal entity and its company share the key value, so the join is a plain equality of the two
   * keys.
   */
  public static class LegalEntityToCompanyEntityPart extends AbstractCompanyEntityPart<LegalEntityBuilderParts.ILegalEntityEntityPart> implements ILegalEntityToCompanyEntityPart {

    public LegalEntityToCompanyEntityPart(LegalEntityBuilderParts.ILegalEntityEntityPart parent, LegalEntityCompanyEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    @Override
    public ICondition joinConstraint() {
      return eq(getParent().getLegalEntity().key, getCompany().key);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLegalEntity().key;
    }
  }

  /**
   * Builds columnClause IN (companies the user's key is linked to through company-person rows,
   * union companies where the user is an advisor). The user key is bound once and that bind is
   * used in both branches; fresh cp and ca aliases come from the given builder, so a caller can
   * apply it to any column holding a company key.
   */
  public static ICondition getWhereForOwnRelationCompany(CharSequence columnClause, IQueryBuilder builder, UserKey primaryKey) {
    CharSequence userKey = builder.getBinds().setUserKey(primaryKey);

    final BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased(builder.newAlias("cp"));
    final BsiCompanyAdvisor_aliased cc = new BsiCompanyAdvisor_aliased(builder.newAlias("ca"));

    ISelectStatementAfterWhere ownCompanies = select(cp.companyKey).from(cp.TABLE)
        .where(
            eq(cp.personKey, userKey))
        .unionSelect(cc.companyKey)
        .from(cc.TABLE)
        .where(
            eq(cc.advisorUserKey, userKey)
            );
    return in(columnClause, ownCompanies);
  }

  public static class CompanyOwnFieldPart extends AbstractColumnPartByField<ICompanyEntityPart, CompanySearchFormData.Own> {

    public CompanyOwnFieldPart(ICompanyEntityPart parent, CompanySearchFormData.Own data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      // A null column: the own flag only restricts which companies match.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // BooleanUtility.nvl turns a null value into false, so an unset checkbox adds no constraint.
      Boolean value = BooleanUtility.nvl(getData().getValue());
      if (!value) {
        return null;
      }
      // When checked, the company key must be among the current session user's own companies, as
      // built by getWhereForOwnRelationCompany.
      ICondition condition = getWhereForOwnRelationCompany(getParent().getCompany().key, getBuilder(), AbstractCoreServerSession.get().getUserKey());
      return contribution().where(condition);
    }
  }
}
