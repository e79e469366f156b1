package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.user.UpdateUserPermission;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.external.UpdateExternalUserPermission;

import java.security.NoSuchAlgorithmException;
import java.util.Date;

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

/**
 * Passwords are stored as the Base64 encoding of the MD5 digest of the password bytes.
 */
public class PasswordManagementService extends AbstractPasswordManagementService {
  private static final IScoutLogger LOG=ScoutLogManager.getLogger(PasswordManagementService.class);

  public PasswordManagementService() {
    setPasswordPolicy(new CorePasswordPolicy());
  }

  @Override
  protected void checkAccess(String userId, String password) throws ProcessingException {
    // userId must be a decimal number, because Long.parseLong throws NumberFormatException
    // otherwise.
    UserKey userKey=UserKey.create(Long.parseLong(userId));
    String pwMD5=null;
    // A null password leaves pwMD5 null, so the check passes only when the stored value is null as
    // well.
    if(password!=null){
      try{
        // Uses the platform default charset. This must match the encoding in
        // resetPasswordInternal, or stored and checked hashes differ.
        pwMD5=Base64Utility.encode(EncryptionUtility.signMD5(password.getBytes()));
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
    if(!CompareUtility.equals(pwdInDB, pwMD5)){
      throw new VetoException(TEXTS.get("PasswordWrong"));
    }
  }

  @Override
  protected void resetPasswordInternal(String userId, String newPassword) throws ProcessingException {
    UserKey userKey=UserKey.create(Long.parseLong(userId));
    // Allowed for a user's own password, or with either update permission on the target user.
    if(CompareUtility.notEquals(AbstractCoreServerSession.get().getUserKey(), userKey) &&
        !CoreAccess.check(new UpdateUserPermission(userKey)) &&
        !CoreAccess.check(new UpdateExternalUserPermission(userKey)) ){
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    String pwMD5=null;
    // A null new password stores null.
    if(newPassword!=null){
      try{
        pwMD5=Base64Utility.encode(EncryptionUtility.signMD5(newPassword.getBytes()));
      }catch(NoSuchAlgorithmException e){
        throw new ProcessingException("couldn't create the password");
      }
    }

    CoreBinds binds=new CoreBinds();

    BsiUser_aliased user=new BsiUser_aliased();
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
        QL.update(user.TABLE)
        .set(user.password,binds.setString(pwMD5))
        .where(QL.eq(user.key,binds.setUserKey(userKey)))
        )).executeUpdate();

    // publish password to user map
    try{
      // A publishing failure is only logged, and the password update already executed above stays
      // in place.
      IUserMapService service=SERVICES.getService(IUserMapService.class);
      service.publishUserMap();
    }catch(Throwable t){
      LOG.error("publish resetted password",t);
    }
  }

  @Override
  public Date getPasswordExpirationDate(String userId) {
    // Adds 1,000,000,000,000 ms (about 31.7 years) to the current time, so the expiration date is
    // always far in the future.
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
    // Always -1, whatever the user or password.
    return -1;
  }

}
