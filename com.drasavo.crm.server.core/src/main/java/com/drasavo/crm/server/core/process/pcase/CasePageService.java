/*
 * Serves the case list pages: each public get method builds a query object and returns the result
 * of its execute call on the form data and custom columns. Most pages share a
 * CaseTablePageBaseQuery from the overridable execCreateCaseBaseQuery hook. It supplies one select
 * over cases, their current step, person and action, with a computed responsible name, and a
 * page-specific wrapper then adds joins, columns and filters in adaptContribution. The two
 * anonymisation pages use standalone queries with their own select and a permission check. Step
 * names are not read in SQL; the base query's postProcessData fills them per row after loading.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.process.BsiUcPersonalData_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.AbstractCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.AbstractCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.ActionCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.ActionCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.ActionUserCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.ActionUserCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.AllCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.AllCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCaseAdminTablePageData;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCaseAdminTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasePermission;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasesTablePageData;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasesTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CompanyCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.CompanyCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.EscalatedCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.EscalatedCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.ICasePageService;
import com.drasavo.crm.shared.core.process.pcase.InProgressCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.InProgressCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.OverdueCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.OverdueCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.OwnCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.OwnCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.PersonCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.PersonCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.PersonRelationCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.PersonRelationCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.ServiceLineCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.ServiceLineCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.TeamCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.TeamCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.TwitterCaseTablePageData;
import com.drasavo.crm.shared.core.process.pcase.TwitterCaseTablePageParam;
import com.drasavo.crm.shared.core.process.pcase.UpdatePersonalDataPermission;

import java.util.List;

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
 * Holds no fields, so each call works only with the query objects it builds itself and nothing
 * carries over between requests through this service.
 */
public class CasePageService extends AbstractService implements ICasePageService {

  /**
   * Each case page method from here to getTeamCaseTableData follows the same pattern: a new base
   * query is made for the param, wrapped by the page's query class, and executed. Because the base
   * query is built per call, aliases and binds are never shared between two calls.
   */
  @Override
  public AbstractTablePageData getAllCaseTableData(AllCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AllCaseTablePageQuery pageQuery = new AllCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getCompanyCaseTableData(CompanyCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyCaseTablePageQuery pageQuery = new CompanyCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getServiceLineCaseTableData(ServiceLineCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ServiceLineCaseTablePageQuery pageQuery = new ServiceLineCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonCaseTableData(PersonCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonCaseTablePageQuery pageQuery = new PersonCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getActionCaseTableData(ActionCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ActionCaseTablePageQuery pageQuery = new ActionCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonRelationCaseTableData(PersonRelationCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonRelationCaseTablePageQuery pageQuery = new PersonRelationCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getInProgressCaseTableData(InProgressCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    InProgressCaseTablePageQuery pageQuery = new InProgressCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getOverdueCaseTableData(OverdueCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    OverdueCaseTablePageQuery pageQuery = new OverdueCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getEscalatedCaseTableData(EscalatedCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    EscalatedCaseTablePageQuery pageQuery = new EscalatedCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTwitterCaseTableData(TwitterCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TwitterCaseTablePageQuery pageQuery = new TwitterCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getOwnCaseTableData(OwnCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    OwnCaseTablePageQuery pageQuery = new OwnCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getActionUserCaseTableData(ActionUserCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ActionUserCaseTablePageQuery pageQuery = new ActionUserCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTeamCaseTableData(TeamCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TeamCaseTablePageQuery pageQuery = new TeamCaseTablePageQuery(param, execCreateCaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Unlike the case pages above, this method and the next one do not use execCreateCaseBaseQuery,
   * because their queries select other columns and check permissions themselves.
   */
  @Override
  public AbstractTablePageData getAnonymiseCasesTableData(AnonymiseCasesTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AnonymiseCasesTablePageQuery pageQuery = new AnonymiseCasesTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getAnonymiseCaseAdminTableData(AnonymiseCaseAdminTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AnonymiseCaseAdminTablePageQuery pageQuery = new AnonymiseCaseAdminTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Hook for subclasses that need another base query, for example one that adds columns. Every
   * case page method above gets its base query only through here, so an override applies to all of
   * those pages at once.
   */
  protected CaseTablePageBaseQuery execCreateCaseBaseQuery(AbstractCaseTablePageParam param) {
    return new CaseTablePageBaseQuery(param);
  }

  /**
   * Shared select for the case pages: one row per case joined to its current step through the root
   * entity part, to its person under alias "p" and to its action under alias "a", with a
   * responsible name computed in SQL.
   */
  protected static class CaseTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractCaseTablePageData> {

    private final AbstractCaseTablePageParam m_param;

    /**
     * Owns the case and case step aliases. getCase and getCaseStep read them from here, so this
     * part must exist before any select is built, which the constructor ensures.
     */
    private final CaseBuilderParts.ICaseEntityPart m_caseEntity;
    private final BsiAction_aliased m_action;
    private final BsiPerson_aliased m_person;
    /**
     * Separate person alias "u", used only to name the user who ended a closed step, so that
     * lookup does not reuse the "p" alias joined to the case's own person.
     */
    private final BsiPerson_aliased m_personUser;

    /**
     * All aliases are created here, before any select is built, so wrappers can rely on getCase,
     * getCaseStep, getAction and getPerson inside adaptContribution.
     */
    public CaseTablePageBaseQuery(AbstractCaseTablePageParam param) {
      m_param = param;
      m_caseEntity = getBuilder().newRootEntityPart(CaseBuilderParts.ICaseEntityPart.class);
      m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      m_personUser = new BsiPerson_aliased(getBuilder().newAlias("u"));
    }

    public AbstractCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CaseBuilderParts.ICaseEntityPart getRootEntityPart() {
      return m_caseEntity;
    }

    public BsiCase_aliased getCase() {
      return getRootEntityPart().getCase();
    }

    public BsiCaseStep_aliased getCaseStep() {
      return getRootEntityPart().getCaseStep();
    }

    public BsiAction_aliased getAction() {
      return m_action;
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    /**
     * responsibleName takes the first matching branch. An open step (evtEnd null) with
     * responsibleUid 71402 gives the team text plus " (role) " when the role uid is not 0, so team
     * text T and role R give "T (R) ". With 71405 it gives the advisor text. With the User,
     * CreatorOfTheCase or Editor uids it gives the responsible user's last-first name, followed by
     * " (team)" or " (team (role))" when the team uid is not 0. Any other open step gives the
     * responsibleUid text.
     */
    @SuppressWarnings("resource")
    @Override
    public IContribution createQueryContribution() {

      // The same binds object is used for every bound value in the select, so the language uid and
      // the responsible uid list are registered once and referenced wherever they are needed.
      CoreBinds binds = getBinds();

      // Every ucText lookup below uses this one bind, so all code texts in a row come out in the
      // session's language.
      String languageBind = binds.setUid(AbstractCoreServerSession.get().getLanguageUid());

      // For a closed step, responsibleName is the last-first name of the person whose key is the
      // step's endUserKey, or the responsibleUid text if that person has no last name. When no
      // person row matches, the scalar subselect yields null. personName prefers the case's own
      // display name and falls back to the person's. stepName is selected as a null placeholder
      // that postProcessData fills. The left outer joins keep cases that have no person or action,
      // and the where clause drops only rows whose key is the null key.
      return QL.select(
          QL.col(getCase().key, "caseKey"),
          QL.col(getCase().personKey, "personKey"),
          QL.col(getCase().caseNo, "caseNo"),
          QL.col(QL.coalesce(getCase().displayName, getPerson().displayName), "personName"),
          QL.col(getCase().processUid, "process"),
          QL.col(getAction().displayName, "action"),
          QL.col(getCase().inputChannelUid, "inputChannel"),
          QL.col(getCase().channelUid, "channel"),
          QL.col(getCase().statusUid, "status"),
          QL.col(getCaseStep().stepUid, "stepUid"),
          QL.col(getCaseStep().stepDefinitionKey, "stepDefinitionKey"),
          QL.col(QL.NULL_STRING, "stepName"), // Do postprocessing to resolve
          QL.col(
              QL.castString(
                  QL.caseWhen()
                      .when(
                          QL.and(
                              QL.isNull(getCaseStep().evtEnd),
                              QL.eq(
                                  getCaseStep().responsibleUid,
                                  71402L)),
                          binds.printf(
                              "%s%s",
                              bsiutl_.ucText(getCaseStep().responsibleTeamUid, languageBind),
                              QL.caseWhen()
                                  .when(
                                      QL.eq(getCaseStep().responsibleTeamRoleUid, 0L),
                                      "''")
                                  .otherwise(
                                      binds.printf(
                                          " (%s) ",
                                          bsiutl_
                                              .ucText(getCaseStep().responsibleTeamRoleUid, languageBind)))))
                      .when(
                          QL.and(
                              QL.isNull(getCaseStep().evtEnd),
                              QL.eq(
                                  getCaseStep().responsibleUid,
                                  71405L)),
                          bsiutl_
                              .ucText(getCaseStep().responsibleAdvisorUid, languageBind))
                      .when(
                          QL.and(
                              QL.isNull(getCaseStep().evtEnd),
                              QL.in(
                                  getCaseStep().responsibleUid,
                                  binds.setList(
                                      ProcessResponsibleCodeType.User.UID,
                                      ProcessResponsibleCodeType.CreatorOfTheCase.UID,
                                      ProcessResponsibleCodeType.Editor.UID))),
                          QL
                              .select(
                                  binds
                                      .printf(
                                          "%s%s",
                                          DomainRegistry
                                              .getDomain(IPersonServerDomain.class)
                                                  .formatPersonLastFirstNameColumn(
                                                      binds,
                                                      getPerson()),
                                          QL.caseWhen()
                                              .when(
                                                  QL.eq(getCaseStep().responsibleTeamUid, 0L),
                                                  "''")
                                              .otherwise(
                                                  binds.printf(
                                                      " (%s%s)",
                                                      bsiutl_
                                                          .ucText(getCaseStep().responsibleTeamUid, languageBind),
                                                      QL.caseWhen()
                                                          .when(QL.eq(getCaseStep().responsibleTeamRoleUid, 0L), "''")
                                                          .otherwise(
                                                              binds
                                                                  .printf(
                                                                      " (%s)",
                                                                      bsiutl_
                                                                          .ucText(getCaseStep().responsibleTeamRoleUid, languageBind)))))))
                              .from(getPerson().TABLE)
                              .where(
                                  QL.eq(
                                      getPerson().key,
                                      getCaseStep().responsibleUserKey)))
                      .when(
                          QL.isNull(getCaseStep().evtEnd),
                          bsiutl_.ucText(getCaseStep().responsibleUid, languageBind))
                      .otherwise(
                          (QL
                              .select(
                                  QL.caseWhen()
                                      .when(
                                          QL.isNull(m_personUser.lastName),
                                          bsiutl_.ucText(getCaseStep().responsibleUid, languageBind))
                                      .otherwise(
                                          DomainRegistry
                                              .getDomain(IPersonServerDomain.class)
                                                  .formatPersonLastFirstNameColumn(
                                                      binds,
                                                      m_personUser)))
                              .from(m_personUser.TABLE)
                              .where(
                                  QL.eq(
                                      m_personUser.key,
                                      getCaseStep().endUserKey))))),
              "responsibleName"),
          QL.col(getCase().evtStart, "registrationDate"),
          QL.col(getCase().evtRemind, "followupDate"),
          QL.col(getCase().evtEscalation, "escalationDate")
      ).
          from(getCase().TABLE).
          leftOuterJoinImplicit(getCase().joinPerson, getPerson().ALIAS).
          leftOuterJoinImplicit(getCase().joinAction, getAction().ALIAS).
          where(
              QL.ne(getCase().key, QL.NULL_KEY))
          .toContribution();
    }

    /**
     * Calls the super implementation first, then passes false for the row-level constraint of the
     * two person aliases "u" and "p". Whatever per-alias restriction the framework would add is
     * therefore not applied to them, while other aliases keep the setting made by super.
     */
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      return super.createQuery(contrib, formData, customColumns).
          enableRowLevelConstraintForTableAlias(m_personUser.ALIAS, false).
          enableRowLevelConstraintForTableAlias(getPerson().ALIAS, false);
    }

    /**
     * Runs after the rows are loaded. super's post processing comes first, and then each row's
     * stepName, which is null from SQL, is resolved by the process domain from that row's stepUid
     * and stepDefinitionKey.
     */
    @Override
    public void postProcessData(AbstractCaseTablePageData tablePageData) throws ProcessingException {
      super.postProcessData(tablePageData);

      // Looked up once, outside the loop, and reused for every row.
      IProcessDomain processDomain = DomainRegistry.getDomain(IProcessDomain.class);
      // Page data with no rows makes no lookups; otherwise there is one getStepDisplayName call
      // per row.
      for (AbstractCaseTablePageData.AbstractCaseTableRowData row : tablePageData.getRows()) {
        String stepName = processDomain.getStepDisplayName(row.getStepUid(), row.getStepDefinitionKey());
        row.setStepName(stepName);
      }
    }

  }

  /**
   * Has no adaptContribution, so this page returns the base select without any further filter.
   */
  protected static class AllCaseTablePageQuery extends AbstractTablePageQueryWrapper<AllCaseTablePageData, CaseTablePageBaseQuery> {

    private final AllCaseTablePageParam m_param;

    public AllCaseTablePageQuery(AllCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllCaseTablePageParam getParam() {
      return m_param;
    }

  }

  /**
   * Lists the cases whose person is linked to the param's company.
   */
  protected static class CompanyCaseTablePageQuery extends AbstractTablePageQueryWrapper<CompanyCaseTablePageData, CaseTablePageBaseQuery> {

    private final CompanyCaseTablePageParam m_param;

    /**
     * Field initializers run after the super(baseQuery) call in the constructor returns, so these
     * aliases are created only once the wrapper's superclass is set up.
     */
    private final BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
    private final BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("r"));

    public CompanyCaseTablePageQuery(CompanyCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Because the where clause below tests columns of both joined aliases, a case whose person
      // has no matching company link and role never passes. A case whose person has several links
      // to that company with a role marked 1 appears once per link.
      contrib.joinImplicit(getTablePageBaseQuery().getPerson().joinCompanyPersons, companyPerson.ALIAS);
      contrib.joinImplicit(companyPerson.joinUcRole, role.ALIAS);
      // The company key is taken from the param and bound as a value. The role test keeps only
      // company-person rows whose role has useForDisplayName set to 1.
      contrib.where(
          QL.and(
              QL.eq(companyPerson.companyKey, getBinds().setCompanyKey(getParam().getCompanyKey())),
              QL.eq(role.useForDisplayName, 1L)));

    }

  }

  /**
   * Lists the cases that belong to one service line.
   */
  protected static class ServiceLineCaseTablePageQuery extends AbstractTablePageQueryWrapper<ServiceLineCaseTablePageData, CaseTablePageBaseQuery> {

    private final ServiceLineCaseTablePageParam m_param;

    public ServiceLineCaseTablePageQuery(ServiceLineCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ServiceLineCaseTablePageParam getParam() {
      return m_param;
    }

    /**
     * Exact match of the case's serviceLineKey against the key from the param.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(QL.eq(getTablePageBaseQuery().getCase().serviceLineKey, getBinds().setServiceLineKey(getParam().getServiceLineKey())));
    }

  }

  /**
   * Lists the cases of one person.
   */
  protected static class PersonCaseTablePageQuery extends AbstractTablePageQueryWrapper<PersonCaseTablePageData, CaseTablePageBaseQuery> {

    private final PersonCaseTablePageParam m_param;

    public PersonCaseTablePageQuery(PersonCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonCaseTablePageParam getParam() {
      return m_param;
    }

    /**
     * Filters on the case's own personKey and not on the joined person alias, so it does not
     * depend on that join finding a row.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(QL.eq(getTablePageBaseQuery().getCase().personKey, getBinds().setPersonKey(getParam().getPersonKey())));
    }

  }

  /**
   * Lists the cases created for one action.
   */
  protected static class ActionCaseTablePageQuery extends AbstractTablePageQueryWrapper<ActionCaseTablePageData, CaseTablePageBaseQuery> {

    private final ActionCaseTablePageParam m_param;

    public ActionCaseTablePageQuery(ActionCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ActionCaseTablePageParam getParam() {
      return m_param;
    }

    /**
     * Filters on the case's actionKey, which is also the column the base query joins the action
     * alias through.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(QL.eq(getTablePageBaseQuery().getCase().actionKey, getBinds().setActionKey(getParam().getActionKey())));
    }

  }

  /**
   * Lists the cases of every person tied to the param's person relation.
   */
  protected static class PersonRelationCaseTablePageQuery extends AbstractTablePageQueryWrapper<PersonRelationCaseTablePageData, CaseTablePageBaseQuery> {

    private final PersonRelationCaseTablePageParam m_param;

    public PersonRelationCaseTablePageQuery(PersonRelationCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonRelationCaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // A new "pr" alias is created on each call of adaptContribution, so it exists only inside
      // the subselect below.
      BsiPersonRelation_aliased aliasPersonRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));

      // The subselect yields the personKey of every relation row with the bound relationKey. A
      // person that appears in several such rows still matches each case only once, because IN
      // does not multiply rows.
      contrib.where(
          QL.in(getTablePageBaseQuery().getCase().personKey,
              QL.select(
                  aliasPersonRelation.personKey).
                  from(aliasPersonRelation.TABLE).
                  where(
                      QL.eq(aliasPersonRelation.relationKey, getBinds().setRelationKey(getParam().getPersonRelationKey())))));
    }

  }

  /**
   * Lists cases that are still open and have one status.
   */
  protected static class InProgressCaseTablePageQuery extends AbstractTablePageQueryWrapper<InProgressCaseTablePageData, CaseTablePageBaseQuery> {

    private final InProgressCaseTablePageParam m_param;

    public InProgressCaseTablePageQuery(InProgressCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public InProgressCaseTablePageParam getParam() {
      return m_param;
    }

    /**
     * Both conditions must hold: a case with status 75958 that has an evtEnd is left out.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(QL.and(
          QL.isNull(getTablePageBaseQuery().getCase().evtEnd),
          QL.eq(getTablePageBaseQuery().getCase().statusUid, 75958L)));
    }

  }

  /**
   * Lists open cases whose status is pending or one of the overdue statuses.
   */
  protected static class OverdueCaseTablePageQuery extends AbstractTablePageQueryWrapper<OverdueCaseTablePageData, CaseTablePageBaseQuery> {

    private final OverdueCaseTablePageParam m_param;

    public OverdueCaseTablePageQuery(OverdueCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OverdueCaseTablePageParam getParam() {
      return m_param;
    }

    /**
     * Four status uids are bound as one list. A case with one of those statuses is still excluded
     * once its evtEnd is set.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(QL.and(
          QL.isNull(getTablePageBaseQuery().getCase().evtEnd),
          QL.in(
              getTablePageBaseQuery().getCase().statusUid,
              getBinds().setList(
                  ProcessStatusCodeType.PendingCode.UID,
                  ProcessStatusCodeType.OverdueProcessingCode.UID,
                  ProcessStatusCodeType.OverdueReactionCode.UID,
                  ProcessStatusCodeType.OverdueStepCode.UID))));
    }

  }

  /**
   * Lists open cases whose status is one of the escalated statuses.
   */
  protected static class EscalatedCaseTablePageQuery extends AbstractTablePageQueryWrapper<EscalatedCaseTablePageData, CaseTablePageBaseQuery> {

    private final EscalatedCaseTablePageParam m_param;

    public EscalatedCaseTablePageQuery(EscalatedCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public EscalatedCaseTablePageParam getParam() {
      return m_param;
    }

    /**
     * Same shape as the overdue filter, with the three escalated status uids and the same evtEnd
     * test.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(QL.and(
          QL.isNull(getTablePageBaseQuery().getCase().evtEnd),
          QL.in(
              getTablePageBaseQuery().getCase().statusUid,
              getBinds().setList(
                  ProcessStatusCodeType.EscalatedCode.UID,
                  ProcessStatusCodeType.EscalatedProcessingCode.UID,
                  ProcessStatusCodeType.EscalatedReactionCode.UID))));
    }

  }

  /**
   * Lists the cases of one job run and adds the columns sender and tweet to each row.
   */
  protected static class TwitterCaseTablePageQuery extends AbstractTablePageQueryWrapper<TwitterCaseTablePageData, CaseTablePageBaseQuery> {

    private final TwitterCaseTablePageParam m_param;

    public TwitterCaseTablePageQuery(TwitterCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TwitterCaseTablePageParam getParam() {
      return m_param;
    }

    /**
     * Adds two columns, a left-joined derived table and an EXISTS filter to the base contribution;
     * each call makes its own aliases.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {

      // The alias held in tweet names the derived table built below, not a plain table. Its
      // columns are therefore addressed through the ALIAS text, as in tweet.ALIAS + ".key".
      BsiCommunication_aliased tweet = new BsiCommunication_aliased(getBuilder().newAlias("csv"));
      BsiCommunication_aliased subCommuniction = new BsiCommunication_aliased(getBuilder().newAlias("csv2"));
      BsiCaseStep_aliased subCaseStep = new BsiCaseStep_aliased(getBuilder().newAlias("cs"));

      // Both added columns read from the derived table and are null for a case that has no
      // communication on that channel.
      contrib.select(QL.col(tweet.location, "sender"));
      contrib.select(QL.col(tweet.displayName, "tweet"));

      // The derived table holds the location, display name and case key of every communication
      // whose channelUid is 105314, with the key reached through the communication's case step.
      // The left outer join keeps cases without such a communication. A case with two of them
      // appears twice.
      contrib.leftOuterJoin(
          QL.as(
              QL.select(
                  QL.col(subCommuniction.location, "location"),
                  QL.col(subCommuniction.displayName, "displayName"),
                  QL.col(subCaseStep.caseKey, "key")).
                  from(subCommuniction.TABLE).
                  leftOuterJoinImplicit(subCommuniction.joinCaseStep, subCaseStep.ALIAS).
                  where(QL.eq(subCommuniction.channelUid, 105314L)),
              tweet.ALIAS),
          QL.eq(getTablePageBaseQuery().getCase().key, tweet.ALIAS + "." + "key"));

      // Keeps only cases that have a row in BsiTwitterJobRunCase for the bound job run key.
      // Because this is EXISTS, several such rows for the same case do not duplicate it.
      contrib.where(QL.existsInTable("BsiTwitterJobRunCase").
          where(
              QL.eq("jobRunKey", getBinds().setJobRunKey(getParam().getJobRunKey())),
              QL.eq(getTablePageBaseQuery().getCase().key, "caseKey")));

    }

  }

  /**
   * Lists the open cases that a given user can work on now.
   */
  protected static class OwnCaseTablePageQuery extends AbstractTablePageQueryWrapper<OwnCaseTablePageData, CaseTablePageBaseQuery> {

    private final OwnCaseTablePageParam m_param;

    public OwnCaseTablePageQuery(OwnCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OwnCaseTablePageParam getParam() {
      return m_param;
    }

    /**
     * Adds one filter made of three conditions joined with AND. All three use the same user key
     * from the param, bound separately each time.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // First condition: the current step is assigned to the user, or it has no responsible user
      // and its team is one of the user's BsiTeamUser teams; the null-user test sits inside the
      // team subselect. Second: no BsiSemaphore row of the case key type held by another user
      // names this case, so cases the user holds themselves stay listed. Third: the step has no
      // evtEnd.
      contrib.where(QL.and(
          QL.or(
              QL.eq(getTablePageBaseQuery().getCaseStep().responsibleUserKey, getBinds().setUserKey(getParam().getUserKey())),
              QL.in(
                  getTablePageBaseQuery().getCaseStep().responsibleTeamUid,
                  QL.select(
                      "teamUid").
                      from("BsiTeamUser").
                      where(
                          QL.eq(getTablePageBaseQuery().getCaseStep().responsibleUserKey, QL.NULL_KEY),
                          QL.eq("userKey", getBinds().setUserKey(getParam().getUserKey()))))),
          QL.not(
              QL.in(
                  getTablePageBaseQuery().getCase().key,
                  QL.select(
                      "itemKey.key0").
                      from("BsiSemaphore").
                      where(
                          QL.eq("itemKey.typeId", getBinds().setDomainKeyDescriptor(CaseKey.DESCRIPTOR)),
                          QL.not(QL.eq("userKey", getBinds().setUserKey(getParam().getUserKey())))))),
          QL.isNull(getTablePageBaseQuery().getCaseStep().evtEnd)));

    }

  }

  /**
   * Lists cases that were sent through one action to recipients tied to the given user.
   */
  protected static class ActionUserCaseTablePageQuery extends AbstractTablePageQueryWrapper<ActionUserCaseTablePageData, CaseTablePageBaseQuery> {

    private final ActionUserCaseTablePageParam m_param;

    public ActionUserCaseTablePageQuery(ActionUserCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ActionUserCaseTablePageParam getParam() {
      return m_param;
    }

    /**
     * Each call creates its own "ap" alias for the recipient subselect.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Recipient rows point to the case through itemKey_key0, with itemKey_typeId telling which
      // kind of key it holds; the subselect checks both.
      BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));

      // getParam().getUserKey() must not be null, because toPersonKey is called on it. Recipients
      // are kept when the predicate from PersonBuilderParts.getWhereForOwnRelationPerson, built
      // for that person key with the flag true, holds. Cases whose status is in the list written
      // as the text of QL.NULL_KEY, a comma and 75957 are excluded.
      contrib.where(
          QL.and(
              QL.in(
                  getTablePageBaseQuery().getCase().key,
                  QL.select(
                      actionRecipient.itemKey_key0).
                      from(actionRecipient.TABLE).
                      where(
                          QL.eq(actionRecipient.actionKey, getBinds().setActionKey(getParam().getActionKey())),
                          PersonBuilderParts.getWhereForOwnRelationPerson(actionRecipient.personKey, getBuilder(), getParam().getUserKey().toPersonKey(), true),
                          QL.eq(actionRecipient.itemKey_typeId, getBinds().setDomainKeyDescriptor(CaseKey.DESCRIPTOR)))),
              QL.not(
                  QL.in(getTablePageBaseQuery().getCase().statusUid,
                      QL.NULL_KEY + ", " + 75957))));
    }

  }

  /**
   * Lists cases whose current step belongs to chosen persons, departments or teams.
   */
  protected static class TeamCaseTablePageQuery extends AbstractTablePageQueryWrapper<TeamCaseTablePageData, CaseTablePageBaseQuery> {

    private final TeamCaseTablePageParam m_param;

    public TeamCaseTablePageQuery(TeamCaseTablePageParam param, CaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TeamCaseTablePageParam getParam() {
      return m_param;
    }

    /**
     * Builds one responsible-user condition from the persons and departments, then adds a separate
     * team condition. When the param gives no persons, no departments and no teams, no filter is
     * added and every case of the base select is listed.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {

      // Collects responsible user keys from up to two sources, joined as a union; it stays empty
      // when neither source applies.
      QL.ISelectStatement subselect = QL.emptySelect();

      // Add user persons to query
      {
        // A null or empty array skips this source. Otherwise the union gets every person row whose
        // key is in the bound list.
        PersonKey[] personKeys = getParam().getPersonKeys();
        if (personKeys != null && personKeys.length > 0) {
          BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("p"));
          subselect.
              unionSelect(person.key).
              from(person.TABLE).
              where(QL.in(person.key, getBinds().setList(personKeys)));
        }
      }

      // Add department with all sub departments to query
      {
        Uid departmentUid = getParam().getDepartmentUid();
        // The two true flags are passed as they are. A null or empty result skips the department
        // source below.
        Uid[] departmentUids = CODES.getCodeType(PartitionCodeType.class).getRecSubDepartmentUids(departmentUid, true, true);
        if (departmentUids != null && departmentUids.length > 0) {
          // Adds to the union the key of every user whose defaultPartitionUid is one of the
          // returned department uids.
          BsiUser_aliased user = new BsiUser_aliased(getBuilder().newAlias("u"));
          subselect
              .unionSelect(user.key).
              from(user.TABLE).
              where(QL.in(user.defaultPartitionUid, getBinds().setList(departmentUids)));
        }
      }

      // The subselect is used only if at least one source added a select. Otherwise no
      // responsible-user restriction is applied.
      if (!subselect.isEmpty()) {
        contrib.where(
            QL.in(
                getTablePageBaseQuery().getCaseStep().responsibleUserKey,
                subselect));
      }

      // Add team persons to query
      {
        // Added in a separate where call, after the person and department condition when there is
        // one.
        Uid[] teamUids = getParam().getTeamUids();
        if (teamUids != null && teamUids.length > 0) {
          // A step matches when its team is one of the given teams, or when its responsible user
          // is a BsiTeamUser member of any of them.
          contrib.where(QL.or(
              QL.in(getTablePageBaseQuery().getCaseStep().responsibleTeamUid, getBinds().setList(teamUids)),
              QL.in(
                  getTablePageBaseQuery().getCaseStep().responsibleUserKey,
                  QL.select("userKey").
                      from("BsiTeamUser").
                      where(QL.in("teamUid", getBinds().setList(teamUids))))));
        }
      }
    }

  }

  /**
   * Lists cases that are candidates for anonymisation, with the person's address and contact
   * details. Unlike the case pages, it does not wrap the shared base query.
   */
  protected static class AnonymiseCasesTablePageQuery extends AbstractTablePageQuery<AnonymiseCasesTablePageData> {

    private final AnonymiseCasesTablePageParam m_param;

    /**
     * Provides the case alias through getCase; created first in the constructor so getCase works
     * when the select is built.
     */
    private final AnonymiseCasesBuilderParts.IAnonymiseCasesEntityPart m_anonymiseCaseEntityPart;
    private final BsiCity_aliased m_city;
    private final BsiPerson_aliased m_person;
    private final BsiDefaultAddressView_aliased m_defaultAddresses;
    private final BsiAddress_aliased m_address;

    /**
     * The city, person, default address view and address aliases are made here so the select and
     * the where service below can use them.
     */
    public AnonymiseCasesTablePageQuery(AnonymiseCasesTablePageParam param) {
      m_param = param;
      m_anonymiseCaseEntityPart = getBuilder().newRootEntityPart(AnonymiseCasesBuilderParts.IAnonymiseCasesEntityPart.class);
      m_city = new BsiCity_aliased(getBuilder().newAlias("ci"));
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      m_defaultAddresses = new BsiDefaultAddressView_aliased(getBuilder().newAlias("da"));
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
    }

    public AnonymiseCasesTablePageParam getParam() {
      return m_param;
    }

    @Override
    public AnonymiseCasesBuilderParts.IAnonymiseCasesEntityPart getRootEntityPart() {
      return m_anonymiseCaseEntityPart;
    }

    public BsiCase_aliased getCase() {
      return getRootEntityPart().getCase();
    }

    public BsiCity_aliased getCity() {
      return m_city;
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    public BsiDefaultAddressView_aliased getDefaultAddresses() {
      return m_defaultAddresses;
    }

    public BsiAddress_aliased getAddress() {
      return m_address;
    }

    /**
     * permissions
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      // Refuses with a VetoException when the caller lacks AnonymiseCasePermission for the current
      // partition uid.
      if (!CoreAccess.check(new AnonymiseCasePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
      }
    }

    /**
     * anonymiseTime divides anonymousSec by a factor picked from the unit uid: 1, 60, 3600 or
     * 86400, with 1 for any other unit. For example 172800 with unit 71410 gives 2.
     * anonymiseTimeUnit is null when anonymousSec is null. anonymisationDate is set only for
     * status 75959 with anonymousSec present: evtStart plus anonymousSec / 86400 days, so 259200
     * adds 3 days. Other statuses give null, and status 75959 without anonymousSec also gives null
     * because that inner case has no otherwise branch.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Every join is left outer along case, person, default address view, postal address and
      // city, so a case without a person or address still shows with null columns. Which cases
      // qualify is decided by IAnonymiseCaseBaseService.getWhereAnonymousCases, which receives the
      // aliases in use.
      return QL.select(
          QL.col(getCase().key, "caseKey"),
          QL.col(getCase().personKey, "personKey"),
          QL.col(getCase().caseNo, "caseNo"),
          QL.col(getCase().processUid, "category"),
          QL.col(getCase().statusUid, "status"),
          QL.col(
              QL.divideDec(
                  getCase().anonymousSec,
                  QL.caseWhen(getCase().anonymousUnitUid)
                      .when(71407L, 1L)
                      .when(71408L, 60L)
                      .when(71409L, 3600L)
                      .when(71410L, 86400L)
                      .otherwise(1L)),
              "anonymiseTime"),
          QL.col(
              QL.caseWhen()
                  .when(QL.isNotNull(getCase().anonymousSec),
                      getCase().anonymousUnitUid)
                  .otherwise(QL.NULL_LONG),
              "anonymiseTimeUnit"),
          QL.col(
              QL.caseWhen(getCase().statusUid)
                  .when(75959L, QL.caseWhen()
                      .when(
                          QL.isNotNull(getCase().anonymousSec),
                          QL.addDays(getCase().evtStart, QL.divideDec(QL.coalesce(getCase().anonymousSec, "0"), "86400"))))
                  .otherwise(QL.NULL_DATE),
              "anonymisationDate"),
          QL.col(getCase().evtStart, "registeredOn"),
          QL.col(getPerson().displayName, "personName"),
          QL.col(getAddress().postalDisplayStreet, "street"),
          QL.col(getAddress().cityKey, "city"),
          QL.col(getCity().countryUid, "country"),
          QL.col(getDefaultAddresses().phone, "phone"),
          QL.col(getDefaultAddresses().email, "email")).
              from(getCase().TABLE).
              leftOuterJoinImplicit(getCase().joinPerson, getPerson().ALIAS).
              leftOuterJoinImplicit(getPerson().joinDefaultAddressView, getDefaultAddresses().ALIAS).
              leftOuterJoinImplicit(getDefaultAddresses().joinPostalAddress, getAddress().ALIAS).
              leftOuterJoinImplicit(getAddress().joinCity, getCity().ALIAS).
              where(SERVICES.getService(IAnonymiseCaseBaseService.class).getWhereAnonymousCases(getCase(), getPerson(), getDefaultAddresses(), getAddress()))

          .toContribution();
    }

  }

  /**
   * Lists the codes of one code type with their text and a flag saying whether each code has a
   * personal data entry.
   */
  protected static class AnonymiseCaseAdminTablePageQuery extends AbstractTablePageQuery<AnonymiseCaseAdminTablePageData> {

    private final AnonymiseCaseAdminTablePageParam m_param;

    private final CodeBuilderParts.ICodeEntityPart m_entityPart;
    private final BsiUcPersonalData_aliased m_ucPersonalData;

    /**
     * The root part supplies the code alias, and "per" addresses the personal data table joined to
     * it by key.
     */
    public AnonymiseCaseAdminTablePageQuery(AnonymiseCaseAdminTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
      m_ucPersonalData = new BsiUcPersonalData_aliased(getBuilder().newAlias("per"));
    }

    public AnonymiseCaseAdminTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    public BsiUcPersonalData_aliased getUcPersonalData() {
      return m_ucPersonalData;
    }

    /**
     * permissions
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      // Refuses with a VetoException when the caller lacks UpdatePersonalDataPermission for the
      // current partition uid.
      if (!CoreAccess.check(new UpdatePersonalDataPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * information is the code text in the session language. personal is 1 when the left join finds
     * a personal data row with the same key and 0 otherwise, so each code appears once whether or
     * not that row exists. Only codes of type 108196 are listed, and key 102138 is left out.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL.select(
          QL.col(getCode().key, "id"),
          QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "information"),
          QL.col(
              QL.caseWhen()
                  .when(QL.isNull(getUcPersonalData().key), 0L).
                  otherwise(1L),
              "personal")).
              from(getCode().TABLE).
              leftOuterJoin(getUcPersonalData().TABLE, QL.eq(getCode().key, getUcPersonalData().key)).
              where(
                  QL.eq(getCode().codeType, 108196L),
                  QL.ne(getCode().key, 102138L))
          .toContribution();
    }

  }
}
