/*
 * JPA entity for one attachment of an action in one language, with its own generated single key.
 * Action number and language UID are ordinary writable columns here, set through their own
 * setters. Properties are kept through getPropertyImpl/setPropertyImpl by name. The entity offers
 * the same transient action lookup and read-only join mapping as the per-language content entity.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageAttachmentKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@Table(name = "BSI_ACTION_LANGUA_ATTACHMENT")
public class BsiActionLanguageAttachment extends AbstractPersistenceEntityWithSingleKey<ActionLanguageAttachmentKey> implements IBsiActionLanguageAttachment {

  private static final long serialVersionUID = 1L;

  public BsiActionLanguageAttachment() {
  }

  /**
   * New keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, starting at
   * 1000000000 and stepping by 1.
   */
  @Override
  @Id
  @Column(name = "ACTION_LANGUAG_ATTACHMENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ActionLanguageAttachmentKey getKey() {
    return (ActionLanguageAttachmentKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ActionLanguageAttachmentKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  @Override
  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl("actionKey", actionKey);
  }

  /**
   * The attachment bytes are a lazily loaded large object of content type OTHER and may be null.
   */
  @Override
  @ColumnContent(contentType = ColumnContentType.OTHER)
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "CONTENT", length = 2000000000, nullable = true)
  @Lob
  public byte[] getContent() {
    return (byte[]) getPropertyImpl("content");
  }

  @Override
  public void setContent(byte[] content) {
    setPropertyImpl("content", content);
  }

  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl("languageUid");
  }

  @Override
  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl("languageUid", languageUid);
  }

  @Override
  @Column(name = "NAME", length = 250)
  public String getName() {
    return (String) getPropertyImpl("name");
  }

  @Override
  public void setName(String name) {
    setPropertyImpl("name", name);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long v = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0 instead of failing on unboxing.
    return v != null ? v : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * Not persisted; resolves the action through JPA.get on every call, and returns null without an
   * action key.
   */
  @Transient
  public BsiAction getBsiAction() {
    if (getActionKey() == null) {
      return null;
    }
    return JPA.get(BsiAction.class, getActionKey());
  }

  /**
   * Read-only many-to-one mapping on ACTION_NR; the getter always returns null and the setter
   * ignores its argument.
   */
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  @ManyToOne
  private BsiAction getJoinAction() {
    return null;
  }

  private void setJoinAction(BsiAction action) {
  }

}
