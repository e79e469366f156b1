package com.drasavo.crm.db;

import com.drasavo.crm.db.duplicatedetector.Tokenizer;
import com.drasavo.crm.db.export.StoredProcedure;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database functions run by triggers (on H2: {@link TokenTrigger}, seed.sql). They keep the search
 * tokens of the items (BSI_*_TOKEN), which the token searches of
 * com.drasavo.crm.server.core.tokensearch.DuplicateDetectorBaseService match, in step with the
 * texts of the items: the clean tokens of the {@link Tokenizer} (the ones the searches are made of)
 * with their phonetic form.
 */
public final class TriggerStoredProcedure {
  /**
   * Filled only in the static block, read afterwards; keyed by the exact table name.
   */
  private static final Map<String, TokenSource> s_tokenSources = new HashMap<String, TokenSource>();

  static {
    // the names the searches tokenize: a person's last and first name, a company's name and code
    // (short) name; the texts the lookups of the other items show
    add(new TokenSource("BSI_PERSON", "PERSON_NR", "BSI_PERSON_TOKEN", "FIRST_NAME", "IS_IN_FIRST_NAME", "LAST_NAME", "IS_IN_LAST_NAME"));
    // NAME1 to NAME3 share IS_IN_NAME, so a token from any of them sets that one flag.
    add(new TokenSource("BSI_COMPANY", "COMPANY_NR", "BSI_COMPANY_TOKEN", "NAME1", "IS_IN_NAME", "NAME2", "IS_IN_NAME", "NAME3", "IS_IN_NAME", "DISPLAY_NAME", "IS_IN_CODE_NAME"));
    // A null flag column still gives tokens, just without a flag.
    add(new TokenSource("BSI_BUSINESS", "BUSINESS_NR", "BSI_BUSINESS_TOKEN", "DISPLAY_NAME", null, "BUSINESS_NO", null));
    add(new TokenSource("BSI_COMMUNICATION", "COMMUNICATION_NR", "BSI_COMMUNICATION_TOKEN", "DISPLAY_NAME", null));
    add(new TokenSource("BSI_TASK", "TASK_NR", "BSI_TASK_TOKEN", "DISPLAY_NAME", null));
    add(new TokenSource("BSI_TICKET", "TICKET_NR", "BSI_TICKET_TOKEN", "TICKET_NO", null, "REFERENCE", null, "DISPLAY_NAME", null));
  }

  private TriggerStoredProcedure() {
  }

  private static void add(TokenSource source) {
    s_tokenSources.put(source.m_itemTable, source);
  }

  /**
   * @return the key column of an item table that has search tokens, null for any other table
   */
  static String keyColumn(String itemTable) {
    TokenSource source = s_tokenSources.get(itemTable);
    return source != null ? source.m_keyColumn : null;
  }

  /**
   * Rewrites the token rows of the item from its current row: one row per clean token, flagged with
   * the texts it occurs in. An item that no longer exists keeps no tokens.
   */
  @StoredProcedure(name = "bsitrg_updateToken", influencedTables = {"BSI_PERSON_TOKEN", "BSI_COMPANY_TOKEN", "BSI_BUSINESS_TOKEN", "BSI_COMMUNICATION_TOKEN", "BSI_TASK_TOKEN", "BSI_TICKET_TOKEN"})
  public static void updateToken(Connection conn, String itemTable, Long itemNr) throws SQLException {
    TokenSource source = s_tokenSources.get(itemTable);
    // The unknown table is checked before the null key, so it fails even when itemNr is null.
    if (source == null) {
      throw new IllegalArgumentException("no search tokens for table " + itemTable);
    }
    if (itemNr == null) {
      return;
    }
    // Deleting first makes this a full rewrite: an item that is gone ends with no token rows.
    JdbcHelper.update(conn, "DELETE FROM " + source.m_tokenTable + " WHERE ITEM_NR = ?", itemNr);
    // Table and column names come only from the fixed token sources; only the key is a parameter.
    Object[] row = JdbcHelper.queryRow(conn, "SELECT " + String.join(", ", source.m_textColumns) + " FROM " + itemTable + " WHERE " + source.m_keyColumn + " = ?", itemNr);
    if (row == null) {
      return;
    }
    // One row per distinct token across all texts, in order of first occurrence. A clean token
    // found in both first and last name gives one row with both flags set.
    Map<String, Set<String>> tokens = new LinkedHashMap<String, Set<String>>();
    for (int i = 0; i < row.length; i++) {
      // A null text is passed to the Tokenizer as null.
      for (String token : Tokenizer.cleanTokens(row[i] != null ? row[i].toString() : null)) {
        Set<String> flags = tokens.get(token);
        if (flags == null) {
          flags = new HashSet<String>();
          tokens.put(token, flags);
        }
        if (source.m_flagColumns[i] != null) {
          flags.add(source.m_flagColumns[i]);
        }
      }
    }
    StringBuilder sql = new StringBuilder("INSERT INTO " + source.m_tokenTable + " (DTYPE, ITEM_NR, TOKEN_CLEAN, TOKEN_PHONETIC, VERSION_ID");
    for (String flagColumn : source.m_distinctFlagColumns) {
      sql.append(", ").append(flagColumn);
    }
    // DTYPE and VERSION_ID are always 0.
    sql.append(") VALUES (0, ?, ?, ?, 0");
    for (int i = 0; i < source.m_distinctFlagColumns.size(); i++) {
      sql.append(", ?");
    }
    sql.append(")");
    for (Map.Entry<String, Set<String>> e : tokens.entrySet()) {
      List<Object> params = new ArrayList<Object>();
      params.add(itemNr);
      params.add(e.getKey());
      params.add(Tokenizer.phonetic(e.getKey()));
      for (String flagColumn : source.m_distinctFlagColumns) {
        // Each distinct flag column is 1 if the token came from any text mapped to it, else 0.
        params.add(JdbcHelper.flag(e.getValue().contains(flagColumn)));
      }
      JdbcHelper.update(conn, sql.toString(), params.toArray());
    }
  }

  /**
   * An item table with its token table: the text columns that give tokens, each with the flag column
   * of the token table (null if none) that marks a token as coming from it.
   */
  private static final class TokenSource {
    final String m_itemTable;
    final String m_keyColumn;
    final String m_tokenTable;
    final String[] m_textColumns;
    final String[] m_flagColumns;
    final List<String> m_distinctFlagColumns = new ArrayList<String>();

    /**
     * The arguments after the token table are text/flag column pairs.
     */
    TokenSource(String itemTable, String keyColumn, String tokenTable, String... textAndFlagColumns) {
      m_itemTable = itemTable;
      m_keyColumn = keyColumn;
      m_tokenTable = tokenTable;
      m_textColumns = new String[textAndFlagColumns.length / 2];
      m_flagColumns = new String[textAndFlagColumns.length / 2];
      for (int i = 0; i < m_textColumns.length; i++) {
        m_textColumns[i] = textAndFlagColumns[2 * i];
        m_flagColumns[i] = textAndFlagColumns[2 * i + 1];
        // Distinct flags keep their first-seen order, e.g. IS_IN_NAME, IS_IN_CODE_NAME for
        // companies. That order fixes the insert's columns and its parameters alike.
        if (m_flagColumns[i] != null && !m_distinctFlagColumns.contains(m_flagColumns[i])) {
          m_distinctFlagColumns.add(m_flagColumns[i]);
        }
      }
    }
  }
}
