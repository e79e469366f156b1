/*
 * Builds the SQL query that selects recipient candidates for a marketing action. The constructor
 * chooses a person-rooted or company-rooted entity part from the target group type and creates the
 * person, company and company-person aliases. Every contribution builder references these aliases,
 * and all of them share one query builder and its binds. createContribution loads the action,
 * picks a base select by target group type, adds the company-type filter and an optional
 * address-existence condition, and then calls the optional decorator. createQuery and
 * createOutlineQuery turn that contribution into an HQuery.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.address.BsiAddressUsage_aliased;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.FormDataConstraintHandler;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.ActionAssignCompanyBuilderParts;
import com.drasavo.crm.server.core.marketing.ActionAssignPersonBuilderParts;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.ActionAddressingConfiguration;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterest_aliased;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.ObjectArrayResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class CoreActionRecipientSelectionQuery {

  /**
   * Optional; when it is null every decorate hook is skipped, because each create method checks it
   * before calling.
   */
  private final IActionRecipientSelectionQueryContributionDecorator m_contributionDecorator;

  private final IQueryBuilder m_builder;
  private final IEntityPart m_rootEntityPart;
  private final BsiPerson_aliased m_person;
  private final BsiCompany_aliased m_company;

  private final ActionKey m_actionKey;
  private final Uid m_actionTargetGroupTypeUid;

  private final BsiCompanyPerson_aliased m_companyPerson;

  public CoreActionRecipientSelectionQuery(ActionKey actionKey, Uid actionTargetGroupTypeUid) {
    this(actionKey, actionTargetGroupTypeUid, null);
  }

  public CoreActionRecipientSelectionQuery(ActionKey actionKey, Uid actionTargetGroupTypeUid, IActionRecipientSelectionQueryContributionDecorator decorator) {
    m_actionKey = actionKey;
    m_actionTargetGroupTypeUid = actionTargetGroupTypeUid;
    m_contributionDecorator = decorator;

    // Must be assigned first: the root entity part and every alias below are created through this
    // builder.
    m_builder = ServerDomainRegistry.newQueryBuilder();
    // A person type roots the query on persons and creates the company alias "c" separately. Any
    // other type roots it on companies and creates the person alias "p" instead, so both aliases
    // always exist whichever root is used.
    if (ActionTargetGroupTypeCodeType.isPerson(getActionTargetGroupTypeUid())) {
      ActionAssignPersonBuilderParts.IActionAssignPersonEntityPart rootEntityPart = getBuilder().newRootEntityPart(ActionAssignPersonBuilderParts.IActionAssignPersonEntityPart.class);
      m_rootEntityPart = rootEntityPart;
      m_person = rootEntityPart.getPerson();
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
    }
    else {
      ActionAssignCompanyBuilderParts.IActionAssignCompanyEntityPart rootEntityPart = getBuilder().newRootEntityPart(ActionAssignCompanyBuilderParts.IActionAssignCompanyEntityPart.class);
      m_rootEntityPart = rootEntityPart;
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      m_company = rootEntityPart.getCompany();
    }
    // Created for both roots, because the join-based contributions and the address condition
    // reference the company-person link.
    m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
  }

  public IActionRecipientSelectionQueryContributionDecorator getContributionDecorator() {
    return m_contributionDecorator;
  }

  public IQueryBuilder getBuilder() {
    return m_builder;
  }

  public IEntityPart getRootEntityPart() {
    return m_rootEntityPart;
  }

  public BsiPerson_aliased getPerson() {
    return m_person;
  }

  public BsiCompany_aliased getCompany() {
    return m_company;
  }

  public BsiCompanyPerson_aliased getCompanyPerson() {
    return m_companyPerson;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public Uid getActionTargetGroupTypeUid() {
    return m_actionTargetGroupTypeUid;
  }

  /**
   * The binds belong to the shared builder, so values set by any contribution, constraint or
   * address condition end up in one parameter set, which createQuery applies.
   */
  public CoreBinds getBinds() {
    return getBuilder().getBinds();
  }

  /**
   * Selects active persons whose key differs from the null key. The decorator changes the
   * contribution in place before it is returned.
   */
  protected IContribution createPersonDirectContribution() throws ProcessingException {

    IContribution contrib =
        QL.select()
            .from(getPerson().TABLE)
            .where(
                QL.ne(getPerson().key, QL.NULL_KEY),
                QL.eq(getPerson().active, 1L))
            .toContribution();
    if (getContributionDecorator() != null) {
      getContributionDecorator().decoratePersonContribution(this, contrib);
    }
    return contrib;
  }

  /**
   * Selects active companies only; unlike the person variant, there is no key check.
   */
  protected IContribution createCompanyDirectContribution() throws ProcessingException {
    IContribution contrib =
        QL.select()
            .from(getCompany().TABLE)
            .where(
                QL.eq(getCompany().active, 1L))
            .toContribution();
    if (getContributionDecorator() != null) {
      getContributionDecorator().decorateCompanyContribution(this, contrib);
    }

    return contrib;
  }

  /**
   * Inner-joins company-person links to their person and company, so only links where both sides
   * are active remain. The role filter is added only when a role uid is given; otherwise a null is
   * passed in its place.
   */
  protected IContribution createPersonCompanyContribution(Uid targetGroupRoleUid) throws ProcessingException {
    IContribution contrib =
        QL.select()
            .from(getCompanyPerson().TABLE)
            .joinImplicit(getCompanyPerson().joinPerson, getPerson().ALIAS)
            .joinImplicit(getCompanyPerson().joinCompany, getCompany().ALIAS)
            .where(
                QL.ne(getPerson().key, QL.NULL_KEY),
                QL.eq(getCompany().active, 1L),
                QL.eq(getPerson().active, 1L),
                (targetGroupRoleUid != null ? QL.eq(getCompanyPerson().roleUid, getBinds().setUid(targetGroupRoleUid)) : null))
            .toContribution();
    if (getContributionDecorator() != null) {
      getContributionDecorator().decoratePersonCompanyContribution(this, contrib);
    }
    return contrib;
  }

  /**
   * Starts from active companies and left-outer-joins only those links that match the role, if one
   * is given, and whose person exists and is active. Because of the outer joins, companies with no
   * such link are still selected, with an empty person side.
   */
  protected IContribution createCompanyPersonContribution(Uid targetGroupRoleUid) throws ProcessingException {
    IContribution contrib =
        QL.select()
            .from(getCompany().TABLE)
            .leftOuterJoinImplicit(getCompany().joinCompanyPersons, getCompanyPerson().ALIAS,
                (targetGroupRoleUid != null ? QL.eq(getCompanyPerson().roleUid, getBinds().setUid(targetGroupRoleUid)) : null),
                QL.existsInTable(
                    getPerson().TABLE)
                    .where(
                        QL.eq(getCompanyPerson().personKey, getPerson().key),
                        QL.eq(getPerson().active, 1L)))
            .leftOuterJoinImplicit(getCompanyPerson().joinPerson, getPerson().ALIAS)
            .where(
                QL.eq(getCompany().active, 1L))
            .toContribution();

    if (getContributionDecorator() != null) {
      getContributionDecorator().decorateCompanyPersonContribution(this, contrib);
    }
    return contrib;
  }

  /**
   * Creates the contribution depending on the action target group type.
   *
   * @return the contribution, or null for an unknown target group type
   * @throws ProcessingException
   *           if the action does not exist
   */
  protected IContribution createContribution() throws ProcessingException {
    // Throws instead of returning null, so a missing action never produces a contribution.
    final BsiAction action = JPA.get(BsiAction.class, getActionKey());
    if (action == null) {
      throw new ProcessingException("No action found");
    }

    // allowed company types
    IReviewStatusSupportService reviewSvc = SERVICES.getService(IReviewStatusSupportService.class);

    QL.ICondition companyTypeCondition = null;

    // Applies to every type except person-direct. A non-null empty allowed list gives an
    // always-false condition, so nothing is selected. A list with any non-null element gives an IN
    // filter on the company type. A null list, or one holding only nulls, leaves the condition
    // null.
    if (getActionTargetGroupTypeUid() != ActionTargetGroupTypeCodeType.PersonCode.PersonDirectCode.UID) {
      Uid[] allowedCompanyTypeUids = reviewSvc.getAllowedCompanyTypeUids(action.getTargetGroupCompanyTypeUid());
      if (allowedCompanyTypeUids != null && allowedCompanyTypeUids.length == 0) {
        // no values in list -> no data to select
        companyTypeCondition = QL.eq("1", "2");
      }
      else if (ArrayUtility.containsAnyNonNullElement(allowedCompanyTypeUids)) {
        companyTypeCondition = QL.in(getCompany().typeUid, getBinds().setList(allowedCompanyTypeUids, Uid.class));
      }
    }

    final IContribution contrib;
    // Dispatches on the int value of the type uid. Cases 114671/114672 and 114675/114676 each
    // share a builder and pass the action's role uid. Every case except 114670 receives the
    // company-type condition, and any unmatched value yields null.
    switch (Uid.intValue(getActionTargetGroupTypeUid())) {
      case 114670:
        contrib = createPersonDirectContribution();
        break;
      case 114671:
      case 114672: {
        contrib = createPersonCompanyContribution(action.getTargetGroupRoleUid());
        contrib.where(companyTypeCondition);
        break;
      }
      case 114674:
        contrib = createCompanyDirectContribution();
        contrib.where(companyTypeCondition);
        break;
      case 114675:
      case 114676: {
        contrib = createCompanyPersonContribution(action.getTargetGroupRoleUid());
        contrib.where(companyTypeCondition);
        break;
      }
      default:
        contrib = null;
        break;
    }

    // Runs after the type-specific decoration, so the general decorator hook sees the contribution
    // together with any address condition.
    if (contrib != null) {
      if (action.isRecipientWithAddressOnly()) {
        contributeAddressRequiredCondition(contrib, reviewSvc.getActionAddressingConfiguration(action));
      }

      if (getContributionDecorator() != null) {
        getContributionDecorator().decorateContribution(this, contrib);
      }

    }

    return contrib;
  }

  /**
   * Adds an EXISTS over candidate addresses linked to the current row. New aliases "a" and "au"
   * are created on each call.
   */
  protected void contributeAddressRequiredCondition(IContribution contrib, ActionAddressingConfiguration addressingConfig) throws ProcessingException {
    BsiAddress_aliased address = new BsiAddress_aliased(getBuilder().newAlias("a"));
    BsiAddressUsage_aliased addressUsage = new BsiAddressUsage_aliased(getBuilder().newAlias("au"));

    QL.ICondition itemKeyCondition = null;
    QL.ICondition onlyMatchingAddresses = null;
    // Case 114670 links addresses to the person, and case 114674 links them to the company. The
    // four company-person cases link them to the person, or to either the person or the company
    // through itemKey_key0, unless company addresses are ignored.
    switch (Uid.intValue(getActionTargetGroupTypeUid())) {
      case 114670:
        itemKeyCondition = QL.eq(address.itemKey, getPerson().key);
        if (!addressingConfig.isConsiderOtherAddresses()) {
          onlyMatchingAddresses = QL.eq(address.companyKey, "0");
        }
        break;
      case 114671:
      case 114672:
      case 114675:
      case 114676:
        // When other addresses are not considered, the link's company key must match the address's
        // company key or item key.
        if (!addressingConfig.isConsiderOtherAddresses()) {
          onlyMatchingAddresses = QL.in(getCompanyPerson().companyKey, address.companyKey + ", " + address.itemKey_key0);
        }
        if (addressingConfig.isIgnoreCompanyAddress()) {
          itemKeyCondition = QL.eq(address.itemKey, getCompanyPerson().personKey);
        }
        else {
          itemKeyCondition = QL.in(address.itemKey_key0, getCompanyPerson().personKey + ", " + getCompanyPerson().companyKey);
        }

        break;
      case 114674:
        itemKeyCondition = QL.eq(address.itemKey, getCompany().key);
        break;
      default:
        break;
    }

    // A candidate must use one of the configured channels and must have no usage outside the
    // allowed usage set. An address with no usages at all passes the NOT EXISTS.
    QL.ISelectStatementAfterWhere addressCandidateSelect = QL.select(
        "1")
        .from(
            address.TABLE)
        .where(
            itemKeyCondition,
            onlyMatchingAddresses,
            QL.in(address.channelUid, getBinds().setList(addressingConfig.getAddressChannelUids(), Uid.class)),
            QL.not(QL.existsInTable(
                addressUsage.TABLE)
                .where(
                    QL.eq(addressUsage.addressKey, address.key),
                    QL.not(QL.in(addressUsage.usageUid, getBinds().setList(addressingConfig.getAllowedAddressUsageSet(), Uid.class))))));

    // With first-interest checking, a person interest for the configured interest uid that carries
    // an address also counts as a candidate, added by UNION ALL.
    if (addressingConfig.isCheckFirstInterest()) {
      BsiPersonInterest_aliased personInterest = new BsiPersonInterest_aliased(getBuilder().newAlias("pi"));
      String personTableKey = null;
      // The person key comes from the person alias for person-direct and from the company-person
      // link for every other type except company-direct. Company-direct leaves the key null and
      // adds no union.
      if (getActionTargetGroupTypeUid() == ActionTargetGroupTypeCodeType.PersonCode.PersonDirectCode.UID) {
        personTableKey = getPerson().key;
      }
      else if (getActionTargetGroupTypeUid() != ActionTargetGroupTypeCodeType.CompanyCode.CompanyDirectCode.UID) {
        personTableKey = getCompanyPerson().personKey;
      }

      if (personTableKey != null) {
        addressCandidateSelect.unionAllSelect("1")
            .from(personInterest.TABLE).where(
                QL.eq(personInterest.personKey, personTableKey),
                QL.eq(personInterest.interestUid, getBinds().setUid(addressingConfig.getInterestUid())),
                QL.isNotNull(personInterest.addressKey));
      }
    }

    contrib.where(QL.exists(addressCandidateSelect));
  }

  /**
   * Passes the root entity part, the contribution and the form data to the outline helper. A null
   * contribution from an unknown type is passed on as it is.
   */
  public HQuery<Object[]> createOutlineQuery(AbstractFormData actionAssignSearchFormData) throws ProcessingException {
    IContribution contrib = createContribution();
    return JPAOutline.createQuery(getRootEntityPart(), contrib, actionAssignSearchFormData, null);
  }

  public HQuery<Object[]> createQuery(AbstractFormData actionAssignSearchFormData) throws ProcessingException {
    IContribution contrib = createContribution();
    if (actionAssignSearchFormData != null) {
      // Constraints are added to the builder before createRoot renders the SQL, so they and their
      // binds are part of the query.
      new FormDataConstraintHandler(getBuilder()).addConstraints(getRootEntityPart(), actionAssignSearchFormData);
    }

    final String sql = getRootEntityPart().createRoot(contrib).toString();

    // Binds are applied only after the SQL string is rendered, so every value set by the
    // contribution and the constraints is included.
    final HQuery<Object[]> query = getBuilder().getBinds().applyQueryParameters(JPA.createSQL92Query(Object[].class, sql));
    query.setResultTransformer(new ObjectArrayResultTransformer());
    return query;
  }

}
