/*
 * Computes and checks Luhn check digits over decimal digits given as int arrays or digit strings;
 * the string forms turn each character into an int through NumberUtility and then call the array
 * forms.
 */
package com.drasavo.crm.shared.services.custom.general;

import org.eclipse.scout.commons.NumberUtility;

import java.io.Serializable;

public class LuhnChecksumCalculator implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Walks from the rightmost payload digit, doubling that digit and every second one to its left
   * and subtracting 9 from any result above 9; for 7992739871 the sum is 67, so the check digit is
   * 3.
   */
  public int getCheckDigit(int[] digits) {
    int sumOfDigits = 0;
    for (int i = 0; i < digits.length; i++) {
      int index = digits.length - 1 - i;
      int digit;
      if (i % 2 != 0) {
        digit = digits[index];
      }
      else {
        digit = digits[index] * 2;
      }
      sumOfDigits += (digit > 9) ? digit - 9 : digit;
    }
    // The outer modulo maps a sum ending in 0 to check digit 0 instead of 10, which is also the
    // result for an empty array.
    return (10 - (sumOfDigits % 10)) % 10;
  }

  /**
   * Treats the last element as the check digit and the rest as the payload; an empty array throws
   * NegativeArraySizeException.
   */
  public boolean validate(int[] digitsAndCheckDigit) {
    int[] digits = new int[digitsAndCheckDigit.length - 1];
    System.arraycopy(digitsAndCheckDigit, 0, digits, 0, digitsAndCheckDigit.length - 1);
    return digitsAndCheckDigit[digitsAndCheckDigit.length - 1] == (getCheckDigit(digits));
  }

  public int getCheckDigit(String digits) {
    return getCheckDigit(toIntArray(digits));
  }

  public boolean validate(String digitsAndCheckDigit) {
    return validate(toIntArray(digitsAndCheckDigit));
  }

  private int[] toIntArray(String string) {
    int[] s = new int[string.length()];
    for (int i = 0; i < s.length; i++) {
      s[i] = NumberUtility.parseInt(string.substring(i, i + 1));
    }
    return s;
  }
}
