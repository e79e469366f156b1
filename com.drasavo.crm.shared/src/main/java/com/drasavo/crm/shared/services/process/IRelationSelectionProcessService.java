/*
 * Declares a service for relation selection with create, load, prepareCreate and store, each
 * taking and returning RelationSelectionFormData and throwing ProcessingException on failure.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IRelationSelectionProcessService extends IService {

  RelationSelectionFormData create(RelationSelectionFormData formData) throws ProcessingException;

  RelationSelectionFormData load(RelationSelectionFormData formData) throws ProcessingException;

  RelationSelectionFormData prepareCreate(RelationSelectionFormData formData) throws ProcessingException;

  RelationSelectionFormData store(RelationSelectionFormData formData) throws ProcessingException;

}
