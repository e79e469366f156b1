package com.drasavo.crm.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Date;

import org.junit.Test;

/**
 * The database functions that compute without a connection: the value checks the CSV import and the
 * payment import run on every row, the birthday the cockpit shows, and the full-text match of the
 * searches.
 */
public class UtilityStoredProcedureTest {

  /**
   * The import accepts a date only if the whole value is a real date of its format: no rolled-over
   * day, no trailing text, no hour 24.
   */
  @Test
  public void dateCheckIsStrictAndCoversTheWholeValue() {
    // Blanks around the value are trimmed. 2024 is a leap year and 2023 is not, so 29.02.2023 is
    // rejected rather than rolled over to 1 March.
    assertEquals(Long.valueOf(1), UtilityStoredProcedure.isValidDate(" 29.02.2024 ", "dd.MM.yyyy"));
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.isValidDate("29.02.2023", "dd.MM.yyyy"));
    // The date prefix parses, but the leftover time text makes the whole value invalid.
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.isValidDate("01.03.2024 10:00", "dd.MM.yyyy"));
    assertEquals(Long.valueOf(1), UtilityStoredProcedure.isValidDate("31.12.2024 23:59:59", "dd.MM.yyyy HH:mm:ss"));
    // HH runs from 0 to 23, so 24:00:00 is rejected rather than read as the next midnight.
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.isValidDate("31.12.2024 24:00:00", "dd.MM.yyyy HH:mm:ss"));
    // no format or a broken format rejects the value, a null value stays null (SQL semantics)
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.isValidDate("01.01.2024", null));
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.isValidDate("01.01.2024", "dd.MM.yyyy q"));
    assertNull(UtilityStoredProcedure.isValidDate(null, "dd.MM.yyyy"));
  }

  /**
   * Decimal values are read with the import's separators (grouping removed first); invoice numbers
   * must be digits only.
   */
  @Test
  public void numberChecksFollowTheSeparatorsAndDigitsOnlyRule() {
    // the import's defaults: "." decimal, "'" grouping
    assertEquals(Long.valueOf(1), UtilityStoredProcedure.isValidDouble("1'234.50", ".", "'"));
    // The comma is neither the decimal nor the grouping separator here, so the value is rejected.
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.isValidDouble("12,5", ".", "'"));
    // a file written with "," decimal and "." grouping
    assertEquals(Long.valueOf(1), UtilityStoredProcedure.isValidDouble("-1.234,5", ",", "."));
    // An empty value gives 0, while a null value stays null as for the other checks.
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.isValidDouble("", ".", "'"));

    // Leading zeros pass; a sign, a decimal point or an empty string break the digits-only rule.
    assertEquals(Long.valueOf(1), UtilityStoredProcedure.isValidNumber("000123"));
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.isValidNumber("-123"));
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.isValidNumber("12.3"));
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.isValidNumber(""));
    assertNull(UtilityStoredProcedure.isValidNumber(null));
  }

  /**
   * The birthday is the first anniversary on or after the start of the range, in the next year if
   * this year's has passed; 29 February falls on 28 February in other years.
   */
  @Test
  public void birthdayInRangeRollsOverTheYearAndMovesTheLeapDay() {
    // 2023 has no 29 February, so a leap-day birthday falls on the 28th.
    assertEquals(Date.valueOf("2023-02-28"), UtilityStoredProcedure.getBirthDateInRange(Date.valueOf("1980-02-29"), Date.valueOf("2023-02-01"), Date.valueOf("2023-03-01")));
    assertEquals(Date.valueOf("2024-02-29"), UtilityStoredProcedure.getBirthDateInRange(Date.valueOf("1980-02-29"), Date.valueOf("2024-02-01"), Date.valueOf("2024-03-01")));
    // The range crosses new year. 2 January 2024 lies before the range start of 30.12.2024, so the
    // next year's anniversary, 2025-01-02, is returned.
    assertEquals(Date.valueOf("2025-01-02"), UtilityStoredProcedure.getBirthDateInRange(Date.valueOf("1990-01-02"), Date.valueOf("2024-12-30"), Date.valueOf("2025-01-06")));
    // A birthday on the first day of the range counts, because the rule is "on or after".
    assertEquals(Date.valueOf("2024-03-10"), UtilityStoredProcedure.getBirthDateInRange(Date.valueOf("1990-03-10"), Date.valueOf("2024-03-10"), Date.valueOf("2024-03-17")));
    assertNull(UtilityStoredProcedure.getBirthDateInRange(null, Date.valueOf("2024-03-10"), Date.valueOf("2024-03-17")));
  }

  /**
   * The full-text searches keep a row when CONTAINS scores it above 0: every and-term, or one
   * or-term, must start a word of the text (a phrase: consecutive words), whatever the case.
   */
  @Test
  public void fullTextContainsMatchesWordPrefixesWithAndOrAndPhrases() {
    // Words split at the blanks, parentheses, hyphen and comma, so "Meier" and "Anna" each start a
    // word.
    String text = "Call about the offer (Phone) - Meier, Anna";
    // 100 means a match and 0 none. Terms joined with & must all match, terms joined with | need
    // only one, and case is ignored.
    assertEquals(Long.valueOf(100), UtilityStoredProcedure.contains(text, "\"mei%\" & \"ANNA%\""));
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.contains(text, "\"mei%\" & \"bob%\""));
    assertEquals(Long.valueOf(100), UtilityStoredProcedure.contains(text, "\"bob%\" | \"off%\""));
    // a term matches from a word's start only, and a phrase only words in a row
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.contains(text, "\"ffer%\""));
    assertEquals(Long.valueOf(100), UtilityStoredProcedure.contains(text, "\"the offer%\""));
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.contains(text, "\"offer the%\""));
    // the single token of an attribute search: every non-letter escaped, so plain text
    assertEquals(Long.valueOf(100), UtilityStoredProcedure.contains("Meier-Annabelle", "Meier\\-Anna%"));
    // The escaped bar is text, not the or-operator, so "Meier|Bob" would have to occur literally.
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.contains("Meier & Anna", "Meier\\|Bob"));
    // A null text scores 0, not null.
    assertEquals(Long.valueOf(0), UtilityStoredProcedure.contains(null, "\"a%\""));
  }
}
