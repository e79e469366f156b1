/*
 * Form data carrying the knowledge search criteria. Each nested class is a typed value holder, and
 * each getter asks the base AbstractFormData for the holder instance of that class, so callers
 * read and write a criterion through calls such as getKeywords().getValue() and setValue().
 * Code-valued criteria such as language, state and behaviour on invalidate travel as Uid, people
 * as UserKey, and the person filter as KnowledgePersonKey.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class KnowledgeSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Returns the same holder on every call for a given form data instance, and its value stays null
   * until something sets it.
   */
  public Keywords getKeywords() {
    return getFieldByClass(Keywords.class);
  }

  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public static class KnowledgeState extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public KnowledgeState getKnowledgeState() {
    return getFieldByClass(KnowledgeState.class);
  }

  /**
   * Owner and Responsible are separate holders of the same UserKey type, so filling one leaves the
   * other untouched.
   */
  public static class Owner extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public static class Link extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Link getLink() {
    return getFieldByClass(Link.class);
  }

  public static class BehaviourOnInvalidate extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public BehaviourOnInvalidate getBehaviourOnInvalidate() {
    return getFieldByClass(BehaviourOnInvalidate.class);
  }

  public static class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  /**
   * The primary process id is a plain string here, the same type as the string part of
   * KnowledgeProcessKey.
   */
  public static class PrimaryProcessId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PrimaryProcessId getPrimaryProcessId() {
    return getFieldByClass(PrimaryProcessId.class);
  }

  public static class KnowledgePerson extends AbstractValueFieldData<KnowledgePersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public KnowledgePerson getKnowledgePerson() {
    return getFieldByClass(KnowledgePerson.class);
  }

  /**
   * ValidFrom and ValidTo are independent Date holders; nothing in this class relates or orders
   * them.
   */
  public static class ValidFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ValidFrom getValidFrom() {
    return getFieldByClass(ValidFrom.class);
  }

  public static class ValidTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ValidTo getValidTo() {
    return getFieldByClass(ValidTo.class);
  }
}
