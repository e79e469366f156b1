package com.drasavo.crm.db;

import com.drasavo.crm.db.export.StoredProcedure;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The utility database functions (bsiutl_*), called in SQL through {@link bsiutl_}, and the full-text
 * CONTAINS. Each function gets the connection of the calling session as first parameter; functions
 * return null for a null main argument, flags are 1/0.
 */
public final class UtilityStoredProcedure {
  /**
   * Matches are replaced by "?" in order of appearance. The \b leaves a longer name such as
   * "$joinNrX" unchanged.
   */
  private static final Pattern INNER_SELECT_PLACEHOLDER = Pattern.compile("\\$(joinNr|join2Nr|languageUid|partitionUid)\\b");
  private static final String DEFAULT_SEPARATOR = ", ";
  /**
   * A letter or digit in any script. The contains function uses it as the word character around
   * and inside terms.
   */
  private static final String WORD_CHAR = "[\\p{L}\\p{N}]";

  private UtilityStoredProcedure() {
  }

  /**
   * @return the text of the code in the language, else the code's default text
   */
  @StoredProcedure(name = "bsiutl_ucText", influencedTables = {"BSI_UC", "BSI_UC_TEXT"})
  public static String ucText(Connection conn, Long uid, Long languageUid) throws SQLException {
    if (uid == null) {
      return null;
    }
    // Without a language, or with a null language text, the code's own text is used.
    Object text = languageUid == null ? null : JdbcHelper.queryValue(conn, "SELECT TEXT FROM BSI_UC_TEXT WHERE UC_UID = ? AND LANGUAGE_UID = ?", uid, languageUid);
    if (text == null) {
      // A null result here makes the whole function return null.
      text = JdbcHelper.queryValue(conn, "SELECT TEXT FROM BSI_UC WHERE UC_UID = ?", uid);
    }
    return text != null ? text.toString() : null;
  }

  /**
   * @return 1 if the code is active in the partition: the partition's own flag if the code has one
   *         for it, else the code's flag; 0 for an unknown code
   */
  @StoredProcedure(name = "bsiutl_ucActive", influencedTables = {"BSI_UC", "BSI_UC_PARTITION"})
  public static Long ucActive(Connection conn, Long uid, Long partitionUid) throws SQLException {
    if (uid == null) {
      return null;
    }
    Object active = partitionUid == null ? null : JdbcHelper.queryValue(conn, "SELECT IS_ACTIVE FROM BSI_UC_PARTITION WHERE UC_UID = ? AND PARTITION_UID = ?", uid, partitionUid);
    if (active == null) {
      active = JdbcHelper.queryValue(conn, "SELECT IS_ACTIVE FROM BSI_UC WHERE UC_UID = ?", uid);
    }
    // Only a stored 1 counts as active. An unknown code or any other value gives 0.
    return JdbcHelper.flag(active != null && JdbcHelper.toLong(active) == 1L);
  }

  /**
   * Runs the select with "$joinNr", "$join2Nr", "$languageUid" and "$partitionUid" bound to the
   * given values and joins the non-null values of its first column with the separator (", " if
   * null), in row order.
   *
   * @param numberDefault
   *          not evaluated (all callers pass null)
   * @return the joined values, null if there are none
   */
  @StoredProcedure(name = "bsiutl_innerSelect")
  public static String innerSelect(Connection conn, String sql, Long joinNr, Long join2Nr, Long languageUid, Long partitionUid, String separator, Long numberDefault) throws SQLException {
    if (sql == null) {
      return null;
    }
    // One bind value is added per placeholder occurrence, in match order, so a placeholder used
    // twice is bound twice.
    List<Object> params = new ArrayList<Object>();
    StringBuffer buf = new StringBuffer();
    Matcher m = INNER_SELECT_PLACEHOLDER.matcher(sql);
    while (m.find()) {
      switch (m.group(1)) {
        case "joinNr":
          params.add(joinNr);
          break;
        case "join2Nr":
          params.add(join2Nr);
          break;
        case "languageUid":
          params.add(languageUid);
          break;
        default:
          params.add(partitionUid);
      }
      // appendReplacement treats $ and \ in the replacement specially; "?" contains neither.
      m.appendReplacement(buf, "?");
    }
    m.appendTail(buf);
    StringBuilder result = new StringBuilder();
    // Null column values are skipped without leaving an empty slot.
    for (Object value : JdbcHelper.queryColumn(conn, buf.toString(), params.toArray())) {
      if (value == null) {
        continue;
      }
      // The separator goes only between values, e.g. rows "A", null, "B" give "A, B".
      if (result.length() > 0) {
        result.append(separator != null ? separator : DEFAULT_SEPARATOR);
      }
      result.append(value);
    }
    return result.length() > 0 ? result.toString() : null;
  }

  /**
   * Maps the external value of a source system to the key of the item (code) of the code type (or
   * domain key id): an explicit source mapping wins, else the code of the code type with that
   * external key.
   *
   * @return 0 for a null or empty value, null if the value is not mapped
   */
  @StoredProcedure(name = "bsiutl_toBsiKey", influencedTables = {"BSI_SOURCE_MAPPING", "BSI_UC"})
  public static Long toBsiKey(Connection conn, Long systemUid, Long codeTypeId, String extValue) throws SQLException {
    // 0 here, unlike null for an unmapped value, lets callers tell "no value" from "not found".
    if (extValue == null || extValue.isEmpty()) {
      return 0L;
    }
    Object key = JdbcHelper.queryValue(conn,
        "SELECT ATTRIBUTE_VALUE_NR FROM BSI_SOURCE_MAPPING WHERE SYSTEM_UID = ? AND ATTRIBUTE_MAPPING_NR = ? AND EXT_NO = ?",
        systemUid, codeTypeId, extValue);
    if (key == null) {
      // MIN picks one code when several of the code type share the external key.
      key = JdbcHelper.queryValue(conn, "SELECT MIN(UC_UID) FROM BSI_UC WHERE CODE_TYPE = ? AND EXT_KEY = ?", codeTypeId, extValue);
    }
    return JdbcHelper.toLong(key);
  }

  /**
   * The reverse of {@link #toBsiKey(Connection, Long, Long, String)}: the external value of the
   * source system for the key, else the code's external key.
   */
  @StoredProcedure(name = "bsiutl_toExtKey", influencedTables = {"BSI_SOURCE_MAPPING", "BSI_UC"})
  public static String toExtKey(Connection conn, Long systemUid, Long codeTypeId, Long key) throws SQLException {
    if (key == null) {
      return null;
    }
    // MIN picks a single external value when several map to the same key.
    Object ext = JdbcHelper.queryValue(conn,
        "SELECT MIN(EXT_NO) FROM BSI_SOURCE_MAPPING WHERE SYSTEM_UID = ? AND ATTRIBUTE_MAPPING_NR = ? AND ATTRIBUTE_VALUE_NR = ?",
        systemUid, codeTypeId, key);
    if (ext == null) {
      ext = JdbcHelper.queryValue(conn, "SELECT EXT_KEY FROM BSI_UC WHERE UC_UID = ? AND CODE_TYPE = ?", key, codeTypeId);
    }
    return ext != null ? ext.toString() : null;
  }

  /**
   * @return the (smallest) key of the city of the country matching the given zip code, city and
   *         state (case-insensitive; a null value matches any), null if zip code and city are both
   *         empty or nothing matches
   */
  @StoredProcedure(name = "bsiutl_lookupCity", influencedTables = {"BSI_CITY"})
  public static Long lookupCity(Connection conn, String zipCode, String city, String state, Long countryUid) throws SQLException {
    // Zip code or city is required; a state alone does not start a lookup.
    if (isEmpty(zipCode) && isEmpty(city)) {
      return null;
    }
    // Each filter value is bound twice, once for the IS NULL test and once for the comparison. The
    // CAST gives the null bind a type. Empty strings become null and so match any row.
    return JdbcHelper.toLong(JdbcHelper.queryValue(conn,
        "SELECT MIN(CITY_NR) FROM BSI_CITY WHERE COUNTRY_UID = ?"
            + " AND (CAST(? AS VARCHAR) IS NULL OR UPPER(ZIP_CODE) = UPPER(?))"
            + " AND (CAST(? AS VARCHAR) IS NULL OR UPPER(CITY) = UPPER(?))"
            + " AND (CAST(? AS VARCHAR) IS NULL OR UPPER(STATE) = UPPER(?))",
        countryUid, emptyToNull(zipCode), emptyToNull(zipCode), emptyToNull(city), emptyToNull(city), emptyToNull(state), emptyToNull(state)));
  }

  /**
   * Like {@link #lookupCity(Connection, String, String, String, Long)} with the country given as
   * external value of a source system (see {@link #toBsiKey(Connection, Long, Long, String)}).
   */
  @StoredProcedure(name = "bsiutl_lookupCityMapping", influencedTables = {"BSI_CITY", "BSI_SOURCE_MAPPING", "BSI_UC"})
  public static Long lookupCityMapping(Connection conn, String zipCode, String city, String state, Long systemUid, Long codeTypeId, String countryRef) throws SQLException {
    // A null or empty countryRef gives 0 from toBsiKey, not null, so the lookup still runs, with
    // country 0.
    Long countryUid = toBsiKey(conn, systemUid, codeTypeId, countryRef);
    if (countryUid == null) {
      return null;
    }
    return lookupCity(conn, zipCode, city, state, countryUid);
  }

  /**
   * @return 1 if the whole value is a date of the {@link SimpleDateFormat} pattern (not lenient)
   */
  @StoredProcedure(name = "bsiutl_isValidDate")
  public static Long isValidDate(String value, String format) {
    if (value == null) {
      return null;
    }
    if (format == null) {
      return 0L;
    }
    SimpleDateFormat df;
    try {
      // An invalid pattern gives 0 instead of an exception.
      df = new SimpleDateFormat(format);
    }
    catch (IllegalArgumentException e) {
      return 0L;
    }
    // Non-lenient parsing rejects e.g. "31.02.2020" for "dd.MM.yyyy" instead of rolling it into
    // March.
    df.setLenient(false);
    ParsePosition pos = new ParsePosition(0);
    // Parsing stops at the first unusable character, so comparing the index with the length
    // rejects trailing text such as "01.01.2020x".
    return JdbcHelper.flag(df.parse(value.trim(), pos) != null && pos.getIndex() == value.trim().length());
  }

  /**
   * @return 1 if the value is a decimal number written with the separators
   */
  @StoredProcedure(name = "bsiutl_isValidDouble")
  public static Long isValidDouble(String value, String decimalSeparator, String groupingSeparator) {
    if (value == null) {
      return null;
    }
    String s = value.trim();
    // The grouping separator must be removed before the decimal separator becomes ".". Otherwise
    // "1.234,5" with "," and "." would lose its decimal point; in this order it becomes "1234.5".
    if (!isEmpty(groupingSeparator)) {
      s = s.replace(groupingSeparator, "");
    }
    if (!isEmpty(decimalSeparator)) {
      s = s.replace(decimalSeparator, ".");
    }
    try {
      // BigDecimal also accepts a sign and an exponent, e.g. "-1E3".
      new BigDecimal(s);
      return 1L;
    }
    catch (NumberFormatException e) {
      return 0L;
    }
  }

  /**
   * @return 1 if the value consists of digits only
   */
  @StoredProcedure(name = "bsiutl_isValidNumber")
  public static Long isValidNumber(String value) {
    if (value == null) {
      return null;
    }
    // \d matches only ASCII digits here. Signs, spaces and the empty string give 0.
    return JdbcHelper.flag(value.matches("\\d+"));
  }

  /**
   * @return the first birthday (anniversary of the birth date) on or after from; it lies before to
   *         if there is one in the range. 29 February becomes 28 February in other years.
   */
  @StoredProcedure(name = "bsiutl_getBirthDateInRange")
  public static Date getBirthDateInRange(Date birthDate, Date from, Date to) {
    if (birthDate == null || from == null) {
      return null;
    }
    LocalDate birth = birthDate.toLocalDate();
    LocalDate start = from.toLocalDate();
    // This ends after at most two years, because the anniversary in the year after from's year
    // always lies after from.
    for (int year = start.getYear(); ; year++) {
      LocalDate d = anniversary(birth, year);
      if (!d.isBefore(start)) {
        return Date.valueOf(d);
      }
    }
  }

  /**
   * @return 1 if the user is a member of the team in the partition
   */
  @StoredProcedure(name = "bsiutl_teamMemberOf", influencedTables = {"BSI_TEAM_USER"})
  public static Long teamMemberOf(Connection conn, Long teamUid, Long userNr, Long partitionUid) throws SQLException {
    if (teamUid == null || userNr == null) {
      return null;
    }
    Object count = JdbcHelper.queryValue(conn, "SELECT COUNT(*) FROM BSI_TEAM_USER WHERE TEAM_UID = ? AND USER_NR = ? AND PARTITION_UID = ?", teamUid, userNr, partitionUid);
    return JdbcHelper.flag(JdbcHelper.toLong(count) > 0);
  }

  /**
   * The full-text CONTAINS(text, query) that the searches call (a score above 0 is a match), as their full-text
   * queries are built: terms joined by & (and) and | (or, binding last), each quoted or a single token; a term matches
   * whole words of the text (words are runs of letters and digits, any other character between them separates),
   * ignoring case, with % for any letters or digits within a word, _ for one, and a backslash making the next
   * character plain.
   *
   * @return 100 if the text matches the query, else 0 (also for a null text or query)
   */
  public static Long contains(String text, String query) {
    if (text == null || query == null) {
      return 0L;
    }
    // and holds the result of the current &-group; or records whether any finished group matched.
    boolean or = false;
    boolean and = true;
    boolean quoted = false;
    boolean separator = false;
    StringBuilder term = new StringBuilder();
    for (int i = 0; i <= query.length(); i++) {
      // A virtual '|' after the end closes the last term and the last group.
      char c = i < query.length() ? query.charAt(i) : '|';
      // A backslash escapes the next character only if there is one. A trailing backslash counts
      // as a separator.
      boolean plain = c == '\\' && i + 1 < query.length();
      if (plain) {
        c = query.charAt(++i);
      }
      if (!plain && c == '"') {
        quoted = !quoted;
      }
      else if (!plain && !quoted && (c == '&' || c == '|')) {
        // The term is a regex framed by lookarounds, so it matches only whole words. An empty
        // term, e.g. between "&&", makes its group false.
        and &= term.length() > 0 && Pattern.compile("(?<!" + WORD_CHAR + ")" + term + "(?!" + WORD_CHAR + ")", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(text).find();
        term.setLength(0);
        if (c == '|') {
          // A '|' ends the &-group: its result is or'ed into the total and the next group starts
          // as true.
          or |= and;
          and = true;
        }
      }
      else if (Character.isLetterOrDigit(c) || !plain && (c == '%' || c == '_')) {
        // Separators inside a term match any run of non-word characters, e.g. "new york" matches
        // "New-York".
        if (separator && term.length() > 0) {
          term.append("[^\\p{L}\\p{N}]+");
        }
        // % stands for any number of word characters and _ for exactly one. Every other character
        // is matched literally.
        term.append(c == '%' ? WORD_CHAR + "*" : c == '_' ? WORD_CHAR : Pattern.quote(String.valueOf(c)));
        separator = false;
      }
      else {
        separator = true;
      }
    }
    return or ? 100L : 0L;
  }

  private static LocalDate anniversary(LocalDate birth, int year) {
    // 29 February becomes 28 February in non-leap years; LocalDate.of would throw for 29 February
    // there.
    if (birth.getMonthValue() == 2 && birth.getDayOfMonth() == 29 && !LocalDate.of(year, 1, 1).isLeapYear()) {
      return LocalDate.of(year, 2, 28);
    }
    return LocalDate.of(year, birth.getMonthValue(), birth.getDayOfMonth());
  }

  private static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  private static String emptyToNull(String s) {
    return isEmpty(s) ? null : s;
  }
}
