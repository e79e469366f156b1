/*
 * Server-side persistence for target-plan red flags: it prepares, creates, loads, stores and
 * deletes flag entities, and it keeps the redFlagKey column of task and communication rows in step
 * with the form's two tables. Create persists an empty entity first so a key exists, then fills it
 * through formToBean and links table rows through doLinking. Load fills both tables by querying
 * rows whose redFlagKey points at the flag, then copies the entity into the form. Unlinking writes
 * "0" into redFlagKey rather than null. The link and unlink helpers check update permission on the
 * flag's plan themselves; the other methods here do no rights checks of their own.
 */
package com.drasavo.crm.server.core.company.targetplan;

import static org.eclipse.scout.ql.QL.FALSE;
import static org.eclipse.scout.ql.QL.TRUE;
import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.deleteFrom;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.isNull;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.update;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagFormData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagFormData.CommunicationTable;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagFormData.CommunicationTable.CommunicationTableRowData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagFormData.TasksTable;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagFormData.TasksTable.TasksTableRowData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagFormParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.company.targetplan.UpdateTargetPlanPermission;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class TargetPlanRedFlagBaseService extends AbstractService implements ITargetPlanRedFlagBaseService {

  /**
   * service method prepareCreate
   */
  @Override
  public void prepareCreate(TargetPlanRedFlagFormParam param, AbstractFormData formData) {

    // The cast requires the concrete red-flag form data; any other AbstractFormData fails here
    // with a ClassCastException.
    TargetPlanRedFlagFormData trfData = (TargetPlanRedFlagFormData) formData;
    TargetPlanKey targetPlanKey = param.getTargetPlanKey();
    // The plan is looked up only to copy its company key into the form, and this assumes the plan
    // key from the param exists.
    BsiTargetPlan target = JPA.get(BsiTargetPlan.class, targetPlanKey);
    trfData.setCompanyKey(target.getCompanyKey());
    // A new flag defaults its registered date to the current time.
    trfData.getRegistered().setValue(new Date());
  }

  /**
   * service method create
   */
  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    TargetPlanRedFlagFormData trfData = (TargetPlanRedFlagFormData) formData;

    // The entity is persisted before any field is set, so that a key exists to store in the form
    // data and to use for linking.
    BsiTargetPlanRedFlag trf = ServerDomainRegistry.newJPAEntity(BsiTargetPlanRedFlag.class);
    JPA.persist(trf);
    trfData.setTargetPlanRedFlagKey(trf.getKey());
    // formToBean must run before doLinking, because the link helpers find the plan for their
    // permission check by reading targetPlanKey from this stored entity.
    formToBean(trf, trfData);
    doLinking(trfData, trf.getKey());
  }

  /**
   * Copies the editable form fields onto the entity and saves it with persistOrOverwrite. The
   * completion state is not copied, so evtEnd is left as it is.
   */
  protected void formToBean(BsiTargetPlanRedFlag trf, TargetPlanRedFlagFormData trfFormData) {
    if (trf == null) {
      trf = ServerDomainRegistry.newJPAEntity(BsiTargetPlanRedFlag.class);
    }
    trf.setTargetPlanKey(trfFormData.getTargetPlanKey());
    trf.setAttributeUid(trfFormData.getAttributeUid());
    trf.setRoleUid(trfFormData.getRoleUid());
    trf.setAnalysisUid(trfFormData.getAnalysisUid());
    // evtCreate is set to the current time on every call, not taken from the form's Registered
    // field.
    trf.setEvtCreate(new Date());
    trf.setEvtDue(trfFormData.getDueDate().getValue());
    trf.setTextLob(trfFormData.getTarget().getValue());
    trf.setDisplayName(trfFormData.getName().getValue());
    trf.setUserKey(trfFormData.getResponsible().getValue());
    JPA.persistOrOverwrite(trf);
  }

  /**
   * service method load
   */
  @Override
  public void load(TargetPlanRedFlagFormParam param, AbstractFormData formData) throws ProcessingException {
    TargetPlanRedFlagFormData data = (TargetPlanRedFlagFormData) formData;
    // Both keys are set before the tables load, because loadCommunicationTable reads the flag key
    // and returns early if it is null.
    data.setTargetPlanKey(param.getTargetPlanKey());
    data.setTargetPlanRedFlagKey(param.getTargetPlanRedFlagKey());
    loadCommunicationTable(data);
    loadTasksTable(data);
    BsiTargetPlanRedFlag trf = JPA.get(BsiTargetPlanRedFlag.class, data.getTargetPlanRedFlagKey());
    beantoForm(trf, data);
    BsiTargetPlan target = JPA.get(BsiTargetPlan.class, trf.getTargetPlanKey());
    data.setCompanyKey(target.getCompanyKey());
    data.setTargetPlanKey(trf.getTargetPlanKey());

  }

  /**
   * Inverse of formToBean for display. The flag key is copied back as well, and the Completed
   * checkbox is derived rather than stored.
   */
  protected void beantoForm(BsiTargetPlanRedFlag trf, TargetPlanRedFlagFormData trfData) {
    trfData.setTargetPlanRedFlagKey(trf.getKey());
    trfData.setAttributeUid(trf.getAttributeUid());
    trfData.setRoleUid(trf.getRoleUid());
    trfData.setAnalysisUid(trf.getAnalysisUid());

    trfData.getRegistered().setValue(trf.getEvtCreate());
    // Completed is true exactly when evtEnd is set. The SQL CASE in loadTasksTable applies the
    // same rule to tasks.
    trfData.getCompleted().setValue(trf.getEvtEnd() != null);
    trfData.getDueDate().setValue(trf.getEvtDue());
    trfData.getTarget().setValue(trf.getTextLob());
    trfData.getName().setValue(trf.getDisplayName());
    trfData.getResponsible().setValue(trf.getUserKey());

  }

  /**
   * service method store
   */
  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    TargetPlanRedFlagFormData data = (TargetPlanRedFlagFormData) formData;

    BsiTargetPlanRedFlag trf = JPA.get(BsiTargetPlanRedFlag.class, data.getTargetPlanRedFlagKey());
    // Only due date, target text, name, responsible and completion are updated. The attribute,
    // role and analysis uids and the plan key keep their values from creation.
    trf.setEvtDue(data.getDueDate().getValue());
    trf.setTextLob(data.getTarget().getValue());
    trf.setDisplayName(data.getName().getValue());
    trf.setUserKey(data.getResponsible().getValue());
    // A ticked Completed keeps an existing end date and only stamps the current time if none was
    // set. For example, a flag completed earlier and stored again while still ticked keeps its
    // first end date, and unticking clears it.
    trf.setEvtEnd(data.getCompleted().getValue() ? DateUtility.nvl(trf.getEvtEnd(), new Date()) : null);

    doLinking(data, trf.getKey());

  }

  /**
   * service method delete
   */
  @Override
  public int remove(TargetPlanRedFlagKey... redFlagKeys) {
    // One bind set serves all three statements, so the key list is bound once and reused.
    CoreBinds binds = new CoreBinds();
    String redFlagKeysBind = binds.setList(redFlagKeys, TargetPlanRedFlagKey.class);

    // unlink Tasks
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            update("BsiTask")
                .set("redFlagKey", "0")
                .where(
                    in("redFlagKey", redFlagKeysBind)))).executeUpdate();

    // unlink Communications
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            update("BsiCommunication")
                .set("redFlagKey", "0")
                .where(
                    in("redFlagKey", redFlagKeysBind)))).executeUpdate();

    // delete the RedFlagEntries
    int deleteCount = binds.applyQueryParameters(
        JPA.createSQL92Query(
            deleteFrom("BsiTargetPlanRedFlag")
                .where(
                    in("key", redFlagKeysBind)))).executeUpdate();

    // Only deleted flag rows are counted, not the unlinked tasks or communications.
    return deleteCount;
  }

  /**
   * Splits each table's rows by row state. State 3 rows are unlinked, and every other row,
   * unchanged ones included, is linked again, so all remaining rows are re-pointed at this flag on
   * each save. For example, task rows A (unchanged), B (state 3) and C (new) give link A, C and
   * unlink B. Arrays are passed on only when non-empty, which matters because the unlink helpers
   * have no empty guard.
   */
  protected void doLinking(TargetPlanRedFlagFormData data, TargetPlanRedFlagKey key) throws ProcessingException {
    // tasks
    List<TaskKey> linkedTasks = new ArrayList<TaskKey>();
    List<TaskKey> unlinkedTasks = new ArrayList<TaskKey>();

    TasksTable tasksTable = data.getTasksTable();
    for (TasksTableRowData row : tasksTable.getRows()) {
      // row state 3: row was deleted in the table
      if (3 == row.getRowState()) {
        unlinkedTasks.add(row.getId());
      }
      else {
        linkedTasks.add(row.getId());
      }
    }

    int linkedTasksSize = linkedTasks.size();
    if (linkedTasksSize > 0) {
      linkTask(key, linkedTasks.toArray(new TaskKey[linkedTasksSize]));
    }
    int unlinkedTasksSize = unlinkedTasks.size();
    if (unlinkedTasksSize > 0) {
      unlinkTask(key, unlinkedTasks.toArray(new TaskKey[unlinkedTasksSize]));
    }

    // communications
    List<CommunicationKey> linkedCommunications = new ArrayList<CommunicationKey>();
    List<CommunicationKey> unlinkedCommunications = new ArrayList<CommunicationKey>();

    CommunicationTable communicationTable = data.getCommunicationTable();
    for (CommunicationTableRowData row : communicationTable.getRows()) {
      // row state 3: row was deleted in the table
      if (3 == row.getRowState()) {
        unlinkedCommunications.add(row.getId());
      }
      else {
        linkedCommunications.add(row.getId());
      }
    }

    int linkedCommunicationsSize = linkedCommunications.size();
    if (linkedCommunicationsSize > 0) {
      linkCommunication(key, linkedCommunications.toArray(new CommunicationKey[linkedCommunicationsSize]));
    }
    int unlinkedCommunicationsSize = unlinkedCommunications.size();
    if (unlinkedCommunicationsSize > 0) {
      unlinkCommunication(key, unlinkedCommunications.toArray(new CommunicationKey[unlinkedCommunicationsSize]));
    }

  }

  /**
   * Returns without doing anything if there is no key or no flag. Otherwise it checks update
   * permission on the flag's plan, which costs an entity load through getTargetKey, and then
   * points every listed task whose key is not "0" at this flag.
   */
  protected void linkTask(TargetPlanRedFlagKey redFlagKey, TaskKey... taskKey) throws ProcessingException {
    if (taskKey == null || taskKey.length == 0 || redFlagKey == null) {
      return;
    }

    if (!CoreAccess.check(new UpdateTargetPlanPermission(getTargetKey(redFlagKey)))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            update("BsiTask")
                .set("redFlagKey", binds.setTargetPlanRedFlagKey(redFlagKey))
                .where(
                    ne("key", "0"),
                    in("key", binds.setList(taskKey, TaskKey.class)))))
        .executeUpdate();
  }

  /**
   * Same steps as linkTask, applied to communication rows.
   */
  protected void linkCommunication(TargetPlanRedFlagKey redFlagKey, CommunicationKey... communicationKey) throws ProcessingException {
    if (communicationKey == null || communicationKey.length == 0 || redFlagKey == null) {
      return;
    }

    if (!CoreAccess.check(new UpdateTargetPlanPermission(getTargetKey(redFlagKey)))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            update("BsiCommunication")
                .set("redFlagKey", binds.setTargetPlanRedFlagKey(redFlagKey))
                .where(
                    ne("key", "0"),
                    in("key", binds.setList(communicationKey, CommunicationKey.class)))))
        .executeUpdate();
  }

  /**
   * Has no null or empty guard, so callers must pass at least one key. The rows are matched by
   * task key alone and reset to "0" whatever flag they currently point to.
   */
  protected void unlinkTask(TargetPlanRedFlagKey redFlagKey, TaskKey... taskKey) throws ProcessingException {
    if (!CoreAccess.check(new UpdateTargetPlanPermission(getTargetKey(redFlagKey)))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            update("BsiTask")
                .set("redFlagKey", "0")
                .where(
                    ne("key", "0"),
                    in("key", binds.setList(taskKey, TaskKey.class)))))
        .executeUpdate();
  }

  /**
   * Same steps as unlinkTask, applied to communication rows.
   */
  protected void unlinkCommunication(TargetPlanRedFlagKey redFlagKey, CommunicationKey... communicationKey) throws ProcessingException {
    if (!CoreAccess.check(new UpdateTargetPlanPermission(getTargetKey(redFlagKey)))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            update("BsiCommunication")
                .set("redFlagKey", "0")
                .where(
                    ne("key", "0"),
                    in("key", binds.setList(communicationKey, CommunicationKey.class)))))
        .executeUpdate();
  }

  /**
   * Loads the flag entity and returns its stored plan key. The permission checks in this class and
   * in the process service use it to find the owning plan.
   */
  @Override
  public TargetPlanKey getTargetKey(TargetPlanRedFlagKey redFlagKey) throws ProcessingException {
    BsiTargetPlanRedFlag redFlag = JPA.get(BsiTargetPlanRedFlag.class, redFlagKey);
    return redFlag.getTargetPlanKey();
  }


  /**
   * service method loadCommunicationTable
   */
  @Override
  public void loadCommunicationTable(AbstractFormData formData) throws ProcessingException {
    TargetPlanRedFlagFormData data = (TargetPlanRedFlagFormData) formData;

    TargetPlanRedFlagKey targetPlanRedFlagKey = data.getTargetPlanRedFlagKey();

    // A form with no flag key yet, such as during creation, leaves the communication table
    // untouched.
    if (targetPlanRedFlagKey == null) {
      return;
    }

    CoreBinds binds = new CoreBinds();
    // Column aliases match the row bean property names so that TableBeanDataResultTransformer can
    // fill the form's table. The list result is not used, because the transformer given
    // data.getCommunicationTable() is what fills the rows, ordered by start date.
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            select(
                col("key", "id"),
                col("displayName", "subject"),
                col("evtStart", "startDate"),
                col("statusUid", "status"),
                col("responsibleUserKey", "responsible"),
                col("companyKey", "company"),
                col("personKey", "contactPerson"))
                    .from("BsiCommunication")
                    .where(
                        eq("redFlagKey", binds.setTargetPlanRedFlagKey(targetPlanRedFlagKey)))
                    .orderBy(
                        "evtStart")))
                        .setResultTransformer(
                            new TableBeanDataResultTransformer(data.getCommunicationTable()))
                        .list();
  }
  /**
   * service method loadTasksTable
   */
  @Override
  public void loadTasksTable(AbstractFormData formData) throws ProcessingException {
    // Unlike loadCommunicationTable, this method has no null guard on the flag key and binds
    // whatever key the form holds.
    TargetPlanRedFlagFormData data = (TargetPlanRedFlagFormData) formData;

    CoreBinds binds = new CoreBinds();
    // completed is computed in SQL as FALSE when evtEnd is null and TRUE otherwise, and no
    // ordering is applied to the task rows.
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            select(
                col("key", "id"),
                col("displayName", "subject"),
                col("evtPlanned", "dueDate"),
                col(caseWhen().when(isNull("evtEnd"), FALSE).otherwise(TRUE), "completed"),
                col("responsibleUserKey", "responsible"),
                col("companyKey", "company"),
                col("personKey", "contactPerson"))
                    .from("BsiTask")
                    .where(
                        eq("redFlagKey", binds.setTargetPlanRedFlagKey(data.getTargetPlanRedFlagKey()))))).
                        setResultTransformer(
                            new TableBeanDataResultTransformer(data.getTasksTable()))
                        .list();

  }



}
