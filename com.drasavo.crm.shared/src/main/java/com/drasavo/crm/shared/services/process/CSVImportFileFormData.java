/*
 * Carries an uploaded CSV file as raw bytes together with its name and a token count, plus one
 * text value field reached through getFile. The three bean properties are annotated in getter and
 * setter pairs with BsiCaseBeanProperty.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CSVImportFileFormData extends  AbstractFormData {
  
  private static final long serialVersionUID = 1L;
  
  /**
   * setContent keeps the caller's array reference and getContent returns it without copying, so
   * later changes to that array show through here.
   */
  private byte m_content[];
  private long m_tokensCount;
  private String m_filenaName;

  
  @BsiCaseBeanProperty
  public byte[] getContent() {
    return m_content;
  }
  
  @BsiCaseBeanProperty
  public void setContent(byte[] content) {
    this.m_content = content;
  }
  
  @BsiCaseBeanProperty
  public long getTokensCount() {
    return m_tokensCount;
  }
  
  @BsiCaseBeanProperty
  public void setTokensCount(long tokensCount) {
    this.m_tokensCount = tokensCount;
  }

  @BsiCaseBeanProperty
  public String getFilenaName(){
    return m_filenaName;
  }
    
  @BsiCaseBeanProperty
  public void setFilenaName(String filenaName){
    this.m_filenaName = filenaName;
  }
  
  public File getFile(){
    return (File)getFieldByClass(File.class);
  }
  
  
  public class File extends AbstractValueFieldData<String>{
    private static final long serialVersionUID = 1L;    
  }
}
