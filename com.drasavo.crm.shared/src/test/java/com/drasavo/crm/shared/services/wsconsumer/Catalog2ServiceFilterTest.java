package com.drasavo.crm.shared.services.wsconsumer;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.services.wsconsumer.Catalog2ServiceFilter.ProductLine;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class Catalog2ServiceFilterTest {

  /**
   * A filter made from a product whose values carry the "DEFAULT:" prefix finds what was cached under the
   * plain values; product line codes map to their lines.
   */
  @Test
  public void productFilterFindsCachedEntry() {
    Map<Catalog2ServiceFilter, String> cache = new HashMap<Catalog2ServiceFilter, String>();
    // The filter is a map key, so the lookup below needs equals and hashCode over the plain
    // values.
    cache.put(new Catalog2ServiceFilter("12", "PRIV", "4711", "VISA"), "catalog entry");

    Businessproduct product = new Businessproduct();
    product.setClientID("DEFAULT:12");
    product.setCustomerCategory("DEFAULT:PRIV");
    product.setSuperproductID("4711");
    product.setCardScheme("VISA");
    // The "DEFAULT:" prefix is dropped from client ID and category, so "DEFAULT:12" matches "12".
    assertEquals("catalog entry", cache.get(new Catalog2ServiceFilter(product)));

    assertEquals(ProductLine.CONSUMER, ProductLine.parseValue("79"));
    // Prefixed codes parse too: "DEFAULT:81" gives COMMERCIAL.
    assertEquals(ProductLine.COMMERCIAL, ProductLine.parseValue("DEFAULT:81"));
  }
}
