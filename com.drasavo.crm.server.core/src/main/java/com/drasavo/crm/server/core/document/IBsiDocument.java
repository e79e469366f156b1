/*
 * Describes the persisted document entity: a file with text, location, extension, size and binary
 * content, linked to an arbitrary domain object through a composite item key. The interface
 * carries all mapping metadata. MetaEntity names the base class, JPA wrapper and binds class used
 * with it, and the getter annotations define the columns of table BSI_DOCUMENT. The table is set
 * up for single-table inheritance with an integer DTYPE discriminator, where this type is 0. Each
 * of the create, change and open user columns is mapped for joins to both a person and a user
 * entity. Indexes cover the item key parts and the extension, plus full-text search on content and
 * on text with location.
 */
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Document is a file related to any other domain object. Meaning the contained information can not be parsed with business logic.
 * </p>
 * Please use carefully!
 */
@Table(name = "BSI_DOCUMENT")
@DatabaseIndexes(indexes = {
                            @DatabaseIndex(name = "BSI_DOCUMENTX1", columnNames = {"ITEM_KEY0_NR"}),
                            @DatabaseIndex(name = "BSI_DOCUMENTX2", columnNames = {"ITEM_TYPE_ID"}),
                            @DatabaseIndex(name = "BSI_DOCUMENTX3", columnNames = {"ITEM_KEY1_NR"}),
                            @DatabaseIndex(name = "BSI_DOCUMENTX4", columnNames = {"ITEM_KEY2_NR"}),
                            @DatabaseIndex(name = "BSI_DOCUMENTX5", columnNames = {"FILE_EXTENSION"}),
                            @DatabaseIndex(name = "BSI_DOCUMENTXF6", columnNames = {"CONTENT"}, fullText = true),
                            @DatabaseIndex(name = "BSI_DOCUMENTXF7", columnNames = {"TEXT", "LOCATION"}, fullText = true)})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "CREATE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinCreatePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CREATE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinCreateUser", requiresReverseJoin = false),

    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinChangePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinChangeUser", requiresReverseJoin = false),

    @MetaManyToOne(fromColumn = "OPEN_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinOpenPerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "OPEN_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinOpenUser", requiresReverseJoin = false),
},
oneToMany = {
})
@SuppressWarnings("PMD.ShortClassName")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiDocument extends IPersistenceEntity<DocumentKey> {
  // Keys come from DomainKeySequenceGenerator on sequence BSI_SEQ, starting at 1000000000 and
  // rising by 1 for each new document. The column may not be null.
  @Id
  @Column(name = "DOCUMENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  DocumentKey getKey();

  @Override
  void setKey(DocumentKey key);

  void setVersionId(long versionId);

  // A required version number, held as a primitive long, so it can never be null.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setGlobalKey(String globalKey);

  // An optional key of up to 250 characters that identifies the document across systems. The
  // configuration transfer adapter reads, creates and resolves it.
  @Column(name = "GLOBAL_KEY", length = 250)
  String getGlobalKey();

  @Column(name = "TEXT", length = 250)
  String getText();

  void setText(String text);

  // The item key is spread over four non-null columns, a type id plus three key parts, read and
  // written by the DynamicDomainKey3 type. ColumnPropertyNames names the parts typeId, key0, key1
  // and key2 for queries, which lets a document point at any kind of domain object.
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false),
      @Column(name = "ITEM_KEY1_NR", nullable = false),
      @Column(name = "ITEM_KEY2_NR", nullable = false)
  })
  @ColumnPropertyNames({"typeId", "key0", "key1", "key2"})
  @Type(type = "DynamicDomainKey3")
  IDomainKey getItemKey();

  void setItemKey(IDomainKey itemKey);

  @Column(name = "LOCATION", length = 250)
  String getLocation();

  void setLocation(String location);

  // The document type is a required Uid stored through its own Hibernate type.
  @Type(type = "Uid_318765")
  @Column(name = "DOCUMENT_TYPE_UID", nullable = false)
  Uid getDocumentTypeUid();

  void setDocumentTypeUid(Uid documentTypeUid);

  // All three user columns are required, while their matching EVT timestamps may be null.
  @Column(name = "CREATE_USER_NR", nullable = false)
  UserKey getCreateUserKey();

  void setCreateUserKey(UserKey createUser);

  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date date);

  @Column(name = "OPEN_USER_NR", nullable = false)
  UserKey getOpenUserKey();

  void setOpenUserKey(UserKey openUser);

  @Column(name = "EVT_OPEN")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtOpen();

  void setEvtOpen(Date date);

  @Column(name = "CHANGE_USER_NR", nullable = false)
  UserKey getChangeUserKey();

  void setChangeUserKey(UserKey changeUser);

  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtChange();

  void setEvtChange(Date date);

  // A nullable Long, unlike the primitive version id. Precision 19 with scale 0 fits any long
  // value.
  @Column(name = "FILE_SIZE", precision = 19, scale = 0)
  Long getFileSize();

  void setFileSize(Long fileSize);

  /**
   * Internal file name extension.
   */
  @Column(name = "FILE_EXTENSION", length = 60)
  String getFileExtension();

  // Up to 60 characters may be stored, though the file extension lookup lists only values of 1 to
  // 5 characters.
  void setFileExtension(String fileExtension);

  // A LOB with a declared length of 2000000000 and lazy fetching, so loading the entity does not
  // read the bytes until getContent is called. It also carries a full-text index.
  @Column(name = "CONTENT", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  byte[] getContent();

  void setContent(byte[] content);

}
