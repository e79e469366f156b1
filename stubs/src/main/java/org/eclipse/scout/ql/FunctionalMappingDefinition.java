// Stand-in for the framework class org.eclipse.scout.ql.FunctionalMappingDefinition, written from its callers.
package org.eclipse.scout.ql;

import java.util.Arrays;
import java.util.List;

/**
 * An SQL function for the query language of Hibernate: its name, result type and SQL template (?1, ?2 for the
 * arguments), for the given dialects (none means all).
 */
public class FunctionalMappingDefinition {
  private final String m_functionName;
  private final Class<?> m_returnType;
  private final String m_template;
  private final List<SqlDialect> m_dialects;

  public FunctionalMappingDefinition(String functionName, Class<?> returnType, String template, SqlDialect... dialects) {
    m_functionName = functionName;
    m_returnType = returnType;
    m_template = template;
    m_dialects = Arrays.asList(dialects);
  }

  public String getFunctionName() {
    return m_functionName;
  }

  public Class<?> getReturnType() {
    return m_returnType;
  }

  public String getTemplate() {
    return m_template;
  }

  public boolean supports(SqlDialect dialect) {
    return m_dialects.isEmpty() || m_dialects.contains(dialect);
  }
}
