/*
 * Keeps the change history for tasks: each change is one stored change row tied to a task key, and
 * every read, count and delete filters on that key. The list and table reads share one query,
 * newest change first, and hand the rows to inherited conversion helpers. The per-day read counts
 * changes for each calendar day. Writes add one row stamped with the current time and the session
 * user. In every query method the same bind object supplies the key inside the where clause and is
 * then applied to the finished query, so both steps must use that one instance.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.AbstractTimemachineServerDomainAdapter;
import com.drasavo.crm.server.core.timemachine.TimemachineBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.task.TaskFormData;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TaskTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<TaskKey> {

  @Override
  public List<TimemachineBean> loadFlat(TaskKey domainKey) throws ProcessingException {
    // The alias "pc" names the change table in the generated SQL; each method builds its own alias
    // and bind object, so no query state is shared between calls.
    BsiTaskChange_aliased change = new BsiTaskChange_aliased("pc");
    CoreBinds binds = new CoreBinds();
    return createTimemachineBeansFromChanges(
        binds.applyQueryParameters(
            JPA.createSQL92Query(BsiTaskChange.class,
                QL.select(change.ALIAS)
                    .from(change.TABLE)
                    .where(QL.eq(change.itemKey, binds.setTaskKey(domainKey)))
                    .orderBy(QL.desc(change.evtChange), QL.desc(change.key)))).list());
  }

  @Override
  public Object[][] loadGroupedByDay(TaskKey domainKey) throws ProcessingException {
    BsiTaskChange_aliased change = new BsiTaskChange_aliased("pc");
    CoreBinds binds = new CoreBinds();

    // Each result row holds the day (the change time cut down to its day) and the number of
    // changes on that day; two changes on one day and one on the next give two rows with counts 2
    // and 1. No order is requested, so the rows may come back in any order.
    Object[][] r = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.select(QL.dateTruncDay(change.evtChange), QL.count("1"))
                .from(change.TABLE)
                .where(QL.eq(change.itemKey, binds.setTaskKey(domainKey)))
                .groupBy(QL.dateTruncDay(change.evtChange)))).arrayResult();
    return r;
  }

  @Override
  public void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, TaskKey domainKey) throws ProcessingException {
    // Without a key the table is left as passed in and no query is run.
    if (domainKey == null) {
      return;
    }

    BsiTaskChange_aliased change = new BsiTaskChange_aliased("pc");
    CoreBinds binds = new CoreBinds();
    loadChangesTableFromChanges(changesTable,
        binds.applyQueryParameters(
            JPA.createSQL92Query(BsiTaskChange.class,
                QL.select(change.ALIAS)
                    .from(change.TABLE)
                    .where(QL.eq(change.itemKey, binds.setTaskKey(domainKey)))
                    .orderBy(QL.desc(change.evtChange), QL.desc(change.key)))).list());
  }

  @Override
  public int remove(TaskKey domainKey) throws ProcessingException {
    BsiTaskChange_aliased change = new BsiTaskChange_aliased("pc");
    CoreBinds binds = new CoreBinds();
    // Deletes every change row of the task and returns how many rows were removed, 0 when there
    // were none.
    int rv = binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom(change.TABLE)
                .where(QL.eq(change.itemKey, binds.setTaskKey(domainKey))))).executeUpdate();
    return rv;
  }

  @Override
  public void singleCreateImpl(TaskKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    BsiTaskChange bean = ServerDomainRegistry.newJPAEntity(BsiTaskChange.class);
    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    // The row is marked as holding complete form data exactly when diff bytes were given; a null
    // array stores no data and sets the flag to false.
    bean.setCompleteFormdata(serializedDiffData != null);
    // Needs a current core server session, since the author of the change is taken from it.
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);
    JPA.persist(bean);
  }

  @Override
  public TaskKey getDomainKey(AbstractFormData formData) throws ProcessingException {
    // Only task form data carries a task key; any other form data, null included, fails with an
    // exception naming this class.
    if (formData instanceof TaskFormData) {
      return ((TaskFormData) formData).getTaskKey();
    }
    else {
      throw new ProcessingException(getClass().getName() + " expects TaskFormData ");
    }
  }

}
