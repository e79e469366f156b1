/*
 * Builds the text of a call: render("f", 1, null) gives "f(1, null)", each argument as its
 * toString, separated by ", ".
 */
package com.drasavo.crm.db;

/**
 * Renders a function call from SQL expressions.
 */
final class SqlCall {

  private SqlCall() {
  }

  static String render(String functionName, Object... args) {
    StringBuilder buf = new StringBuilder(functionName).append('(');
    for (int i = 0; i < args.length; i++) {
      if (i > 0) {
        buf.append(", ");
      }
      buf.append(args[i] == null ? "null" : args[i].toString());
    }
    return buf.append(')').toString();
  }
}
