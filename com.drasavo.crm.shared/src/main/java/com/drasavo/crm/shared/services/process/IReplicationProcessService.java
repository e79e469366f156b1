/*
 * Declares create, load, store and remove on ReplicationFormData. The first three return form data
 * of the same type, while remove returns nothing, so callers get no count back.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IReplicationProcessService extends IService {

  ReplicationFormData create(ReplicationFormData formData) throws ProcessingException;

  ReplicationFormData load(ReplicationFormData formData) throws ProcessingException;

  ReplicationFormData store(ReplicationFormData formData) throws ProcessingException;

  void remove(ReplicationFormData formData) throws ProcessingException;
}
