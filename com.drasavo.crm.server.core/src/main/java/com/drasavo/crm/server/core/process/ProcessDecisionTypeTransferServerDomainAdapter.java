/*
 * Adapts process decision types to configuration transfer, where the real logic is the mapping
 * between domain keys and global keys. `getGlobalKey` builds a global key from a fixed prefix and
 * the numeric key, and `resolveDomainKey` parses that key back. `assignGlobalKey` always throws,
 * so a global key here is always derived from the numeric key and is never stored separately.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.process.ProcessDecisionTypeKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ProcessDecisionTypeTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<ProcessDecisionTypeKey, AbstractFormData> {

  /**
   * Shared by `getGlobalKey` and `resolveDomainKey` so that the two directions use the same
   * prefix.
   */
  private static final String PROCESS_DECISION_TYPE = "ProcessDecisionType/";

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, ProcessDecisionTypeKey key) throws ProcessingException {
    return null;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
  }

  @Override
  public ProcessDecisionTypeKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    return null;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, ProcessDecisionTypeKey targetSystemDomainKey, String globalKey) throws ProcessingException {
    // Throws for every call, so an import cannot attach a different global key to a process
    // decision type.
    throw new UnsupportedOperationException("Updating global keys on process decision types is not allowed.");
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, ProcessDecisionTypeKey key) throws ProcessingException {
    // For example, a key that unwraps to 42 gives "ProcessDecisionType/42".
    return PROCESS_DECISION_TYPE + key.unwrap();
  }

  @Override
  public ProcessDecisionTypeKey resolveDomainKey(String globalKey) throws ProcessingException {
    // Keeps everything after the first occurrence of the prefix, so "ProcessDecisionType/42" and
    // "x/ProcessDecisionType/42" both give "42".
    String key = globalKey.substring(globalKey.indexOf(PROCESS_DECISION_TYPE) + PROCESS_DECISION_TYPE.length());
    // `Long.valueOf` throws `NumberFormatException` when the remainder is not a plain number.
    return ProcessDecisionTypeKey.create(Long.valueOf(key));
  }

}
