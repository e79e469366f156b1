/*
 * Links businesses across systems during configuration transfer by using the business display name
 * as the global key. On export, getGlobalKey loads the business by its domain key and returns its
 * display name. On import, resolveDomainKey turns such a name back into a key through a
 * case-insensitive query on BsiBusiness. Assigning a new global key to an existing business is
 * refused, so a business's global key can change only through its display name.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class BusinessTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<BusinessKey, AbstractFormData> {

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, BusinessKey domainKey) throws ProcessingException {
    return null;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData dataObject) throws ProcessingException {

  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData dataObject) throws ProcessingException {
  }

  @Override
  public BusinessKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    return null;
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, BusinessKey domainKey) throws ProcessingException {
    // A key with no matching row yields null rather than an error, so the caller gets no global
    // key for it.
    BsiBusiness business = JPA.get(BsiBusiness.class, domainKey);
    if (business == null) {
      return null;
    }
    return business.getDisplayName();
  }

  @Override
  public BusinessKey resolveDomainKey(String globalKey) throws ProcessingException {
    // The name is registered with the binds object as a parameter, and applyQueryParameters then
    // attaches it to the query, so the name is not spliced into the query text. The ilike match
    // ignores case: a business named ACME is found for the global key acme.
    CoreBinds binds = new CoreBinds();
    BusinessKey businessKey = binds.applyQueryParameters(JPA.createSQL92Query(BusinessKey.class,
        QL.select("key").from("BsiBusiness").where(QL.ilike("displayName", binds.setString(globalKey))))).uniqueResult();
    // Unlike getGlobalKey, a missing match is an error here, so an import that refers to an
    // unknown business stops at this point.
    if (businessKey == null) {
      throw new ProcessingException("Unable to find business with global key '" + globalKey + "'.");
    }
    return businessKey;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, BusinessKey targetSystemDomainKey, String targetSystemGlobalKey) throws ProcessingException {
    // updating is not allowed.
    throw new UnsupportedOperationException("Updating global keys on businesses is not allowed.");
  }
}
