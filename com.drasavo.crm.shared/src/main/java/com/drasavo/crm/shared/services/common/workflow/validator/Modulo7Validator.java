package com.drasavo.crm.shared.services.common.workflow.validator;

import java.math.BigInteger;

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
    // The length is checked on the stripped input; left-padding to getMax() zeros is only used
    // for the check digit calculation.
    referenceNumber = super.validate(referenceNumber);
    String padded = StringUtility.lpad(referenceNumber, "0", getMax());

    // the number between the first two digits and the check digit decides the expected check digit
    int checkDigit = Integer.parseInt(padded.substring(padded.length() - 1, padded.length()));
    // Digits 0-1 are skipped. After padding this slice is 97 characters and is parsed as a BigInteger.
    BigInteger number = new BigInteger(padded.substring(2, padded.length() - 1));
    int remainder = number.mod(BigInteger.valueOf(7)).intValue();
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
