/*
 * Provides two task reports, each built as an AbstractTablePageQuery subclass. In each, the
 * constructor creates the root task entity part and the table aliases, checkPermissions makes a
 * partition-wide read check, and createQueryContribution builds the select with the QL builder.
 * The plain report gives one row per task, with business and company names and two advisor columns
 * filled by inner selects. The by-person report aggregates completed tasks per active person. Both
 * service methods create a new query object per call and run it through execute with the form data
 * and custom columns.
 */
package com.drasavo.crm.server.core.task;

import static com.drasavo.crm.server.core.persistence.JPA.createSQL92Query;
import static com.drasavo.crm.shared.core.domain.DomainRegistry.getDomain;
import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.NULL_LONG;
import static org.eclipse.scout.ql.QL.NULL_STRING;
import static org.eclipse.scout.ql.QL.TRUE;
import static org.eclipse.scout.ql.QL.avg;
import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.datediff;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.gt;
import static org.eclipse.scout.ql.QL.isNotNull;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.sum;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.task.TaskBuilderParts.ITaskEntityPart;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.task.ITaskReportPageService;
import com.drasavo.crm.shared.core.task.ReadTaskPermission;
import com.drasavo.crm.shared.core.task.TaskReportByPersonTablePageData;
import com.drasavo.crm.shared.core.task.TaskReportByPersonTablePageParam;
import com.drasavo.crm.shared.core.task.TaskReportTablePageData;
import com.drasavo.crm.shared.core.task.TaskReportTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class TaskReportPageService extends AbstractService implements ITaskReportPageService {

  /**
   * The aliases "p" and "c" come from the same builder that creates the root task part, so the
   * joins built later refer to aliases of that one builder.
   */
  protected static class TaskReportTablePageQuery extends AbstractTablePageQuery<TaskReportTablePageData> {
    private final TaskReportTablePageParam m_param;
    private final ITaskEntityPart m_entityPart;
    private final BsiBusiness_aliased m_business;
    private final BsiCompany_aliased m_company;

    public TaskReportTablePageQuery(TaskReportTablePageParam param) {
      super();
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(ITaskEntityPart.class);
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("p"));
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
    }

    public TaskReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ITaskEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTask_aliased getTask() {
      return getRootEntityPart().getTask();
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // This is a partition-wide read check only; it does not look at individual task rows.
      if (!CoreAccess.quickCheck(ReadTaskPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {

      // Business and company are left outer joins, so tasks without either still appear, with
      // empty names. The where clause keeps only rows whose key differs from NULL_KEY. Some result
      // names differ from the fields they read: priority becomes "highPriority" and the creator's
      // key becomes "registeredBy2".
      IContribution contrib = select(
          col(getTask().key, "taskKey"),
          col(getTask().displayName, "subject"),
          col(getTask().evtPlanned, "dueDate"),
          col(getTask().evtEnd, "dateCompleted"),
          col(getTask().priority, "highPriority"),
          col(getTask().createUserKey, "registeredBy2"),
          col(getTask().responsibleUserKey, "responsible"),
          col(getBusiness().displayName, "business"),
          col(getCompany().displayName, "company"),
          col(getTask().personKey, "contactPerson"))
              .from(getTask().TABLE)
              .leftOuterJoinImplicit(getTask().joinBusiness, getBusiness().ALIAS)
              .leftOuterJoinImplicit(getTask().joinCompany, getCompany().ALIAS)
              .where(ne(getTask().key, NULL_KEY))
              .toContribution();

      // Both advisor columns are added to the finished contribution, so they follow the contact
      // person column.
      selectCompanyAdvisors(contrib);

      selectPersonAdvisors(contrib);

      return contrib;
    }

    /**
     * Ermittelt zu jeder Aufgabe mit Firma alle Kundebetreuer(Menschen), welche als
     * Konkatenation in der Spalte 'companyAdvisors' erscheinen.
     */
    protected void selectCompanyAdvisors(IContribution contrib) {
      // The inner query is turned into native SQL with row-level constraints switched off. It uses
      // the $languageUid and $joinNr placeholders for the language and the company being joined.
      // Each of its rows reads "<advisor text>: <person display name>", ordered by that string.
      BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("cax"));
      BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("px"));
      String nativeSql = getBinds().applyQueryParameters(createSQL92Query(
          select(
              getBinds().printf("%s: %s",
                  bsiutl_.ucText(companyAdvisor.advisorUid, "$languageUid"),
                  person.displayName))
                      .from(companyAdvisor.TABLE)
                      .joinImplicit(companyAdvisor.joinAdvisorPerson, person.ALIAS)
                      .where(eq(companyAdvisor.companyKey, "$joinNr"))
                      .orderBy("1"))).enableRowLevelConstraints(false).toNativeSQL(true);

      // The native SQL goes in as a string bind to bsiutl_.innerSelect, together with the task's
      // companyKey, the session language uid and the partition uid. This gives one value per task
      // in the "companyAdvisors" column.
      contrib.select(
          col(
              bsiutl_.innerSelect(
                  getBinds().setString(nativeSql),
                  getTask().companyKey,
                  NULL_LONG,
                  getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
                  getBinds().setUid(PartitionUid.get()),
                  NULL_STRING,
                  NULL_LONG),
              "companyAdvisors"));
    }

    /**
     * Ermittelt zu jeder Aufgabe mit Mensch alle Kundebetreuer(Menschen), welche als
     * Konkatenation in der Spalte 'personAdvisors' erscheinen.
     */
    protected void selectPersonAdvisors(IContribution contrib) {
      // This is built the same way as selectCompanyAdvisors, but it reads person advisors for the
      // task's personKey and produces the "personAdvisors" column.
      BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased(getBuilder().newAlias("pax"));
      BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("px"));
      String nativeSql = getBinds().applyQueryParameters(createSQL92Query(
          select(
              getBinds().printf("%s: %s",
                  bsiutl_.ucText(personAdvisor.advisorUid, "$languageUid"),
                  person.displayName))
                      .from(personAdvisor.TABLE)
                      .joinImplicit(personAdvisor.joinAdvisorPerson, person.ALIAS)
                      .where(eq(personAdvisor.personKey, "$joinNr"))
                      .orderBy("1"))).enableRowLevelConstraints(false).toNativeSQL(true);

      contrib.select(
          col(
              bsiutl_.innerSelect(
                  getBinds().setString(nativeSql),
                  getTask().personKey,
                  NULL_LONG,
                  getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
                  getBinds().setUid(PartitionUid.get()),
                  NULL_STRING,
                  NULL_LONG),
              "personAdvisors"));
    }

  }

  /**
   * Alias "p" is the person counted in each row. It is joined to every task in which that person
   * is either the responsible user or the creator.
   */
  protected static class TaskReportByPersonTablePageQuery extends AbstractTablePageQuery<TaskReportByPersonTablePageData> {
    private final TaskReportByPersonTablePageParam m_param;
    private final ITaskEntityPart m_entityPart;
    private final BsiPerson_aliased m_responsiblePerson;

    public TaskReportByPersonTablePageQuery(TaskReportByPersonTablePageParam param) {
      super();
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(ITaskEntityPart.class);
      m_responsiblePerson = new BsiPerson_aliased(getBuilder().newAlias("p"));
    }

    public TaskReportByPersonTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ITaskEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTask_aliased getTask() {
      return getRootEntityPart().getTask();
    }

    public BsiPerson_aliased getResponsiblePerson() {
      return m_responsiblePerson;
    }

    @Override
    public void checkPermissions() throws ProcessingException {

      if (!CoreAccess.quickCheck(ReadTaskPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Only completed tasks (evtEnd set) and active persons are counted. avgLeadTime averages
     * datediff(evtEnd, evtPlanned), with values that are not above zero counted as 0. For example,
     * differences of 4, -2 and 0 count as 4, 0 and 0, which gives an average of 1.33.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // "responsible" sums 1 for each joined task whose responsible user key equals the person
      // key, and "registered" does the same for the creator key. A task where the person is both
      // is joined once and counts in both sums. The person column is NOT_AGGREGATED and tied to
      // firstName and lastName, while the sums and the average are AGGREGATED.
      return select(
          col(
              getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getBinds(), getResponsiblePerson()),
              "person",
              AggregationType.NOT_AGGREGATED,
              getResponsiblePerson().firstName,
              getResponsiblePerson().lastName),
          col(sum(caseWhen(getTask().responsibleUserKey).when(getResponsiblePerson().key, "1").otherwise("0")), "responsible", AggregationType.AGGREGATED),
          col(sum(caseWhen(getTask().createUserKey).when(getResponsiblePerson().key, "1").otherwise("0")), "registered", AggregationType.AGGREGATED),
          col(
              avg(
                  caseWhen()
                      .when(
                          gt(datediff(getTask().evtEnd, getTask().evtPlanned), "0"),
                          datediff(getTask().evtEnd, getTask().evtPlanned))
                      .otherwise(0L)),
              "avgLeadTime",
              AggregationType.AGGREGATED))
                  .from(getTask().TABLE)
                  .join(getResponsiblePerson().TABLE, or(
                      eq(getTask().responsibleUserKey, getResponsiblePerson().key),
                      eq(getTask().createUserKey, getResponsiblePerson().key)))
                  .where(
                      isNotNull(getTask().evtEnd),
                      eq(getResponsiblePerson().active, TRUE))

                  .toContribution();
    }
  }

  /**
   * A new query is built on every call because each instance holds its own param and builder
   * aliases.
   */
  @Override
  public AbstractTablePageData getTaskReportTableData(TaskReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TaskReportTablePageQuery pageQuery = new TaskReportTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTaskReportByPersonTableData(TaskReportByPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TaskReportByPersonTablePageQuery pageQuery = new TaskReportByPersonTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}
