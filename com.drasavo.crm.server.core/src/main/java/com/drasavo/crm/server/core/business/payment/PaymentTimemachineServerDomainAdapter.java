/*
 * Keeps the change history of a single payment in the payment change table. It reads the rows that
 * match the payment's item key, counts them per calendar day, deletes them, and writes one new row
 * per recorded change. Every method builds its own aliased table and bind set, so the methods
 * share no state and can be called in any order.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.AbstractTimemachineServerDomainAdapter;
import com.drasavo.crm.server.core.timemachine.TimemachineBean;
import com.drasavo.crm.shared.core.business.payment.PaymentFormData;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PaymentTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<PaymentKey> {
  @Override
  public List<TimemachineBean> loadFlat(PaymentKey domainKey) throws ProcessingException {
    BsiPaymentChange_aliased pc = new BsiPaymentChange_aliased("pc");

    CoreBinds binds = new CoreBinds();
    // Rows come back newest change first. When two changes share a timestamp, the higher key sorts
    // first, so the order stays stable.
    return createTimemachineBeansFromChanges(binds.applyQueryParameters(JPA.createSQL92Query(BsiPaymentChange.class,
        QL.select(pc.ALIAS)
            .from(pc.TABLE)
            .where(
                QL.eq(pc.itemKey, binds.setPaymentKey(domainKey)))
            .orderBy(
                QL.desc(pc.evtChange),
                QL.desc(pc.key)))).list());
  }

  @Override
  public Object[][] loadGroupedByDay(PaymentKey domainKey) throws ProcessingException {
    BsiPaymentChange_aliased pc = new BsiPaymentChange_aliased("pc");

    CoreBinds binds = new CoreBinds();
    // Each result row holds the change time cut to its day and the number of changes on that day;
    // for example, three edits on one day give one row with count 3. The query sets no order, so
    // callers cannot rely on the order of the rows.
    return binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            QL.dateTruncDay(pc.evtChange),
            QL.count("1"))
            .from(pc.TABLE)
            .where(
                QL.eq(pc.itemKey, binds.setPaymentKey(domainKey)))
            .groupBy(
                QL.dateTruncDay(pc.evtChange)))).arrayResult();
  }

  @Override
  public void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, PaymentKey domainKey) throws ProcessingException {
    // A null key runs no query and leaves the passed table as it was.
    if (domainKey == null) {
      return;
    }

    BsiPaymentChange_aliased pc = new BsiPaymentChange_aliased("pc");

    CoreBinds binds = new CoreBinds();
    loadChangesTableFromChanges(changesTable, binds.applyQueryParameters(JPA.createSQL92Query(BsiPaymentChange.class,
        QL.select(pc.ALIAS)
            .from(pc.TABLE)
            .where(
                QL.eq(pc.itemKey, binds.setPaymentKey(domainKey)))
            .orderBy(
                QL.desc(pc.evtChange),
                QL.desc(pc.key)))).list());
  }

  @Override
  public int remove(PaymentKey domainKey) throws ProcessingException {
    BsiPaymentChange_aliased pc = new BsiPaymentChange_aliased("pc");

    CoreBinds binds = new CoreBinds();
    // Returns the number of change rows deleted for this payment, which is zero if it has none.
    return binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom(pc.TABLE).where(
            QL.eq(pc.itemKey, binds.setPaymentKey(domainKey))))).executeUpdate();
  }

  @Override
  public void singleCreateImpl(PaymentKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    BsiPaymentChange bean = ServerDomainRegistry.newJPAEntity(BsiPaymentChange.class);
    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    // The diff is flagged complete only when serialized data is present; a null diff is stored
    // with the flag set to false.
    bean.setCompleteFormdata(serializedDiffData != null);
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    // The timestamp comes from the server clock at persist time, and the loaders above sort newest
    // first on this value.
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);
    JPA.persist(bean);
  }

  @Override
  public PaymentKey getDomainKey(AbstractFormData formData) throws ProcessingException {
    if (formData instanceof PaymentFormData) {
      return ((PaymentFormData) formData).getPaymentKey();
    }
    // Any other form data type fails here, and so does null, because instanceof is false for null.
    throw new ProcessingException(getClass().getName() + " expects " + PaymentFormData.class.getSimpleName() + " ");

  }

}
