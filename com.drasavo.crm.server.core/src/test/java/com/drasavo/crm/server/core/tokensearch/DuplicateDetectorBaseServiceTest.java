package com.drasavo.crm.server.core.tokensearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The token search turns each search token into prefix patterns ("did you mean" variations); one
 * list per token, the items found must match every list.
 */
public class DuplicateDetectorBaseServiceTest {

  @Test
  public void queryTokensBecomePrefixPatternsWithSpellingVariations() {
    DuplicateDetectorBaseService service = new DuplicateDetectorBaseService();

    // Null and empty tokens are skipped, so seven tokens give five lists. A token already ending
    // in "*" keeps its form, while the others get "*" appended.
    List<List<String>> intercepted = service.interceptQueryToken(new String[]{"bap", null, "", "*meia*", "mueller*", "pa", "a"});

    assertEquals(Arrays.asList(
        Arrays.asList("bap*", "baf*"),
        Arrays.asList("*meia*", "*meiei*"),
        Arrays.asList("mueller*"),
        Arrays.asList("pa*", "pei*"),
        Arrays.asList("a*")), intercepted);
    // A null array gives an empty list, not null.
    assertTrue(service.interceptQueryToken(null).isEmpty());
  }
}
