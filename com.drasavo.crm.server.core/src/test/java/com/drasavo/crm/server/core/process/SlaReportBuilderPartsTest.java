/*
 * Runs the WHERE parts produced by SlaReportBuilderParts' state processing and state reaction
 * field parts against an in-memory H2 database. The report entity part is a dynamic proxy that
 * hands out the aliased case table "c" and case frame table "cf". Each helper sets one state value
 * in a fresh SlaReportSearchFormData, builds the field part and takes its first where part, which
 * select splices into a query joining the two tables. Tables are created before each test and the
 * connection is closed after it. H2 drops an in-memory database when its last connection closes,
 * so each test starts with empty tables.
 */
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The SLA report's state filters, run on H2 tables that carry the case and case frame columns they read.
 */
public class SlaReportBuilderPartsTest {

  private final BsiCase_aliased m_case = new BsiCase_aliased("c");
  private final BsiCaseFrame_aliased m_caseFrame = new BsiCaseFrame_aliased("cf");
  /**
   * Only getCase and getCaseFrame are answered; any other method of the part returns null.
   */
  private final SlaReportBuilderParts.ISlaReportEntityPart m_report = (SlaReportBuilderParts.ISlaReportEntityPart) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SlaReportBuilderParts.ISlaReportEntityPart.class}, (proxy, method, args) -> {
    if (method.getName().equals("getCase")) {
      return m_case;
    }
    return method.getName().equals("getCaseFrame") ? m_caseFrame : null;
  });
  private Connection m_conn;

  @Before
  public void createTables() throws Exception {
    // One connection per test; it holds the in-memory database alive until dropTables closes it.
    m_conn = DriverManager.getConnection("jdbc:h2:mem:slareport");
    Statement stm = m_conn.createStatement();
    // Only the columns the state conditions read are created. BsiCase.caseFrameKey joins to
    // BsiCaseFrame.key.
    stm.execute("CREATE TABLE BsiCaseFrame (key VARCHAR(20), evtEnd TIMESTAMP, evtOverdue TIMESTAMP, evtEscalation TIMESTAMP)");
    stm.execute("CREATE TABLE BsiCase (key VARCHAR(20), caseFrameKey VARCHAR(20), evtEnd TIMESTAMP, evtOverdue TIMESTAMP, evtEscalation TIMESTAMP)");
  }

  @After
  public void dropTables() throws Exception {
    m_conn.close();
  }

  /**
   * A frame whose reaction came after the frame's own escalation date is not in time, even though the case's later
   * escalation date has not passed; a frame that reacted before its deadlines is.
   */
  @Test
  public void reactionInTimeIsJudgedByTheFrameEscalation() throws Exception {
    Statement stm = m_conn.createStatement();
    // 'late' ended on 01-05, after its own escalation on 01-02, while its case escalates only on
    // 02-01. 'inTime' ended on 01-01, before its overdue date (01-02) and its escalation (01-03).
    stm.execute("INSERT INTO BsiCaseFrame VALUES ('late', '2024-01-05 10:00:00', NULL, '2024-01-02 10:00:00')");
    stm.execute("INSERT INTO BsiCaseFrame VALUES ('inTime', '2024-01-01 10:00:00', '2024-01-02 10:00:00', '2024-01-03 10:00:00')");
    stm.execute("INSERT INTO BsiCase VALUES ('1', 'late', NULL, NULL, '2024-02-01 10:00:00')");
    stm.execute("INSERT INTO BsiCase VALUES ('2', 'inTime', NULL, NULL, '2024-02-01 10:00:00')");

    // Only the frame that ended before its own escalation matches this reaction state.
    assertEquals("[inTime]", select("cf.key", reaction(75958L)));
  }

  /**
   * A case or frame past its overdue date is overdue also when no escalation date is set, as the report's rows show it.
   */
  @Test
  public void overdueWithoutEscalationDateIsOverdue() throws Exception {
    Statement stm = m_conn.createStatement();
    // Both frames and cases went overdue on 2024-01-01. One has no escalation date and the other
    // one far in the future, so neither has reached escalation.
    stm.execute("INSERT INTO BsiCaseFrame VALUES ('noEscalation', NULL, '2024-01-01 10:00:00', NULL)");
    stm.execute("INSERT INTO BsiCaseFrame VALUES ('escalationAhead', NULL, '2024-01-01 10:00:00', '2999-01-01 10:00:00')");
    stm.execute("INSERT INTO BsiCase VALUES ('noEscalation', 'noEscalation', NULL, '2024-01-01 10:00:00', NULL)");
    stm.execute("INSERT INTO BsiCase VALUES ('escalationAhead', 'escalationAhead', NULL, '2024-01-01 10:00:00', '2999-01-01 10:00:00')");

    // Both rows match the processing-state and reaction-state filters; ORDER BY returns the keys
    // sorted.
    assertEquals("[escalationAhead, noEscalation]", select("c.key", processing(112134L)));
    assertEquals("[escalationAhead, noEscalation]", select("cf.key", reaction(112042L)));
  }

  /**
   * Builds the where clause for one processing state. The Uid is created without a code type, and
   * only the first where part of the constraints is used.
   */
  private CharSequence processing(long state) {
    SlaReportSearchFormData search = new SlaReportSearchFormData();
    search.getStateProcessing().setValue(Uid.create(state, null));
    return new SlaReportBuilderParts.SlaReportStateProcessingFieldPart(m_report, search.getStateProcessing()).createConstraints().getWhereParts().get(0);
  }

  /**
   * Same as processing, for the reaction state field.
   */
  private CharSequence reaction(long state) {
    SlaReportSearchFormData search = new SlaReportSearchFormData();
    search.getStateReaction().setValue(Uid.create(state, null));
    return new SlaReportBuilderParts.SlaReportStateReactionFieldPart(m_report, search.getStateReaction()).createConstraints().getWhereParts().get(0);
  }

  /**
   * Runs SELECT column FROM case LEFT JOIN frame ON case.caseFrameKey = frame.key WHERE condition
   * ORDER BY column, using the aliased tables' table and column texts. It returns the values as a
   * list string such as "[a, b]". The ORDER BY keeps that string stable, and the left join keeps
   * cases without a frame.
   */
  private String select(String column, CharSequence condition) throws Exception {
    List<String> keys = new ArrayList<String>();
    ResultSet rs = m_conn.createStatement().executeQuery("SELECT " + column + " FROM " + m_case.TABLE + " LEFT JOIN " + m_caseFrame.TABLE + " ON " + m_case.caseFrameKey + " = " + m_caseFrame.key + " WHERE " + condition + " ORDER BY " + column);
    while (rs.next()) {
      keys.add(rs.getString(1));
    }
    return keys.toString();
  }
}
