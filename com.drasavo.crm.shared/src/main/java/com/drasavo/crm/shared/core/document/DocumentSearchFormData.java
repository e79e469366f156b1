/*
 * Search criteria for documents as Scout form data. Each criterion is an empty nested value-field
 * class, and its getter fetches the single instance this form data holds for that class through
 * getFieldByClass. The value types matter: the document type is a code Uid, the size bounds are
 * Long, and LinkedWith holds an array of key descriptors.
 */
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class DocumentSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class DocumentType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DocumentType getDocumentType() {
    return getFieldByClass(DocumentType.class);
  }

  public static class FileExtension extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public FileExtension getFileExtension() {
    return getFieldByClass(FileExtension.class);
  }

  public static class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Keywords getKeywords() {
    return getFieldByClass(Keywords.class);
  }

  /**
   * Holds whole key descriptors, such as DocumentKey.DESCRIPTOR, rather than individual keys.
   */
  public static class LinkedWith extends AbstractValueFieldData<IDomainKeyDescriptor[]> {
    private static final long serialVersionUID = 1L;
  }

  public LinkedWith getLinkedWith() {
    return getFieldByClass(LinkedWith.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  /**
   * Long rather than long, so an empty bound is null instead of zero; nothing here checks the From
   * and To pair against each other.
   */
  public static class SizeInKBFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public SizeInKBFrom getSizeInKBFrom() {
    return getFieldByClass(SizeInKBFrom.class);
  }

  public static class SizeInKBTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public SizeInKBTo getSizeInKBTo() {
    return getFieldByClass(SizeInKBTo.class);
  }
}
