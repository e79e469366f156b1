/*
 * Builds ticket queries from composable query-builder parts. An entity part owns an aliased ticket
 * table. Attribute parts map composer attributes to its columns, joins or subselects, and form and
 * field parts turn ticket search values into WHERE contributions. Joined entity parts link
 * company, person, resource, business and case entities to tickets. Each attribute and field part
 * reaches the table through its parent's getTicket(), so it must sit below an ITicketEntityPart.
 * Many parts build display columns and filter constraints separately, often left-outer-joining for
 * the first and inner-joining for the second.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.business.delivery.BsiDelivery_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCountAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.employee.resource.ResourceBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.process.pcase.BsiCaseItemDistinctView_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStepItem_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.process.pcase.CaseToAnyEntityPartHelper;
import com.drasavo.crm.server.core.process.pcase.CaseToAnyLastItemPartHelper;
import com.drasavo.crm.server.core.process.pcase.ICaseToAnyEntityPart;
import com.drasavo.crm.server.core.process.pcase.ICaseToAnyLastEntityPart;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcaseTicket_aliased;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcase_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.BusinessTicketCountAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.BusinessTicketEntity;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.CaseLinkedTicketEntity;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.CaseLinkedTicketsEntity;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.CompanyTicketCountAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.CompanyTicketEntity;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.CostEstimationAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.CostEstimationOriginalCurrencyAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.EffortEstimationAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.PersonTicketCountAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.PersonTicketEntity;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.ResourceTicketEntity;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TaskInChargeOfAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketAssignedOnAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketCategoryAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketClassificationAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketClosedOnAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketCodeNameAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketCompletedAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketCurrencyAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketDescriptionAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketEntity;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketKeyAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketLastModifiedByAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketLastModifiedOnColumnAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketLastModifiedOnConstraintAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketMaintenanceAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketPhaseAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketPriorityAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketReferenceNoAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketReferenceTicketAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketReferenceTicketNoAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketRegisteredByAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketRegisteredOnAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketRemarkAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketReportedByAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketReportedInDeliveryAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketReportedOnAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketSprintAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketTicketNoAttribute;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems.TicketVisibleForExternalsAttribute;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.TicketRoleCodeType;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.Active;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.Activity;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.Business;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.BusinessName;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.BusinessPriority;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.Classification;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.CompanyName;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.DueDateFrom;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.DueDateTo;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.InChargeOf;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.Keywords;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.MyRole;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.PersonName;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.Phase;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.PriorityFrom;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.PriorityTo;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.RegistrationDateFrom;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.RegistrationDateTo;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.ReportedBy;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.SearchUserKeyProperty;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.SolvedInDelivery;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.SprintFrom;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.SprintTo;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.Testcase;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.Testcycle;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.TicketName;
import com.drasavo.crm.shared.core.ticket.TicketSearchFormData.Topic;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Holder for the nested part classes only; implementing DataModelConstants lets every nested class
 * use those constants without qualification.
 */
public final class TicketBuilderParts implements DataModelConstants {

  /**
   * Private so the holder is never instantiated; all members are static nested types.
   */
  private TicketBuilderParts() {
  }

  /**
   * Common parent type for all ticket attribute and field parts below: they only need getTicket()
   * to address ticket columns, so any entity part that can hand out a ticket alias, whether root
   * or joined, can carry them.
   */
  public static interface ITicketEntityPart extends IEntityPart {

    public BsiTicket_aliased getTicket();
  }

  /**
   * Root ticket entity, used when tickets are queried directly rather than reached from another
   * entity; it is built with a null parent, so nothing is joined above it.
   */
  public static class TicketEntityPart extends AbstractTicketEntityPart<IEntityPart> {
    public TicketEntityPart(IQueryBuilder builder, TicketEntity entity) {
      super(builder, null);
    }

    /**
     * The root part selects straight from the ticket table under its own alias; joined subclasses
     * override this to start from another table.
     */
    @Override
    protected CharSequence tableClause() {
      return getTicket().TABLE;
    }

    /**
     * The base defaults are appended first and this part then adds its own WHERE condition, so
     * rows whose key equals "0" are excluded from every query rooted at this part.
     */
    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      defaults.where(
          QL.ne(getTicket().key, "0"));
    }
  }

  /**
   * Shared base of the root and all joined ticket entity parts: it gives each instance one ticket
   * alias and makes the ticket key the primary attribute that the history subselects and IN
   * filters below correlate against.
   */
  public static abstract class AbstractTicketEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ITicketEntityPart {

    /**
     * Java runs this initializer after the superclass constructor has stored the builder, which is
     * why getBuilder() is usable here; each entity part instance therefore asks the builder for
     * its own alias with prefix "t".
     */
    private final BsiTicket_aliased m_ticket = new BsiTicket_aliased(getBuilder().newAlias("t"));

    protected AbstractTicketEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiTicket_aliased getTicket() {
      return m_ticket;
    }

    /**
     * The ticket key column of this part's alias is what subselects and IN constraints elsewhere
     * in this class compare against, so changing it changes every correlated subquery below.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_ticket.key;
    }
  }

  /**
   * Exposes the ticket key column itself, unchanged, for display or filtering.
   */
  public static class TicketKeyAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketKeyAttribute> {

    public TicketKeyAttributePart(ITicketEntityPart parent, TicketKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().key;
    }
  }

  /**
   * Maps the "reported on" attribute to the ticket's evtDelivery column; the registration date
   * search fields further down read the same column.
   */
  public static class TicketReportedOnAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketReportedOnAttribute> {

    public TicketReportedOnAttributePart(ITicketEntityPart parent, TicketReportedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().evtDelivery;
    }
  }

  /**
   * Maps the reporter attribute to reportPersonKey, the same column that the reported-by search
   * field and the "my role" reporter filter use.
   */
  public static class TicketReportedByAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketReportedByAttribute> {

    public TicketReportedByAttributePart(ITicketEntityPart parent, TicketReportedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().reportPersonKey;
    }
  }

  /**
   * Maps the in-charge attribute to responsiblePersonKey, shared with the in-charge search field
   * and the person join below.
   */
  public static class TaskInChargeOfAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TaskInChargeOfAttribute> {

    public TaskInChargeOfAttributePart(ITicketEntityPart parent, TaskInChargeOfAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().responsiblePersonKey;
    }
  }

  /**
   * Closed-on reads evtEnd; the completed attribute and the active search field also derive open
   * or closed state from whether evtEnd is null.
   */
  public static class TicketClosedOnAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketClosedOnAttribute> {

    public TicketClosedOnAttributePart(ITicketEntityPart parent, TicketClosedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().evtEnd;
    }
  }

  /**
   * Assigned-on is taken from evtPhaseStart of the ticket row.
   */
  public static class TicketAssignedOnAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketAssignedOnAttribute> {

    public TicketAssignedOnAttributePart(ITicketEntityPart parent, TicketAssignedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().evtPhaseStart;
    }

  }

  /**
   * Classification is read from classificationUid, the same column the classification search field
   * filters on.
   */
  public static class TicketClassificationAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketClassificationAttribute> {

    public TicketClassificationAttributePart(ITicketEntityPart parent, TicketClassificationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().classificationUid;
    }

  }

  /**
   * Phase is read from phaseUid, the same column the phase search field filters on.
   */
  public static class TicketPhaseAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketPhaseAttribute> {
    public TicketPhaseAttributePart(ITicketEntityPart parent, TicketPhaseAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().phaseUid;
    }
  }

  /**
   * Priority column, shared with the priority from/to search fields.
   */
  public static class TicketPriorityAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketPriorityAttribute> {
    public TicketPriorityAttributePart(ITicketEntityPart parent, TicketPriorityAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().priority;
    }
  }

  /**
   * Ticket number column of the ticket alias itself, distinct from the referenced ticket's number
   * handled in the next part.
   */
  public static class TicketTicketNoAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketTicketNoAttribute> {
    public TicketTicketNoAttributePart(ITicketEntityPart parent, TicketTicketNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().ticketNo;
    }
  }

  /**
   * Sprint column, shared with the sprint from/to search fields.
   */
  public static class TicketSprintAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketSprintAttribute> {
    public TicketSprintAttributePart(ITicketEntityPart parent, TicketSprintAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().sprint;
    }
  }

  /**
   * Free reference column of the ticket, not a link to another ticket.
   */
  public static class TicketReferenceNoAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketReferenceNoAttribute> {
    public TicketReferenceNoAttributePart(ITicketEntityPart parent, TicketReferenceNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().reference;
    }
  }

  /**
   * Shows the number of the ticket that this ticket references, which needs a second ticket alias
   * joined through the reference relation.
   */
  public static class TicketReferenceTicketNoAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketReferenceTicketNoAttribute> {
    /**
     * A separate alias with prefix "rt" is required because the parent's alias already stands for
     * the referencing ticket in the same query.
     */
    private final BsiTicket_aliased m_refTicket = new BsiTicket_aliased(getBuilder().newAlias("rt"));

    public TicketReferenceTicketNoAttributePart(ITicketEntityPart parent, TicketReferenceTicketNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The referenced ticket number goes through the binds' printf with the pattern "#%s" instead
      // of being returned as a bare column name.
      return getBuilder().getBinds().printf("#%s", m_refTicket.ticketNo);
    }

    @Override
    public IContribution createColumns() {
      // Builds the select by hand instead of via the base class so that it can add the join: the
      // value is wrapped in the aggregation chosen in the node data, flagged AGGREGATED or
      // NOT_AGGREGATED accordingly, and rt.ticketNo is passed as the extra argument. The left
      // outer join keeps tickets without a reference, whose column is then null, and the join
      // condition also skips referenced rows whose key is "0".
      return QL
          .contribution()
          .select(QueryBuilderUtility.createAggregatedAttribute(getData().getAggregationType(), columnClause()), getAlias(), QueryBuilderUtility.isAggregation(getData().getAggregationType()) ? AggregationType.AGGREGATED : AggregationType.NOT_AGGREGATED, m_refTicket.ticketNo)
          .leftOuterJoinImplicit(getParent().getTicket().joinReferenceTicket, m_refTicket.ALIAS, QL.ne(m_refTicket.key, "0"));
    }

    @Override
    public IContribution createConstraints() {
      // Filtering uses an inner implicit join on the same relation, so only tickets that actually
      // have a referenced ticket can satisfy a constraint on its number.
      return super.createConstraints().joinImplicit(getParent().getTicket().joinReferenceTicket, m_refTicket.ALIAS);
    }
  }

  /**
   * Remark is a full-text attribute on the ticket's textLob; filtering comes from the full-text
   * base class, and display is fetched after the main query.
   */
  public static class TicketRemarkAttributePart extends AbstractFullTextAttributePart<ITicketEntityPart, TicketRemarkAttribute> {
    public TicketRemarkAttributePart(ITicketEntityPart parent, TicketRemarkAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().textLob;
    }

    /**
     * Instead of selecting the LOB in the main query, this declares a post-fetch column: keyed by
     * the ticket key, it runs a separate single-row select whose :postFetchKey_ bind receives each
     * fetched key. For ticket 42, for example, the value comes from selecting textLob where the
     * ticket key equals 42.
     */
    @Override
    public PostFetchColumn createPostFetchColumn() {
      return new PostFetchColumn(
          getParent().getPrimaryAttribute(),
          getAlias(),
          QL
              .select(QL.col(columnClause()))
              .from(getParent().getTicket().TABLE)
              .where(QL.eq(getParent().getPrimaryAttribute(), ":postFetchKey_"))
              .toString(),
          true);
    }
  }

  /**
   * Description works like the remark part but on descriptionLob, and it overrides constraints
   * explicitly to filter on that LOB.
   */
  public static class TicketDescriptionAttributePart extends AbstractFullTextAttributePart<ITicketEntityPart, TicketDescriptionAttribute> {
    public TicketDescriptionAttributePart(ITicketEntityPart parent, TicketDescriptionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().descriptionLob;
    }

    @Override
    public IContribution createConstraints() {
      // Filtering on the description searches the description LOB, the same column that is
      // displayed.
      return defaultConstraintContribution(defaultConstraintClause(getParent().getTicket().descriptionLob));
    }

    /**
     * Same post-fetch scheme as the remark part: one select per fetched ticket key through the
     * :postFetchKey_ bind, reading descriptionLob.
     */
    @Override
    public PostFetchColumn createPostFetchColumn() {
      return new PostFetchColumn(
          getParent().getPrimaryAttribute(),
          getAlias(),
          QL
              .select(QL.col(columnClause()))
              .from(getParent().getTicket().TABLE)
              .where(QL.eq(getParent().getPrimaryAttribute(), ":postFetchKey_"))
              .toString(),
          true);
    }
  }

  /**
   * The code name attribute is the ticket's displayName, the same column the ticket name search
   * field shows.
   */
  public static class TicketCodeNameAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketCodeNameAttribute> {
    public TicketCodeNameAttributePart(ITicketEntityPart parent, TicketCodeNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().displayName;
    }
  }

  /**
   * Shows the display name of the delivery the ticket was reported in, found through
   * reportDeliveryKey.
   */
  public static class TicketReportedInDeliveryAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.TicketReportedInDeliveryAttribute> {

    /**
     * Each instance gets its own delivery alias from the builder, so the joins it adds never reuse
     * the parent's ticket alias.
     */
    private final BsiDelivery_aliased m_delivery = new BsiDelivery_aliased(getBuilder().newAlias("d"));

    public TicketReportedInDeliveryAttributePart(ITicketEntityPart parent, TicketReportedInDeliveryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    public IContribution createColumns() {
      // For display the delivery is left-outer-joined, so tickets without a reported delivery
      // still appear with a null name.
      return super.createColumns()
          .leftOuterJoin(
              m_delivery.TABLE,
              QL.eq(m_delivery.key, getParent().getTicket().reportDeliveryKey));
    }

    @Override
    public IContribution createConstraints() {
      // For filtering the delivery is inner-joined, so tickets without a matching delivery row
      // cannot satisfy the constraint.
      return super.createConstraints()
          .join(
              m_delivery.TABLE,
              QL.eq(m_delivery.key, getParent().getTicket().reportDeliveryKey));
    }

    /**
     * The value shown and filtered is the delivery's displayName, not the key stored on the
     * ticket.
     */
    @Override
    protected CharSequence columnClause() {
      return m_delivery.displayName;
    }
  }

  /**
   * Same construction as the reported-in part, but it follows deliveryKey, the delivery the ticket
   * was solved in; columns outer-join and constraints inner-join the delivery.
   */
  public static class TicketSolvedInDeliveryAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.TicketSolvedInDeliveryAttribute> {

    private final BsiDelivery_aliased m_delivery = new BsiDelivery_aliased(getBuilder().newAlias("d"));

    public TicketSolvedInDeliveryAttributePart(ITicketEntityPart parent, TicketDataModelItems.TicketSolvedInDeliveryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    public IContribution createColumns() {
      return super.createColumns()
          .leftOuterJoin(
              m_delivery.TABLE,
              QL.eq(m_delivery.key, getParent().getTicket().deliveryKey));
    }

    @Override
    public IContribution createConstraints() {
      return super.createConstraints()
          .join(
              m_delivery.TABLE,
              QL.eq(m_delivery.key, getParent().getTicket().deliveryKey));
    }

    @Override
    protected CharSequence columnClause() {
      return m_delivery.displayName;
    }
  }

  /**
   * Exposes the raw referenceTicketKey, whereas the reference-ticket-number part above joins the
   * referenced ticket to show its number.
   */
  public static class TicketReferenceTicketAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.TicketReferenceTicketAttribute> {

    public TicketReferenceTicketAttributePart(ITicketEntityPart parent, TicketReferenceTicketAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().referenceTicketKey;
    }
  }

  public static class TicketCompletedAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.TicketCompletedAttribute> {

    public TicketCompletedAttributePart(ITicketEntityPart parent, TicketCompletedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * A CASE expression cast to boolean: a null evtEnd yields 0 and anything else yields 1, so a
     * ticket with a close date reads as completed. For example, evtEnd = null gives false, and any
     * set close date gives true.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected CharSequence columnClause() {
      return QL.cast(QL.caseWhen()
          .when(QL.isNull(getParent().getTicket().evtEnd), 0L)
          .otherwise(1L), "boolean");
    }
  }

  /**
   * The visible-for-externals flag comes straight from the showOnWeb column.
   */
  public static class TicketVisibleForExternalsAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.TicketVisibleForExternalsAttribute> {

    public TicketVisibleForExternalsAttributePart(ITicketEntityPart parent, TicketVisibleForExternalsAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().showOnWeb;
    }
  }

  /**
   * The maintenance attribute reads the maintenance column of the ticket.
   */
  public static class TicketMaintenanceExternalsAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.TicketMaintenanceAttribute> {

    public TicketMaintenanceExternalsAttributePart(ITicketEntityPart parent, TicketMaintenanceAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().maintenance;
    }
  }

  /**
   * All column and constraint logic comes from the category base class; only the parent and
   * attribute types are bound here.
   */
  public static class TicketCategoryAttributePart
      extends AbstractCategoryAttributePart<ITicketEntityPart, TicketDataModelItems.TicketCategoryAttribute> {

    public TicketCategoryAttributePart(ITicketEntityPart parent, TicketCategoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

  }

  /**
   * Registration date is not stored on the ticket; it is derived from the ticket history as the
   * earliest history timestamp.
   */
  public static class TicketRegisteredOnAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.TicketRegisteredOnAttribute> {

    private final BsiTicketHistory_aliased m_ticketHistory = new BsiTicketHistory_aliased(getBuilder().newAlias("th"));

    public TicketRegisteredOnAttributePart(ITicketEntityPart parent, TicketRegisteredOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected CharSequence columnClause() {
      // A scalar subselect in parentheses, correlated through the parent's primary attribute:
      // MIN(evtStart) over the history rows of this ticket. History starting at 10:00 and 14:00
      // gives 10:00; a ticket without history rows yields null.
      return "(" +
          QL
              .select(QL.min(m_ticketHistory.evtStart))
              .from(m_ticketHistory.TABLE)
              .where(QL.eq(m_ticketHistory.ticketKey, getParent().getPrimaryAttribute()))
          +
          ")";
    }

    /**
     * With an aggregation requested, the base class wraps the expression; otherwise the subselect
     * is selected as-is as NOT_AGGREGATED, with the ticket key passed as the extra argument.
     */
    @Override
    public IContribution createColumns() {
      if (isAggregation()) {
        return super.createColumns();
      }
      return QL.contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }
  }

  /**
   * Registered-by is derived from history: the user who changed the ticket at its earliest history
   * timestamp.
   */
  public static class TicketRegisteredByAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.TicketRegisteredByAttribute> {

    /**
     * Two history aliases are needed because the inner subselect that finds the earliest timestamp
     * must be correlated separately from the outer one that reads the user.
     */
    private final BsiTicketHistory_aliased m_ticketHistory = new BsiTicketHistory_aliased(getBuilder().newAlias("th"));
    private final BsiTicketHistory_aliased m_ticketHistoryDate = new BsiTicketHistory_aliased(getBuilder().newAlias("thd"));

    public TicketRegisteredByAttributePart(ITicketEntityPart parent, TicketRegisteredByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // The constructor writes aggregation type 0 into the node data it receives, so this column
      // is never aggregated regardless of the data it was given.
      data.setAggregationType(0);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected CharSequence columnClause() {
      // The outer select keeps history rows of this ticket whose evtStart equals the inner
      // MIN(evtStart), and takes MIN(changeUserKey) cast to the PersonKey type name. MIN reduces
      // ties to one row: if users 7 and 3 both wrote entries at the earliest timestamp, 3 is
      // returned.
      return "(" +
          QL
              .select(QL.cast(QL.min(m_ticketHistory.changeUserKey), PersonKey.class.getSimpleName()))
              .from(m_ticketHistory.TABLE)
              .where(
                  QL.eq(getParent().getPrimaryAttribute(), m_ticketHistory.ticketKey),
                  QL.eq(
                      m_ticketHistory.evtStart,
                      "(" +
                          QL
                              .select(QL.min(m_ticketHistoryDate.evtStart))
                              .from(m_ticketHistoryDate.TABLE)
                              .where(
                                  QL.eq(m_ticketHistoryDate.ticketKey, getParent().getPrimaryAttribute()))
                          +
                          ")"))
          +
          ")";
    }

    @Override
    public IContribution createColumns() {
      // Always selected unaggregated with the ticket key as the extra argument, matching the
      // aggregation type forced in the constructor.
      return QL.contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }
  }

  /**
   * Last-modified date used for display: MAX(evtStart) over the ticket's history, the counterpart
   * of the registered-on MIN.
   */
  public static class TicketLastModifiedOnColumnAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.TicketLastModifiedOnColumnAttribute> {

    private final BsiTicketHistory_aliased m_ticketHistory = new BsiTicketHistory_aliased(getBuilder().newAlias("th"));

    public TicketLastModifiedOnColumnAttributePart(ITicketEntityPart parent, TicketLastModifiedOnColumnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected CharSequence columnClause() {
      // Correlated scalar subselect in parentheses; with history at 10:00 and 14:00 the value is
      // 14:00, and with no history it is null.
      return "(" +
          QL
              .select(QL.max(m_ticketHistory.evtStart))
              .from(m_ticketHistory.TABLE)
              .where(QL.eq(m_ticketHistory.ticketKey, getParent().getPrimaryAttribute()))
          +
          ")";
    }

    /**
     * Same branching as registered-on: the base class handles aggregation, otherwise the subselect
     * is selected unaggregated with the ticket key as the extra argument.
     */
    @Override
    public IContribution createColumns() {
      if (isAggregation()) {
        return super.createColumns();
      }
      return QL.contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }
  }

  /**
   * Builds the same MAX(evtStart) expression as the column variant; the two are separate classes
   * for the column and constraint attribute types.
   */
  public static class TicketLastModifiedOnConstraintAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.TicketLastModifiedOnConstraintAttribute> {

    private final BsiTicketHistory_aliased m_ticketHistory = new BsiTicketHistory_aliased(getBuilder().newAlias("th"));

    public TicketLastModifiedOnConstraintAttributePart(ITicketEntityPart parent, TicketLastModifiedOnConstraintAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected CharSequence columnClause() {
      return "(" +
          QL
              .select(QL.max(m_ticketHistory.evtStart))
              .from(m_ticketHistory.TABLE)
              .where(QL.eq(m_ticketHistory.ticketKey, getParent().getPrimaryAttribute()))
          +
          ")";
    }

    /**
     * Identical column logic to the column variant, so both attribute types produce the same
     * values.
     */
    @Override
    public IContribution createColumns() {
      if (isAggregation()) {
        return super.createColumns();
      }
      return QL.contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }
  }

  /**
   * Last-modified-by mirrors registered-by but looks at the latest history timestamp instead of
   * the earliest.
   */
  public static class TicketLastModifiedByAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.TicketLastModifiedByAttribute> {

    private final BsiTicketHistory_aliased m_ticketHistory = new BsiTicketHistory_aliased(getBuilder().newAlias("th"));
    private final BsiTicketHistory_aliased m_ticketHistoryDate = new BsiTicketHistory_aliased(getBuilder().newAlias("thd"));

    public TicketLastModifiedByAttributePart(ITicketEntityPart parent, TicketLastModifiedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Forces aggregation type 0 into the node data, just as registered-by does.
      data.setAggregationType(0);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected CharSequence columnClause() {
      // Keeps the ticket's history rows whose evtStart equals the inner MAX(evtStart) and returns
      // MIN(changeUserKey) among them, cast to the PersonKey type name; when several users share
      // the latest timestamp the smallest key wins.
      return "(" +
          QL
              .select(QL.cast(QL.min(m_ticketHistory.changeUserKey), PersonKey.class.getSimpleName()))
              .from(m_ticketHistory.TABLE)
              .where(
                  QL.eq(getParent().getPrimaryAttribute(), m_ticketHistory.ticketKey),
                  QL.eq(
                      m_ticketHistory.evtStart,
                      "(" +
                          QL
                              .select(QL.max(m_ticketHistoryDate.evtStart))
                              .from(m_ticketHistoryDate.TABLE)
                              .where(
                                  QL.eq(m_ticketHistoryDate.ticketKey, getParent().getPrimaryAttribute()))
                          +
                          ")"))
          +
          ")";
    }

    @Override
    public IContribution createColumns() {
      return QL.contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }
  }

  /**
   * Cost estimate expressed in the session's currency, converted from the ticket's netPrice with
   * the exchange rate valid on the ticket's currencyDate.
   */
  public static class CostEstimationAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.CostEstimationAttribute> {

    /**
     * Currency-rate table alias used by both the display join and the filter join of this part.
     */
    private final BsiUcCurrency_aliased m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));

    public CostEstimationAttributePart(ITicketEntityPart parent, CostEstimationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected CharSequence columnClause() {
      // netPrice / exchangeRate is multiplied by 100, cast to an integer and divided by 100,
      // leaving at most two decimals before the final cast to a big decimal. Example: netPrice 250
      // at rate 2 gives 125, times 100 gives 12500, cast gives 12500, divided by 100 gives 125.00.
      return QL.castBigDecimal(QL.divideDec(
          QL.castInt(
              QL.multiplyDec(
                  QL.divideDec(getParent().getTicket().netPrice, m_currency.exchangeRate),
                  "100")),
          "100"));
    }

    @Override
    public IContribution createColumns() {
      // The session's currency uid is passed as a bind and the rate row must also match the
      // ticket's currencyDate; as a left outer join, a missing rate row leaves the rate null,
      // which turns the converted value null without dropping the ticket.
      return
          super.createColumns()
              .leftOuterJoin(
                  m_currency.TABLE,
                  QL.eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())),
                  QL.eq(m_currency.currencyDate, getParent().getTicket().currencyDate));
    }

    @Override
    public IContribution createConstraints() {
      // The filter uses an inner join with the same conditions, so tickets lacking a rate row for
      // the session currency on that date never match a cost constraint.
      return
          super.createConstraints()
              .join(
                  m_currency.TABLE,
                  QL.eq(m_currency.currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())),
                  QL.eq(m_currency.currencyDate, getParent().getTicket().currencyDate));
    }
  }

  /**
   * Same rounding formula as the cost estimate above, but the rate row is chosen by the ticket's
   * own currencyUid instead of the session currency.
   */
  public static class CostEstimationOriginalCurrencyAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.CostEstimationOriginalCurrencyAttribute> {

    private final BsiUcCurrency_aliased m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));

    public CostEstimationOriginalCurrencyAttributePart(ITicketEntityPart parent, CostEstimationOriginalCurrencyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected CharSequence columnClause() {
      // Identical arithmetic: divide by rate, scale by 100, cast to integer, divide by 100, cast
      // to big decimal.
      return QL.castBigDecimal(QL.divideDec(
          QL.castInt(
              QL.multiplyDec(
                  QL.divideDec(getParent().getTicket().netPrice, m_currency.exchangeRate),
                  "100")),
          "100"));
    }

    @Override
    public IContribution createColumns() {
      // For display the rate of the ticket's own currency is joined, and the constraint below
      // joins the same rate, so filtering and display use the same rate.
      return
          super.createColumns()
              .leftOuterJoin(
                  m_currency.TABLE,
                  QL.eq(m_currency.currencyUid, getParent().getTicket().currencyUid),
                  QL.eq(m_currency.currencyDate, getParent().getTicket().currencyDate));
    }

    @Override
    public IContribution createConstraints() {
      // Inner join on the ticket's own currency and date, so a ticket without a matching rate row
      // is excluded from this filter.
      return
          super.createConstraints()
              .join(
                  m_currency.TABLE,
                  QL.eq(m_currency.currencyUid, getParent().getTicket().currencyUid),
                  QL.eq(m_currency.currencyDate, getParent().getTicket().currencyDate));
    }

  }

  /**
   * Currency of the ticket itself, the same uid that the original-currency cost part joins on.
   */
  public static class TicketCurrencyAttributePart
      extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.TicketCurrencyAttribute> {

    public TicketCurrencyAttributePart(ITicketEntityPart parent, TicketCurrencyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().currencyUid;
    }
  }

  /**
   * Effort estimate is the ticket's workTotal column.
   */
  public static class EffortEstimationAttributePart extends AbstractColumnPartByAttribute<ITicketEntityPart, TicketDataModelItems.EffortEstimationAttribute> {
    public EffortEstimationAttributePart(ITicketEntityPart parent, EffortEstimationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().workTotal;
    }
  }

  // ***********************************************
  // Ticket search
  // ***********************************************

  /**
   * filter based on {@link TicketSearchFormData}.phaseSchemaUids
   */
  public static class TicketPhaseSchemaUidsPropertyPart extends AbstractColumnPartByForm<ITicketEntityPart, TicketSearchFormData> {

    /**
     * Filters tickets by the phase schema of their business; it has no field of its own and reads
     * the uid list from the whole search form.
     */
    public TicketPhaseSchemaUidsPropertyPart(ITicketEntityPart parent, TicketSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      // Contributes the base class's default null column, since this part only filters.
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      // A null or empty list returns null, meaning no constraint at all rather than a filter that
      // matches nothing.
      List<Uid> phaseSchemaUids = getData().getPhaseSchemaUids();
      if (phaseSchemaUids == null || phaseSchemaUids.size() == 0) {
        return null;
      }
      CoreBinds binds = getBuilder().getBinds();
      // The uid list is bound as one list parameter; tickets are kept whose businessKey is among
      // businesses whose rootTicketPhaseUid is in the list. With uids {A, B}, a ticket of a
      // business rooted at B matches and one rooted at C does not.
      return QL.contribution()
          .where(QL.in(getParent().getTicket().businessKey,
              QL.select("key").from("BsiBusiness")
                  .where(QL.in("rootTicketPhaseUid", binds.setList(phaseSchemaUids, Uid.class)))));
    }
  }

  /**
   * Filters by the searching user's relation to the ticket, reporter or person in charge; it has
   * no column and works on the form data.
   */
  public static class TicketMyRoleFieldPart extends AbstractColumnPartByForm<ITicketEntityPart, TicketSearchFormData> {

    public TicketMyRoleFieldPart(ITicketEntityPart parent, TicketSearchFormData data) {
      super(parent, data);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createColumns() {
      return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public IContribution createConstraints() {
      MyRole myRoleField = getData().getMyRole();
      SearchUserKeyProperty searchUserKeyProperty = getData().getSearchUserKeyProperty();
      // Only a value marked as set counts; an unset field gives null and then no constraint.
      Uid myRole = myRoleField.isValueSet() ? myRoleField.getValue() : null;
      if (myRole == null) {
        return null;
      }
      // The person whose role is checked is the form's search user key when present, and otherwise
      // the person key of the current session user.
      PersonKey searchPersonUserKey = searchUserKeyProperty.getValue() != null ? searchUserKeyProperty.getValue() : AbstractCoreServerSession.get().getUserPersonKey();
      // A fresh ticket alias for the subselect, so its table is independent of the parent's ticket
      // alias in the outer query.
      BsiTicket_aliased ticket = new BsiTicket_aliased(getBuilder().newAlias("t"));
      ISelectStatementAfterWhere inListContrib = null;
      // The reporter role keeps tickets whose reportPersonKey is the chosen person; the in-charge
      // role uses responsiblePersonKey instead.
      if (myRole == TicketRoleCodeType.ReportedByCode.UID) {
        inListContrib = QL
            .select(ticket.key)
            .from(ticket.TABLE)
            .where(QL.eq(ticket.reportPersonKey, getBuilder().getBinds().setPersonKey(searchPersonUserKey)));
      }
      else if (myRole == TicketRoleCodeType.InChargeOfCode.UID) {
        inListContrib = QL
            .select(ticket.key)
            .from(ticket.TABLE)
            .where(QL.eq(ticket.responsiblePersonKey, getBuilder().getBinds().setPersonKey(searchPersonUserKey)));
      }
      else {
        // Any other role value adds no constraint.
        return null;
      }
      // The outer ticket key must be IN the chosen subselect of ticket keys.
      return QL.contribution().where(QL.in(getParent().getPrimaryAttribute(), inListContrib));
    }
  }

  public static class TicketActiveFieldPart extends AbstractColumnPartByField<ITicketEntityPart, Active> {

    /**
     * Active contributes no column, only a constraint built from the checkbox value.
     */
    public TicketActiveFieldPart(ITicketEntityPart parent, Active data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      Boolean value = getData().getValue();
      // nvl turns a null value into false; true keeps open tickets with a null evtEnd, while false
      // or null keeps only tickets with a close date.
      if (BooleanUtility.nvl(value)) {
        return QL.contribution().where(QL.isNull(getParent().getTicket().evtEnd));
      }
      return QL.contribution().where(QL.isNotNull(getParent().getTicket().evtEnd));
    }
  }

  /**
   * Filters by project activities; an empty entry in the selection stands for tickets whose
   * activity key equals NULL_KEY.
   */
  public static class TicketActivityFieldPart extends AbstractColumnPartByField<ITicketEntityPart, Activity> {
    public TicketActivityFieldPart(ITicketEntityPart parent, Activity data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      ProjectActivityKey[] activityKeys = getData().getValue();
      List<ProjectActivityKey> filteredList = new ArrayList<>();
      ICondition nullKeyPart = null;
      ICondition inPart = null;
      // Splits the selection: non-null keys go into the IN list, and null entries create the
      // NULL_KEY equality once however many there are.
      for (ProjectActivityKey projectActivityKey : activityKeys) {
        if (projectActivityKey != null) {
          filteredList.add(projectActivityKey);
        }
        else {
          if (nullKeyPart == null) {
            nullKeyPart = QL.eq(getParent().getTicket().activityKey, QL.NULL_KEY);
          }
        }
      }
      if (!filteredList.isEmpty()) {
        inPart = QL.in(getParent().getTicket().activityKey, getBuilder().getBinds().setList(filteredList));
      }
      // The two pieces are joined with OR. Example: [k1, null, k2, null] yields activityKey IN
      // (k1, k2) OR activityKey = NULL_KEY.
      return QL.contribution().where(QL.or(inPart, nullKeyPart));

    }
  }

  /**
   * Filters on the ticket's businessKey; the 20 passed to the base class is the same value used by
   * most key and name fields in this section.
   */
  public static class TicketBusinessFieldPart extends AbstractColumnPartByField<ITicketEntityPart, Business> {
    public TicketBusinessFieldPart(ITicketEntityPart parent, Business data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().businessKey;
    }
  }

  /**
   * Shows the business name through a scalar subselect on businessKey, and filters with the token
   * search of the duplicate detector service.
   */
  public static class TicketBusinessNameFieldPart extends AbstractColumnPartByField<ITicketEntityPart, BusinessName> {
    public TicketBusinessNameFieldPart(ITicketEntityPart parent, BusinessName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // Correlated subselect on the raw BsiBusiness table for the displayName of the ticket's
      // business.
      return QL.select("displayName").from("BsiBusiness").where(QL.eq("key", getParent().getTicket().businessKey));
    }

    @Override
    public IContribution createConstraints() {
      // The service builds a token-search subquery of business keys from the typed text, using the
      // builder's binds; null means the text yields no search and no constraint is added.
      CharSequence businessInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForBusiness(getBuilder().getBinds(), getData().getValue());
      if (businessInValue != null) {
        return QL.contribution().where(QL.in(getParent().getTicket().businessKey, businessInValue));
      }
      return null;
    }
  }

  /**
   * Filters and shows the business priority copied onto the ticket in priorityBusiness.
   */
  public static class TicketBusinessPriorityFieldPart extends AbstractColumnPartByField<ITicketEntityPart, BusinessPriority> {
    public TicketBusinessPriorityFieldPart(ITicketEntityPart parent, BusinessPriority data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().priorityBusiness;
    }
  }

  /**
   * Classification search on the same classificationUid column used by the classification
   * attribute.
   */
  public static class TicketClassificationFieldPart extends AbstractColumnPartByField<ITicketEntityPart, Classification> {
    public TicketClassificationFieldPart(ITicketEntityPart parent, Classification data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().classificationUid;
    }
  }

  /**
   * Shows the customer company name of the ticket's business and filters by company name through
   * token search.
   */
  public static class TicketCompanyNameFieldPart extends AbstractColumnPartByField<ITicketEntityPart, CompanyName> {
    public TicketCompanyNameFieldPart(ITicketEntityPart parent, CompanyName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // The name comes from BsiCompany joined to BsiBusiness, restricted by the ticket's
      // businessKey.
      return
          QL.select("displayName")
              .from("BsiCompany")
              .join("BsiBusiness", QL.eq("customerKey", "key"))
              .where(QL.eq("key", getParent().getTicket().businessKey));
    }

    @Override
    public IContribution createConstraints() {
      // Token search yields a subquery of company keys; the null second argument is passed as-is
      // to the service.
      CharSequence companyInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(getBuilder().getBinds(), null, getData().getValue());
      if (companyInValue != null) {
        // Translates company keys to business keys: businesses whose customerKey.typeId equals the
        // bound integer 318594 and whose customerKey.key0 is in the company subquery; tickets then
        // need their businessKey in that result.
        QL.ISelectStatement businessInValue = QL.select("key").from("BsiBusiness")
            .where(
                QL.eq("customerKey.typeId", getBuilder().getBinds().setInteger(Integer.valueOf(318594))),
                QL.in("customerKey.key0", companyInValue));
        return QL.contribution().where(QL.in(getParent().getTicket().businessKey, businessInValue));
      }
      return null;
    }
  }

  /**
   * The due-date From and To parts share evtDue and differ only in the number handed to the base
   * constructor, 51 and 55.
   */
  public static class TicketDueDateFromFieldPart extends AbstractColumnPartByField<ITicketEntityPart, DueDateFrom> {
    public TicketDueDateFromFieldPart(ITicketEntityPart parent, DueDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().evtDue;
    }
  }

  public static class TicketDueDateToFieldPart extends AbstractColumnPartByField<ITicketEntityPart, DueDateTo> {
    public TicketDueDateToFieldPart(ITicketEntityPart parent, DueDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().evtDue;
    }
  }

  /**
   * In-charge search on responsiblePersonKey.
   */
  public static class TicketInChargeOfFieldPart extends AbstractColumnPartByField<ITicketEntityPart, InChargeOf> {
    public TicketInChargeOfFieldPart(ITicketEntityPart parent, InChargeOf data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().responsiblePersonKey;
    }
  }

  /**
   * Full-text keyword search over the ticket, its history, its business and documents attached to
   * it; it adds no column.
   */
  public static class TicketKeywordsFieldPart extends AbstractColumnPartByField<ITicketEntityPart, Keywords> {

    /**
     * The aliases start null and are requested from the builder on the first call that produces a
     * query, then reused, so repeated createConstraints calls do not ask for new aliases.
     */
    private BsiTicket_aliased m_ticket = null;
    private BsiTicket_aliased m_ticket2 = null;
    private BsiTicketHistory_aliased m_ticketHistory = null;
    private BsiBusiness_aliased m_business = null;
    private BsiDocument_aliased m_document = null;

    public TicketKeywordsFieldPart(ITicketEntityPart parent, Keywords data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public IContribution createConstraints() {
      // Text is upper-cased before the utility domain turns it into a full-text query; a null or
      // empty result means no constraint.
      String value = getData().getValue().toUpperCase();
      String ticketFullTextQ = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(value);
      if (StringUtility.isNullOrEmpty(ticketFullTextQ)) {
        return null;
      }

      if (m_ticket == null) {
        m_ticket = new BsiTicket_aliased(getBuilder().newAlias("tx"));
      }
      if (m_ticket2 == null) {
        m_ticket2 = new BsiTicket_aliased(getBuilder().newAlias("t2x"));
      }
      if (m_ticketHistory == null) {
        m_ticketHistory = new BsiTicketHistory_aliased(getBuilder().newAlias("thx"));
      }
      if (m_business == null) {
        m_business = new BsiBusiness_aliased(getBuilder().newAlias("bx"));
      }
      if (m_document == null) {
        m_document = new BsiDocument_aliased(getBuilder().newAlias("dx"));
      }

      // A UNION of ticket keys from four sources, each with its own alias and its own bind of the
      // same query string: ticket textLob, history textLob, the textLob of the business reached
      // from a second ticket alias, and documents whose itemKey_typeId is 318594. Each CONTAINS
      // result must exceed 0.
      ISelectStatement inListSelect = QL
          .select(m_ticket.key)
          .from(m_ticket.TABLE)
          .where(
              QL.gt(QL.contains(m_ticket.textLob, getBuilder().getBinds().setString(ticketFullTextQ)), "0"))
          .unionSelect(m_ticketHistory.ticketKey)
          .from(m_ticketHistory.TABLE)
          .where(
              QL.gt(QL.contains(m_ticketHistory.textLob, getBuilder().getBinds().setString(ticketFullTextQ)), "0"))
          .unionSelect(m_ticket2.key)
          .from(m_ticket2.TABLE)
          .joinImplicit(m_ticket2.joinBusiness, m_business.ALIAS)
          .where(
              QL.gt(QL.contains(m_business.textLob, getBuilder().getBinds().setString(ticketFullTextQ)), "0"))
          .unionSelect(m_document.itemKey_key0)
          .from(m_document.TABLE)
          .where(
              QL.eq(m_document.itemKey_typeId, 318594L),
              QL.gt(QL.plusDec(
                  QL.contains(m_document.text, getBuilder().getBinds().setString(ticketFullTextQ)),
                  QL.contains(m_document.content, getBuilder().getBinds().setString(ticketFullTextQ))),
                  "0"));
      // The parent's ticket key must appear in that union, so a hit in any one source is enough.
      return QL.contribution().where(QL.in(getParent().getTicket().key, inListSelect));
    }
  }

  /**
   * Matches tickets by the name of the reporter or the person in charge.
   */
  public static class TicketPersonNameFieldPart extends AbstractColumnPartByField<ITicketEntityPart, PersonName> {
    public TicketPersonNameFieldPart(ITicketEntityPart parent, PersonName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // This subselect covers both the reporter and the responsible person; MIN keeps it to a
      // single name when they differ.
      return
          QL.select(QL.min("displayName"))
              .from("BsiPerson")
              .where(QL.or(QL.eq("key", getParent().getTicket().reportPersonKey), QL.eq("key", getParent().getTicket().responsiblePersonKey)));
    }

    @Override
    public IContribution createConstraints() {
      // One token-search subquery of person keys; the null third argument is passed to the service
      // unchanged.
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);
      if (inSelect != null) {
        // The same subquery is tested against both person columns with OR, so a ticket matches if
        // either person is found.
        return
            QL.contribution().where(QL.or(
                QL.in(getParent().getTicket().reportPersonKey, inSelect),
                QL.in(getParent().getTicket().responsiblePersonKey, inSelect)));
      }
      return null;
    }
  }

  /**
   * Phase search on phaseUid; the 24 given to the base class is the same value the classification
   * field uses.
   */
  public static class TicketPhaseFieldPart extends AbstractColumnPartByField<ITicketEntityPart, Phase> {
    public TicketPhaseFieldPart(ITicketEntityPart parent, Phase data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().phaseUid;
    }
  }

  /**
   * Priority From and To share the priority column and differ only in the numbers 22 and 25 passed
   * to the base class.
   */
  public static class TicketPriorityFromFieldPart extends AbstractColumnPartByField<ITicketEntityPart, PriorityFrom> {
    public TicketPriorityFromFieldPart(ITicketEntityPart parent, PriorityFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().priority;
    }
  }

  public static class TicketPriorityToFieldPart extends AbstractColumnPartByField<ITicketEntityPart, PriorityTo> {
    public TicketPriorityToFieldPart(ITicketEntityPart parent, PriorityTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().priority;
    }
  }

  /**
   * Registration date From and To read evtDelivery, the column of the reported-on attribute, with
   * 51 and 55 as in the due-date pair.
   */
  public static class TicketRegistrationDateFromFieldPart extends AbstractColumnPartByField<ITicketEntityPart, RegistrationDateFrom> {
    public TicketRegistrationDateFromFieldPart(ITicketEntityPart parent, RegistrationDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().evtDelivery;
    }
  }

  public static class TicketRegistrationDateToFieldPart extends AbstractColumnPartByField<ITicketEntityPart, RegistrationDateTo> {
    public TicketRegistrationDateToFieldPart(ITicketEntityPart parent, RegistrationDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().evtDelivery;
    }
  }

  /**
   * Reporter search on reportPersonKey.
   */
  public static class TicketReportedByFieldPart extends AbstractColumnPartByField<ITicketEntityPart, ReportedBy> {
    public TicketReportedByFieldPart(ITicketEntityPart parent, ReportedBy data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().reportPersonKey;
    }
  }

  /**
   * Solved-in-delivery search compares deliveryKey directly, with no join to the delivery table.
   */
  public static class TicketSolvedInDeliveryFieldPart extends AbstractColumnPartByField<ITicketEntityPart, SolvedInDelivery> {
    public TicketSolvedInDeliveryFieldPart(ITicketEntityPart parent, SolvedInDelivery data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().deliveryKey;
    }
  }

  /**
   * Sprint From and To share the sprint column, with 22 and 25 passed to the base class as for
   * priority.
   */
  public static class TicketSprintFromFieldPart extends AbstractColumnPartByField<ITicketEntityPart, SprintFrom> {
    public TicketSprintFromFieldPart(ITicketEntityPart parent, SprintFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().sprint;
    }
  }

  public static class TicketSprintToFieldPart extends AbstractColumnPartByField<ITicketEntityPart, SprintTo> {
    public TicketSprintToFieldPart(ITicketEntityPart parent, SprintTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().sprint;
    }
  }

  /**
   * Keeps tickets linked to the chosen test case; it has no column.
   */
  public static class TicketTestcaseFieldPart extends AbstractColumnPartByField<ITicketEntityPart, Testcase> {
    public TicketTestcaseFieldPart(ITicketEntityPart parent, Testcase data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The test case key is bound and matched in the raw BsiTestcaseTicket link table, whose
      // ticketKey values feed the IN list.
      ISelectStatementAfterWhere inSelect =
          QL
              .select("ticketKey")
              .from("BsiTestcaseTicket")
              .where(QL.eq("testcaseKey", getBuilder().getBinds().setTestcaseKey(getData().getValue())));
      return QL.contribution().where(QL.in(getParent().getPrimaryAttribute(), inSelect));
    }
  }

  /**
   * Keeps tickets linked to any test case of the chosen test cycle, which needs the link table
   * joined to the test case table.
   */
  public static class TicketTestcycleFieldPart extends AbstractColumnPartByField<ITicketEntityPart, Testcycle> {
    private BsiTestcaseTicket_aliased m_testcaseTicket = new BsiTestcaseTicket_aliased(getBuilder().newAlias("tct"));
    private BsiTestcase_aliased m_testcase = new BsiTestcase_aliased(getBuilder().newAlias("tc"));

    public TicketTestcycleFieldPart(ITicketEntityPart parent, Testcycle data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Link rows are joined to their test case, and those whose testcycleKey equals the bound
      // cycle key give the ticket keys for the IN list.
      ISelectStatementAfterWhere inSelect =
          QL
              .select(m_testcaseTicket.ticketKey)
              .from(m_testcaseTicket.TABLE)
              .joinImplicit(m_testcaseTicket.joinTestcase, m_testcase.ALIAS)
              .where(QL.eq(m_testcase.testcycleKey, getBuilder().getBinds().setTestcycleKey(getData().getValue())));
      return QL.contribution().where(QL.in(getParent().getPrimaryAttribute(), inSelect));
    }
  }

  /**
   * Shows displayName and filters with the ticket token search from the duplicate detector
   * service.
   */
  public static class TicketNameFieldPart extends AbstractColumnPartByField<ITicketEntityPart, TicketName> {
    public TicketNameFieldPart(ITicketEntityPart parent, TicketName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().displayName;
    }

    @Override
    public IContribution createConstraints() {
      // A null subquery from the service adds no constraint; otherwise the ticket key must be in
      // its result.
      CharSequence ticketInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForTicket(getBuilder().getBinds(), getData().getValue());
      if (ticketInValue != null) {
        return QL.contribution().where(QL.in(getParent().getTicket().key, ticketInValue));
      }
      return null;
    }
  }

  /**
   * Topic search on the topic column, with 1 passed to the base class as the business priority
   * field does.
   */
  public static class TicketTopicFieldPart extends AbstractColumnPartByField<ITicketEntityPart, Topic> {
    public TicketTopicFieldPart(ITicketEntityPart parent, Topic data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicket().topic;
    }
  }

  // ***********************************************
  // Company -> Ticket
  // ***********************************************

  public static interface ICompanyToTicketEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ITicketEntityPart {
  }

  /**
   * Reaches tickets from a company through company-business links, then the business, then tickets
   * of that business, so one company can yield many tickets.
   */
  public static class CompanyToTicketEntityPart extends AbstractTicketEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToTicketEntityPart {
    /**
     * The link table alias is the start of this part's join chain; the business alias bridges from
     * the link to the ticket table.
     */
    private final BsiBusinessCompany_aliased m_businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("bc"));
    private final BsiBusiness_aliased m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));

    public CompanyToTicketEntityPart(
        CompanyBuilderParts.ICompanyEntityPart parent,
        CompanyTicketEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    /**
     * Unlike the other ticket parts, this one starts at the company-business link table; the
     * ticket table is attached later in additionalJoins.
     */
    @Override
    protected CharSequence tableClause() {
      return m_businessCompany.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No single many-to-one column exists because the relation goes through the link table; it
      // is one-to-many.
      return null;
    }

    /**
     * Link-row deduplication is only needed when this part selects columns.
     */
    public boolean requiresRelationUniqueness() {
      if (getColumns().isEmpty()) {
        return false;
      }
      return true;
    }

    @Override
    public ICondition joinConstraint() {
      // The link table's companyKey is matched to the parent company's primary attribute.
      return QL.eq(m_businessCompany.companyKey, getParent().getPrimaryAttribute());
    }

    /**
     * When columns are selected, only the link row with the highest roleUid per company and
     * business pair is kept, so a company linked to one business in several roles yields each
     * ticket once. Example: roles R1 and R2 with R2 the larger keep only R2. For optional columns
     * a null roleUid also passes, and key "0" tickets are excluded.
     */
    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      if (requiresRelationUniqueness()) {
        BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("bcx"));
        ICondition condition = QL.eq(
            m_businessCompany.roleUid,
            QL.select(QL.max(businessCompany.roleUid)).from(businessCompany.TABLE)
                .where(
                    QL.eq(businessCompany.companyKey, m_businessCompany.companyKey),
                    QL.eq(businessCompany.businessKey, m_businessCompany.businessKey)));
        defaults.where(QL.and(
            isOptionalColumn() ? QL.or(condition, QL.isNull(m_businessCompany.roleUid)) : condition,
            QL.ne(getTicket().key, "0")));
      }
    }

    /**
     * The business and ticket joins use the join type chosen by the caller, so an outer join to
     * this part stays outer along the whole chain; super's joins are added after these.
     */
    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {

      contrib
          .joinImplicit(joinType, m_businessCompany.joinBusiness, m_business.ALIAS)
          .join(joinType, getTicket().TABLE,
              QL.eq(m_business.key, getTicket().businessKey),
              QL.ne(getTicket().key, QL.NULL_KEY));

      super.additionalJoins(contrib, joinType);
    }

  }

  /**
   * Counts tickets reached through the company join; all counting logic is in the base class.
   */
  public static class CompanyTicketCountAttributePart
      extends AbstractCountAttributePart<ICompanyToTicketEntityPart, TicketDataModelItems.CompanyTicketCountAttribute> {

    public CompanyTicketCountAttributePart(ICompanyToTicketEntityPart parent, CompanyTicketCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  // ***********************************************
  // Person -> Ticket
  // ***********************************************

  public static interface IPersonToTicketEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ITicketEntityPart {
  }

  /**
   * Person to ticket join: a ticket belongs to a person who either reported it or is in charge of
   * it.
   */
  public static class PersonToTicketEntityPart extends AbstractTicketEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToTicketEntityPart {

    public PersonToTicketEntityPart(
        PersonBuilderParts.IPersonEntityPart parent,
        PersonTicketEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getTicket().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Because the OR is evaluated per ticket row, a person who both reported a ticket and is in
      // charge of it matches that ticket once, not twice; tickets keyed NULL_KEY are excluded.
      return QL.and(QL.or(QL.eq(getParent().getPerson().key, getTicket().responsiblePersonKey), QL.eq(getParent().getPerson().key, getTicket().reportPersonKey)),
          QL.ne(getTicket().key, QL.NULL_KEY));
    }
  }

  /**
   * Counts tickets through the person join; logic comes from the base class.
   */
  public static class PersonTicketCountAttributePart
      extends AbstractCountAttributePart<IPersonToTicketEntityPart, TicketDataModelItems.PersonTicketCountAttribute> {

    public PersonTicketCountAttributePart(IPersonToTicketEntityPart parent, PersonTicketCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  // ***********************************************
  // Resource -> Ticket
  // ***********************************************

  public static interface IResourceToTicketEntityPart extends IJoinedEntityPart<ResourceBuilderParts.IResourceEntityPart>, ITicketEntityPart {
  }

  /**
   * Resource to ticket is many-to-one: the resource row stores a ticketKey, so each resource
   * reaches at most one ticket.
   */
  public static class ResourceToTicketEntityPart extends AbstractTicketEntityPart<ResourceBuilderParts.IResourceEntityPart> implements IResourceToTicketEntityPart {
    public ResourceToTicketEntityPart(
        ResourceBuilderParts.IResourceEntityPart parent,
        ResourceTicketEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getTicket().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The resource's ticketKey column is the join attribute and also feeds joinConstraint.
      return getParent().getResource().ticketKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(QL.eq(manyToOneJoinAttribute(), getTicket().key), QL.ne(getTicket().key, QL.NULL_KEY));
    }
  }

  // ***********************************************
  // Business -> Ticket
  // ***********************************************

  public static interface IBusinessToTicketEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, ITicketEntityPart {
  }

  /**
   * Business to ticket is one-to-many on the ticket's businessKey.
   */
  public static class BusinessToTicketEntityPart extends AbstractTicketEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToTicketEntityPart {
    public BusinessToTicketEntityPart(
        BusinessBuilderParts.IBusinessEntityPart parent,
        BusinessTicketEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getTicket().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Tickets keyed NULL_KEY are excluded from the join as in the other joined parts.
      return QL.and(QL.eq(getParent().getBusiness().key, getTicket().businessKey), QL.ne(getTicket().key, QL.NULL_KEY));
    }
  }

  /**
   * Counts tickets through the business join; logic comes from the base class.
   */
  public static class BusinessTicketCountAttributePart extends AbstractCountAttributePart<IBusinessToTicketEntityPart, TicketDataModelItems.BusinessTicketCountAttribute> {
    public BusinessTicketCountAttributePart(IBusinessToTicketEntityPart parent, BusinessTicketCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  // ***********************************************
  // Case -> LinkedTicket
  // ***********************************************

  public static class CaseToLinkedTicketEntityPart extends AbstractTicketEntityPart<CaseBuilderParts.ICaseEntityPart> implements ICaseToAnyLastEntityPart {

    /**
     * The helper holds the case-side join logic for the case's last linked item; every relation
     * method here forwards to it.
     */
    private final CaseToAnyLastItemPartHelper m_helper;

    public CaseToLinkedTicketEntityPart(CaseBuilderParts.ICaseEntityPart parent, CaseLinkedTicketEntity entity) {
      super(parent.getBuilder(), parent);
      m_helper = new CaseToAnyLastItemPartHelper(parent);
    }

    @Override
    public boolean isOneToMany() {
      return m_helper.isOneToMany();
    }

    @Override
    protected CharSequence tableClause() {
      return m_helper.tableClause();
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return m_helper.manyToOneJoinAttribute();
    }

    @Override
    public ICondition joinConstraint() {
      // The ticket key descriptor tells the helper which item type to match in the case links.
      return m_helper.joinConstraint(TicketKey.DESCRIPTOR);
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The helper's joins, attaching the ticket table by its key, are added before the inherited
      // ones.
      m_helper.additionalJoins(contrib, joinType, getTicket().TABLE, getPrimaryAttribute(), TicketKey.DESCRIPTOR);
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiCaseStepItem_aliased getCaseStepItem() {
      return m_helper.getCaseStepItem();
    }
  }

  /**
   * Same forwarding as the linked-ticket part, but the helper covers all tickets linked to a case,
   * and the join constraint needs no descriptor.
   */
  public static class CaseToLinkedTicketsEntityPart extends AbstractTicketEntityPart<CaseBuilderParts.ICaseEntityPart> implements ICaseToAnyEntityPart {

    private final CaseToAnyEntityPartHelper m_helper;

    public CaseToLinkedTicketsEntityPart(CaseBuilderParts.ICaseEntityPart parent, CaseLinkedTicketsEntity entity) {
      super(parent.getBuilder(), parent);
      m_helper = new CaseToAnyEntityPartHelper(parent);
    }

    @Override
    public boolean isOneToMany() {
      return m_helper.isOneToMany();
    }

    @Override
    protected CharSequence tableClause() {
      return m_helper.tableClause();
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return m_helper.manyToOneJoinAttribute();
    }

    @Override
    public ICondition joinConstraint() {
      return m_helper.joinConstraint();
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // As above, the helper joins precede super's joins, with the ticket table and key passed in.
      m_helper.additionalJoins(contrib, joinType, getTicket().TABLE, getPrimaryAttribute(), TicketKey.DESCRIPTOR);
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiCaseItemDistinctView_aliased getCaseEntityDistinct() {
      return m_helper.getCaseEntityDistinct();
    }
  }
}
