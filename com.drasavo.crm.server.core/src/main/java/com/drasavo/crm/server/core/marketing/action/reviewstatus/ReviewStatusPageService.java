/*
 * Builds the two review-status table pages of a marketing action, which list the action's
 * recipients with their person, company, status and address. Each service call creates a base
 * query and wraps it in a page query, whose execute returns the table data. The base query checks
 * the read permission and selects the recipient columns. It adds an address column that depends on
 * the action's message channel, and after loading it formats addresses and fills address-usage
 * text. The "current" wrapper also limits rows to the user's own relations when a user key is set,
 * and unions in persons, companies or company-person pairs that are not yet recipients, padded
 * with nulls so both selects have the same columns.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.address.AddressColumnContributor;
import com.drasavo.crm.server.core.address.BsiAddressUsage;
import com.drasavo.crm.server.core.address.IAddressServerDomain;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressFormatter;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCode;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCode;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.AbstractReviewStatusTablePageData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.AbstractReviewStatusTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.CurrentReviewStatusTablePageData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.CurrentReviewStatusTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.IReviewStatusPageService;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReadReviewStatusPermission;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusTablePageData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusTablePageParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no state of its own; every call builds new query objects, so requests share nothing
 * through this service.
 */
public class ReviewStatusPageService extends AbstractService implements IReviewStatusPageService {

  @Override
  public AbstractTablePageData getReviewStatusTableData(ReviewStatusTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The same param goes to both the base query and the wrapper; the wrapper keeps it typed,
    // while the base query keeps it as the common abstract param type.
    ReviewStatusTablePageQuery pageQuery = new ReviewStatusTablePageQuery(param, execCreateReviewStatusBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getCurrentReviewStatusTableData(CurrentReviewStatusTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CurrentReviewStatusTablePageQuery pageQuery = new CurrentReviewStatusTablePageQuery(param, execCreateReviewStatusBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Both service methods get their base query here, so a subclass that overrides this changes the
   * query behind both pages at once.
   */
  protected ReviewStatusTablePageBaseQuery execCreateReviewStatusBaseQuery(AbstractReviewStatusTablePageParam param) {
    return new ReviewStatusTablePageBaseQuery(param);
  }

  /**
   * Owns the aliases (person, company, action recipient) that both wrapper queries reuse when they
   * add conditions and union branches.
   */
  protected static class ReviewStatusTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractReviewStatusTablePageData> {

    private final AbstractReviewStatusTablePageParam m_param;
    /**
     * Either the person or the company entity part, chosen in the constructor; it is returned as
     * the root entity of the query.
     */
    private final IEntityPart m_rootEntityPart;
    private final BsiPerson_aliased m_person;
    private final BsiCompany_aliased m_company;
    private final BsiActionRecipient_aliased m_actionRecipient;

    /**
     * When the target group type counts as person, the person table becomes the root entity part
     * and company is a plain alias; otherwise company is the root and person the plain alias. Both
     * aliases exist in either case, so the select can join both and the union branches can reuse
     * them. The recipient alias is created last in both branches.
     */
    public ReviewStatusTablePageBaseQuery(AbstractReviewStatusTablePageParam param) {
      m_param = param;
      if (ActionTargetGroupTypeCodeType.isPerson(param.getActionTargetGroupTypeUid())) {
        PersonBuilderParts.IPersonEntityPart rootEntityPart = getBuilder().newRootEntityPart(PersonBuilderParts.IPersonEntityPart.class);
        m_rootEntityPart = rootEntityPart;
        m_person = rootEntityPart.getPerson();
        m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      }
      else {
        CompanyBuilderParts.ICompanyEntityPart rootEntityPart = getBuilder().newRootEntityPart(CompanyBuilderParts.ICompanyEntityPart.class);
        m_rootEntityPart = rootEntityPart;
        m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
        m_company = rootEntityPart.getCompany();
      }
      m_actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ar"));
    }

    public AbstractReviewStatusTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return m_rootEntityPart;
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    public BsiActionRecipient_aliased getActionRecipient() {
      return m_actionRecipient;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Checks the read permission within the current partition; without it the call ends with a
      // veto carrying the localized text instead of returning data.
      if (!CoreAccess.quickCheck(ReadReviewStatusPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // A new history alias is created on each call; it is used only inside the correlated
      // subquery below.
      BsiActionRecipientHistory_aliased actRecipientHistory = new BsiActionRecipientHistory_aliased(getBuilder().newAlias("arh"));
      // Row-level constraints are turned off for the person and company aliases here, and for the
      // address aliases when the address column is added.
      this.enableRowLevelConstraintForTableAlias(getPerson().ALIAS, false);
      this.enableRowLevelConstraintForTableAlias(getCompany().ALIAS, false);
      // Outline and language both prefer the person's value and fall back to the company's, so a
      // company-only recipient shows the company name. The conflict subquery counts distinct
      // history statuses among the two listed status uids for this recipient: a count of 0 or 1
      // yields null, and 2 yields the localized "Yes" bound as a string. Left outer joins keep
      // recipients that have only a person key or only a company key. The where clause limits rows
      // to the param's action key.
      IContribution contrib = QL
          .select(QL.col(this.getActionRecipient().key, "actionRecipientKey"),
              QL.col(this.getActionRecipient().personKey, "personKey"),
              QL.col(this.getPerson().displayName, "person"),
              QL.col(this.getActionRecipient().companyKey, "companyKey"),
              QL.col(this.getCompany().displayName, "company"),
              QL.col(QL.coalesce(this.getPerson().displayName, this.getCompany().displayName), "outline"),
              QL.col(this.getActionRecipient().roleUid, "role"),
              QL.col(this.getActionRecipient().statusUid, "status"),
              QL.col(this.getActionRecipient().evtChange, "modifiedOn"),
              QL.col(this.getActionRecipient().changeUserKey, "modifiedByUserKey"),
              // flagged when the recipient's history holds more than one distinct status of the given ones
              QL.col(
                  QL.select(
                      QL.col(
                          QL.caseWhen(
                              QL.count("distinct " + actRecipientHistory.statusUid))
                              .when("0", QL.NULL_STRING)
                              .when("1", QL.NULL_STRING)
                              .otherwise(getBinds().setString(TEXTS.get("Yes"))),
                          null, AggregationType.CONSTANT_VALUE))
                      .from(actRecipientHistory.TABLE)
                      .where(
                          QL.in(actRecipientHistory.statusUid, "315465, 315466"),
                          QL.eq(actRecipientHistory.actionRecipientKey, this.getActionRecipient().key)),
                  "possibleConflict", AggregationType.NOT_AGGREGATED,
                  this.getActionRecipient().key),
              QL.col(this.getActionRecipient().quantity, "quantity"),
              QL.col(QL.coalesce(this.getPerson().languageUid, this.getCompany().languageUid), "language"),
              QL.col(this.getPerson().salutationUid, "salutation"),
              QL.col(this.getActionRecipient().addressKey, "addressKey"))
          .from(this.getActionRecipient().TABLE)
          .leftOuterJoinImplicit(this.getActionRecipient().joinPerson, this.getPerson().ALIAS)
          .leftOuterJoinImplicit(this.getActionRecipient().joinCompany, this.getCompany().ALIAS)
          .where(
              QL.eq(this.getActionRecipient().actionKey, this.getBinds().setActionKey(this.getParam().getActionKey())))
          .toContribution();
      // The two address columns are appended after the fifteen base columns, so they always come
      // last; the union branches end with the same two columns.
      this.contributeAddressColumn(contrib);
      return contrib;
    }

    /**
     * Adds exactly two columns, preferredAddress and address, on every path, so the select has one
     * fixed shape. Real values are selected only when an output type with a message channel is set
     * and that channel lists at least one address channel; in every other case typed nulls are
     * selected instead.
     */
    protected void contributeAddressColumn(IContribution contrib) throws ProcessingException {
      boolean contributed = false;

      if (this.getParam().getActionOutputType() != null && this.getParam().getActionOutputType().getMessageChannelUid() != null) {
        Uid messageChannelUid = this.getParam().getActionOutputType().getMessageChannelUid();
        MessageChannelCode code = CODES.getCodeType(MessageChannelCodeType.class).getCode(messageChannelUid);
        if (!code.getAddressChannelUids().isEmpty()) {
          AddressColumnContributor contributor = DomainRegistry.getDomain(IAddressServerDomain.class).createAddressColumnContributor(this.getBuilder());
          this.enableRowLevelConstraintForTableAlias(contributor.getAddress().ALIAS, false);
          this.enableRowLevelConstraintForTableAlias(contributor.getCity().ALIAS, false);
          this.enableRowLevelConstraintForTableAlias(contributor.getCity().ALIAS, false);
          this.enableRowLevelConstraintForTableAlias(contributor.getGlobalText().ALIAS, false);

          contrib.select(QL.col(contributor.getAddress().defaultAddress, "preferredAddress"));
          // Only the first address channel returned by the set's iterator decides whether the
          // address is rendered in postal format.
          boolean isPhysical = CODES.getCodeType(AddressChannelCodeType.class)
              .getCode(code.getAddressChannelUids().iterator().next()).hasPostalAddressFormat();
          // The contributor joins the address through the recipient's own addressKey and writes
          // the result into the "address" column.
          contributor.contributeAddressColumn(contrib, this.getActionRecipient().addressKey, "address", isPhysical);
          contributed = true;
        }
      }

      // Typed null columns keep the column count and types the same as in the contributed case.
      if (!contributed) {
        contrib.select(QL.col(QL.NULL_LONG, "preferredAddress"));
        contrib.select(QL.col(QL.NULL_STRING, "address"));
      }
    }

    @Override
    public void postProcessData(AbstractReviewStatusTablePageData tablePageData) throws ProcessingException {
      super.postProcessData(tablePageData);
      if (getParam().getActionOutputType() == null) {
        return;
      }
      Uid messageChannelUid = this.getParam().getActionOutputType().getMessageChannelUid();
      Set<Uid> addressChannelUids = MessageChannelCodeType.getAddressChannelUids(messageChannelUid);
      if (addressChannelUids.isEmpty()) {
        return;
      }
      IAddressDomain addressdomain = DomainRegistry.getDomain(IAddressDomain.class);
      // As when the column was built, the first address channel decides between postal and phone
      // formatting.
      boolean isPhysical = AddressChannelCodeType.isPhysical(addressChannelUids.iterator().next());
      if (isPhysical) {
        PhysicalAddressFormatter addressFormatter = addressdomain.createPhysicalAddressFormatter();
        for (AbstractReviewStatusTablePageData.AbstractReviewStatusTableRowData row : tablePageData.getRows()) {
          // The raw selected text is parsed into an address bean; when parsing yields null, the
          // row keeps its raw value.
          PhysicalAddressBean addressBean = addressdomain.rawPhysicalAddressDataToAddressBean(row.getAddress());
          if (addressBean != null) {
            row.setAddress(addressFormatter.format(addressBean));
          }
        }
      }
      else if (MessageChannelCodeType.hasPhoneAddressFormat(messageChannelUid)) {
        IPhoneNumberService phoneSvc = SERVICES.getService(IPhoneNumberService.class);
        for (AbstractReviewStatusTablePageData.AbstractReviewStatusTableRowData row : tablePageData.getRows()) {
          String address = row.getAddress();
          if (address != null) {
            row.setAddress(phoneSvc.formatLenient(address, null, false));
          }
        }
      }
      // Runs only after the early returns above have passed, i.e. only when the channel has
      // address channels.
      postLoadAddressUsages(tablePageData);
    }

    /**
     * Loads every usage row for any address that a recipient of the action refers to, not just the
     * rows on the page. It runs as a separate super-user SQL92 query and groups the usage texts
     * per address key. For example, an address with two usages gets "First, Second" in result
     * order. Rows whose address key has no usages keep their address usage unset.
     */
    public void postLoadAddressUsages(AbstractReviewStatusTablePageData tablePageData) {
      // Uses its own binds because this query runs apart from the page query and its binds.
      CoreBinds binds = new CoreBinds();

      IContribution contrib = QL.select(QL.col("*")).from("BsiAddressUsage").where(QL.in("addressKey", QL.select("addressKey").from("BsiActionRecipient").where(QL.eq("actionKey", binds.setActionKey(getParam().getActionKey())))))
          .toContribution();

      List<BsiAddressUsage> list = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(BsiAddressUsage.class, contrib.toString())).list();
      Map<AddressKey, StringBuilder> addressUsageMap = new HashMap<>();
      AddressUsageCodeType codeType = CODES.getCodeType(AddressUsageCodeType.class);
      for (BsiAddressUsage usage : list) {
        // The first usage for a key creates the builder with no separator; each later one is
        // prefixed with ", ".
        StringBuilder builder = addressUsageMap.get(usage.getAddressKey());
        if (builder == null) {
          builder = new StringBuilder();
          addressUsageMap.put(usage.getAddressKey(), builder);
        }
        else {
          builder.append(", ");
        }

        // The usage uid is turned into its code text; the map collects these texts per address
        // key.
        builder.append(codeType.getCode(usage.getUsageUid()).getText());
      }

      for (AbstractReviewStatusTablePageData.AbstractReviewStatusTableRowData row : tablePageData.getRows()) {
        StringBuilder builder = addressUsageMap.get(row.getAddressKey());
        if (builder != null) {
          row.setAddressUsage(builder.toString());
        }
      }

    }
  }

  /**
   * Adds only the typed param; selection, permission check and post-processing all come from the
   * wrapped base query.
   */
  protected static class ReviewStatusTablePageQuery extends AbstractTablePageQueryWrapper<ReviewStatusTablePageData, ReviewStatusTablePageBaseQuery> {

    private final ReviewStatusTablePageParam m_param;

    public ReviewStatusTablePageQuery(ReviewStatusTablePageParam param, ReviewStatusTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ReviewStatusTablePageParam getParam() {
      return m_param;
    }
  }

  /**
   * Lists the action's recipients together with candidates that are not yet recipients, with
   * row-level constraints off on the final query.
   */
  protected static class CurrentReviewStatusTablePageQuery extends AbstractTablePageQueryWrapper<CurrentReviewStatusTablePageData, ReviewStatusTablePageBaseQuery> {

    private final CurrentReviewStatusTablePageParam m_param;

    public CurrentReviewStatusTablePageQuery(CurrentReviewStatusTablePageParam param, ReviewStatusTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;

    }

    public CurrentReviewStatusTablePageParam getParam() {
      return m_param;
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Row-level constraints are switched off on the whole query after the superclass has built
      // it, which covers the union branches as well.
      HQuery<?> q = super.createQuery(contrib, formData, customColumns);
      q.enableRowLevelConstraints(false);
      return q;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      if (getParam().getUserKey() != null) {
        if (ActionTargetGroupTypeCodeType.isOnlyCompany(getParam().getActionTargetGroupTypeUid())) {
          contrib.where(
              CompanyBuilderParts.getWhereForOwnRelationCompany(getTablePageBaseQuery().getActionRecipient().companyKey, ServerDomainRegistry.newQueryBuilder(getBinds()), getParam().getUserKey()));
        }
        else {
          contrib.where(
              PersonBuilderParts.getWhereForOwnRelationPerson(getTablePageBaseQuery().getActionRecipient().personKey, ServerDomainRegistry.newQueryBuilder(getBinds()), getParam().getUserKey().toPersonKey(), true));
        }
      }
      contrib.union().add(createUnionContribution());
    }

    /**
     * Builds one of three candidate selects, each with the same seventeen columns in the same
     * order as the recipient select. Candidates get null for the recipient key, status,
     * modification data, conflict, quantity and address columns, which is how they can be told
     * apart from recipients.
     */
    protected IContribution createUnionContribution() throws ProcessingException {
      boolean isOnlyPerson = ActionTargetGroupTypeCodeType.isOnlyPerson(this.getParam().getActionTargetGroupTypeUid());
      boolean isOnlyCompany = ActionTargetGroupTypeCodeType.isOnlyCompany(this.getParam().getActionTargetGroupTypeUid());

      IReviewStatusSupportService reviewSvc = SERVICES.getService(IReviewStatusSupportService.class);
      IContribution contrib;
      // A fresh recipient alias is used for the not-exists subqueries, so they compare against
      // each candidate's keys rather than the outer recipient row of the base select.
      BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("x"));
      if (isOnlyPerson) {
        BsiPerson_aliased person = getTablePageBaseQuery().getPerson();
        contrib = QL
            .select(
                QL.col(QL.NULL_KEY, "actionRecipientKey"),
                QL.col(person.key, "personKey"),
                QL.col(person.displayName, "person"),
                QL.col(QL.NULL_KEY, "companyKey"),
                QL.col(QL.NULL_STRING, "company"),
                QL.col(person.displayName, "outline"),
                QL.col(QL.NULL_KEY, "role"),
                QL.col(QL.NULL_LONG, "status"),
                QL.col(QL.NULL_DATE, "modifiedOn"),
                QL.col(QL.NULL_KEY, "modifiedByUserKey"),
                QL.col(QL.NULL_STRING, "possibleConflict"),
                QL.col(QL.NULL_LONG, "quantity"),
                QL.col(person.languageUid, "language"),
                QL.col(person.salutationUid, "salutation"),
                QL.col(QL.NULL_KEY, "addressKey"),
                QL.col(QL.NULL_LONG, "preferredAddress"),
                QL.col(QL.NULL_STRING, "address"))
            .from(person.TABLE)
            .toContribution();
        // Excludes persons who are already recipients of this action; the action key comes from
        // the param.
        contrib.where(
            QL.notExistsInTable(actionRecipient.TABLE)
                .where(
                    QL.eq(actionRecipient.personKey, person.key),
                    QL.eq(actionRecipient.actionKey, this.getBinds().setActionKey(this.getParam().getActionKey()))));
        // With a user key, only persons in the user's own relations remain.
        if (getParam().getUserKey() != null) {
          contrib.where(
              PersonBuilderParts.getWhereForOwnRelationPerson(person.key, ServerDomainRegistry.newQueryBuilder(getBinds()), getParam().getUserKey().toPersonKey(), true));
        }
      }
      else if (isOnlyCompany) {
        BsiCompany_aliased company = getTablePageBaseQuery().getCompany();
        contrib = QL
            .select(
                QL.col(QL.NULL_KEY, "actionRecipientKey"),
                QL.col(QL.NULL_KEY, "personKey"),
                QL.col(QL.NULL_STRING, "person"),
                QL.col(company.key, "companyKey"),
                QL.col(company.displayName, "company"),
                QL.col(company.displayName, "outline"),
                QL.col(QL.NULL_KEY, "role"),
                QL.col(QL.NULL_LONG, "status"),
                QL.col(QL.NULL_DATE, "modifiedOn"),
                QL.col(QL.NULL_KEY, "modifiedByUserKey"),
                QL.col(QL.NULL_STRING, "possibleConflict"),
                QL.col(QL.NULL_LONG, "quantity"),
                QL.col(company.languageUid, "language"),
                QL.col(QL.NULL_KEY, "salutation"),
                QL.col(QL.NULL_KEY, "addressKey"),
                QL.col(QL.NULL_LONG, "preferredAddress"),
                QL.col(QL.NULL_STRING, "address"))
            .from(company.TABLE)
            .toContribution();
        // A null array means no type restriction. An empty array means no type is allowed, so an
        // always-false condition makes this branch return no rows. A type IN condition is built
        // only when the array has a non-null element; otherwise null is passed in its place.
        Uid[] allowedCompanyTypeUids = reviewSvc.getAllowedCompanyTypeUids(null);
        if (allowedCompanyTypeUids != null && allowedCompanyTypeUids.length == 0) {
          contrib.where(
              QL.eq(QL.TRUE, QL.FALSE));
        }
        else {
          contrib
              .where(
                  QL.and(
                      ArrayUtility.containsAnyNonNullElement(allowedCompanyTypeUids) ? QL.in(company.typeUid, getBinds().setList(allowedCompanyTypeUids, Uid.class)) : null,
                      QL.notExistsInTable(actionRecipient.TABLE)
                          .where(
                              QL.eq(actionRecipient.companyKey, company.key),
                              QL.eq(actionRecipient.actionKey, this.getBinds().setActionKey(this.getParam().getActionKey())))));
        }
        // With a user key, only companies in the user's own relations remain.
        if (getParam().getUserKey() != null) {
          contrib.where(
              CompanyBuilderParts.getWhereForOwnRelationCompany(company.key, ServerDomainRegistry.newQueryBuilder(getBinds()), getParam().getUserKey()));
        }
      }
      else {
        // Candidates come from the company-person link table with inner joins, so only links with
        // both a person and a company appear, and the role is taken from the link.
        BsiPerson_aliased person = getTablePageBaseQuery().getPerson();
        BsiCompany_aliased company = getTablePageBaseQuery().getCompany();
        BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
        contrib = QL
            .select(
                QL.col(QL.NULL_KEY, "actionRecipientKey"),
                QL.col(person.key, "personKey"),
                QL.col(person.displayName, "person"),
                QL.col(company.key, "companyKey"),
                QL.col(company.displayName, "company"),
                QL.col(QL.coalesce(person.displayName, company.displayName), "outline"),
                QL.col(companyPerson.roleUid, "role"),
                QL.col(QL.NULL_LONG, "status"),
                QL.col(QL.NULL_DATE, "modifiedOn"),
                QL.col(QL.NULL_KEY, "modifiedByUserKey"),
                QL.col(QL.NULL_STRING, "possibleConflict"),
                QL.col(QL.NULL_LONG, "quantity"),
                QL.col(QL.coalesce(person.languageUid, company.languageUid), "language"),
                QL.col(person.salutationUid, "salutation"),
                QL.col(QL.NULL_KEY, "addressKey"),
                QL.col(QL.NULL_LONG, "preferredAddress"),
                QL.col(QL.NULL_STRING, "address"))
            .from(companyPerson.TABLE)
            .joinImplicit(companyPerson.joinPerson, person.ALIAS)
            .joinImplicit(companyPerson.joinCompany, company.ALIAS)
            .toContribution();
        // The same allowed-type rule as in the company branch, with the test reversed: null or
        // non-empty builds the filters, and empty gives the always-false condition.
        Uid[] allowedCompanyTypeUids = reviewSvc.getAllowedCompanyTypeUids(null);
        if (allowedCompanyTypeUids == null || allowedCompanyTypeUids.length != 0) {
          // Collects the ids of the role codes returned by the role code type, so that only links
          // with one of these roles are kept.
          CompanyPersonRoleCode[] companyPersonRoleCodes = CODES.getCodeType(CompanyPersonRoleCodeType.class).getCodes(true);
          Uid[] companyPersonRoleUids = new Uid[companyPersonRoleCodes.length];
          for (int i = 0; i < companyPersonRoleCodes.length; i++) {
            companyPersonRoleUids[i] = companyPersonRoleCodes[i].getId();
          }
          // A link is kept when its company is active and no recipient of this action has the same
          // person, company and role. A person already added under another company or role still
          // shows up as a candidate.
          contrib
              .where(
                  QL.and(
                      ArrayUtility.containsAnyNonNullElement(allowedCompanyTypeUids) ? QL.in(company.typeUid, getBinds().setList(allowedCompanyTypeUids, Uid.class)) : null,
                      QL.in(companyPerson.roleUid, getBinds().setList(companyPersonRoleUids, Uid.class)),
                      QL.eq(company.active, QL.TRUE),
                      QL.notExistsInTable(actionRecipient.TABLE)
                          .where(
                              QL.eq(actionRecipient.personKey, companyPerson.personKey),
                              QL.eq(actionRecipient.companyKey, companyPerson.companyKey),
                              QL.eq(actionRecipient.roleUid, companyPerson.roleUid),
                              QL.eq(actionRecipient.actionKey, this.getBinds().setActionKey(this.getParam().getActionKey())))));

        }
        else {
          contrib.where(
              QL.eq(QL.TRUE, QL.FALSE));
        }
        // When the target group type counts as person, the relation filter uses the link's person
        // key; otherwise it uses the link's company key.
        if (getParam().getUserKey() != null) {
          if (ActionTargetGroupTypeCodeType.isPerson(getParam().getActionTargetGroupTypeUid())) {
            contrib.where(
                PersonBuilderParts.getWhereForOwnRelationPerson(companyPerson.personKey, ServerDomainRegistry.newQueryBuilder(getBinds()), getParam().getUserKey().toPersonKey(), true));
          }
          else {
            contrib.where(
                CompanyBuilderParts.getWhereForOwnRelationCompany(companyPerson.companyKey, ServerDomainRegistry.newQueryBuilder(getBinds()), getParam().getUserKey()));
          }

        }
      }
      // The branch's contribution is returned unfinished; adaptContribution adds it to the union
      // of the recipient select.
      return contrib;
    }

  }
}
