/*
 * Declares the server service for relation records, whose operations exchange data through Scout
 * form data objects and report failures as ProcessingException. prepareCreate and loadFlat return
 * nothing, so they can deliver results only by filling the form data passed in, while
 * loadSuggestionTable and getNewRows hand back a form data object. delete accepts several relation
 * keys at once, and mergePerson takes a source and a target person key.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.relation.RelationFormParam;
import com.drasavo.crm.shared.core.person.relation.RelationKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IRelationBaseService extends IServerService {

  void prepareCreate(RelationFormParam relationFormParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void mergePerson(PersonKey source, PersonKey target) throws ProcessingException;

  void loadFlat(RelationFormParam relationFormParam, AbstractFormData formData) throws ProcessingException;

  void storeFlat(AbstractFormData formData) throws ProcessingException;

  void validateRelationName(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadSuggestionTable(AbstractFormData formData) throws ProcessingException;

  void delete(RelationKey[] relationKeys) throws ProcessingException;

  AbstractFormData getNewRows(AbstractFormData formData) throws ProcessingException;
}
