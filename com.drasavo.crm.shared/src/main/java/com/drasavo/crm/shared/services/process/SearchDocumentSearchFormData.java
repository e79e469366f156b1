/*
 * Holds the criteria of a document search as seventeen value holders. They cover identifiers, name
 * and type texts, who registered, opened and changed a document, date ranges for registration and
 * opening, and file attributes such as category, extension and size. Every getter resolves its
 * holder through the inherited getFieldByClass lookup, so the values live in the holder objects
 * that belong to this form data. Ranges are split into From and To holders that are set and read
 * independently.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class SearchDocumentSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * The ID, Typ and JoinNr holders here are separate classes from the like-named holders in
   * Search0SearchFormData. Copying criteria between the two forms means reading each value and
   * setting it on the other holder, because the class lookup will not match across them.
   */
  public ID getID() {
    return getFieldByClass(ID.class);
  }

  public Typ getTyp() {
    return getFieldByClass(Typ.class);
  }

  public JoinNr getJoinNr() {
    return getFieldByClass(JoinNr.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public DocumentType getDocumentType() {
    return getFieldByClass(DocumentType.class);
  }

  public RegisteredBy2 getRegisteredBy2() {
    return getFieldByClass(RegisteredBy2.class);
  }

  public RegistrationDateFrom getRegistrationDateFrom() {
    return getFieldByClass(RegistrationDateFrom.class);
  }

  public RegistrationDateTo getRegistrationDateTo() {
    return getFieldByClass(RegistrationDateTo.class);
  }

  /**
   * OpenedBy is a text holder paired with the OpeningDateFrom and OpeningDateTo Date holders, just
   * as RegisteredBy2 pairs with the registration range.
   */
  public OpenedBy getOpenedBy() {
    return getFieldByClass(OpenedBy.class);
  }

  public OpeningDateFrom getOpeningDateFrom() {
    return getFieldByClass(OpeningDateFrom.class);
  }

  public OpeningDateTo getOpeningDateTo() {
    return getFieldByClass(OpeningDateTo.class);
  }

  public ChangedBy getChangedBy() {
    return getFieldByClass(ChangedBy.class);
  }

  public ChangedDate getChangedDate() {
    return getFieldByClass(ChangedDate.class);
  }

  public IXOS getIXOS() {
    return getFieldByClass(IXOS.class);
  }

  public Category getCategory() {
    return getFieldByClass(Category.class);
  }

  public Extension getExtension() {
    return getFieldByClass(Extension.class);
  }

  public SizeInKB getSizeInKB() {
    return getFieldByClass(SizeInKB.class);
  }

  /**
   * Every holder class is a non-static inner class with its own serialVersionUID. Its instances
   * belong to one enclosing form data object, and serialized copies stay compatible while the
   * shape stays the same.
   */
  public class ID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Typ extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class JoinNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class DocumentType extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class RegisteredBy2 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class RegistrationDateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class RegistrationDateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class OpenedBy extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class OpeningDateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class OpeningDateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ChangedBy extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ChangedDate extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class IXOS extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Category extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Extension extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class SizeInKB extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
