/*
 * Checks that the last digit of a number is the check digit produced by chaining table lookups
 * over the digits before it. Non-digits are ignored for the check, but the input is returned
 * unchanged, and no length limit applies beyond needing two digits.
 */
package com.drasavo.crm.shared.services.common.workflow.validator;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import com.drasavo.crm.shared.Texts;

public class PostAccountNumberValidator implements IValidator<String> {

  private static final long serialVersionUID = 1L;
  private static final int[] lookupTable = new int[]{0, 9, 4, 6, 8, 2, 7, 1, 3, 5};

  @Override
  public String validate(String t) throws ProcessingException {
    if (t == null) {
      return null;
    }

    String referenceNumber = t.replaceAll("[\\D]", "");
    if (referenceNumber.length() < 2) {
      throw new VetoException();
    }

    int borrow = 0;
    for (int i = 0; i < referenceNumber.length() - 1; i++) {
      // Each step indexes the table at the previous result plus the current digit, mod 10.
      // Starting from 0, a first digit of 1 gives lookupTable[1] = 9.
      borrow = lookupTable[(borrow + TypeCastUtility.castValue(referenceNumber.charAt(i), Integer.class)) % 10];
    }
    Integer checkDigit = TypeCastUtility.castValue(referenceNumber.charAt(referenceNumber.length() - 1), Integer.class);

    // The check digit must bring the final result up to 10, or be 0 when the result is 0. After a
    // result of 9 the expected digit is 1, so 11 passes and 12 fails.
    if (!checkDigit.equals((10 - borrow) % 10)) {
      throw new VetoException(Texts.get("InvalidValueMessageX", t));
    }

    return t;
  }
}
