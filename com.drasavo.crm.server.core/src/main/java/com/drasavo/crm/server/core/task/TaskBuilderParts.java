/*
 * Supplies the query-builder parts that turn the task data model and the task search form into SQL
 * fragments over the task table. A task entity part gets its own task table alias when it is
 * built. Attribute and field parts reach that alias through getParent().getTask() and return a
 * column expression from it. Some override createConstraints or createColumns to add WHERE
 * conditions, joins or subselects, often from a token search service that registers its binds on
 * the shared builder. Three joined entity parts hang tasks under company, person and business
 * parents as one-to-many joins, and many parts return null when they have nothing to contribute.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedOnAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractRegisteredOnAttributePart;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.task.TaskDataModelItems;
import com.drasavo.crm.shared.core.task.TaskRoleCodeType;
import com.drasavo.crm.shared.core.task.TaskSearchFormData;

import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Holder for the nested part types; it has no state of its own and is never instantiated.
 */
public final class TaskBuilderParts implements DataModelConstants {

  /**
   * Private so the holder cannot be instantiated.
   */
  private TaskBuilderParts() {
  }

  // entity parts

  public static interface ITaskEntityPart extends IEntityPart {

    /**
     * Returns the aliased task table from which every task part builds its column expressions, so
     * all parts under one entity share the same alias.
     */
    BsiTask_aliased getTask();
  }

  /**
   * Base for the root and joined task entities: each instance owns one task alias, so a task
   * joined under a company and a root task query never share a table alias.
   */
  public abstract static class AbstractTaskEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ITaskEntityPart {
    private final BsiTask_aliased m_task;

    protected AbstractTaskEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Must run after super so that getBuilder() is available; the builder hands out an alias
      // from the prefix "t".
      m_task = new BsiTask_aliased(getBuilder().newAlias("t"));
    }

    @Override
    public BsiTask_aliased getTask() {
      return m_task;
    }

    @Override
    public String getPrimaryAttribute() {
      // The task key is the primary attribute; TaskRemarkAttributePart uses it to look up the
      // remark text per row after the main fetch.
      return getTask().key;
    }
  }

  /**
   * Root entity for task queries; it is the only task entity part here that has no parent entity.
   */
  public static class TaskEntityPart extends AbstractTaskEntityPart<IEntityPart> implements ITaskEntityPart {

    public TaskEntityPart(IQueryBuilder builder, TaskDataModelItems.TaskEntity entity) {
      // A null parent marks this as the top-level entity rather than a join.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getTask().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Keeps the inherited defaults and also drops the row whose key is "0" from every query
      // rooted here.
      defaults.where(QL.ne(getTask().key, "0"));
    }
  }

  // attribute parts

  public static class TaskKeyAttributePart extends AbstractColumnPartByAttribute<ITaskEntityPart, TaskDataModelItems.TaskKeyAttribute> {

    public TaskKeyAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTask().key;
    }
  }

  public static class TaskCompletedAttributePart extends AbstractColumnPartByAttribute<ITaskEntityPart, TaskDataModelItems.TaskCompletedAttribute> {

    public TaskCompletedAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskCompletedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Completed is derived from the end time: a null evtEnd gives 0 and any value gives 1, then
      // cast to boolean; for example, a task with an end time reads as true.
      return QL.castBoolean(QL.caseWhen().when(QL.isNull(getParent().getTask().evtEnd), 0L).otherwise(1L));
    }
  }

  public static class TaskHighPriorityAttributePart extends AbstractColumnPartByAttribute<ITaskEntityPart, TaskDataModelItems.TaskHighPriorityAttribute> {

    public TaskHighPriorityAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskHighPriorityAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTask().priority;
    }
  }

  public static class TaskContactPersonAttributePart extends AbstractColumnPartByAttribute<ITaskEntityPart, TaskDataModelItems.TaskContactPersonAttribute> {

    public TaskContactPersonAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskContactPersonAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The contact person of a task is stored as a person key on the task row.
      return getParent().getTask().personKey;
    }
  }

  public static class TaskRegisteredByAttributePart extends AbstractColumnPartByAttribute<ITaskEntityPart, TaskDataModelItems.TaskRegisteredByAttribute> {

    public TaskRegisteredByAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskRegisteredByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // "Registered by" reads the creating user key, the same column the My role filter uses for
      // the registered-by role.
      return getParent().getTask().createUserKey;
    }
  }

  public static class TaskDueDateAttributePart extends AbstractColumnPartByAttribute<ITaskEntityPart, TaskDataModelItems.TaskDueDateAttribute> {

    public TaskDueDateAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskDueDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The due date is the planned event time, the same column both time frame fields filter on.
      return getParent().getTask().evtPlanned;
    }
  }

  public static class TaskDoneDateAttributePart extends AbstractColumnPartByAttribute<ITaskEntityPart, TaskDataModelItems.TaskDoneDateAttribute> {

    public TaskDoneDateAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskDoneDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The done date is the end time whose null or non-null state also decides Completed and
      // Active.
      return getParent().getTask().evtEnd;
    }
  }

  public static class TaskResponsibleAttributePart extends AbstractColumnPartByAttribute<ITaskEntityPart, TaskDataModelItems.TaskResponsibleAttribute> {

    public TaskResponsibleAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskResponsibleAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTask().responsibleUserKey;
    }
  }

  public static class TaskSubjectAttributePart extends AbstractColumnPartByAttribute<ITaskEntityPart, TaskDataModelItems.TaskSubjectAttribute> {

    public TaskSubjectAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskSubjectAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTask().displayName;
    }
  }

  /**
   * Remark is searched as full text over the task's text LOB.
   */
  public static class TaskRemarkAttributePart extends AbstractFullTextAttributePart<ITaskEntityPart, TaskDataModelItems.TaskRemarkAttribute> {

    public TaskRemarkAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskRemarkAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTask().textLob;
    }

    @Override
    public PostFetchColumn createPostFetchColumn() {
      // Instead of selecting the LOB in the main query, the column is filled afterwards by a
      // separate select of textLob by task key, with ":postFetchKey_" standing for each fetched
      // row's primary key.
      return new PostFetchColumn(getParent().getPrimaryAttribute(), getAlias(),
          QL.select(QL.col(columnClause()))
              .from(getParent().getTask().TABLE)
              .where(
                  QL.eq(getParent().getPrimaryAttribute(), ":postFetchKey_")).toString(),
          true);
    }
  }

  public static class TaskCategoryAttributePart extends AbstractCategoryAttributePart<ITaskEntityPart, TaskDataModelItems.TaskCategoryAttribute> {

    public TaskCategoryAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskCategoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  public static class TaskRegisteredOnAttributePart extends AbstractRegisteredOnAttributePart<ITaskEntityPart, TaskDataModelItems.TaskRegisteredOnAttribute> {

    public TaskRegisteredOnAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskRegisteredOnAttribute attribute, ComposerAttributeNodeData data) {
      // The three change-tracking attribute parts all pass the same "BsiTaskChange" name to their
      // base classes.
      super(parent, attribute, data, "BsiTaskChange");
    }
  }

  public static class TaskLastModifiedOnAttributePart extends AbstractLastModifiedOnAttributePart<ITaskEntityPart, TaskDataModelItems.TaskLastModifiedOnAttribute> {

    public TaskLastModifiedOnAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskLastModifiedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiTaskChange");
    }
  }

  public static class TaskLastModifiedByAttributePart extends AbstractLastModifiedByAttributePart<ITaskEntityPart, TaskDataModelItems.TaskLastModifiedByAttribute> {

    public TaskLastModifiedByAttributePart(ITaskEntityPart parent, TaskDataModelItems.TaskLastModifiedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiTaskChange");
    }
  }

  // field parts

  public static class TaskActiveFieldPart extends AbstractColumnPartByField<ITaskEntityPart, TaskSearchFormData.Active> {

    public TaskActiveFieldPart(ITaskEntityPart parent, TaskSearchFormData.Active data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // Active is the inverse of Completed: a null evtEnd gives 1, otherwise 0.
      return QL.caseWhen().when(QL.isNull(getParent().getTask().evtEnd), 1L).otherwise(0L);
    }

    @Override
    public IContribution createConstraints() {
      // When the value resolves to false nothing is added; only true restricts the query.
      Boolean value = BooleanUtility.nvl(getData().getValue());
      if (!value) {
        return null;
      }
      // Open tasks are those with no end time yet.
      return QL.contribution()
          .where(QL.isNull(getParent().getTask().evtEnd));
    }
  }

  public static class TaskBusinessNameFieldPart extends AbstractColumnPartByField<ITaskEntityPart, TaskSearchFormData.BusinessName> {

    public TaskBusinessNameFieldPart(ITaskEntityPart parent, TaskSearchFormData.BusinessName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // Correlated subselect that reads the business display name for the task's business key, one
      // value per task row.
      return QL.select("displayName").from("BsiBusiness").where(QL.eq("key", getParent().getTask().businessKey));
    }

    @Override
    public IContribution createConstraints() {

      String value = getData().getValue();
      // The token search service builds a subquery of matching business keys and registers its
      // binds on this builder; a null result means no business filter is added.
      CharSequence sql = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForBusiness(getBuilder().getBinds(), value);

      if (sql != null) {
        return QL.contribution().where(QL.in(getParent().getTask().businessKey, sql));
      }

      return null;
    }

  }

  public static class TaskCompanyNameFieldPart extends AbstractColumnPartByField<ITaskEntityPart, TaskSearchFormData.CompanyName> {

    /**
     * Company alias owned by this part; it is created once per part instance with the prefix "c".
     */
    private final BsiCompany_aliased m_company;

    public TaskCompanyNameFieldPart(ITaskEntityPart parent, TaskSearchFormData.CompanyName data) {
      super(parent, data, 20);
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      // No plain column, because createColumns below supplies the select and its join itself.
      return null;
    }

    @Override
    public IContribution createColumns() {
      // Selects the single-lined company name from the aliased company and joins it implicitly
      // through the task's company join onto that alias; the name expression gets a fresh
      // CoreBinds instance, not the builder's binds.
      return QL.contribution()
          .select(DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(m_company, new CoreBinds()), getAlias(), AggregationType.NOT_AGGREGATED)
          .joinImplicit(getParent().getTask().joinCompany, m_company.ALIAS);
    }

    @Override
    public IContribution createConstraints() {

      String textFilter = null;
      String value = getData().getValue();
      // The text filter goes in as null and only the field value drives the company token search;
      // a null subquery adds no constraint.
      CharSequence sql = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(getBuilder().getBinds(), textFilter, value);

      if (sql != null) {
        return QL.contribution().where(QL.in(getParent().getTask().companyKey, sql));
      }
      return null;
    }
  }

  public static class TaskDepartmentFieldPart extends AbstractColumnPartByField<ITaskEntityPart, TaskSearchFormData.Department> {

    public TaskDepartmentFieldPart(ITaskEntityPart parent, TaskSearchFormData.Department data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {

      // With no department chosen the field adds no condition.
      if (getData().getValue() == null) {
        return null;
      }

      // Collects the partition Uids under the chosen department, ordered by siblings, for the user
      // lookup below.
      List<Uid> departmentUids = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(PartitionCodeType.class, getData().getValue(), true);
      if (departmentUids.isEmpty()) {
        // no departments: match nothing
        return QL.contribution().where(QL.eq("1", "2"));
      }

      // Each call takes a fresh user alias from the builder so the subquery cannot clash with
      // other aliases.
      BsiUser_aliased user = new BsiUser_aliased(getBuilder().newAlias("u"));
      // Selects the keys of users whose default partition is one of the collected Uids, passing
      // the list as a bind.
      CharSequence sql = QL.select(user.key).from(user.TABLE).where(QL.in(user.defaultPartitionUid, getBuilder().getBinds().setList(departmentUids)));
      // A task matches when its responsible user is one of those users; for example, Uids {A, B}
      // keep tasks assigned to users whose default partition is A or B.
      QL.ICondition c = QL.in(getParent().getTask().responsibleUserKey, sql);

      return QL.contribution().where(c);
    }
  }

  public static class TaskKeywordsFieldPart extends AbstractColumnPartByField<ITaskEntityPart, TaskSearchFormData.Keywords> {

    /**
     * Both aliases are created lazily on the first createConstraints call and reused afterwards,
     * so repeated calls do not allocate more aliases.
     */
    private BsiTask_aliased m_task = null;
    private BsiDocument_aliased m_document = null;

    public TaskKeywordsFieldPart(ITaskEntityPart parent, TaskSearchFormData.Keywords data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {

      String tmp = getData().getValue();
      // The search text is uppercased before it is turned into a full-text query.
      tmp = tmp.toUpperCase();

      String taskFullTextQ = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(tmp);

      // If the conversion leaves nothing to search for, no constraint is added and the aliases are
      // never created.
      if (StringUtility.isNullOrEmpty(taskFullTextQ)) {
        return null;
      }

      if (m_task == null) {
        m_task = new BsiTask_aliased(getBuilder().newAlias("TX"));
      }
      if (m_document == null) {
        m_document = new BsiDocument_aliased(getBuilder().newAlias("DX"));
      }

      // tasks matching by their own text or by an attached document
      QL.ISelectStatement inSelect = QL.select(m_task.key)
          .from(m_task.TABLE)
          .where(
              QL.gt(QL.contains(m_task.textLob, getBuilder().getBinds().setString(taskFullTextQ)), "0"))
          .unionSelect(m_document.itemKey_key0)
          .from(m_document.TABLE)
          .where(
              QL.eq(m_document.itemKey_typeId, 318598L),
              QL.gt(QL.plusDec(
                  QL.contains(m_document.text, getBuilder().getBinds().setString(taskFullTextQ)),
                  QL.contains(m_document.content, getBuilder().getBinds().setString(taskFullTextQ))), "0"));

      // The task key must be in a union of two sets: tasks whose own text LOB contains the query,
      // and the item keys of documents of the given item type whose text or content scores above
      // zero, the two scores being summed. The same query string is bound three separate times,
      // once for each contains call.
      return QL.contribution().where(QL.in(getParent().getTask().key, inSelect));
    }
  }

  /**
   * Form-level part that reads two values from the whole search form, the chosen role and an
   * optional user key, and only contributes a WHERE condition.
   */
  public static class TaskMyRoleFormPart extends AbstractColumnPartByForm<ITaskEntityPart, TaskSearchFormData> {

    public TaskMyRoleFormPart(ITaskEntityPart parent, TaskSearchFormData data) {
      super(parent, data);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createColumns() {
      // No columns are added; this part only filters.
      return null;
    }

    @Override
    public IContribution createConstraints() {

      TaskSearchFormData.MyRole myRoleField = getData().getMyRole();
      TaskSearchFormData.SearchUserKeyProperty searchUserKeyProperty = getData().getSearchUserKeyProperty();

      Uid myRole = null;
      // The role counts only when the field reports its value as set; otherwise it stays null and
      // no filter is added.
      if (myRoleField.isValueSet()) {
        myRole = myRoleField.getValue();
      }
      if (myRole == null) {
        return null;
      }

      PersonKey searchPersonUserKey = null;
      // An explicit user key from the form wins; otherwise the current session user's person key
      // is used.
      if (searchUserKeyProperty.getValue() != null) {
        searchPersonUserKey = searchUserKeyProperty.getValue();
      }
      else {
        searchPersonUserKey = AbstractCoreServerSession.get().getUserPersonKey();
      }

      // The registered-by role filters on the creating user, the responsible role on the
      // responsible user, and any other role adds nothing.
      if (TaskRoleCodeType.RegisteredByCode.UID == myRole) {
        return QL.contribution().where(
            QL.eq(getParent().getTask().createUserKey, getBuilder().getBinds().setPersonKey(searchPersonUserKey)));
      }
      else if (TaskRoleCodeType.ResponsibleCode.UID == myRole) {
        return QL.contribution().where(
            QL.eq(getParent().getTask().responsibleUserKey, getBuilder().getBinds().setPersonKey(searchPersonUserKey)));
      }
      else {
        return null;
      }

    }
  }

  public static class TaskPersonNameFieldPart extends AbstractColumnPartByField<ITaskEntityPart, TaskSearchFormData.PersonName> {

    public TaskPersonNameFieldPart(ITaskEntityPart parent, TaskSearchFormData.PersonName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // Correlated subselect that reads the contact person's display name for each task row.
      return QL.select("displayName").from("BsiPerson").where(QL.eq("key", getParent().getTask().personKey));
    }

    @Override
    public IContribution createConstraints() {

      String value = getData().getValue();
      // The person token search builds a subquery of matching person keys, with null as its last
      // argument; a null result adds no constraint.
      CharSequence sql = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(), value, null);

      if (sql != null) {
        // The same person subquery is applied to two columns, so a task matches whether the person
        // is its contact or its responsible user.
        return QL.contribution().where(

            QL.or(
                QL.in(getParent().getTask().personKey, sql),
                QL.in(getParent().getTask().responsibleUserKey, sql))
            );
      }

      return null;
    }
  }

  public static class TaskPriorityFieldPart extends AbstractColumnPartByField<ITaskEntityPart, TaskSearchFormData.Priority> {

    public TaskPriorityFieldPart(ITaskEntityPart parent, TaskSearchFormData.Priority data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // Priority filters directly on the task's priority column.
      return getParent().getTask().priority;
    }
  }

  public static class TaskTimeFrameFromFieldPart extends AbstractColumnPartByField<ITaskEntityPart, TaskSearchFormData.TimeFrameFrom> {

    public TaskTimeFrameFromFieldPart(ITaskEntityPart parent, TaskSearchFormData.TimeFrameFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      // The lower and upper time frame bounds both act on the planned event time and differ only
      // in the number passed to the base constructor.
      return getParent().getTask().evtPlanned;
    }
  }

  public static class TaskTimeFrameToFieldPart extends AbstractColumnPartByField<ITaskEntityPart, TaskSearchFormData.TimeFrameTo> {

    public TaskTimeFrameToFieldPart(ITaskEntityPart parent, TaskSearchFormData.TimeFrameTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTask().evtPlanned;
    }
  }

  public static class TaskResponsibleFieldPart extends AbstractColumnPartByField<ITaskEntityPart, TaskSearchFormData.Responsible> {

    public TaskResponsibleFieldPart(ITaskEntityPart parent, TaskSearchFormData.Responsible data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // Responsible filters directly on the responsible user key.
      return getParent().getTask().responsibleUserKey;
    }
  }

  public static class TaskNameFieldPart extends AbstractColumnPartByField<ITaskEntityPart, TaskSearchFormData.TaskName> {

    public TaskNameFieldPart(ITaskEntityPart parent, TaskSearchFormData.TaskName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTask().displayName;
    }

    @Override
    public IContribution createConstraints() {

      String value = getData().getValue();
      // Name search goes through the task token search, which returns a subquery of task keys; a
      // null result adds no constraint.
      CharSequence sql = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForTask(getBuilder().getBinds(), value);

      if (sql != null) {
        return QL.contribution().where(QL.in(getParent().getTask().key, sql));
      }

      return null;
    }
  }

  // one_to_many table join parts
  public interface ICompanyToTaskEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ITaskEntityPart {
  }

  /**
   * Joins tasks under a company entity, so each company row can pair with many task rows.
   */
  public static class CompanyToTaskEntityPart extends AbstractTaskEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToTaskEntityPart {

    public CompanyToTaskEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, TaskDataModelItems.CompanyTaskEntity entity) {
      // Uses the parent's builder so this part's task alias comes from the same alias space as the
      // company part.
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getTask().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one join attribute; the join is defined only by joinConstraint.
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // A task belongs to the company through its company key, and tasks whose key equals the null
      // key are left out of the join.
      return QL.and(
          QL.eq(getParent().getCompany().key, getTask().companyKey),
          QL.ne(getTask().key, QL.NULL_KEY));
    }
  }

  public interface IPersonToTaskEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ITaskEntityPart {
  }

  /**
   * Joins tasks under a person entity, linking the person to tasks in any of three roles.
   */
  public static class PersonToTaskEntityPart extends AbstractTaskEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToTaskEntityPart {

    public PersonToTaskEntityPart(PersonBuilderParts.IPersonEntityPart parent, TaskDataModelItems.PersonTaskEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getTask().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // The person matches as creator, responsible user or contact person; since the three tests
      // are OR-ed, a person who fills two roles on one task still yields a single joined row for
      // that task.
      return QL.and(
          QL.or(
              QL.eq(getParent().getPerson().key, getTask().createUserKey),
              QL.eq(getParent().getPerson().key, getTask().responsibleUserKey),
              QL.eq(getParent().getPerson().key, getTask().personKey)),
          QL.ne(getTask().key, QL.NULL_KEY));
    }
  }

  public interface IBusinessToTaskEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, ITaskEntityPart {
  }

  /**
   * Joins tasks under a business entity through the task's business key.
   */
  public static class BusinessToTaskEntityPart extends AbstractTaskEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToTaskEntityPart {

    public BusinessToTaskEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, TaskDataModelItems.BusinessTaskEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getTask().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // A task belongs to the business through its business key, and tasks whose key equals the
      // null key are left out, as in the company and person joins.
      return QL.and(
          QL.eq(getParent().getBusiness().key, getTask().businessKey),
          QL.ne(getTask().key, QL.NULL_KEY));

    }
  }
}
