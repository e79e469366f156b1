// Stand-in for the framework's QL insert/update/delete statements (org.eclipse.scout.ql.impl), written from its callers.
package org.eclipse.scout.ql.impl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.ql.QL;

/**
 * INSERT ... VALUES (from columns and values, or from set), UPDATE ... SET ... WHERE and DELETE FROM ... WHERE; insert with a select goes through
 * {@link SelectStatement} with the INSERT prefix.
 */
public class ModifyStatement extends AbstractText implements QL.IInsertStatementAfterColumns, QL.IUpdateStatementAfterSet, QL.IUpdateStatementAfterWhere, QL.IDeleteStatementAfterWhere, QL.IInsertStatementAfterValues, QL.IInsertStatementAfterSet {
  private final String m_kind;
  private final CharSequence m_table;
  private final List<String> m_columns = new ArrayList<String>();
  private final List<String> m_values = new ArrayList<String>();
  private final List<QL.ICondition> m_where = new ArrayList<QL.ICondition>();

  public ModifyStatement(String kind, CharSequence table) {
    m_kind = kind;
    m_table = table;
  }

  @Override
  public ModifyStatement columns(CharSequence... columns) {
    for (CharSequence c : columns) {
      m_columns.add(c.toString());
    }
    return this;
  }

  @Override
  public QL.ISelectStatementAfterSelect select(CharSequence... columns) {
    return new SelectStatement(insertHead(), "").select(false, columns);
  }

  @Override
  public QL.ISelectStatementAfterSelect selectDistinct(CharSequence... columns) {
    return new SelectStatement(insertHead(), "").select(true, columns);
  }

  @Override
  public ModifyStatement values(Object... values) {
    for (Object v : values) {
      m_values.add(QLText.operand(v));
    }
    return this;
  }

  @Override
  public ModifyStatement set(CharSequence column, Object value) {
    m_columns.add(column.toString());
    m_values.add(QLText.operand(value));
    return this;
  }

  @Override
  public ModifyStatement where(CharSequence... conditions) {
    if (conditions != null) {
      for (CharSequence c : conditions) {
        if (c != null) {
          m_where.add(Condition.of(c));
        }
      }
    }
    return this;
  }

  private String insertHead() {
    return "INSERT INTO " + m_table + " (" + String.join(", ", m_columns) + ") ";
  }

  @Override
  public String toString() {
    StringBuilder buf = new StringBuilder();
    if ("INSERT".equals(m_kind)) {
      buf.append(insertHead()).append("VALUES (").append(String.join(", ", m_values)).append(")");
      return buf.toString();
    }
    if ("UPDATE".equals(m_kind)) {
      buf.append("UPDATE ").append(m_table).append(" SET ");
      for (int i = 0; i < m_columns.size(); i++) {
        buf.append(i > 0 ? ", " : "").append(m_columns.get(i)).append(" = ").append(m_values.get(i));
      }
    }
    else {
      buf.append("DELETE FROM ").append(m_table);
    }
    if (!m_where.isEmpty()) {
      buf.append(" WHERE ").append(Contribution.conjunction(m_where));
    }
    return buf.toString();
  }
}
