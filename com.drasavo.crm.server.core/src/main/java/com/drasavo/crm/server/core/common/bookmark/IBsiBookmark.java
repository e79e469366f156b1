/*
 * Bookmarks are stored as a persistence entity, one row per bookmark in BSI_BOOKMARK, keyed by
 * BookmarkKey. Each row holds a display name, a long path text, serialized binary data, the owning
 * user and two flags: private access and startup. Rows use single-table inheritance with an
 * integer DTYPE discriminator, and this base type takes value 0. The MetaEntity annotation names
 * the superclass, JPA wrapper and binds class for the entity. The MetaJoins annotation declares
 * query joins from the owner column to person and user, and from the bookmark number to its
 * per-user link rows.
 */
package com.drasavo.crm.server.core.common.bookmark;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Both many-to-one joins start from USER_NR, so the owner key is matched to PERSON_NR for the
 * person join and to USER_NR for the user join. Only the person join sets requiresReverseJoin to
 * false.
 */
@Table(name = "BSI_BOOKMARK")
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false),
        @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser")},
    oneToMany = @MetaOneToMany(fromColumn = "BOOKMARK_NR", toEntity = IBsiBookmarkUser.class, toColumn = "BOOKMARK_NR", property = "joinBookmarkUsers"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiBookmark extends IPersistenceEntity<BookmarkKey> {

  // The generated key comes from DomainKeySequenceGenerator, which is passed the sequence name
  // BSI_SEQ, an initial value and an increment size of 1 as string parameters.
  @Id
  @Column(name = "BOOKMARK_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public BookmarkKey getKey();

  @Override
  public void setKey(BookmarkKey key);

  @Override
  public void setVersionId(long versionId);

  // VERSION_ID is mandatory and is exposed through the overridden getter and setter of the entity
  // contract.
  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId();

  @Column(name = "NAME", length = 250)
  public String getName();

  public void setName(String name);

  // Path text is mapped as a lazily fetched LOB, so loading a bookmark for its name or flags need
  // not read this column. It is tagged with the SPECIAL column content type.
  @Column(name = "PATH_TEXT", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SPECIAL)
  public String getPathText();

  public void setPathText(String pathText);

  // Binary data is also a lazy LOB, tagged as serialized data, so code reading it must deserialize
  // the bytes itself.
  @Column(name = "BINARY_DATA", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getBinaryData();

  public void setBinaryData(byte[] binaryData);

  // The owner key is mandatory. The removal runnable compares it with the session user to decide
  // whether a delete is restricted.
  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey();

  public void setUserKey(UserKey userKey);

  // The boolean is stored in a single-digit numeric column with no decimals.
  @Column(name = "IS_PRIVATE_ACCESS", nullable = false, precision = 1, scale = 0)
  public boolean isPrivateAccess();

  public void setPrivateAccess(boolean privateAccess);

  // Marks a bookmark as a startup bookmark. The base service exposes a lookup of the startup
  // bookmark key.
  @Column(name = "IS_STARTUP", nullable = false, precision = 1, scale = 0)
  public boolean isStartup();

  public void setStartup(boolean startup);

}
