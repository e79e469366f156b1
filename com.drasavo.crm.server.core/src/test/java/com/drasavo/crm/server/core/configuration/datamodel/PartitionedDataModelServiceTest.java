/*
 * Runs PartitionedDataModelService against a dynamic proxy that implements
 * IPartitionedCodeTypeService. The proxy captures the change listener the service registers, the
 * test fires item-changed lists into that listener directly, and m_reloads counts the reloadItem
 * calls of the overridden service.
 */
package com.drasavo.crm.server.core.configuration.datamodel;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.core.common.cache.IPartitionedItemChangedListener;
import com.drasavo.crm.shared.core.company.CompanyAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.scout.service.SERVICES;
import org.junit.After;
import org.junit.Test;

/**
 * A change of an attribute code type reloads the data model at once, or, while reloads are deferred (configuration
 * import), only when the import asks for the dirty data model.
 */
public class PartitionedDataModelServiceTest {

  /**
   * A one-element array lets the lambda below store the listener, because a lambda cannot assign a
   * local or a non-final capture.
   */
  private final IPartitionedItemChangedListener[] m_listener = new IPartitionedItemChangedListener[1];
  /**
   * Records the listener passed to addItemChangedListener. equals answers by identity, so
   * unregistering finds the proxy again, and every other method returns null.
   */
  private final Object m_codeTypeService = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IPartitionedCodeTypeService.class}, (proxy, method, args) -> {
    if (method.getName().equals("addItemChangedListener")) {
      m_listener[0] = (IPartitionedItemChangedListener) args[0];
    }
    return method.getName().equals("equals") ? proxy == args[0] : null;
  });
  private int m_reloads;
  /**
   * reloadItem only counts, so a reload needs no data model.
   */
  private final PartitionedDataModelService m_service = new PartitionedDataModelService() {
    @Override
    public <T extends org.eclipse.scout.rt.shared.data.model.IDataModel> T reloadItem(Class<T> itemClass) {
      m_reloads++;
      return null;
    }
  };

  /**
   * Removes the proxy so it stays out of the service registry for later tests.
   */
  @After
  public void unregister() {
    SERVICES.unregister(m_codeTypeService);
  }

  @Test
  public void attributeCodeTypeChangeReloadsTheDataModelUnlessDeferred() {
    // The proxy is registered before initializeService, the step where the listener is expected to
    // be captured.
    SERVICES.register(m_codeTypeService);
    m_service.initializeService(null);

    // A list with only PartitionCodeType causes no reload. Adding CompanyAttributeCodeType causes
    // exactly one, even though the list has two entries.
    m_listener[0].itemsChanged(Collections.singletonList(PartitionCodeType.class));
    assertEquals(0, m_reloads);
    m_listener[0].itemsChanged(Arrays.asList(PartitionCodeType.class, CompanyAttributeCodeType.class));
    assertEquals(1, m_reloads);

    // While deferred, two changes reload nothing. The first reloadDirtyDataModel reloads once and
    // the second does nothing, so the count goes from 1 to 2.
    m_service.setDeferReloadOnAttributeCodeTypeChanges(true);
    m_listener[0].itemsChanged(Collections.singletonList(CompanyAttributeCodeType.class));
    m_listener[0].itemsChanged(Collections.singletonList(CompanyAttributeCodeType.class));
    assertEquals(1, m_reloads);
    m_service.reloadDirtyDataModel();
    m_service.reloadDirtyDataModel();
    assertEquals(2, m_reloads);
  }
}
