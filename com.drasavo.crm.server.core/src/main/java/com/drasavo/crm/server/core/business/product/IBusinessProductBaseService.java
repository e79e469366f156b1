/*
 * Declares the storage operations that BusinessProductProcessService calls after its permission
 * checks: preparing, loading and storing form data, and removing product lines.
 */
package com.drasavo.crm.server.core.business.product;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.product.BusinessProductFormParam;
import com.drasavo.crm.shared.core.business.product.BusinessProductKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IBusinessProductBaseService extends IServerService {

  void load(BusinessProductFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Returns a row count; the process service adds these counts up in its remove method.
   */
  int remove(BusinessKey businessKey, Uid productUid) throws ProcessingException;

  /**
   * An overload that takes the composite key in place of its two parts.
   */
  int remove(BusinessProductKey businessProductKey) throws ProcessingException;

  void storeCustomFormFieldData(AbstractFormData formData) throws ProcessingException;

  void loadCustomFormFieldData(BusinessProductFormParam param, AbstractFormData formData) throws ProcessingException;

  void prepareCreate(BusinessProductFormParam param, AbstractFormData formData) throws ProcessingException;

}
