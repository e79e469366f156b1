/*
 * Checks, stores and looks up user passwords in the user table for the password management
 * framework it extends. checkAccess reads the stored value and compares it with either an unsalted
 * MD5 hash or a salted PBKDF2 hash, depending on the stored format. resetPasswordInternal checks
 * the caller's rights, writes a freshly salted PBKDF2 hash and then republishes the user map. Both
 * paths share hashPassword, so the stored format and the check stay consistent.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.user.UpdateUserPermission;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.external.UpdateExternalUserPermission;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Date;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.eclipse.scout.commons.Base64Utility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.EncryptionUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.pwd.AbstractPasswordManagementService;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

public class PasswordManagementService extends AbstractPasswordManagementService {
  private static final IScoutLogger LOG=ScoutLogManager.getLogger(PasswordManagementService.class);

  public PasswordManagementService() {
    // Installing the policy in the constructor makes the base class validate new passwords against
    // CorePasswordPolicy.
    setPasswordPolicy(new CorePasswordPolicy());
  }

  @Override
  protected void checkAccess(String userId, String password) throws ProcessingException {
    // userId must be a decimal number; otherwise Long.parseLong throws NumberFormatException
    // before any query runs.
    UserKey userKey=UserKey.create(Long.parseLong(userId));
    String pwHash=null;
    if(password!=null){
      try{
        // The unsalted MD5 value is computed first and stays the comparison value when the stored
        // entry has no salt part.
        pwHash=Base64Utility.encode(EncryptionUtility.signMD5(password.getBytes()));
      }catch(NoSuchAlgorithmException e){
        throw new ProcessingException("couldn't create the password");
      }
    }
    CoreBinds binds=new CoreBinds();

    BsiUser_aliased user=new BsiUser_aliased();
    String pwdInDB=binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
        QL.select(user.password)
        .from(user.TABLE)
        .where(QL.eq(user.key,binds.setUserKey(userKey)))
        )).uniqueResult();
    // a password stored by resetPasswordInternal is "salt:hash"; one stored before is the unsalted MD5 above
    if(password!=null && pwdInDB!=null && pwdInDB.indexOf(':')>0){
      // The salt is the Base64 text before the first colon, so rehashing with it rebuilds the
      // whole "salt:hash" string. For example, a stored "abc:xyz" is rehashed with the decoded
      // "abc". The indexOf check being greater than 0 excludes entries that start with a colon.
      pwHash=hashPassword(password,Base64Utility.decode(pwdInDB.substring(0,pwdInDB.indexOf(':'))));
    }
    // A single comparison covers both formats, and any mismatch ends in a veto instead of a return
    // value.
    if(!CompareUtility.equals(pwdInDB, pwHash)){
      throw new VetoException(TEXTS.get("PasswordWrong"));
    }
  }

  @Override
  protected void resetPasswordInternal(String userId, String newPassword) throws ProcessingException {
    UserKey userKey=UserKey.create(Long.parseLong(userId));
    // Users may reset their own password; anyone else needs permission to update either the
    // internal or the external user.
    if(CompareUtility.notEquals(AbstractCoreServerSession.get().getUserKey(), userKey) &&
        !CoreAccess.check(new UpdateUserPermission(userKey)) &&
        !CoreAccess.check(new UpdateExternalUserPermission(userKey)) ){
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    String pwHash=null;
    // A null new password leaves pwHash null, which the update below writes as a null password.
    if(newPassword!=null){
      byte[] salt=new byte[16];
      // A new random 16-byte salt on each reset means the same password stores a different value
      // each time.
      new SecureRandom().nextBytes(salt);
      pwHash=hashPassword(newPassword,salt);
    }

    CoreBinds binds=new CoreBinds();

    BsiUser_aliased user=new BsiUser_aliased();
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
        QL.update(user.TABLE)
        .set(user.password,binds.setString(pwHash))
        .where(QL.eq(user.key,binds.setUserKey(userKey)))
        )).executeUpdate();

    // publish password to user map
    try{
      IUserMapService service=SERVICES.getService(IUserMapService.class);
      service.publishUserMap();
    }catch(Throwable t){
      LOG.error("publish resetted password",t);
    }
  }

  /**
   * @return "salt:hash", both Base64: the salted PBKDF2 hash of the password (57 characters)
   */
  private static String hashPassword(String password, byte[] salt) throws ProcessingException {
    try{
      // 100000 iterations and a 192-bit key length give a 24-byte hash.
      byte[] hash=SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(password.toCharArray(),salt,100000,192)).getEncoded();
      return Base64Utility.encode(salt)+":"+Base64Utility.encode(hash);
    }catch(GeneralSecurityException e){
      throw new ProcessingException("couldn't create the password");
    }
  }

  @Override
  public Date getPasswordExpirationDate(String userId) {
    // 1000000000000 ms is about 31.7 years from now, computed anew on each call and ignoring
    // userId.
    return new Date(System.currentTimeMillis() + 1000000000000L);
  }

  @Override
  protected String getUsernameFor(String userId) throws ProcessingException {
    UserKey userKey=UserKey.create(Long.parseLong(userId));

    CoreBinds binds=new CoreBinds();

    BsiUser_aliased user=new BsiUser_aliased();
    String username=binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
        QL.select(user.username)
        .from(user.TABLE)
        .where(QL.eq(user.key,binds.setUserKey(userKey)))
        )).uniqueResult();
    return username;
  }

  @Override
  protected int getHistoryIndexFor(String userId, String password) throws ProcessingException {
    // Returns -1 for every user and password without reading any stored data.
    return -1;
  }

}
