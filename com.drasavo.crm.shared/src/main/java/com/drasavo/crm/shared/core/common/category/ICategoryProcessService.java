package com.drasavo.crm.shared.core.common.category;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the category process (implemented by CategoryProcessService).
 */
public interface ICategoryProcessService extends IService {
  /**
   * prepareCreate and load start from the parameter object, while create, store and storeSharing
   * take form data and hand form data back.
   */
  AbstractFormData prepareCreate(CategoryFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(CategoryFormParam param) throws ProcessingException;

  /**
   * loads the links table of the category into the form data
   *
   * @return the form data given, with the links filled in
   */
  <T extends AbstractFormData> T loadLinksTable(T formData) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  AbstractFormData storeSharing(AbstractFormData formData) throws ProcessingException;

  /**
   * Any number of keys may be removed in one call, including none. The int that comes back is
   * produced by the implementation.
   */
  int remove(CategoryKey... categoryKeys) throws ProcessingException;

  void storeCategoryUser(CategoryKey key) throws ProcessingException;
}
