package com.drasavo.crm.db.duplicatedetector;

import static org.junit.Assert.assertArrayEquals;

import com.drasavo.crm.db.duplicatedetector.tokenfilter.CompanyNameFilter;
import com.drasavo.crm.db.duplicatedetector.tokenfilter.PersonNameFilter;
import com.drasavo.crm.db.duplicatedetector.tokenfilter.StreetFilter;

import org.junit.Test;

/**
 * Duplicate detection of the import and the search tokens of the token search, with filters set up
 * the way the facade loads them from the import filter table.
 */
public class DuplicateDetectorTest {

  /**
   * "von" is a person filler word and "AG" and "GmbH" are legal forms. "Strasse" and "Rue" are cut
   * from the start or end of a street.
   */
  private static DuplicateDetectorSettings settingsWithFilters() {
    DuplicateDetectorSettings settings = new DuplicateDetectorSettings();
    PersonNameFilter personNameFilter = new PersonNameFilter();
    personNameFilter.setIgnoreTokens(new String[]{"von"});
    settings.setPersonNameFilter(personNameFilter);
    CompanyNameFilter companyNameFilter = new CompanyNameFilter();
    companyNameFilter.setIgnoreTokens(new String[]{"AG", "GmbH"});
    settings.setCompanyNameFilter(companyNameFilter);
    StreetFilter streetFilter = new StreetFilter();
    // The street filter gets an explicitly empty ignore list, so no street word other than the cut
    // ones is dropped.
    streetFilter.setIgnoreTokens(new String[0]);
    streetFilter.setRemoveStartEndTokens(new String[]{"Strasse", "Rue"});
    settings.setStreetFilter(streetFilter);
    return settings;
  }

  /**
   * Search tokens: cleaned (lower case, umlauts written out, split at non-letters), filler words of
   * the filters dropped, each token once; phonetic tokens make spellings of one name equal.
   */
  @Test
  public void searchTokensDropFilterWordsAndMergeSpellings() {
    DuplicateDetector detector = new DuplicateDetector(settingsWithFilters());

    // "von" is dropped, "Hans-Peter" is split at the hyphen, and the repeated "hans" is kept once.
    // The last-name tokens come first, and the flags choose the form: wrapped in stars, leading
    // star only, or phonetic.
    assertArrayEquals(new String[]{"*mueller*", "*hans*", "*peter*"}, detector.getPersonTokens("von Müller", "Hans-Peter hans", false, true, false));
    assertArrayEquals(new String[]{"*mueller"}, detector.getPersonTokens("Müller", null, false, false, true));
    // Meier, Mayer and Meyer all give the phonetic token "mair".
    assertArrayEquals(new String[]{"mair"}, detector.getPersonTokens("Meier", null, true, false, false));
    assertArrayEquals(new String[]{"mair"}, detector.getPersonTokens("Mayer", null, true, false, false));
    assertArrayEquals(new String[]{"mair"}, detector.getPersonTokens("Meyer", null, true, false, false));

    // legal form dropped; a street word is cut off the street and a street word alone is dropped
    assertArrayEquals(new String[]{"baeckerei", "huber", "bahnhof"}, detector.getCompanyTokens("Bäckerei Huber AG", "Bahnhofstrasse", false, false, false));
    // "Rue" is cut as the first word, while "de" and "la" stay because the street filter ignores
    // nothing else.
    assertArrayEquals(new String[]{"de", "la", "paix"}, detector.getCompanyTokens(null, "Rue de la Paix", false, false, false));
    // A company and street made only of filler words give an empty array, not null.
    assertArrayEquals(new String[0], detector.getCompanyTokens("GmbH", "Strasse", false, false, false));
  }

  /**
   * Two persons are duplicates when no enabled criterion disagrees and at least one agrees; a value
   * missing on one side neither agrees nor disagrees. Phones agree on their last nine digits.
   */
  @Test
  public void duplicatePersonsNeedOneAgreeingAndNoDisagreeingCriterion() {
    DuplicateDetectorSettings settings = settingsWithFilters();
    settings.setDuplicateByLastName(true);
    settings.setLastNamePhonetic(true);
    settings.setDuplicateByFirstName(true);
    settings.setDuplicateByPhone(true);
    DuplicateDetector detector = new DuplicateDetector(settings);
    // id, first name, last name, email1, email2, phone1, phone2, company, address 1, address 2
    detector.addData(new Object[][]{
        {1L, "Hans", "Meier", null, null, "+41 44 123 45 67", null, null, null, null},
        {2L, "Hans", "Mayer", null, null, null, "044 123 45 67", null, null, null},
        {3L, "Hans", "Meier", null, null, "044 999 99 99", null, null, null, null},
        {4L, "Fritz", "Meier", null, null, null, null, null, null, null},
        {5L, "Hans", "von Meier", null, null, null, null, null, null, null},
    }, null, null);

    detector.detectDuplicatePersons();

    // For 1 and 2, Meier and Mayer sound alike, and both phones end in the nine digits 441234567.
    // Person 3's other phone disagrees with 1 and 2, and Fritz disagrees with everyone. Person 5
    // loses "von" and has no phone, so it pairs with 1, 2 and 3; each pair is listed once with the
    // lower id first.
    assertArrayEquals(new Long[][]{{1L, 2L}, {1L, 5L}, {2L, 5L}, {3L, 5L}}, detector.getDuplicatePersonData());
  }
}
