/*
 * Declares access to tables identified by a Long type id and a Long matrix id, either as a raw
 * Object matrix or through a table field data holder.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public interface IAdditionalInfoProcessService extends IService {

  Object[][] loadTableByMatrix(Long tableMatrixTypeFieldId, Long matrixId) throws ProcessingException;

  /**
   * Load and store take the table holder as an argument and also return a table holder.
   */
  AbstractTableFieldData load(Long tableMatrixTypeId, Long matrixId, AbstractTableFieldData data) throws ProcessingException;

  AbstractTableFieldData store(Long tableMatrixTypeId, Long matrixId, AbstractTableFieldData data) throws ProcessingException;
}
