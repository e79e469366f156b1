/*
 * Converts process step definition keys to and from global keys of the form
 * "ProcessStepDefinition/<number>" for configuration transfer. The data hooks here do no work:
 * prepareExport, createData and storeData return at once, and loadData and createNewDomainKey
 * return null. assignGlobalKey throws, so a global key can only be derived from the numeric key,
 * never assigned to an existing definition.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ProcessStepDefinitionTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<ProcessStepDefinitionKey, AbstractFormData> {

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, ProcessStepDefinitionKey key)
      throws ProcessingException {
    return null;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    return;
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    return;
  }

  @Override
  public ProcessStepDefinitionKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    return null;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, ProcessStepDefinitionKey targetSystemDomainKey, String globalKey) throws ProcessingException {
    throw new UnsupportedOperationException("Updating global keys on process step definitions is not allowed.");
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, ProcessStepDefinitionKey key) throws ProcessingException {
    // The key must be non-null because unwrap is called on it; a key wrapping 42 yields
    // "ProcessStepDefinition/42", which resolveDomainKey maps back to the same number.
    return new StringBuilder("ProcessStepDefinition/").append(key.unwrap()).toString();
  }

  @Override
  public ProcessStepDefinitionKey resolveDomainKey(String globalKey) throws ProcessingException {
    if (globalKey != null) {
      // Splitting "ProcessStepDefinition/42" gives two parts, so the key 42 is returned;
      // "ProcessStepDefinition/4/2" gives three parts and falls through to null.
      String[] comp = globalKey.split("/");
      if (comp != null && comp.length == 2) {
        if ("ProcessStepDefinition".equals(comp[0])) {
          // A non-numeric second part such as "ProcessStepDefinition/x" makes Long.valueOf throw
          // NumberFormatException instead of returning null.
          return ProcessStepDefinitionKey.create(Long.valueOf(comp[1]));
        }
      }
    }
    return null;
  }

}
