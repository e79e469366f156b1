/*
 * Maps one language-specific content row of an action reaction to the BSI_ACTION_REACTION_LANGUAGE
 * table and offers a filtered lookup over it. Each row is identified by a three-part composite key
 * made of action, reaction attribute and language, and the single-value getters read their parts
 * from that key. All values live in the superclass property store under names that match the
 * constants in BsiActionReactionLanguage_. The static find method builds a query from whichever
 * filters are given and runs it through JPA.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionLanguageKey;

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
 * Single-table inheritance uses an integer DTYPE column, and rows of this base type carry
 * discriminator 0. The declared finder names the same three key properties, in the same order, as
 * the parameters of find.
 */
@Table(name = "BSI_ACTION_REACTION_LANGUAGE")
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"actionKey", "reactionAttributeUid", "languageUid"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiActionReactionLanguage extends AbstractPersistenceEntityWithCompositeKey<ActionReactionLanguageKey> implements IBsiActionReactionLanguage {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "ACTION_NR", nullable = false),
      @Column(name = "REACTION_ATTRIBUTE_UID", nullable = false),
      @Column(name = "LANGUAGE_UID", nullable = false)})
  public ActionReactionLanguageKey getCompositeKey() {
    // The key object alone writes the three ID columns, and the separate actionKey, languageUid
    // and reactionAttributeUid properties are derived from it.
    return (ActionReactionLanguageKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(ActionReactionLanguageKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Insertable and updatable are false so that only the composite key writes ACTION_NR. This
  // getter returns null while no composite key is set.
  @Override
  @Column(name = "ACTION_NR", nullable = false, insertable = false, updatable = false)
  public ActionKey getActionKey() {
    return getCompositeKey() != null ? getCompositeKey().getActionKey() : null;
  }

  // no-op: the value is part of the composite key
  private void setActionKey(ActionKey actionKey) {
  }

  // Reads the language part of the composite key, giving null without a key; the Hibernate type
  // annotation chooses how the Uid is mapped to the column.
  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getLanguageUid() {
    return getCompositeKey() != null ? getCompositeKey().getLanguageUid() : null;
  }

  // no-op: the value is part of the composite key
  private void setLanguageUid(Uid languageUid) {
  }

  @Override
  @Type(type = "Uid_108225")
  @Column(name = "REACTION_ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getReactionAttributeUid() {
    return getCompositeKey() != null ? getCompositeKey().getReactionAttributeUid() : null;
  }

  // no-op: the value is part of the composite key
  private void setReactionAttributeUid(Uid reactionAttributeUid) {
  }

  // The lob columns are declared for lazy fetching, and the ColumnContent tag records the stored
  // format of each column.
  @Override
  @Column(name = "CONTENT_DOC", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.WORD_DOCUMENT)
  public byte[] getContentDoc() {
    return (byte[]) getPropertyImpl("contentDoc");
  }

  @Override
  public void setContentDoc(byte[] contentDoc) {
    setPropertyImpl("contentDoc", contentDoc);
  }

  @Override
  @Column(name = "CONTENT_HTML", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.HTML_DOCUMENT)
  public byte[] getContentHtml() {
    return (byte[]) getPropertyImpl("contentHtml");
  }

  @Override
  public void setContentHtml(byte[] contentHtml) {
    setPropertyImpl("contentHtml", contentHtml);
  }

  @Override
  @Column(name = "IS_DEFAULT_LANGUAGE", nullable = false, precision = 1, scale = 0)
  public boolean isDefaultLanguage() {
    Boolean value = (Boolean) getPropertyImpl("defaultLanguage");
    // A property that was never set reads as false instead of failing when null is unboxed, which
    // fits the non-null column.
    return value != null ? value : false;
  }

  @Override
  public void setDefaultLanguage(boolean defaultLanguage) {
    setPropertyImpl("defaultLanguage", defaultLanguage);
  }

  @Override
  @Column(name = "LINK_URL", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getLinkUrl() {
    return (String) getPropertyImpl("linkUrl");
  }

  @Override
  public void setLinkUrl(String linkUrl) {
    setPropertyImpl("linkUrl", linkUrl);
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

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0l;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Looks the action up by its key on every call instead of holding a reference, and gives null
  // when there is no composite key.
  @Transient
  public BsiAction getBsiAction() {
    if (getActionKey() == null) {
      return null;
    }

    return JPA.get(BsiAction.class, getActionKey());
  }

  // Read-only many-to-one mapping onto BsiAction over ACTION_NR, named joinAction in the metamodel
  // constants. The getter always returns null, so it declares the association without ever handing
  // out a loaded action.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private BsiAction getJoinAction() {
    return null;
  }

  // no-op: the join is read-only
  private void setJoinAction(BsiAction joinAction) {
  }

  // Returns rows matching all non-null filters, combined by equality. For example, find(k, null,
  // lang) adds where-parts for actionKey and languageUid and skips reactionAttributeUid. With all
  // three filters null it returns an empty list instead of querying the whole table.
  public static java.util.List<BsiActionReactionLanguage> find(ActionKey actionKeyFilter, Uid reactionAttributeUidFilter, Uid languageUidFilter) {
    // Collects the bind values. Each set call returns the value that QL.eq places in the matching
    // condition.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(new CharSequence[]{QL.col("*")}).from("BsiActionReactionLanguage").toContribution();
    if (actionKeyFilter != null) {
      contrib.where(QL.eq("actionKey", binds.setActionKey(actionKeyFilter)));
    }
    if (reactionAttributeUidFilter != null) {
      contrib.where(QL.eq("reactionAttributeUid", binds.setUid(reactionAttributeUidFilter)));
    }
    if (languageUidFilter != null) {
      contrib.where(QL.eq("languageUid", binds.setUid(languageUidFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The where-parts are rendered to query text by toString, and the values gathered in binds are
    // applied before the results are listed.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiActionReactionLanguage.class, contrib.toString())).list();
  }
}
