/*
 * Reads, counts, deletes and writes a company's change history rows for the timemachine framework,
 * one row per recorded change, keyed by company key. Each query is built with QL, bound through
 * CoreBinds and run through JPA, and the inherited helpers turn the rows into beans or table rows.
 * singleCreateImpl stores a serialized diff together with the change type, the user and the time.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.AbstractTimemachineServerDomainAdapter;
import com.drasavo.crm.server.core.timemachine.TimemachineBean;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanyTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<CompanyKey> {

  @Override
  public List<TimemachineBean> loadFlat(CompanyKey domainKey) throws ProcessingException {
    BsiCompanyChange_aliased companyChange = new BsiCompanyChange_aliased("cc");
    CoreBinds binds = new CoreBinds();
    // Rows come newest first by change time, and key descending orders rows that share a
    // timestamp.
    return createTimemachineBeansFromChanges(binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanyChange.class,
        QL.select(
            companyChange.ALIAS)
            .from(
                companyChange.TABLE)
            .where(
                QL.eq(
                    companyChange.itemKey,
                    binds.setCompanyKey(domainKey)))
            .orderBy(
                QL.desc(
                    companyChange.evtChange),
                QL.desc(
                    companyChange.key)))).list());
  }

  @Override
  public Object[][] loadGroupedByDay(CompanyKey domainKey) throws ProcessingException {
    BsiCompanyChange_aliased companyChange = new BsiCompanyChange_aliased("cc");
    CoreBinds binds = new CoreBinds();
    // Each result row holds a day (the change time truncated to the day) and the count of changes
    // on that day; no order by is applied.
    return binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            QL.dateTruncDay(
                companyChange.evtChange),
            QL.count("1"))
            .from(
                companyChange.TABLE)
            .where(
                QL.eq(
                    companyChange.itemKey,
                    binds.setCompanyKey(domainKey)))
            .groupBy(
                QL.dateTruncDay(
                    companyChange.evtChange)))).arrayResult();
  }

  @Override
  public void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, CompanyKey domainKey) throws ProcessingException {
    // With a null key, no query runs and the table is left as passed in.
    if (domainKey == null) {
      return;
    }
    BsiCompanyChange_aliased companyChange = new BsiCompanyChange_aliased("cc");
    CoreBinds binds = new CoreBinds();
    loadChangesTableFromChanges(changesTable, binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanyChange.class,
        QL.select(
            companyChange.ALIAS)
            .from(
                companyChange.TABLE)
            .where(
                QL.eq(
                    companyChange.itemKey,
                    binds.setCompanyKey(domainKey)))
            .orderBy(
                QL.desc(
                    companyChange.evtChange),
                QL.desc(
                    companyChange.key)))).list());
  }

  @Override
  public int remove(CompanyKey domainKey) throws ProcessingException {
    // Deletes every change row of the company and returns the row count reported by executeUpdate.
    BsiCompanyChange_aliased companyChange = new BsiCompanyChange_aliased("bc");
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom(
            companyChange.TABLE)
            .where(
                QL.eq(
                    companyChange.itemKey,
                    binds.setCompanyKey(domainKey))))).executeUpdate();
  }

  @Override
  public void singleCreateImpl(CompanyKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    // single create
    BsiCompanyChange bean = ServerDomainRegistry.newJPAEntity(BsiCompanyChange.class);
    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    // The complete-formdata flag is true exactly when serialized data was supplied; a null diff is
    // stored with the flag false.
    bean.setCompleteFormdata(serializedDiffData != null);
    // The changing user comes from the current server session, and the change time is the server
    // clock at insert.
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);
    JPA.persist(bean);
  }

  @Override
  public CompanyKey getDomainKey(AbstractFormData formData) throws ProcessingException {
    if (formData instanceof CompanyFormData) {
      return ((CompanyFormData) formData).getCompanyKey();
    }
    // Any form data other than CompanyFormData is rejected with a ProcessingException.
    throw new ProcessingException(getClass().getName() + " expects CompanyFormData ");
  }

}
