/*
 * Server service contract for customer-service forms: it loads form data from a parameter object,
 * stores it back, and assigns default attribute values.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.CustomerServiceFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICustomerServiceBaseService extends IServerService {

  /**
   * Fills the supplied formData in place from formParam rather than returning a new object.
   */
  void load(CustomerServiceFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Applies a default value for the attribute identified by attributeUid to the given bean.
   */
  void assignDefaultAttributeValue(Uid attributeUid, AttributeBean attributeBean) throws ProcessingException;

}
