/*
 * Carries the interfaces form values: the processor and source type concerned, the uploaded file
 * bytes, and file import settings. These settings include the name, directory, file name, suffix,
 * extension, delimiters, encoding and header line count. The processor Uid, source type Uid and
 * file bytes are plain properties. Every other value is a nested value-field data class reached
 * through getFieldByClass, and each holds one typed value.
 */
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class InterfacesFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private Uid m_interfacesProcessorUid;
  private Uid m_sourceTypeUid;
  /**
   * File bytes are kept as a plain property, not as field data, and stay null when no file is set.
   */
  private byte[] m_fileContent;

  public Uid getInterfacesProcessorUid() {
    return m_interfacesProcessorUid;
  }

  public void setInterfacesProcessorUid(Uid interfacesProcessorUid) {
    m_interfacesProcessorUid = interfacesProcessorUid;
  }

  public Uid getSourceTypeUid() {
    return m_sourceTypeUid;
  }

  public void setSourceTypeUid(Uid sourceTypeUid) {
    m_sourceTypeUid = sourceTypeUid;
  }

  public byte[] getFileContent() {
    return m_fileContent;
  }

  public void setFileContent(byte[] fileContent) {
    m_fileContent = fileContent;
  }

  /**
   * Each field getter returns the holder of the nested class from getFieldByClass. Read the value
   * through the holder's getValue, which is null until set.
   */
  public InterfacesName getInterfacesName() {
    return getFieldByClass(InterfacesName.class);
  }

  public static class InterfacesName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public FileExtension getFileExtension() {
    return getFieldByClass(FileExtension.class);
  }

  /**
   * Unlike the text fields, the extension is held as a Uid rather than a String.
   */
  public static class FileExtension extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public FileDisplayName getFileDisplayName() {
    return getFieldByClass(FileDisplayName.class);
  }

  public static class FileDisplayName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public DirectoryPath getDirectoryPath() {
    return getFieldByClass(DirectoryPath.class);
  }

  public static class DirectoryPath extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public FileName getFileName() {
    return getFieldByClass(FileName.class);
  }

  public static class FileName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public FileSuffix getFileSuffix() {
    return getFieldByClass(FileSuffix.class);
  }

  public static class FileSuffix extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ColumnDelimiter getColumnDelimiter() {
    return getFieldByClass(ColumnDelimiter.class);
  }

  /**
   * Both delimiters are Strings, so more than one character fits, and nothing here limits their
   * length.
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

  public FileEncoding getFileEncoding() {
    return getFieldByClass(FileEncoding.class);
  }

  public static class FileEncoding extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public HeaderLines getHeaderLines() {
    return getFieldByClass(HeaderLines.class);
  }

  /**
   * Integer rather than int, so an unset header line count is null rather than 0, and callers must
   * handle null.
   */
  public static class HeaderLines extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }
}
