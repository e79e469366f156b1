/*
 * Declares a service that reads and stores parameter values per parameter key and partition Uid.
 * Typed entry points sit beside lower-level Impl methods that handle the string, decimal and
 * integer forms separately, and every method may throw ProcessingException.
 */
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

import java.math.BigDecimal;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IParameterBaseService extends IService {

  public <T> T getParameterValue(String parameterKey, Uid partitionUid, Class<T> valueClass) throws ProcessingException;

  public void storeParameterValue(AbstractSqlParameter<?> parameterDef, Uid partitionUid, Object value) throws ProcessingException;

  /**
   * Takes the value already split into its string, decimal and integer forms.
   */
  public void storeParameterValueImpl(String parameterKey, Uid partitionUid, String stringValue, BigDecimal decimalValue, Long integerValue) throws ProcessingException;

  public String getStringValueImpl(String parameterKey, Uid partitionUid) throws ProcessingException;

  public <T extends Number> T getNumberValueImpl(String parameterKey, Uid partitionUid, Class<T> valueClass) throws ProcessingException;
}
