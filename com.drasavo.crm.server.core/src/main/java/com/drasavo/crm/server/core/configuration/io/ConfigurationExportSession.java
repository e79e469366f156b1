package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.configuration.attribute.ConfigurationDataModelInjector;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationExportFormData;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItemStatus;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItems;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferMetadataXmlTransformer;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.FileUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.serialization.SerializationUtility;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;
import org.eclipse.scout.service.SERVICES;

/**
 * 3-step export using the {@link IConfigurationTransferServerDomainAdapter}s
 * <ul>
 * <li>
 * 1. {@link #prepareExport()}<br>
 * <ul>
 * <li>each adapter's method {@link IConfigurationTransferServerDomainAdapter#prepareExport(ConfigurationExportSession, ConfigurationTransferNodeData)} is called by the session
 * <li>the method is used to create the nodes under the root node for the UI export tree
 * <li>each node represents an export checkbox on the UI and adds the originating declared transfer item
 * </ul>
 * </li>
 * <li>
 * 2. {@link #exportConfiguration(ConfigurationExportFormData)}<br>
 * each adapter's method {@link IConfigurationTransferServerDomainAdapter#export(ConfigurationExportSession, ConfigurationTransferItem)} is called by the session if the source system domain key of the transfer item is set
 * <li>
 * each adapter's method {@link IConfigurationTransferServerDomainAdapter#exportConfiguration(ConfigurationExportSession, ConfigurationTransferNodeData)} is called by the session if the UI node is checked
 * <li>data export is written
 * <ul>
 * <li>for config nodes, each adapter has to call {@link #export(ConfigurationTransferItem)} and
 * <li>call {@link #writeData(ConfigurationTransferItem, Object, IDomainKey...)} to write the raw object's data
 * </ul>
 * </li>
 * </li>
 * </ul>
 */
public class ConfigurationExportSession extends AbstractConfigurationTransferSession {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ConfigurationExportSession.class);
  protected static final Pattern DOMAIN_KEY_FOLDER_PATTERN = Pattern.compile("(.*)Key");

  private final Set<ConfigurationTransferItem> m_exportedItems;
  private final Set<ConfigurationTransferItem> m_pendingItems;
  private final Map<IDomainKeyDescriptor, IConfigurationTransferServerDomainAdapter<?>> m_adapterMap;

  public ConfigurationExportSession() {
    this(null, null);
  }

  @SuppressWarnings("deprecation")
  protected ConfigurationExportSession(File workingDirectory, Set<IConfigurationTransferServerDomainAdapter<?>> testingAdapters) {
    super(new ConfigurationTransferItems(ConfigurationTransferItemStatus.Operation.EXPORT), workingDirectory);
    m_exportedItems = new HashSet<ConfigurationTransferItem>();
    m_pendingItems = new HashSet<ConfigurationTransferItem>();
    m_adapterMap = new HashMap<IDomainKeyDescriptor, IConfigurationTransferServerDomainAdapter<?>>();
    // The listener queues every newly registered item as pending, so dependencies created later by
    // addDependency are picked up by the export cycles in exportConfiguration without an explicit
    // export call.
    getItems().addRegistrationListener(new ConfigurationTransferExportItemRegistrationListener());

    // init the adapter map
    if (testingAdapters != null) {
      for (IConfigurationTransferServerDomainAdapter<?> adapter : testingAdapters) {
        if (adapter == null) {
          continue;
        }
        m_adapterMap.put(adapter.getDomainKeyDescriptor(), adapter);
      }
    }
    // Adapters come from the registry only when no non-null testing adapter was given; an empty or
    // all-null testing set falls back to the registry. Adapters sharing a descriptor overwrite
    // each other, the last one wins.
    if (m_adapterMap.isEmpty()) {
      for (IConfigurationTransferServerDomainAdapter<?> adapter : DomainRegistry.getAdapters(IConfigurationTransferServerDomainAdapter.class)) {
        m_adapterMap.put(adapter.getDomainKeyDescriptor(), adapter);
      }
    }
  }

  /**
   * Adds all dependencies found in the given encoded string and adds them as dependency to the given source transfer
   * item. <br/>
   *
   * @param item
   * @param externalId
   */
  public void addDependency(ConfigurationTransferItem item, String externalId, Set<IDomainKey> excludedDependencies) {
    Pattern pattern = null;
    // add dependency to all info and group global keys in the encoded string
    for (int i = 0; i < 2; i++) {
      // Pass 0 scans for info global keys, pass 1 for group global keys; both passes run over the
      // same externalId.
      pattern = (i == 0 ? ConfigurationDataModelInjector.ConfigurationFolderEntity.getInfoGlobalKeyPattern() : ConfigurationDataModelInjector.ConfigurationFolderEntity.getGroupGlobalKeyPattern());

      Matcher matcher = pattern.matcher(externalId);
      IPartitionedDataModelService dataModelService = SERVICES.getService(IPartitionedDataModelService.class);
      CoreDataModel dataModel = dataModelService.getItem(CoreDataModel.class);
      while (matcher.find()) {
        String group = matcher.group();
        // Everything after the last '=' in the match is taken as the encoded global key, e.g. a
        // match "x=abc" yields "abc".
        String globalKeyEncoded = group.substring(group.lastIndexOf("=") + 1);
        Uid uid = dataModel.getUidByEncodedGlobalKey(globalKeyEncoded);

        // An unknown key does not abort the scan; it only adds a warning status to the item and
        // the next match is processed.
        if (uid != null) {
          if (excludedDependencies == null || !excludedDependencies.contains(uid)) {
            addDependency(item, uid);
          }
        }
        else {
          // log warning: could not find attribute
          item.addStatus(ConfigurationTransferItemStatus.createStatus(ConfigurationTransferItemStatus.Operation.EXPORT, ConfigurationTransferItemStatus.Severity.WARN, new StringBuilder("Could not find attribute for encoded globalKey: ").append(globalKeyEncoded).toString()));
        }
      }
    }
  }

  /**
   * Adds a domain key dependency from a item (user) to another item (user preference).
   *
   * @param item
   * @param dependency
   */
  public void addDependency(ConfigurationTransferItem item, IDomainKey dependency) {
    // Creating the dependency item registers it, which through the registration listener also
    // queues it for export.
    ConfigurationTransferItem dependencyItem = getItems().getOrCreateConfigurationTransferItem(dependency);
    getItems().addDependency(item, dependencyItem);
  }

  /**
   * marks this item to have its raw object data written
   */
  public void export(ConfigurationTransferItem item) {
    m_pendingItems.add(item);
  }

  /**
   * writes the raw serializable object to a file, caches exception and error messages in the transfer item
   *
   * @param item
   * @param data
   * @param excludedDependencies
   */
  public void writeData(ConfigurationTransferItem item, Object data, IDomainKey... excludedDependencies) {
    // A null data still marks the item as exported, but no file is written for it.
    if (data != null) {
      // write data
      ConfigurationExportObjectReplacer objectReplacer = null;
      try {
        File f = createDataFile(item);
        OutputStream out = new FileOutputStream(f);
        try {
          if (LOG.isDebugEnabled()) {
            objectReplacer = new ProfilingConfigurationExportObjectReplacer(LOG, this, item, excludedDependencies);
          }
          else {
            objectReplacer = new ConfigurationExportObjectReplacer(this, item, excludedDependencies);
          }
          // The output stream is closed once serialization ends.
          SerializationUtility.createObjectSerializer(objectReplacer).serialize(out, data);
        }
        finally {
          out.close();
        }
      }
      catch (Exception e) {
        item.addStatus(ConfigurationTransferItemStatus.createStatus(ConfigurationTransferItemStatus.Operation.EXPORT, ConfigurationTransferItemStatus.Severity.ERROR, "Exception while serializing object into file", e));
      }
      finally {
        if (objectReplacer != null) {
          objectReplacer.logStatistics();
        }
      }
    }

    // Marking the item exported even after a failure keeps the cycle loop from retrying it.
    m_exportedItems.add(item);
  }

  /**
   * @param item
   * @throws IOException
   */
  protected File createDataFile(ConfigurationTransferItem item) throws IOException {
    // The file name is derived from the source key only when none is set; an item with neither a
    // name nor a key cannot be written.
    if (!StringUtility.hasText(item.getDataFileName())) {
      if (item.getSourceSystemDomainKey() == null) {
        throw new IllegalArgumentException("item.getDataFileName() is null");
      }
      String fileName = createDataFileName(item.getSourceSystemDomainKey());
      item.setDataFileName(fileName);
    }

    File f = new File(getWorkingDirectory(), item.getDataFileName());
    // Each item gets exactly one data file; a second write for the same name fails with an
    // IOException, which writeData turns into an ERROR status.
    if (f.exists()) {
      throw new IOException(new StringBuilder("file already exists [").append(f).append("]").toString());
    }
    File folder = f.getParentFile();
    if (!folder.exists()) {
      folder.mkdirs();
    }
    else if (folder.isFile()) {
      throw new IOException(new StringBuilder("parent folder exists already as file [").append(folder).append("]").toString());
    }
    return f;
  }

  /**
   * Builds the relative data file name: the key's class name without the trailing "Key" as folder, the exported key
   * as file name.
   */
  private String createDataFileName(IDomainKey key) throws IOException {
    // For a key class named "UserKey" the folder is "User", so the result is "User/<exported
    // key>.dat"; names not ending in "Key" are used unchanged.
    String folderName = key.getClass().getSimpleName();
    Matcher m = DOMAIN_KEY_FOLDER_PATTERN.matcher(folderName);
    if (m.matches()) {
      folderName = m.group(1);
    }
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(DomainUtility.exportKey(key));
    }
    catch (ProcessingException e) {
      throw new IOException(e);
    }
    sb.append(".dat");
    return StringUtility.join("/", folderName, sb.toString());
  }

  /**
   * 1. prepareExport phase
   * <p>
   * Prepares the export pane.
   * </p>
   *
   * @return
   * @throws ProcessingException
   */
  public ConfigurationTransferNodeData prepareExport() throws ProcessingException {
    ConfigurationTransferNodeData rootNode = new ConfigurationTransferNodeData();

    for (IConfigurationTransferServerDomainAdapter<?> adapter : m_adapterMap.values()) {
      adapter.prepareExport(this, rootNode);
    }
    // Adapters run in map order, so the resulting tree is sorted afterwards to give a stable
    // display.
    sortChildNodesByOrderAndLabelRec(rootNode);
    return rootNode;
  }

  /**
   * Sorts domain nodes by sort order and label.
   *
   * @param nodeData
   */
  private void sortChildNodesByOrderAndLabelRec(TreeNodeData nodeData) {
    Collections.sort(nodeData.getChildNodes(), new Comparator<TreeNodeData>() {

      @Override
      public int compare(TreeNodeData n1, TreeNodeData n2) {
        // Null nodes sort before all others.
        if (n1 == null) {
          return -1;
        }

        if (n2 == null) {
          return 1;
        }

        if (n1 instanceof ConfigurationTransferNodeData && n2 instanceof ConfigurationTransferNodeData) {
          ConfigurationTransferNodeData cn1 = (ConfigurationTransferNodeData) n1;
          ConfigurationTransferNodeData cn2 = (ConfigurationTransferNodeData) n2;

          // Lower order first; equal order falls back to the case-insensitive display text. Nodes
          // that are not ConfigurationTransferNodeData compare as equal and keep their relative
          // position, since Collections.sort is stable.
          double diff = cn1.getOrder() - cn2.getOrder();

          if (diff > 0) {
            return 1;
          }
          if (diff < 0) {
            return -1;
          }

          return StringUtility.compareIgnoreCase(cn1.getDisplayText(), cn2.getDisplayText());
        }

        return 0;
      }
    });

    for (TreeNodeData childNode : nodeData.getChildNodes()) {
      sortChildNodesByOrderAndLabelRec(childNode);
    }
  }

  /**
   * 2. export phase
   *
   * @param formData
   * @return a zip file that contains the meta data xml and all binary data files
   * @throws ProcessingException
   */
  public File exportConfiguration(ConfigurationExportFormData formData) throws ProcessingException {
    logJobInfo("analyzing export items");

    File workingDir;
    try {
      workingDir = getWorkingDirectory();
    }
    catch (IOException e) {
      throw new ProcessingException(TEXTS.get("ErrorAndRetryTextDefault"), e);
    }

    // A null form data exports nothing from the tree, but items already pending are still
    // processed by the cycles below.
    if (formData != null) {
      for (TreeNodeData root : formData.getExportItems().getRoots()) {
        exportConfigurationRec(root);
      }
    }

    int cycle = 0;
    // Exporting an item may register or queue further items; each cycle takes a snapshot of the
    // pending set and clears it, so new items land in the next cycle until none remain.
    while (!m_pendingItems.isEmpty()) {
      // copy pending items that are not yet exported to a temp queue
      Set<ConfigurationTransferItem> pendingItems = new HashSet<ConfigurationTransferItem>();
      for (ConfigurationTransferItem item : m_pendingItems) {
        if (!m_exportedItems.contains(item)) {
          pendingItems.add(item);
        }
      }
      m_pendingItems.clear();
      logJobInfo("cycle %3d: exported items: %4d, pending items left in this cycle: %4d", (cycle + 1), m_exportedItems.size(), pendingItems.size());
      long lastCycleLogTime = System.currentTimeMillis();
      int pendingItemsDone = 0;
      // try to export
      for (ConfigurationTransferItem item : pendingItems) {
        pendingItemsDone++;
        // An item can be exported earlier in this same cycle as a side effect of exporting another
        // item.
        if (m_exportedItems.contains(item)) {
          continue;
        }
        // Items without a source key and composite keys have no adapter call but are still counted
        // as exported.
        if (item.getSourceSystemDomainKey() != null && !(item.getSourceSystemDomainKey() instanceof IDomainCompositeKey)) {
          IConfigurationTransferServerDomainAdapter<?> adapter = m_adapterMap.get(item.getSourceSystemDomainKey().getDescriptor());
          if (adapter == null) {
              item.addStatus(ConfigurationTransferItemStatus.createStatus(ConfigurationTransferItemStatus.Operation.EXPORT, ConfigurationTransferItemStatus.Severity.ERROR, new StringBuilder("No configuration transfer domain adapter available for ").append(item).toString()));
              continue;
          }
          try {
            adapter.export(this, item);
          }
          catch (Exception e) {
              item.addStatus(ConfigurationTransferItemStatus.createStatus(ConfigurationTransferItemStatus.Operation.EXPORT, ConfigurationTransferItemStatus.Severity.ERROR, new StringBuilder("error exporting item ").append(item).toString(), e));
          }
        }
        m_exportedItems.add(item);
        // Progress is logged at most once per minute within a long cycle.
        if (lastCycleLogTime <= System.currentTimeMillis() - 60000L) {
          logJobInfo("cycle %3d: exported items: %4d, pending items left in this cycle: %4d", (cycle + 1), m_exportedItems.size(), (pendingItems.size() - pendingItemsDone));
          lastCycleLogTime = System.currentTimeMillis();
        }
      }

      // Stops after 1026 cycles; the items of the last cycle get an ERROR status, and items still
      // queued stay unexported and are flagged later by createMetaDataFile.
      if (cycle > 1024) {
        ConfigurationTransferItemStatus loopDetectionStatus = ConfigurationTransferItemStatus.createStatus(ConfigurationTransferItemStatus.Operation.EXPORT, ConfigurationTransferItemStatus.Severity.ERROR, new StringBuilder("Loop detection (after ").append(cycle).append(" export cycles): Item has not been exported").toString());
        for (ConfigurationTransferItem item : pendingItems) {
          item.addStatus(loopDetectionStatus);
        }
        break;
      }
      cycle++;
    }

    logJobInfo("exported %d items in %d cycles. Writing metadata and exporting file", m_exportedItems.size(), cycle);

    // create meta data xml file
    try {
      // The metadata must be written before compressing so the archive contains it alongside the
      // data files.
      createMetaDataFile(workingDir);

      // compress working dir into zip file
      File archiveFile = File.createTempFile("bsicrm-configuration", ".zip");
      FileUtility.compressArchive(workingDir, archiveFile);

      // Errors do not prevent returning the archive; they are only logged for the job.
      if (getItems().hasErrors()) {
        logJobException(TEXTS.get("configurationHasErrors"), null);
      }

      return archiveFile;
    }
    catch (IOException e) {
      throw new ProcessingException(TEXTS.get("ErrorAndRetryTextDefault"), e);
    }
  }

  /**
   * calls the adapters API in the order of the items
   */
  protected void exportConfigurationRec(TreeNodeData node) throws ProcessingException {
    if (node instanceof ConfigurationTransferNodeData) {
      ConfigurationTransferNodeData domainNode = (ConfigurationTransferNodeData) node;

      // export this node
      if (domainNode.isChecked() && domainNode.getDomainKeyDescriptor() != null) {
        IConfigurationTransferServerDomainAdapter<?> adapter = m_adapterMap.get(domainNode.getDomainKeyDescriptor());
        if (adapter == null) {
          throw new ProcessingException(new StringBuilder("Configuration transfer domain adapter is missing for domain '").append(domainNode.getDomainKeyDescriptor()).append("'").toString());
          }
          adapter.exportConfiguration(this, domainNode);
        }
    }

    // export children (they may not be checked)
    for (TreeNodeData childNode : node.getChildNodes()) {
      exportConfigurationRec(childNode);
    }
  }

  /**
   * Marks items that have not been exported and writes the meta data file into the working directory.
   */
  private void createMetaDataFile(File workingDir) throws IOException {
    List<ConfigurationTransferItem> items = getItems().getSortedConfigurationTransferItems();
    // Every registered item that never reached the exported set gets an ERROR status, which ends
    // up in the metadata.
    if (!m_exportedItems.containsAll(items)) {
      // mark items that have not been exported as such
      for (ConfigurationTransferItem item : items) {
        if (m_exportedItems.contains(item)) {
          continue;
        }
        item.addStatus(ConfigurationTransferItemStatus.createStatus(ConfigurationTransferItemStatus.Operation.EXPORT, ConfigurationTransferItemStatus.Severity.ERROR, "item has not been exported"));
      }
    }

    ConfigurationTransferMetadataXmlTransformer transformer = new ConfigurationTransferMetadataXmlTransformer();
    transformer.writeMetaDataFile(getItems(), getWorkingDirectory());
  }

  protected class ConfigurationTransferExportItemRegistrationListener implements ConfigurationTransferItems.IRegistrationListener {

    @Override
    public void itemRegistered(ConfigurationTransferItem item) {
      ConfigurationExportSession.this.export(item);
    }
  }

}
