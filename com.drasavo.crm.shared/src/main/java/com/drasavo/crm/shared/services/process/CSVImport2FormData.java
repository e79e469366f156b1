/*
 * Carries the settings of one CSV import between client and server as a Scout form data object.
 * Plain bean properties hold the import number and the uploaded file, while each nested value
 * field class holds one parsing or target setting and is read through its typed getter. The
 * settings cover type, source system, execution date, file name, default country, date format,
 * decimal and thousands separators, column and text delimiters, locale and header line count. A
 * nested table pairs each name in the file with a mapping value, and isMappingComplete reports
 * whether every row has one.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

import java.util.Date;

public class CSVImport2FormData extends AbstractFormData {

private static IScoutLogger logger = ScoutLogManager.getLogger(CSVImport2FormData.class);
  
private static final long serialVersionUID = 1L;

  /**
   * Boxed Long kept outside the field tree, so it stays null until setImportNr is called.
   */
  private Long m_importNr;
  
  private RemoteFile m_remoteFile;
  
  public CSVImport2FormData() {
    super();
  }

  public Long getImportNr() {
    return m_importNr;
  }

  public void setImportNr(Long value) {
    m_importNr = value;
  }
  
  public RemoteFile getRemoteFile() {
    return m_remoteFile;
  }

  public void setRemoteFile(RemoteFile remoteFile) {
    m_remoteFile = remoteFile;

  }
    
  /**
   * Each typed getter looks up the field instance the base class created for the nested class and
   * casts it; the lookup is keyed by that same class, so the cast matches.
   */
  public Type getType(){
    return (Type) getFieldByClass(Type.class);  
  }
  
  public SourceSystem getSourceSystem(){
    return (SourceSystem) getFieldByClass(SourceSystem.class);  
  }
    
  public DateOfExecution getDateOfExecution(){
    return (DateOfExecution) getFieldByClass(DateOfExecution.class);  
  }
  
  public FileName getFileName(){
    return (FileName) getFieldByClass(FileName.class);  
  }
  
  public DefaultCountry getDefaultCountry(){
    return (DefaultCountry) getFieldByClass(DefaultCountry.class);  
  }
  
  public DateFormat getDateFormat(){
    return (DateFormat) getFieldByClass(DateFormat.class);  
  }
  
  public Dezimaltrennzeichen getDezimaltrennzeichen(){
    return (Dezimaltrennzeichen) getFieldByClass(Dezimaltrennzeichen.class);  
  }
  
  public Tausendertrennzeichen getTausendertrennzeichen(){
    return (Tausendertrennzeichen) getFieldByClass(Tausendertrennzeichen.class);  
  }
  
  public ColumnDelimiter getColumnDelimiter(){
    return (ColumnDelimiter) getFieldByClass(ColumnDelimiter.class);  
  }
  
  public TextDelimiter getTextDelimiter(){
    return (TextDelimiter) getFieldByClass(TextDelimiter.class);  
  }
  
  public Locale getLocale(){
    return (Locale) getFieldByClass(Locale.class);  
  }
  
  public AnzahlKopfzeilen getAnzahlKopfzeilen(){
    return (AnzahlKopfzeilen) getFieldByClass(AnzahlKopfzeilen.class);  
  }
  
  public ParameterForDataImportTable getParameterForDataImportTable(){
    return (ParameterForDataImportTable) getFieldByClass(ParameterForDataImportTable.class);  
  }
  
  
  @Order(10)
  public class Type extends AbstractValueFieldData<Long>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(20)
  public class SourceSystem extends AbstractValueFieldData<Long>{
    private static final long serialVersionUID = 1L;    
  }
  
  /**
   * Only the execution date is held as a Date; the other settings are Long or raw String values.
   */
  @Order(30)
  public class DateOfExecution extends AbstractValueFieldData<Date>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(40)
  public class FileName extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(50)
  public class DefaultCountry extends AbstractValueFieldData<Long>{
    private static final long serialVersionUID = 1L;    
  }

  @Order(60)
  public class DateFormat extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(70)
  public class Dezimaltrennzeichen extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(80)
  public class Tausendertrennzeichen extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(90)
  public class ColumnDelimiter extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(100)
  public class TextDelimiter extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(110)
  public class Locale extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
  
  @Order(120)
  public class AnzahlKopfzeilen extends AbstractValueFieldData<Long>{
    private static final long serialVersionUID = 1L;    
  }
  
  /**
   * Rows are stored by position: column 0 is the number, 1 the name in the file and 2 the mapping.
   * The typed accessors, both switches and getColumnCount must keep these indices in step.
   */
  @Order(130)
  public class ParameterForDataImportTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    
    /**
     * The stored object is cast back to Long, so a value of another type stored at index 0 throws
     * ClassCastException here.
     */
    public Long getNumber(int row) {
      return (Long) getValueInternal(row, 0);
    }
    
    public void setNumber(int row, Long Number) {
      setValueInternal(row, 0, Number);
    }
    
    public String getNameInFile(int row) {
      return (String) getValueInternal(row, 1);
    }
    
    public void setNameInFile(int row, String NameInFile) {
      setValueInternal(row, 1, NameInFile);
    }
    
    public Long getMapping(int row) {
      return (Long) getValueInternal(row, 2);
    }
    
    public void setMapping(int row, Long Mapping) {
      setValueInternal(row, 2, Mapping);
    }

    /**
     * Generic read used by the framework; a column outside 0 to 2 yields null rather than an
     * exception.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
      
        case 0:
          return getNumber(row);
        
        case 1:
          return getNameInFile(row);
        
        case 2:
          return getMapping(row);
        
        default:
          return null;
      }
    }
    
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        
        case 0:
          setNumber(row, (Long) value);
          break;
        
        case 1:
          setNameInFile(row, (String) value);
          break;
          
        case 2:
          setMapping(row, (Long) value);
          break;
        
      }
    }
    
    /**
     * Must equal the number of columns handled in getValueAt and setValueAt.
     */
    @Override
    public int getColumnCount() {
      return 3;
    }
    
    /**
     * Returns false at the first null mapping, so for three rows where row 1 is unmapped it stops
     * at i = 1; with zero rows the loop never runs and the result is true.
     */
    public boolean isMappingComplete(){
      int rows = getRowCount();
      for(int i = 0; i < rows; i++){
        if(getMapping(i) == null){
          return false;
        }
      }
      return true;
    }
  }
}
