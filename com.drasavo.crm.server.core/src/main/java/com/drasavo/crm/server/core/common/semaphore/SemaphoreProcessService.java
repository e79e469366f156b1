/*
 * Serves the lock overview table and forwards lock releases to ISemaphoreBaseService. For each
 * table request, getSemaphoreTableData builds a fresh SemaphoreTablePageQuery from the parameter
 * and executes it with the form data and custom columns. The query joins each semaphore row to the
 * person holding it and returns the item key, creation time and display name. It checks read
 * permission for the current partition and fills each row's domain name from the key's descriptor
 * after loading.
 */
package com.drasavo.crm.server.core.common.semaphore;

import com.drasavo.crm.server.core.common.utility.BsiSemaphore_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.ISemaphoreProcessService;
import com.drasavo.crm.shared.core.common.semaphore.ReadSemaphorePermission;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreTablePageData;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreTablePageParam;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class SemaphoreProcessService extends AbstractService implements ISemaphoreProcessService {

  protected static class SemaphoreTablePageQuery extends AbstractTablePageQuery<SemaphoreTablePageData> {
    private final SemaphoreTablePageParam m_param;
    private final SemaphoreBuilderParts.ISemaphoreEntityPart m_entityPart;

    private final BsiPerson_aliased m_person;

    public SemaphoreTablePageQuery(SemaphoreTablePageParam param) {
      m_param = param;

      // The root entity part is obtained from the builder by interface; its aliased semaphore
      // table is what getSemaphore returns and what the select reads.
      m_entityPart = getBuilder().newRootEntityPart(SemaphoreBuilderParts.ISemaphoreEntityPart.class);

      // Person alias "u", used for the joined holder's display name.
      m_person = new BsiPerson_aliased(getBuilder().newAlias("u"));
    }

    public SemaphoreTablePageParam getParam() {
      return m_param;
    }

    @Override
    public SemaphoreBuilderParts.ISemaphoreEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiSemaphore_aliased getSemaphore() {
      return getRootEntityPart().getSemaphore();
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // The check runs against the current partition, and without read permission a veto with a
      // localized text is thrown.
      if (!CoreAccess.check(new ReadSemaphorePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // domainName is selected as a null string only to keep a column for it, since the value is
      // set in postProcessData. The person is joined through the semaphore's joinPerson relation
      // under the person alias.
      return QL
          .select(
              QL.col(QL.NULL_STRING, "domainName"),
              QL.col(getSemaphore().itemKey, "name"),
              QL.col(getSemaphore().evtCreate, "registered"),
              QL.col(getPerson().displayName, "lockedBy"))
          .from(getSemaphore().TABLE)
          .joinImplicit(getSemaphore().joinPerson, getPerson().ALIAS)
          .toContribution();

    }

    @Override
    public void postProcessData(SemaphoreTablePageData tablePageData) throws ProcessingException {
      for (SemaphoreTablePageData.SemaphoreTableRowData row : tablePageData.getRows()) {
        // Rows without an item key keep a null domain name.
        if (row.getName() != null) {
          row.setDomainName(row.getName().getDescriptor());
        }
      }
    }
  }

  @Override
  public void release(IDomainRootKey... itemKeys) throws ProcessingException {
    // Releases go straight to the base service, which deletes rows by key whoever holds them.
    SERVICES.getService(ISemaphoreBaseService.class).release(itemKeys);
  }

  @Override
  public void release(SemaphoreToken semaphore) throws ProcessingException {
    // The base service uses only the token's item key, not its user or date.
    SERVICES.getService(ISemaphoreBaseService.class).release(semaphore);
  }

  @Override
  public AbstractTablePageData getSemaphoreTableData(SemaphoreTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A new query is built per call, since it holds the parameter and its own aliases.
    SemaphoreTablePageQuery pageQuery = new SemaphoreTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}
