/*
 * Contract for validators: return the accepted, possibly corrected value, or throw
 * ProcessingException to reject it.
 */
package com.drasavo.crm.shared.services.common.workflow.validator;

import org.eclipse.scout.commons.exception.ProcessingException;

import java.io.Serializable;

public interface IValidator<T> extends Serializable {

  long VALIDATOR_ERROR_CODE = 130;

  T validate(T t) throws ProcessingException;

}
