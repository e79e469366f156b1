/*
 * Holds the campaign recipient search criteria as typed field data entries. Each entry is a nested
 * AbstractValueFieldData subclass that its getter fetches by class with getFieldByClass. The names
 * are text, Action is an ActionKey, Status is a Uid, and the review dates come as a ReviewFrom and
 * ReviewTo pair.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CampaignRecipientSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  /**
   * Boolean wrapper, so this criterion can be true, false or null.
   */
  public static class Own extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Own getOwn() {
    return getFieldByClass(Own.class);
  }

  public static class PersonName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonName getPersonName() {
    return getFieldByClass(PersonName.class);
  }

  public static class Action extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;
  }

  public Action getAction() {
    return getFieldByClass(Action.class);
  }

  /**
   * ReviewFrom and ReviewTo are separate fields, and nothing here orders or checks one against the
   * other, so either one can be set alone.
   */
  public static class ReviewFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ReviewFrom getReviewFrom() {
    return getFieldByClass(ReviewFrom.class);
  }

  public static class ReviewTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ReviewTo getReviewTo() {
    return getFieldByClass(ReviewTo.class);
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  /**
   * Typed as Object, so any value can be stored here and a reader has to cast it.
   */
  public static class Reaction extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Reaction getReaction() {
    return getFieldByClass(Reaction.class);
  }
}
