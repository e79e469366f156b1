/*
 * Declares the server service for relation codes: prepareCreate and load receive a
 * RelationCodeFormParam and can only return results through the passed form data, create and store
 * take form data in, and loadRelationCodes returns a list typed by the RelationCodeRow subclass
 * the caller passes; every method may throw ProcessingException.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.person.relation.RelationCodeFormParam;
import com.drasavo.crm.shared.core.person.relation.RelationCodeRow;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IRelationCodeBaseService extends IServerService {

  void prepareCreate(RelationCodeFormParam relationCodeFormParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(RelationCodeFormParam relationCodeFormParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  <T extends RelationCodeRow> List<T> loadRelationCodes(Class<T> type) throws ProcessingException;

}
