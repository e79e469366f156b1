/*
 * Keeps each user's client preferences as a java.util.Properties text blob in the user's
 * clientPreferences column, with a counter under the preferences version key. load, store and
 * clear act on the session user, while the Internal methods take a user key. loadInternal returns
 * preferences only when the stored version is newer than the caller's. storeInternal rejects a
 * write whose version differs from the stored one and otherwise increments the version.
 * readInternal parses the stored bytes and, when they lack a version, converts an older serialized
 * Map format through migrateLegacyInternal before reading again.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.user.IUserPreferencesSupportService;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class UserPreferencesSupportService extends AbstractService implements IUserPreferencesSupportService {

  @Override
  public Properties load(String ifModifiedSince) throws ProcessingException {
    return loadInternal(AbstractCoreServerSession.get().getUserKey(), ifModifiedSince);
  }

  @Override
  public String store(Properties props) throws ProcessingException {
    return storeInternal(AbstractCoreServerSession.get().getUserKey(), props);
  }

  @Override
  public void clear() throws ProcessingException {
    // Keeps only the version key so that storeInternal's version check passes, then stores. As a
    // result the version is incremented, not reset.
    Properties props = loadInternal(AbstractCoreServerSession.get().getUserKey(), null);
    if (props == null) {
      return;
    }
    for (Iterator<Map.Entry<Object, Object>> it = props.entrySet().iterator(); it.hasNext();) {
      if (!"com.drasavo.crm.ui.preferences.version".equals(it.next().getKey())) {
        it.remove();
      }
    }
    storeInternal(AbstractCoreServerSession.get().getUserKey(), props);
  }

  @Override
  public Properties loadInternal(UserKey userKey, String ifModifiedSince) throws ProcessingException {
    // Example: an ifModifiedSince of "5" with stored version 5 returns null, while stored version
    // 6 returns the map. A null ifModifiedSince counts as -1, so any stored version of 0 or more
    // is returned. Text that is not a number throws NumberFormatException.
    long callerVersion = (ifModifiedSince != null) ? Long.valueOf(ifModifiedSince) : -1;
    Properties map = readInternal(userKey);
    if (map == null) {
      return null;
    }
    String actualVersionText = map.getProperty("com.drasavo.crm.ui.preferences.version");
    Long actualVersion = TypeCastUtility.castValue(actualVersionText, long.class);
    if (callerVersion >= actualVersion) {
      // no changes
      return null;
    }
    else {
      return map;
    }
  }

  @Override
  public String storeInternal(UserKey userKey, Properties props) throws ProcessingException {
    if (props == null) {
      return null;
    }
    Properties oldProps = readInternal(userKey);
    String oldVersion = (oldProps != null ? oldProps.getProperty("com.drasavo.crm.ui.preferences.version") : null);
    String inVersion = props.getProperty("com.drasavo.crm.ui.preferences.version");
    // check version conflicts
    if (oldVersion != null && !oldVersion.equals(inVersion)) {
      return null;
    }
    // Example: stored "3" with incoming "3" writes the props and returns "4". With nothing stored
    // and no incoming version, the result is "1". The caller's props object is changed in place.
    Long n = (inVersion != null ? Long.parseLong(inVersion) : 0) + 1;
    String newVersion = n.toString();
    props.put("com.drasavo.crm.ui.preferences.version", newVersion);
    writeInternal(userKey, props);
    return newVersion;
  }

  protected Properties readInternal(UserKey userKey) throws ProcessingException {
    // Makes at most two passes. A blob that fails to parse or has no version key is treated as a
    // legacy serialized object, migrated (which rewrites the column) and read again. A parse
    // failure on the second pass throws; a second blob that still has no version is migrated again
    // and null is returned.
    for (int pass = 0; pass < 2; pass++) {
      BsiUser user = JPA.get(BsiUser.class, userKey);
      if (user == null || user.getClientPreferences() == null) {
        return null;
      }
      Properties props = new Properties();
      try {
        props.load(new ByteArrayInputStream(user.getClientPreferences()));
        if (props.getProperty("com.drasavo.crm.ui.preferences.version") != null) {
          return props;
        }
      }
      catch (Throwable t) {
        if (pass > 0) {
          throw new ProcessingException("Failed loading user preferences for user " + userKey, t);
        }
      }
      // migrate legacy serialized java object
      migrateLegacyInternal(userKey, user.getClientPreferences());
    }
    return null;
  }

  protected void writeInternal(UserKey userKey, Properties props) throws ProcessingException {
    if (props == null) {
      props = new Properties();
    }
    // A missing version becomes "0", so readInternal later accepts the written blob as
    // current-format data.
    if (props.getProperty("com.drasavo.crm.ui.preferences.version") == null) {
      props.setProperty("com.drasavo.crm.ui.preferences.version", "0");
    }
    byte[] propsData = null;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      props.store(out, null);
      propsData = out.toByteArray();
    }
    catch (IOException e) {
      throw new ProcessingException("Failed storing user preferences for user " + userKey, e);
    }
    CoreBinds binds = new CoreBinds();
    // Writes through a bound SQL92 update keyed by the user key, not through the entity loaded in
    // readInternal.
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.update("BsiUser")
                .set("clientPreferences", binds.setBinary(propsData))
                .where(
                    QL.eq("key", binds.setUserKey(userKey)))))
        .executeUpdate();
  }

  protected void migrateLegacyInternal(UserKey userKey, byte[] serialData) throws ProcessingException {
    ObjectInputStream oin = null;
    try {
      ByteArrayInputStream bin = new ByteArrayInputStream(serialData);
      oin = new ObjectInputStream(bin);
      Object obj = oin.readObject();
      Properties props = new Properties();
      // Only a Map is copied, so any other object leaves props empty, and the result is written
      // with version "0". Any failure, such as a null key or value, is swallowed and nothing is
      // written.
      if (obj instanceof Map<?, ?>) {
        @SuppressWarnings("unchecked")
        Map<String, String> map = (Map<String, String>) obj;
        for (Map.Entry<String, String> e : map.entrySet()) {
          props.setProperty(e.getKey(), e.getValue());
        }
      }
      props.remove("bsicrm.ui.preferences.last.loaded");
      props.remove("bsicrm.ui.preferences.last.stored");
      writeInternal(userKey, props);
    }
    catch (Throwable t) {
      // if migration fails, the legacy user preferences are lost
    }
    finally {
      if (oin != null) {
        try {
          oin.close();
        }
        catch (Throwable t) {
          //nop
        }
      }
    }
  }

  @Override
  public void remove(UserKey userKey, Set<String> clientPreferenceKeySet) throws ProcessingException {
    // Passing null loads the preferences whatever their version. Null means no user or no stored
    // preferences, and then there is nothing to remove.
    Properties properties = loadInternal(userKey, null);
    if (properties == null) {
      return;
    }
    // If the key set includes the version key, that key is removed too. storeInternal then sees a
    // null incoming version against the stored one and skips the write, returning null.
    for (Iterator<Object> iterator = properties.keySet().iterator(); iterator.hasNext();) {
      String key = (String) iterator.next();
      if (clientPreferenceKeySet.contains(key)) {
        iterator.remove();
      }
    }
    storeInternal(userKey, properties);
  }
}
