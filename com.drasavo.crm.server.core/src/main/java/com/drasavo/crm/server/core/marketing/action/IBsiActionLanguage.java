/*
 * Holds the per-language texts of one action in BSI_ACTION_LANGUAGE: a subject plus Word and HTML
 * content blobs, stored under a key made of the action number and language code. joinAction leads
 * back to the action by ACTION_NR, and the finder named find looks rows up by actionKey and
 * languageUid. Like the action mapping, it uses single-table inheritance with integer DTYPE 0.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Table(name = "BSI_ACTION_LANGUAGE")
@MetaFinders(
    @MetaFinder(
        name = "find",
        propertyNames = {"actionKey", "languageUid"}
    )
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaJoins(
    oneToMany = {},
    manyToOne = {@MetaManyToOne(
        fromColumn = "ACTION_NR", toEntity = IBsiAction.class, toColumn = "ACTION_NR", property = "joinAction")}
)

public interface IBsiActionLanguage extends IPersistenceEntity<ActionLanguageKey> {

  // ACTION_NR and LANGUAGE_UID together form the id, so one action has at most one row per
  // language; an action written in two languages has two rows.
  @Id
  @Columns(
      columns = {
          @Column(name = "ACTION_NR", nullable = false),
          @Column(name = "LANGUAGE_UID", nullable = false)
      }
  )
  ActionLanguageKey getCompositeKey();

  void setCompositeKey(ActionLanguageKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only mirrors of the key columns: insertable and updatable are false and no setters exist,
  // so both values change only through setCompositeKey.
  @Column(name = "ACTION_NR", nullable = false, insertable = false, updatable = false)
  ActionKey getActionKey();

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  Uid getLanguageUid();

  @Column(name = "IS_DEFAULT_LANGUAGE", precision = 1, scale = 0, nullable = false)
  boolean isDefaultLanguage();

  void setDefaultLanguage(boolean isDefaultLanguage);

  @Column(name = "SUBJECT", length = 250)
  String getSubject();

  void setSubject(String subject);

  // Word document content in a LOB column with a lazy fetch hint.
  @Column(name = "CONTENT_DOC", length = 2000000000)
  @Lob()
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.WORD_DOCUMENT)
  byte[] getContentDoc();

  void setContentDoc(byte[] contentDoc);

  // HTML content, mapped like CONTENT_DOC but marked with the HTML content type.
  @Column(name = "CONTENT_HTML", length = 2000000000)
  @Lob()
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.HTML_DOCUMENT)
  byte[] getContentHtml();

  void setContentHtml(byte[] contentHtml);

}
