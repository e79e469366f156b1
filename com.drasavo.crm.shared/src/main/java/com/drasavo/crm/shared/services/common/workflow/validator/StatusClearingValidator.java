/*
 * Validator that performs no check and returns any value, including null, exactly as received.
 */
package com.drasavo.crm.shared.services.common.workflow.validator;

import org.eclipse.scout.commons.exception.ProcessingException;

public class StatusClearingValidator<T> implements IValidator<T> {

  private static final long serialVersionUID = 1L;

  @Override
  public T validate(T t) throws ProcessingException {
    return t;
  }
}
