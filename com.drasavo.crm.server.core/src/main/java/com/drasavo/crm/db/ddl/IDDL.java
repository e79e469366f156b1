package com.drasavo.crm.db.ddl;

import com.drasavo.crm.db.core.ColumnSpec;

import java.sql.Types;

/**
 * Column types of the data model. Booleans are stored as 0/1 numbers, domain keys and uids as
 * 64-bit numbers.
 */
public interface IDDL {
  /**
   * Not nullable with default 0, so every row holds a definite 0 or 1.
   */
  ColumnSpec BOOLEAN = new ColumnSpec(Types.DECIMAL, 1, 0, false, "0");
  ColumnSpec DATE = new ColumnSpec(Types.DATE, 0);
  ColumnSpec DATE_TIME = new ColumnSpec(Types.TIMESTAMP, 0);
  /**
   * 28 digits with 10 after the point, leaving up to 18 before it.
   */
  ColumnSpec FLOAT = new ColumnSpec(Types.DECIMAL, 28, 10, true, null);
  ColumnSpec INTEGER = new ColumnSpec(Types.BIGINT, 19);
  ColumnSpec DOMAIN_KEY = new ColumnSpec(Types.BIGINT, 19);
  ColumnSpec STRING_250 = new ColumnSpec(Types.VARCHAR, 250);
}
