package com.drasavo.crm.db.export;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * A database function implemented by a public static Java method. A first parameter of type
 * {@link Connection} receives the connection of the calling session and is no SQL argument.
 */
public class StoredProcedureDefinition {
  private final String m_functionName;
  private final Method m_method;
  private final Collection<String> m_influencedTableNames;

  public StoredProcedureDefinition(String functionName, Method method, String[] influencedTableNames) {
    m_functionName = functionName;
    m_method = method;
    // influencedTableNames must not be null; the annotation default gives an empty array. The list
    // is a read-only view backed by that array.
    m_influencedTableNames = Collections.unmodifiableList(Arrays.asList(influencedTableNames));
  }

  public String getFunctionName() {
    return m_functionName;
  }

  /**
   * the implementing method, e.g. for <code>CREATE ALIAS name FOR "class.method"</code>
   */
  public Method getMethod() {
    return m_method;
  }

  /**
   * May be a primitive class such as int.class or void.class.
   */
  public Class<?> getReturnType() {
    return m_method.getReturnType();
  }

  public Collection<String> getInfluencedTableNames() {
    return m_influencedTableNames;
  }
}
