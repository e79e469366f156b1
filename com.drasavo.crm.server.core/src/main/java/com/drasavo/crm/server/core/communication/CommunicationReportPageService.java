/*
 * Builds the SQL for two communication report table pages and returns their data to the caller.
 * Each public service method creates a fresh query object, which checks the read permission and is
 * executed with the form data and custom columns. The first query lists one row per communication,
 * with business, company, contact person and advisor texts, and participant and distributor names
 * produced by correlated inner selects. The second query groups communication-person rows by
 * person and joins two grouped subqueries over the communication change history. Table aliases are
 * all taken from the query's builder, so every subquery gets its own alias while sharing the
 * query's binds.
 */
package com.drasavo.crm.server.core.communication;

import static org.eclipse.scout.ql.QL.TRUE;
import static org.eclipse.scout.ql.QL.avg;
import static org.eclipse.scout.ql.QL.castBigDecimal;
import static org.eclipse.scout.ql.QL.count;
import static org.eclipse.scout.ql.QL.datediff;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.max;
import static org.eclipse.scout.ql.QL.min;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.sum;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts.ICommunicationEntityPart;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.communication.CommunicationReportByPersonTablePageData;
import com.drasavo.crm.shared.core.communication.CommunicationReportByPersonTablePageParam;
import com.drasavo.crm.shared.core.communication.CommunicationReportTablePageData;
import com.drasavo.crm.shared.core.communication.CommunicationReportTablePageParam;
import com.drasavo.crm.shared.core.communication.ICommunicationReportPageService;
import com.drasavo.crm.shared.core.communication.ReadCommunicationPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * Exposes the communication report and by-person report pages; each call builds and runs a new
 * query instance, so no builder state is shared between requests.
 */
public class CommunicationReportPageService extends AbstractService implements ICommunicationReportPageService {

  /**
   * Query for the communication list page, with one row per communication selected through the
   * root communication entity part.
   */
  protected static class CommunicationReportTablePageQuery extends AbstractTablePageQuery<CommunicationReportTablePageData> {

    private final CommunicationReportTablePageParam m_param;
    /**
     * The root entity part owns the communication alias; the other fields hold aliases for the
     * tables joined onto it.
     */
    private final ICommunicationEntityPart m_entityPart;
    private final BsiBusiness_aliased m_business;
    private final BsiCompany_aliased m_company;
    private final BsiAddress_aliased m_address;
    private final BsiCity_aliased m_city;

    /**
     * All aliases are requested from the builder during construction, so they exist before
     * createQueryContribution refers to them.
     */
    public CommunicationReportTablePageQuery(CommunicationReportTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(ICommunicationEntityPart.class);
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_city = new BsiCity_aliased(getBuilder().newAlias("ci"));
    }

    public CommunicationReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ICommunicationEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    /**
     * Delegates to the root entity part, so every column in the select and joins uses the same
     * communication alias.
     */
    public BsiCommunication_aliased getCommunication() {
      return getRootEntityPart().getCommunication();
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    public BsiAddress_aliased getAddress() {
      return m_address;
    }

    public BsiCity_aliased getCity() {
      return m_city;
    }

    /**
     * Rejects the request with a localized veto when the current partition lacks
     * ReadCommunicationPermission.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadCommunicationPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Communications are the driving table, and every join is a left outer join, so a
     * communication without business, company, address or city still yields a row. The address
     * join matches only the company's default address of the address-code channel, so it adds at
     * most that address per company. The where clause drops rows whose key equals QL.NULL_KEY.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL.select(
          QL.col(getCommunication().key, "communicationKey"),
          QL.col(getCommunication().displayName, "subject"),
          QL.col(getCommunication().evtStart, "startDate"),
          QL.col(getCommunication().evtEnd, "endDate"),
          QL.col(getCommunication().statusUid, "status"),
          QL.col(getCommunication().location, "location"),
          QL.col(getCommunication().channelUid, "channel"),
          QL.col(getCommunication().inbound, "inbound"),
          QL.col(getCommunication().responsibleUserKey, "responsible"),
          QL.col(getBusiness().displayName, "business"),
          QL.col(getCommunication().companyKey, "company"),
          QL.col(getCommunication().personKey, "contactPerson"),
          QL.col(createCompanyAdvisorsSubquery(), "companyAdvisors"),
          QL.col(createPersonAdvisorsSubquery(), "personAdvisors"),
          QL.col(createCommunicationPersonInnerSelectSubquery(true), "participant"),
          QL.col(createCommunicationPersonInnerSelectSubquery(false), "distributor"))
          .from(getCommunication().TABLE)
          .leftOuterJoinImplicit(getCommunication().joinBusiness, getBusiness().ALIAS)
          .leftOuterJoinImplicit(getCommunication().joinCompany, getCompany().ALIAS)
          .leftOuterJoin(getAddress().TABLE, eq(getAddress().itemKey, getCompany().key),
              eq(getAddress().channelUid, getBinds().setUid(AddressChannelCodeType.AddressCode.UID)),
              eq(getAddress().defaultAddress, getBinds().setBoolean(true)))
          .leftOuterJoinImplicit(getAddress().joinCity, getCity().ALIAS)
          .where(new ICondition[]{
              ne(getCommunication().key, QL.NULL_KEY)
          })
          .toContribution();
    }

    /**
     * Builds the participant or distributor column as a per-communication list of person names,
     * formatted last name first by the person domain and ordered by that text. Each call creates
     * new aliases, so the two columns that use this method do not collide.
     */
    protected String createCommunicationPersonInnerSelectSubquery(boolean participants) {
      BsiCommunicationPerson_aliased communicationPerson = new BsiCommunicationPerson_aliased(getBuilder().newAlias("cpx"));
      BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("px"));

      IContribution contrib = QL.select(
          DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getBinds(), person))
          .from(communicationPerson.TABLE)
          .leftOuterJoinImplicit(communicationPerson.joinPerson, person.ALIAS)
          .where(eq(communicationPerson.communicationKey, "$joinNr"))
          .orderBy("1")
          .toContribution();

      // The two calls split communication persons by one role value: participants get every role
      // except 336474, distributors only 336474. The condition is added to the contribution after
      // it was built, next to the $joinNr filter.
      if (participants) {
        contrib.where(ne(communicationPerson.roleUid, 336474L));
      }
      else {
        contrib.where(eq(communicationPerson.roleUid, 336474L));
      }

      // The inner query is rendered to SQL92 text and bound as a string, then passed to
      // bsiutl_.innerSelect with the outer communication key, the session language, the current
      // partition and the literal "'; '".
      return bsiutl_.innerSelect(
          getBinds().setString(JPA.createSQL92Text(contrib.toString(), false)),
          getCommunication().key,
          QL.NULL_STRING,
          getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
          getBinds().setUid(PartitionUid.get()),
          "'; '",
          QL.NULL_LONG);
    }

    /**
     * Builds the company advisors column: for each advisor of the communication's company, the
     * advisor type text in the language given by $languageUid, followed by a colon and the
     * advisor's display name, ordered by that text.
     */
    protected String createCompanyAdvisorsSubquery() {
      BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("cax"));
      BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("px"));

      // Query parameters are applied and row-level constraints are turned off on the SQL92 query
      // before it is rendered to native SQL, so the bound string holds finished SQL.
      String nativeSql = getBinds().applyQueryParameters(
          JPA.createSQL92Query(QL.select(
              getBinds().printf("%s: %s",
                  bsiutl_.ucText(companyAdvisor.advisorUid, "$languageUid"),
                  person.displayName))
              .from(companyAdvisor.TABLE)
              .joinImplicit(companyAdvisor.joinAdvisorPerson, person.ALIAS)
              .where(eq(companyAdvisor.companyKey, "$joinNr"))
              .orderBy("1")))
              .enableRowLevelConstraints(false)
          .toNativeSQL(true);

      // The outer column here is the communication's company key rather than the communication
      // key, so a communication without a company has nothing to match.
      return bsiutl_.innerSelect(
          getBinds().setString(nativeSql),
          getCommunication().companyKey,
          QL.NULL_LONG,
          getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
          getBinds().setUid(PartitionUid.get()),
          QL.NULL_STRING,
          QL.NULL_LONG);
    }

    /**
     * Same construction as the company advisors column, but reading person advisors of the
     * communication's contact person.
     */
    protected String createPersonAdvisorsSubquery() {
      BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased(getBuilder().newAlias("pax"));
      BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("px"));

      String nativeSql = getBinds().applyQueryParameters(
          JPA.createSQL92Query(QL.select(
                getBinds().printf("%s: %s",
                    bsiutl_.ucText(personAdvisor.advisorUid, "$languageUid"),
                    person.displayName))
                .from(personAdvisor.TABLE)
                .joinImplicit(personAdvisor.joinAdvisorPerson, person.ALIAS)
                .where(eq(personAdvisor.personKey, "$joinNr"))
                .orderBy("1")))
                .enableRowLevelConstraints(false)
            .toNativeSQL(true);

      // Correlated through the communication's person key, with the same language and partition
      // binds as the company variant.
      return bsiutl_.innerSelect(
          getBinds().setString(nativeSql),
          getCommunication().personKey,
          QL.NULL_LONG,
          getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
          getBinds().setUid(PartitionUid.get()),
          QL.NULL_STRING,
          QL.NULL_LONG);
    }
  }

  /**
   * Creates a new query for each call and returns whatever its execute produces for the given form
   * data and custom columns.
   */
  @Override
  public AbstractTablePageData getCommunicationReportTableData(CommunicationReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CommunicationReportTablePageQuery pageQuery = new CommunicationReportTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Query for the by-person report: one row per person, counting communications and averaging lead
   * time from the change history.
   */
  protected static class CommunicationReportByPersonTablePageQuery extends AbstractTablePageQuery<CommunicationReportByPersonTablePageData> {

    private final CommunicationReportByPersonTablePageParam m_param;
    private final ICommunicationEntityPart m_entityPart;
    /**
     * Aliases for the communication-person rows that drive the query and the person each row
     * refers to.
     */
    private final BsiCommunicationPerson_aliased m_communicationPerson;
    private final BsiPerson_aliased m_person;

    /**
     * The root entity part is created first, as in the list query; its communication alias is
     * joined from the communication-person table.
     */
    public CommunicationReportByPersonTablePageQuery(CommunicationReportByPersonTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(ICommunicationEntityPart.class);
      m_communicationPerson = new BsiCommunicationPerson_aliased(getBuilder().newAlias("mp"));
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
    }

    public CommunicationReportByPersonTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ICommunicationEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiCommunication_aliased getCommunication() {
      return getRootEntityPart().getCommunication();
    }

    public BsiCommunicationPerson_aliased getCommunicationPerson() {
      return m_communicationPerson;
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    /**
     * Same partition permission check as the communication list query.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadCommunicationPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Rows come from communication-person entries with role 336471, whose communication has status
     * 3513 and whose person is active. They are grouped per person, and the registered count is
     * grouped too because the joined subquery gives one value per change user. Persons without
     * matching history rows get a null registered count through the left join.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {

      // Aliases for the two derived tables; their columns are referred to as rs.* and cs.* in the
      // outer select, joins and grouping.
      BsiCommunicationRegisteredCountSubquery_aliased registeredCount = new BsiCommunicationRegisteredCountSubquery_aliased(getBuilder().newAlias("rs"));
      BsiCommunicationChangesSubquery_aliased changesSubquery = new BsiCommunicationChangesSubquery_aliased(getBuilder().newAlias("cs"));

      // "responsible" counts distinct communication keys: a person with three rows spread over two
      // communications gets 2. The lead time is averaged over joined rows, not distinct
      // communications; spans of 4 and 6 give 5. A communication without change history gives a
      // null span, which AVG ignores.
      return QL.select(
          QL.col(getCommunicationPerson().personKey, "person"),
          QL.col(count("distinct(" + getCommunication().key + ")"), "responsible", AggregationType.AGGREGATED),
          QL.col(registeredCount.registeredCount, "registered"),
          QL.col(castBigDecimal(avg(
              datediff(changesSubquery.lastEvtChange, changesSubquery.firstEvtChange))), "avgLeadTime",
              AggregationType.AGGREGATED))
          .from(getCommunicationPerson().TABLE)
          .leftOuterJoinImplicit(getCommunicationPerson().joinCommunication, getCommunication().ALIAS)
          .leftOuterJoinImplicit(getCommunicationPerson().joinPerson, getPerson().ALIAS)
          .leftOuterJoin(QL.as("(" + createCommunicationRegisteredCountSubquery() + ")", registeredCount.ALIAS),
              eq(getCommunicationPerson().personKey, registeredCount.changeUserKey))
          .leftOuterJoin(QL.as("(" + createCommunicationChangesSubquery() + ")", changesSubquery.ALIAS),
              eq(getCommunication().key, changesSubquery.communicationKey))
          .where(new ICondition[]{
              eq(getCommunicationPerson().roleUid, 336471L),
              eq(getCommunication().statusUid, 3513L),
              eq(getPerson().active, TRUE)
          })
          .groupBy(
              getCommunicationPerson().personKey,
              registeredCount.registeredCount)
          .toContribution();
    }

    /**
     * Column names of the registered-count subquery, kept as strings so the select aliases and the
     * outer references stay in step.
     */
    protected static class BsiCommunicationRegisteredCountSubquery_aliased {
      public final String ALIAS;
      public final String changeUserKey;
      public final String registeredCount;

      public BsiCommunicationRegisteredCountSubquery_aliased(String alias) {
        // With alias "rs" the names become "rs.changeUserKey" and "rs.registeredCount"; with null
        // they stay bare.
        String attributePrefix = (alias != null ? alias + "." : "");
        ALIAS = alias;
        changeUserKey = attributePrefix + "changeUserKey";
        registeredCount = attributePrefix + "registeredCount";
      }
    }

    /**
     * Counts, per change user, the change-history rows with change type 75966 on communications
     * with status 3513; sum("1") adds one per row, so four such rows give 4.
     */
    protected IContribution createCommunicationRegisteredCountSubquery() {
      BsiCommunication_aliased communication = new BsiCommunication_aliased(getBuilder().newAlias("cx"));
      BsiCommunicationChange_aliased communicationHistory = new BsiCommunicationChange_aliased(getBuilder().newAlias("chx"));
      // Built with a null alias so the bare names serve as the output column aliases the outer
      // query selects by prefix.
      BsiCommunicationRegisteredCountSubquery_aliased subquery = new BsiCommunicationRegisteredCountSubquery_aliased(null);
      return QL.select(
          QL.col(communicationHistory.changeUserKey, subquery.changeUserKey),
          QL.col(sum("1"), subquery.registeredCount, AggregationType.AGGREGATED))
          .from(communicationHistory.TABLE)
          .leftOuterJoinImplicit(communicationHistory.joinItem, communication.ALIAS)
          .where(new ICondition[]{
              eq(communication.statusUid, 3513L),
              eq(communicationHistory.changeUid, 75966L)
          })
          .groupBy(
              communicationHistory.changeUserKey)
          .toContribution();
    }

    /**
     * Column names of the per-communication changes subquery, prefixed the same way as the
     * registered-count helper.
     */
    protected static class BsiCommunicationChangesSubquery_aliased {
      public final String ALIAS;
      public final String communicationKey;
      public final String firstEvtChange;
      public final String lastEvtChange;

      public BsiCommunicationChangesSubquery_aliased(String alias) {
        String attributePrefix = (alias != null ? alias + "." : "");
        ALIAS = alias;
        communicationKey = attributePrefix + "communicationKey";
        firstEvtChange = attributePrefix + "firstEvtChange";
        lastEvtChange = attributePrefix + "lastEvtChange";
      }
    }

    /**
     * Groups all change-history rows by item key and keeps the earliest and latest change time.
     * The outer lead time is their difference, so a communication with a single change yields
     * zero.
     */
    protected IContribution createCommunicationChangesSubquery() {
      BsiCommunicationChange_aliased communicationHistory = new BsiCommunicationChange_aliased(getBuilder().newAlias("chx"));
      BsiCommunicationChangesSubquery_aliased subquery = new BsiCommunicationChangesSubquery_aliased(null);
      return QL.select(
          QL.col(communicationHistory.itemKey, subquery.communicationKey),
          QL.col(min(communicationHistory.evtChange), subquery.firstEvtChange, AggregationType.AGGREGATED),
          QL.col(max(communicationHistory.evtChange), subquery.lastEvtChange, AggregationType.AGGREGATED))
          .from(communicationHistory.TABLE)
          .groupBy(
              communicationHistory.itemKey)
          .toContribution();
    }
  }

  /**
   * Same pattern as the list page: a new by-person query is built for each call and executed with
   * the given form data and custom columns.
   */
  @Override
  public AbstractTablePageData getCommunicationReportByPersonTableData(CommunicationReportByPersonTablePageParam param, AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    CommunicationReportByPersonTablePageQuery pageQuery = new CommunicationReportByPersonTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}
