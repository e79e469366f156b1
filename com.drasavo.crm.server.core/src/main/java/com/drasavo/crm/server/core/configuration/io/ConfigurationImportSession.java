/*
 * Imports a configuration archive into this system. importConfiguration writes the uploaded file,
 * extracts it into the working directory and reads the metadata into the session's items. It then
 * drops items that have no data file and passes each remaining item, in sorted order, to the
 * domain adapter registered for that item's key descriptor. During an import, adapters can call
 * back into readData to deserialize an item's data file, and into resolveDomainKey to map
 * source-system keys to local keys. Key mappings and auto-created keys stay cached for the
 * lifetime of the session. Deferred data-model reload is switched on for the whole import and
 * restored afterwards.
 */
package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.server.core.configuration.datamodel.IPartitionedDataModelServerService;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationImportFormData;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItemStatus;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItems;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferMetadataXmlTransformer;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.FileUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.serialization.IObjectSerializer;
import org.eclipse.scout.commons.serialization.SerializationUtility;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

public class ConfigurationImportSession extends AbstractConfigurationTransferSession {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ConfigurationImportSession.class);

  private final IObjectSerializer m_serializer;
  /**
   * Maps each source-system key to its resolved local key. A stored null means resolution found
   * nothing, so a later call without autoCreate returns null without asking the adapter again.
   */
  private final Map<IDomainKey, IDomainKey> m_mappedDomainKeys;
  /**
   * Holds the source keys whose local key came from createNewDomainKey rather than from
   * resolution; isNewKeyGeneratedFor reads this set.
   */
  private final Set<IDomainKey> m_autoCreatedDomainKeys;
  /**
   * Holds one adapter per descriptor. If two registered adapters share a descriptor, put keeps the
   * one that comes later in the registry's order.
   */
  private final Map<IDomainKeyDescriptor, IConfigurationTransferServerDomainAdapter<?>> m_adapterMap;

  /**
   * Set from the form's check box at the start of importConfiguration and exposed through
   * isImportNewElementsOnly.
   */
  private boolean m_importNewElementsOnly;

  public ConfigurationImportSession() {
    this(null);
  }

  protected ConfigurationImportSession(File workingDirectory) {
    super(new ConfigurationTransferItems(ConfigurationTransferItemStatus.Operation.IMPORT), workingDirectory);
    m_mappedDomainKeys = new HashMap<>();
    m_autoCreatedDomainKeys = new HashSet<>();
    m_adapterMap = new HashMap<>();
    // The adapter map is filled before the serializer is created, and the replacer is handed this
    // fully initialised session.
    for (IConfigurationTransferServerDomainAdapter<?> adapter : DomainRegistry.getAdapters(IConfigurationTransferServerDomainAdapter.class)) {
      m_adapterMap.put(adapter.getDomainKeyDescriptor(), adapter);
    }
    m_serializer = SerializationUtility.createObjectSerializer(new ConfigurationImportObjectReplacer(this));
  }

  protected IObjectSerializer getSerializer() {
    return m_serializer;
  }

  @SuppressWarnings("unchecked")
  protected <K extends IDomainKey> IConfigurationTransferServerDomainAdapter<K> getConfigurationTransferServerDomainAdapter(IDomainKeyDescriptor keydesc) {
    // Returns null when no adapter is registered for the descriptor. The cast to K is unchecked,
    // so the caller's choice of K is never verified.
    return (IConfigurationTransferServerDomainAdapter<K>) m_adapterMap.get(keydesc);
  }

  /**
   * Returns the unique global key from the source system for a specific item during import.
   */
  public String getGlobalKey(IDomainKey domainKey) {
    // Returns null when the key has no item in the session, for example before the metadata has
    // been read.
    ConfigurationTransferItem item = getItems().getConfigurationTransferItem(domainKey);
    if (item == null) {
      return null;
    }
    return item.getGlobalKey();
  }

  /**
   * Resolves the domain key on the current system for a given source system key. If there was no corresponding domain
   * element for the source system key, a new element can be created.
   * 
   * @param sourceSystemKey
   *          The key from the import source system.
   * @param autoCreate
   *          true if a new item on this system should be inserted, else null will be returned.
   * @return The domain key on this system or null if not found and no new key should be created, a new key if requested
   *         through autoCreate.
   * @throws ProcessingException
   *           Thrown if something unexpected happens in the used behaviors.
   */
  public <K extends IDomainKey> K resolveDomainKey(K sourceSystemKey, boolean autoCreate) throws ProcessingException {
    if (sourceSystemKey == null) {
      return null;
    }
    // containsKey is used instead of a null check on get, so a cached null is told apart from a
    // key never seen. For example: a call with autoCreate false caches null; a second call with
    // false returns that null; a call with true falls through and asks the adapter again.
    if (m_mappedDomainKeys.containsKey(sourceSystemKey)) {
      @SuppressWarnings("unchecked")
      K cachedValue = (K) m_mappedDomainKeys.get(sourceSystemKey);
      if (cachedValue != null || !autoCreate) {
        return cachedValue;
      }
    }
    // The item can be null when the key is not in the metadata; it is passed to the adapter as it
    // is.
    ConfigurationTransferItem item = getItems().getConfigurationTransferItem(sourceSystemKey);
    IConfigurationTransferServerDomainAdapter<K> adapter = getConfigurationTransferServerDomainAdapter(sourceSystemKey.getDescriptor());
    K mappedKey = adapter.resolveDomainKey(this, item);
    // Creation is attempted only after resolution returned null and only when the caller asked for
    // it.
    if (mappedKey == null && autoCreate) {
      mappedKey = adapter.createNewDomainKey(this, item);
      if (mappedKey != null) {
        // The key is recorded as auto-created only when the adapter actually returned a new key.
        m_autoCreatedDomainKeys.add(sourceSystemKey);
      }
    }
    // The result is cached even when it is null, and it overwrites an earlier cached null.
    m_mappedDomainKeys.put(sourceSystemKey, mappedKey);
    return mappedKey;
  }

  public boolean isNewKeyGeneratedFor(IDomainKey sourceSystemKey) {
    return m_autoCreatedDomainKeys.contains(sourceSystemKey);
  }

  public boolean isImportNewElementsOnly() {
    return m_importNewElementsOnly;
  }

  public void importConfiguration(ConfigurationImportFormData formData) throws ProcessingException {
    logJobInfo("anlyzing import data");
    // nvl turns an unset check box into false.
    m_importNewElementsOnly = BooleanUtility.nvl(formData.getImportOnlyNewElementsCheckBox().getValue());

    // uncompress
    File file = CoreFileUtility.createFileFrom(formData.getRemoteFile(), "bsicrm-configuration");
    try {
      // The archive is extracted into the working directory, which is where readMetaDataFile and
      // readData later look for files.
      FileUtility.extractArchive(file, getWorkingDirectory());
    }
    catch (IOException e) {
      throw new ProcessingException("Unexpected", e);
    }
    // read meta data
    readMetaDataFile();
    // verify XML
    if (getItems().hasErrors()) {
      throw new ProcessingException(TEXTS.get("configurationHasErrors"));
    }

    // remove items without import data
    List<ConfigurationTransferItem> sortedItems = getItems().getSortedConfigurationTransferItems();
    Iterator<ConfigurationTransferItem> it = sortedItems.iterator();
    while (it.hasNext()) {
      ConfigurationTransferItem item = it.next();
      if (item.getDataFileName() == null) {
        it.remove();
      }
    }

    // import
    logJobInfo("begin importing of %4d items", sortedItems.size());
    IPartitionedDataModelServerService dataModelService = SERVICES.getService(IPartitionedDataModelServerService.class);
    // Saves the previous deferral flag so the finally block can restore it even when an item
    // aborts the import.
    boolean isReload = dataModelService.isDeferReloadOnAttributeCodeTypeChanges();
    try {
      dataModelService.setDeferReloadOnAttributeCodeTypeChanges(true);
      int count = 0;
      // Sets the progress step to a tenth of the item count, but never below 10. For example, 250
      // items log every 25, and 40 items log every max(4, 10) = 10.
      int logBlockCount = Math.max(sortedItems.size() / 10, 10);
      long lastLogTime = System.currentTimeMillis();
      for (ConfigurationTransferItem item : sortedItems) {
        LOG.debug("importing item " + item);
        IConfigurationTransferServerDomainAdapter<?> adapter;
        // These two data file names always use the adapter for the Uid descriptor, whatever the
        // item's own key descriptor is.
        if ("Code/languagesAndPartitions.dat".equals(item.getDataFileName()) || "Code/targetPlanMatrixCodeType.dat".equals(item.getDataFileName())) {
          adapter = getConfigurationTransferServerDomainAdapter(Uid.DESCRIPTOR);
        }
        else {
          adapter = getConfigurationTransferServerDomainAdapter(item.getSourceSystemDomainKey().getDescriptor());
        }
        if (adapter == null) {
          // A missing adapter aborts the whole import, including any items not yet processed.
          throw new ProcessingException("No configuration transfer domain adapter available for " + item);
        }

        try {
          adapter.importDomain(this, item);
        }
        catch (VetoException ve) {
          // A veto only produces a warning; the item still counts and the loop goes on to the next
          // item.
          logJobWarning(ve.getStatus().getMessage());
        }
        catch (Throwable t) {
          // Any other failure stops the import. Non-processing throwables are wrapped, and the
          // message gets a context line naming the failing item.
          ProcessingException pe;
          if (t instanceof ProcessingException) {
            pe = (ProcessingException) t;
          }
          else {
            pe = new ProcessingException("Exception during import", t);
          }
          pe.addContextMessage("importing [" + item.toString() + "]");
          throw pe;
        }
        count++;
        // Logs progress every logBlockCount items, or when at least one minute (60 * 1000 ms) has
        // passed since the last log line.
        if (count % logBlockCount == 0 || lastLogTime <= (System.currentTimeMillis() - 1 * 60 * 1000)) {
          logJobInfo("imported %4d of %d items", count, sortedItems.size());
          lastLogTime = System.currentTimeMillis();
        }
      }
      logJobInfo("finished import of %d items", sortedItems.size());
    }
    finally {
      // Restores the deferral flag saved before the loop, whether the import succeeded or failed.
      dataModelService.setDeferReloadOnAttributeCodeTypeChanges(isReload);
    }
  }

  public <T> T readData(ConfigurationTransferItem item, Class<T> expectedType) throws ProcessingException {
    // Returns null for a null item or one without a data file. Otherwise it opens the file
    // relative to the working directory and wraps any failure, such as a missing file or a wrong
    // type, in a ProcessingException.
    if (item == null || item.getDataFileName() == null) {
      return null;
    }
    try {
      File file = new File(getWorkingDirectory(), item.getDataFileName());
      try (FileInputStream in = new FileInputStream(file)) {
        return getSerializer().deserialize(in, expectedType);
      }
    }
    catch (Throwable t) {
      throw new ProcessingException("Unexpected", t);
    }
  }

  /**
   * Fills the session's items from the metadata in the working directory and wraps I/O failures
   * with the generic retry text.
   */
  void readMetaDataFile() throws ProcessingException {
    try {
      File workingDir = getWorkingDirectory();
      ConfigurationTransferMetadataXmlTransformer transformer = new ConfigurationTransferMetadataXmlTransformer();
      transformer.readMetaDataFile(workingDir, getItems());
    }
    catch (IOException e) {
      throw new ProcessingException(TEXTS.get("ErrorAndRetryTextDefault"), e);
    }
  }
}
