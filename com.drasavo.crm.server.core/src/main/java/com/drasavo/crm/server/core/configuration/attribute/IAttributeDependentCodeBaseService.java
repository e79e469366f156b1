/*
 * Persistence contract behind AttributeDependentCodeProcessService, which performs permission
 * checks before these calls and code type reloads after create and store. The prepareCreate and
 * load methods fill a form data passed in, and create and store persist one.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDependentCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IAttributeDependentCodeBaseService extends IServerService {

  /**
   * In the shown caller the form data passed in is always a fresh AttributeDependentCodeFormData
   * from the DomainRegistry.
   */
  void prepareCreate(AttributeDependentCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(AttributeDependentCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

}
