/*
 * Holds the settings of one CSV import as Scout form data. These cover name, type, source system,
 * execution date, file name and encoding, header line count, delimiters, number and date formats,
 * a column mapping string, default code and user values, and a table that pairs column numbers
 * with Uids. Two plain Java fields carry the import's meta key and a RemoteFile beside the value
 * fields. Each value-field getter fetches the instance that the base class keeps for that nested
 * class, and values are read and written on that instance.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * Like CSVImportDataFormData, it adds no checks: every getter returns what was last set, or null.
 */
public class CSVImportFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A plain field here, whereas CSVImportDataFormData keeps its import key in a property entry;
   * both use the same ImportMetaKey type.
   */
  private ImportMetaKey m_importKey;
  /**
   * RemoteFile is Scout's serializable file holder. The reference is stored and returned as it is
   * and is null until set.
   */
  private RemoteFile m_remoteFile;

  public ImportMetaKey getImportKey() {
    return m_importKey;
  }

  public void setImportKey(ImportMetaKey importKey) {
    m_importKey = importKey;
  }

  public RemoteFile getRemoteFile() {
    return m_remoteFile;
  }

  public void setRemoteFile(RemoteFile remoteFile) {
    m_remoteFile = remoteFile;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * Uid-valued, like SourceSystem and most default fields, while file name, encoding, delimiters
   * and formats are plain Strings.
   */
  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public SourceSystem getSourceSystem() {
    return getFieldByClass(SourceSystem.class);
  }

  public static class SourceSystem extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ExecutionDate getExecutionDate() {
    return getFieldByClass(ExecutionDate.class);
  }

  /**
   * java.util.Date, the only date-typed field here; DateFormat and DateTimeFormat below are
   * Strings, not dates.
   */
  public static class ExecutionDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public FileName getFileName() {
    return getFieldByClass(FileName.class);
  }

  public static class FileName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public FileEncoding getFileEncoding() {
    return getFieldByClass(FileEncoding.class);
  }

  /**
   * Kept as a String name. Turning it into a charset is left to the code that reads the file, so
   * an unknown name is not caught here.
   */
  public static class FileEncoding extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public HeaderLines getHeaderLines() {
    return getFieldByClass(HeaderLines.class);
  }

  /**
   * Boxed Long, so an unset count reads as null, which is a different state from 0.
   */
  public static class HeaderLines extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public ColumnDelimiter getColumnDelimiter() {
    return getFieldByClass(ColumnDelimiter.class);
  }

  /**
   * Both delimiters are Strings, so nothing here limits them to one character. An empty or
   * multi-character value reaches the reader unchanged.
   */
  public static class ColumnDelimiter extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public TextDelimiter getTextDelimiter() {
    return getFieldByClass(TextDelimiter.class);
  }

  public static class TextDelimiter extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public DecimalSeparator getDecimalSeparator() {
    return getFieldByClass(DecimalSeparator.class);
  }

  /**
   * The decimal and thousands separators are separate Strings, and nothing here checks that they
   * differ.
   */
  public static class DecimalSeparator extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ThousandsSeparator getThousandsSeparator() {
    return getFieldByClass(ThousandsSeparator.class);
  }

  public static class ThousandsSeparator extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public DateFormat getDateFormat() {
    return getFieldByClass(DateFormat.class);
  }

  public static class DateFormat extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public DateTimeFormat getDateTimeFormat() {
    return getFieldByClass(DateTimeFormat.class);
  }

  public static class DateTimeFormat extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ColumnMapping getColumnMapping() {
    return getFieldByClass(ColumnMapping.class);
  }

  /**
   * Held as a single String, while ImportColumnTable also maps columns, and nothing in this class
   * keeps the two in step.
   */
  public static class ColumnMapping extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public DefaultAdvisorUserSmart getDefaultAdvisorUserSmart() {
    return getFieldByClass(DefaultAdvisorUserSmart.class);
  }

  /**
   * The only default holding a UserKey; the other defaults hold Uids.
   */
  public static class DefaultAdvisorUserSmart extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public DefaultCompanyTypeSmart getDefaultCompanyTypeSmart() {
    return getFieldByClass(DefaultCompanyTypeSmart.class);
  }

  public static class DefaultCompanyTypeSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DefaultCountrySmart getDefaultCountrySmart() {
    return getFieldByClass(DefaultCountrySmart.class);
  }

  public static class DefaultCountrySmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DefaultFunctionLevelSmart getDefaultFunctionLevelSmart() {
    return getFieldByClass(DefaultFunctionLevelSmart.class);
  }

  public static class DefaultFunctionLevelSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DefaultFunctionTypeSmart getDefaultFunctionTypeSmart() {
    return getFieldByClass(DefaultFunctionTypeSmart.class);
  }

  public static class DefaultFunctionTypeSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DefaultInterestSmart getDefaultInterestSmart() {
    return getFieldByClass(DefaultInterestSmart.class);
  }

  public static class DefaultInterestSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DefaultLanguageSmart getDefaultLanguageSmart() {
    return getFieldByClass(DefaultLanguageSmart.class);
  }

  public static class DefaultLanguageSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DefaultRatingSmart getDefaultRatingSmart() {
    return getFieldByClass(DefaultRatingSmart.class);
  }

  public static class DefaultRatingSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DefaultSalutationSmart getDefaultSalutationSmart() {
    return getFieldByClass(DefaultSalutationSmart.class);
  }

  public static class DefaultSalutationSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ImportColumnTable getImportColumnTable() {
    return getFieldByClass(ImportColumnTable.class);
  }

  /**
   * Typed table field with the same narrowing overrides as the tables in CSVImportDataFormData.
   */
  public static class ImportColumnTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ImportColumnTableRowData addRow() {
      return (ImportColumnTableRowData) super.addRow();
    }

    @Override
    public ImportColumnTableRowData addRow(int rowState) {
      return (ImportColumnTableRowData) super.addRow(rowState);
    }

    /**
     * Must return the class that getRowType names, or the casts in addRow, getRows and rowAt fail.
     */
    @Override
    public ImportColumnTableRowData createRow() {
      return new ImportColumnTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ImportColumnTableRowData.class;
    }

    @Override
    public ImportColumnTableRowData[] getRows() {
      return (ImportColumnTableRowData[]) super.getRows();
    }

    @Override
    public ImportColumnTableRowData rowAt(int index) {
      return (ImportColumnTableRowData) super.rowAt(index);
    }

    /**
     * One row per mapped column: a column number and a Uid, each null until set.
     */
    public static class ImportColumnTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Boxed Long. Nothing here checks that the numbers are unique or positive, so, for example,
       * two rows with number 3 can both be stored.
       */
      private Long m_number;

      public Long getNumber() {
        return m_number;
      }

      public void setNumber(Long number) {
        m_number = number;
      }

      /**
       * Null when no mapping has been set for the row.
       */
      private Uid m_mapping;

      public Uid getMapping() {
        return m_mapping;
      }

      public void setMapping(Uid mapping) {
        m_mapping = mapping;
      }
    }
  }
}
