/*
 * JPA entity holding one action's content for one language, identified by a composite key of
 * action number and language UID. getActionKey and getLanguageUid read their values from that
 * composite key and map the same columns read-only, so only the composite key writes them. Every
 * property is kept through getPropertyImpl/setPropertyImpl under its property name. Unset
 * primitives read as false or 0. The static find method builds a QL query from optional action and
 * language filters and returns no rows when neither filter is given.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * The meta finder declares a find by actionKey and languageUid, matching the static find method's
 * two filters.
 */
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "actionKey", "languageUid" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@Table(name = "BSI_ACTION_LANGUAGE")
public class BsiActionLanguage extends AbstractPersistenceEntityWithCompositeKey<ActionLanguageKey> implements IBsiActionLanguage {

  private static final long serialVersionUID = 1L;

  public BsiActionLanguage() {
  }

  @Override
  @Id
  @Columns(columns = { @Column(name = "ACTION_NR", nullable = false), @Column(name = "LANGUAGE_UID", nullable = false) })
  public ActionLanguageKey getCompositeKey() {
    // Returns null until a composite key has been set, which the derived getters below rely on.
    return (ActionLanguageKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(ActionLanguageKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "ACTION_NR", nullable = false, updatable = false, insertable = false)
  public ActionKey getActionKey() {
    // Null-safe: a new entity without a composite key reports no action key instead of throwing.
    return getCompositeKey() != null ? getCompositeKey().getActionKey() : null;
  }

  // derived from the composite key, therefore not settable
  private void setActionKey(ActionKey actionKey) {
  }

  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, updatable = false, insertable = false)
  public Uid getLanguageUid() {
    // Mapped read-only like the action key, so LANGUAGE_UID is written only through the composite
    // key.
    return getCompositeKey() != null ? getCompositeKey().getLanguageUid() : null;
  }

  // derived from the composite key, therefore not settable
  private void setLanguageUid(Uid languageUid) {
  }

  // Loaded lazily as a large object, so reading subject or flags does not pull the document bytes.
  @Override
  @ColumnContent(contentType = ColumnContentType.WORD_DOCUMENT)
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "CONTENT_DOC", length = 2000000000, nullable = true)
  @Lob
  public byte[] getContentDoc() {
    return (byte[]) getPropertyImpl("contentDoc");
  }

  @Override
  public void setContentDoc(byte[] contentDoc) {
    setPropertyImpl("contentDoc", contentDoc);
  }

  @Override
  @ColumnContent(contentType = ColumnContentType.HTML_DOCUMENT)
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "CONTENT_HTML", length = 2000000000, nullable = true)
  @Lob
  public byte[] getContentHtml() {
    return (byte[]) getPropertyImpl("contentHtml");
  }

  @Override
  public void setContentHtml(byte[] contentHtml) {
    setPropertyImpl("contentHtml", contentHtml);
  }

  @Override
  @Column(name = "IS_DEFAULT_LANGUAGE", precision = 1, scale = 0, nullable = false)
  public boolean isDefaultLanguage() {
    Boolean v = (Boolean) getPropertyImpl("defaultLanguage");
    // An unset flag reads as false rather than raising a NullPointerException on unboxing.
    return v != null ? v : false;
  }

  @Override
  public void setDefaultLanguage(boolean defaultLanguage) {
    setPropertyImpl("defaultLanguage", defaultLanguage);
  }

  @Override
  @Column(name = "SUBJECT", length = 250)
  public String getSubject() {
    return (String) getPropertyImpl("subject");
  }

  @Override
  public void setSubject(String subject) {
    setPropertyImpl("subject", subject);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long v = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0.
    return v != null ? v : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Not persisted; each call looks the action up again through JPA.get, and returns null when
  // there is no action key.
  @Transient
  public BsiAction getBsiAction() {
    if (getActionKey() == null) {
      return null;
    }
    return JPA.get(BsiAction.class, getActionKey());
  }

  // Declares a read-only many-to-one mapping on ACTION_NR; the getter always returns null and the
  // setter discards its argument, so no action object is held on the entity.
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  @ManyToOne
  private BsiAction getJoinAction() {
    return null;
  }

  private void setJoinAction(BsiAction action) {
  }

  // Each non-null filter adds an equality condition: find(k, null) queries only on actionKey.
  public static List<BsiActionLanguage> find(ActionKey filterActionKey, Uid filterLanguageUid) {
    // The binds object collects the filter values, and applyQueryParameters later attaches them to
    // the built query.
    final CoreBinds binds = new CoreBinds();
    IContribution qa = QL.select(QL.col("*")).from("BsiActionLanguage").toContribution();
    if (filterActionKey != null) {
      qa.where(QL.eq("actionKey", binds.setActionKey(filterActionKey)));
    }
    if (filterLanguageUid != null) {
      qa.where(QL.eq("languageUid", binds.setUid(filterLanguageUid)));
    }
    // With both filters null, an empty list is returned instead of querying the whole table.
    if (qa.getWhereParts().isEmpty()) {
      return Collections.<BsiActionLanguage> emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiActionLanguage.class, qa.toString())).list();
  }

}
