/*
 * Holds the texts for each language of an action's reaction in BSI_ACTION_REACTION_LANGUAGE, keyed
 * by action, reaction attribute and language. Each row has a required default-language flag, a
 * subject, Word and HTML content, and a link URL. The three key columns are written through the
 * composite key and read through read-only getters, and the find finder takes the same three
 * properties. The action and reaction attribute pair matches the key of the reaction entity, and
 * REACTION_ATTRIBUTE_UID uses the same Uid_108225 type there, but the only join declared here
 * leads to the action.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionLanguageKey;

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

@SuppressWarnings("all")
@Table(name = "BSI_ACTION_REACTION_LANGUAGE")
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "ACTION_NR", toColumn = "ACTION_NR", toEntity = IBsiAction.class, property = "joinAction") }, oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"actionKey", "reactionAttributeUid", "languageUid"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)

public interface IBsiActionReactionLanguage extends IPersistenceEntity<ActionReactionLanguageKey> {



	// Setting this composite key is the only way to write action, reaction attribute and language,
	// since their separate getters are excluded from inserts and updates.
	@Id
	@Columns(columns = { @Column(name = "ACTION_NR", nullable = false), @Column(name = "REACTION_ATTRIBUTE_UID", nullable = false), @Column(name = "LANGUAGE_UID", nullable = false) })
	public ActionReactionLanguageKey getCompositeKey();

	public void setCompositeKey(ActionReactionLanguageKey compositeKey);

	public void setVersionId(long versionId);

	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId();

	@Column(name = "ACTION_NR", nullable = false, insertable = false, updatable = false)
	public ActionKey getActionKey();

	@Column(name = "REACTION_ATTRIBUTE_UID", nullable = false, updatable = false, insertable = false)
	@Type(type = "Uid_108225")
	public Uid getReactionAttributeUid();

	// LANGUAGE_UID uses the same Uid_71099 type as the attachment language column, so both store
	// language codes the same way.
	@Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
	@Type(type = "Uid_71099")
	public Uid getLanguageUid();

	// Precision 1 and scale 0 store the flag as a one-digit number; the column is required, so
	// every row states whether it is the default language.
	@Column(name = "IS_DEFAULT_LANGUAGE", nullable = false, precision = 1, scale = 0)
	public boolean isDefaultLanguage();

	public void setDefaultLanguage(boolean defaultLanguage);

	// SUBJECT is optional and limited to 250 characters.
	@Column(name = "SUBJECT", length = 250)
	public String getSubject();

	public void setSubject(String subject);

	// The Word and HTML bodies are large objects fetched lazily and tagged with their content
	// types, so reading a row's subject or flag need not load either document.
	@Column(name = "CONTENT_DOC", length = 2000000000)
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@ColumnContent(contentType = ColumnContentType.WORD_DOCUMENT)
	public byte[] getContentDoc();

	public void setContentDoc(byte[] contentDoc);

	@Column(name = "CONTENT_HTML", length = 2000000000)
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@ColumnContent(contentType = ColumnContentType.HTML_DOCUMENT)
	public byte[] getContentHtml();

	public void setContentHtml(byte[] contentHtml);

	// LINK_URL is a lazily fetched plain-text large object, so a URL is not bound by the
	// 250-character limit used for SUBJECT.
	@Column(name = "LINK_URL", length = 2000000000)
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
	public String getLinkUrl();

	public void setLinkUrl(String linkUrl);



}
