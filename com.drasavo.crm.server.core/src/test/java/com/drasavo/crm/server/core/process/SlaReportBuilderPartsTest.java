package com.drasavo.crm.server.core.process;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.SlaReportSearchFormData;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The SLA report's reaction state filter, run on H2 tables that carry the case and case frame columns it reads.
 */
public class SlaReportBuilderPartsTest {

  /**
   * A frame whose reaction came after the frame's own escalation date is not in time, even though the case's later
   * escalation date has not passed; a frame that reacted before its deadlines is.
   */
  @Test
  public void reactionInTimeIsJudgedByTheFrameEscalation() throws Exception {
    BsiCase_aliased crmCase = new BsiCase_aliased("c");
    BsiCaseFrame_aliased caseFrame = new BsiCaseFrame_aliased("cf");
    SlaReportBuilderParts.ISlaReportEntityPart report = (SlaReportBuilderParts.ISlaReportEntityPart) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SlaReportBuilderParts.ISlaReportEntityPart.class}, (proxy, method, args) -> {
      if (method.getName().equals("getCase")) {
        return crmCase;
      }
      return method.getName().equals("getCaseFrame") ? caseFrame : null;
    });
    SlaReportSearchFormData search = new SlaReportSearchFormData();
    search.getStateReaction().setValue(Uid.create(75958L, null));
    CharSequence condition = new SlaReportBuilderParts.SlaReportStateReactionFieldPart(report, search.getStateReaction()).createConstraints().getWhereParts().get(0);

    Connection conn = DriverManager.getConnection("jdbc:h2:mem:slareport");
    try {
      Statement stm = conn.createStatement();
      stm.execute("CREATE TABLE BsiCaseFrame (key VARCHAR(20), evtEnd TIMESTAMP, evtOverdue TIMESTAMP, evtEscalation TIMESTAMP)");
      stm.execute("CREATE TABLE BsiCase (key VARCHAR(20), caseFrameKey VARCHAR(20), evtEscalation TIMESTAMP)");
      stm.execute("INSERT INTO BsiCaseFrame VALUES ('late', '2024-01-05 10:00:00', NULL, '2024-01-02 10:00:00')");
      stm.execute("INSERT INTO BsiCaseFrame VALUES ('inTime', '2024-01-01 10:00:00', '2024-01-02 10:00:00', '2024-01-03 10:00:00')");
      stm.execute("INSERT INTO BsiCase VALUES ('1', 'late', '2024-02-01 10:00:00')");
      stm.execute("INSERT INTO BsiCase VALUES ('2', 'inTime', '2024-02-01 10:00:00')");
      List<String> frames = new ArrayList<String>();
      ResultSet rs = stm.executeQuery("SELECT cf.key FROM " + crmCase.TABLE + " JOIN " + caseFrame.TABLE + " ON " + crmCase.caseFrameKey + " = " + caseFrame.key + " WHERE " + condition + " ORDER BY cf.key");
      while (rs.next()) {
        frames.add(rs.getString(1));
      }
      assertEquals("[inTime]", frames.toString());
    }
    finally {
      conn.close();
    }
  }
}
