/*
 * Extends the Oracle SQL style so that BLOB and CLOB binds accept plain byte arrays and strings.
 * Such values are wrapped in LOBs made by the LobHelper of the current JPA session and set on the
 * statement. Null values, existing Blob or Clob objects and every other SQL type go to the
 * inherited binding.
 */
package com.drasavo.crm.server.core.common;

import com.drasavo.crm.server.core.persistence.JPA;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

import org.eclipse.scout.rt.server.services.common.jdbc.SqlBind;
import org.eclipse.scout.rt.server.services.common.jdbc.style.OracleSqlStyle;

public class CoreOracleSqlStyle extends OracleSqlStyle {

  private static final long serialVersionUID = 1L;

  @Override
  public void writeBind(PreparedStatement ps, int jdbcBindIndex, SqlBind bind) throws SQLException {
    switch (bind.getSqlType()) {
      case Types.BLOB: {
        if (bind.getValue() == null || bind.getValue() instanceof Blob) {
          super.writeBind(ps, jdbcBindIndex, bind);
        }
        else {
          // Any non-null value that is not a Blob is cast to a byte array, and a value of another
          // type throws ClassCastException here.
          byte[] data = (byte[]) bind.getValue();
          Blob blob = JPA.currentSql92Session().getSession().getLobHelper().createBlob(data);
          ps.setBlob(jdbcBindIndex, blob);
        }
        break;
      }
      case Types.CLOB: {
        if (bind.getValue() == null || bind.getValue() instanceof Clob) {
          super.writeBind(ps, jdbcBindIndex, bind);
        }
        else {
          String s = (String) bind.getValue();
          Clob clob = JPA.currentSql92Session().getSession().getLobHelper().createClob(s);
          ps.setClob(jdbcBindIndex, clob);
        }
        break;
      }
      default: {
        super.writeBind(ps, jdbcBindIndex, bind);
        break;
      }
    }
  }
}
