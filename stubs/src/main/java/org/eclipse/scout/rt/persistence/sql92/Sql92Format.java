// Stand-in for the framework class org.eclipse.scout.rt.persistence.sql92.Sql92Format, written from its callers.
package org.eclipse.scout.rt.persistence.sql92;

/**
 * Layout of SQL text for logs.
 */
public final class Sql92Format {
  private static final String[] BREAK_BEFORE = {"SELECT", "FROM", "WHERE", "GROUP", "HAVING", "ORDER", "UNION", "INTERSECT", "JOIN", "LEFT", "FULL", "CROSS", "SET", "VALUES"};

  private Sql92Format() {
  }

  /**
   * One clause per line, indented by parenthesis depth; string literals stay as they are.
   */
  public static String wellform(String sql) {
    if (sql == null) {
      return null;
    }
    StringBuilder out = new StringBuilder();
    int depth = 0;
    int i = 0;
    int n = sql.length();
    while (i < n) {
      char c = sql.charAt(i);
      if (c == '\'') {
        int j = sql.indexOf('\'', i + 1);
        while (j >= 0 && j + 1 < n && sql.charAt(j + 1) == '\'') {
          j = sql.indexOf('\'', j + 2);
        }
        j = j < 0 ? n : j + 1;
        out.append(sql, i, j);
        i = j;
        continue;
      }
      if (Character.isLetter(c) && (i == 0 || !Character.isLetterOrDigit(sql.charAt(i - 1)) && sql.charAt(i - 1) != '_' && sql.charAt(i - 1) != '.')) {
        int j = i;
        while (j < n && (Character.isLetterOrDigit(sql.charAt(j)) || sql.charAt(j) == '_')) {
          j++;
        }
        String word = sql.substring(i, j);
        for (String k : BREAK_BEFORE) {
          if (k.equalsIgnoreCase(word) && out.length() > 0 && !(("JOIN".equals(k)) && endsWithJoinPrefix(out))) {
            trimTrailingSpace(out);
            out.append('\n');
            for (int d = 0; d < depth; d++) {
              out.append("  ");
            }
            break;
          }
        }
        out.append(word);
        i = j;
        continue;
      }
      if (c == '(') {
        depth++;
      }
      else if (c == ')') {
        depth = Math.max(0, depth - 1);
      }
      out.append(c);
      i++;
    }
    return out.toString();
  }

  private static boolean endsWithJoinPrefix(StringBuilder out) {
    String s = out.toString().trim().toUpperCase();
    return s.endsWith("OUTER") || s.endsWith("LEFT") || s.endsWith("CROSS") || s.endsWith("INNER") || s.endsWith("FULL");
  }

  private static void trimTrailingSpace(StringBuilder out) {
    while (out.length() > 0 && out.charAt(out.length() - 1) == ' ') {
      out.setLength(out.length() - 1);
    }
  }
}
