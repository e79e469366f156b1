/*
 * Checks that a string's length lies between a minimum and a maximum, both inclusive, and returns
 * the string unchanged. The other string validators extend it and call its validate before their
 * own checks.
 */
package com.drasavo.crm.shared.services.common.workflow.validator;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import com.drasavo.crm.shared.Texts;

public class LengthValidator implements IValidator<String> {

  private static final long serialVersionUID = 1L;

  private int max = Integer.MAX_VALUE;
  private int min = 0;

  /**
   * Arguments take the maximum first, then the minimum. Without them, the bounds default to 0 and
   * Integer.MAX_VALUE.
   */
  public LengthValidator(int maxLength, int minLength) {
    max = maxLength;
    min = minLength;
  }

  public LengthValidator(int maxLength) {
    max = maxLength;
  }

  public LengthValidator() {
  }

  public int getMax() {
    return max;
  }

  public int getMin() {
    return min;
  }

  public void setMax(int max) {
    this.max = max;
  }

  public void setMin(int min) {
    this.min = min;
  }

  @Override
  public String validate(String t) throws ProcessingException {
    // Null skips both checks, so an absent value always passes.
    if (t == null) {
      return null;
    }
    // The minimum is tested before the maximum, and each message names only the bound that was
    // broken.
    if (t.length() < min) {
      throw new VetoException(Texts.get("ValueTooShortMessageX", String.valueOf(min)));
    }
    if (t.length() > max) {
      throw new VetoException(Texts.get("ValueTooLongMessageX", String.valueOf(max)));
    }
    return t;
  }
}
