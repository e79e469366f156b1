/*
 * Service contract behind the relation form. prepareCreate and load build form data from a
 * RelationFormParam, while create and store take edited form data back. The remaining methods work
 * on form data, and delete removes relations by key.
 */
package com.drasavo.crm.shared.core.person.relation;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IRelationProcessService extends IService {
  AbstractFormData prepareCreate(RelationFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(RelationFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData getNewRows(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Varargs, so any number of keys may be passed, including none.
   */
  void delete(RelationKey... relationKeys) throws ProcessingException;

  AbstractFormData loadSuggestionTable(AbstractFormData abstractFormData) throws ProcessingException;

  void validateRelationName(AbstractFormData abstractFormData) throws ProcessingException;
}
