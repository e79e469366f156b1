package com.drasavo.crm.shared.core.dwh;

import org.eclipse.scout.commons.holders.NVPair;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

/**
 * Evaluates the scripts of scripted (computed) DWH indexes with the Rhino JavaScript engine.
 */
public final class JavaScriptUtility {

  private JavaScriptUtility() {
  }

  /**
   * @return the value of the script's last statement, with every pair bound as a variable of its
   *         name (null entries are skipped); numbers come back as {@link Number}, undefined as null
   */
  public static Object eval(String script, NVPair[] vars) {
    // Binds a Rhino context to the current thread. The finally block must exit it, even when the
    // script throws.
    Context cx = Context.enter();
    try {
      // Standard JavaScript objects only, without the Java package objects that
      // initStandardObjects adds.
      ScriptableObject scope = cx.initSafeStandardObjects();
      if (vars != null) {
        for (NVPair var : vars) {
          if (var != null) {
            ScriptableObject.putProperty(scope, var.getName(), Context.javaToJS(var.getValue(), scope));
          }
        }
      }
      Object result = cx.evaluateString(scope, script, "script", 1, null);
      return result == Context.getUndefinedValue() ? null : result;
    }
    finally {
      Context.exit();
    }
  }
}
