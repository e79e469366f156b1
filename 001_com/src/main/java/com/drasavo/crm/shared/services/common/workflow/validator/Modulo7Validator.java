package com.drasavo.crm.shared.services.common.workflow.validator;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import com.drasavo.crm.shared.Texts;

public class Modulo7Validator extends LengthValidator {
  private static final long serialVersionUID = 1L;

  public Modulo7Validator() {
    super(100, 4);
  }

  @Override
  public String validate(String referenceNumber) throws ProcessingException {
    if (referenceNumber == null) {
      return null;
    }

    referenceNumber = referenceNumber.replaceAll("[\\D]", "");
    // Left-padding to getMax() zeros makes every stripped input exactly 100 characters, so the min
    // of 4 never triggers.
    referenceNumber = StringUtility.lpad(referenceNumber, "0", getMax());

    referenceNumber = super.validate(referenceNumber);

    // the number between the first two digits and the check digit decides the expected check digit
    int checkDigit = Integer.parseInt(referenceNumber.substring(referenceNumber.length() - 1, referenceNumber.length()));
    // Digits 0-1 are skipped. After padding this slice is 97 characters and must parse as an int;
    // parseInt throws unless its value fits in int range.
    int number = Integer.parseInt(referenceNumber.substring(2, referenceNumber.length() - 1));
    int remainder = number % 7;
    int calculatedCheckDigit = -1;

    // Remainder 0 expects 6; otherwise remainder-1. Example 15 % 7 = 1, expected check digit 0.
    if (remainder == 0) {
      calculatedCheckDigit = 6;
    }
    else {
      calculatedCheckDigit = --remainder;
    }

    if (checkDigit != calculatedCheckDigit) {
      throw new VetoException(Texts.get("InvalidValueMessageX", referenceNumber));
    }

    return referenceNumber;
  }
}
