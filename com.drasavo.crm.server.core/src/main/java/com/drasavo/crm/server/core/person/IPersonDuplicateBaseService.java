/*
 * Declares the server-side duplicate-person service, whose single operation fills a
 * caller-supplied form data from a PersonDuplicateFormParam.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IPersonDuplicateBaseService extends IServerService {

  void loadInternal(PersonDuplicateFormParam param, AbstractFormData formData) throws ProcessingException;

}
