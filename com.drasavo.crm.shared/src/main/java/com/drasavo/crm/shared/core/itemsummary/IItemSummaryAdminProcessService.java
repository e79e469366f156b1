package com.drasavo.crm.shared.core.itemsummary;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the item summary admin form (implemented by ItemSummaryAdminProcessService).
 */
public interface IItemSummaryAdminProcessService extends IService {
  /**
   * Builds the form data for a new summary; the param carries the summary key and the kind of
   * item.
   */
  AbstractFormData prepareCreate(ItemSummaryAdminFormParam param) throws ProcessingException;

  /**
   * Takes and returns the generic form data type, so callers pass an ItemSummaryAdminFormData and
   * cast the result back.
   */
  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  /**
   * @return the form data (an ItemSummaryAdminFormData), typed as the caller takes it
   */
  <T extends AbstractFormData> T load(ItemSummaryAdminFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  /**
   * Takes any number of keys, so a call with none is allowed.
   */
  int remove(ItemSummaryKey... keys) throws ProcessingException;
}
