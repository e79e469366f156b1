/*
 * Service contract for dependent codes. prepareCreate and load turn a form param into form data,
 * create and store take form data and return it, and loadDependentCodes returns the rows of one
 * code type as the requested row class.
 */
package com.drasavo.crm.shared.core.configuration.code.dependent;

import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the dependent code process (implemented by DependentCodeProcessService).
 */
public interface IDependentCodeProcessService extends IService {
  AbstractFormData prepareCreate(DependentCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData data) throws ProcessingException;

  AbstractFormData load(DependentCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData data) throws ProcessingException;

  <T extends DependentCodeRow> List<T> loadDependentCodes(long codeTypeId, Class<T> codeRowType) throws ProcessingException;
}
