/*
 * Serves the server side of ticket reports. Each public getter builds a fresh table-page query
 * object for one report, executes it with the caller's form data and custom columns, and returns
 * the filled page data. The two control reports instead hand their page data to
 * TicketControlReport. Every nested query class follows the same pattern. The constructor
 * registers a root ticket entity part and named aliases on the query's builder, and
 * checkPermissions vetoes the call when the current partition lacks the read permission.
 * createQueryContribution then assembles a select from the static QL helpers, naming each result
 * column with the alias string passed to col. Several reports also append one count column per
 * child code of the phase schema chosen in the parameter.
 */
package com.drasavo.crm.server.core.ticket;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.business.delivery.BsiDelivery_aliased;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcaseTicket_aliased;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcase_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.ClassificationTablePageData;
import com.drasavo.crm.shared.core.ticket.ClassificationTablePageParam;
import com.drasavo.crm.shared.core.ticket.DefaultTicketControlReportTablePageData;
import com.drasavo.crm.shared.core.ticket.DefaultTicketControlReportTablePageParam;
import com.drasavo.crm.shared.core.ticket.GroupedTopicReportTablePageData;
import com.drasavo.crm.shared.core.ticket.GroupedTopicReportTablePageParam;
import com.drasavo.crm.shared.core.ticket.ITicketReportPageService;
import com.drasavo.crm.shared.core.ticket.PersonPhaseReportTablePageData;
import com.drasavo.crm.shared.core.ticket.PersonPhaseReportTablePageParam;
import com.drasavo.crm.shared.core.ticket.ReadTicketPermission;
import com.drasavo.crm.shared.core.ticket.TeamTicketControlReportTablePageData;
import com.drasavo.crm.shared.core.ticket.TeamTicketControlReportTablePageParam;
import com.drasavo.crm.shared.core.ticket.TicketMainPhasesCodeType;
import com.drasavo.crm.shared.core.ticket.TicketPersonPlannedWorkTablePageData;
import com.drasavo.crm.shared.core.ticket.TicketPersonPlannedWorkTablePageParam;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeType;
import com.drasavo.crm.shared.core.ticket.TicketReportByBusinessTablePageData;
import com.drasavo.crm.shared.core.ticket.TicketReportByBusinessTablePageParam;
import com.drasavo.crm.shared.core.ticket.TicketReportTablePageData;
import com.drasavo.crm.shared.core.ticket.TicketReportTablePageParam;
import com.drasavo.crm.shared.core.ticket.TopicReportTablePageData;
import com.drasavo.crm.shared.core.ticket.TopicReportTablePageParam;
import com.drasavo.crm.shared.core.ticket.testcase.ReadTicketTestcasePermission;
import com.drasavo.crm.shared.core.ticket.testcase.TicketTestcaseReportTablePageData;
import com.drasavo.crm.shared.core.ticket.testcase.TicketTestcaseReportTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Implements ITicketReportPageService with one nested query class per report. The public methods
 * keep no state between calls.
 */
public class TicketReportPageService extends AbstractService implements ITicketReportPageService {

  /**
   * Alias of the aggregated display column in the derived ticket-person table.
   * ClassificationTablePageQuery refers to it again through the literal "LP.DISP", so the
   * constant, that literal and the derived-table alias "LP" must change together.
   */
  protected static final String ALIAS_DISP = "DISP";

  /**
   * Report per classification schema and classification. It counts tickets in total and per
   * business year relative to the report date, and carries a display string taken from a
   * per-ticket derived table.
   */
  protected static class ClassificationTablePageQuery extends AbstractTablePageQuery<ClassificationTablePageData> {
    private final ClassificationTablePageParam m_param;
    /**
     * Root ticket part; getTicket reads the ticket alias from it instead of from a field of its
     * own.
     */
    private final TicketBuilderParts.ITicketEntityPart m_entityPart;
    private final BsiBusiness_aliased m_business;
    private final BsiUcCurrency_aliased m_businessCurrency;
    /**
     * Code row reached through the ticket classification uid; its parentUid is reported as the
     * classification schema.
     */
    private final BsiUc_aliased m_classificationSchemaUc;

    /**
     * The aliases b, c and u are made once here, so every getter call inside
     * createQueryContribution refers to the same table instance.
     */
    public ClassificationTablePageQuery(ClassificationTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(TicketBuilderParts.ITicketEntityPart.class);
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
      m_businessCurrency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
      m_classificationSchemaUc = new BsiUc_aliased(getBuilder().newAlias("u"));
    }

    public ClassificationTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TicketBuilderParts.ITicketEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTicket_aliased getTicket() {
      return getRootEntityPart().getTicket();
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    public BsiUcCurrency_aliased getBusinessCurrency() {
      return m_businessCurrency;
    }

    public BsiUc_aliased getClassificationSchemaUc() {
      return m_classificationSchemaUc;
    }

    /**
     * Uses quickCheck on the permission class for the current partition. A failed check aborts
     * with a VetoException carrying the localized NotAllowedToSeeThisData text.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadTicketPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Joins tickets to their business, to the currency row matching the business currency date and
     * the session currency, and to the code row whose key is the ticket classification. These
     * joins are inner, so a ticket lacking any of them does not appear. The derived table LP is
     * left outer joined on the ticket key, and rows whose ticket key equals NULL_KEY are excluded.
     * The oldesTicket column is the minimum DISP string over the joined LP rows.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Built only for web users, for whom tickets must be flagged showOnWeb = 1 and belong to a
      // business in the subselect IBusinessBaseService returns for the current user. For other
      // sessions it stays null.
      ICondition ticketUserCondition = null;

      if (AbstractCoreServerSession.get().isWebUser()) {
        ticketUserCondition = and(
            eq(getTicket().showOnWeb, 1L),
            in(getTicket().businessKey, SERVICES.getService(IBusinessBaseService.class).getSubselectBusinessForUserNr(getBuilder())));
      }

      // quantity, quantity2 and quantity3 each count tickets whose business year (from evtEnd, or
      // evtStart when evtEnd is null) equals the year of the report date shifted by 0, -12 or -24
      // months. For a report date in year Y, a business ending in Y-1 adds 1 to quantity2 and 0 to
      // the other two. A business with neither date matches no year, so it adds only to total.
      return select(
          col(getClassificationSchemaUc().parentUid, "classificationSchema"),
          col(getTicket().classificationUid, "classification"),
          // counts all tickets
          col(sum("1"), "total", AggregationType.AGGREGATED),
          col(sum(
              caseWhen(year(coalesce(getBusiness().evtEnd, getBusiness().evtStart)))
                  .when(year(addMonths(getBinds().setDate(getParam().getReportDate()), 0l)), 1l)
                  .otherwise(0l)),
              "quantity",
              AggregationType.AGGREGATED),

          col(sum(
              caseWhen(year(coalesce(getBusiness().evtEnd, getBusiness().evtStart)))
                  .when(year(addMonths(getBinds().setDate(getParam().getReportDate()), -12l)), 1l)
                  .otherwise(0l)),
              "quantity2",
              AggregationType.AGGREGATED),

          col(sum(
              caseWhen(year(coalesce(getBusiness().evtEnd, getBusiness().evtStart)))
                  .when(year(addMonths(getBinds().setDate(getParam().getReportDate()), -24l)), 1l)
                  .otherwise(0l)),
              "quantity3",
              AggregationType.AGGREGATED),

          col(min("LP.DISP"), "oldesTicket", AggregationType.AGGREGATED))
              .from(getTicket().TABLE)
              .joinImplicit(getTicket().joinBusiness, getBusiness().ALIAS)
              .join(getBusinessCurrency().TABLE,
                  eq(getBusiness().currencyDate, getBusinessCurrency().currencyDate),
                  eq(getBusinessCurrency().currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
              .join(getClassificationSchemaUc().TABLE,
                  eq(getClassificationSchemaUc().key, getTicket().classificationUid))
              .leftOuterJoin(as(getTicketPersonByTicketTable(), "LP"), eq(getTicket().key, "LP.key"))
              .where(
                  ne(getTicket().key, NULL_KEY),
                  ticketUserCondition)
              .toContribution();
    }

    /**
     * Derived table with one row per ticket key, grouped on b2.key, whose DISP column is the
     * greatest formatted string for that ticket. The fresh aliases p2, u2 and b2 keep it apart
     * from the outer query's tables of the same kind.
     */
    protected ISelectStatement getTicketPersonByTicketTable() {
      final BsiBusiness_aliased p2 = new BsiBusiness_aliased(getBuilder().newAlias("p2"));
      final BsiPerson_aliased u2 = new BsiPerson_aliased(getBuilder().newAlias("u2"));
      final BsiTicket_aliased b2 = new BsiTicket_aliased(getBuilder().newAlias("b2"));

      // The format yields "year-month-day | ticket | last name, first name | business". The ",
      // first name" part is filled only when firstName is not null; otherwise NULL_STRING is
      // passed for that slot. The responsible person is left outer joined, so tickets without one
      // still produce a row. max compares the whole formatted strings as text.
      return select(
          col(b2.key, "key"),
          col(
              max(castString(
                  getBinds().printf("%s-%s-%s | %s | %s%s | %s",
                      castString(year(coalesce(p2.evtEnd, p2.evtStart))),
                      castString(month(coalesce(p2.evtEnd, p2.evtStart))),
                      castString(day(coalesce(p2.evtEnd, p2.evtStart))),
                      b2.displayName,
                      u2.lastName,
                      caseWhen()
                          .when(isNotNull(u2.firstName), getBinds().printf(", %s", u2.firstName))
                          .otherwise(NULL_STRING),
                      p2.displayName))),
              ALIAS_DISP,
              AggregationType.AGGREGATED))
                  .from(b2.TABLE)
                  .joinImplicit(b2.joinBusiness, p2.ALIAS)
                  .leftOuterJoinImplicit(b2.joinResponsiblePerson, u2.ALIAS)
                  .groupBy(b2.key);
    }
  }

  /**
   * Per topic, counts tickets by main phase. It joins the ticket's phase code and compares the
   * code's valueUid with five fixed values.
   */
  protected static class GroupedTopicReportTablePageQuery extends AbstractTablePageQuery<GroupedTopicReportTablePageData> {
    private final GroupedTopicReportTablePageParam m_param;
    private final TicketBuilderParts.ITicketEntityPart m_entityPart;
    /**
     * Phase code row joined on the ticket phaseUid; its valueUid drives the five count columns.
     */
    private final BsiUc_aliased m_ticketMainPhaseUc;

    public GroupedTopicReportTablePageQuery(GroupedTopicReportTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(TicketBuilderParts.ITicketEntityPart.class);
      m_ticketMainPhaseUc = new BsiUc_aliased(getBuilder().newAlias("phase"));
    }

    public GroupedTopicReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TicketBuilderParts.ITicketEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTicket_aliased getTicket() {
      return getRootEntityPart().getTicket();
    }

    public BsiUc_aliased getTicketMainPhaseUc() {
      return m_ticketMainPhaseUc;
    }

    /**
     * Performs a full check with a new ReadTicketTestcasePermission for the partition, rather than
     * quickCheck on a class. A failure raises VetoException.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadTicketTestcasePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Each of the five phase columns adds 1 when the joined code's valueUid equals its fixed
      // value, so a ticket lands in at most one of them. A ticket whose valueUid matches none of
      // them still counts in total. Tickets without a topic are filtered out, and the inner join
      // on phaseUid drops tickets whose phase has no code row.
      return select(
          col(getTicket().topic, "topic"),
          col(sum(caseWhen(getTicketMainPhaseUc().valueUid).when(104049l, 1l).otherwise(0l)), "openAtBsiDevelopment", AggregationType.AGGREGATED),
          col(sum(caseWhen(getTicketMainPhaseUc().valueUid).when(104050l, 1l).otherwise(0l)), "openAtBsiTest", AggregationType.AGGREGATED),
          col(sum(caseWhen(getTicketMainPhaseUc().valueUid).when(104051l, 1l).otherwise(0l)), "openAtCustomerConsultation", AggregationType.AGGREGATED),
          col(sum(caseWhen(getTicketMainPhaseUc().valueUid).when(104052l, 1l).otherwise(0l)), "openAtCustomerTest", AggregationType.AGGREGATED),
          col(sum(caseWhen(getTicketMainPhaseUc().valueUid).when(104053l, 1l).otherwise(0l)), "done", AggregationType.AGGREGATED),
          col(sum("1"), "total", AggregationType.AGGREGATED))
              .from(getTicket().TABLE)
              .join(getTicketMainPhaseUc().TABLE, eq(getTicketMainPhaseUc().key, getTicket().phaseUid))
              .where(isNotNull(getTicket().topic))
              .toContribution();
    }
  }

  /**
   * Per responsible person, counts tickets overall and per phase of the schema named in the
   * parameter.
   */
  protected static class PersonPhaseReportTablePageQuery extends AbstractTablePageQuery<PersonPhaseReportTablePageData> {
    private final PersonPhaseReportTablePageParam m_param;
    private final TicketBuilderParts.ITicketEntityPart m_entityPart;

    public PersonPhaseReportTablePageQuery(PersonPhaseReportTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(TicketBuilderParts.ITicketEntityPart.class);
    }

    public PersonPhaseReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TicketBuilderParts.ITicketEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTicket_aliased getTicket() {
      return getRootEntityPart().getTicket();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadTicketTestcasePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Builder, binds and ticket are read into locals once. The person alias p is created per
      // call here instead of in the constructor.
      IQueryBuilder builder = getBuilder();
      CoreBinds binds = getBinds();
      BsiTicket_aliased ticket = getTicket();
      BsiPerson_aliased p = new BsiPerson_aliased(builder.newAlias("p"));

      // The base select holds the person key, the person display name and the row count. The inner
      // implicit join to the responsible person leaves out tickets without one, and there is no
      // where clause.
      IContribution contrib = select(
          col(ticket.responsiblePersonKey, "personKey"),
          col(p.displayName, "person"),
          col(sum("1"), "total", AggregationType.AGGREGATED))
              .from(ticket.TABLE)
              .joinImplicit(ticket.joinResponsiblePerson, p.ALIAS)
              .toContribution();

      // Appends one aggregated column per child code of the chosen phase schema, in the order
      // getChildCodes returns them. Each column is named PHASE_COLUMN_ plus the unwrapped id, so a
      // child whose id unwraps to 7 gives PHASE_COLUMN_7, counting tickets with that phaseUid. A
      // schema without children leaves only the three base columns.
      for (ICode<Uid> phase : CODES.getCodeType(TicketPhaseCodeType.class).getCode(getParam().getPhaseSchemaUid()).getChildCodes()) {
        String alias = "PHASE_COLUMN_" + phase.getId().unwrap();
        // The phase uid goes through binds.setUid, so it is bound as a parameter rather than
        // written into the statement text.
        contrib.select(col(sum(caseWhen(ticket.phaseUid).when(binds.setUid(phase.getId()), 1l).otherwise(0l)), alias, AggregationType.AGGREGATED));
      }

      return contrib;
    }
  }

  /**
   * Per responsible person, sums the planned work of their tickets.
   */
  protected static class TicketPersonPlannedWorkTablePageQuery extends AbstractTablePageQuery<TicketPersonPlannedWorkTablePageData> {
    private final TicketPersonPlannedWorkTablePageParam m_param;
    private final TicketBuilderParts.ITicketEntityPart m_entityPart;
    /**
     * Responsible-person alias ps, inner joined, so only tickets with a person contribute.
     */
    private final BsiPerson_aliased m_person;

    public TicketPersonPlannedWorkTablePageQuery(TicketPersonPlannedWorkTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(TicketBuilderParts.ITicketEntityPart.class);
      m_person = new BsiPerson_aliased(getBuilder().newAlias("ps"));
    }

    public TicketPersonPlannedWorkTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TicketBuilderParts.ITicketEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTicket_aliased getTicket() {
      return getRootEntityPart().getTicket();
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadTicketTestcasePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // plannedH sums workTotal across each person's tickets. The inner join and the NULL_KEY
      // filter on the person key keep only tickets with a resolved responsible person.
      return select(
          col(getTicket().responsiblePersonKey, "personKey"),
          col(getPerson().displayName, "inChargeOf"),
          col(sum(getTicket().workTotal), "plannedH", AggregationType.AGGREGATED))
              .from(getTicket().TABLE)
              .joinImplicit(getTicket().joinResponsiblePerson, getPerson().ALIAS)
              .where(
                  ne(getPerson().key, NULL_KEY))
              .toContribution();
    }
  }

  /**
   * Per business and ticket classification, counts tickets alongside several business columns and
   * carries the smallest formatted ticket string.
   */
  protected static class TicketReportByBusinessTablePageQuery extends AbstractTablePageQuery<TicketReportByBusinessTablePageData> {
    private final TicketReportByBusinessTablePageParam m_param;
    private final TicketBuilderParts.ITicketEntityPart m_entityPart;
    private final BsiBusiness_aliased m_business;
    private final BsiUcCurrency_aliased m_businessCurrency;
    /**
     * Alias u2 for the responsible person, left outer joined, so its name parts may be null in the
     * formatted string.
     */
    private final BsiPerson_aliased m_responsiblePerson;

    public TicketReportByBusinessTablePageQuery(TicketReportByBusinessTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(TicketBuilderParts.ITicketEntityPart.class);
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
      m_businessCurrency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
      m_responsiblePerson = new BsiPerson_aliased(getBuilder().newAlias("u2"));
    }

    public TicketReportByBusinessTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TicketBuilderParts.ITicketEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTicket_aliased getTicket() {
      return getRootEntityPart().getTicket();
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    public BsiUcCurrency_aliased getBusinessCurrency() {
      return m_businessCurrency;
    }

    public BsiPerson_aliased getResponsiblePerson() {
      return m_responsiblePerson;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadTicketPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Same web-user restriction as in ClassificationTablePageQuery: showOnWeb = 1 and the
      // business in the user's subselect. The condition is null for other sessions.
      ICondition ticketUserCondition = null;

      if (AbstractCoreServerSession.get().isWebUser()) {
        ticketUserCondition = and(
            eq(getTicket().showOnWeb, 1L),
            in(getTicket().businessKey, SERVICES.getService(IBusinessBaseService.class).getSubselectBusinessForUserNr(getBuilder())));
      }

      // oldesTicket is the minimum of the strings "year-month-day | ticket | last name, first name
      // | business" over each group, with the date taken from the business evtEnd, or evtStart
      // when evtEnd is null. Business and currency are inner joined, the two currency conditions
      // combined by and. Tickets whose businessKey equals NULL_KEY are excluded.
      return select(
          col(getBusiness().key, "businessKey"),
          col(getBusiness().displayName, "business"),
          col(getBusiness().businessManagerUserKey, "projectManager"),
          col(getBusiness().statusUid, "status"),
          col(getBusiness().typeUid, "businessType"),
          col(getTicket().classificationUid, "classification"),

          col(sum("1"), "quantity", AggregationType.AGGREGATED),

          col(min(castString(
              getBinds().printf("%s-%s-%s | %s | %s%s | %s",
                  castString(year(coalesce(getBusiness().evtEnd, getBusiness().evtStart))),
                  castString(month(coalesce(getBusiness().evtEnd, getBusiness().evtStart))),
                  castString(day(coalesce(getBusiness().evtEnd, getBusiness().evtStart))),
                  getTicket().displayName,
                  getResponsiblePerson().lastName,
                  caseWhen()
                      .when(isNotNull(getResponsiblePerson().firstName), getBinds().printf(", %s", getResponsiblePerson().firstName))
                      .otherwise(NULL_STRING),
                  getBusiness().displayName))),
              "oldesTicket",
              AggregationType.AGGREGATED))

                  .from(getTicket().TABLE)
                  .leftOuterJoinImplicit(getTicket().joinResponsiblePerson, getResponsiblePerson().ALIAS)
                  .joinImplicit(getTicket().joinBusiness, getBusiness().ALIAS)
                  .join(getBusinessCurrency().TABLE, and(
                      eq(getBusiness().currencyDate, getBusinessCurrency().currencyDate),
                      eq(getBusinessCurrency().currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid()))))
                  .where(
                      ne(getTicket().businessKey, NULL_KEY),
                      ticketUserCondition)
                  .toContribution();
    }
  }

  /**
   * Flat list with one row per ticket, showing its business, people, delivery, activity, dates and
   * work figures. No column is aggregated.
   */
  protected static class TicketReportTablePageQuery extends AbstractTablePageQuery<TicketReportTablePageData> {
    private final TicketReportTablePageParam m_param;
    private final TicketBuilderParts.ITicketEntityPart m_entityPart;
    private final BsiBusiness_aliased m_business;
    private final BsiUcCurrency_aliased m_businessCurrency;
    private final BsiDelivery_aliased m_delivery;
    private final BsiPerson_aliased m_businessManager;
    private final BsiPerson_aliased m_responsiblePerson;
    private final BsiProjectActivity_aliased m_projectActivity;

    /**
     * Two of the six aliases sit on the person table, pm for the business manager and u for the
     * responsible person, so that table is joined twice under distinct names.
     */
    public TicketReportTablePageQuery(TicketReportTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(TicketBuilderParts.ITicketEntityPart.class);
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
      m_businessCurrency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
      m_delivery = new BsiDelivery_aliased(getBuilder().newAlias("d"));
      m_businessManager = new BsiPerson_aliased(getBuilder().newAlias("pm"));
      m_responsiblePerson = new BsiPerson_aliased(getBuilder().newAlias("u"));
      m_projectActivity = new BsiProjectActivity_aliased(getBuilder().newAlias("a"));
    }

    public TicketReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TicketBuilderParts.ITicketEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTicket_aliased getTicket() {
      return getRootEntityPart().getTicket();
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    public BsiUcCurrency_aliased getBusinessCurrency() {
      return m_businessCurrency;
    }

    public BsiDelivery_aliased getDelivery() {
      return m_delivery;
    }

    public BsiPerson_aliased getBusinessManager() {
      return m_businessManager;
    }

    public BsiPerson_aliased getResponsiblePerson() {
      return m_responsiblePerson;
    }

    public BsiProjectActivity_aliased getProjectActivity() {
      return m_projectActivity;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadTicketPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The getters are read into locals so the long select can refer to each alias briefly.
      BsiBusiness_aliased business = getBusiness();
      BsiUcCurrency_aliased businessCurrency = getBusinessCurrency();
      BsiDelivery_aliased delivery = getDelivery();
      BsiPerson_aliased businessManager = getBusinessManager();
      BsiPerson_aliased responsiblePerson = getResponsiblePerson();
      BsiProjectActivity_aliased projectActivity = getProjectActivity();

      // Resource alias used only inside the correlated subquery that sums worked time.
      BsiResource_aliased r = new BsiResource_aliased(getBuilder().newAlias("r"));
      // durationD is the datediff between the ticket end (the current date while the ticket has no
      // end) and the business end or start. workedH is a subselect summing resource duration for
      // the ticket key, and SQL returns null for it when no resource row exists. webTool is 1 for
      // showOnWeb = 1, otherwise NULL_LONG. Business and currency are inner joins; person,
      // delivery, activity and manager are left outer joins, so their columns may be null.
      return select(
          col(getTicket().key, "ticketKey"),
          col(getTicket().ticketNo, "ticketNo"),
          col(getTicket().reference, "reference"),
          col(getTicket().displayName, "codeName"),
          col(business.displayName, "business"),
          col(businessManager.displayName, "projectManager"),
          col(projectActivity.displayName, "activity"),
          col(delivery.displayName, "solvedInDelivery"),
          col(getTicket().classificationUid, "classification"),
          col(getTicket().priority, "priority"),
          col(coalesce(business.evtEnd, business.evtStart), "registrationDate"),
          col(getTicket().evtEnd, "terminatedOn"),
          col(datediff(coalesce(getTicket().evtEnd, currentDate()), coalesce(business.evtEnd, business.evtStart)), "durationD"),
          col(getTicket().workTotal, "plannedH"),
          col(select(
              col(sum(r.duration), null, AggregationType.AGGREGATED)).from(r.TABLE).where(eq(r.ticketKey, getTicket().key)),
              "workedH"),
          col(getTicket().evtPhaseStart, "zugewiesenAm"),
          col(getTicket().phaseUid, "phase"),
          col(responsiblePerson.displayName, "inChargeOf"),
          col(getTicket().descriptionLob, "description"),
          col(caseWhen(getTicket().showOnWeb).when(1l, 1l).otherwise(NULL_LONG), "webTool"))
              .from(getTicket().TABLE)
              .joinImplicit(getTicket().joinBusiness, business.ALIAS)
              .join(businessCurrency.TABLE,
                  eq(business.currencyDate, businessCurrency.currencyDate),
                  eq(businessCurrency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
              .leftOuterJoinImplicit(getTicket().joinResponsiblePerson, responsiblePerson.ALIAS)
              .leftOuterJoinImplicit(getTicket().joinDelivery, delivery.ALIAS)
              .leftOuterJoinImplicit(getTicket().joinActivity, projectActivity.ALIAS)
              .leftOuterJoinImplicit(business.joinBusinessManagerPerson, businessManager.ALIAS)
              .toContribution();
    }
  }

  /**
   * Per testcase, counts linked tickets overall and per phase of the chosen schema.
   */
  protected static class TicketTestcaseReportTablePageQuery extends AbstractTablePageQuery<TicketTestcaseReportTablePageData> {
    private final TicketTestcaseReportTablePageParam m_param;
    private final TicketBuilderParts.ITicketEntityPart m_entityPart;

    public TicketTestcaseReportTablePageQuery(TicketTestcaseReportTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(TicketBuilderParts.ITicketEntityPart.class);
    }

    public TicketTestcaseReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TicketBuilderParts.ITicketEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTicket_aliased getTicket() {
      return getRootEntityPart().getTicket();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadTicketTestcasePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Aliases for the testcase and for the ticket-testcase link are created per call.
      BsiTestcase_aliased pt = new BsiTestcase_aliased(getBuilder().newAlias("pt"));
      BsiTestcaseTicket_aliased tp = new BsiTestcaseTicket_aliased(getBuilder().newAlias("tp"));
      // A ticket linked to several testcases is counted once under each of them, because the link
      // table is inner joined on ticketKey and then joined to its testcase. The testcase text LOB
      // is cast to a string in the select.
      IContribution contrib = select(
          col(tp.testcaseKey, "testcaseKey"),
          col(pt.displayName, "testcase"),
          col(castString(pt.textLob), "description"),
          col(sum("1"), "total", AggregationType.AGGREGATED))
              .from(getTicket().TABLE)
              .join(tp.TABLE, eq(tp.ticketKey, getTicket().key))
              .joinImplicit(tp.joinTestcase, pt.ALIAS)
              .toContribution();

      // Same per-phase column scheme as in PersonPhaseReportTablePageQuery: one PHASE_COLUMN_
      // count per child of the schema code, matched by bound phase uid.
      for (ICode<Uid> phase : CODES.getCodeType(TicketPhaseCodeType.class).getCode(getParam().getPhaseSchemaUid()).getChildCodes()) {
        String alias = "PHASE_COLUMN_" + phase.getId().unwrap();
        contrib.select(col(sum(caseWhen(getTicket().phaseUid).when(getBinds().setUid(phase.getId()), 1l).otherwise(0l)), alias, AggregationType.AGGREGATED));
      }

      return contrib;
    }

    /**
     * Takes the HQuery built by the base class and switches its row-level constraints off before
     * returning it. Among the queries here, only this one and TopicReportTablePageQuery do so.
     */
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      return super.createQuery(contrib, formData, customColumns).enableRowLevelConstraints(false);
    }
  }

  /**
   * Per topic, counts tickets overall and per phase of the chosen schema.
   */
  protected static class TopicReportTablePageQuery extends AbstractTablePageQuery<TopicReportTablePageData> {
    private final TopicReportTablePageParam m_param;
    private final TicketBuilderParts.ITicketEntityPart m_entityPart;

    public TopicReportTablePageQuery(TopicReportTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(TicketBuilderParts.ITicketEntityPart.class);
    }

    public TopicReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TicketBuilderParts.ITicketEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTicket_aliased getTicket() {
      return getRootEntityPart().getTicket();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadTicketTestcasePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Tickets without a topic are skipped, and no further table is joined.
      IContribution contrib = select(
          col(getTicket().topic, "topic"),
          col(sum("1"), "total", AggregationType.AGGREGATED))
              .from(getTicket().TABLE)
              .where(isNotNull(getTicket().topic))
              .toContribution();

      // Adds the per-phase count columns in child-code order, as in the other phase reports.
      for (ICode<Uid> phase : CODES.getCodeType(TicketPhaseCodeType.class).getCode(getParam().getPhaseSchemaUid()).getChildCodes()) {
        String alias = "PHASE_COLUMN_" + phase.getId().unwrap();
        contrib.select(col(sum(caseWhen(getTicket().phaseUid).when(getBinds().setUid(phase.getId()), 1l).otherwise(0l)), alias, AggregationType.AGGREGATED));
      }

      return contrib;
    }

    /**
     * Disables row-level constraints on the generated query, as the testcase report does.
     */
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      return super.createQuery(contrib, formData, customColumns).enableRowLevelConstraints(false);
    }
  }

  /**
   * Builds a new query object for each call, so no query object or its aliases is reused between
   * calls. Returns what execute produces for the given form data and custom columns.
   */
  public AbstractTablePageData getTicketReportTableData(TicketReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    return new TicketReportTablePageQuery(param).execute(formData, customColumns);
  }

  public AbstractTablePageData getClassificationTableData(ClassificationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    return new ClassificationTablePageQuery(param).execute(formData, customColumns);
  }

  public AbstractTablePageData getTicketReportByBusinessTableData(TicketReportByBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    return new TicketReportByBusinessTablePageQuery(param).execute(formData, customColumns);
  }

  public AbstractTablePageData getTopicReportTableData(TopicReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    return new TopicReportTablePageQuery(param).execute(formData, customColumns);
  }

  public AbstractTablePageData getPersonPhaseReportTableData(PersonPhaseReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    return new PersonPhaseReportTablePageQuery(param).execute(formData, customColumns);
  }

  public AbstractTablePageData getTicketPersonPlannedWorkTableData(TicketPersonPlannedWorkTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    return new TicketPersonPlannedWorkTablePageQuery(param).execute(formData, customColumns);
  }

  public AbstractTablePageData getGroupedTopicReportTableData(GroupedTopicReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    return new GroupedTopicReportTablePageQuery(param).execute(formData, customColumns);
  }

  public AbstractTablePageData getTicketTestcaseReportTableData(TicketTestcaseReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    return new TicketTestcaseReportTablePageQuery(param).execute(formData, customColumns);
  }

  /**
   * Fills page data through TicketControlReport instead of a table-page query. The page data
   * instance comes from DomainRegistry, and loadTableData receives the uid of the done main phase.
   */
  public AbstractTablePageData getDefaultTicketControlReportTableData(DefaultTicketControlReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TicketControlReport support = new TicketControlReport();

    DefaultTicketControlReportTablePageData pageData = DomainRegistry.newPageData(DefaultTicketControlReportTablePageData.class);

    support.loadTableData(formData, pageData, TicketMainPhasesCodeType.DoneCode.UID);

    return pageData;
  }

  /**
   * Works like the default control report, but passes the uid of OpenAtCustomerTestCode to
   * loadTableData as well as that of DoneCode.
   */
  public AbstractTablePageData getTeamTicketControlReportTableData(TeamTicketControlReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TicketControlReport support = new TicketControlReport();

    TeamTicketControlReportTablePageData pageData = DomainRegistry.newPageData(TeamTicketControlReportTablePageData.class);

    support.loadTableData(formData, pageData, TicketMainPhasesCodeType.DoneCode.UID, TicketMainPhasesCodeType.OpenAtCustomerTestCode.UID);

    return pageData;
  }

}
