/*
 * Maps users between systems for configuration transfer, using the username as the global key. On
 * export, a user key is turned into its username; on import, that username is looked up again to
 * find the matching key in the target system. Reassigning a user's global key is refused.
 */
package com.drasavo.crm.server.core.user;

import static org.eclipse.scout.ql.QL.ilike;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.user.UserFormData;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class UserTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<UserKey, AbstractFormData> {

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {

  }

  @Override
  protected UserFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, UserKey key) throws ProcessingException {
    return null;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {

  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {

  }

  @Override
  public UserKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    return null;
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, UserKey userKey) throws ProcessingException {
    // The username serves as the global key, so resolveDomainKey can find the same user again in
    // another system.
    BsiUser user = JPA.get(BsiUser.class, userKey);
    return user.getUsername();
  }

  @Override
  public UserKey resolveDomainKey(String globalKey) throws ProcessingException {
    // The global key is handed to the query as a bound string rather than concatenated into the
    // SQL text.
    CoreBinds binds = new CoreBinds();
    // ilike compares the username without regard to case, so a username differing only in case
    // still resolves.
    UserKey userKey = binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class, select("key")
        .from("BsiUser")
        .where(
            ilike("username", binds.setString(globalKey))
        )))
        .uniqueResult();
    // A username with no match stops the import with a ProcessingException that names the key.
    if (userKey == null) {
      throw new ProcessingException("Unable to find user with global key '" + globalKey + "'.");
    }

    return userKey;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, UserKey targetSystemDomainKey, String globalKey) throws ProcessingException {
    // Always throws, so importing can never change the username mapping.
    throw new UnsupportedOperationException("Updating global keys on domain 'user' is not allowed.");
  }

}
