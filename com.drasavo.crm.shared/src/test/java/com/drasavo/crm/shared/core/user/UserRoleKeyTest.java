package com.drasavo.crm.shared.core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.junit.Test;

/**
 * A composite key is rebuilt from its raw values (as stored in the key columns) equal to the key
 * made from its parts.
 */
public class UserRoleKeyTest {

  @Test
  public void testRawValuesRoundTrip() {
    // unwrap gives the raw values in the order user, first uid, second uid, and create takes them
    // in that order.
    UserRoleKey key = UserRoleKey.createEx(UserKey.create(7L), Uid.create(11L, (Long) null), Uid.create(13L, (Long) null));
    Object[] raw = key.unwrap();
    assertEquals(key, UserRoleKey.create((Long) raw[0], (Long) raw[1], (Long) raw[2]));
    // With all parts null, createEx returns null instead of a key.
    assertNull(UserRoleKey.createEx(null, null, null));
  }
}
