/*
 * Keeps the time-machine history of a communication as BsiCommunicationChange rows whose itemKey
 * is the communication key. singleCreateImpl writes one change row. loadFlat and loadChangesTable
 * read the rows newest first, loadGroupedByDay counts them per day, and remove deletes them all.
 * Each query aliases the change table "cc" and uses a fresh CoreBinds. Java evaluates the whole
 * query argument, including binds.setCommunicationKey, before applyQueryParameters runs, so the
 * key is already bound when the parameters are applied.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.AbstractTimemachineServerDomainAdapter;
import com.drasavo.crm.server.core.timemachine.TimemachineBean;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CommunicationTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<CommunicationKey> {

  @Override
  public List<TimemachineBean> loadFlat(CommunicationKey domainKey) throws ProcessingException {
    // Rows sort by evtChange descending; key descending decides between changes that share the
    // same timestamp.
    BsiCommunicationChange_aliased communicationChange = new BsiCommunicationChange_aliased("cc");
    CoreBinds binds = new CoreBinds();
    return createTimemachineBeansFromChanges(binds.applyQueryParameters(JPA
        .createSQL92Query(BsiCommunicationChange.class,
        QL.select(communicationChange.ALIAS)
            .from(communicationChange.TABLE)
            .where(QL.eq(communicationChange.itemKey, binds.setCommunicationKey(domainKey)))
            .orderBy(QL.desc(communicationChange.evtChange), QL.desc(communicationChange.key)))).list());
  }

  @Override
  public Object[][] loadGroupedByDay(CommunicationKey domainKey) throws ProcessingException {
    BsiCommunicationChange_aliased communicationChange = new BsiCommunicationChange_aliased("cc");
    CoreBinds binds = new CoreBinds();
    // Each result row holds the day from dateTruncDay and the number of changes on that day, for
    // example two changes on one day and one on the next give two rows with counts 2 and 1. There
    // is no orderBy, so the order of days is whatever the database returns.
    return binds.applyQueryParameters(JPA
        .createSQL92Query(Object[].class,
        QL.select(QL.dateTruncDay(communicationChange.evtChange), QL.count("1"))
            .from(communicationChange.TABLE)
            .where(QL.eq(communicationChange.itemKey, binds.setCommunicationKey(domainKey)))
            .groupBy(QL.dateTruncDay(communicationChange.evtChange)))).arrayResult();
  }

  @Override
  public void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, CommunicationKey domainKey) throws ProcessingException {
    // Only this method checks for a null key; with null it returns and leaves changesTable as it
    // was.
    if (domainKey == null) {
      return;
    }
    BsiCommunicationChange_aliased communicationChange = new BsiCommunicationChange_aliased("cc");
    CoreBinds binds = new CoreBinds();
    loadChangesTableFromChanges(changesTable, binds.applyQueryParameters(JPA
        .createSQL92Query(BsiCommunicationChange.class,
        QL.select(communicationChange.ALIAS)
            .from(communicationChange.TABLE)
            .where(QL.eq(communicationChange.itemKey, binds.setCommunicationKey(domainKey)))
            .orderBy(QL.desc(communicationChange.evtChange), QL.desc(communicationChange.key)))).list());
  }

  @Override
  public int remove(CommunicationKey domainKey) throws ProcessingException {
    BsiCommunicationChange_aliased communicationChange = new BsiCommunicationChange_aliased("cc");
    CoreBinds binds = new CoreBinds();
    // Deletes every change row of the communication in one statement and returns the affected row
    // count from executeUpdate.
    return binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(communicationChange.TABLE).where(QL.eq(communicationChange.itemKey, binds.setCommunicationKey(domainKey))))).executeUpdate();
  }

  @Override
  public void singleCreateImpl(CommunicationKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    // Flags the row as complete form data exactly when a serialized diff is given. The author
    // comes from the current session's user key and the timestamp is the server time of this call.
    BsiCommunicationChange bean = ServerDomainRegistry.newJPAEntity(BsiCommunicationChange.class);
    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    bean.setCompleteFormdata(serializedDiffData != null);
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);
    JPA.persist(bean);
  }

  @Override
  public CommunicationKey getDomainKey(AbstractFormData formData) throws ProcessingException {
    // Any other form data type is rejected with a ProcessingException instead of yielding a null
    // key.
    if (formData instanceof CommunicationFormData) {
      return ((CommunicationFormData) formData).getCommunicationKey();
    }
    else {
      throw new ProcessingException(this.getClass().getName() + " expects CommunicationFormData ");
    }
  }
}
