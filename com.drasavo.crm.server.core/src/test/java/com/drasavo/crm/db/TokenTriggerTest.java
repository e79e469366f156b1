package com.drasavo.crm.db;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The token trigger on an H2 person table as seed.sql creates it: the person's search tokens follow
 * its names on insert, update and delete.
 */
public class TokenTriggerTest {

  /**
   * One row per clean token, flagged with the names it occurs in, with its phonetic form; a changed
   * name replaces its tokens, a deleted person keeps none.
   */
  @Test
  public void personTokensFollowTheNames() throws Exception {
    // A named in-memory H2 database lives until its last connection closes, so closing in finally
    // drops both tables.
    Connection conn = DriverManager.getConnection("jdbc:h2:mem:tokentrigger");
    try {
      Statement stm = conn.createStatement();
      // Columns as seed.sql creates them; H2 hands each row to the trigger as an array in table
      // column order.
      stm.execute("CREATE TABLE BSI_PERSON (DTYPE INT, LAST_NAME VARCHAR(60), PERSON_NR BIGINT PRIMARY KEY, FIRST_NAME VARCHAR(60))");
      // The key on ITEM_NR and TOKEN_CLEAN allows one row per person and token, so "Peter" in both
      // names must become a single row with both flags set.
      stm.execute("CREATE TABLE BSI_PERSON_TOKEN (DTYPE INT, ITEM_NR BIGINT, TOKEN_CLEAN VARCHAR(60), TOKEN_PHONETIC VARCHAR(60), VERSION_ID BIGINT, IS_IN_FIRST_NAME BOOLEAN, IS_IN_LAST_NAME BOOLEAN, PRIMARY KEY (ITEM_NR, TOKEN_CLEAN))");
      stm.execute("CREATE TRIGGER BSI_PERSON_TOKEN_TRG AFTER INSERT, UPDATE, DELETE ON BSI_PERSON FOR EACH ROW CALL \"com.drasavo.crm.db.TokenTrigger\"");

      stm.execute("INSERT INTO BSI_PERSON VALUES (0, 'Müller-Peter', 7, 'Hans Peter')");
      // Person 8 has a NULL first name, and its row checks that deleting person 7 leaves other
      // persons' tokens alone.
      stm.execute("INSERT INTO BSI_PERSON VALUES (0, 'Other', 8, NULL)");
      // Each entry is clean token, phonetic token, in first name, in last name, sorted by clean
      // token; "Müller" is cleaned to "mueller".
      assertEquals("[hans hans true false, mueller muler false true, peter peter true true]", tokens(stm, 7));

      // "Peter" leaves the last name, so its row stays but loses IS_IN_LAST_NAME, and "mueller" is
      // replaced by "meyer".
      stm.execute("UPDATE BSI_PERSON SET LAST_NAME = 'Meyer' WHERE PERSON_NR = 7");
      assertEquals("[hans hans true false, meyer mair false true, peter peter true false]", tokens(stm, 7));

      stm.execute("DELETE FROM BSI_PERSON WHERE PERSON_NR = 7");
      assertEquals("[]", tokens(stm, 7));
      assertEquals("[other oter false true]", tokens(stm, 8));
    }
    finally {
      conn.close();
    }
  }

  /**
   * Sorted by TOKEN_CLEAN so the comparison does not depend on the order the trigger inserted rows
   * in.
   */
  private static String tokens(Statement stm, long personNr) throws Exception {
    List<String> list = new ArrayList<String>();
    ResultSet rs = stm.executeQuery("SELECT TOKEN_CLEAN, TOKEN_PHONETIC, IS_IN_FIRST_NAME, IS_IN_LAST_NAME FROM BSI_PERSON_TOKEN WHERE ITEM_NR = " + personNr + " ORDER BY TOKEN_CLEAN");
    while (rs.next()) {
      list.add(rs.getString(1) + " " + rs.getString(2) + " " + rs.getBoolean(3) + " " + rs.getBoolean(4));
    }
    rs.close();
    return list.toString();
  }
}
