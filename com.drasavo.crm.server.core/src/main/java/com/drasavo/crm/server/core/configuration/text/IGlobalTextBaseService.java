/*
 * Contract behind GlobalTextProcessService. Each operation receives form data created by the
 * caller to fill or persist, and remove reports how many rows it deleted.
 */
package com.drasavo.crm.server.core.configuration.text;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.ICodeFolder;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextFormParam;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IGlobalTextBaseService extends IServerService {

  void prepareCreate(GlobalTextFormParam param, AbstractFormData data) throws ProcessingException;

  /**
   * The signature returns no key, so the caller reads it from the data afterwards, as
   * GlobalTextProcessService does with getKey.
   */
  void create(AbstractFormData data) throws ProcessingException;

  void load(GlobalTextFormParam param, AbstractFormData data) throws ProcessingException;

  void store(AbstractFormData data) throws ProcessingException;

  /**
   * @return number of deleted items
   */
  int remove(GlobalTextKey... key) throws ProcessingException;

  /**
   * Takes a language uid, a code folder type and a transfer node, and unlike the other operations
   * declares no checked exception.
   */
  void addGlobalKeyOnCodeFolder(Uid languageuid, Class<? extends ICodeFolder> folderType, ConfigurationTransferNodeData node);

}
