/*
 * Supplies query-builder parts for searching campaign recipients. The abstract entity part is
 * rooted on the action recipient table. It joins the action, person and company, and unions two
 * branches, so each recipient row reaches a legal entity through either its person key or its
 * company key. Each field part takes the entity part as parent and turns one search form value
 * into a select column, a WHERE constraint, or both. Columns come from the parent's aliased tables
 * or from tables the field part aliases itself through the same builder.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.communication.BsiCommunicationReaction_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.legalentity.LegalEntityBuilderParts;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignRecipientSearchFormData;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Holder only: the private constructor blocks instances, and CampaignServerDomain registers every
 * nested class found through getDeclaredClasses, so a new nested part placed here is picked up
 * without further registration.
 */
public final class CampaignRecipientBuilderParts implements DataModelConstants {

  private CampaignRecipientBuilderParts() {
  }

  /**
   * Exposes the aliased tables of the recipient query so that field parts can build columns and
   * conditions against the same aliases the entity part joined.
   */
  public interface ICampaignRecipientEntityPart extends LegalEntityBuilderParts.ILegalEntityEntityPart {

    BsiActionRecipient_aliased getActionRecipient();

    BsiAction_aliased getAction();

    BsiPerson_aliased getPerson();

    BsiCompany_aliased getCompany();
  }

  /**
   * Creates its four aliases once per instance, so every field part that asks the parent for a
   * table gets the same alias within one query.
   */
  public abstract static class AbstractCampaignRecipientEntityPart<PARENT extends IEntityPart> extends LegalEntityBuilderParts.AbstractLegalEntityEntityPart<PARENT> implements ICampaignRecipientEntityPart {

    private final BsiActionRecipient_aliased m_actionRecipient;
    private BsiAction_aliased m_action;
    private final BsiPerson_aliased m_person;
    private final BsiCompany_aliased m_company;

    /**
     * Aliases are requested only after super has run, since getBuilder() depends on the builder
     * handed to the parent constructor.
     */
    protected AbstractCampaignRecipientEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));
      m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
    }

    /**
     * The action is inner-joined, so only recipients with a matching action remain. Person and
     * company are left outer joins because a recipient row may carry only one of the two keys, and
     * an inner join would drop it.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib.joinImplicit(getActionRecipient().joinAction, getAction().ALIAS);
      contrib.leftOuterJoinImplicit(getActionRecipient().joinPerson, getPerson().ALIAS);
      contrib.leftOuterJoinImplicit(getActionRecipient().joinCompany, getCompany().ALIAS);
    }

    /**
     * Builds a two-branch union over the same base query. The first branch joins the legal entity
     * on the recipient's person key, and the copy joins it on the company key. Example: a row with
     * person key 5 and company key 9 matches legal entity 5 in the first branch and 9 in the
     * second. A row with no company key fails the SQL equality against null in the second branch
     * and appears only once.
     */
    @Override
    protected IContribution defaultRootQuery(IContribution coreContributionWithFromClause) {
      IContribution contrib = super.defaultRootQuery(coreContributionWithFromClause);
      IContribution companyUnionContrib = contrib.copy(false); // second branch of the union, joined via the company

      // The copy is taken before this join, so each branch carries only its own legal-entity join
      // condition.
      contrib.join(getLegalEntity().TABLE, eq(getLegalEntity().key, getActionRecipient().personKey));
      companyUnionContrib.join(getLegalEntity().TABLE, eq(getLegalEntity().key, getActionRecipient().companyKey));

      // ORDER BY is removed from the first branch before the union is attached, because a sorted
      // first SELECT inside a union is rejected by common SQL dialects.
      contrib.clearOrderByParts();
      contrib.union().add(companyUnionContrib);
      return contrib;
    }

    @Override
    public BsiActionRecipient_aliased getActionRecipient() {
      return m_actionRecipient;
    }

    @Override
    public BsiAction_aliased getAction() {
      return m_action;
    }

    @Override
    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    @Override
    public BsiCompany_aliased getCompany() {
      return m_company;
    }
  }

  /**
   * Concrete root part with no parent; its FROM clause is the action recipient table itself.
   */
  public static class CampaignRecipientEntityPart extends AbstractCampaignRecipientEntityPart<IEntityPart> implements ICampaignRecipientEntityPart {

    public CampaignRecipientEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getActionRecipient().TABLE;
    }
  }

  /**
   * Shows the single-line name of the recipient person's active company, reached through a
   * company-person role flagged for display names, and filters recipients by a token search on
   * company names.
   */
  public static class CampaignRecipientCompanyNameFieldPart extends AbstractColumnPartByField<ICampaignRecipientEntityPart, CampaignRecipientSearchFormData.CompanyName> {
    private final BsiCompanyPerson_aliased m_companyPerson;
    private final BsiCompany_aliased m_company;
    private final BsiUcCompanyPersonRole_aliased m_ucRole;

    public CampaignRecipientCompanyNameFieldPart(ICampaignRecipientEntityPart parent, CampaignRecipientSearchFormData.CompanyName data) {
      super(parent, data, 20);
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      m_ucRole = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("r"));
    }

    /**
     * Returns null because both createColumns and createConstraints are overridden and build their
     * own SQL instead of using a plain column.
     */
    @Override
    protected CharSequence columnClause() {
      return null;
    }

    /**
     * Joins person to company-person to company and role. It keeps only active companies (active =
     * 1) and roles with useForDisplayName = 1, and selects the formatted company name under this
     * part's alias.
     */
    @Override
    public IContribution createColumns() {
      return contribution()
          .select(DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(m_company, new CoreBinds()), getAlias(), AggregationType.NOT_AGGREGATED)
          .joinImplicit(getParent().getPerson().joinCompanyPersons, m_companyPerson.ALIAS)
          .joinImplicit(m_companyPerson.joinCompany, m_company.ALIAS)
          .joinImplicit(m_companyPerson.joinUcRole, m_ucRole.ALIAS)
          .where(and(eq(m_company.active, 1L), eq(m_ucRole.useForDisplayName, 1L)));
    }

    @Override
    public IContribution createConstraints() {
      // The token search service turns the entered text into a subquery of company keys bound into
      // the builder's binds. A null result means there is nothing to filter on, and no constraint
      // is returned.
      CharSequence companyInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(getBuilder().getBinds(), null, getData().getValue());
      if (companyInValue != null) {
        // Keeps recipients whose person is linked to a matching company under the same
        // active-company and display-role rules as the column. Rows without a person key have a
        // null person key, so the IN test never holds for them.
        return contribution().where(in(getParent().getPerson().key, select(m_companyPerson.personKey).from(m_companyPerson.TABLE)
            .joinImplicit(m_companyPerson.joinCompany, m_company.ALIAS)
            .joinImplicit(m_companyPerson.joinUcRole, m_ucRole.ALIAS)
            .where(eq(m_company.active, 1L), eq(m_ucRole.useForDisplayName, 1L), in(m_companyPerson.companyKey, companyInValue)))
            );
      }
      return null;
    }
  }

  /**
   * When Own is checked, keeps legal entities whose person shares a person relation with the
   * person of the current session user.
   */
  public static class CampaignRecipientOwnFieldPart extends AbstractColumnPartByField<ICampaignRecipientEntityPart, CampaignRecipientSearchFormData.Own> {
    /**
     * Two aliases of the same relation table let the subquery self-join relations: one for the
     * candidate's row, one for the user's row.
     */
    private BsiPersonRelation_aliased m_personRelation;
    private BsiPersonRelation_aliased m_personRelation2;

    public CampaignRecipientOwnFieldPart(ICampaignRecipientEntityPart parent, CampaignRecipientSearchFormData.Own data) {
      super(parent, data, 20);
      m_personRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));
      m_personRelation2 = new BsiPersonRelation_aliased(getBuilder().newAlias("pr2"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // nvl treats an unset value like false, so only an explicit true adds the constraint.
      if (!BooleanUtility.nvl(getData().getValue())) {
        return null;
      }
      // The inner select finds relation keys on rows of the current user's person. The outer
      // select takes persons on rows with those keys. The OR requires the user's row to differ
      // from the candidate row in person, relation key or relation uid. Example: relation 7 has
      // rows (user's person 1, uid A) and (person 2, uid B). Person 2 matches through the user's
      // row, while person 1's own row matches only if another user row with key 7 differs from it.
      QL.ISelectStatement inSelect = select(m_personRelation.personKey).from(m_personRelation.TABLE).where(
          in(m_personRelation.relationKey,
              select(m_personRelation2.relationKey).from(m_personRelation2.TABLE).where(
                  eq(m_personRelation2.personKey, getBuilder().getBinds().setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())),
                  or(
                      ne(m_personRelation2.personKey, m_personRelation.personKey),
                      ne(m_personRelation2.relationKey, m_personRelation.relationKey),
                      ne(m_personRelation2.relationUid, m_personRelation.relationUid)
                      )
                  )
              )
          );
      return contribution().where(in(getParent().getLegalEntity().personKey, inSelect));
    }
  }

  /**
   * Lists the person's display name and filters recipients by a token search on person names.
   */
  public static class CampaignPersonNameFieldPart extends AbstractColumnPartByField<ICampaignRecipientEntityPart, CampaignRecipientSearchFormData.PersonName> {

    public CampaignPersonNameFieldPart(ICampaignRecipientEntityPart parent, CampaignRecipientSearchFormData.PersonName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().displayName;
    }

    @Override
    public IContribution createConstraints() {
      // Here the entered text goes in the position before the null argument, unlike the company
      // search. A null subquery adds no constraint.
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);
      if (inSelect != null) {
        return contribution().where(in(getParent().getLegalEntity().personKey, inSelect));
      }
      return null;
    }

  }

  /**
   * Maps the Action search field onto the recipient's action key. The constraint comes from the
   * inherited column handling.
   */
  public static class ActionRecipientActionFieldPart extends AbstractColumnPartByField<ICampaignRecipientEntityPart, CampaignRecipientSearchFormData.Action> {

    public ActionRecipientActionFieldPart(ICampaignRecipientEntityPart parent, CampaignRecipientSearchFormData.Action data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getActionRecipient().actionKey;
    }

  }

  /**
   * ReviewFrom and ReviewTo both target evtChange and differ only in the third constructor
   * argument (22 here, 26 for ReviewTo), so the pair bounds the same change timestamp.
   */
  public static class ActionRecipientReviewFromFieldPart extends AbstractColumnPartByField<ICampaignRecipientEntityPart, CampaignRecipientSearchFormData.ReviewFrom> {

    public ActionRecipientReviewFromFieldPart(ICampaignRecipientEntityPart parent, CampaignRecipientSearchFormData.ReviewFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getActionRecipient().evtChange;
    }

  }

  public static class ActionRecipientReviewToFieldPart extends AbstractColumnPartByField<ICampaignRecipientEntityPart, CampaignRecipientSearchFormData.ReviewTo> {

    public ActionRecipientReviewToFieldPart(ICampaignRecipientEntityPart parent, CampaignRecipientSearchFormData.ReviewTo data) {
      super(parent, data, 26);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getActionRecipient().evtChange;
    }

  }

  /**
   * Maps the Status search field onto the recipient's status UID column.
   */
  public static class ActionRecipientStatusFieldPart extends AbstractColumnPartByField<ICampaignRecipientEntityPart, CampaignRecipientSearchFormData.Status> {

    public ActionRecipientStatusFieldPart(ICampaignRecipientEntityPart parent, CampaignRecipientSearchFormData.Status data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getActionRecipient().statusUid;
    }

  }

  /**
   * Filters recipients by a reaction attribute recorded on the communication that the recipient
   * row's item key points to.
   */
  public static class ActionRecipientReactionFieldPart extends AbstractColumnPartByField<ICampaignRecipientEntityPart, CampaignRecipientSearchFormData.Reaction> {
    private final BsiCommunicationReaction_aliased m_communicationReaction;

    public ActionRecipientReactionFieldPart(ICampaignRecipientEntityPart parent, CampaignRecipientSearchFormData.Reaction data) {
      super(parent, data, 20);
      m_communicationReaction = new BsiCommunicationReaction_aliased(getBuilder().newAlias("mr"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_communicationReaction.reactionAttributeUid;
    }

    @Override
    public IContribution createColumns() {
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      // Returning before super.createConstraints means the reaction join and the
      // communication-type condition appear only when a reaction value is set.
      if (!getData().isValueSet()) {
        return null;
      }
      // The inherited constraint compares against columnClause, the reaction attribute column,
      // which exists only through the join added here. Because itemKey can hold keys of other
      // domain types, the type-id condition keeps only items whose key is a communication key.
      return super.createConstraints()
          .join(m_communicationReaction.TABLE, eq(m_communicationReaction.communicationKey, getParent().getActionRecipient().itemKey))
          .where(eq(getParent().getActionRecipient().itemKey_typeId, getBuilder().getBinds().setDomainKeyDescriptor(CommunicationKey.DESCRIPTOR)));
    }

  }
}
