/*
 * Server-side service behind the capture plan red flag form. prepareCreate seeds a new form from
 * the parameter and persists a blank entity. create and store write form fields into that JPA
 * entity, load reads them back, and remove deletes red flags. Tasks and communications belong to a
 * red flag through their own redFlagKey column. load fills the two tables by querying that column,
 * and create and store pass the table rows to doLinking, which sets or resets the column in bulk.
 * The form data's red flag key carries identity between the calls, and every link or unlink made
 * through doLinking first checks UpdateCapturePlanPermission for the form's business key.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagFormData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagFormData.CommunicationTable;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagFormData.CommunicationTable.CommunicationTableRowData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagFormData.TasksTable;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagFormData.TasksTable.TasksTableRowData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagFormParam;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagKey;
import com.drasavo.crm.shared.core.business.captureplan.UpdateCapturePlanPermission;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.task.TaskKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

/**
 * Holds no fields; each method builds its own CoreBinds, so bind parameters are never shared
 * between calls.
 */
public class CapturePlanRedFlagBaseService extends AbstractService implements ICapturePlanRedFlagBaseService {

  @Override
  public void prepareCreate(CapturePlanRedFlagFormParam param, AbstractFormData formData0) {
    // Every public method casts the generic form data the same way, so passing any other
    // AbstractFormData subclass ends in a ClassCastException.
    CapturePlanRedFlagFormData formData = (CapturePlanRedFlagFormData) formData0;
    // initial values:
    formData.setAttributeUid(param.getAttributeUid());
    formData.setAttributeValueKey(param.getAttributeValueKey());
    formData.setBusinessKey(param.getBusinessKey());
    formData.setRedFlagKey(param.getCapturePlanRedFlagKey());
    formData.setCategoryUid(param.getCategoryUid());
    formData.setCodeName(param.getCodeName());
    formData.setCompanyKey(param.getCompanyKey());
    formData.setCompanyName(param.getCompanyName());
    formData.setInfluenceUid(param.getInfluenceUid());
    formData.setPersonKey(param.getPersonKey());
    formData.setPersonName(param.getPersonName());
    formData.setRatingUid(param.getRatingUid());
    formData.setRoleUid(param.getRoleUid());
    formData.setSwotUid(param.getSwotUid());
    // create empty entity in DB, transfer proper key/timestamp to formData
    BsiCapturePlanRedFlag redFlag = ServerDomainRegistry.newJPAEntity(BsiCapturePlanRedFlag.class);
    JPA.persist(redFlag);
    // This replaces the key copied from the parameter above, so the later create call finds
    // exactly the row persisted here.
    formData.setRedFlagKey(redFlag.getKey());
    // Registered shows the application clock at preparation time, while create stores the database
    // timestamp as evtCreate, so the two values can differ.
    formData.getRegistered().setValue(CoreUtility.now());
  }

  @Override
  public void create(AbstractFormData formData0) throws ProcessingException {
    CapturePlanRedFlagFormData formData = (CapturePlanRedFlagFormData) formData0;
    // When no row is found for the form's key, a fresh entity is persisted, so create still works
    // without a preceding prepareCreate.
    BsiCapturePlanRedFlag redFlag = JPA.get(BsiCapturePlanRedFlag.class, formData.getRedFlagKey());
    if (redFlag == null) {
      redFlag = ServerDomainRegistry.newJPAEntity(BsiCapturePlanRedFlag.class);
      JPA.persist(redFlag);
    }
    // One database timestamp serves as both evtCreate and evtEnd, so a flag created as completed
    // gets identical start and end times.
    final Date date = JPA.databaseTimestamp();
    redFlag.setEvtCreate(date);
    // Completed is unboxed here and must hold a value; true stamps the end date, false leaves it
    // empty.
    redFlag.setEvtEnd(formData.getCompleted().getValue() ? date : null);
    fromFormDataToEntityBean(formData, redFlag);
    // Linking runs after the entity is filled and uses the form's redFlagKey and businessKey, not
    // the entity's values.
    doLinking(formData);
  }

  @Override
  public void load(CapturePlanRedFlagFormParam param, AbstractFormData formData0) throws ProcessingException {
    CapturePlanRedFlagFormData formData = (CapturePlanRedFlagFormData) formData0;
    // A key in the parameter wins over the form's key. For example, a null parameter key with form
    // key K loads K. If no row exists, the form keeps its current values.
    BsiCapturePlanRedFlag redFlag = JPA.get(BsiCapturePlanRedFlag.class, param.getCapturePlanRedFlagKey() != null ? param.getCapturePlanRedFlagKey() : formData.getRedFlagKey());
    if (redFlag != null) {
      fromEntityBeanToFormData(redFlag, formData);
    }
    // The tables are loaded after mapping because both queries filter on formData.getRedFlagKey(),
    // which the mapping may have just set.
    loadCommunicationTable(formData);
    loadTasksTable(formData);
  }

  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    CapturePlanRedFlagFormData formData = (CapturePlanRedFlagFormData) formData0;
    BsiCapturePlanRedFlag redFlag = JPA.get(BsiCapturePlanRedFlag.class, formData.getRedFlagKey());
    if (redFlag != null) {
      // Boolean.TRUE.equals treats a null Completed value as not completed, so the end date is
      // cleared instead of throwing.
      if (Boolean.TRUE.equals(formData.getCompleted().getValue())) {
        // Only the first completion stamps evtEnd; storing an already completed flag again keeps
        // its original end time.
        if (redFlag.getEvtEnd() == null) {
          redFlag.setEvtEnd(JPA.databaseTimestamp());
        }
      }
      else {
        redFlag.setEvtEnd(null);
      }
      // Store updates only completion, text and display name; classification fields such as role,
      // rating or person keep what create wrote.
      redFlag.setTextLob(formData.getTarget().getValue());
      // The decision uses the stored swotUid, not the form's. A flag with a SWOT value gets no
      // display name of its own.
      if (redFlag.getSwotUid() == null) {
        redFlag.setDisplayName(formData.getName().getValue());
      }
      else {
        redFlag.setDisplayName(null);
      }
    }
    // Linking runs even when no entity was found for the key, so table edits are still written to
    // tasks and communications.
    doLinking(formData);

  }

  /**
   * For each key, task and communication references are reset to the null key before the flag row
   * is deleted. The return value counts keys processed, not rows affected, so an empty array
   * returns 0.
   */
  @Override
  public int remove(CapturePlanRedFlagKey[] redFlagKeyArray) {
    int retVal = 0;
    // Remove entities
    for (CapturePlanRedFlagKey redFlagKey : redFlagKeyArray) {
      // Unlink tasks from the red flag
      CoreBinds binds = new CoreBinds();
      // Unlinking before the delete leaves no task pointing at a key that no longer exists.
      binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiTask")
          .set("redFlagKey", QL.NULL_KEY)
          .where(
              QL.eq("redFlagKey", binds.setCapturePlanRedFlagKey(redFlagKey))
              )
          )).executeUpdate();

      // Unlink communications from the red flag
      binds.clear();
      // The same CoreBinds is reused for all three statements, so it is cleared before each new
      // parameter is bound.
      binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiCommunication")
          .set("redFlagKey", QL.NULL_KEY)
          .where(
              QL.eq("redFlagKey", binds.setCapturePlanRedFlagKey(redFlagKey))
              )
          )).executeUpdate();

      // Delete CapturePlanRedFlag with redFlagKey
      binds.clear();
      binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiCapturePlanRedFlag")
          .where(
              QL.eq("key", binds.setCapturePlanRedFlagKey(redFlagKey))
              )
          )).executeUpdate();

      // Counted even when the delete matched no row, for instance for an unknown key.
      retVal++;
    }
    return retVal;
  }

  @Override
  public BusinessKey getBusinessKey(CapturePlanRedFlagKey redFlagKey) throws ProcessingException {
    // The returned entity is not used; the business key comes from the query below.
    JPA.get(BsiCapturePlanRedFlag.class, redFlagKey);
    BsiCapturePlanRedFlag_aliased cprf = new BsiCapturePlanRedFlag_aliased("cprf");
    CoreBinds binds = new CoreBinds();
    // Selects only the businessKey column of the row with the given key; uniqueResult yields that
    // single value.
    BusinessKey ret = binds.applyQueryParameters(JPA.createSQL92Query(BusinessKey.class,
        QL.select(
            cprf.businessKey
            )
        .from(cprf.TABLE)
        .where(
            QL.eq(
                cprf.key, binds.setCapturePlanRedFlagKey(redFlagKey)
                )
            )
        )).uniqueResult();
    return ret;
  }

  @Override
  public void loadCommunicationTable(AbstractFormData formData0) throws ProcessingException {
    CapturePlanRedFlagFormData formData = (CapturePlanRedFlagFormData) formData0;
    // The alias "M" prefixes every column reference in the generated SQL.
    BsiCommunication_aliased m = new BsiCommunication_aliased("M");
    CoreBinds binds = new CoreBinds();
    // The column aliases name the communication table columns that TableBeanDataResultTransformer
    // fills, so renaming an alias breaks that mapping. Rows whose key is "0" are excluded, and the
    // newest start date comes first.
    StringBuffer sql = new StringBuffer(QL.select(
        QL.as(m.key, "id"),
        QL.as(m.displayName, "subject"),
        QL.as(m.evtStart, "startDate"),
        QL.as(m.statusUid, "status"),
        QL.as(m.responsibleUserKey, "responsible"),
        QL.as(m.companyKey, "company"),
        QL.as(m.personKey, "contactPerson")
        )
        .from(m.TABLE)
        .where(
            QL.ne(m.key, "0"),
            QL.eq(
                m.redFlagKey, binds.setCapturePlanRedFlagKey(formData.getRedFlagKey())
                )
            )
        .orderBy(m.evtStart + " DESC")
        .toString()
        );
    // The list result is discarded; the transformer writes each result row straight into
    // formData's communication table.
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql.toString()))
        .setResultTransformer(new TableBeanDataResultTransformer(formData.getCommunicationTable())).list();

  }

  @Override
  public void loadTasksTable(AbstractFormData formData0) throws ProcessingException {
    CapturePlanRedFlagFormData formData = (CapturePlanRedFlagFormData) formData0;

    // Same pattern as the communication table, with the alias "T" and ordering by planned date,
    // latest first.
    BsiTask_aliased t = new BsiTask_aliased("T");
    CoreBinds binds = new CoreBinds();
    // The completed column is derived, not stored: a null evtEnd yields FALSE and any end date
    // yields TRUE. For example, a task finished yesterday shows as completed.
    StringBuffer sql = new StringBuffer(QL.select(
        QL.as(t.key, "id"),
        QL.as(t.displayName, "subject"),
        QL.as(t.evtPlanned, "dueDate"),
        QL.as(QL.caseWhen()
            .when(QL.isNull(t.evtEnd), QL.FALSE)
            .otherwise(QL.TRUE),
            "completed"),
        QL.as(t.responsibleUserKey, "responsible"),
        QL.as(t.companyKey, "company"),
        QL.as(t.personKey, "contactPerson")
        )
        .from(t.TABLE)
        .where(
            QL.ne(t.key, "0"),
            QL.eq(
                t.redFlagKey, binds.setCapturePlanRedFlagKey(formData.getRedFlagKey())
                )
            )
        .orderBy(t.evtPlanned + " DESC")
        .toString()
        );
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql.toString()))
        .setResultTransformer(new TableBeanDataResultTransformer(formData.getTasksTable())).list();
  }

  /**
   * Splits both tables by row state. Rows marked deleted are unlinked, and every other row,
   * including unchanged ones, is linked again. For example, three task rows with one deleted give
   * one link call with two keys and one unlink call with one key. Empty groups cause no call.
   */
  protected void doLinking(CapturePlanRedFlagFormData formData) throws ProcessingException {
    // link tasks
    List<TaskKey> linkedTasks = new ArrayList<TaskKey>();
    List<TaskKey> unlinkedTasks = new ArrayList<TaskKey>();

    TasksTable tasksTable = formData.getTasksTable();
    for (TasksTableRowData row : tasksTable.getRows()) {
      // row state 3: deleted row
      if (3 == row.getRowState()) {
        unlinkedTasks.add(row.getId());
      }
      else {
        linkedTasks.add(row.getId());
      }
    }
    int linkedTasksSize = linkedTasks.size();
    if (linkedTasksSize > 0) {
      // Links run before unlinks, so a key appearing in both lists ends up unlinked.
      linkTaskArray(formData.getRedFlagKey(), formData.getBusinessKey(), linkedTasks.toArray(new TaskKey[linkedTasksSize]));
    }
    int unlinkedTasksSize = unlinkedTasks.size();
    if (unlinkedTasksSize > 0) {
      unlinkTaskArray(formData.getRedFlagKey(), formData.getBusinessKey(), unlinkedTasks.toArray(new TaskKey[unlinkedTasksSize]));
    }

    // link communication
    List<CommunicationKey> linkedCommunications = new ArrayList<CommunicationKey>();
    List<CommunicationKey> unlinkedCommunications = new ArrayList<CommunicationKey>();

    CommunicationTable communicationsTable = formData.getCommunicationTable();
    for (CommunicationTableRowData row : communicationsTable.getRows()) {
      // row state 3: deleted row
      if (3 == row.getRowState()) {
        unlinkedCommunications.add(row.getId());
      }
      else {
        linkedCommunications.add(row.getId());
      }
    }
    int linkedCommunicationsSize = linkedCommunications.size();
    if (linkedCommunicationsSize > 0) {
      linkCommunicationArray(formData.getRedFlagKey(), formData.getBusinessKey(), linkedCommunications.toArray(new CommunicationKey[linkedCommunicationsSize]));
    }
    int unlinkedCommunicationsSize = unlinkedCommunications.size();
    if (unlinkedCommunicationsSize > 0) {
      unlinkCommunicationArray(formData.getRedFlagKey(), formData.getBusinessKey(), unlinkedCommunications.toArray(new CommunicationKey[unlinkedCommunicationsSize]));
    }
  }

  /**
   * link tasks with red flag after checking the update permission.
   */
  protected void linkTaskArray(CapturePlanRedFlagKey capturePlanRedFlagKey, BusinessKey businessKey, TaskKey... taskKeyArray) throws ProcessingException {
    // A null or empty key array, or a null red flag key, makes the call a no-op, and no permission
    // check takes place.
    if (taskKeyArray != null && taskKeyArray.length > 0 && capturePlanRedFlagKey != null) {

      if (!CoreAccess.check(new UpdateCapturePlanPermission(businessKey))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }

      // The raw value of the capture plan key is rewrapped as a TargetPlanRedFlagKey, and that key
      // is what gets bound as the new redFlagKey.
      TargetPlanRedFlagKey targetPlanRedFlagKey = TargetPlanRedFlagKey.create(capturePlanRedFlagKey.unwrap());
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(JPA.createSQL92Query(
          QL.update("BsiTask")
          .set("redFlagKey", binds.setTargetPlanRedFlagKey(targetPlanRedFlagKey))
          .where(
              // exclude the null key
              QL.ne("key", QL.NULL_KEY),
              QL.in("key", binds.setList(taskKeyArray, TaskKey.class)
                  )
              )
          )).executeUpdate();
    }
  }

  /**
   * link Communications with red flag after checking the update permission.
   */
  protected void linkCommunicationArray(CapturePlanRedFlagKey capturePlanRedFlagKey, BusinessKey businessKey, CommunicationKey... communicationKeys) throws ProcessingException {
    // Mirrors linkTaskArray for the communication table, with the same guard, permission check and
    // rewrapped key.
    if (communicationKeys != null && communicationKeys.length > 0 && capturePlanRedFlagKey != null) {

      if (!CoreAccess.check(new UpdateCapturePlanPermission(businessKey))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }

      TargetPlanRedFlagKey targetPlanRedFlagKey = TargetPlanRedFlagKey.create(capturePlanRedFlagKey.unwrap());
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(JPA.createSQL92Query(
          QL.update("BsiCommunication")
          .set("redFlagKey", binds.setTargetPlanRedFlagKey(targetPlanRedFlagKey))
          .where(
              QL.ne("key", QL.NULL_KEY),
              QL.in("key", binds.setList(communicationKeys, CommunicationKey.class)
                  )
              )
          )).executeUpdate();
    }
  }

  /**
   * unlink tasks from red flag after checking the update permission.
   */
  protected void unlinkTaskArray(CapturePlanRedFlagKey redFlagKey, BusinessKey businessKey, TaskKey... taskKeyArray) throws ProcessingException {
    // Tasks are matched by key alone, so any listed task is reset whether or not it currently
    // points at this red flag.
    if (taskKeyArray != null && taskKeyArray.length > 0 && redFlagKey != null) {

      if (!CoreAccess.check(new UpdateCapturePlanPermission(businessKey))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }

      CoreBinds binds = new CoreBinds();
      // Unlinking writes "0" into redFlagKey, while remove writes QL.NULL_KEY.
      binds.applyQueryParameters(JPA.createSQL92Query(
          QL.update("BsiTask")
          .set("redFlagKey", "0")
          .where(
              // exclude the null key
              QL.ne("key", QL.NULL_KEY),
              QL.in("key", binds.setList(taskKeyArray, TaskKey.class)
                  )
              )
          )).executeUpdate();
    }
  }

  /**
   * Communication counterpart of unlinkTaskArray: it resets redFlagKey to "0" for each listed key
   * after the same guard and permission check.
   */
  protected void unlinkCommunicationArray(CapturePlanRedFlagKey redFlagKey, BusinessKey businessKey, CommunicationKey... communicationKeyArray) throws ProcessingException {
    if (communicationKeyArray != null && communicationKeyArray.length > 0 && redFlagKey != null) {

      if (!CoreAccess.check(new UpdateCapturePlanPermission(businessKey))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }

      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(JPA.createSQL92Query(
          QL.update("BsiCommunication")
          .set("redFlagKey", "0")
          .where(
              // exclude the null key
              QL.ne("key", QL.NULL_KEY),
              QL.in("key", binds.setList(communicationKeyArray, CommunicationKey.class)
                  )
              )
          )).executeUpdate();
    }
  }

  /**
   * Copies all editable fields from the form into the entity; create calls it after setting the
   * timestamps, so it leaves evtCreate and evtEnd untouched.
   */
  protected void fromFormDataToEntityBean(CapturePlanRedFlagFormData formData, BsiCapturePlanRedFlag bean) throws ProcessingException {
    bean.setBusinessKey(formData.getBusinessKey());
    bean.setSwotUid(formData.getSwotUid());
    bean.setCompanyKey(formData.getCompanyKey());
    bean.setPersonKey(formData.getPersonKey());
    bean.setRoleUid(formData.getRoleUid());
    bean.setInfluenceUid(formData.getInfluenceUid());
    bean.setCategoryUid(formData.getCategoryUid());
    bean.setRatingUid(formData.getRatingUid());
    bean.setAttributeUid(formData.getAttributeUid());
    bean.setAttributeValueKey(formData.getAttributeValueKey());
    bean.setTextLob(formData.getTarget().getValue());
    // Follows the same rule as store: only flags without a SWOT value carry the form's name as
    // their display name.
    bean.setDisplayName(formData.getSwotUid() == null ? formData.getName().getValue() : null);
  }

  protected void fromEntityBeanToFormData(BsiCapturePlanRedFlag bean, CapturePlanRedFlagFormData formData) throws ProcessingException {
    formData.setRedFlagKey(bean.getKey());
    // Person and company are looked up only to fill display names; when either is not found, the
    // form's existing name stays unchanged.
    BsiPerson person = JPA.get(BsiPerson.class, bean.getPersonKey());
    BsiCompany company = JPA.get(BsiCompany.class, bean.getCompanyKey());
    formData.setSwotUid(bean.getSwotUid());
    if (person != null) {
      // Only the person's last name is shown.
      formData.setPersonName(person.getLastName());
    }
    if (company != null) {
      formData.setCompanyName(company.getDisplayName());
    }
    formData.setRoleUid(bean.getRoleUid());
    formData.setInfluenceUid(bean.getInfluenceUid());
    formData.setCategoryUid(bean.getCategoryUid());
    formData.setRatingUid(bean.getRatingUid());
    formData.setAttributeUid(bean.getAttributeUid());
    formData.setAttributeValueKey(bean.getAttributeValueKey());
    formData.getRegistered().setValue(bean.getEvtCreate());
    // Completed is derived from whether an end timestamp exists, which is the reverse of the
    // mapping in create and store.
    formData.getCompleted().setValue(bean.getEvtEnd() != null);
    formData.getTarget().setValue(bean.getTextLob());
    formData.setCompanyKey(bean.getCompanyKey());
    formData.setPersonKey(bean.getPersonKey());
    formData.setBusinessKey(bean.getBusinessKey());
    // The entity's display name is returned through codeName, not through the Name field that
    // create and store read.
    formData.setCodeName(bean.getDisplayName());
  }

}
