/*
 * Declares the server service for business product code forms. prepareCreate and load take a
 * BusinessProductCodeFormParam and the form data to fill, while create and store take only form
 * data. Every method can throw ProcessingException.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IBusinessProductCodeBaseService extends IServerService {

  public void prepareCreate(BusinessProductCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  public void create(AbstractFormData formData) throws ProcessingException;

  public void load(BusinessProductCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  public void store(AbstractFormData formData) throws ProcessingException;

}
