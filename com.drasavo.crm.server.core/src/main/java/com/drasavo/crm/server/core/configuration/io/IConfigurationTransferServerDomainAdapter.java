package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyAdapter;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Per-domain adapter for configuration transfer, where K is the domain key type it handles.
 * getGlobalKey gives a key on the source system that resolveDomainKey(String) can turn back into a
 * local key.
 */
public interface IConfigurationTransferServerDomainAdapter<K extends IDomainKey> extends IDomainKeyAdapter {

  /**
   * Prepares whatever is needed to export a nodeData. No data should be written into a DB or a file system here;
   * those calls shall only happen in
   * {@link #exportConfiguration(ConfigurationExportSession, ConfigurationTransferNodeData)}
   * 
   * @param session
   * @param nodeData
   * @throws ProcessingException
   */
  void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData nodeData) throws ProcessingException;

  /**
   * Method to export a nodeData.
   * 
   * @param session
   * @param nodeData
   * @throws ProcessingException
   */
  void exportConfiguration(ConfigurationExportSession session, ConfigurationTransferNodeData nodeData) throws ProcessingException;

  /**
   * Exports the given configuration transfer item.
   * 
   * @param session
   * @param item
   * @throws ProcessingException
   */
  void export(ConfigurationExportSession session, ConfigurationTransferItem item) throws ProcessingException;

  /**
   * Imports the domain item described by the transfer item within the given import session.
   */
  void importDomain(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException;

  /**
   * @param session
   *          a session for the current import
   * @param item
   *          a transfer item filled with the information of the domain item
   * @return the key for the instance on this system, if found or null, if the instance is missing on this system
   * @throws ProcessingException
   */
  K resolveDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException;

  /**
   * Creates a new domain key during the import process.
   * 
   * @param session
   * @param item
   * @return null if not successful.
   * @throws ProcessingException
   */
  K createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException;

  /**
   * Returns the unique global key from the source system for a specific adapter.
   */
  String getGlobalKey(ConfigurationExportSession session, K domainKey) throws ProcessingException;

  /**
   * Resolves domain key from global key. The method requires that the keys are searchable by the global key.
   * 
   * @param globalKey
   */
  K resolveDomainKey(String globalKey) throws ProcessingException;
}
