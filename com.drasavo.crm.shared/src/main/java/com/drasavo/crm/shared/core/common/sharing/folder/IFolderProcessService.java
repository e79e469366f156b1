/*
 * Folder service contract: prepareCreate and load turn a FolderFormParam into form data, create
 * and store take form data and return form data, and remove and getFolderName work on folder keys.
 */
package com.drasavo.crm.shared.core.common.sharing.folder;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the folder process (implemented by FolderProcessService).
 */
public interface IFolderProcessService extends IService {
  AbstractFormData prepareCreate(FolderFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(FolderFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  /**
   * Varargs, so a call with no keys passes an empty array.
   */
  void remove(FolderKey... folderKeys) throws ProcessingException;

  String getFolderName(FolderKey folderKey) throws ProcessingException;
}
