/*
 * Service contract for maintaining relation codes through form data, and for loading relation code
 * rows as a typed list. RelationCodeType calls loadRelationCodes with RelationCodeRow.class when
 * it loads its codes.
 */
package com.drasavo.crm.shared.core.person.relation;

import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IRelationCodeProcessService extends IService {
  /**
   * prepareCreate and load build form data from a parameter; create and store take edited form
   * data and return form data.
   */
  AbstractFormData prepareCreate(RelationCodeFormParam input) throws ProcessingException;

  AbstractFormData create(AbstractFormData input) throws ProcessingException;

  AbstractFormData load(RelationCodeFormParam input) throws ProcessingException;

  AbstractFormData store(AbstractFormData input) throws ProcessingException;

  <T extends RelationCodeRow> List<T> loadRelationCodes(Class<T> codeRowType) throws ProcessingException;
}
