/*
 * Carries code types and their codes (keyed by Uid) through configuration export and import.
 * prepareExport walks every registered core code type that has a transfer handler, places it under
 * a folder node or the codes node, and lets the handler add its export nodes. export finds the
 * code type class and handler for an item's Uid, delegates to that handler, then stamps the code
 * type id and the handler's class name on every exported item. On import, importDomain,
 * resolveDomainKey and createNewDomainKey read that handler name back, so the same handler that
 * exported an item also imports it. Global keys are read from and resolved against BsiUc.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.configuration.io.IConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.text.IGlobalTextBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressCodeFolder;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.person.PersonCodeFolder;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUserDefinedCodesCodeType;
import com.drasavo.crm.shared.core.configuration.code.CodeTransferNodeData;
import com.drasavo.crm.shared.core.configuration.code.ICodeFolder;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextTypeCodeType;
import com.drasavo.crm.shared.core.domain.AbstractDomainKeyAdapterWithGenerics;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeType;
import com.drasavo.crm.shared.core.process.ProcessCodeType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.SERVICES;

public class CodeTransferServerDomainAdapter extends AbstractDomainKeyAdapterWithGenerics<Uid> implements IConfigurationTransferServerDomainAdapter<Uid> {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CodeTransferServerDomainAdapter.class);

  public static final String CODE_TYPE_ID_PROPERTY = "codeTypeId";
  public static final String CODE_TYPE_TRANSFER_HANDLER_PROPERTY = "codeTypeTransferHandler";

  public CodeTransferServerDomainAdapter() {
    super(0);
  }

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
    // All code type nodes hang below this one codes node unless a folder node is chosen for them.
    CodeTransferNodeData codesNode = rootNode.getOrCreateNode(CodeTransferNodeData.class);
    // Shared across the whole loop, so two code types in the same folder end up under one folder
    // node rather than two; it is keyed by ICodeFolder, so folder equality decides which nodes are
    // merged.
    Map<ICodeFolder, ConfigurationTransferNodeData> directoryNodes = new HashMap<>();

    ICodeType<?>[] rawCodeTypes = CODES.getAllCodeTypes("");
    for (ICodeType<?> rawCodeType : rawCodeTypes) {
      // Code types that are not ICoreCodeType are skipped entirely.
      if (rawCodeType instanceof ICoreCodeType) {
        ICoreCodeType codeType = (ICoreCodeType) rawCodeType;
        Class<? extends ICoreCodeType> codeTypeClass = codeType.getClass();

        // Check whether a code transfer handler exists, which can export the
        // whole code type without any specific code.
        ICodeTransferHandler handler = ServerDomainRegistry.getBestMatchingCodeTransferHandler(session, codeTypeClass, null);
        // A core code type with no handler for the whole type gets no export node at all.
        if (handler != null) {
          ConfigurationTransferNodeData parentNode = codesNode;
          if (codeType instanceof ICoreCodeTypeWithConfiguration) {
            ICoreCodeTypeWithConfiguration coreCodeType = (ICoreCodeTypeWithConfiguration) codeType;

            // This test runs first, so an email rule code type goes under the root-level folder
            // chain even when the visibility test below would also apply.
            if (coreCodeType instanceof EmailRuleCodeType) {
              // email rule code type folders are placed directly below the root node
              parentNode = getOrCreateDirectoryNode(rootNode, directoryNodes, coreCodeType.getCodeFolder());
            }
            else if ((coreCodeType.getCodeFolder() != null) && coreCodeType.isVisibleForUse(ICoreCodeTypeWithConfiguration.CodeFolderUse.CODE_TRANSFER_ADAPTER)) {
              // Both a non-null folder and visibility for the CODE_TRANSFER_ADAPTER use are
              // required; otherwise the type stays directly under codesNode.
              parentNode = getOrCreateDirectoryNode(codesNode, directoryNodes, coreCodeType.getCodeFolder());
            }
            else if (coreCodeType instanceof AttributeUserDefinedCodesCodeType) {
              parentNode = codesNode;
            }
          }

          // The handler gets both the root and the chosen parent, so it can attach nodes at either
          // level.
          handler.prepareExportCodeType(session, codeType, rootNode, parentNode);
        }
      }
    }

    // register the person title and po box name global texts on their code folders
    SERVICES.getService(IGlobalTextBaseService.class).addGlobalKeyOnCodeFolder(GlobalTextTypeCodeType.PersonTitleCode.UID, PersonCodeFolder.class, rootNode);
    SERVICES.getService(IGlobalTextBaseService.class).addGlobalKeyOnCodeFolder(GlobalTextTypeCodeType.PoBoxNameCode.UID, AddressCodeFolder.class, rootNode);
  }

  /**
   * Builds the folder chain bottom-up with recursion. Example: folder B whose parent is A, with
   * neither cached, creates and caches B, then recurses to create A under codesNode, and finally
   * attaches B under A. The node is cached before recursing, so an ancestor already seen is
   * reused. Because the cache is shared, a folder keeps the parent it was first attached under,
   * even if a later call passes a different root.
   */
  private ConfigurationTransferNodeData getOrCreateDirectoryNode(ConfigurationTransferNodeData codesNode, Map<ICodeFolder, ConfigurationTransferNodeData> direcotryNodes, ICodeFolder directory) {
    ConfigurationTransferNodeData node = direcotryNodes.get(directory);
    if (node != null) {
      return node;
    }

    node = new ConfigurationTransferNodeData();
    node.setDisplayText(directory.getLabel());
    // Folder nodes carry this adapter's domain key descriptor but no key, so exportConfiguration
    // skips them.
    node.setDomainKeyDescriptor(getDomainKeyDescriptor());
    node.setOrder(directory.getOrder());
    direcotryNodes.put(directory, node);

    ConfigurationTransferNodeData parentNode = null;
    if (directory.getParentCodeFolder() == null) {
      parentNode = codesNode;
    }
    else {
      parentNode = getOrCreateDirectoryNode(codesNode, direcotryNodes, directory.getParentCodeFolder());
    }

    node.setParentNode(parentNode);
    parentNode.getChildNodes().add(node);

    return node;
  }

  @Override
  public void exportConfiguration(ConfigurationExportSession session, ConfigurationTransferNodeData domainNode) throws ProcessingException {
    // Keyless nodes, such as folder nodes, have nothing of their own to export.
    if (domainNode.getKey() == null) {
      return;
    }

    // getOrCreate reuses an existing item for the key, so exporting a node twice does not produce
    // duplicate items.
    ConfigurationTransferItem item = session.getItems().getOrCreateConfigurationTransferItem(domainNode.getKey());
    session.export(item);
  }

  @Override
  public void export(ConfigurationExportSession session, ConfigurationTransferItem item) throws ProcessingException {
    IDomainKey key = item.getSourceSystemDomainKey();
    // The message shows "null" for a missing key and the class name for a key of the wrong type.
    if (!(key instanceof Uid)) {
      throw new ProcessingException("key is null or unsupported [" + (key == null ? "null" : key.getClass()) + "]");
    }

    // The master partition code is skipped with a warning, and none of the handler properties are
    // set on it.
    if (CompareUtility.equals(key, PartitionCodeType.MasterPartitionCode.UID)) {
      LOG.warn("Master partition key cannot be exported. Ignoring");
      return;
    }
    // These three process Uids bypass the normal lookup of the code type class and handler.
    boolean processSpecialUid = CompareUtility.isOneOf(
        key,
        ProcessCodeType.END_PROCESS_STEP_UID,
        ProcessCodeType.PROCESS_CASE_PARAMETER_UID,
        ProcessCodeType.PROCESS_PERSON_PARAMETER_UID);

    Uid codeUid = (Uid) key;
    Class<? extends ICoreCodeType> codeTypeClass;
    long codeTypeId = 0;
    // The special Uids use fixed values for the code type class and id instead of asking the Uid.
    if (processSpecialUid) {
      codeTypeClass = ProcessCodeType.class;
      codeTypeId = 45831;
    }
    else {
      codeTypeClass = (Class<? extends ICoreCodeType>) codeUid.getCodeTypeClass();
      // For ordinary codes the id comes from the class, and the class comes from the Uid itself.
      codeTypeId = CoreUtility.getCodeTypeId(codeTypeClass);
    }

    if (codeTypeClass == null) {
      throw new ProcessingException("Cannot determine code type for code key: " + codeUid);
    }

    ICodeTransferHandler handler;
    if (processSpecialUid) {
      // The special process Uids always use the handler registered under NullCodeTransferHandler's
      // class name, not a best match.
      handler = ServerDomainRegistry.getCodeTransferHandler(NullCodeTransferHandler.class.getName());
    }
    else {
      handler = ServerDomainRegistry.getBestMatchingCodeTransferHandler(session, codeTypeClass, codeUid);
    }
    if (handler == null) {
      throw new ProcessingException("Did not found an appropriate code transfer handler for code type class [" + codeTypeClass.getName() + "]");
    }

    // The handler may return more items than the one passed in; each of them gets the properties
    // below.
    Set<ConfigurationTransferItem> exportedItems = handler.exportCodeItem(session, item, codeTypeClass);

    // set display text on the item if it has none
    if (!StringUtility.hasText(item.getDisplayText())) {
      ICoreCodeType ct = (ICoreCodeType) CODES.getCodeType(codeTypeClass);
      // Joins the code type text and the code text with " - "; for example, a type text "Status"
      // and a code text "Open" give "Status - Open". If the code type cannot be found, null is
      // passed in its place.
      item.setDisplayText(StringUtility.join(" - ", ct == null ? null : ct.getText(), CoreUtility.getCodeText(codeUid)));
    }

    // set code handler info on exported nodes
    for (ConfigurationTransferItem exportedItem : exportedItems) {
      // The id is stored as a decimal string. The handler class name is what
      // getCodeTransferHandler reads back on import.
      exportedItem.setProperty(CODE_TYPE_ID_PROPERTY, codeTypeId + "");
      exportedItem.setProperty(CODE_TYPE_TRANSFER_HANDLER_PROPERTY, handler.getClass().getName());
    }
  }

  @Override
  public void importDomain(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // Imported items must carry the handler property written during export, or this lookup throws.
    ICodeTransferHandler handler = getCodeTransferHandler(session, item);
    handler.importCodeItem(session, item);
  }

  @Override
  public Uid resolveDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    ICodeTransferHandler handler = getCodeTransferHandler(session, item);
    return handler.resolveUid(session, item);
  }

  @Override
  public Uid createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    ICodeTransferHandler handler = getCodeTransferHandler(session, item);
    return handler.createNewUid(session, item);
  }

  protected ICodeTransferHandler getCodeTransferHandler(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // A missing property passes null to the registry; if no handler is found, the method throws.
    String codeTransferHandlerClass = item.getProperty(CODE_TYPE_TRANSFER_HANDLER_PROPERTY);
    ICodeTransferHandler handler = ServerDomainRegistry.getCodeTransferHandler(codeTransferHandlerClass);
    if (handler == null) {
      throw new ProcessingException("Did not found the code transfer handler '" + codeTransferHandlerClass + "'");
    }

    return handler;
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, Uid key) throws ProcessingException {
    // Returns null when no BsiUc row exists for the Uid.
    BsiUc uc = JPA.get(BsiUc.class, key);
    if (uc != null) {
      return uc.getGlobalKey();
    }
    else {
      return null;
    }
  }

  @Override
  public Uid resolveDomainKey(String globalKey) throws ProcessingException {
    // The global key is bound through binds as a query parameter rather than concatenated into the
    // query text, and uniqueResult expects a single matching key.
    CoreBinds binds = new CoreBinds();
    Uid uid = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
        QL.select("key").
            from("BsiUc").
            where(QL.eq("globalKey", binds.setString(globalKey)))))
        .uniqueResult();

    return uid;
  }
}
