/*
 * Restricts a birth date to a range via RangeValidator, passing the maximum first and the minimum
 * second, with auto correction off so that out-of-range dates are rejected.
 */
package com.drasavo.crm.shared.services.common.workflow.validator;

import org.eclipse.scout.commons.DateUtility;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Accepts birthdates between 1900-01-01 and 14 years before today, without auto correction.
 */
public class BirthdateValidator extends RangeValidator {

  private static final long serialVersionUID = 1L;

  public BirthdateValidator() {
    // The upper bound is computed once when the validator is constructed, so an instance kept past
    // midnight still compares against the day it was created.
    super(DateUtility.addMonths(DateUtility.truncDate(new Date()), -14 * 12), new GregorianCalendar(1900, Calendar.JANUARY, 1).getTime(), false);
  }

}
