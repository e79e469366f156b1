package com.drasavo.crm.server.core.common;

import com.drasavo.crm.server.core.CoreValidator;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

public final class CoreServerUtility {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreServerUtility.class);

  public static final String PHONE_COUNTRY_PREFIX = "41";

  private CoreServerUtility() {
  }

  /**
   * Returns the single distinct non-null value, or null if two non-null values differ. Nulls are
   * skipped: (null, "a", "a") gives "a", and ("a", "b") gives null.
   */
  public static <T> T getUnique(T... elements) {
    if (elements == null || elements.length == 0) {
      return null;
    }
    T unique = null;
    for (T e : elements) {
      if (unique == null) {
        unique = e;
      }
      else if (e != null && CompareUtility.notEquals(unique, e)) {
        return null;
      }
    }
    return unique;
  }

  /**
   * This method ensures that the output String has only valid XML unicode characters as specified by the XML 1.0
   * standard. For reference, please see <a
   * href="http://www.w3.org/TR/2000/REC-xml-20001006#NT-Char">the standard</a>. This method will return an empty
   * String if the input is null or empty.
   * 
   * @param in
   *          The String whose non-valid characters we want to remove.
   * @return The in String, stripped of non-valid characters.
   */
  public static String stripNonValidXMLCharacters(String in) {
    StringBuffer out = new StringBuffer(); // Used to hold the output.
    int current; // Used to reference the current code point.

    if (in == null || "".equals(in)) return ""; // vacancy test.
    // Steps by code point, so a surrogate pair is tested as one character above 0xFFFF.
    for (int i = 0; i < in.length(); i += Character.charCount(current)) {
      current = in.codePointAt(i); // NOTE: No IndexOutOfBoundsException caught
                                   // here;
      // it should not happen.
      if (
          (current == 0x9) ||
              (current == 0xA) ||
              (current == 0xD) ||
              ((current >= 0x20) && (current <= 0xD7FF)) ||
              ((current >= 0xE000) && (current <= 0xFFFD)) ||
              ((current >= 0x10000) && (current <= 0x10FFFF))
          ) {
        out.appendCodePoint(current);
      }
    }
    return out.toString();
  }

  public static void validate(Object... o) throws ProcessingException {
    if (o == null || o.length == 0) {
      return;
    }

    try {
      CoreValidator v = new CoreValidator(new IValidationStrategy.PROCESS());
      for (Object arg : o) {
        v.validateParameter(arg, null);
      }
    }
    catch (ProcessingException e) {
      throw e;
    }
    catch (Exception e) {
      // Unwraps the cause so the real validation error is reported.
      throw new ProcessingException("Error validating object", e.getCause() == null ? e : e.getCause());
    }

  }

  public static Integer readAndParseIntegerConfig(String configKey, Integer valueOnFailure) {
    Integer ret = valueOnFailure;
    // valueOnFailure must not be null, or toString throws. An unparsable value logs an error and
    // gives the default.
    String configValueString = readConfig(configKey, valueOnFailure.toString());
    if (!StringUtility.isNullOrEmpty(configValueString)) {
      try {
        ret = new Integer(configValueString);
      }
      catch (NumberFormatException e) {
        LOG.error("could not parse configuration: " + configKey + "; value is " + configValueString + "; using default: " + valueOnFailure, e);
      }
    }
    return ret;
  }

  public static boolean readAndParseBooleanConfig(String configKey, boolean valueOnFailure) {
    // readConfig never gives an empty string here, so the result is the parsed setting or the
    // default. Any text other than "true", ignoring case, gives false.
    boolean ret = false;

    String configValueString = readConfig(configKey, Boolean.toString(valueOnFailure));
    if (!StringUtility.isNullOrEmpty(configValueString)) {
      ret = Boolean.parseBoolean(configValueString);
    }
    return ret;
  }

  public static String readConfig(String configKey, String valueOnFailure) {
    // Reads an OSGi framework or system property. Missing or empty values log a warning and give
    // the default.
    BundleContext bundleContext = FrameworkUtil.getBundle(CoreServerUtility.class).getBundleContext();
    String configValueString = bundleContext.getProperty(configKey);
    if (StringUtility.isNullOrEmpty(configValueString)) {
      LOG.warn("missing configuration: " + configKey + "; using default: " + valueOnFailure);
      return valueOnFailure;
    }
    return configValueString;
  }

}
