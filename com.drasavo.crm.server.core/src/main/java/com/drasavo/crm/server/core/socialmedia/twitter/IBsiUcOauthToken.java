/*
 * Declares the OAuth token entity stored in BSI_UC_OAUTH_TOKEN, which BsiUcOauthToken implements.
 * Rows are keyed by channel UID and name together; token and secret are optional strings of up to
 * 250 characters.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.socialmedia.twitter.UcOauthTokenKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(
   name = "BSI_UC_OAUTH_TOKEN"
)
@MetaFinders({@MetaFinder(
   name = "find",
   propertyNames = {"channelUid", "name"}
)})
@Inheritance(
   strategy = InheritanceType.SINGLE_TABLE
)
@DiscriminatorColumn(
   name = "DTYPE",
   discriminatorType = DiscriminatorType.INTEGER
)
@DiscriminatorValue("0")
@MetaEntity(
   superClass = AbstractPersistenceEntityWithCompositeKey.class,
   jpaWrapperClass = JPA.class,
   bindsClass = CoreBinds.class
)
public interface IBsiUcOauthToken extends IPersistenceEntity<UcOauthTokenKey> {
   // Both key columns are mandatory, and one channel may hold several tokens as long as their
   // names differ.
   @Id
   @Columns(
      columns = {@Column(
   name = "CHANNEL_UID",
   nullable = false
), @Column(
   name = "NAME",
   nullable = false,
   length = 250
)}
   )
   UcOauthTokenKey getCompositeKey();

   void setCompositeKey(UcOauthTokenKey compositeKey);

   void setVersionId(long versionId);

   @Column(
      name = "VERSION_ID",
      nullable = false
   )
   long getVersionId();

   // No setter is declared: the channel UID is read back from the composite key, and the column is
   // neither insertable nor updatable, so changing it means setting a new key.
   @Type(
      type = "Uid_113637"
   )
   @Column(
      name = "CHANNEL_UID",
      nullable = false,
      insertable = false,
      updatable = false
   )
   Uid getChannelUid();

   // The name follows the same rule as the channel UID and is limited to 250 characters.
   @Column(
      name = "NAME",
      nullable = false,
      length = 250,
      insertable = false,
      updatable = false
   )
   String getName();

   @Column(
      name = "TOKEN",
      length = 250
   )
   String getToken();

   void setToken(String token);

   @Column(
      name = "SECRET",
      length = 250
   )
   String getSecret();

   void setSecret(String secret);
}
