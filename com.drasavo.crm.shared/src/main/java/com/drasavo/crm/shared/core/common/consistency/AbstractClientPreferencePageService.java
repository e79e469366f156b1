package com.drasavo.crm.shared.core.common.consistency;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * Consistency pages over the client preferences that the client stores per user (key/value properties). A client
 * preference key belongs to a standard type when the type name appears in the key (case-insensitively); the part of
 * the key before it is the prefix (usually the owner of the setting, e.g. a table or form). Each standard type has a
 * pattern its values must match.
 */
public abstract class AbstractClientPreferencePageService extends AbstractService {

  /**
   * The angle brackets keep both placeholders apart from every standard type name, since none of
   * those contain them.
   */
  private static final String PLACEHOLDER_ALL = "<all>";
  private static final String PLACEHOLDER_UNKNOWN = "<unknown>";

  /**
   * Standard client preference types and the patterns their values match, in the order the types are tried on a key
   * (more specific names first).
   */
  private static final Map<String, Pattern> STANDARD_TYPES;

  static {
    // A LinkedHashMap keeps insertion order, and that order is the one in which types are tried
    // and returned. A plain HashMap would lose it.
    Map<String, Pattern> map = new LinkedHashMap<String, Pattern>();
    // Matches "10, 20;-5", but not "10,,20" and not an empty value.
    String intList = "-?\\d+(\\s*[,;]\\s*-?\\d+)*";
    map.put("GridColumns", Pattern.compile(intList));
    map.put("ColumnWidths", Pattern.compile(intList));
    map.put("ColumnOrder", Pattern.compile(intList));
    // Matches pairs such as "0=asc, 3:desc" in any letter case. The whole group is optional, so an
    // empty value matches too.
    map.put("ColumnSorting", Pattern.compile("(-?\\d+\\s*[:=]\\s*(true|false|asc|desc)\\s*[,;]?\\s*)*", Pattern.CASE_INSENSITIVE));
    // Also matches an empty value.
    map.put("ColumnVisibility", Pattern.compile("((true|false)\\s*[,;]?\\s*)*", Pattern.CASE_INSENSITIVE));
    // With DOTALL any value fits, even one spanning several lines, so a non-null value of this
    // type is never judged invalid.
    map.put("TableColumns", Pattern.compile(".*", Pattern.DOTALL));
    map.put("TableCustomizer", Pattern.compile(".*", Pattern.DOTALL));
    map.put("SplitterPosition", Pattern.compile("-?\\d+(\\.\\d+)?"));
    // The first two numbers may be negative and the last two may not, e.g. "-8,-8,1024,768".
    map.put("FormBounds", Pattern.compile("-?\\d+\\s*,\\s*-?\\d+\\s*,\\s*\\d+\\s*,\\s*\\d+"));
    map.put("DialogBounds", Pattern.compile("-?\\d+\\s*,\\s*-?\\d+\\s*,\\s*\\d+\\s*,\\s*\\d+"));
    map.put("TabIndex", Pattern.compile("\\d+"));
    map.put("Expanded", Pattern.compile("true|false", Pattern.CASE_INSENSITIVE));
    map.put("Visible", Pattern.compile("true|false", Pattern.CASE_INSENSITIVE));
    map.put("Bookmark", Pattern.compile(".*", Pattern.DOTALL));
    map.put("LastValue", Pattern.compile(".*", Pattern.DOTALL));
    STANDARD_TYPES = map;
  }

  /**
   * Rows of the client preference types: the "all" placeholder, the "unknown" placeholder and the standard types.
   */
  public abstract AbstractTablePageData getClientPreferencesTableData(ClientPreferenceTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Rows of the stored client preferences of all users, filtered by the {@link ClientPreferenceDetailSearchFormData}.
   */
  public abstract AbstractTablePageData getClientPreferencesDetailTableData(ClientPreferenceDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * @return the type text that stands for all client preference types
   */
  protected String getPreferencePlaceholderAll() {
    return PLACEHOLDER_ALL;
  }

  /**
   * @return the type text that stands for the keys of no standard type
   */
  protected String getClientPreferencePlaceholderUnknown() {
    return PLACEHOLDER_UNKNOWN;
  }

  /**
   * @return the names of the standard client preference types, in the order they are tried on a key
   */
  protected String[] getAllStandardClientPreferenceTypes() {
    return STANDARD_TYPES.keySet().toArray(new String[STANDARD_TYPES.size()]);
  }

  /**
   * @return whether the value fits the pattern of the type; null if the type is not a standard type
   */
  protected Boolean validatePattern(String clientPreferenceType, String clientPreferenceKey, String value) {
    // Returns null when there is no pattern to check against (no type, or a type that is not
    // standard). It returns FALSE only for a standard type whose key or value is null.
    if (clientPreferenceType == null) {
      return null;
    }
    Pattern pattern = STANDARD_TYPES.get(clientPreferenceType);
    if (pattern == null) {
      return null;
    }
    // The key is only checked for null; it plays no part in the match.
    if (clientPreferenceKey == null || value == null) {
      return Boolean.FALSE;
    }
    // Surrounding whitespace is trimmed first, and matches() needs the whole remaining value to
    // fit the pattern.
    return Boolean.valueOf(pattern.matcher(value.trim()).matches());
  }
}
