/*
 * Builds the result rows for the ticket table pages and the ticket phase code page. Each public
 * getter creates a new TicketTablePageBaseQuery from the page parameter, wraps it in a
 * page-specific query class and calls execute with the form data and custom columns. The base
 * query owns the query builder, binds and table aliases, and produces the shared SELECT of ticket
 * columns, joins and visibility filter. Each wrapper receives that contribution in
 * adaptContribution and narrows it with its own WHERE clauses, joins or columns. Two wrappers also
 * write a search person into the form data before delegating to execute; the phase code page and
 * the personal list are built without the shared base query.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.business.delivery.BsiDelivery_aliased;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcaseTicket_aliased;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcase_aliased;
import com.drasavo.crm.server.core.ticket.testcycle.BsiTestcycle_aliased;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.server.core.user.BsiUserSubstitute_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CodeSearchFormData;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.ticket.AbstractTicketTablePageData;
import com.drasavo.crm.shared.core.ticket.AbstractTicketTablePageParam;
import com.drasavo.crm.shared.core.ticket.AllTicketTablePageData;
import com.drasavo.crm.shared.core.ticket.AllTicketTablePageParam;
import com.drasavo.crm.shared.core.ticket.BusinessTicketTablePageData;
import com.drasavo.crm.shared.core.ticket.BusinessTicketTablePageParam;
import com.drasavo.crm.shared.core.ticket.CompanyTicketTablePageData;
import com.drasavo.crm.shared.core.ticket.CompanyTicketTablePageParam;
import com.drasavo.crm.shared.core.ticket.IPhaseDefinitionObjectFacade;
import com.drasavo.crm.shared.core.ticket.ITicketManagementObjectFacade;
import com.drasavo.crm.shared.core.ticket.ITicketManagementTicketPhaseItemFacade;
import com.drasavo.crm.shared.core.ticket.ITicketPageService;
import com.drasavo.crm.shared.core.ticket.ITicketSearchObjectFacade;
import com.drasavo.crm.shared.core.ticket.OwnBusinessTicketTablePageData;
import com.drasavo.crm.shared.core.ticket.OwnBusinessTicketTablePageParam;
import com.drasavo.crm.shared.core.ticket.OwnTicketTablePageData;
import com.drasavo.crm.shared.core.ticket.OwnTicketTablePageParam;
import com.drasavo.crm.shared.core.ticket.PersonRelationTicketTablePageData;
import com.drasavo.crm.shared.core.ticket.PersonRelationTicketTablePageParam;
import com.drasavo.crm.shared.core.ticket.PersonTicketTablePageData;
import com.drasavo.crm.shared.core.ticket.PersonTicketTablePageParam;
import com.drasavo.crm.shared.core.ticket.ReadTicketInternalPermission;
import com.drasavo.crm.shared.core.ticket.RelatedBusinessTicketTablePageData;
import com.drasavo.crm.shared.core.ticket.RelatedBusinessTicketTablePageParam;
import com.drasavo.crm.shared.core.ticket.TeamTicketTablePageData;
import com.drasavo.crm.shared.core.ticket.TeamTicketTablePageParam;
import com.drasavo.crm.shared.core.ticket.TestcaseTicketTablePageData;
import com.drasavo.crm.shared.core.ticket.TestcaseTicketTablePageParam;
import com.drasavo.crm.shared.core.ticket.TicketChooseTablePageData;
import com.drasavo.crm.shared.core.ticket.TicketChooseTablePageParam;
import com.drasavo.crm.shared.core.ticket.TicketManagementFormData;
import com.drasavo.crm.shared.core.ticket.TicketManagementFormParam;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeTablePageData;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeTablePageParam;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeType;
import com.drasavo.crm.shared.core.ticket.TopicTicketTablePageData;
import com.drasavo.crm.shared.core.ticket.TopicTicketTablePageParam;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.HashMap;
import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * The service keeps no fields, and every call builds its own query objects, so aliases and bind
 * values never carry over from one request to the next.
 */
public class TicketPageService extends AbstractService implements ITicketPageService {

  @Override
  public AbstractTablePageData getPersonTicketTableData(PersonTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // The wrapper limits the base query to tickets the parameter's person reported or is
    // responsible for; execute then applies the form data and custom columns and returns the
    // filled page data.
    PersonTicketTablePageQuery pageQuery = new PersonTicketTablePageQuery(param, execCreateTicketBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getOwnBusinessTicketTableData(OwnBusinessTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // Besides filtering by person, this wrapper's execute writes the parameter's person key into
    // formData as search person before the query runs.
    OwnBusinessTicketTablePageQuery pageQuery = new OwnBusinessTicketTablePageQuery(param, execCreateTicketBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getBusinessTicketTableData(BusinessTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // The result holds only tickets whose business key equals the parameter's business key.
    BusinessTicketTablePageQuery pageQuery = new BusinessTicketTablePageQuery(param, execCreateTicketBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTestcaseTicketTableData(TestcaseTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // The result holds only tickets linked to the parameter's testcase through the testcase-ticket
    // table.
    TestcaseTicketTablePageQuery pageQuery = new TestcaseTicketTablePageQuery(param, execCreateTicketBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getCompanyTicketTableData(CompanyTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The result holds only tickets whose business has the parameter's company as customer.
    CompanyTicketTablePageQuery pageQuery = new CompanyTicketTablePageQuery(param, execCreateTicketBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getAllTicketTableData(AllTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // Without a ticket key in the parameter, the base query alone decides the rows, that is every
    // ticket the caller may read.
    AllTicketTablePageQuery pageQuery = new AllTicketTablePageQuery(param, execCreateTicketBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTicketChooseTableData(TicketChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The business and person filters are each optional; with neither set, the result is the same
    // as the unfiltered base query.
    TicketChooseTablePageQuery pageQuery = new TicketChooseTablePageQuery(param, execCreateTicketBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTopicTicketTableData(TopicTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Topic filtering is an exact equality on the ticket's topic column.
    TopicTicketTablePageQuery pageQuery = new TopicTicketTablePageQuery(param, execCreateTicketBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonRelationTicketTableData(PersonRelationTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // Reporter and responsible person must both belong to the parameter's person relation for a
    // ticket to be kept.
    PersonRelationTicketTablePageQuery pageQuery = new PersonRelationTicketTablePageQuery(param, execCreateTicketBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTeamTicketTableData(TeamTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The responsible person is drawn from the union of the chosen persons, department users and
    // team users; with none of them set, no filter is added.
    TeamTicketTablePageQuery pageQuery = new TeamTicketTablePageQuery(param, execCreateTicketBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getOwnTicketTableData(OwnTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The wrapper converts the parameter's user key to a person key in execute, so the parameter
    // must carry a user key.
    OwnTicketTablePageQuery pageQuery = new OwnTicketTablePageQuery(param, execCreateTicketBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getRelatedBusinessTicketTableData(RelatedBusinessTicketTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // Only web-visible tickets of businesses the current user is linked to, whose status is not
    // red or gray, are kept.
    RelatedBusinessTicketTablePageQuery pageQuery = new RelatedBusinessTicketTablePageQuery(param, execCreateTicketBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public List<Object[]> getPersonalTableData() throws ProcessingException {
    // The aliases are fixed strings rather than builder aliases, because this query is built
    // directly with QL and not through a page builder.
    BsiPerson_aliased person = new BsiPerson_aliased("P");
    BsiUser_aliased user = new BsiUser_aliased("W");
    BsiUserSubstitute_aliased userSubstitute = new BsiUserSubstitute_aliased("S");

    // Every value bound below is collected here and only copied onto the query by
    // applyQueryParameters, so all binds must be set before that call.
    CoreBinds binds = new CoreBinds();

    // The same user key is bound twice: once to find users this user substitutes for, once to add
    // the user's own row through the union.
    UserKey userKey = AbstractCoreServerSession.get().getUserKey();
    // The person key is matched against user keys from the substitute table and the user table.
    // The CASE in the order by gives the session user's own person key "1" and every other row
    // "2", so the own entry sorts first; the query sets no order among the others.
    HQuery<Object[]> query = JPA.createSQL92Query(
        Object[].class,
        /*
         * SELECT ... FROM ... WHERE
         */
        QL.select(person.key, person.displayName)
            .from(person.TABLE)
            .where(
                /*
                 * user-key of staff-member or substitute
                 */
                QL.in(person.key,
                    QL.select(userSubstitute.userKey)
                        .from(userSubstitute.TABLE)
                        .where(QL.eq(userSubstitute.substituteUserKey, binds.setUserKey(userKey)))
                    .unionSelect(user.key)
                        .from(user.TABLE)
                        .where(QL.eq(user.key, binds.setUserKey(userKey))))
            )
            .orderBy(QL.caseWhen(person.key)
                // self first
                .when(binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey()), "1")
                // then others
                .otherwise("2"))
        );
    // no security filter
    query.enableRowLevelConstraintForTableAlias(user.ALIAS, false);

    // Each row is [person key, display name]; the returned list is whatever the query yields, with
    // no further processing.
    List<Object[]> data = binds.applyQueryParameters(query).list();
    return data;
  }

  @Override
  public AbstractTablePageData getTicketPhaseCodeTableData(TicketPhaseCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // formData is cast to CodeSearchFormData, so this page must be called with that form data type
    // or the cast fails.
    TicketPhaseCodeTablePageQuery pageQuery = new TicketPhaseCodeTablePageQuery(param, (CodeSearchFormData) formData);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Every ticket getter gets its base query from this hook, so a subclass that overrides it
   * changes the shared select, joins and visibility rule for all ticket pages at once.
   */
  protected TicketTablePageBaseQuery execCreateTicketBaseQuery(AbstractTicketTablePageParam param) {
    return new TicketTablePageBaseQuery(param);
  }

  /**
   * Holds the ticket root entity plus the extra aliases that the wrappers and
   * createQueryContribution join against. Wrappers reach these aliases through
   * getTablePageBaseQuery(), so the filters they add refer to the same table instances as the
   * joins here.
   */
  protected static class TicketTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractTicketTablePageData> {

    /**
     * Kept for wrappers and subclasses; the base select itself does not read it.
     */
    private final AbstractTicketTablePageParam m_param;
    /**
     * Root entity of the builder; its ticket alias is the FROM table of the whole query.
     */
    private final TicketBuilderParts.ITicketEntityPart m_ticketEntity;
    /**
     * Left-joined delivery, source of the solvedInDelivery column.
     */
    private final BsiDelivery_aliased m_delivery;
    /**
     * Left-joined project activity, source of the activity column.
     */
    private final BsiProjectActivity_aliased m_activity;
    /**
     * Inner-joined business, so tickets without a business do not appear; wrappers also filter on
     * its status.
     */
    private final BsiBusiness_aliased m_business;
    /**
     * Currency row for the session currency on the ticket's currency date, used to convert the net
     * price.
     */
    private final BsiUcCurrency_aliased m_currency;
    /**
     * Second ticket alias for the left-joined reference ticket, giving the referenceNo column.
     */
    private final BsiTicket_aliased m_referenceTicket;

    /**
     * All aliases are created eagerly from the same builder, so they exist before any wrapper's
     * adaptContribution asks for them.
     */
    public TicketTablePageBaseQuery(AbstractTicketTablePageParam param) {
      m_param = param;
      m_ticketEntity = getBuilder().newRootEntityPart(TicketBuilderParts.ITicketEntityPart.class);
      m_referenceTicket = new BsiTicket_aliased(getBuilder().newAlias("t2"));
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
      m_activity = new BsiProjectActivity_aliased(getBuilder().newAlias("a"));
      m_delivery = new BsiDelivery_aliased(getBuilder().newAlias("d"));
    }

    public AbstractTicketTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TicketBuilderParts.ITicketEntityPart getRootEntityPart() {
      return m_ticketEntity;
    }

    public TicketBuilderParts.ITicketEntityPart getTicketEntity() {
      return m_ticketEntity;
    }

    /**
     * The ticket alias comes from the root entity part, not from a separate alias, so columns and
     * filters bind to the FROM table.
     */
    public BsiTicket_aliased getTicket() {
      return getTicketEntity().getTicket();
    }

    public BsiDelivery_aliased getDelivery() {
      return m_delivery;
    }

    public BsiProjectActivity_aliased getActivity() {
      return m_activity;
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    public BsiTicket_aliased getReferenceTicket() {
      return m_referenceTicket;
    }

    /**
     * Builds the shared SELECT ... FROM ... WHERE that each wrapper later extends. It is rebuilt
     * on each call from the builder's aliases and adds its bind values to the shared binds.
     */
    @Override
    public IContribution createQueryContribution() {
      // Binds from getBinds() receive every value set here; wrappers add theirs to the same binds
      // before execution.
      IQueryBuilder builder = getBuilder();
      CoreBinds binds = getBinds();

      // Document alias for the icon subselect: MAX over the constant 'paperclip' yields
      // 'paperclip' when the ticket has at least one document and NULL otherwise.
      BsiDocument_aliased document = new BsiDocument_aliased(builder.newAlias("d"));
      // These two aliases form the testcase subselect, which joins testcases to their
      // testcase-ticket links and matches the link's ticket key.
      BsiTestcaseTicket_aliased aliasTestcaseProblem = new BsiTestcaseTicket_aliased(builder.newAlias("tp"));
      BsiTestcase_aliased aliasBusinessTestcase = new BsiTestcase_aliased(builder.newAlias("pt"));
      // Testcycle alias for the subselect that looks up testcycles by the ticket's business key.
      BsiTestcycle_aliased testcycle = new BsiTestcycle_aliased(builder.newAlias("t"));
      // Resource alias for workedH, the SUM of durations booked on the ticket; a ticket with no
      // bookings gets NULL, not zero.
      BsiResource_aliased resource = new BsiResource_aliased(builder.newAlias("r"));

      // ticketSummary uses the reference, or "#" plus the ticket number when the reference is
      // null, followed by the display name: reference null, number 42, name "Login fails" gives
      // "#42 Login fails". external is 1 only when showOnWeb is 1, otherwise NULL. costEstimation
      // divides the net price by the joined exchange rate. durationD counts days from evtDelivery
      // to evtEnd, or to today while evtEnd is null: delivered ten days ago and still open gives
      // 10. isScrumBusiness is 1 only when the business's root phase uid equals the constant in
      // the code.
      return QL.select(
          // key
          QL.col(getTicket().key, "ticketKey"),
          QL.col(binds.printf("#%s", getTicket().ticketNo), "ticketNo"),
          QL.col(binds.printf("%s %s", QL.coalesce(getTicket().reference, binds.printf("#%s", getTicket().ticketNo)), getTicket().displayName), "ticketSummary"),
          QL.col(getTicket().reference, "reference"),
          QL.col(QL.caseWhen(getTicket().showOnWeb).when(1L, 1L).otherwise(QL.NULL_LONG), "external"),
          QL.col(getTicket().displayName, "codeName"),
          QL.col(getTicket().topic, "topic"),
          QL.col(QL.select(QL.max("'paperclip'")).from(document.TABLE).where(QL.eq(document.itemKey, getTicket().key)), "icon"),
          QL.col(getTicket().priority, "absolutePriority"),
          QL.col(getTicket().priorityBusiness, "businessPriority"),
          QL.col(getTicket().sprint, "sprint"),
          QL.col(getTicket().storyPoints, "storyPoints"),
          QL.col(QL.unlessEmptyString(getReferenceTicket().ticketNo, binds.printf("#%s", getReferenceTicket().ticketNo)), "referenceNo"),
          QL.col(getTicket().reportPersonKey, "reportedBy"),
          QL.col(getBusiness().key, "business"),
          QL.col(getTicket().phaseUid, "phase"),
          QL.col(getTicket().changeUserKey, "editor"),
          QL.col(getTicket().responsiblePersonKey, "inChargeOf"),
          QL.col(getTicket().evtPhaseStart, "assignedOn"),
          QL.col(getTicket().evtDue, "dueDate"),
          QL.col(getTicket().classificationUid, "classification"),
          QL.col(QL.divideDec(getTicket().netPrice, getCurrency().exchangeRate), "costEstimation"),
          QL.col(getTicket().workTotal, "effortEstimation"),
          QL.col(QL.select(QL.sum(resource.duration)).from(resource.TABLE).where(QL.eq(resource.ticketKey, getTicket().key)), "workedH"),
          QL.col(getActivity().displayName, "activity"),
          QL.col(getTicket().evtDelivery, "registrationDate"),
          QL.col(QL.castInt(QL.datediff(QL.coalesce(getTicket().evtEnd, QL.currentDate()), getTicket().evtDelivery)), "durationD"),
          QL.col(getTicket().evtEnd, "terminatedOn"),
          QL.col(getDelivery().displayName, "solvedInDelivery"),
          QL.col(getTicket().descriptionLob, "description"),
          QL.col(getTicket().textLob, "notes"),
          QL.col(getTicket().acceptanceCriteria, "acceptanceCriteria"),
          QL.col(QL.castInt(QL.caseWhen(getBusiness().rootTicketPhaseUid).when(101247L, 1L).otherwise(0L)), "isScrumBusiness"),
          QL.col(
              bsiutl_.innerSelect(
                  binds.setString(
                      JPA.createSQL92Text(
                          QL.select(aliasBusinessTestcase.displayName)
                              .from(aliasBusinessTestcase.TABLE)
                              .joinImplicit(aliasBusinessTestcase.joinTestcaseTickets, aliasTestcaseProblem.ALIAS)
                              .where(QL.eq(aliasTestcaseProblem.ticketKey, "$joinNr")),
                          false)),
                  getTicket().key, // key,
                  "0", // versionNr,
                  binds.setUid(AbstractCoreServerSession.get().getLanguageUid()), // languageUid,
                  binds.setUid(PartitionUid.get()), // userPartitionUid,
                  QL.NULL_STRING, // javaDfltVal
                  QL.NULL_LONG // numberDfltVal),
              ),
              "testcase"),
          QL.col(
              bsiutl_.innerSelect(
                  binds.setString(
                      JPA.createSQL92Text(
                          QL.select(testcycle.displayName)
                              .from(testcycle.TABLE)
                              .where(QL.eq(testcycle.businessKey, "$joinNr")),
                          false)),
                  getTicket().businessKey, // key,
                  "0", // versionNr,
                  binds.setUid(AbstractCoreServerSession.get().getLanguageUid()), // languageUid,
                  binds.setUid(PartitionUid.get()), // userPartitionUid,
                  QL.NULL_STRING, // javaDfltVal
                  QL.NULL_LONG // numberDfltVal),
              ),
              "testcycle")
          )
              /* FROM */
              .from(getTicket().TABLE)
              .joinImplicit(getTicket().joinBusiness, getBusiness().ALIAS)
              .join(getCurrency().TABLE, QL.eq(getCurrency().currencyDate, getTicket().currencyDate), QL.eq(getCurrency().currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid())))
              .leftOuterJoinImplicit(getTicket().joinDelivery, getDelivery().ALIAS)
              .leftOuterJoinImplicit(getTicket().joinActivity, getActivity().ALIAS)
              .leftOuterJoinImplicit(getTicket().joinReferenceTicket, getReferenceTicket().ALIAS)
              /* WHERE */
              .where(
                  /*
                   * only tickets with a key
                   */
                  QL.ne(getTicket().key, QL.NULL_KEY),

                  /*
                   * internal access?
                   */
                  CoreAccess.check(new ReadTicketInternalPermission(PartitionUid.get())) ? null : QL.eq(getTicket().showOnWeb, 1L))
              /* END */
              .toContribution();
    }

  } // end of TicketTablePageBaseQuery {...}

  /**
   * Wrapper for a person's tickets; the page-specific filter is added to the base query's
   * contribution in adaptContribution.
   */
  protected static class PersonTicketTablePageQuery extends AbstractTablePageQueryWrapper<PersonTicketTablePageData, TicketTablePageBaseQuery> {

    private final PersonTicketTablePageParam m_param;

    public PersonTicketTablePageQuery(PersonTicketTablePageParam param, TicketTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonTicketTablePageParam getParam() {
      return m_param;
    }

    /**
     * The two column expressions are joined into one comma-separated list, so the bound person key
     * is tested with IN against both columns. Person key 17 matches a ticket where either
     * reportPersonKey or responsiblePersonKey is 17.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // where report or responsible is person
      contrib.where(
          QL.in(
              getBinds().setPersonKey(getParam().getPersonKey()), // personKey
              getTablePageBaseQuery().getTicket().reportPersonKey + ", " + getTablePageBaseQuery().getTicket().responsiblePersonKey)
          );
    }

  } // end of PersonTicketTablePageQuery {...}

  /**
   * Wrapper for the person's tickets that also sets the search person in the form data.
   */
  protected static class OwnBusinessTicketTablePageQuery extends AbstractTablePageQueryWrapper<OwnBusinessTicketTablePageData, TicketTablePageBaseQuery> {

    private final OwnBusinessTicketTablePageParam m_param;

    public OwnBusinessTicketTablePageQuery(OwnBusinessTicketTablePageParam param, TicketTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OwnBusinessTicketTablePageParam getParam() {
      return m_param;
    }

    /**
     * Uses the same either-column person test as PersonTicketTablePageQuery.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // where report or responsible is person
      contrib.where(
          QL.in(
              getBinds().setPersonKey(getParam().getPersonKey()), // personKey
              getTablePageBaseQuery().getTicket().reportPersonKey + ", " + getTablePageBaseQuery().getTicket().responsiblePersonKey)
          );
    }

    /**
     * The search person must be written before super.execute, because execute reads formData while
     * building the query; setting it afterwards would have no effect on this result.
     */
    @Override
    public OwnBusinessTicketTablePageData execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // set the person as search person on the form data
      ITicketSearchObjectFacade ticketSearch = DomainRegistry.newObjectFacade(ITicketSearchObjectFacade.class, formData);
      ticketSearch.setSearchPersonKey(getParam().getPersonKey());

      return super.execute(formData, customColumns);
    }

  } // end of OwnBusinessTicketTablePageQuery {...}

  /**
   * Wrapper restricting the rows to one business.
   */
  protected static class BusinessTicketTablePageQuery extends AbstractTablePageQueryWrapper<BusinessTicketTablePageData, TicketTablePageBaseQuery> {

    private final BusinessTicketTablePageParam m_param;

    public BusinessTicketTablePageQuery(BusinessTicketTablePageParam param, TicketTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public BusinessTicketTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // A null business key in the parameter is still bound and compared, unlike the optional
      // check in TicketChooseTablePageQuery.
      contrib.where(QL.eq(getTablePageBaseQuery().getTicket().businessKey, getBinds().setBusinessKey(getParam().getBusinessKey())));
    }

  } // end of BusinessTicketTablePageQuery {...}

  /**
   * Wrapper restricting the rows to the tickets linked to one testcase.
   */
  protected static class TestcaseTicketTablePageQuery extends AbstractTablePageQueryWrapper<TestcaseTicketTablePageData, TicketTablePageBaseQuery> {

    private final TestcaseTicketTablePageParam m_param;

    public TestcaseTicketTablePageQuery(TestcaseTicketTablePageParam param, TicketTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TestcaseTicketTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The subselect names its table and columns as literal strings rather than aliases, so it
      // does not use the builder's alias numbering.
      contrib.where(
          QL.in(
              getTablePageBaseQuery().getTicket().key, // ticketKey
              QL.select("ticketKey")
                  .from("BsiTestcaseTicket")
                  .where(QL.eq("testcaseKey", getBinds().setTestcaseKey(getParam().getTestcaseKey())))));
    }

  } // end of TestcaseTicketTablePageQuery {...}

  /**
   * Wrapper restricting the rows to tickets of one customer company.
   */
  protected static class CompanyTicketTablePageQuery extends AbstractTablePageQueryWrapper<CompanyTicketTablePageData, TicketTablePageBaseQuery> {

    private final CompanyTicketTablePageParam m_param;

    public CompanyTicketTablePageQuery(CompanyTicketTablePageParam param, TicketTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyTicketTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // A fresh builder alias keeps this subselect's business table apart from the business alias
      // already joined in the base query.
      BsiBusiness_aliased business = new BsiBusiness_aliased(getBuilder().newAlias("x"));
      // Keeps tickets whose business key is among all businesses whose customer is the given
      // company, so tickets of every such business are shown.
      contrib.where(
          QL.in(
              getTablePageBaseQuery().getTicket().businessKey, // businessKey
              QL.select(business.key)
                  .from(business.TABLE)
                  .where(QL.eq(business.customerKey, getBinds().setCompanyKey(getParam().getCompanyKey()))))
          );
    }

  } // end of CompanyTicketTablePageQuery {...}

  /**
   * Wrapper with an optional filter to a single ticket.
   */
  protected static class AllTicketTablePageQuery extends AbstractTablePageQueryWrapper<AllTicketTablePageData, TicketTablePageBaseQuery> {

    private final AllTicketTablePageParam m_param;

    public AllTicketTablePageQuery(AllTicketTablePageParam param, TicketTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllTicketTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // When a ticket key is set the page holds at most that one ticket; when it is null no clause
      // is added.
      if (getParam().getTicketKey() != null) {
        contrib.where(
            QL.eq(getTablePageBaseQuery().getTicket().key, getBinds().setTicketKey(getParam().getTicketKey()))
            );
      }
    }

  } // end of AllTicketTablePageQuery {...}

  /**
   * Wrapper for picking tickets, with optional business and person filters.
   */
  protected static class TicketChooseTablePageQuery extends AbstractTablePageQueryWrapper<TicketChooseTablePageData, TicketTablePageBaseQuery> {

    private final TicketChooseTablePageParam m_param;

    public TicketChooseTablePageQuery(TicketChooseTablePageParam param, TicketTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TicketChooseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The filters are added as separate WHERE clauses, so when both are set a ticket must
      // satisfy both.
      if (getParam().getBusinessKey() != null) {
        contrib.where(
            QL.eq(getTablePageBaseQuery().getTicket().businessKey, getBinds().setBusinessKey(getParam().getBusinessKey()))
            );
      }
      // Same either-column person test as the person page, applied only when a person key is
      // given.
      if (getParam().getPersonKey() != null) {
        contrib.where(
            QL.in(
                getBinds().setPersonKey(getParam().getPersonKey()), // personKey
                getTablePageBaseQuery().getTicket().reportPersonKey + ", " + getTablePageBaseQuery().getTicket().responsiblePersonKey)
            );
      }
    }

  } // end of TicketChooseTablePageQuery {...}

  /**
   * Wrapper restricting the rows to one topic.
   */
  protected static class TopicTicketTablePageQuery extends AbstractTablePageQueryWrapper<TopicTicketTablePageData, TicketTablePageBaseQuery> {

    private final TopicTicketTablePageParam m_param;

    public TopicTicketTablePageQuery(TopicTicketTablePageParam param, TicketTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TopicTicketTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(
          QL.eq(getTablePageBaseQuery().getTicket().topic, getBinds().setString(getParam().getTopic()))
          );
    }

  } // end of TopicTicketTablePageQuery {...}

  /**
   * Wrapper restricting the rows to persons of one person relation.
   */
  protected static class PersonRelationTicketTablePageQuery
      extends AbstractTablePageQueryWrapper<PersonRelationTicketTablePageData, TicketTablePageBaseQuery> {

    private final PersonRelationTicketTablePageParam m_param;

    public PersonRelationTicketTablePageQuery(PersonRelationTicketTablePageParam param, TicketTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonRelationTicketTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // A builder alias is needed because this subselect reads the person relation table inside
      // the ticket query.
      BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));
      // One subselect object is used for both IN tests below; it lists every person key linked to
      // the given relation key.
      QL.ISelectStatementAfterWhere inSubquery =
          QL.select(personRelation.personKey)
              .from(personRelation.TABLE)
              .where(
                  QL.eq(personRelation.relationKey, getBinds().setRelationKey(getParam().getPersonRelationKey()))
                  );
      // AND means reporter and responsible person must both be in the relation; a ticket where
      // only one of them belongs is left out.
      contrib.where(
          QL.and(
              QL.in(
                  getTablePageBaseQuery().getTicket().reportPersonKey,
                  inSubquery),
              QL.in(
                  getTablePageBaseQuery().getTicket().responsiblePersonKey,
                  inSubquery)
              )
          );
    }

  } // end of PersonRelationTicketTablePageQuery {...}

  /**
   * Wrapper that collects candidate responsible persons from three optional sources and filters on
   * them.
   */
  protected static class TeamTicketTablePageQuery extends AbstractTablePageQueryWrapper<TeamTicketTablePageData, TicketTablePageBaseQuery> {

    private final TeamTicketTablePageParam m_param;

    public TeamTicketTablePageQuery(TeamTicketTablePageParam param, TicketTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TeamTicketTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Starts as an empty select; each non-empty source below adds one UNION branch.
      QL.ISelectStatement inSelect = QL.emptySelect();
      // Explicit person keys form the first branch; a null or empty array adds nothing.
      PersonKey[] personKeys = getParam().getPersonKeys();

      if (personKeys != null && personKeys.length > 0) {
        BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("px"));

        inSelect.unionSelect(person.key)
            .from(person.TABLE)
            .where(QL.in(person.key, getBinds().setList(personKeys)));
      }

      // Department uids are resolved through the partition code type into the uids returned for
      // the department, and users are matched on their default partition uid.
      Uid[] departmentUids = CODES.getCodeType(PartitionCodeType.class).getRecSubDepartmentUids(getParam().getDepartmentUid(), true, true);

      if (departmentUids != null && departmentUids.length > 0) {
        BsiUser_aliased user = new BsiUser_aliased(getBuilder().newAlias("ux"));

        inSelect.unionSelect(user.key)
            .from(user.TABLE)
            .where(QL.in(user.defaultPartitionUid, getBinds().setList(departmentUids)));
      }

      // Team membership adds the user keys of every member of the given teams.
      Uid[] teamUids = getParam().getTeamUids();

      if (teamUids != null && teamUids.length > 0) {
        BsiTeamUser_aliased teamUser = new BsiTeamUser_aliased(getBuilder().newAlias("tux"));

        inSelect.unionSelect(teamUser.userKey)
            .from(teamUser.TABLE)
            .where(QL.in(teamUser.teamUid, getBinds().setList(teamUids)));
      }

      // With no branch added there is no filter at all, so the page shows every visible ticket
      // instead of none. Example: persons empty, no departments returned and teams null leave the
      // base query unchanged.
      if (!inSelect.isEmpty()) {
        contrib.where(
            QL.in(
                getTablePageBaseQuery().getTicket().responsiblePersonKey,
                inSelect)
            );
      }
    }

  } // end of TeamTicketTablePageQuery {...}

  /**
   * Wrapper for the user's own tickets that adds a bold font marker for tickets the user has
   * notifications on.
   */
  protected static class
      OwnTicketTablePageQuery extends AbstractTablePageQueryWrapper<OwnTicketTablePageData, TicketTablePageBaseQuery> {

    private final OwnTicketTablePageParam m_param;

    public OwnTicketTablePageQuery(OwnTicketTablePageParam param, TicketTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OwnTicketTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The notify alias must come from the same builder as the base query so its name does not
      // clash with aliases already in the contribution.
      IQueryBuilder builder = getBuilder();
      CoreBinds binds = getBinds();

      BsiUserNotify_aliased userNotify = new BsiUserNotify_aliased(builder.newAlias("n"));
      // The left outer join keeps tickets without a notify row; for those the joined userKey is
      // NULL, so font is NULL, and tickets with a row for this user get "bold". The WHERE then
      // keeps tickets where the user's key is the responsible or reporting person.
      contrib
          .select(
              QL.col(
                  QL.caseWhen(userNotify.userKey)
                      .when(binds.setUserKey(getParam().getUserKey()), binds.setString("bold"))
                      .otherwise(QL.NULL_STRING),
                  "font"))
          .leftOuterJoin(
              userNotify.TABLE,
              QL.eq(userNotify.itemKey, getTablePageBaseQuery().getTicket().key),
              QL.eq(userNotify.userKey, binds.setUserKey(getParam().getUserKey())))
          .where(
              QL.or(
                  QL.eq(getTablePageBaseQuery().getTicket().responsiblePersonKey, getBinds().setUserKey(getParam().getUserKey())),
                  QL.eq(getTablePageBaseQuery().getTicket().reportPersonKey, getBinds().setUserKey(getParam().getUserKey()))));
    }

    /**
     * Writes the search person before delegating, for the same reason as in
     * OwnBusinessTicketTablePageQuery.
     */
    @Override
    public OwnTicketTablePageData execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // set the user's person as search person on the form data
      ITicketSearchObjectFacade ticketSearch = DomainRegistry.newObjectFacade(ITicketSearchObjectFacade.class, formData);
      ticketSearch.setSearchPersonKey(getParam().getUserKey().toPersonKey());

      return super.execute(formData, customColumns);
    }

  } // end of OwnTicketTablePageQuery {...}

  /**
   * Wrapper for tickets visible to the current user through related businesses.
   */
  protected static class RelatedBusinessTicketTablePageQuery
      extends AbstractTablePageQueryWrapper<RelatedBusinessTicketTablePageData, TicketTablePageBaseQuery> {

    private final RelatedBusinessTicketTablePageParam m_param;

    public RelatedBusinessTicketTablePageQuery(RelatedBusinessTicketTablePageParam param, TicketTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public RelatedBusinessTicketTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Three conditions must all hold: the ticket has showOnWeb 1, the business status is not
      // among the status uids mapped to the red or gray report colors, and the business key is in
      // the subselect of businesses the business service builds for the user.
      contrib.where(
          QL.and(
              QL.eq(getTablePageBaseQuery().getTicket().showOnWeb, 1L),
              QL.not(
                  QL.in(
                      getTablePageBaseQuery().getBusiness().statusUid,
                      getBinds().setList(
                          BusinessStatusReportColorCodeType.getStatusUidsForColor(BusinessStatusReportColorCodeType.RedCode.UID, BusinessStatusReportColorCodeType.GrayCode.UID),
                          Uid.class))
                  ),
              QL.in(
                  getTablePageBaseQuery().getTicket().businessKey,
                  SERVICES.getService(IBusinessBaseService.class).getSubselectBusinessForUserNr(getBuilder()))
              )
          );
    }

  } // end of RelatedBusinessTicketTablePageQuery {...}

  /**
   * Standalone page query for the phase codes of one ticket phase schema, enriched with each
   * phase's definition text after loading.
   */
  protected static class TicketPhaseCodeTablePageQuery extends AbstractTablePageQuery<TicketPhaseCodeTablePageData> {

    /**
     * Supplies the parent uid for filtering and the schema uid for loading the phase definitions.
     */
    private final TicketPhaseCodeTablePageParam m_param;
    /**
     * Root entity over the code table; every column and filter reads its code alias.
     */
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;
    /**
     * Search form data; its state box decides whether inactive phase definitions are loaded.
     */
    private final CodeSearchFormData m_formData;

    /**
     * The root entity part is created in the constructor so getCode() works before
     * createQueryContribution is called.
     */
    public TicketPhaseCodeTablePageQuery(TicketPhaseCodeTablePageParam param, CodeSearchFormData formData) {
      m_param = param;
      m_formData = formData;
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
    }

    public TicketPhaseCodeTablePageParam getParam() {
      return m_param;
    }

    public CodeSearchFormData getFormData() {
      return m_formData;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    /**
     * Users without ReadCodePermission for the current partition get a VetoException with a
     * translated message instead of any rows.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Lists codes of the ticket phase code type whose parent uid is the parameter's parent. name
     * is the code's text in the session language via ucText, and active comes from ucActive for
     * the current partition.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      IContribution contrib = QL.select(
          QL.col(getCode().key, "codeUid"),
          QL.col(getCode().builtin, "protected"),
          QL.col(
              bsiutl_.ucText(
                  getCode().key,
                  getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
              "name"),
          QL.col(getCode().text, "description"),
          QL.col(getCode().sortcode, "orderBy"),
          QL.col(getCode().extKey, "extKey"),
          QL.col(getCode().valueDecimal, "calcValue"),
          QL.col(getCode().valueUid, "calcSmart"),
          QL.col(
              bsiutl_.ucActive(
                  getCode().key,
                  getBinds().setUid(PartitionUid.get())),
              "active")
          )
          .from(getCode().TABLE)
          .where(
              QL.eq(getCode().codeType, getBinds().setLong(TicketPhaseCodeType.ID)),
              QL.eq(getCode().parentUid, getBinds().setUid(getParam().getParentUid())))
          .toContribution();

      return contrib;
    }

    /**
     * Row-level constraints are switched off for this query; access is governed only by
     * checkPermissions.
     */
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      return super.createQuery(contrib, formData, customColumns).enableRowLevelConstraints(false);
    }

    /**
     * Attaches phase definition text to each row in a second step, using the ticket management
     * service rather than SQL.
     */
    @Override
    public void postProcessData(TicketPhaseCodeTablePageData tablePageData) throws ProcessingException {
      // Ticket management form data is filled through its facade; setting the schema uid first
      // selects the schema whose phase definitions are loaded.
      AbstractFormData ticketMgmtFormData = DomainRegistry.newFormData(TicketManagementFormData.class);
      ITicketManagementObjectFacade ticketMgmtFacade = DomainRegistry.newObjectFacade(ITicketManagementObjectFacade.class, ticketMgmtFormData);
      ticketMgmtFacade.setTicketPhaseSchemaUid(getParam().getSchemaUid());

      TicketManagementFormParam formParam = DomainRegistry.newFormParam(TicketManagementFormParam.class, PartitionUid.get());
      // BooleanUtility.nvl turns a null state box value into false, so null or false loads active
      // and inactive definitions and only true turns that flag off.
      formParam.setLoadActiveAndInactive(!BooleanUtility.nvl((Boolean) m_formData.getStateBox().getValue()));

      // Fills ticketMgmtFormData in place; the facade below reads the loaded phase items from it.
      SERVICES.getService(ITicketManagementBaseService.class).loadPhaseDefinitionTableData(formParam, ticketMgmtFormData);

      // Maps each phase uid to its definition text; a later item with the same phase uid replaces
      // the earlier one.
      HashMap<Uid, String> phaseDef = new HashMap<>();
      for (ITicketManagementTicketPhaseItemFacade phaseItemFacade : ticketMgmtFacade.getTicketPhaseItems().getItems()) {
        IPhaseDefinitionObjectFacade facade = DomainRegistry.newObjectFacade(IPhaseDefinitionObjectFacade.class, phaseItemFacade.getPhaseDefinitionFormData());
        phaseDef.put(phaseItemFacade.getPhaseUid(), facade.getDefinitionText());
      }

      // A copy is changed so the query's own parameter keeps its values; only its code type class
      // is read below.
      TicketPhaseCodeTablePageParam param = getParam().copy();
      param.setCodeTypeClass(TicketPhaseCodeType.class);
      param.setParentUid(getParam().getSchemaUid());

      // Each row's code uid is rebuilt as a uid of TicketPhaseCodeType before the lookup, so the
      // map key and row uid have the same form. A phase without a loaded definition gets null as
      // its phaseDefinitionFormData.
      for (TicketPhaseCodeTablePageData.TicketPhaseCodeTableRowData row : tablePageData.getRows()) {
        row.setCodeUid(Uid.create(row.getCodeUid().unwrap(), param.getCodeTypeClass()));
        row.setPhaseDefinitionFormData(phaseDef.get(row.getCodeUid()));
      }

    }

  } // end of TicketPhaseCodeTablePageQuery {...}

}
