/*
 * Server service contract for the activate-code form: load fills a caller-supplied form data from
 * the param, and store persists it. The interface has no create or remove operation.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeActivateCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IAttributeActivateCodeBaseService extends IServerService {

  /**
   * The form data is filled in place and nothing is returned.
   */
  void load(AttributeActivateCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

}
