/*
 * Takes part in configuration transfer only for company identity: export preparation, data loading
 * and import create or store do nothing, so no company content moves. What it provides is the
 * mapping between a company key and its global key in both directions, each by a single-column
 * lookup on the company table. Reassigning a global key during import always fails.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanyTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<CompanyKey, AbstractFormData> {

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
    // nothing
  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, CompanyKey domainKey) throws ProcessingException {
    // No data is exported for a company; null is returned as its data.
    return null;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData formData) throws ProcessingException {
    //nothing
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData formData) throws ProcessingException {
    //nothing
  }

  /**
   * Import never creates a company key; null is returned.
   */
  @Override
  public CompanyKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    //nothing
    return null;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, CompanyKey targetSystemDomainKey, String sourceGlobalKey) throws ProcessingException {
    // Any import step that would reassign a company's global key fails here.
    throw new UnsupportedOperationException("Updating global keys on domain 'company' is not allowed.");
  }

  @Override
  public CompanyKey resolveDomainKey(String sourceGlobalKey) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    BsiCompany_aliased company = new BsiCompany_aliased(builder.newAlias("c"));
    // Selects the company key whose global key equals sourceGlobalKey and takes it as the single
    // result.
    CompanyKey key = builder.getBinds().applyQueryParameters(JPA.createSQL92Query(CompanyKey.class,
        QL.select(
            company.key)
            .from(
                company.TABLE)
            .where(
                QL.eq(
                    company.globalKey,
                    builder.getBinds().setString(sourceGlobalKey))))).uniqueResult();
    return key;
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, CompanyKey domainKey) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    BsiCompany_aliased company = new BsiCompany_aliased(builder.newAlias("c"));
    // The reverse lookup: the global key of the company with this key, taken as the single result.
    String globalKey = builder.getBinds().applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select(
            company.globalKey)
            .from(
                company.TABLE)
            .where(
                QL.eq(
                    company.key,
                    builder.getBinds().setCompanyKey(domainKey))))).uniqueResult();
    return globalKey;
  }

}
