/*
 * Reads and writes the change history of one bank connection in the change table, where each row
 * is keyed by itemKey. Every method builds a fresh alias "bc" and a fresh CoreBinds, binds the key
 * through setBankConnectionKey in the where clause, and applies those binds to the SQL query
 * before running it. loadFlat and loadChangesTable read whole rows newest first and pass them to
 * helpers of the base adapter. loadGroupedByDay counts changes per day, remove deletes all rows
 * for the key, and singleCreateImpl inserts one row.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.AbstractTimemachineServerDomainAdapter;
import com.drasavo.crm.server.core.timemachine.TimemachineBean;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class BankConnectionTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<BankConnectionKey> {
  /*
   * ===============================================================================
   * loadFlat()
   */
  @Override
  public List<TimemachineBean> loadFlat(BankConnectionKey domainKey) throws ProcessingException {
    BsiBankConnectionChange_aliased bankConnectionChange = new BsiBankConnectionChange_aliased("bc");

    // The key is registered in this bMap while the where clause is built, so the same bMap must be
    // applied to that query before it runs.
    CoreBinds bMap = new CoreBinds();

    // changes
    return createTimemachineBeansFromChanges(bMap.applyQueryParameters(JPA.createSQL92Query(BsiBankConnectionChange.class,
        QL.select(
            bankConnectionChange.ALIAS)
            .from(
                bankConnectionChange.TABLE)
            .where(
                QL.eq(bankConnectionChange.itemKey, bMap.setBankConnectionKey(domainKey)))
            .orderBy(
                QL.desc(bankConnectionChange.evtChange),
                QL.desc(bankConnectionChange.key))))
        .list());
  }

  /*
   * ===============================================================================
   * loadGroupedByDay()
   */
  @Override
  public Object[][] loadGroupedByDay(BankConnectionKey domainKey) throws ProcessingException {
    BsiBankConnectionChange_aliased bankConnectionChange = new BsiBankConnectionChange_aliased("bc");

    CoreBinds bMap = new CoreBinds();

    // Each result row is an Object[] holding the day-truncated change time and the number of
    // changes on that day. For example, three changes on one day and one on the next give two
    // rows, with counts 3 and 1. There is no orderBy, so row order is left to the database.
    return bMap.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            QL.dateTruncDay(bankConnectionChange.evtChange),
            QL.count("1"))
            .from(
                bankConnectionChange.TABLE)
            .where(
                QL.eq(bankConnectionChange.itemKey, bMap.setBankConnectionKey(domainKey)))
            .groupBy(
                QL.dateTruncDay(bankConnectionChange.evtChange))))
        .arrayResult();
  }

  /*
   * ===============================================================================
   * loadChangesTable()
   */
  @Override
  public void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, BankConnectionKey domainKey) throws ProcessingException {
    // Without a key there is nothing to match, so the changes table is left as it was passed in.
    if (domainKey == null) {
      return;
    }

    BsiBankConnectionChange_aliased bankConnectionChange = new BsiBankConnectionChange_aliased("bc");

    CoreBinds bMap = new CoreBinds();

    // Rows are ordered by evtChange descending and then by key descending, so changes with the
    // same timestamp still come in a fixed order.
    loadChangesTableFromChanges(changesTable, bMap.applyQueryParameters(JPA.createSQL92Query(BsiBankConnectionChange.class,
        QL.select(
            bankConnectionChange.ALIAS)
            .from(
                bankConnectionChange.TABLE)
            .where(
                QL.eq(bankConnectionChange.itemKey, bMap.setBankConnectionKey(domainKey)))
            .orderBy(
                QL.desc(bankConnectionChange.evtChange),
                QL.desc(bankConnectionChange.key))))
        .list());
  }

  /*
   * ===============================================================================
   * remove()
   */
  /**
   * Method for removing the Timemachine-Rows when bankConnection is/gets removed;
   *
   * @return
   *         int number of deleted rows
   */
  @Override
  public int remove(BankConnectionKey domainKey) throws ProcessingException {
    BsiBankConnectionChange_aliased bankConnectionChange = new BsiBankConnectionChange_aliased("bc");

    CoreBinds bMap = new CoreBinds();

    // Returns the row count reported by executeUpdate, which is zero when the key has no history.
    return bMap.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(bankConnectionChange.TABLE)
        .where(QL.eq(bankConnectionChange.itemKey, bMap.setBankConnectionKey(domainKey)))))
        .executeUpdate();
  }

  /*
   * ===============================================================================
   * singleCreateImpl()
   */
  @Override
  public void singleCreateImpl(BankConnectionKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    // write to adapter's domain
    BsiBankConnectionChange bean = ServerDomainRegistry.newJPAEntity(BsiBankConnectionChange.class);
    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    // completeFormdata is true only when serialized diff bytes are given. A null diff stores a row
    // holding just the change type, user and time.
    bean.setCompleteFormdata(serializedDiffData != null);
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    // The time is taken from the server clock at insert, and the load methods order and group by
    // this value.
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);
    JPA.persist(bean);
  }
}
