/*
 * Links email accounts to a global key used when configuration is transferred. On export,
 * getGlobalKey uses the account's email address as its global key. On import, resolveDomainKey
 * finds an account key by running an ilike comparison on the email address. The remaining data
 * hooks return null or do nothing, and assignGlobalKey always throws.
 */
package com.drasavo.crm.server.core.emailaccount;

import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import java.io.Serializable;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class EmailAccountTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<EmailAccountKey, Serializable> {

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
  }

  @Override
  protected Serializable loadData(ConfigurationExportSession session, ConfigurationTransferItem item, EmailAccountKey sourceSystemDomainKey) throws ProcessingException {
    return null;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, Serializable data) throws ProcessingException {
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, Serializable data) throws ProcessingException {
  }

  @Override
  public EmailAccountKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    return null;
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, EmailAccountKey pk) throws ProcessingException {
    // The account is loaded by primary key; a missing account gives a null global key instead of
    // an exception.
    BsiEmailAccount bean = JPA.get(BsiEmailAccount.class, pk);

    if (bean != null) {
      return bean.getEmailAddress();
    }
    return null;
  }

  @Override
  public EmailAccountKey resolveDomainKey(String businessNumber) throws ProcessingException {
    // A new bind holder collects the bound string so applyQueryParameters can attach it to this
    // query alone.
    CoreBinds b = new CoreBinds();

    EmailAccountKey businessKey = b.applyQueryParameters(JPA.createSQL92Query(EmailAccountKey.class,
        QL.select(
            "key")
            .from("BsiEmailAccount")
            .where(QL.ilike("emailAddress", b.setString(businessNumber)))

        ))
        .uniqueResult();

    // When no account matches, a ProcessingException naming the searched key is thrown instead of
    // returning null.
    if (businessKey == null) {
      throw new ProcessingException("Unable to find business with global key '" + businessNumber + "'.");
    }

    return businessKey;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, EmailAccountKey targetSystemDomainKey, String sourceSystemGlobalKey) throws ProcessingException {
    // Global keys are derived from the email address, so this hook always throws instead of
    // assigning one.
    throw new UnsupportedOperationException("Updating global keys on businesses is not allowed.");
  }

}
