/*
 * Declares how a kind of code type is carried through configuration export and import. On export,
 * acceptExport answers per code type class and Uid, prepareExportCodeType fills node data for the
 * code type, and exportCodeItem returns the items for one owner as a Set, so equal items appear
 * once. On import, importCodeItem takes one item, and resolveUid and createNewUid each yield a Uid
 * for an item.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ICodeTransferHandler {

  boolean acceptExport(ConfigurationExportSession exportSession, Class<? extends ICoreCodeType> codeTypeClass, Uid codeTypeUid) throws ProcessingException;

  void prepareExportCodeType(ConfigurationExportSession exportSession, ICoreCodeType codeType, ConfigurationTransferNodeData nodeData, ConfigurationTransferNodeData codeTypeNodeData)
      throws ProcessingException;

  Set<ConfigurationTransferItem> exportCodeItem(ConfigurationExportSession exportSession, ConfigurationTransferItem owner, Class<? extends ICoreCodeType> codeItemClass) throws ProcessingException;

  void importCodeItem(ConfigurationImportSession importSession, ConfigurationTransferItem item) throws ProcessingException;

  Uid resolveUid(ConfigurationImportSession importSession, ConfigurationTransferItem item) throws ProcessingException;

  Uid createNewUid(ConfigurationImportSession importSession, ConfigurationTransferItem item) throws ProcessingException;

}
