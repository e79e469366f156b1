/*
 * Default code transfer handler: accepts every code type for export, writes each item without
 * extra data, does nothing on import, and resolves an item to the source system's own uid.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;

import java.util.Collections;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;

public class NullCodeTransferHandler implements ICodeTransferHandler {

  @Override
  public boolean acceptExport(ConfigurationExportSession session, Class<? extends ICoreCodeType> codeTypeClass, Uid sourceSystemUid) throws ProcessingException {
    // default: export everything
    return true;
  }

  @Override
  public void prepareExportCodeType(ConfigurationExportSession session, ICoreCodeType codeType, ConfigurationTransferNodeData rootNode, ConfigurationTransferNodeData parentNode) throws ProcessingException {
    // nop
  }

  @Override
  public Set<ConfigurationTransferItem> exportCodeItem(ConfigurationExportSession session, ConfigurationTransferItem item, Class<? extends ICoreCodeType> codeTypeClass) throws ProcessingException {
    // Writes the item itself with no payload, and reports only that item as exported.
    session.writeData(item, null);
    return Collections.singleton(item);
  }

  @Override
  public void importCodeItem(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // nop
  }

  @Override
  public Uid resolveUid(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // Reuses the source system's key as the local uid, so an imported item keeps the same uid; the
    // cast requires that key to be a Uid.
    return (Uid) item.getSourceSystemDomainKey();
  }

  @Override
  public Uid createNewUid(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // Any import path that needs a fresh uid fails here; the message carries the item's codeTypeId
    // property to identify the type.
    throw new UnsupportedOperationException("Creating new Uids is not supported for codeTypeId [" + item.getProperty("codeTypeId") + "]");
  }
}
