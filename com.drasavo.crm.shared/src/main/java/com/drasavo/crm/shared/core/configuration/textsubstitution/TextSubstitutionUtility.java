package com.drasavo.crm.shared.core.configuration.textsubstitution;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Applies text substitution rules.
 */
public final class TextSubstitutionUtility {

  private TextSubstitutionUtility() {
  }

  /**
   * Applies the rules in order, each to the result of the previous one; the expression is found
   * ignoring case (as whole word if the rule says so). With preserve capitalization the replacement
   * gets the case of the found text (all upper case or first letter upper case). After a stop rule
   * that replaced something no further rule is applied.
   */
  public static String substitute(String text, List<SubstitutionRule> rules) {
    if (text == null || rules == null) {
      return text;
    }
    for (SubstitutionRule rule : rules) {
      // Empty expressions are skipped, because an empty pattern would match at every position.
      if (rule.getExpression() == null || rule.getExpression().length() == 0) {
        continue;
      }
      String regex = Pattern.quote(rule.getExpression());
      if (rule.isSubstituteWholeWord()) {
        // No letter, digit or underscore may touch the match. For example, 'cat' matches in 'cat.'
        // but not in 'cats' or 'bobcat'.
        regex = "(?<![\\p{L}\\p{N}_])" + regex + "(?![\\p{L}\\p{N}_])";
      }
      Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(text);
      StringBuffer sb = new StringBuffer();
      boolean found = false;
      while (m.find()) {
        found = true;
        String replacement = rule.getReplacement() != null ? rule.getReplacement() : "";
        if (rule.isPreserveCapitalization()) {
          replacement = adaptCase(m.group(), replacement);
        }
        // quoteReplacement keeps $ and \ in the replacement literal.
        m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
      }
      m.appendTail(sb);
      // Later rules work on this result, not on the original input.
      text = sb.toString();
      if (found && rule.isStopRule()) {
        break;
      }
    }
    return text;
  }

  private static String adaptCase(String found, String replacement) {
    if (replacement.length() == 0 || found.length() == 0) {
      return replacement;
    }
    // A found 'CAT' turns 'dog' into 'DOG'. A one-letter find such as 'A' only raises the first
    // letter of the replacement.
    if (found.length() > 1 && found.equals(found.toUpperCase()) && !found.equals(found.toLowerCase())) {
      return replacement.toUpperCase();
    }
    if (Character.isUpperCase(found.charAt(0))) {
      return Character.toUpperCase(replacement.charAt(0)) + replacement.substring(1);
    }
    return replacement;
  }
}
