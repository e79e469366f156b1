/*
 * Query-builder parts that turn composer search nodes about action recipients, and the persons,
 * companies, addresses and communication reactions linked to them, into SQL fragments. Entity
 * parts hold aliased table handles and say how their table joins to a parent: the table clause,
 * the one-to-many or many-to-one direction, and the join condition. Attribute parts reach those
 * handles through the parent interface and map one attribute to a column expression. Some
 * attribute parts also override column or constraint creation to use correlated subselects, extra
 * joins or filters on the attribute field type. The recipient entity part always brings in its
 * action and campaign rows through implicit joins, so every recipient attribute can read action or
 * campaign columns.
 */
package com.drasavo.crm.server.core.marketing.action;

import static org.eclipse.scout.ql.QL.castString;
import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.newObjectArray;

import com.drasavo.crm.server.core.address.AddressBuilderParts.AbstractElectronicAddressEntityPart;
import com.drasavo.crm.server.core.address.AddressBuilderParts.AbstractPhysicalAddressEntityPart;
import com.drasavo.crm.server.core.address.AddressBuilderParts.IAddressEntityPart;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCountAttributePart;
import com.drasavo.crm.server.core.communication.BsiCommunicationReactionList_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunicationReaction_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.AbstractCompanyEntityPart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipientHistory_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts.AbstractPersonEntityPart;
import com.drasavo.crm.server.core.person.PersonBuilderParts.IPersonEntityPart;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionActionStatusAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionCampaignAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionCampaignStatusAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionEndDateAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionKeyAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionNameAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionOutputTypeAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionPromotionalItemAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionRecipientCommunicationReactionCountAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionRecipientCommunicationReactionEntity;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionRecipientCompanyEntity;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionRecipientDateOfExecutionAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionRecipientElectronicAddressEntity;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionRecipientEntity;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionRecipientKeyAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionRecipientNumberPromotionalItemAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionRecipientPersonEntity;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionRecipientPhysicalAddressEntity;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionRecipientStatusAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionResponsibleAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.ActionStartDateAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.CommunicationReactionAttributeUidAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.CommunicationReactionDateAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.CommunicationReactionKeyAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.CommunicationReactionValueBooleanAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.CommunicationReactionValueDateAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.CommunicationReactionValueDomainKeyAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.CommunicationReactionValueTextOrNumberAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.CompanyActionRecipientCountAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.CompanyActionRecipientEntity;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.PersonActionRecipientCountAttribute;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems.PersonActionRecipientEntity;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Namespace of nested static types only. Implementing DataModelConstants puts that interface's
 * constants in scope for every nested class without a prefix.
 */
public final class ActionBuilderParts implements DataModelConstants {

  /**
   * Private so the holder class cannot be instantiated; all members are static.
   */
  private ActionBuilderParts() {
  }

  /**
   * Contract that recipient attribute parts and joined parts rely on: three aliased tables
   * (recipient, its action, the action's campaign) that share one query.
   */
  public static interface IActionRecipientEntityPart extends IEntityPart {
    BsiActionRecipient_aliased getActionRecipient();

    /**
     * Action row reached from the recipient row through the recipient's joinAction link.
     */
    BsiAction_aliased getAction();

    /**
     * Campaign row reached from the action row through the action's joinCampaign link, not
     * directly from the recipient.
     */
    BsiCampaign_aliased getCampaign();

  }

  /**
   * Shared base for every entity part rooted in or joined to action recipients. Each instance
   * takes its aliases from the builder it is given, so all columns it hands out are qualified
   * against that query.
   */
  public static abstract class AbstractActionRecipientEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IActionRecipientEntityPart {
    private final BsiActionRecipient_aliased m_actionRecipient;
    private final BsiAction_aliased m_action;
    private final BsiCampaign_aliased m_campaign;

    /**
     * All three aliases are requested from the builder here, in the order "ar", "a", "c", before
     * any clause method can run, so the getters below never return null once construction is done.
     */
    protected AbstractActionRecipientEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ar"));
      m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
      m_campaign = new BsiCampaign_aliased(getBuilder().newAlias("c"));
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
    public BsiCampaign_aliased getCampaign() {
      return m_campaign;
    }

    /**
     * The recipient key serves as this entity's identity. The key attribute part selects it, and
     * the person and company joined parts compare their own primary attribute against recipient
     * foreign keys rather than against this value.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_actionRecipient.key;
    }

    /**
     * Adds the action and then the campaign join with the join type the caller passes in, after
     * whatever the superclass contributes. The campaign join goes through the action alias, so it
     * must follow the action join; without these two joins any action or campaign column used by
     * an attribute part would have no table in the FROM clause.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      super.additionalJoins(contrib, joinType);
      contrib.joinImplicit(joinType, getActionRecipient().joinAction, getAction().ALIAS);
      contrib.joinImplicit(joinType, getAction().joinCampaign, getCampaign().ALIAS);
    }
  }

  // =================================================================================================================
  //
  // EntityParts
  //
  // =================================================================================================================

  public static class ActionRecipientEntityPart extends AbstractActionRecipientEntityPart<IEntityPart> implements IActionRecipientEntityPart {

    /**
     * Root part: it is built with a null parent, so it joins to nothing above it and its rows come
     * straight from the recipient table.
     */
    public ActionRecipientEntityPart(IQueryBuilder builder, ActionRecipientEntity entity) {
      super(builder, null);
    }

    /**
     * Only the recipient table is named here; the action and campaign tables are added by
     * additionalJoins.
     */
    @Override
    protected CharSequence tableClause() {
      return getActionRecipient().TABLE;
    }

  }

  // =================================================================================================================
  //
  // ActionRecipientEntity-AttributeParts
  //
  // =================================================================================================================

  public static class ActionRecipientKeyAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionRecipientKeyAttribute> {

    /**
     * Selects the recipient key through getPrimaryAttribute, so it follows whatever the parent
     * uses as its identity.
     */
    public ActionRecipientKeyAttributePart(IActionRecipientEntityPart parent, ActionRecipientKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Action key is read from the action alias that the parent joins implicitly.
   */
  public static class ActionKeyAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionKeyAttribute> {

    public ActionKeyAttributePart(IActionRecipientEntityPart parent, ActionKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().key;
    }
  }

  /**
   * The campaign is identified by the foreign key stored on the action row, so this attribute
   * depends only on the action join.
   */
  public static class ActionCampaignAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionCampaignAttribute> {

    public ActionCampaignAttributePart(IActionRecipientEntityPart parent, ActionCampaignAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().campaignKey;
    }
  }

  /**
   * Unlike the campaign attribute, this reads a column of the campaign row itself and so needs the
   * second implicit join of the parent.
   */
  public static class ActionCampaignStatusAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionCampaignStatusAttribute> {

    public ActionCampaignStatusAttributePart(IActionRecipientEntityPart parent, ActionCampaignStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCampaign().statusUid;
    }
  }

  /**
   * Output type is not stored as a single column; it is derived from several action columns.
   */
  public static class ActionOutputTypeAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionOutputTypeAttribute> {

    public ActionOutputTypeAttributePart(IActionRecipientEntityPart parent, ActionOutputTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Builds an object-array expression typed by the String class name from three action
      // columns: control group, output item key descriptor and message channel uid, in that order.
      // Any consumer that reads this column sees the triple, not one scalar.
      return newObjectArray(String.class.getName(), getParent().getAction().controlGroup, getParent().getAction().outputItemKeyDescriptor, getParent().getAction().messageChannelUid);
    }

    /**
     * Filtering on the output type is handed to the action server domain, which gets the action
     * alias, the builder's binds and the raw search values. When the values are null or an empty
     * array, for example a node with no selected output types, null is returned instead of a
     * contribution.
     */
    @Override
    public IContribution createConstraints() {
      if (!(getData().getValues() == null || getData().getValues().length == 0)) {
        return DomainRegistry.getDomain(IActionServerDomain.class).createActionOutputTypeConstraints(getParent().getAction(), getBuilder().getBinds(), getData().getValues());
      }
      return null;
    }
  }

  /**
   * Plain column mapping onto the action's display name.
   */
  public static class ActionNameAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionNameAttribute> {

    public ActionNameAttributePart(IActionRecipientEntityPart parent, ActionNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().displayName;
    }
  }

  /**
   * Promotional item is taken from the action, not from the recipient row.
   */
  public static class ActionPromotionalItemAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionPromotionalItemAttribute> {

    public ActionPromotionalItemAttributePart(IActionRecipientEntityPart parent, ActionPromotionalItemAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().promotionalItemUid;
    }
  }

  /**
   * Status of the action; the recipient's own status is mapped separately by
   * ActionRecipientStatusAttributePart.
   */
  public static class ActionActionStatusAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionActionStatusAttribute> {

    public ActionActionStatusAttributePart(IActionRecipientEntityPart parent, ActionActionStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().statusUid;
    }
  }

  /**
   * Start of the action's event span, read from the action alias.
   */
  public static class ActionStartDateAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionStartDateAttribute> {

    public ActionStartDateAttributePart(IActionRecipientEntityPart parent, ActionStartDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().evtStart;
    }
  }

  /**
   * End of the action's event span; paired with the start-date part above.
   */
  public static class ActionEndDateAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionEndDateAttribute> {

    public ActionEndDateAttributePart(IActionRecipientEntityPart parent, ActionEndDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().evtEnd;
    }
  }

  /**
   * Responsible user is the user key stored on the action row.
   */
  public static class ActionResponsibleAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionResponsibleAttribute> {

    public ActionResponsibleAttributePart(IActionRecipientEntityPart parent, ActionResponsibleAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().userKey;
    }

  }

  /**
   * Reads the status stored on each recipient row, so two recipients of one action can differ
   * here.
   */
  public static class ActionRecipientStatusAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionRecipientStatusAttribute> {

    public ActionRecipientStatusAttributePart(IActionRecipientEntityPart parent, ActionRecipientStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getActionRecipient().statusUid;
    }
  }

  /**
   * Quantity recorded per recipient row.
   */
  public static class ActionRecipientNumberPromotionalItemAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionRecipientNumberPromotionalItemAttribute> {

    public ActionRecipientNumberPromotionalItemAttributePart(IActionRecipientEntityPart parent, ActionRecipientNumberPromotionalItemAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getActionRecipient().quantity;
    }
  }

  /**
   * Execution date is not a recipient column; it comes from recipient history rows whose status is
   * the executed code.
   */
  public static class ActionRecipientDateOfExecutionAttributePart extends AbstractColumnPartByAttribute<IActionRecipientEntityPart, ActionRecipientDateOfExecutionAttribute> {

    /**
     * Own history alias, prefix "arh", allocated per attribute part, so the history table used for
     * this attribute is distinct from the recipient alias.
     */
    private final BsiActionRecipientHistory_aliased m_actionRecipientHistory;

    public ActionRecipientDateOfExecutionAttributePart(IActionRecipientEntityPart parent, ActionRecipientDateOfExecutionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_actionRecipientHistory = new BsiActionRecipientHistory_aliased(getBuilder().newAlias("arh"));
    }

    /**
     * The history change timestamp is the value used both in the selected subselect and in the
     * constraint join below.
     */
    @Override
    protected CharSequence columnClause() {
      return m_actionRecipientHistory.evtChange;
    }

    /**
     * For output it does not join the history table. It selects a correlated subselect of
     * evtChange from the history alias, limited to rows whose recipient key matches the parent's
     * primary attribute and whose status equals the bound ExecutedCode uid. The inner column is
     * flagged AGGREGATED while the contribution itself is NOT_AGGREGATED and tied to the recipient
     * key, so the outer query is not turned into a grouped query by this column.
     */
    @Override
    public IContribution createColumns() {
      return QL.contribution()
          .select(QL.select(QL.col(columnClause(), null, AggregationType.AGGREGATED))
              .from(m_actionRecipientHistory.TABLE)
              .where(
                  QL.eq(getParent().getPrimaryAttribute(), m_actionRecipientHistory.actionRecipientKey),
                  QL.eq(m_actionRecipientHistory.statusUid, getBuilder().getBinds().setUid(ActionReviewStatusCodeType.ExecutedCode.UID))),
              getAlias(),
              AggregationType.NOT_AGGREGATED,
              getParent().getPrimaryAttribute());
    }

    /**
     * For filtering, the history rows are joined implicitly through the recipient's history link
     * and restricted to the executed status, so the superclass constraint on evtChange compares
     * against executed history rows only. The uid is bound a second time here because
     * createColumns and createConstraints each build their own fragment.
     */
    @Override
    public IContribution createConstraints() {
      return super.createConstraints()
          .joinImplicit(getParent().getActionRecipient().joinActionRecipientHistories, m_actionRecipientHistory.ALIAS)
          .where(QL.eq(m_actionRecipientHistory.statusUid, getBuilder().getBinds().setUid(ActionReviewStatusCodeType.ExecutedCode.UID)));

    }
  }

  // =================================================================================================================
  //
  // PersonActionRecipientEntity-ActionRecipientParts
  //
  // =================================================================================================================

  public static interface IPersonToActionRecipientEntityPart extends IJoinedEntityPart<IPersonEntityPart>, IActionRecipientEntityPart {
  }

  /**
   * Navigates from a person to that person's recipient rows. It inherits the action and campaign
   * joins from the recipient base class, so action attributes work under a person as well.
   */
  public static class PersonToActionRecipientEntityPart extends AbstractActionRecipientEntityPart<IPersonEntityPart> implements IPersonToActionRecipientEntityPart {

    public PersonToActionRecipientEntityPart(IPersonEntityPart parent, PersonActionRecipientEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * One person can have many recipient rows, so the join fans out.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getActionRecipient().TABLE;
    }

    /**
     * With a one-to-many join the foreign key sits on the child recipient row, so no many-to-one
     * attribute is offered.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * Matches the person's primary attribute against the person key stored on each recipient row.
     */
    @Override
    public ICondition joinConstraint() {
      return eq(getParent().getPrimaryAttribute(), getActionRecipient().personKey);
    }
  }

  /**
   * Counts recipient rows under a person; nothing is overridden, so the column and aggregation
   * come from AbstractCountAttributePart.
   */
  public static class PersonActionRecipientCountAttributePart extends AbstractCountAttributePart<IActionRecipientEntityPart, PersonActionRecipientCountAttribute> {

    public PersonActionRecipientCountAttributePart(IActionRecipientEntityPart parent, PersonActionRecipientCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  // =================================================================================================================
  //
  // ActionRecipientPersonEntity-PersonParts
  //
  // =================================================================================================================

  public static interface IActionRecipientToPersonEntityPart extends IJoinedEntityPart<IActionRecipientEntityPart>, IPersonEntityPart {
  }

  /**
   * Reverse direction: from a recipient to its single person.
   */
  public static class ActionRecipientToPersonEntityPart extends AbstractPersonEntityPart<IActionRecipientEntityPart> implements IActionRecipientToPersonEntityPart {

    public ActionRecipientToPersonEntityPart(IActionRecipientEntityPart parent, ActionRecipientPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * Each recipient row carries at most one person key, so this join does not multiply rows.
     */
    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    /**
     * The recipient's person key is the many-to-one link; it is the same column that
     * joinConstraint compares with the person key.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getActionRecipient().personKey;
    }

    @Override
    public ICondition joinConstraint() {
      return eq(getParent().getActionRecipient().personKey, getPerson().key);
    }
  }

  // =================================================================================================================
  //
  // CompanyActionRecipientEntity-ActionRecipientParts
  //
  // =================================================================================================================

  public static interface ICompanyToActionRecipientEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, IActionRecipientEntityPart {
  }

  /**
   * Navigates from a company to its recipient rows; mirrors the person variant but uses the
   * recipient's company key.
   */
  public static class CompanyToActionRecipientEntityPart extends AbstractActionRecipientEntityPart<ICompanyEntityPart> implements ICompanyToActionRecipientEntityPart {

    public CompanyToActionRecipientEntityPart(ICompanyEntityPart parent, CompanyActionRecipientEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * One company can have many recipient rows, so the join fans out.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getActionRecipient().TABLE;
    }

    /**
     * Null for the same reason as on the person side: the link column is on the recipient row.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * Matches the company's primary attribute against the company key stored on each recipient
     * row.
     */
    @Override
    public ICondition joinConstraint() {
      return eq(getParent().getPrimaryAttribute(), getActionRecipient().companyKey);
    }
  }

  /**
   * Counts recipient rows under a company using the inherited default column and aggregation.
   */
  public static class CompanyActionRecipientCountAttributePart extends AbstractCountAttributePart<IActionRecipientEntityPart, CompanyActionRecipientCountAttribute> {

    public CompanyActionRecipientCountAttributePart(IActionRecipientEntityPart parent, CompanyActionRecipientCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  // =================================================================================================================
  //
  // ActionRecipientCompanyEntity-CompanyParts
  //
  // =================================================================================================================

  public static interface IActionRecipientToCompanyEntityPart extends IJoinedEntityPart<IActionRecipientEntityPart>, ICompanyEntityPart {
  }

  /**
   * From a recipient to its single company, joined through the company key on the recipient row.
   */
  public static class ActionRecipientToCompanyEntityPart extends AbstractCompanyEntityPart<IActionRecipientEntityPart> implements IActionRecipientToCompanyEntityPart {

    public ActionRecipientToCompanyEntityPart(IActionRecipientEntityPart parent, ActionRecipientCompanyEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * At most one company per recipient row, so the join does not fan out.
     */
    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompany().TABLE;
    }

    /**
     * Same column as used in joinConstraint; the two must stay in sync.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getActionRecipient().companyKey;
    }

    @Override
    public ICondition joinConstraint() {
      return eq(getParent().getActionRecipient().companyKey, getCompany().key);
    }
  }

  // =================================================================================================================
  //
  // CommunicationReactionEntity-AttributeParts
  //
  // =================================================================================================================

  public static interface ICommunicationReactionEntityPart extends IEntityPart {
    /**
     * Aliased reaction table shared by all reaction attribute parts under this entity.
     */
    BsiCommunicationReaction_aliased getCommunicationReaction();

  }

  /**
   * Base for entity parts over communication reactions; allocates one reaction alias, prefix "cr",
   * per instance.
   */
  public static abstract class AbstractCommunicationReactionEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICommunicationReactionEntityPart {

    private final BsiCommunicationReaction_aliased m_communicationReaction;

    protected AbstractCommunicationReactionEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_communicationReaction = new BsiCommunicationReaction_aliased(getBuilder().newAlias("cr"));
    }

    @Override
    public BsiCommunicationReaction_aliased getCommunicationReaction() {
      return m_communicationReaction;
    }

    /**
     * The composite key identifies a reaction row; the domain-key part correlates its list rows on
     * this column.
     */
    @Override
    public String getPrimaryAttribute() {
      return getCommunicationReaction().compositeKey;
    }

  }

  /**
   * Selects the composite key through getPrimaryAttribute.
   */
  public static class CommunicationReactionKeyAttributePart extends AbstractColumnPartByAttribute<ICommunicationReactionEntityPart, CommunicationReactionKeyAttribute> {

    public CommunicationReactionKeyAttributePart(ICommunicationReactionEntityPart parent, CommunicationReactionKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Reaction attribute uid, the same column the type filter in
   * appendCommunicationReactionValueTypeConstrain compares against.
   */
  public static class CommunicationReactionAttributeUidAttributePart extends AbstractColumnPartByAttribute<ICommunicationReactionEntityPart, CommunicationReactionAttributeUidAttribute> {

    public CommunicationReactionAttributeUidAttributePart(ICommunicationReactionEntityPart parent, CommunicationReactionAttributeUidAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunicationReaction().reactionAttributeUid;
    }
  }

  /**
   * The reaction date is the row creation timestamp.
   */
  public static class CommunicationReactionDateAttributePart extends AbstractColumnPartByAttribute<ICommunicationReactionEntityPart, CommunicationReactionDateAttribute> {

    public CommunicationReactionDateAttributePart(ICommunicationReactionEntityPart parent, CommunicationReactionDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunicationReaction().evtCreate;
    }
  }

  /**
   * Limits reactions to those whose reaction attribute is a code whose value uid is one of the
   * given field-type uids. Each call allocates a fresh "rauc" alias and binds the uids as one
   * list, then adds reactionAttributeUid IN (SELECT key FROM code table WHERE valueUid IN list) to
   * the given contribution and returns it. For example, passing only the checkbox uid keeps
   * reactions whose attribute code has the checkbox value uid and drops all others.
   */
  protected static IContribution appendCommunicationReactionValueTypeConstrain(IContribution contrib, IQueryBuilder builder, BsiCommunicationReaction_aliased communicationReaction, Uid... attributeFieldTypeUids) {
    final BsiUc_aliased uc = new BsiUc_aliased(builder.newAlias("rauc"));
    final CharSequence uids = builder.getBinds().setList(attributeFieldTypeUids, Uid.class);
    CharSequence subQuery = QL.select(uc.key).from(uc.TABLE).where(QL.in(uc.valueUid, uids));
    return contrib.where(QL.in(communicationReaction.reactionAttributeUid, subQuery));
  }

  /**
   * Booleans are stored as numbers in the reaction's long column.
   */
  public static class CommunicationReactionBooleanAttributePart extends AbstractColumnPartByAttribute<ICommunicationReactionEntityPart, CommunicationReactionValueBooleanAttribute> {

    public CommunicationReactionBooleanAttributePart(ICommunicationReactionEntityPart parent, CommunicationReactionValueBooleanAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunicationReaction().valueLong;
    }

    /**
     * The long column is also used by the text-or-number and domain-key parts, so without the
     * checkbox-only type filter a search on this attribute would also match numeric and
     * single-select reactions.
     */
    @Override
    public IContribution createConstraints() {
      IContribution contrib = super.createConstraints();
      return appendCommunicationReactionValueTypeConstrain(contrib, getBuilder(), getParent().getCommunicationReaction(), AttributeFieldTypeCodeType.CheckboxCode.UID);
    }
  }

  public static class CommunicationReactionValueTextOrNumberAttributePart extends AbstractColumnPartByAttribute<ICommunicationReactionEntityPart, CommunicationReactionValueTextOrNumberAttribute> {

    public CommunicationReactionValueTextOrNumberAttributePart(ICommunicationReactionEntityPart parent, CommunicationReactionValueTextOrNumberAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * The first non-null of the long, decimal and LOB columns wins, each cast to a string so the
     * coalesce has one type. For example, a row with null long and decimal 2.5 yields "2.5"; if
     * the long column is set, it shadows the others.
     */
    @Override
    protected CharSequence columnClause() {
      BsiCommunicationReaction_aliased commReaction = getParent().getCommunicationReaction();
      return coalesce(castString(commReaction.valueLong), castString(commReaction.valueDecimal), castString(commReaction.valueLob));
    }

    /**
     * Restricts to decimal, long, single-line and multi-line string attribute types, the types
     * whose values can land in the three coalesced columns.
     */
    @Override
    public IContribution createConstraints() {
      IContribution contrib = super.createConstraints();
      return appendCommunicationReactionValueTypeConstrain(contrib, getBuilder(), getParent().getCommunicationReaction(), AttributeFieldTypeCodeType.DecimalCode.UID, AttributeFieldTypeCodeType.LongCode.UID,
          AttributeFieldTypeCodeType.StringSingleLineCode.UID, AttributeFieldTypeCodeType.StringMultiLineCode.UID);
    }

  }

  public static class CommunicationReactionValueDateAttributePart extends AbstractColumnPartByAttribute<ICommunicationReactionEntityPart, CommunicationReactionValueDateAttribute> {

    public CommunicationReactionValueDateAttributePart(ICommunicationReactionEntityPart parent, CommunicationReactionValueDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Date values use their own column, so no coalescing is needed here.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunicationReaction().valueDate;
    }

    /**
     * Covers both date and date-time attribute types, which share the date column.
     */
    @Override
    public IContribution createConstraints() {
      IContribution contrib = super.createConstraints();
      return appendCommunicationReactionValueTypeConstrain(contrib, getBuilder(), getParent().getCommunicationReaction(), AttributeFieldTypeCodeType.DateCode.UID, AttributeFieldTypeCodeType.DateTimeCode.UID);
    }
  }

  /**
   * Domain-key values come either from list rows of a multi-value reaction or from the reaction's
   * long column for a single value.
   */
  public static class CommunicationReactionValueDomainKeyAttributePart extends AbstractColumnPartByAttribute<ICommunicationReactionEntityPart, CommunicationReactionValueDomainKeyAttribute> {

    private final BsiCommunicationReactionList_aliased m_communicationReactionList;

    public CommunicationReactionValueDomainKeyAttributePart(ICommunicationReactionEntityPart parent, CommunicationReactionValueDomainKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Own alias, prefix "crl", for the reaction list table, allocated per attribute part.
      m_communicationReactionList = new BsiCommunicationReactionList_aliased(getBuilder().newAlias("crl"));
    }

    /**
     * Joining list rows can give several rows per reaction, which is why this attribute reports
     * one-to-many.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence columnClause() {
      // A list entry's value is preferred; when the left outer join finds no list row, the
      // reaction's long column is used instead.
      return coalesce(m_communicationReactionList.attributeValueKey, getParent().getCommunicationReaction().valueLong);
    }

    /**
     * A required column uses the superclass columns plus a left outer join to the list rows, so
     * reactions without list rows are kept and fall back to valueLong. An optional column instead
     * becomes a subselect over the list table correlated on the reaction's composite key and keyed
     * by that key, so it adds no join to the main query.
     */
    @Override
    public IContribution createColumns() {
      if (!isOptionalColumn()) {
        IContribution contrib = super.createColumns();
        return contrib.leftOuterJoinImplicit(getParent().getCommunicationReaction().joinCommunicationReactionLists, m_communicationReactionList.ALIAS);

      }

      return QL.contribution()
          .select(QL.select(columnClause())
              .from(m_communicationReactionList.TABLE)
              .where(QL.eq(m_communicationReactionList.itemKey, getParent().getCommunicationReaction().compositeKey)),
              getAlias(),
              AggregationType.NOT_AGGREGATED,
              getParent().getCommunicationReaction().compositeKey);
    }

    @Override
    public IContribution createConstraints() {
      // The constraint always joins the list rows with a left outer join, so coalesce in the
      // column clause can still fall back to valueLong, then keeps only listbox and smartfield
      // reaction types.
      IContribution contrib = super.createConstraints().leftOuterJoinImplicit(getParent().getCommunicationReaction().joinCommunicationReactionLists, m_communicationReactionList.ALIAS);
      return appendCommunicationReactionValueTypeConstrain(contrib, getBuilder(), getParent().getCommunicationReaction(), AttributeFieldTypeCodeType.ListboxCode.UID, AttributeFieldTypeCodeType.SmartfieldCode.UID);
    }
  }

  // =================================================================================================================
  //
  // ActionRecipientCommunicationReactionEntity-CommunicationReactionParts
  //
  // =================================================================================================================

  public static interface IActionRecipientToCommunicationReactionEntityPart extends IJoinedEntityPart<IActionRecipientEntityPart>, ICommunicationReactionEntityPart {
  }

  /**
   * Navigates from a recipient to the communication reactions of its item; the join compares the
   * recipient's item key with the reaction's communication key.
   */
  public static class ActionRecipientToCommunicationReactionEntityPart extends AbstractCommunicationReactionEntityPart<IActionRecipientEntityPart> implements IActionRecipientToCommunicationReactionEntityPart {

    public ActionRecipientToCommunicationReactionEntityPart(IActionRecipientEntityPart parent, ActionRecipientCommunicationReactionEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * A recipient can have many reactions, so the join fans out.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getCommunicationReaction().TABLE;
    }

    /**
     * The recipient's item key is the parent-side column of the one-to-many link.
     */
    @Override
    public CharSequence oneToManyJoinAttribute() {
      return getParent().getActionRecipient().itemKey;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * Uses oneToManyJoinAttribute rather than repeating the column, so the join condition follows
     * any change to that method.
     */
    @Override
    public ICondition joinConstraint() {
      return eq(this.oneToManyJoinAttribute(), getCommunicationReaction().communicationKey);
    }
  }

  /**
   * Counts reactions; the counted column is overridden below.
   */
  public static class ActionRecipientCommunicationReactionCountAttributePart extends AbstractCountAttributePart<ICommunicationReactionEntityPart, ActionRecipientCommunicationReactionCountAttribute> {

    public ActionRecipientCommunicationReactionCountAttributePart(ICommunicationReactionEntityPart parent, ActionRecipientCommunicationReactionCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Counts the communication key column instead of the inherited default.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunicationReaction().communicationKey;
    }
  }

  // =================================================================================================================
  //
  // ActionRecipientPhysicalAddressEntity-PhysicalAddressParts
  //
  // =================================================================================================================

  public static interface IActionRecipientToPhysicalAddressEntityPart extends IJoinedEntityPart<IActionRecipientEntityPart>, IAddressEntityPart {
  }

  /**
   * From a recipient to its physical address, joined through the address key on the recipient row.
   */
  public static class ActionRecipientToPhysicalAddressEntityPart extends AbstractPhysicalAddressEntityPart<IActionRecipientEntityPart> implements IActionRecipientToPhysicalAddressEntityPart {

    public ActionRecipientToPhysicalAddressEntityPart(IActionRecipientEntityPart parent, ActionRecipientPhysicalAddressEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * A recipient row carries one address key, so the join does not fan out.
     */
    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getAddress().TABLE;
    }

    /**
     * The same address key column is used by joinConstraint; both must change together.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getActionRecipient().addressKey;
    }

    @Override
    public ICondition joinConstraint() {
      return eq(getParent().getActionRecipient().addressKey, getAddress().key);
    }
  }

  // =================================================================================================================
  //
  // ActionRecipientElectronicAddressEntity-ElectronicAddressParts
  //
  // =================================================================================================================

  public static interface IActionRecipientToElectronicAddressEntityPart extends IJoinedEntityPart<IActionRecipientEntityPart>, IAddressEntityPart {
  }

  /**
   * Uses the same recipient address key as the physical variant; which address table and columns
   * are used comes from the electronic address base class through getAddress.
   */
  public static class ActionRecipientToElectronicAddressEntityPart extends AbstractElectronicAddressEntityPart<IActionRecipientEntityPart> implements IActionRecipientToElectronicAddressEntityPart {

    public ActionRecipientToElectronicAddressEntityPart(IActionRecipientEntityPart parent, ActionRecipientElectronicAddressEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * A recipient row carries one address key, so the join does not fan out.
     */
    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getAddress().TABLE;
    }

    /**
     * The same address key column is used by joinConstraint; both must change together.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getActionRecipient().addressKey;
    }

    @Override
    public ICondition joinConstraint() {
      return eq(getParent().getActionRecipient().addressKey, getAddress().key);
    }
  }

}
