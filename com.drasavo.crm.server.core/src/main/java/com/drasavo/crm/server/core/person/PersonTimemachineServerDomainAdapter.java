/*
 * Keeps the change history of a person as BsiPersonChange rows whose itemKey is the person key,
 * and gives it to the time machine base class in three read shapes, plus delete and insert. Each
 * query gets a new CoreBinds. The person key is registered on it while the where clause is built,
 * and applyQueryParameters then sets the collected values on the query, so every query carries
 * only its own parameters. The reads never filter on change type, so they return every change row
 * of the person.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.AbstractTimemachineServerDomainAdapter;
import com.drasavo.crm.server.core.timemachine.TimemachineBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PersonTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<PersonKey> {

  /**
   * Returns all change rows of the person, newest first. Rows with the same evtChange are ordered
   * by descending key, so the order is deterministic. createTimemachineBeansFromChanges in the
   * base class turns the rows into beans.
   */
  @Override
  public List<TimemachineBean> loadFlat(PersonKey domainKey) throws ProcessingException {

    // query
    BsiPersonChange_aliased pc = new BsiPersonChange_aliased("pc");
    CoreBinds binds = new CoreBinds();

    // convert result
    List<BsiPersonChange> result = binds.applyQueryParameters(JPA.createSQL92Query(BsiPersonChange.class, QL
        .select(pc.ALIAS)
        .from(pc.TABLE)
        .where(QL.eq(pc.itemKey, binds.setPersonKey(domainKey)))
        .orderBy(QL.desc(pc.evtChange), QL.desc(pc.key)))).list();
    return createTimemachineBeansFromChanges(result);
  }

  /**
   * Counts change rows per calendar day. evtChange is truncated to the day in both the select and
   * the group by, and the two expressions have to match. Changes at 09:00, 12:30 and 17:45 on one
   * day give one row holding that day and 3. The rows come back in no set order because the query
   * has no order by.
   */
  @Override
  public Object[][] loadGroupedByDay(PersonKey domainKey) throws ProcessingException {

    // query
    BsiPersonChange_aliased pc = new BsiPersonChange_aliased("pc");
    CoreBinds binds = new CoreBinds();

    // convert result
    Object[][] result = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
        .select(QL.dateTruncDay(pc.evtChange), QL.count("1"))
        .from(pc.TABLE)
        .where(QL.eq(pc.itemKey, binds.setPersonKey(domainKey)))
        .groupBy(QL.dateTruncDay(pc.evtChange)))).arrayResult();
    return result;
  }

  @Override
  public void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, PersonKey domainKey) throws ProcessingException {

    // A null key leaves the table untouched and runs no query.
    if (domainKey == null) {
      return;
    }

    // query
    BsiPersonChange_aliased pc = new BsiPersonChange_aliased("pc");
    CoreBinds binds = new CoreBinds();

    // convert result
    List<BsiPersonChange> result = binds.applyQueryParameters(JPA.createSQL92Query(BsiPersonChange.class, QL
        .select(pc.ALIAS)
        .from(pc.TABLE)
        .where(QL.eq(pc.itemKey, binds.setPersonKey(domainKey)))
        .orderBy(QL.desc(pc.evtChange), QL.desc(pc.key)))).list();
    // Uses the same rows and order as loadFlat, which the base class writes into the given table.
    loadChangesTableFromChanges(changesTable, result);
  }

  /**
   * Deletes every change row of the person and returns the number of rows removed, as reported by
   * executeUpdate.
   */
  @Override
  public int remove(PersonKey domainKey) throws ProcessingException {
    BsiPersonChange_aliased bc = new BsiPersonChange_aliased("bc");
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(QL
        .deleteFrom(bc.TABLE)
        .where(QL.eq(bc.itemKey, binds.setPersonKey(domainKey))))).executeUpdate();
  }

  /**
   * Inserts one change row with the current time and the user key from
   * AbstractCoreServerSession.get(); the row references the person only through itemKey.
   */
  @Override
  public void singleCreateImpl(PersonKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    BsiPersonChange bean = ServerDomainRegistry.newJPAEntity(BsiPersonChange.class);
    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    // completeFormdata is true exactly when diff data is given, so a null payload stores a row
    // flagged as not carrying form data.
    bean.setCompleteFormdata(serializedDiffData != null);
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);
    JPA.persist(bean);
  }

  /**
   * Accepts only PersonFormData. Any other form data, including null, fails the instanceof test
   * and raises a ProcessingException that names this class.
   */
  @Override
  public PersonKey getDomainKey(AbstractFormData formData) throws ProcessingException {
    if (formData instanceof PersonFormData) {
      return ((PersonFormData) formData).getPersonKey();
    }
    else {
      throw new ProcessingException(getClass().getName() + " expects PersonFormData ");
    }
  }
}
