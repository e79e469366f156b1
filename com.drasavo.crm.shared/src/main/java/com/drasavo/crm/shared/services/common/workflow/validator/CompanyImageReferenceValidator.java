/*
 * Checks a reference that, once whitespace is removed, must be exactly 15 characters long, begin
 * with an uppercase P, and have the rest pass the Luhn check. It returns the compacted string.
 */
package com.drasavo.crm.shared.services.common.workflow.validator;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import com.drasavo.crm.shared.Texts;
import com.drasavo.crm.shared.services.custom.general.LuhnChecksumCalculator;

public class CompanyImageReferenceValidator extends LengthValidator {
  private static final long serialVersionUID = 1L;

  private LuhnChecksumCalculator checksumCalculator = new LuhnChecksumCalculator();

  public CompanyImageReferenceValidator() {
    super(15, 15);
  }

  @Override
  public String validate(String referenceNumber) throws ProcessingException {
    if (referenceNumber == null) {
      return null;
    }

    // Only whitespace is stripped, so hyphens or other separators still count toward the length of
    // 15 and reach the checksum.
    referenceNumber = referenceNumber.replaceAll("[\\s]", "");
    referenceNumber = super.validate(referenceNumber);

    // The prefix test is case-sensitive, so a lowercase p is rejected.
    if (!referenceNumber.startsWith("P")) {
      throw new VetoException(Texts.get("InvalidValueMessageX", referenceNumber));
    }

    // in LUHN the first Letter is not important for the generation of the CheckDigit, we so ignore it for calculation
    if (!checksumCalculator.validate(referenceNumber.substring(1))) {
      throw new VetoException(Texts.get("InvalidValueMessageX", referenceNumber));
    }

    return referenceNumber;
  }
}
