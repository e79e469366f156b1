/*
 * Checks a number whose last digit is a weighted modulo 10 check digit. After the inherited length
 * check, the digits before it are summed with weights 1 and 3, alternating from the left, and the
 * final digit must bring that sum to a multiple of 10.
 */
package com.drasavo.crm.shared.services.common.workflow.validator;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import com.drasavo.crm.shared.Texts;

public class Modulo10Validator extends LengthValidator {

  private static final long serialVersionUID = 1L;

  public Modulo10Validator() {
  }

  public Modulo10Validator(int maxLength, int minLength) {
    super(maxLength, minLength);
  }

  public Modulo10Validator(int maxLength) {
    super(maxLength);
  }

  @Override
  public String validate(String t) throws ProcessingException {
    if (t == null) {
      return null;
    }
    // Only this digit-only copy feeds the checksum; the length check and the returned value use
    // the raw input.
    String referenceNumber = t.replaceAll("[\\D]", "");
    t = super.validate(t);
    // Fewer than two digits leaves no pair of payload and check digit, so the value is rejected
    // without a message text.
    if (referenceNumber.length() < 2) {
      throw new VetoException();
    }
    int sum = 0;
    // digits without the last one
    for (int i = 0; i < referenceNumber.length() - 1; i++) {
      if (i % 2 == 0) {
        sum += TypeCastUtility.castValue(referenceNumber.charAt(i), Integer.class);
      }
      else {
        sum += TypeCastUtility.castValue(referenceNumber.charAt(i), Integer.class) * 3;
      }
    }
    Integer checkDigit = TypeCastUtility.castValue(referenceNumber.charAt(referenceNumber.length() - 1), Integer.class);
    // In Java, (0 - sum) % 10 lies between -9 and 0, so adding 10 and taking % 10 gives 0 to 9.
    // Example: 123x sums 1 + 2*3 + 3 = 10, so it expects 0, and 1230 passes.
    if (!checkDigit.equals((10 + (0 - sum) % 10) % 10)) {
      throw new VetoException(Texts.get("InvalidValueMessageX", t));
    }

    return t;
  }
}
