/*
 * Checks a 9-digit reference whose last digit is a Luhn-style check digit of the first eight, with
 * every second digit from the left doubled. Non-digits are stripped before the inherited check
 * demands exactly 9 digits, and the digit-only string is returned.
 */
package com.drasavo.crm.shared.services.common.workflow.validator;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import com.drasavo.crm.shared.Texts;

public class PhotoReferenceValidator extends LengthValidator {
  private static final long serialVersionUID = 1L;

  public PhotoReferenceValidator() {
    super(9, 9);
  }

  @Override
  public String validate(String referenceNumber) throws ProcessingException {
    if (referenceNumber == null) {
      return null;
    }

    referenceNumber = referenceNumber.replaceAll("[\\D]", "");
    referenceNumber = super.validate(referenceNumber);
    int sum = 0;
    // digits without the last one
    for (int i = 0; i < referenceNumber.length() - 1; i++) {
      int digit;
      if (i % 2 == 0) {
        digit = TypeCastUtility.castValue(referenceNumber.charAt(i), Integer.class);
      }
      else {
        digit = TypeCastUtility.castValue(referenceNumber.charAt(i), Integer.class) * 2;
      }
      // A doubled digit above 9 counts as its digit sum; for example, 8 * 2 = 16 adds 7.
      sum += (digit > 9) ? (digit - 9) : digit;
    }
    Integer checkDigit = TypeCastUtility.castValue(referenceNumber.charAt(referenceNumber.length() - 1), Integer.class);
    // Example: 12345678 sums 1+4+3+8+5+3+7+7 = 38, so the expected check digit is (10 - 8) % 10 =
    // 2, and 123456782 passes.
    if (!checkDigit.equals((10 + (0 - sum) % 10) % 10)) {
      throw new VetoException(Texts.get("InvalidValueMessageX", referenceNumber));
    }

    return referenceNumber;
  }
}
