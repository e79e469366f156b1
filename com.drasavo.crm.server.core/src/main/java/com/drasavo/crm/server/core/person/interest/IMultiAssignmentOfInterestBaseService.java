/*
 * Declares a server service that loads a multi-assignment-of-interest form from a parameter object
 * and stores its form data. Only store declares ProcessingException.
 */
package com.drasavo.crm.server.core.person.interest;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.person.interest.MultiAssignmentOfInterestFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMultiAssignmentOfInterestBaseService extends IServerService{

  void load(MultiAssignmentOfInterestFormParam inputParam, AbstractFormData outputFormData);

  void store(AbstractFormData formData) throws ProcessingException;
}
