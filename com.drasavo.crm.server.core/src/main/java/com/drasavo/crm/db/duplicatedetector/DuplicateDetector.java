/*
 * Collects person, company and address rows, links each person and company to its address rows and
 * each person to its company's name, and then compares rows in pairs, keeping the found id pairs
 * for the getters. Each comparison gathers one vote (MATCH, UNKNOWN or MISMATCH) per enabled
 * criterion of the settings, and isDuplicate(List) turns these votes into the answer. Names and
 * streets are compared as token lists built by Tokenizer, then optionally filtered and made
 * phonetic; the same token helpers also back the public search-token getters. Rows add up over
 * addData calls, while each detect call replaces the earlier result of its kind.
 */
package com.drasavo.crm.db.duplicatedetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Finds duplicate persons and companies among the rows handed in with
 * {@link #addData(Object[][], Object[][], Object[][])}, and builds the search tokens of names.
 * <p>
 * Row layouts (ids are plain numbers, a missing reference is null or -1):
 * <ul>
 * <li>person: id, first name, last name, email1, email2, phone1, phone2, company id, address id 1,
 * address id 2</li>
 * <li>company: id, name, email1, email2, phone1, phone2, address id</li>
 * <li>address: id, street, zip code, city, country</li>
 * </ul>
 * References are resolved among the rows of the same addData call. Two rows are duplicates when no
 * enabled criterion of the settings disagrees and at least one enabled criterion agrees; a
 * criterion whose value is missing on one side neither agrees nor disagrees.
 */
public class DuplicateDetector {
  /**
   * Votes of a single criterion; UNKNOWN is neutral, so only MATCH and MISMATCH affect the
   * outcome.
   */
  private static final int MATCH = 1;
  private static final int UNKNOWN = 0;
  private static final int MISMATCH = -1;

  private final DuplicateDetectorSettings m_settings;
  /**
   * Filled by every addData call and never cleared, so a second call adds to the rows being
   * compared.
   */
  private final List<PersonRow> m_persons = new ArrayList<PersonRow>();
  private final List<CompanyRow> m_companies = new ArrayList<CompanyRow>();
  /**
   * Result of the last detect call of each kind, one id pair per entry; it stays empty until
   * detection runs.
   */
  private Long[][] m_duplicatePersons = new Long[0][];
  private Long[][] m_duplicateCompanies = new Long[0][];

  public DuplicateDetector(DuplicateDetectorSettings settings) {
    m_settings = settings;
  }

  public DuplicateDetectorSettings getSettings() {
    return m_settings;
  }

  /**
   * Addresses are read first and companies before persons, because companies and persons look up
   * their address rows, and persons their company, in the maps built here. The maps are local, so
   * references only resolve within this call. A repeated id replaces the earlier map entry, and
   * toId throws NumberFormatException for a non-numeric id.
   */
  public void addData(Object[][] persons, Object[][] companies, Object[][] addresses) {
    Map<Long, AddressRow> addressById = new HashMap<Long, AddressRow>();
    if (addresses != null) {
      for (Object[] a : addresses) {
        AddressRow row = new AddressRow(str(a, 1), str(a, 2), str(a, 3), str(a, 4));
        addressById.put(toId(a[0]), row);
      }
    }
    Map<Long, CompanyRow> companyById = new HashMap<Long, CompanyRow>();
    if (companies != null) {
      for (Object[] c : companies) {
        CompanyRow row = new CompanyRow(toId(c[0]), str(c, 1));
        addTo(row.m_emails, str(c, 2), str(c, 3));
        addTo(row.m_phones, str(c, 4), str(c, 5));
        // The address reference is an optional trailing cell; a shorter row simply gets no
        // address.
        addAddress(row.m_addresses, addressById, c.length > 6 ? c[6] : null);
        companyById.put(row.m_id, row);
        m_companies.add(row);
      }
    }
    if (persons != null) {
      for (Object[] p : persons) {
        PersonRow row = new PersonRow(toId(p[0]), str(p, 1), str(p, 2));
        addTo(row.m_emails, str(p, 3), str(p, 4));
        addTo(row.m_phones, str(p, 5), str(p, 6));
        Object companyRef = p.length > 7 ? p[7] : null;
        // Only the company's name is kept on the person. An unknown or missing reference leaves it
        // null.
        CompanyRow company = companyRef == null ? null : companyById.get(toId(companyRef));
        row.m_companyName = company != null ? company.m_name : null;
        // A person has up to two address references; an unresolved one is skipped by addAddress.
        addAddress(row.m_addresses, addressById, p.length > 8 ? p[8] : null);
        addAddress(row.m_addresses, addressById, p.length > 9 ? p[9] : null);
        m_persons.add(row);
      }
    }
  }

  /**
   * Each unordered pair of rows is compared once (j > i), so n rows take n(n-1)/2 comparisons; for
   * example, 4 rows take 6. The reversed-pair check matters when ids repeat: with row ids 1, 2, 1,
   * the pair (1,2) is stored first, and the later pair (2,1) is dropped.
   */
  public void detectDuplicatePersons() {
    Set<List<Long>> pairs = new LinkedHashSet<List<Long>>();
    for (int i = 0; i < m_persons.size(); i++) {
      for (int j = i + 1; j < m_persons.size(); j++) {
        PersonRow a = m_persons.get(i);
        PersonRow b = m_persons.get(j);
        if (a.m_id != b.m_id && isDuplicate(a, b) && !pairs.contains(List.of(b.m_id, a.m_id))) {
          pairs.add(List.of(a.m_id, b.m_id));
        }
      }
    }
    // The LinkedHashSet keeps the pairs in the order they were found.
    m_duplicatePersons = toArray(pairs);
  }

  /**
   * Compares the person rows with the given id against all other person rows; each result pair is
   * (id, duplicate id).
   */
  public void detectExistingPersons(long id) {
    // Several rows may carry the id. Each of them is compared, and the set drops repeated pairs.
    Set<List<Long>> pairs = new LinkedHashSet<List<Long>>();
    for (PersonRow a : m_persons) {
      if (a.m_id != id) {
        continue;
      }
      for (PersonRow b : m_persons) {
        // Rows that share the given id are never compared with each other.
        if (b.m_id != id && isDuplicate(a, b)) {
          pairs.add(List.of(id, b.m_id));
        }
      }
    }
    m_duplicatePersons = toArray(pairs);
  }

  public Long[][] getDuplicatePersonData() {
    return m_duplicatePersons;
  }

  /**
   * Same scheme as detectDuplicatePersons, applied to the company rows.
   */
  public void detectDuplicateCompanies() {
    Set<List<Long>> pairs = new LinkedHashSet<List<Long>>();
    for (int i = 0; i < m_companies.size(); i++) {
      for (int j = i + 1; j < m_companies.size(); j++) {
        CompanyRow a = m_companies.get(i);
        CompanyRow b = m_companies.get(j);
        if (a.m_id != b.m_id && isDuplicate(a, b) && !pairs.contains(List.of(b.m_id, a.m_id))) {
          pairs.add(List.of(a.m_id, b.m_id));
        }
      }
    }
    m_duplicateCompanies = toArray(pairs);
  }

  /**
   * Compares the company rows with the given id against all other company rows; each result pair
   * is (id, duplicate id).
   */
  public void detectExistingCompanies(long id) {
    Set<List<Long>> pairs = new LinkedHashSet<List<Long>>();
    for (CompanyRow a : m_companies) {
      if (a.m_id != id) {
        continue;
      }
      for (CompanyRow b : m_companies) {
        if (b.m_id != id && isDuplicate(a, b)) {
          pairs.add(List.of(id, b.m_id));
        }
      }
    }
    m_duplicateCompanies = toArray(pairs);
  }

  public Long[][] getDuplicateCompanyData() {
    return m_duplicateCompanies;
  }

  /**
   * @return the clean tokens of the value joined into one token, null if there are none
   */
  public String getCityToken(String value) {
    // For example, if cleanTokens yields "new" and "york", the result is "newyork".
    List<String> tokens = Tokenizer.cleanTokens(value);
    return tokens.isEmpty() ? null : String.join("", tokens);
  }

  /**
   * Removes repeated tokens and keeps the order of first occurrence. Unlike last names, no
   * settings filter is applied.
   */
  public String[] getPersonFirstNameTokens(String firstName) {
    return toArray(distinct(Tokenizer.cleanTokens(firstName)));
  }

  public String[] getPersonLastNameTokens(String lastName) {
    return toArray(lastNameTokens(lastName, false));
  }

  public String[] getCompanyNameTokens(String companyName) {
    return toArray(companyNameTokens(companyName, false));
  }

  /**
   * Last-name tokens come first, then first-name tokens, and the phonetic flag applies to both.
   * Tokens that repeat across the two names are removed in decorate.
   */
  public String[] getPersonTokens(String lastName, String firstName, boolean phonetic, boolean addStarToBothSides, boolean addToBegin) {
    List<String> tokens = new ArrayList<String>(lastNameTokens(lastName, phonetic));
    tokens.addAll(phonetic(Tokenizer.cleanTokens(firstName), phonetic));
    return decorate(tokens, addStarToBothSides, addToBegin);
  }

  public String[] getCompanyTokens(String companyName, String street, boolean phonetic, boolean addStarToBothSides, boolean addToBegin) {
    List<String> tokens = new ArrayList<String>(companyNameTokens(companyName, phonetic));
    tokens.addAll(streetTokens(street, phonetic));
    return decorate(tokens, addStarToBothSides, addToBegin);
  }

  public String[] getBusinessTokens(String name, boolean addStarToBothSides, boolean addToBegin) {
    return getSimpleTokens(name, addStarToBothSides, addToBegin);
  }

  public String[] getSimpleTokens(String s, boolean addStarToBothSides, boolean addToBegin) {
    return decorate(Tokenizer.cleanTokens(s), addStarToBothSides, addToBegin);
  }

  /**
   * Pipeline: clean, then apply the settings filter (skipped when the filter is null), then
   * optionally convert to phonetic form.
   */
  protected List<String> lastNameTokens(String lastName, boolean phonetic) {
    return phonetic(filter(m_settings.getPersonNameFilter(), Tokenizer.cleanTokens(lastName)), phonetic);
  }

  protected List<String> companyNameTokens(String companyName, boolean phonetic) {
    return phonetic(filter(m_settings.getCompanyNameFilter(), Tokenizer.cleanTokens(companyName)), phonetic);
  }

  protected List<String> streetTokens(String street, boolean phonetic) {
    return phonetic(filter(m_settings.getStreetFilter(), Tokenizer.cleanTokens(street)), phonetic);
  }

  /**
   * Adds one vote per enabled name criterion, then the email, phone and address votes shared with
   * companies.
   */
  protected boolean isDuplicate(PersonRow a, PersonRow b) {
    DuplicateDetectorSettings s = m_settings;
    List<Integer> results = new ArrayList<Integer>();
    if (s.isDuplicateByLastName()) {
      results.add(compareTokens(lastNameTokens(a.m_lastName, s.isLastNamePhonetic()), lastNameTokens(b.m_lastName, s.isLastNamePhonetic())));
    }
    if (s.isDuplicateByFirstName()) {
      results.add(compareTokens(phonetic(Tokenizer.cleanTokens(a.m_firstName), s.isFirstNamePhonetic()), phonetic(Tokenizer.cleanTokens(b.m_firstName), s.isFirstNamePhonetic())));
    }
    if (s.isDuplicateByCompanyName()) {
      // The company name here is the one resolved in addData.
      results.add(compareTokens(companyNameTokens(a.m_companyName, s.isCompanyNamePhonetic()), companyNameTokens(b.m_companyName, s.isCompanyNamePhonetic())));
    }
    addCommonResults(results, a, b);
    return isDuplicate(results);
  }

  protected boolean isDuplicate(CompanyRow a, CompanyRow b) {
    DuplicateDetectorSettings s = m_settings;
    List<Integer> results = new ArrayList<Integer>();
    if (s.isDuplicateByCompanyName()) {
      results.add(compareTokens(companyNameTokens(a.m_name, s.isCompanyNamePhonetic()), companyNameTokens(b.m_name, s.isCompanyNamePhonetic())));
    }
    addCommonResults(results, a, b);
    return isDuplicate(results);
  }

  /**
   * Street, zip code, city and country together give a single vote. If any of them is enabled,
   * compareAddresses adds one result, and it checks only the enabled parts.
   */
  protected void addCommonResults(List<Integer> results, AbstractRow a, AbstractRow b) {
    DuplicateDetectorSettings s = m_settings;
    if (s.isDuplicateByEmail()) {
      results.add(compareAny(a.m_emails, b.m_emails, false));
    }
    if (s.isDuplicateByPhone()) {
      results.add(compareAny(a.m_phones, b.m_phones, true));
    }
    if (s.isDuplicateByStreet() || s.isDuplicateByZipCode() || s.isDuplicateByCity() || s.isDuplicateByCountry()) {
      results.add(compareAddresses(a.m_addresses, b.m_addresses));
    }
  }

  /**
   * For example, [MATCH, UNKNOWN] is a duplicate, [MATCH, MISMATCH] is not, and an empty list or
   * [UNKNOWN] is not.
   */
  protected static boolean isDuplicate(List<Integer> results) {
    return !results.contains(MISMATCH) && results.contains(MATCH);
  }

  /**
   * The addresses agree if any pair of them agrees.
   */
  protected int compareAddresses(List<AddressRow> a, List<AddressRow> b) {
    // The result stays UNKNOWN when either list is empty or no pair gives an answer.
    int result = UNKNOWN;
    for (AddressRow x : a) {
      for (AddressRow y : b) {
        int r = compareAddress(x, y);
        if (r == MATCH) {
          return MATCH;
        }
        // A MISMATCH is remembered, but a later MATCH still wins. So two people agree if any one
        // of their addresses agrees, even when the others differ.
        if (r == MISMATCH) {
          result = MISMATCH;
        }
      }
    }
    return result;
  }

  protected int compareAddress(AddressRow a, AddressRow b) {
    DuplicateDetectorSettings s = m_settings;
    List<Integer> results = new ArrayList<Integer>();
    if (s.isDuplicateByStreet()) {
      results.add(compareTokens(streetTokens(a.m_street, s.isStreetPhonetic()), streetTokens(b.m_street, s.isStreetPhonetic())));
    }
    if (s.isDuplicateByZipCode()) {
      results.add(compareValues(zipPart(a.m_zipCode), zipPart(b.m_zipCode)));
    }
    if (s.isDuplicateByCity()) {
      results.add(compareValues(cityValue(a.m_city), cityValue(b.m_city)));
    }
    if (s.isDuplicateByCountry()) {
      results.add(compareValues(upper(a.m_country), upper(b.m_country)));
    }
    // Within one address, any disagreeing enabled part makes the whole address a mismatch.
    if (results.contains(MISMATCH)) {
      return MISMATCH;
    }
    return results.contains(MATCH) ? MATCH : UNKNOWN;
  }

  /**
   * Removes whitespace, upper-cases, and keeps the first n characters when n > 0. For example,
   * with n = 2, "80 331" becomes "80331" and then "80".
   */
  protected String zipPart(String zip) {
    if (zip == null) {
      return null;
    }
    String z = zip.replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
    int n = m_settings.getZipCodeDigits();
    return n > 0 && z.length() > n ? z.substring(0, n) : z;
  }

  protected String cityValue(String city) {
    String token = getCityToken(city);
    // The phonetic form is applied to the joined token, not to each token separately.
    return token != null && m_settings.isCityPhonetic() ? Tokenizer.phonetic(token) : token;
  }

  /**
   * Names agree when all tokens of the shorter list are in the other list.
   */
  protected static int compareTokens(List<String> a, List<String> b) {
    // With equal sizes, a counts as the shorter list. containsAll ignores repeats. For example,
    // [anna] against [anna, maria] gives MATCH, while [anna, eva] against [anna, maria] gives
    // MISMATCH.
    if (a.isEmpty() || b.isEmpty()) {
      return UNKNOWN;
    }
    List<String> shorter = a.size() <= b.size() ? a : b;
    List<String> longer = shorter == a ? b : a;
    return longer.containsAll(shorter) ? MATCH : MISMATCH;
  }

  protected static int compareValues(String a, String b) {
    // A null or empty side is treated as missing and stays neutral.
    if (a == null || a.isEmpty() || b == null || b.isEmpty()) {
      return UNKNOWN;
    }
    return a.equals(b) ? MATCH : MISMATCH;
  }

  /**
   * A single agreeing pair is enough. If both sides have values but none agree, the result is
   * MISMATCH. Emails are compared ignoring case.
   */
  protected static int compareAny(List<String> a, List<String> b, boolean phone) {
    if (a.isEmpty() || b.isEmpty()) {
      return UNKNOWN;
    }
    for (String x : a) {
      for (String y : b) {
        if (phone ? samePhone(x, y) : x.equalsIgnoreCase(y)) {
          return MATCH;
        }
      }
    }
    return MISMATCH;
  }

  /**
   * Phone numbers are compared by their digits; with at least 9 digits on both sides the last 9
   * digits decide, so "+41 44 123 45 67" and "044 123 45 67" agree.
   */
  protected static boolean samePhone(String a, String b) {
    // Only digits are kept. Below 9 digits, the digit strings must be equal, so "123" and "0123"
    // differ; a side with no digits never agrees.
    String x = a.replaceAll("\\D", "");
    String y = b.replaceAll("\\D", "");
    if (x.length() >= 9 && y.length() >= 9) {
      return x.substring(x.length() - 9).equals(y.substring(y.length() - 9));
    }
    return x.length() > 0 && x.equals(y);
  }

  protected static List<String> filter(ITokenFilter filter, List<String> tokens) {
    return filter != null ? filter.filter(tokens) : tokens;
  }

  /**
   * When phonetic is true, it returns a new list and leaves the input untouched.
   */
  protected static List<String> phonetic(List<String> tokens, boolean phonetic) {
    if (!phonetic) {
      return tokens;
    }
    List<String> result = new ArrayList<String>(tokens.size());
    for (String t : tokens) {
      result.add(Tokenizer.phonetic(t));
    }
    return result;
  }

  /**
   * addStarToBothSides takes precedence over addToBegin. For example, "abc" becomes "*abc*",
   * "*abc" or "abc".
   */
  protected static String[] decorate(List<String> tokens, boolean addStarToBothSides, boolean addToBegin) {
    List<String> result = new ArrayList<String>();
    for (String t : distinct(tokens)) {
      if (addStarToBothSides) {
        result.add("*" + t + "*");
      }
      else if (addToBegin) {
        result.add("*" + t);
      }
      else {
        result.add(t);
      }
    }
    return toArray(result);
  }

  protected static List<String> distinct(List<String> tokens) {
    return new ArrayList<String>(new LinkedHashSet<String>(tokens));
  }

  protected static String[] toArray(List<String> tokens) {
    return tokens.toArray(new String[tokens.size()]);
  }

  /**
   * Each pair becomes a two-element array, in set order.
   */
  protected static Long[][] toArray(Set<List<Long>> pairs) {
    Long[][] result = new Long[pairs.size()][];
    int i = 0;
    for (List<Long> pair : pairs) {
      result[i++] = pair.toArray(new Long[2]);
    }
    return result;
  }

  /**
   * null maps to -1, the convention for a missing reference. Numbers are converted with longValue,
   * which drops any fraction. Other values are trimmed and parsed, and a non-numeric value throws
   * NumberFormatException.
   */
  protected static long toId(Object o) {
    if (o == null) {
      return -1L;
    }
    if (o instanceof Number) {
      return ((Number) o).longValue();
    }
    return Long.parseLong(o.toString().trim());
  }

  /**
   * Blank cells become null, so addTo skips them and compareValues treats them as missing.
   */
  protected static String str(Object[] row, int index) {
    if (row == null || index >= row.length || row[index] == null) {
      return null;
    }
    String s = row[index].toString().trim();
    return s.isEmpty() ? null : s;
  }

  protected static String upper(String s) {
    return s == null ? null : s.toUpperCase(Locale.ROOT);
  }

  protected static void addTo(List<String> list, String... values) {
    for (String v : values) {
      if (v != null) {
        list.add(v);
      }
    }
  }

  /**
   * A reference without a matching address row is ignored.
   */
  protected static void addAddress(List<AddressRow> list, Map<Long, AddressRow> addressById, Object ref) {
    if (ref == null) {
      return;
    }
    AddressRow a = addressById.get(toId(ref));
    if (a != null) {
      list.add(a);
    }
  }

  /**
   * Shared by persons and companies; addData fills the lists after construction.
   */
  protected abstract static class AbstractRow {
    final long m_id;
    final List<String> m_emails = new ArrayList<String>();
    final List<String> m_phones = new ArrayList<String>();
    final List<AddressRow> m_addresses = new ArrayList<AddressRow>();

    AbstractRow(long id) {
      m_id = id;
    }
  }

  protected static class PersonRow extends AbstractRow {
    final String m_firstName;
    final String m_lastName;
    /**
     * Not final, because addData sets it after the row is built.
     */
    String m_companyName;

    PersonRow(long id, String firstName, String lastName) {
      super(id);
      m_firstName = firstName;
      m_lastName = lastName;
    }
  }

  protected static class CompanyRow extends AbstractRow {
    final String m_name;

    CompanyRow(long id, String name) {
      super(id);
      m_name = name;
    }
  }

  protected static class AddressRow {
    final String m_street;
    final String m_zipCode;
    final String m_city;
    final String m_country;

    AddressRow(String street, String zipCode, String city, String country) {
      m_street = street;
      m_zipCode = zipCode;
      m_city = city;
      m_country = country;
    }
  }
}
