/*
 * Stores and reads the change history of jobs as BsiJobChange rows keyed by the job key in
 * itemKey. Every query method builds a fresh alias and a fresh CoreBinds and binds the job key
 * while building the QL statement. It then applies the collected parameters to the JPA query
 * before running it. singleCreateImpl writes one change row, the load methods read rows back as a
 * flat list, per-day counts or a changes table, and remove deletes them all.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.AbstractTimemachineServerDomainAdapter;
import com.drasavo.crm.server.core.timemachine.TimemachineBean;
import com.drasavo.crm.shared.core.common.monitoring.JobFormData;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class JobTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<JobKey> {

  @Override
  public List<TimemachineBean> loadFlat(JobKey domainKey) throws ProcessingException {
    BsiJobChange_aliased jobChange = new BsiJobChange_aliased("jc");
    CoreBinds binds = new CoreBinds();

    // Rows come newest change first. Descending key breaks ties between changes with equal
    // evtChange, so the order stays stable.
    return createTimemachineBeansFromChanges(
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                BsiJobChange.class,
                QL.select(jobChange.ALIAS)
                    .from(jobChange.TABLE)
                    .where(QL.eq(jobChange.itemKey, binds.setJobKey(domainKey)))
                    .orderBy(
                        QL.desc(jobChange.evtChange),
                        QL.desc(jobChange.key))))
            .list());
  }

  @Override
  public Object[][] loadGroupedByDay(JobKey domainKey) throws ProcessingException {
    BsiJobChange_aliased jobChange = new BsiJobChange_aliased("jc");
    CoreBinds binds = new CoreBinds();

    // Returns one row per day that has changes, each holding the truncated day and its row count.
    // No ORDER BY is given, so the rows come in whatever order the database returns.
    return binds.applyQueryParameters(
        JPA.createSQL92Query(
            Object[].class,
            QL.select(QL.dateTruncDay(jobChange.evtChange), QL.count("1"))
                .from(jobChange.TABLE)
                .where(QL.eq(jobChange.itemKey, binds.setJobKey(domainKey)))
                .groupBy(QL.dateTruncDay(jobChange.evtChange))))
        .arrayResult();
  }

  @Override
  public void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, JobKey domainKey) throws ProcessingException {
    // A null key leaves changesTable untouched instead of running a query.
    if (domainKey == null) {
      return;
    }

    BsiJobChange_aliased jobChange = new BsiJobChange_aliased("jc");
    CoreBinds binds = new CoreBinds();

    loadChangesTableFromChanges(
        changesTable,
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                BsiJobChange.class,
                QL.select(jobChange.ALIAS)
                    .from(jobChange.TABLE)
                    .where(QL.eq(jobChange.itemKey, binds.setJobKey(domainKey)))
                    .orderBy(
                        QL.desc(jobChange.evtChange),
                        QL.desc(jobChange.key))))
            .list());
  }

  @Override
  public int remove(JobKey domainKey) throws ProcessingException {
    BsiJobChange_aliased jobChange = new BsiJobChange_aliased("jc");
    CoreBinds binds = new CoreBinds();
    // Returns the number of deleted rows as reported by executeUpdate, which is zero when the job
    // has no history.
    return binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom(jobChange.TABLE)
                .where(QL.eq(jobChange.itemKey, binds.setJobKey(domainKey))))).executeUpdate();
  }

  @Override
  public void singleCreateImpl(JobKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    BsiJobChange bean = ServerDomainRegistry.newJPAEntity(BsiJobChange.class);

    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    // A change counts as complete whenever serialized diff data is given; null data is stored as
    // null with the flag false.
    bean.setCompleteFormdata(serializedDiffData != null);
    // Needs a current core server session for the user key; the change time comes from the server
    // clock at insert.
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);

    JPA.persist(bean);
  }

  @Override
  public JobKey getDomainKey(AbstractFormData formData) throws ProcessingException {
    // Any other form type, and also null, fails with a ProcessingException, since instanceof is
    // false for null.
    if (formData instanceof JobFormData) {
      return ((JobFormData) formData).getJobKey();
    }
    else {
      throw new ProcessingException(getClass().getName() + " expects JobFormData ");
    }
  }
}
