/*
 * Service contract for the life cycle of the mapping form. prepareCreate and load take a
 * MappingFormParam, create and store take and return form data, and remove deletes mappings by
 * key.
 */
package com.drasavo.crm.shared.core.configuration.sourcesystem;

import com.drasavo.crm.shared.core.configuration.code.SourceMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the mapping process (implemented by MappingProcessService).
 */
public interface IMappingProcessService extends IService {
  AbstractFormData prepareCreate(MappingFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(MappingFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Takes varargs, so a single call can remove several mappings.
   */
  void remove(SourceMappingKey... param) throws ProcessingException;

  /**
   * Returns the mappings of one source system and attribute mapping key as a raw two-dimensional
   * array.
   */
  Object[][] getMappings(Uid sourceSystemUid, AttributeMappingKey attributeMappingKey) throws ProcessingException;
}
