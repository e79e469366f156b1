/*
 * Serves the data for every task table page on the server. Each public getter creates a fresh
 * TaskTablePageBaseQuery through execCreateTaskBaseQuery, wraps it in a page-specific query class,
 * and executes it with the search form data and custom columns. The base query holds the task root
 * entity and the company and business aliases, and builds the column list that all pages share.
 * Each wrapper adds only its own filter in adaptContribution. The own-task wrapper also adds a
 * font column and fills the search form before running.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.task.AbstractTaskTablePageData;
import com.drasavo.crm.shared.core.task.AbstractTaskTablePageParam;
import com.drasavo.crm.shared.core.task.ActionTaskTablePageData;
import com.drasavo.crm.shared.core.task.ActionTaskTablePageParam;
import com.drasavo.crm.shared.core.task.ActionUserTaskTablePageData;
import com.drasavo.crm.shared.core.task.ActionUserTaskTablePageParam;
import com.drasavo.crm.shared.core.task.AllTaskTablePageData;
import com.drasavo.crm.shared.core.task.AllTaskTablePageParam;
import com.drasavo.crm.shared.core.task.BusinessTaskTablePageData;
import com.drasavo.crm.shared.core.task.BusinessTaskTablePageParam;
import com.drasavo.crm.shared.core.task.CompanyTaskTablePageData;
import com.drasavo.crm.shared.core.task.CompanyTaskTablePageParam;
import com.drasavo.crm.shared.core.task.ITaskPageService;
import com.drasavo.crm.shared.core.task.ITaskSearchObjectFacade;
import com.drasavo.crm.shared.core.task.OwnTaskTablePageData;
import com.drasavo.crm.shared.core.task.OwnTaskTablePageParam;
import com.drasavo.crm.shared.core.task.PersonRelationTaskTablePageData;
import com.drasavo.crm.shared.core.task.PersonRelationTaskTablePageParam;
import com.drasavo.crm.shared.core.task.PersonTaskTablePageData;
import com.drasavo.crm.shared.core.task.PersonTaskTablePageParam;
import com.drasavo.crm.shared.core.task.TaskChooseTablePageData;
import com.drasavo.crm.shared.core.task.TaskChooseTablePageParam;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.task.TaskSearchFormData;
import com.drasavo.crm.shared.core.task.TeamTaskTablePageData;
import com.drasavo.crm.shared.core.task.TeamTaskTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;

/**
 * Has no fields, so nothing is shared between calls: each request builds its own query objects and
 * binds.
 */
public class TaskPageService extends AbstractService implements ITaskPageService {

  @Override
  public AbstractTablePageData getPersonTaskTableData(PersonTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The param goes both to the base query, which keeps it, and to the wrapper, which reads the
    // person key from it. The wrapper's filter is written against the base query's task alias.
    PersonTaskTablePageQuery pageQuery = new PersonTaskTablePageQuery(param, execCreateTaskBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getBusinessTaskTableData(BusinessTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    BusinessTaskTablePageQuery pageQuery = new BusinessTaskTablePageQuery(param, execCreateTaskBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getCompanyTaskTableData(CompanyTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyTaskTablePageQuery pageQuery = new CompanyTaskTablePageQuery(param, execCreateTaskBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * The wiring is the same as the other getters, but this page is unfiltered unless the param
   * carries a task key.
   */
  public AbstractTablePageData getAllTaskTableData(AllTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AllTaskTablePageQuery pageQuery = new AllTaskTablePageQuery(param, execCreateTaskBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTaskChooseTableData(TaskChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TaskChooseTablePageQuery pageQuery = new TaskChooseTablePageQuery(param, execCreateTaskBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getActionTaskTableData(ActionTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ActionTaskTablePageQuery pageQuery = new ActionTaskTablePageQuery(param, execCreateTaskBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getActionUserTaskTableData(ActionUserTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ActionUserTaskTablePageQuery pageQuery = new ActionUserTaskTablePageQuery(param, execCreateTaskBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonRelationTaskTableData(PersonRelationTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonRelationTaskTablePageQuery pageQuery = new PersonRelationTaskTablePageQuery(param, execCreateTaskBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTeamTaskTableData(TeamTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TeamTaskTablePageQuery pageQuery = new TeamTaskTablePageQuery(param, execCreateTaskBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getOwnTaskTableData(OwnTaskTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    OwnTaskTablePageQuery pageQuery = new OwnTaskTablePageQuery(param, execCreateTaskBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Every getter gets its base query here, so a subclass that overrides this changes the shared
   * columns and joins of all task pages at once. A new instance is returned per call, so no
   * builder state carries over between requests.
   */
  protected TaskTablePageBaseQuery execCreateTaskBaseQuery(AbstractTaskTablePageParam param) {
    return new TaskTablePageBaseQuery(param);
  }

  /**
   * Limits the list to tasks the current user created, is responsible for, or is the contact
   * person of. Tasks with a pending notification for that user get a bold font.
   */
  protected static class OwnTaskTablePageQuery extends AbstractTablePageQueryWrapper<OwnTaskTablePageData, TaskTablePageBaseQuery> {
    private final OwnTaskTablePageParam m_param;

    public OwnTaskTablePageQuery(OwnTaskTablePageParam param, TaskTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OwnTaskTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The task columns compared below hold person keys, so the user key is converted first.
      // Without a user key, null is bound in all three comparisons.
      PersonKey personKey = null;
      if (getParam().getUserKey() != null) {
        personKey = getParam().getUserKey().toPersonKey();
      }
      // tasks with a pending notification for the current user are shown in bold
      BsiUserNotify_aliased userNotify = new BsiUserNotify_aliased(getBuilder().newAlias("n"));
      // This is a simple CASE on the joined notification's user key: if it equals the current user
      // the font is the string bold, otherwise it is null. The join restricts notifications to
      // task-type items with this task's key for this user. Being a left outer join, it keeps
      // tasks with no such row, and those get a null font.
      contrib.select(QL.col(
          QL.caseWhen(userNotify.userKey)
              .when(getBinds().setUserKey(getParam().getUserKey()), getBinds().setString("bold"))
              .otherwise(QL.NULL_STRING),
          "font")).leftOuterJoin(userNotify.TABLE,
              QL.eq(userNotify.itemKey_typeId, getBinds().setDomainKeyDescriptor(TaskKey.DESCRIPTOR)),
              QL.eq(userNotify.itemKey, getTablePageBaseQuery().getTask().key),
              QL.eq(userNotify.userKey, getBinds().setUserKey(getParam().getUserKey())));

      // The same person key is bound three separate times, once per role column, and any one match
      // is enough.
      contrib.where(QL.or(
          QL.eq(getTablePageBaseQuery().getTask().createUserKey, getBinds().setPersonKey(personKey)),
          QL.eq(getTablePageBaseQuery().getTask().responsibleUserKey, getBinds().setPersonKey(personKey)),
          QL.eq(getTablePageBaseQuery().getTask().personKey, getBinds().setPersonKey(personKey))));
    }

    @Override
    public OwnTaskTablePageData execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Before the query runs, the user's person key is written into the search form through the
      // task search facade, so the form's criteria carry the user too. When no form was passed, a
      // blank TaskSearchFormData is created so the facade always has a form to write into.
      PersonKey personKey = null;
      if (getParam().getUserKey() != null) {
        personKey = getParam().getUserKey().toPersonKey();
      }

      if (formData == null) {
        formData = DomainRegistry.newFormData(TaskSearchFormData.class);
      }

      ITaskSearchObjectFacade facade = DomainRegistry.newObjectFacade(ITaskSearchObjectFacade.class, formData);
      facade.setSearchUserKey(personKey);

      // The prepared form data then goes through the wrapper's regular execution.
      return super.execute(formData, customColumns);
    }
  }

  /**
   * Shared base for all task pages. It owns the query builder aliases and produces the common
   * select that each wrapper narrows.
   */
  protected static class TaskTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractTaskTablePageData> {
    private final AbstractTaskTablePageParam m_param;
    private final TaskBuilderParts.ITaskEntityPart m_taskEntity;
    private BsiCompany_aliased m_company;
    private final BsiBusiness_aliased m_business;

    public TaskTablePageBaseQuery(AbstractTaskTablePageParam param) {
      m_param = param;

      IQueryBuilder m_builder = getBuilder();

      // The task alias is reached through this root entity part; getTask reads it from here each
      // time.
      m_taskEntity = m_builder.newRootEntityPart(TaskBuilderParts.ITaskEntityPart.class);
      // The company alias is not final: setCompany may replace it.
      m_company = new BsiCompany_aliased(m_builder.newAlias("c"));
      m_business = new BsiBusiness_aliased(m_builder.newAlias("b"));
    }

    public AbstractTaskTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TaskBuilderParts.ITaskEntityPart getRootEntityPart() {
      return m_taskEntity;
    }

    public BsiTask_aliased getTask() {
      return getRootEntityPart().getTask();
    }

    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    /**
     * The select and its join read getCompany() only when createQueryContribution runs, so a
     * replacement alias must be set before that call to take effect.
     */
    public void setCompany(BsiCompany_aliased company) {
      m_company = company;
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    @SuppressWarnings("unchecked")
    @Override
    public IContribution createQueryContribution() {
      // The column aliases (taskKey, priority, subject, dueDate, dateCompleted, responsible,
      // company, contactPerson, business) are the names the table page data is filled from. Both
      // joins are left outer, so a task without a company or business still appears, with those
      // columns null. The where clause drops rows whose key equals QL.NULL_KEY.
      return QL.select(
          QL.col(getTask().key, "taskKey"),
          QL.col(getTask().priority, "priority"),
          QL.col(getTask().displayName, "subject"),
          QL.col(getTask().evtPlanned, "dueDate"),
          QL.col(getTask().evtEnd, "dateCompleted"),
          QL.col(getTask().responsibleUserKey, "responsible"),
          QL.col(getCompany().displayName, "company"),
          QL.col(getTask().personKey, "contactPerson"),
          QL.col(getBusiness().displayName, "business")).
          from(getTask().TABLE).
          leftOuterJoinImplicit(getTask().joinCompany, getCompany().ALIAS).
          leftOuterJoinImplicit(getTask().joinBusiness, getBusiness().ALIAS).
          where(QL.ne(getTask().key, QL.NULL_KEY)).
          toContribution();
    }
  }

  /**
   * Shows tasks in which the page's person is the creator, the responsible user or the contact
   * person.
   */
  protected static class PersonTaskTablePageQuery extends AbstractTablePageQueryWrapper<PersonTaskTablePageData, TaskTablePageBaseQuery> {
    private final PersonTaskTablePageParam m_param;

    public PersonTaskTablePageQuery(PersonTaskTablePageParam param, TaskTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonTaskTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The person key is bound once per compared column. A task matches if any of the three
      // columns equals it.
      contrib.where(QL.or(
          QL.eq(getTablePageBaseQuery().getTask().createUserKey, getBinds().setPersonKey(getParam().getPersonKey())),
          QL.eq(getTablePageBaseQuery().getTask().responsibleUserKey, getBinds().setPersonKey(getParam().getPersonKey())),
          QL.eq(getTablePageBaseQuery().getTask().personKey, getBinds().setPersonKey(getParam().getPersonKey()))));
    }

  }

  protected static class BusinessTaskTablePageQuery extends AbstractTablePageQueryWrapper<BusinessTaskTablePageData, TaskTablePageBaseQuery> {
    private final BusinessTaskTablePageParam m_param;

    public BusinessTaskTablePageQuery(BusinessTaskTablePageParam param, TaskTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public BusinessTaskTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Only tasks whose business key equals the page's business key are returned.
      contrib.where(QL.eq(getTablePageBaseQuery().getTask().businessKey, getBinds().setBusinessKey(getParam().getBusinessKey())));
    }
  }

  protected static class CompanyTaskTablePageQuery extends AbstractTablePageQueryWrapper<CompanyTaskTablePageData, TaskTablePageBaseQuery> {
    private final CompanyTaskTablePageParam m_param;

    public CompanyTaskTablePageQuery(CompanyTaskTablePageParam param, TaskTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyTaskTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Only tasks whose company key equals the page's company key are returned.
      contrib.where(QL.eq(getTablePageBaseQuery().getTask().companyKey, getBinds().setCompanyKey(getParam().getCompanyKey())));
    }
  }

  protected static class AllTaskTablePageQuery extends AbstractTablePageQueryWrapper<AllTaskTablePageData, TaskTablePageBaseQuery> {
    private final AllTaskTablePageParam m_param;

    public AllTaskTablePageQuery(AllTaskTablePageParam param, TaskTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllTaskTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // With no task key set, no condition is added and every row of the base query is listed.
      // With a key set, at most that one task remains.
      if (getParam().getTaskKey() != null) {
        contrib.where(QL.eq(getTablePageBaseQuery().getTask().key, getBinds().setTaskKey(getParam().getTaskKey())));
      }
    }
  }

  protected static class TaskChooseTablePageQuery extends AbstractTablePageQueryWrapper<TaskChooseTablePageData, TaskTablePageBaseQuery> {
    private final TaskChooseTablePageParam m_param;

    public TaskChooseTablePageQuery(TaskChooseTablePageParam param, TaskTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TaskChooseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Each key that is set adds its own condition; keys left null add none, so an empty param
      // lists all tasks. Unlike the person page, a person here matches only as responsible user or
      // contact, not as creator. For example, person and company both set give two conditions, one
      // for each key.
      if (getParam().getPersonKey() != null) {
        contrib.where(QL.or(
            QL.eq(getTablePageBaseQuery().getTask().responsibleUserKey, getBinds().setPersonKey(getParam().getPersonKey())),
            QL.eq(getTablePageBaseQuery().getTask().personKey, getBinds().setPersonKey(getParam().getPersonKey()))));
      }
      if (getParam().getCompanyKey() != null) {
        contrib.where(QL.eq(getTablePageBaseQuery().getTask().companyKey, getBinds().setCompanyKey(getParam().getCompanyKey())));
      }
      if (getParam().getBusinessKey() != null) {
        contrib.where(QL.eq(getTablePageBaseQuery().getTask().businessKey, getBinds().setBusinessKey(getParam().getBusinessKey())));
      }
    }
  }

  protected static class ActionTaskTablePageQuery extends AbstractTablePageQueryWrapper<ActionTaskTablePageData, TaskTablePageBaseQuery> {
    private final ActionTaskTablePageParam m_param;

    public ActionTaskTablePageQuery(ActionTaskTablePageParam param, TaskTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ActionTaskTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Only tasks linked to the page's action key are returned.
      contrib.where(QL.eq(getTablePageBaseQuery().getTask().actionKey, getBinds().setActionKey(getParam().getActionKey())));
    }
  }

  protected static class ActionUserTaskTablePageQuery extends AbstractTablePageQueryWrapper<ActionUserTaskTablePageData, TaskTablePageBaseQuery> {
    private final ActionUserTaskTablePageParam m_param;

    public ActionUserTaskTablePageQuery(ActionUserTaskTablePageParam param, TaskTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ActionUserTaskTablePageParam getParam() {
      return m_param;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The alias for the recipient table used in the subquery below.
      BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("x"));
      // A task qualifies if its key appears as itemKey_key0 in a recipient row that meets three
      // conditions: it belongs to this action, its person passes the own-relation check for the
      // current user, and its item type is task. The user key must be set, since toPersonKey is
      // called on it directly. The helper receives a query builder created on this query's binds,
      // so its bind values go into the same bind set.
      contrib.where(QL.in(getTablePageBaseQuery().getTask().key, QL.select(
          actionRecipient.itemKey_key0).
          from(actionRecipient.TABLE).
          where(QL.eq(actionRecipient.actionKey, getBinds().setActionKey(getParam().getActionKey())),
                PersonBuilderParts.getWhereForOwnRelationPerson(actionRecipient.personKey,
                                                                ServerDomainRegistry.newQueryBuilder(getBinds()),
                                                                getParam().getUserKey().toPersonKey(), true),
                QL.eq(actionRecipient.itemKey_typeId, getBinds().setDomainKeyDescriptor(TaskKey.DESCRIPTOR)))));
    }
  }

  protected static class PersonRelationTaskTablePageQuery extends AbstractTablePageQueryWrapper<PersonRelationTaskTablePageData, TaskTablePageBaseQuery> {
    private final PersonRelationTaskTablePageParam m_param;

    public PersonRelationTaskTablePageQuery(PersonRelationTaskTablePageParam param, TaskTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonRelationTaskTablePageParam getParam() {
      return m_param;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The relation subquery is written twice, with the relation key bound separately in each. A
      // task matches if either its responsible user or its contact person is among the persons
      // holding that relation.
      BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));
      contrib.where(QL.or(
          QL.in(getTablePageBaseQuery().getTask().responsibleUserKey, QL.select(personRelation.personKey).
              from(personRelation.TABLE).
              where(QL.eq(personRelation.relationKey,
                          getBinds().setRelationKey(getParam().getPersonRelationKey())))),
          QL.in(getTablePageBaseQuery().getTask().personKey, QL.select(personRelation.personKey).
              from(personRelation.TABLE).
              where(QL.eq(personRelation.relationKey,
                          getBinds().setRelationKey(getParam().getPersonRelationKey()))))));
    }
  }

  /**
   * Shows tasks whose responsible user or contact person belongs to any selected person,
   * department or team.
   */
  protected static class TeamTaskTablePageQuery extends AbstractTablePageQueryWrapper<TeamTaskTablePageData, TaskTablePageBaseQuery> {
    private final TeamTaskTablePageParam m_param;

    public TeamTaskTablePageQuery(TeamTaskTablePageParam param, TaskTablePageBaseQuery baseQuery) {
      super(baseQuery);

      m_param = param;
    }

    public TeamTaskTablePageParam getParam() {
      return m_param;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // union of the user keys of selected persons, department members and team members
      QL.ISelectStatement statement = QL.emptySelect();

      // An empty array is treated like null: no person part is added to the union.
      PersonKey[] personKeys = getParam().getPersonKeys();

      if (personKeys != null && personKeys.length > 0) {
        BsiPerson_aliased personX = new BsiPerson_aliased(getBuilder().newAlias("px"));
        // Selected persons contribute their own keys directly.
        statement.unionSelect(personX.key).from(personX.TABLE).where(QL.in(personX.key, getBinds().setList(personKeys)));

      }
      // The department uids come from the partition code type for the chosen department. Any
      // non-empty result adds all users whose default partition is among them.
      Uid[] departmentUids = CODES.getCodeType(PartitionCodeType.class).getRecSubDepartmentUids(getParam().getDepartmentUid(), true, true);

      if (departmentUids != null && departmentUids.length > 0) {
        BsiUser_aliased userX = new BsiUser_aliased(getBuilder().newAlias("ux"));
        statement.unionSelect(userX.key).from(userX.TABLE).where(QL.in(userX.defaultPartitionUid, getBinds().setList(departmentUids)));
      }
      Uid[] teamUids = getParam().getTeamUids();

      if (teamUids != null && teamUids.length > 0) {
        BsiTeamUser_aliased teamUserX = new BsiTeamUser_aliased(getBuilder().newAlias("tux"));
        // Teams contribute the user keys of their members.
        statement.unionSelect(teamUserX.userKey).from(teamUserX.TABLE).where(QL.in(teamUserX.teamUid, getBinds().setList(teamUids)));
      }

      // If every part was skipped, no filter is added and all tasks are listed. For example, two
      // person keys, no department uids and one team uid give a union of two selects. A task then
      // matches if its responsible user or its contact person is in that union.
      if (!statement.isEmpty()) {
        contrib.where(QL.or(QL.in(getTablePageBaseQuery().getTask().responsibleUserKey, statement), QL.in(getTablePageBaseQuery().getTask().personKey, statement)));
      }

    }
  }
}
