package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;

/**
 * Loads a CSV file into a table, one row per data line. Every row gets a new primary key from the
 * BSI_SEQ sequence, the group key value (which ties the rows of one import together) and, if
 * asked, its line number. File columns named "null" (or null) are skipped. Values are bound as
 * parameters.
 */
public final class CsvSqlAdapter {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CsvSqlAdapter.class);

  /**
   * Name of a file column that is not imported.
   */
  public static final String SKIPPED_COLUMN = "null";

  private CsvSqlAdapter() {
  }

  /**
   * @param file
   *          the CSV file
   * @param encoding
   *          charset of the file, null for the platform default
   * @param contentLocale
   *          locale of locale-dependent values; only "string" columns are supported, so it is not
   *          used for them
   * @param headerRowCount
   *          number of lines at the start of the file that are not data
   * @param colDelimiter
   *          the character between the cells of a line, e.g. ";" or a tab
   * @param textDelimiter
   *          quote character (the first one of the text) around cells that contain delimiters or line breaks (doubled inside);
   *          null or empty for none
   * @param tableName
   *          entity (table) to insert into
   * @param primaryKeyColumn
   *          property that gets a new key from the BSI_SEQ sequence; null for none
   * @param groupKeyColumn
   *          property that gets groupKeyValue; null for none
   * @param groupKeyValue
   *          value of the group key property: a domain key or a plain value (bound as parameter) or
   *          an SQL expression of the code such as QL.NULL_KEY (a CharSequence, put in as is)
   * @param lineNumberColumn
   *          property that gets the line number in the file (1 = first line); null for none
   * @param columnNames
   *          properties of the file columns, in file order; "null" for a column that is skipped
   * @param columnTypes
   *          type of each file column; only "string" is supported
   * @param allowVariableColumnCount
   *          false: a data line with another number of cells than columnNames fails the import;
   *          true: missing cells are null and extra cells are ignored
   */
  public static void importDataIntoTable(File file, String encoding, Locale contentLocale, int headerRowCount, String colDelimiter, String textDelimiter,
      String tableName, String primaryKeyColumn, String groupKeyColumn, Object groupKeyValue, String lineNumberColumn,
      List<String> columnNames, List<String> columnTypes, boolean allowVariableColumnCount) throws ProcessingException {
    if (columnNames == null || columnNames.isEmpty()) {
      throw new ProcessingException("no column names given for the import into " + tableName);
    }
    if (colDelimiter == null || colDelimiter.length() != 1) {
      // The line reader compares single characters, so only a one-character delimiter can be used.
      throw new ProcessingException("the column delimiter must be one character: '" + colDelimiter + "'");
    }
    for (int i = 0; i < columnNames.size(); i++) {
      // Missing type entries default to "string". Skipped columns are not checked, so they may
      // carry any type.
      String type = (columnTypes != null && i < columnTypes.size() ? columnTypes.get(i) : "string");
      if (!isSkipped(columnNames.get(i)) && !"string".equalsIgnoreCase(type)) {
        throw new ProcessingException("unsupported column type '" + type + "' of column " + columnNames.get(i));
      }
    }
    // Charset.forName throws an unchecked exception for an unknown or illegal name, not a
    // ProcessingException.
    Charset charset = (encoding != null ? Charset.forName(encoding) : Charset.defaultCharset());
    String quote = (textDelimiter != null && textDelimiter.length() > 0 ? textDelimiter : null);
    int rowCount = 0;
    // try-with-resources closes the file also when an insert throws.
    try (Reader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset))) {
      CsvLineReader lines = new CsvLineReader(reader, colDelimiter.charAt(0), quote);
      List<String> cells;
      while ((cells = lines.readLine()) != null) {
        int lineNr = lines.getLineNumber();
        // Header lines are matched by the line a record starts on, so a quoted cell that spans
        // lines counts as one record. A blank line is skipped here, before the cell-count check,
        // and is not counted as a row.
        if (lineNr <= headerRowCount || (cells.size() == 1 && cells.get(0) == null)) {
          continue;
        }
        if (!allowVariableColumnCount && cells.size() != columnNames.size()) {
          throw new ProcessingException("line " + lineNr + " of " + file.getName() + " has " + cells.size() + " cells, expected " + columnNames.size());
        }
        // Each row is a separate statement. Rows inserted before a failing line are not removed
        // here.
        insertRow(tableName, primaryKeyColumn, groupKeyColumn, groupKeyValue, lineNumberColumn, lineNr, columnNames, cells);
        rowCount++;
      }
    }
    catch (IOException e) {
      throw new ProcessingException("reading " + file, e);
    }
    LOG.info("imported " + rowCount + " rows of " + file.getName() + " into " + tableName);
  }

  private static boolean isSkipped(String columnName) {
    return columnName == null || SKIPPED_COLUMN.equals(columnName);
  }

  private static void insertRow(String tableName, String primaryKeyColumn, String groupKeyColumn, Object groupKeyValue, String lineNumberColumn, int lineNr,
      List<String> columnNames, List<String> cells) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<CharSequence> columns = new ArrayList<CharSequence>();
    List<Object> values = new ArrayList<Object>();
    if (primaryKeyColumn != null) {
      columns.add(primaryKeyColumn);
      // The key is an SQL expression for the next sequence value, not a bound value, so each
      // inserted row draws its own key.
      values.add(QL.sequenceNextVal("BSI_SEQ"));
    }
    if (groupKeyColumn != null) {
      columns.add(groupKeyColumn);
      if (groupKeyValue instanceof CharSequence) {
        values.add(groupKeyValue);
      }
      else if (groupKeyValue instanceof IDomainKey) {
        values.add(binds.setDomainKey((IDomainKey) groupKeyValue));
      }
      else if (groupKeyValue != null) {
        values.add(binds.setObject(groupKeyValue, groupKeyValue.getClass()));
      }
      else {
        // The string NULL goes into the statement as SQL text, the same way as a CharSequence
        // group key value.
        values.add("NULL");
      }
    }
    if (lineNumberColumn != null) {
      columns.add(lineNumberColumn);
      values.add(binds.setLong(Long.valueOf(lineNr)));
    }
    for (int i = 0; i < columnNames.size(); i++) {
      if (isSkipped(columnNames.get(i))) {
        continue;
      }
      columns.add(columnNames.get(i));
      // The index i is the file column, so skipped columns still use up their cell. Missing cells
      // are bound as null, and cells past the last column name are never read.
      values.add(binds.setString(i < cells.size() ? cells.get(i) : null));
    }
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.insertInto(tableName).columns(columns.toArray(new CharSequence[columns.size()])).values(values.toArray())))
        .executeUpdate();
  }

  /**
   * Splits CSV text into lines of cells. A quoted cell may contain delimiters, line breaks and
   * doubled quotes; an empty unquoted cell is null.
   */
  private static final class CsvLineReader {
    private final Reader m_reader;
    private final char m_delimiter;
    private final String m_quote;
    private int m_lineNumber;
    private int m_nextLineNumber = 1;
    /**
     * -2 marks an empty peek buffer. It must differ from every value Reader.read returns, which is
     * 0 to 65535, or -1 at the end of the stream.
     */
    private int m_peek = -2;

    CsvLineReader(Reader reader, char delimiter, String quote) {
      m_reader = reader;
      m_delimiter = delimiter;
      m_quote = quote;
    }

    /**
     * @return the file line number where the last read line starts
     */
    int getLineNumber() {
      return m_lineNumber;
    }

    private int read() throws IOException {
      if (m_peek != -2) {
        int c = m_peek;
        m_peek = -2;
        return c;
      }
      return m_reader.read();
    }

    private int peek() throws IOException {
      if (m_peek == -2) {
        m_peek = m_reader.read();
      }
      return m_peek;
    }

    /**
     * @return the cells of the next line, null at the end of the text
     */
    List<String> readLine() throws IOException {
      // After a final line break the next read is the end of the text, so no extra empty line is
      // produced.
      int c = read();
      if (c == -1) {
        return null;
      }
      // The reported number is the line the record starts on, even when quoted line breaks carry
      // the record over further lines.
      m_lineNumber = m_nextLineNumber;
      List<String> cells = new ArrayList<String>();
      StringBuilder cell = new StringBuilder();
      boolean quoted = false;
      boolean wasQuoted = false;
      while (true) {
        // The end of the text ends the line even inside an open quote. The cell keeps what was
        // read so far.
        if (c == -1) {
          break;
        }
        char ch = (char) c;
        if (quoted) {
          if (ch == m_quote.charAt(0)) {
            // A doubled quote inside a quoted cell gives one quote character: "a""b" reads as a"b.
            if (peek() == m_quote.charAt(0)) {
              read();
              cell.append(ch);
            }
            else {
              // Text after the closing quote is appended as plain characters, so "ab"c reads as
              // abc.
              quoted = false;
            }
          }
          else {
            if (ch == '\n') {
              // Only '\n' advances the count inside a quoted cell.
              m_nextLineNumber++;
            }
            cell.append(ch);
          }
        }
        else if (m_quote != null && ch == m_quote.charAt(0) && cell.length() == 0 && !wasQuoted) {
          quoted = true;
          wasQuoted = true;
        }
        else if (ch == '\n' || ch == '\r') {
          // CR LF ends a line once, and a lone CR also ends it.
          if (ch == '\r' && peek() == '\n') {
            read();
          }
          break;
        }
        else if (ch == m_delimiter) {
          cells.add(cellValue(cell, wasQuoted));
          cell.setLength(0);
          wasQuoted = false;
        }
        else {
          cell.append(ch);
        }
        c = read();
      }
      m_nextLineNumber++;
      // The last cell is always added. An empty line therefore yields a single null cell, and a
      // trailing delimiter yields a trailing null cell: "a;" gives [a, null].
      cells.add(cellValue(cell, wasQuoted));
      return cells;
    }

    private static String cellValue(StringBuilder cell, boolean wasQuoted) {
      // An empty quoted cell ("") stays an empty string. Only an empty unquoted cell becomes null.
      if (cell.length() == 0 && !wasQuoted) {
        return null;
      }
      return cell.toString();
    }
  }
}
