package com.drasavo.crm.shared.core.business.facade;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * One product of a business, carried as the form data of the business product.
 */
public interface IBusinessProductItemFacade {

  /**
   * The whole form data of the product is handed over in one call.
   */
  void setBusinessProductFormData(AbstractFormData businessProductFormData);
}
