/*
 * Extends the case service with load and store overloads for relation-manager form data, and Java
 * picks among the overloads by the argument's static type.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ICaseRelationManagerProcessService extends ICaseProcessService {

  CaseRelationManagerFormData load(CaseRelationManagerFormData formData) throws ProcessingException;

  CaseRelationManagerFormData store(CaseRelationManagerFormData formData) throws ProcessingException;

}
