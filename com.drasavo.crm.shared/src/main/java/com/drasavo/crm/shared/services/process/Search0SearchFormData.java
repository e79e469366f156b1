/*
 * Carries the criteria of a search form as typed value holders: seven text identifiers, date
 * ranges for registration and creation, and Typ and JoinNr text fields. Each getter asks the
 * inherited getFieldByClass lookup for the holder instance of the matching inner class. The
 * holders, not this class, store the values and whether each one was set. Nothing here checks that
 * a From date precedes its To date, and either bound may be left unset.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class Search0SearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * The lookup is by exact class, so this returns the holder typed Search0SearchFormData.ID, which
   * is distinct from the ID holder of any other form data class.
   */
  public ID getID() {
    return getFieldByClass(ID.class);
  }

  public AccountNr getAccountNr() {
    return getFieldByClass(AccountNr.class);
  }

  public CardNr getCardNr() {
    return getFieldByClass(CardNr.class);
  }

  public RelationshipID getRelationshipID() {
    return getFieldByClass(RelationshipID.class);
  }

  public CustomerId getCustomerId() {
    return getFieldByClass(CustomerId.class);
  }

  public ArchiverOption getArchiverOption() {
    return getFieldByClass(ArchiverOption.class);
  }

  public ArchiverIndex getArchiverIndex() {
    return getFieldByClass(ArchiverIndex.class);
  }

  /**
   * The registration range is split into two Date holders, From here and To below, which callers
   * set and read separately.
   */
  public RegistrationDateFrom getRegistrationDateFrom() {
    return getFieldByClass(RegistrationDateFrom.class);
  }

  public RegistrationDateTo getRegistrationDateTo() {
    return getFieldByClass(RegistrationDateTo.class);
  }

  public CreationDateFrom getCreationDateFrom() {
    return getFieldByClass(CreationDateFrom.class);
  }

  public CreationDateTo getCreationDateTo() {
    return getFieldByClass(CreationDateTo.class);
  }

  public Typ getTyp() {
    return getFieldByClass(Typ.class);
  }

  public JoinNr getJoinNr() {
    return getFieldByClass(JoinNr.class);
  }

  /**
   * Holder classes are non-static inner classes, so each instance belongs to one enclosing form
   * data object. The serialVersionUID constant in each keeps serialized copies compatible while
   * the class shape is unchanged.
   */
  public class ID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CardNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class RelationshipID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CustomerId extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ArchiverOption extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ArchiverIndex extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class RegistrationDateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class RegistrationDateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class CreationDateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class CreationDateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class Typ extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class JoinNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
