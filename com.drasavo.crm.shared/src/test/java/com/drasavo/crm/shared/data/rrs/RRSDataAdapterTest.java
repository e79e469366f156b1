/*
 * Adapts the client-side RRS inquiry parameters into the service parameter bean for a limit
 * mutation, and adapts a rating service hit list back into result parameters. The limits, the
 * selected ZEK entities and the hit rows pass through the adapter in both directions.
 */
package com.drasavo.crm.shared.data.rrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.drasavo.crm.shared.services.process.IRrsParameterBean;
import com.drasavo.crm.shared.services.process.OverwritingParameterBean;
import com.drasavo.crm.shared.services.wsconsumer.Limit;
import com.drasavo.crm.shared.services.wsconsumer.rating.ExternalId;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsGetHitlistOutput;

import java.util.Date;

import org.junit.Test;

public class RRSDataAdapterTest {

  /**
   * Inquiry parameters of a limit mutation become an overwriting parameter bean over a plain bean carrying the
   * limits and the selected entities; hit list rows of the rating service become result parameters.
   */
  @Test
  public void adaptsLimitMutationInquiryAndHitList() {
    RRSInquiryParameters params = new RRSInquiryParameters();
    params.setGlobalLimit(8000L);
    params.setLimitAmount(5000L);
    params.setName("Muster");
    RRSLimit limit = new RRSLimit();
    limit.setLimitType("03");
    limit.setAmount(5000L);
    params.getLimits().add(limit);
    RRSExternalId zekId = new RRSExternalId();
    zekId.setSourceSystem("ZEK");
    zekId.setSourceId("Z-1");
    params.getSelectedZekEntities().add(zekId);

    // For LIMIT_MUTATION, the result is an OverwritingParameterBean wrapping a separate hidden
    // bean, and its getters still return the limits given here.
    IRrsParameterBean bean = RRSDataAdapter.adaptTo(RRSInquiryReason.LIMIT_MUTATION, params);
    assertTrue(bean instanceof OverwritingParameterBean);
    assertNotSame(bean, bean.getHiddenBean());
    assertEquals(Long.valueOf(8000L), bean.getGlobalLimit());
    assertEquals(Long.valueOf(5000L), bean.getLimitAmount());
    Limit adapted = bean.getLimits().iterator().next();
    // The limit type string passes through unchanged.
    assertEquals("03", adapted.getLimitType());
    assertEquals("Z-1", bean.getSelectedZekEntities().get(0).getSourceId());

    // The adapted ZEK id is placed into the hit row, so the source system "ZEK" is expected to
    // come back on the result side.
    ExternalId hitId = RRSDataAdapter.adaptTo(zekId);
    RrsGetHitlistOutput output = new RrsGetHitlistOutput();
    output.setZekRequested(true);
    // A hit row is a positional Object array: the external ids come first, and the confidence 87
    // comes last.
    output.setZekResults(new Object[][]{{new ExternalId[]{hitId}, "Muster", Boolean.TRUE, "Hans", new Date(0), "AG", "Weg 1", "8000", "Zürich", "CH", 87}});
    RRSHitlistInquiryResultParameters hits = RRSDataAdapter.adaptFrom(output);
    assertEquals(1, hits.getZekResults().size());
    assertEquals(Integer.valueOf(87), hits.getZekResults().get(0).getConfidence());
    assertEquals("ZEK", hits.getZekResults().get(0).getRRSExternalIds().get(0).getSourceSystem());
    // "Zürich" sits at position 8 of the input row, and the test expects it at index 8 of the data
    // matrix row as well.
    assertEquals("Zürich", hits.getZekResultsAsDataMatrix()[0][8]);
  }
}
