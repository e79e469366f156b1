/*
 * Persists OAuth token and secret pairs in BSI_UC_OAUTH_TOKEN, keyed by a composite of channel UID
 * and name. Each property lives in the inherited property store under its own name, so getters and
 * setters are thin casts around getPropertyImpl and setPropertyImpl. The channel UID and name can
 * only be read here, because they are taken from the composite key, which is the only value that
 * writes those columns. The static find method builds a query from whichever of the two key parts
 * are given.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.socialmedia.twitter.UcOauthTokenKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE column; rows of this base type carry
 * discriminator 0.
 */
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
@Entity
public class BsiUcOauthToken extends AbstractPersistenceEntityWithCompositeKey<UcOauthTokenKey> implements IBsiUcOauthToken {
   private static final long serialVersionUID = 1L;

   @Override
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
   public UcOauthTokenKey getCompositeKey() {
      // Returns null until a key has been stored under "compositeKey".
      return (UcOauthTokenKey)this.getPropertyImpl("compositeKey");
   }

   @Override
   public void setCompositeKey(UcOauthTokenKey compositeKey) {
      this.setPropertyImpl("compositeKey", compositeKey);
   }

   @Override
   @Type(
      type = "Uid_113637"
   )
   @Column(
      name = "CHANNEL_UID",
      nullable = false,
      insertable = false,
      updatable = false
   )
   public Uid getChannelUid() {
      // The column is marked neither insertable nor updatable because the composite key already
      // writes it; with no key set this yields null instead of failing.
      return this.getCompositeKey() != null?this.getCompositeKey().getChannelUid():null;
   }

   // read-only: the value is taken from the composite key
   private void setChannelUid(Uid value) {
   }

   @Override
   @Column(
      name = "NAME",
      nullable = false,
      length = 250,
      insertable = false,
      updatable = false
   )
   public String getName() {
      return this.getCompositeKey() != null?this.getCompositeKey().getName():null;
   }

   // read-only: the value is taken from the composite key
   private void setName(String value) {
   }

   @Override
   @Column(
      name = "SECRET",
      length = 250
   )
   public String getSecret() {
      return (String)this.getPropertyImpl("secret");
   }

   @Override
   public void setSecret(String secret) {
      this.setPropertyImpl("secret", secret);
   }

   @Override
   @Column(
      name = "TOKEN",
      length = 250
   )
   public String getToken() {
      return (String)this.getPropertyImpl("token");
   }

   @Override
   public void setToken(String token) {
      this.setPropertyImpl("token", token);
   }

   @Override
   @Column(
      name = "VERSION_ID",
      nullable = false
   )
   public long getVersionId() {
      Long tmp = (Long)this.getPropertyImpl("versionId");
      // An unset version reads as 0 instead of failing with a null unboxing error.
      return tmp != null?tmp.longValue():0L;
   }

   @Override
   public void setVersionId(long versionId) {
      this.setPropertyImpl("versionId", versionId);
   }

   // Each non-null argument adds one equality condition with a bound parameter, so find(uid, null)
   // filters on channelUid alone and find(uid, "x") filters on both.
   public static List<BsiUcOauthToken> find(Uid channelUid, String name) {
      CoreBinds binds = new CoreBinds();
      IContribution contrib = QL.select(new CharSequence[]{QL.col("*")}).from("BsiUcOauthToken").toContribution();
      if(channelUid != null) {
         contrib.where(QL.eq("channelUid", binds.setUid(channelUid)));
      }

      if(name != null) {
         contrib.where(QL.eq("name", binds.setString(name)));
      }

      // With both arguments null there is no condition, and an empty list is returned instead of
      // selecting every row.
      return contrib.getWhereParts().isEmpty()?Collections.emptyList():binds.applyQueryParameters(JPA.createSQL92Query(BsiUcOauthToken.class, contrib.toString())).list();
   }
}
