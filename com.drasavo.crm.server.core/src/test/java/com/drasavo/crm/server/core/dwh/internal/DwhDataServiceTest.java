/*
 * Tests aggregateScriptedValuePerEntity on a DwhDataService whose getValuePerEntity is stubbed.
 * ServerDomainRegistry's database manager is swapped for a dynamic proxy that returns the scripted
 * index definition when asked for SCRIPTED_INDEX. The per-entity values of the two named indexes
 * are combined and then ranked and cut by topCount. The test checks this for a positive and a
 * negative topCount. setUp saves the registry's manager before replacing it and tearDown puts it
 * back, because the registry is reached through static methods shared by all tests.
 */
package com.drasavo.crm.server.core.dwh.internal;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.dwh.BsiUcDwhIndex;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeType;
import com.drasavo.crm.shared.core.dwh.DwhTimeRange;
import com.drasavo.crm.shared.core.dwh.DwhValue;
import com.drasavo.crm.shared.core.dwh.ValuePerEntityFilter;
import com.drasavo.crm.shared.core.user.UserKey;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;

import org.eclipse.scout.rt.persistence.IDatabaseManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The per-entity values of a scripted index, computed from the per-entity values of the indexes its script names.
 */
public class DwhDataServiceTest {

  /**
   * Uids 900 to 902 of DwhIndexCodeType; the script text below refers to 901 and 902.
   */
  private static final Uid SCRIPTED_INDEX = Uid.create(900L, DwhIndexCodeType.class);
  private static final Uid INDEX_A = Uid.create(901L, DwhIndexCodeType.class);
  private static final Uid INDEX_B = Uid.create(902L, DwhIndexCodeType.class);

  /**
   * Manager present before setUp, restored in tearDown.
   */
  private IDatabaseManager m_oldDatabaseManager;

  /**
   * The stub answers INDEX_A with 1, 20 and 30 for entities 1, 2 and 3, and every other index with
   * 101, 120 and 130. Summed per entity this gives 102, 140 and 160.
   */
  private final DwhDataService m_service = new DwhDataService() {
    @Override
    public DwhValue[] getValuePerEntity(Uid indexUid, DwhTimeRange tr, Uid dataRangeUid, UserKey userKey, int topCount, ValuePerEntityFilter filter) {
      // entity 1 has the lowest sum, entity 3 the highest
      long offset = INDEX_A.equals(indexUid) ? 0 : 100;
      return new DwhValue[]{value(1L, offset + 1), value(2L, offset + 20), value(3L, offset + 30)};
    }
  };

  @Before
  public void setUp() {
    m_oldDatabaseManager = ServerDomainRegistry.getDatabaseManager();
    final BsiUcDwhIndex scripted = new BsiUcDwhIndex();
    // With the stub values this sum is 160 for entity 3 (30 + 130), 140 for entity 2 and 102 for
    // entity 1.
    scripted.setQuery("index_901_ + index_902_");
    // The proxy returns the scripted index only for a get call whose second argument is
    // SCRIPTED_INDEX; every other call returns null.
    ServerDomainRegistry.setDatabaseManager((IDatabaseManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IDatabaseManager.class},
        (proxy, method, args) -> "get".equals(method.getName()) && SCRIPTED_INDEX.equals(args[1]) ? scripted : null));
  }

  @After
  public void tearDown() {
    ServerDomainRegistry.setDatabaseManager(m_oldDatabaseManager);
  }

  @Test
  public void scriptedTopEntitiesComeRankedAndNoMoreThanRequested() {
    // topCount 2 keeps the two highest sums in descending order: entity 3 (160), then entity 2
    // (140). Entity 1 (102) is cut.
    DwhValue[] top = m_service.aggregateScriptedValuePerEntity(SCRIPTED_INDEX, null, null, null, 2, null, new DwhValue[0]);
    assertEquals(2, top.length);
    assertEquals(Long.valueOf(3L), top[0].getEntityKey());
    assertEquals(0, new BigDecimal(160).compareTo(top[0].getActualValue()));
    assertEquals(Long.valueOf(2L), top[1].getEntityKey());

    // A negative topCount of -2 keeps the two lowest in ascending order: entity 1 (102), then
    // entity 2 (140).
    DwhValue[] bottom = m_service.aggregateScriptedValuePerEntity(SCRIPTED_INDEX, null, null, null, -2, null, new DwhValue[0]);
    assertEquals(2, bottom.length);
    assertEquals(Long.valueOf(1L), bottom[0].getEntityKey());
    assertEquals(Long.valueOf(2L), bottom[1].getEntityKey());
  }

  /**
   * Builds one per-entity value with a display text derived from the key.
   */
  private static DwhValue value(long entityKey, long actual) {
    DwhValue v = new DwhValue();
    v.setEntityKey(entityKey);
    v.setDisplayText("entity " + entityKey);
    v.setActualValue(BigDecimal.valueOf(actual));
    return v;
  }
}
