/*
 * Keeps import filters as BsiGlobalImportFilter entities, each pairing a filter type uid with a
 * name token. create and store use a shared query that finds filters by type plus lower-cased
 * name. create inserts only when no such match exists, and store deletes every other match before
 * updating its own record. load and remove work directly on the key.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.GlobalImportFilterKey;
import com.drasavo.crm.shared.core.csvimport.ImportFilterFormData;
import com.drasavo.crm.shared.core.csvimport.ImportFilterFormParam;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class ImportFilterBaseService extends AbstractService implements IImportFilterBaseService {

  @Override
  public void load(ImportFilterFormParam param, AbstractFormData formData) {
    ImportFilterFormData filterFormData = (ImportFilterFormData) formData;

    // Fetches the entity by the key in the parameter, then copies that key, the entity's type and
    // its name into the form.
    BsiGlobalImportFilter importFilter = JPA.get(BsiGlobalImportFilter.class, param.getImportFilterKey());
    filterFormData.setFilterKey(param.getImportFilterKey());
    filterFormData.getType().setValue(importFilter.getFilterUid());
    filterFormData.getName().setValue(importFilter.getToken());
  }

  @Override
  public void create(AbstractFormData formData) {
    ImportFilterFormData filterFormData = (ImportFilterFormData) formData;
    // Inserts only when no filter has the same type and lower-cased name; otherwise the form's
    // filter key stays as it was.
    if (!(getSelectBsiImportFilterQuery(filterFormData).setMaxResults(1).uniqueResult() != null)) {
      BsiGlobalImportFilter importFilter = ServerDomainRegistry.newJPAEntity(BsiGlobalImportFilter.class);
      importFilter.setFilterUid(filterFormData.getType().getValue());
      importFilter.setToken(filterFormData.getName().getValue());
      JPA.persist(importFilter);
      // Copies the generated key back into the form so the caller can read it.
      filterFormData.setFilterKey(importFilter.getKey());
    }
  }

  @Override
  public void store(AbstractFormData formData) {
    ImportFilterFormData filterFormData = (ImportFilterFormData) formData;

    // Deletes every filter with the form's type and lower-cased name whose key differs, so the
    // record being edited is the only one left with that name.
    for (BsiGlobalImportFilter importFilter : getSelectBsiImportFilterQuery(filterFormData).list()) {
      // Delete all others
      if (!CompareUtility.equals(importFilter.getKey(), filterFormData.getFilterKey())) {
        JPA.delete(importFilter);
      }
    }
    BsiGlobalImportFilter filter = JPA.get(BsiGlobalImportFilter.class, filterFormData.getFilterKey());
    // The token is saved lower-cased and trimmed.
    filter.setToken(filterFormData.getName().getValue().toLowerCase().trim());
  }

  @Override
  public void remove(GlobalImportFilterKey filterKey) {
    JPA.delete(BsiGlobalImportFilter.class, filterKey);
  }

  /**
   * A null type field binds a null uid, but the name field and its value must be present because
   * the name is lower-cased before binding.
   */
  protected HQuery<BsiGlobalImportFilter> getSelectBsiImportFilterQuery(ImportFilterFormData formData) {
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiGlobalImportFilter.class,
        QL.select(QL.col("*"))
            .from("BsiGlobalImportFilter")
            .where(
                QL.eq("filterUid", binds.setUid(formData.getType() == null ? null : formData.getType().getValue())),
                QL.eq("token", binds.setString(formData.getName().getValue().toLowerCase())))));
  }
}
