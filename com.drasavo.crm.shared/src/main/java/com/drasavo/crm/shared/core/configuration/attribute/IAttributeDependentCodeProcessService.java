/*
 * Service contract for dependent attribute codes. It mirrors the attribute code process, with
 * prepareCreate and create for new codes and load and store for existing ones, using
 * AttributeDependentCodeFormParam. It also loads the rows below a parent id, typed by the
 * requested row class.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the attribute dependent code process (implemented by AttributeDependentCodeProcessService).
 */
public interface IAttributeDependentCodeProcessService extends IService {
  AbstractFormData prepareCreate(AttributeDependentCodeFormParam formParam) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(AttributeDependentCodeFormParam formParam) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  <T extends AttributeCodeRow> List<T> loadAttributeDependentCodeRows(long parentId, Class<T> entityClass) throws ProcessingException;
}
