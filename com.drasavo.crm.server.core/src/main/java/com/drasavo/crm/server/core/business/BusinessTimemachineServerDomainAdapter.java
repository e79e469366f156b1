/*
 * Stores and reads the change history of a business, one change row per recorded edit, in the
 * business change table keyed by the business key. loadFlat and loadChangesTable read the same
 * rows newest first, loadGroupedByDay counts them per day, and remove deletes them all.
 * singleCreateImpl appends one row. Each query method builds its own alias and CoreBinds,
 * registers the business key as a bind while building the statement, and applies the binds to the
 * created JPA query before running it.
 */
package com.drasavo.crm.server.core.business;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.AbstractTimemachineServerDomainAdapter;
import com.drasavo.crm.server.core.timemachine.TimemachineBean;
import com.drasavo.crm.shared.core.business.BusinessFormData;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class BusinessTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<BusinessKey> {

  @Override
  public List<TimemachineBean> loadFlat(BusinessKey domainKey) throws ProcessingException {
    BsiBusinessChange_aliased businessChange = new BsiBusinessChange_aliased("bc");

    CoreBinds binds = new CoreBinds();

    // Orders newest change first, and breaks ties on equal timestamps by descending key so the
    // order is stable.
    ISelectStatement contributiion = select(businessChange.ALIAS)
        .from(businessChange.TABLE)
        .where(eq(businessChange.itemKey, binds.setBusinessKey(domainKey)))
        .orderBy(desc(businessChange.evtChange), desc(businessChange.key));

    return createTimemachineBeansFromChanges(
        binds.applyQueryParameters(
            JPA.createSQL92Query(BsiBusinessChange.class, contributiion))
            .list());
  }

  @Override
  public Object[][] loadGroupedByDay(BusinessKey domainKey) throws ProcessingException {
    BsiBusinessChange_aliased businessChange = new BsiBusinessChange_aliased("bc");

    CoreBinds binds = new CoreBinds();

    // Truncates each change timestamp to its day and counts rows per day. For example, three
    // changes on one day and one on the next give two rows, with counts 3 and 1. No ordering is
    // applied to the result.
    ISelectStatement contributiion = select(dateTruncDay(businessChange.evtChange), count("1"))
        .from(businessChange.TABLE)
        .where(eq(businessChange.itemKey, binds.setBusinessKey(domainKey)))
        .groupBy(dateTruncDay(businessChange.evtChange));

    return binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class, contributiion))
        .arrayResult();
  }

  @Override
  public void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, BusinessKey domainKey) throws ProcessingException {
    // A null key leaves the changes table unchanged instead of running the query.
    if (domainKey == null) {
      return;
    }

    BsiBusinessChange_aliased businessChange = new BsiBusinessChange_aliased("bc");

    CoreBinds binds = new CoreBinds();

    ISelectStatement contributiion = select(businessChange.ALIAS)
        .from(businessChange.TABLE)
        .where(eq(businessChange.itemKey, binds.setBusinessKey(domainKey)))
        .orderBy(desc(businessChange.evtChange), desc(businessChange.key));

    List<BsiBusinessChange> changes = binds.applyQueryParameters(
        JPA.createSQL92Query(BsiBusinessChange.class, contributiion))
        .list();

    loadChangesTableFromChanges(changesTable, changes);
  }

  @Override
  public int remove(BusinessKey domainKey) throws ProcessingException {
    BsiBusinessChange_aliased businessChange = new BsiBusinessChange_aliased("bc");

    CoreBinds binds = new CoreBinds();

    // Deletes every change row of the business and returns the row count reported by
    // executeUpdate.
    return binds.applyQueryParameters(
        JPA.createSQL92Query(deleteFrom(businessChange.TABLE)
            .where(eq(businessChange.itemKey, binds.setBusinessKey(domainKey)))))
        .executeUpdate();
  }

  @Override
  public void singleCreateImpl(BusinessKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    BsiBusinessChange bean = ServerDomainRegistry.newJPAEntity(BsiBusinessChange.class);

    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    // The complete-formdata flag is set exactly when serialized diff data is supplied.
    bean.setCompleteFormdata(serializedDiffData != null);
    // The change is stamped with the current session user and the current server time.
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);

    JPA.persist(bean);
  }

  @Override
  public BusinessKey getDomainKey(AbstractFormData formData) throws ProcessingException {
    // Only BusinessFormData carries a business key; any other form data type is rejected with a
    // ProcessingException.
    if (formData instanceof BusinessFormData) {
      return ((BusinessFormData) formData).getBusinessKey();
    }
    else {
      throw new ProcessingException(this.getClass().getName() + " expects BusinessFormData ");
    }
  }
}
