/*
 * Serves the server side of the communication table pages by building one shared base query of
 * communication columns per request and handing it to a page-specific wrapper that narrows it. The
 * base query selects key, person, origin, subject, channel, start date, status, emotion,
 * responsible user, company, business name, a reaction flag and case frame key from communications
 * left-joined to their business. Each wrapper's adaptContribution adds where clauses, and some add
 * extra columns and joins, with values registered in the base query's binds. The Own and Entry
 * wrappers also override createQuery to apply search-form values before delegating to the
 * superclass.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineTeam_aliased;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame_aliased;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.communication.AbstractCommunicationTablePageData;
import com.drasavo.crm.shared.core.communication.AbstractCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.ActionCommunicationTablePageData;
import com.drasavo.crm.shared.core.communication.ActionCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.ActionUserCommunicationTablePageData;
import com.drasavo.crm.shared.core.communication.ActionUserCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.AllCommunicationContactCenterTablePageData;
import com.drasavo.crm.shared.core.communication.AllCommunicationContactCenterTablePageParam;
import com.drasavo.crm.shared.core.communication.AllCommunicationTablePageData;
import com.drasavo.crm.shared.core.communication.AllCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.BusinessCommunicationTablePageData;
import com.drasavo.crm.shared.core.communication.BusinessCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.CommercialCommunicationTablePageData;
import com.drasavo.crm.shared.core.communication.CommercialCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.CommunicationChooseTablePageData;
import com.drasavo.crm.shared.core.communication.CommunicationChooseTablePageParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData;
import com.drasavo.crm.shared.core.communication.CompanyCommunicationTablePageData;
import com.drasavo.crm.shared.core.communication.CompanyCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.EntryCommunicationTablePageData;
import com.drasavo.crm.shared.core.communication.EntryCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.ICommunicationPageService;
import com.drasavo.crm.shared.core.communication.NoReactionCommunicationTablePageData;
import com.drasavo.crm.shared.core.communication.NoReactionCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.OwnCommunicationTablePageData;
import com.drasavo.crm.shared.core.communication.OwnCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.PersonCommunicationTablePageData;
import com.drasavo.crm.shared.core.communication.PersonCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.PersonRelationCommunicationTablePageData;
import com.drasavo.crm.shared.core.communication.PersonRelationCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.TeamCommunicationTablePageData;
import com.drasavo.crm.shared.core.communication.TeamCommunicationTablePageParam;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationSearchObjectFacade;
import com.drasavo.crm.shared.core.communication.facade.IEntryCommunicationSearchObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;

import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;

/**
 * Every public method follows the same two steps: create a base query through
 * execCreateCommunicationBaseQuery, then wrap it and execute it with the form data and custom
 * columns. The wrapper type alone fixes which rows and extra columns a page returns.
 */
public class CommunicationPageService extends AbstractService implements ICommunicationPageService {

  /**
   * Base Query
   */
  protected static class CommunicationTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractCommunicationTablePageData> {

    /**
     * Parameter the base query was built for; wrappers keep their own typed copy and read that one
     * in their filters.
     */
    private final AbstractCommunicationTablePageParam m_param;
    /**
     * Root entity part created from this query's builder; getCommunication reads the communication
     * alias through it, so the base select and every wrapper refer to the same communication
     * alias.
     */
    private final CommunicationBuilderParts.ICommunicationEntityPart m_communicationEntity;
    /**
     * Business alias "b", joined left outer in the base select, so communications without a
     * business still appear, with a null business column.
     */
    private final BsiBusiness_aliased m_business;

    /**
     * Both parts are created from getBuilder(), so the root entity, the business alias and any
     * alias a wrapper adds later all belong to one builder.
     */
    public CommunicationTablePageBaseQuery(AbstractCommunicationTablePageParam param) {
      m_param = param;
      m_communicationEntity = getBuilder().newRootEntityPart(CommunicationBuilderParts.ICommunicationEntityPart.class);
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
    }

    public AbstractCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CommunicationBuilderParts.ICommunicationEntityPart getRootEntityPart() {
      return m_communicationEntity;
    }

    public BsiCommunication_aliased getCommunication() {
      return getRootEntityPart().getCommunication();
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    /**
     * Produces the select every page starts from; wrappers then append conditions and columns to
     * the contribution returned here.
     */
    @Override
    public IContribution createQueryContribution() {

      // Own alias "xr" for the reaction table, used only inside the correlated subselect of the
      // reactions column.
      BsiCommunicationReaction_aliased communicationReaction = new BsiCommunicationReaction_aliased(getBuilder().newAlias("xr"));

      // The reactions column is a correlated subselect: max('1') over the communication's reaction
      // rows gives '1' when any exist, and max over no rows is null, which coalesce turns into
      // '0'. For example, three reactions yield '1' and none yield '0'. personKey is selected
      // twice, as personKey and as contactPerson. The final where drops rows whose key equals
      // QL.NULL_KEY.
      return QL.select(
          QL.col(getCommunication().key, "communicationKey"),
          QL.col(getCommunication().personKey, "personKey"),
          QL.col(getCommunication().originUid, "origin"),
          QL.col(getCommunication().displayName, "subject"),
          QL.col(getCommunication().channelUid, "channel"),
          QL.col(getCommunication().evtStart, "startDate"),
          QL.col(getCommunication().statusUid, "status"),
          QL.col(getCommunication().emotionUid, "emotion"),
          QL.col(getCommunication().responsibleUserKey, "responsible"),
          QL.col(getCommunication().companyKey, "company"),
          QL.col(getCommunication().personKey, "contactPerson"),
          QL.col(getBusiness().displayName, "business"),
          QL.col(QL.select(QL.coalesce(QL.max("1"), "0"))
              .from(communicationReaction.TABLE)
              .where(
                  QL.eq(communicationReaction.communicationKey, getCommunication().key)),
              "reactions"),
          QL.col(getCommunication().caseFrameKey, "caseFrameKey"))
          .from(getCommunication().TABLE)
          .leftOuterJoinImplicit(getCommunication().joinBusiness, getBusiness().ALIAS)
          .where(QL.ne(getCommunication().key, QL.NULL_KEY))
          .toContribution();
    }
  }

  /**
   * select specific data based on base query
   */
  @Override
  public AbstractTablePageData getPersonCommunicationTableData(PersonCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Same pattern as every method below: a new base query for this call, wrapped by the
    // page-specific query, then executed with the form data and custom columns.
    PersonCommunicationTablePageQuery pageQuery = new PersonCommunicationTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getBusinessCommunicationTableData(BusinessCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Rows are the communications whose businessKey equals the param's business key.
    BusinessCommunicationTablePageQuery pageQuery = new BusinessCommunicationTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getCompanyCommunicationTableData(CompanyCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Rows are the communications whose companyKey equals the param's company key.
    CompanyCommunicationTablePageQuery pageQuery = new CompanyCommunicationTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getAllCommunicationTableData(AllCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Without a communication key in the param the wrapper adds no condition, so this returns
    // every communication of the base query, narrowed only by the form data.
    AllCommunicationTablePageQuery pageQuery = new AllCommunicationTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getCommunicationChooseTableData(CommunicationChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Company, person and business filters are each optional here, unlike the single-key pages
    // above.
    CommunicationChooseTablePageQuery pageQuery = new CommunicationChooseTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getActionCommunicationTableData(ActionCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ActionCommunicationTablePageQuery pageQuery = new ActionCommunicationTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getActionUserCommunicationTableData(ActionUserCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ActionUserCommunicationTablePageQuery pageQuery = new ActionUserCommunicationTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonRelationCommunicationTableData(PersonRelationCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonRelationCommunicationTablePageQuery pageQuery = new PersonRelationCommunicationTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getCommercialCommunicationTableData(CommercialCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CommercialCommunicationTablePageQuery pageQuery = new CommercialCommunicationTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTeamCommunicationTableData(TeamCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TeamCommunicationTablePageQuery pageQuery = new TeamCommunicationTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getOwnCommunicationTableData(OwnCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The Own wrapper also adds a font column and writes the user key into the search form data
    // before the query is built.
    OwnCommunicationTablePageQuery pageQuery = new OwnCommunicationTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getNoReactionCommunicationTableData(NoReactionCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Rows are communications of the param's action that have no reaction row.
    NoReactionCommunicationTablePageQuery pageQuery = new NoReactionCommunicationTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getEntryCommunicationTableData(EntryCommunicationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The Entry wrapper adds two case-frame columns and several search-form filters on the case
    // frame.
    EntryCommunicationTablePageQuery pageQuery = new EntryCommunicationTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getAllCommunicationContactCenterTableData(AllCommunicationContactCenterTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Differs from the All page only by the fixed origin filter in its wrapper.
    AllCommunicationContactCenterTablePageQuery pageQuery = new AllCommunicationContactCenterTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * exec create base query
   */
  protected CommunicationTablePageBaseQuery execCreateCommunicationBaseQuery(AbstractCommunicationTablePageParam param) {
    // Hook for subclasses: all page methods obtain their base query only through here, so
    // overriding it changes the base query of every page at once. Each call returns a new
    // instance, so separate requests do not share one base query object.
    return new CommunicationTablePageBaseQuery(param);
  }

  /**
   * Person
   */
  protected static class PersonCommunicationTablePageQuery extends AbstractTablePageQueryWrapper<PersonCommunicationTablePageData, CommunicationTablePageBaseQuery> {

    /**
     * Typed param kept by the wrapper and read in adaptContribution.
     */
    private final PersonCommunicationTablePageParam m_param;

    /**
     * The base query goes to the superclass, from which getTablePageBaseQuery returns it; the
     * param is kept separately in its concrete type.
     */
    public PersonCommunicationTablePageQuery(PersonCommunicationTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Alias "x" for the communication-person table, used only inside the subselect below.
      BsiCommunicationPerson_aliased communicationPerson = new BsiCommunicationPerson_aliased(getBuilder().newAlias("x"));
      // Keeps a communication when a communication-person row links it to the param's person key
      // with a roleUid other than 336474, so links with that role do not count. The person key is
      // registered in the base query's binds, and the value setPersonKey returns is what the
      // clause compares with.
      contrib.where(
          QL.in(getTablePageBaseQuery().getCommunication().key,
              QL.select(
                  communicationPerson.communicationKey)
                  .from(communicationPerson.TABLE)
                  .where(
                      QL.eq(communicationPerson.personKey, getTablePageBaseQuery().getBinds().setPersonKey(getParam().getPersonKey())),
                      QL.ne(communicationPerson.roleUid, 336474L)))

      );
    }
  }

  /**
   * Business
   */
  protected static class BusinessCommunicationTablePageQuery extends AbstractTablePageQueryWrapper<BusinessCommunicationTablePageData, CommunicationTablePageBaseQuery> {

    private final BusinessCommunicationTablePageParam m_param;

    public BusinessCommunicationTablePageQuery(BusinessCommunicationTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public BusinessCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // No null check here, unlike the Choose page, so the param is expected to carry a business
      // key.
      contrib.where(
          QL.eq(getTablePageBaseQuery().getCommunication().businessKey, getTablePageBaseQuery().getBinds().setBusinessKey(getParam().getBusinessKey()))
          );
    }
  }

  /**
   * Company
   */
  protected static class CompanyCommunicationTablePageQuery extends AbstractTablePageQueryWrapper<CompanyCommunicationTablePageData, CommunicationTablePageBaseQuery> {

    private final CompanyCommunicationTablePageParam m_param;

    public CompanyCommunicationTablePageQuery(CompanyCommunicationTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // No null check here either; the param is expected to carry a company key.
      contrib.where(
          QL.eq(getTablePageBaseQuery().getCommunication().companyKey, getTablePageBaseQuery().getBinds().setCompanyKey(getParam().getCompanyKey()))
          );
    }
  }

  /**
   * All
   */
  protected static class AllCommunicationTablePageQuery extends AbstractTablePageQueryWrapper<AllCommunicationTablePageData, CommunicationTablePageBaseQuery> {

    private final AllCommunicationTablePageParam m_param;

    public AllCommunicationTablePageQuery(AllCommunicationTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // A null key means no restriction; a set key narrows the page to that single communication.
      if (getParam().getCommunicationKey() != null) {
        contrib.where(
            QL.eq(getTablePageBaseQuery().getCommunication().key, getTablePageBaseQuery().getBinds().setCommunicationKey(getParam().getCommunicationKey()))
            );
      }
    }
  }

  /**
   * Choose
   */
  protected static class CommunicationChooseTablePageQuery extends AbstractTablePageQueryWrapper<CommunicationChooseTablePageData, CommunicationTablePageBaseQuery> {

    private final CommunicationChooseTablePageParam m_param;

    public CommunicationChooseTablePageQuery(CommunicationChooseTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CommunicationChooseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Each of the three filters below is added only when its key is non-null, and every added
      // condition narrows the result further. For example, with company and business set and
      // person null, only communications of that company and that business remain.
      IQueryBuilder builder = getBuilder();
      CoreBinds binds = getTablePageBaseQuery().getBinds();

      if (getParam().getCompanyKey() != null) {
        contrib.where(
            QL.eq(getTablePageBaseQuery().getCommunication().companyKey, binds.setCompanyKey(getParam().getCompanyKey()))
            );
      }

      // Same person test as the Person page, including the exclusion of roleUid 336474.
      if (getParam().getPersonKey() != null) {
        BsiCommunicationPerson_aliased person = new BsiCommunicationPerson_aliased(builder.newAlias("x"));
        contrib.where(
            QL.in(getTablePageBaseQuery().getCommunication().key,
                QL.select(
                    person.communicationKey).from(person.TABLE)
                    .where(
                        QL.eq(person.personKey, binds.setPersonKey(getParam().getPersonKey())),
                        QL.ne(person.roleUid, 336474L)))
            );
      }

      // Business filter; the key is bound only when present.
      if (getParam().getBusinessKey() != null) {
        contrib.where(
            QL.eq(getTablePageBaseQuery().getCommunication().businessKey, binds.setBusinessKey((getParam().getBusinessKey())))
            );
      }

    }
  }

  /**
   * Action
   */
  protected static class ActionCommunicationTablePageQuery extends AbstractTablePageQueryWrapper<ActionCommunicationTablePageData, CommunicationTablePageBaseQuery> {

    private final ActionCommunicationTablePageParam m_param;

    public ActionCommunicationTablePageQuery(ActionCommunicationTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ActionCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Rows are communications whose actionKey equals the param's action key, with no null check.
      contrib.where(
          QL.eq(getTablePageBaseQuery().getCommunication().actionKey, getTablePageBaseQuery().getBinds().setActionKey(getParam().getActionKey()))
          );
    }
  }

  /**
   * ActionUser
   */
  protected static class ActionUserCommunicationTablePageQuery extends AbstractTablePageQueryWrapper<ActionUserCommunicationTablePageData, CommunicationTablePageBaseQuery> {

    private final ActionUserCommunicationTablePageParam m_param;

    public ActionUserCommunicationTablePageQuery(ActionUserCommunicationTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ActionUserCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Binds are taken from the base query so the action key, the descriptor and the person
      // condition all register in one bind set shared with the base select.
      CoreBinds binds = getTablePageBaseQuery().getBinds();
      BsiActionRecipient_aliased person = new BsiActionRecipient_aliased(getBuilder().newAlias("x"));
      // Keeps communications listed as items of action-recipient rows for the param's action. The
      // item type must equal the CommunicationKey descriptor, so items of other types never match
      // even if their key values coincide, and the recipient person must satisfy
      // PersonBuilderParts.getWhereForOwnRelationPerson for the person key derived from the
      // param's user key. The user key must be non-null, since toPersonKey is called on it
      // directly.
      contrib.where(
          QL.in(getTablePageBaseQuery().getCommunication().key,
              QL.select(
                  person.itemKey_key0)
                  .from(person.TABLE)
                  .where(
                      QL.eq(person.actionKey, binds.setActionKey(getParam().getActionKey())),
                      PersonBuilderParts.getWhereForOwnRelationPerson(person.personKey, ServerDomainRegistry.newQueryBuilder(binds), getParam().getUserKey().toPersonKey(), true),
                      QL.eq(person.itemKey_typeId, binds.setDomainKeyDescriptor(CommunicationKey.DESCRIPTOR))))
          );
    }
  }

  /**
   * PersonRelation
   */
  protected static class PersonRelationCommunicationTablePageQuery extends AbstractTablePageQueryWrapper<PersonRelationCommunicationTablePageData, CommunicationTablePageBaseQuery> {

    private final PersonRelationCommunicationTablePageParam m_param;

    public PersonRelationCommunicationTablePageQuery(PersonRelationCommunicationTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonRelationCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      IQueryBuilder builder = getBuilder();
      CoreBinds binds = getTablePageBaseQuery().getBinds();
      // The same personRelation alias serves all three subselects below; each subselect is its own
      // scope.
      BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased(builder.newAlias("pr"));
      BsiCommunicationPerson_aliased person = new BsiCommunicationPerson_aliased(builder.newAlias("x"));

      // A communication qualifies if any one of three conditions holds: its responsibleUserKey is
      // a person key in the given relation, its personKey is one, or a communication-person row
      // with roleUid other than 336474 links it to a person in that relation. The relation key is
      // bound once per branch, three times in all.
      contrib.where(QL.or(
          QL.in(getTablePageBaseQuery().getCommunication().responsibleUserKey,
              QL.select(
                  personRelation.personKey)
                  .from(personRelation.TABLE)
                  .where(
                      QL.eq(personRelation.relationKey, binds.setRelationKey(getParam().getRelationKey())))
          ),
          QL.in(getTablePageBaseQuery().getCommunication().personKey,
              QL.select(
                  personRelation.personKey)
                  .from(personRelation.TABLE)
                  .where(
                      QL.eq(personRelation.relationKey, binds.setRelationKey(getParam().getRelationKey())))
          ),
          QL.in(getTablePageBaseQuery().getCommunication().key,
              QL.select(
                  person.communicationKey)
                  .from(person.TABLE)
                  .join(personRelation.TABLE,
                      QL.eq(personRelation.personKey, person.personKey))
                  .where(
                      QL.eq(personRelation.relationKey, binds.setRelationKey(getParam().getRelationKey())),
                      QL.ne(person.roleUid, 336474L)))
      )
          );
    }
  }

  /**
   * Commercial
   */
  protected static class CommercialCommunicationTablePageQuery extends AbstractTablePageQueryWrapper<CommercialCommunicationTablePageData, CommunicationTablePageBaseQuery> {

    private final CommercialCommunicationTablePageParam m_param;

    public CommercialCommunicationTablePageQuery(CommercialCommunicationTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CommercialCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Same filter as the Action page: equality on actionKey.
      contrib.where(
          QL.eq(getTablePageBaseQuery().getCommunication().actionKey, getTablePageBaseQuery().getBinds().setActionKey(getParam().getActionKey()))
          );
    }
  }

  /**
   * Team
   */
  protected static class TeamCommunicationTablePageQuery extends AbstractTablePageQueryWrapper<TeamCommunicationTablePageData, CommunicationTablePageBaseQuery> {

    private final TeamCommunicationTablePageParam m_param;

    public TeamCommunicationTablePageQuery(TeamCommunicationTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TeamCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      IQueryBuilder builder = getBuilder();
      CoreBinds binds = getTablePageBaseQuery().getBinds();
      BsiCommunicationPerson_aliased communicationPerson = new BsiCommunicationPerson_aliased(builder.newAlias("x"));

      // Starts empty; each non-empty filter below adds one union branch, so the result is every
      // communication matched by the persons, the departments or the teams.
      QL.ISelectStatement subSelect = QL.emptySelect();

      PersonKey[] personKeys = getParam().getPersonKeys();

      // Direct person branch: communications with one of the given persons in a
      // communication-person row other than roleUid 336474. A null or empty array skips it.
      if (personKeys != null && personKeys.length > 0) {
        subSelect.unionSelect(
            communicationPerson.communicationKey).from(communicationPerson.TABLE)
            .where(
                QL.in(communicationPerson.personKey, binds.setList(personKeys)),
                QL.ne(communicationPerson.roleUid, 336474L));
      }

      Uid departmentUid = getParam().getDepartmentUid();
      // The param's department uid is expanded through PartitionCodeType.getRecSubDepartmentUids;
      // a null or empty result skips the department branch.
      Uid[] departmentUids = CODES.getCodeType(PartitionCodeType.class).getRecSubDepartmentUids(departmentUid, true, true);

      // Matches communications whose linked person has a partitionUid in the expanded list,
      // joining the person table on the communication-person key, again excluding roleUid 336474.
      if (departmentUids != null && departmentUids.length > 0) {
        BsiPerson_aliased person = new BsiPerson_aliased(builder.newAlias("ux"));
        subSelect.unionSelect(
            communicationPerson.communicationKey).from(communicationPerson.TABLE)
            .join(person.TABLE,
                QL.eq(person.key, communicationPerson.personKey))
            .where(
                QL.in(person.partitionUid, binds.setList(departmentUids)),
                QL.ne(communicationPerson.roleUid, 336474L));
      }

      Uid[] teamUids = getParam().getTeamUids();
      // Matches communications linked, outside roleUid 336474, to any user key that is a member of
      // one of the given teams.
      if (teamUids != null && teamUids.length > 0) {
        BsiTeamUser_aliased teamUser = new BsiTeamUser_aliased(builder.newAlias("tux"));
        subSelect.unionSelect(
            communicationPerson.communicationKey).from(communicationPerson.TABLE)
            .where(
                QL.in(communicationPerson.personKey,
                    QL.select(
                        teamUser.userKey)
                        .from(teamUser.TABLE)
                        .where(
                            QL.in(teamUser.teamUid, binds.setList(teamUids)))),
                QL.ne(communicationPerson.roleUid, 336474L));
      }

      // When no branch was added no condition is applied, so a team page with no persons, no
      // departments and no teams returns every communication of the base query rather than none.
      if (!subSelect.isEmpty()) {
        contrib.where(
            QL.in(getTablePageBaseQuery().getCommunication().key,
                subSelect)
            );
      }
    }
  }

  /**
   * Own
   */
  protected static class OwnCommunicationTablePageQuery extends AbstractTablePageQueryWrapper<OwnCommunicationTablePageData, CommunicationTablePageBaseQuery> {

    private final OwnCommunicationTablePageParam m_param;

    public OwnCommunicationTablePageQuery(OwnCommunicationTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OwnCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      IQueryBuilder builder = getBuilder();
      CoreBinds binds = getTablePageBaseQuery().getBinds();

      // Notify alias "n" for the left join below.
      BsiUserNotify_aliased userNotify = new BsiUserNotify_aliased(builder.newAlias("n"));
      // Adds a font column. The notify table is left-joined on item key and on the param's user
      // key, so the case yields 'bold' when a notify row exists for this user and communication
      // and the null string otherwise. Example: a notify row for this user on communication C
      // marks C bold; communications without one still appear, with a null font.
      contrib.select(QL.col(
          QL.caseWhen(userNotify.userKey)
              .when(binds.setUserKey(getParam().getUserKey()), binds.setString("bold")).otherwise(QL.NULL_STRING),
          "font"))
          .leftOuterJoin(userNotify.TABLE,
              QL.eq(userNotify.itemKey, getTablePageBaseQuery().getCommunication().key),
              QL.eq(userNotify.userKey, binds.setUserKey(getParam().getUserKey())));

      // Restricts to communications in which the user key appears as a communication person,
      // excluding roleUid 336474; the user key is bound where the person key is compared.
      BsiCommunicationPerson_aliased communicationPerson = new BsiCommunicationPerson_aliased(builder.newAlias("x"));
      contrib.where(
          QL.in(getTablePageBaseQuery().getCommunication().key,
              QL.select(
                  communicationPerson.communicationKey)
                  .from(communicationPerson.TABLE)
                  .where(
                      QL.eq(communicationPerson.personKey, binds.setUserKey(getParam().getUserKey())),
                      QL.ne(communicationPerson.roleUid, 336474L)))
          );
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // A caller may pass null form data; a new CommunicationSearchFormData is created so the
      // facade below has something to write into.
      if (formData == null) {
        formData = DomainRegistry.newFormData(CommunicationSearchFormData.class);
      }
      ICommunicationSearchObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationSearchObjectFacade.class, formData);
      // The param's user key becomes the search user key, so the form data handed to the
      // superclass carries it.
      facade.setSearchUserKey(getParam().getUserKey());
      return super.createQuery(contrib, formData, customColumns);
    }
  }

  /**
   * No Reaction
   */
  protected static class NoReactionCommunicationTablePageQuery extends AbstractTablePageQueryWrapper<NoReactionCommunicationTablePageData, CommunicationTablePageBaseQuery> {

    private final NoReactionCommunicationTablePageParam m_param;

    public NoReactionCommunicationTablePageQuery(NoReactionCommunicationTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public NoReactionCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Alias "mr", separate from the base query's "xr", for the not-exists subquery.
      BsiCommunicationReaction_aliased communicationReaction = new BsiCommunicationReaction_aliased(getBuilder().newAlias("mr"));

      // Keeps communications of the param's action that have no row in the reaction table, the
      // not-exists subquery being correlated on the communication key. Every row here therefore
      // has '0' in the base query's reactions column.
      contrib.where(
          QL.and(
              QL.notExistsInTable(communicationReaction.TABLE)
                  .where(
                      QL.eq(getTablePageBaseQuery().getCommunication().key, communicationReaction.communicationKey)),
              QL.eq(getTablePageBaseQuery().getCommunication().actionKey, getTablePageBaseQuery().getBinds().setActionKey(getParam().getActionKey())))
          );
    }
  }

  /**
   * Case Frame Entry Table Page
   */
  protected static class EntryCommunicationTablePageQuery extends AbstractTablePageQueryWrapper<EntryCommunicationTablePageData, CommunicationTablePageBaseQuery> {

    private final EntryCommunicationTablePageParam m_param;
    /**
     * Case frame alias "cf", created in the constructor because both adaptContribution and
     * createQuery refer to it; adaptContribution adds the join to the communication.
     */
    private final BsiCaseFrame_aliased m_caseFrame;

    public EntryCommunicationTablePageQuery(EntryCommunicationTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      m_caseFrame = new BsiCaseFrame_aliased(getBuilder().newAlias("cf"));
    }

    public EntryCommunicationTablePageParam getParam() {
      return m_param;
    }

    public BsiCaseFrame_aliased getCaseFrame() {
      return m_caseFrame;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Person aliases for the ending user ("u") and the responsible user ("r"), used inside the
      // correlated name subselects of the column below.
      BsiPerson_aliased aliasPersonUser = new BsiPerson_aliased("u");
      BsiPerson_aliased aliasPerson = new BsiPerson_aliased("r");
      // Session language uid, bound once and passed to every bsiutl_.ucText call in the column
      // below.
      String nl = getTablePageBaseQuery().getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid());
      // responsibleCaseFrame takes the first matching branch; all but the last apply only to open
      // frames (evtEnd null). Team gives the team text, followed by " (role) " unless
      // responsibleTeamRoleUid is 0; Advisor gives the advisor text; User or Editor gives the
      // responsible user's formatted last and first name; any other open frame gives the text of
      // responsibleUid. A closed frame shows the ending user's last name plus ", " and first name
      // when one exists, or the responsibleUid text if no last name is found. The join is left
      // outer, but the where keeps only communications whose case frame key is not 0.
      contrib
          .select(QL.col(QL.castString(
              QL.caseWhen()
                  .when(QL.and(QL.isNull(getCaseFrame().evtEnd),
                      QL.eq(getCaseFrame().responsibleUid, getTablePageBaseQuery().getBinds().setUid(ProcessResponsibleCodeType.Team.UID))),
                      getTablePageBaseQuery().getBinds().printf("%s%s",
                          bsiutl_.ucText(getCaseFrame().responsibleTeamUid, nl),
                          QL.caseWhen().when(QL.eq(getCaseFrame().responsibleTeamRoleUid, 0L), "''").otherwise(getTablePageBaseQuery().getBinds().printf(" (%s) ", bsiutl_.ucText(getCaseFrame().responsibleTeamRoleUid, nl)))))
                  .when(QL.and(QL.isNull(getCaseFrame().evtEnd),
                      QL.eq(getCaseFrame().responsibleUid, getTablePageBaseQuery().getBinds().setUid(ProcessResponsibleCodeType.Advisor.UID))),
                      bsiutl_.ucText(getCaseFrame().responsibleAdvisorUid, nl))
                  .when(QL.and(QL.isNull(getCaseFrame().evtEnd),
                      QL.in(getCaseFrame().responsibleUid, getTablePageBaseQuery().getBinds().setList(ProcessResponsibleCodeType.User.UID, ProcessResponsibleCodeType.Editor.UID))),
                      QL.select(DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getTablePageBaseQuery().getBinds(), aliasPerson))
                          .from(aliasPerson.TABLE)
                          .where(QL.eq(aliasPerson.key, getCaseFrame().responsibleUserKey)))
                  .when(QL.isNull(getCaseFrame().evtEnd), bsiutl_.ucText(getCaseFrame().responsibleUid, nl))
                  .otherwise(QL.select(
                      QL.caseWhen()
                          .when(QL.isNull(aliasPersonUser.lastName), bsiutl_.ucText(getCaseFrame().responsibleUid, nl))
                          .otherwise(getTablePageBaseQuery().getBinds().printf("%s%s",
                              aliasPersonUser.lastName,
                              QL.unlessEmptyString(aliasPersonUser.firstName, "', '||" + aliasPersonUser.firstName))))
                      .from(aliasPersonUser.TABLE)
                      .where(QL.eq(aliasPersonUser.key, getCaseFrame().endUserKey)))
              ), "responsibleCaseFrame"))
          .select(QL.col(
              getCaseFrame().statusUid,
              "statusCaseFrame"))
          .leftOuterJoinImplicit(getTablePageBaseQuery().getCommunication().joinCaseFrame, getCaseFrame().ALIAS)
          .where(QL.ne(getTablePageBaseQuery().getCommunication().caseFrameKey, 0L));
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib,
        AbstractFormData formData,
        List<CustomColumnDescriptor> customColumns)
            throws ProcessingException {
      // Reads the search form through the entry facade; each criterion below adds a case-frame
      // condition only when it is set, and all of them are applied before the superclass builds
      // the query.
      IEntryCommunicationSearchObjectFacade facade = DomainRegistry.newObjectFacade(IEntryCommunicationSearchObjectFacade.class, formData);

      // Narrows to case frames of the selected service line.
      if (facade.getServiceLine() != null) {
        contrib.where(QL.eq(getCaseFrame().serviceLineKey, getBinds().setServiceLineKey(facade.getServiceLine())));
      }
      // nvl treats a null flag as false. When true, keeps case frames whose service line belongs
      // to a team in which the session user is a member according to bsiutl_.teamMemberOf,
      // evaluated with the case frame's partition.
      if (BooleanUtility.nvl(facade.getAllEntryCommunicationsOfMyServiceLines())) {
        BsiServiceLineTeam_aliased serviceLineTeam = new BsiServiceLineTeam_aliased(getBuilder().newAlias("slt"));
        BsiTeamUser_aliased teamUser = new BsiTeamUser_aliased(getBuilder().newAlias("tu"));
        contrib.where(QL.in(getCaseFrame().serviceLineKey,
            QL.select(serviceLineTeam.serviceLineKey).from(serviceLineTeam.TABLE)
                .joinImplicit(serviceLineTeam.joinTeamUsers, teamUser.ALIAS)
                .where(QL.eq(QL.TRUE, bsiutl_.teamMemberOf(serviceLineTeam.teamUid, getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey()), getCaseFrame().partitionUid))))
            );
      }

      // An empty status array is treated like no status filter.
      if (facade.getEntryCommunicationStatus() != null && facade.getEntryCommunicationStatus().length > 0) {
        contrib.where(QL.in(getCaseFrame().statusUid, getBinds().setList(facade.getEntryCommunicationStatus(), Uid.class)));
      }

      // Narrows to case frames whose responsible user is the chosen user.
      if (facade.getResponsibleUser() != null) {
        contrib.where(QL.in(getCaseFrame().responsibleUserKey, getBinds().setUserKey(facade.getResponsibleUser())));
      }

      // Narrows to case frames whose responsible team uid is the chosen team.
      if (facade.getResponsibleTeam() != null) {
        contrib.where(QL.in(getCaseFrame().responsibleTeamUid, getBinds().setUid(facade.getResponsibleTeam())));
      }

      // Called last, so the superclass sees every condition added above.
      return super.createQuery(contrib, formData, customColumns);
    }
  }

  /**
   * All contact center
   */
  protected static class AllCommunicationContactCenterTablePageQuery extends AbstractTablePageQueryWrapper<AllCommunicationContactCenterTablePageData, CommunicationTablePageBaseQuery> {

    private final AllCommunicationContactCenterTablePageParam m_param;

    public AllCommunicationContactCenterTablePageQuery(AllCommunicationContactCenterTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllCommunicationContactCenterTablePageParam getParam() {
      return m_param;
    }

    /**
     * Only communications whose originUid equals the fixed value 105357 are kept; no param value
     * takes part in the filter.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // all entrys from contactcenter
      contrib.where(
          QL.eq(getTablePageBaseQuery().getCommunication().originUid, 105357L)
          );
    }
  }

}
